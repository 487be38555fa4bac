/*
 * Shows one invite notification and lets the user accept or reject it. initView creates the
 * NewsDetailsPresenter and reads the newsId extra, and initData asks the presenter to load that
 * invite. Results come back through the NewsDetailOptionView callbacks: showOptionDetail fills the
 * views, and showLoading and dissLoading wrap requests. The accept and reject buttons send action
 * codes 1 and 2 through handleNewsInvite. onInviteHandled then reloads the details, so the screen
 * moves from the pending panel to the result panel.
 */
package com.selvovik.wlw.mvp.ui.activity.news

import android.view.View

import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.GlideUtils
import com.selvovik.wlw.bean.NewsDetailsBean
import com.selvovik.wlw.presenter.NewsDetailsPresenter
import com.selvovik.wlw.mvp.view.NewsDetailOptionView

import kotlinx.android.synthetic.main.activity_invite_details.*

import org.simple.eventbus.EventBus

class InviteDetailsActivity : BaseActivity(), View.OnClickListener, NewsDetailOptionView {

    override fun getBaseActivity() : BaseActivity? {
        return this
    }

    override fun getLayoutResId(): Int = R.layout.activity_invite_details

    /**
     * Stays empty until initView copies the intent extra into it, and is the id used for both
     * loading and handling the invite.
     */
    var newsId = ""

    /**
     * A null result returns early and leaves the views as they were. Status 0 means pending: the
     * pending and action panels show and the result panel hides. Any other status shows the result
     * panel, but only 1, 2 and 3 set the logo. For example, status 4 keeps whatever image the logo
     * view already had.
     */
    override fun showOptionDetail(data: NewsDetailsBean?) {
        data?: return
        GlideUtils.createGlideEngine().loadImageNomal(data.imageVo?.url, iv_invitedetails_pic)
        tv_invitedetails_name.text = data.projectName
        tv_invitedetails_label.text = data.modelNumber
        tv_invitedetails_remark.text = data.remark
        tv_invitedetails_code.text = "机器码：${data.projectNum}"
        val status = data.status
        if (status == 0) {
            ll_invitedetails_ing.visibility = View.VISIBLE
            ll_invitedetails_deal.visibility = View.VISIBLE
            ll_invitedetails_result.visibility = View.GONE
            tv_invitedetails_inginfo.text = data.msgContent
            tv_invitedetails_ingtime.text = data.description
        }else {
            ll_invitedetails_ing.visibility = View.GONE
            ll_invitedetails_deal.visibility = View.GONE
            ll_invitedetails_result.visibility = View.VISIBLE
            tv_invitedetails_resultdesc.text = data.description
            tv_invitedetails_resulttime.text = data.timeDescription
            tv_invitedetails_resultinfo.text = data.msgContent
            if (status == 1) {
                iv_invitedetails_resultlogo.setImageResource(R.mipmap.invite_agree_icon)
            }else if (status == 2) {
                iv_invitedetails_resultlogo.setImageResource(R.mipmap.invite_refuse_icon)
            }else if (status == 3) {
                iv_invitedetails_resultlogo.setImageResource(R.mipmap.invite_lose_icon)
            }
        }
    }

    override fun onInviteHandled(actionTag: Int) {
        // an accepted invite changes the device list
        if (actionTag == 1) {
            EventBus.getDefault().post(true, "fresh_device_list")
        }
        // The details are reloaded after either action, so the new status decides which panel is
        // visible.
        initData()
    }

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    /**
     * This stays unset until initView runs, so calling initData before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter : NewsDetailsPresenter

    override fun initData() {
        mPresenter.loadNewsDetails(newsId)
    }

    override fun initView() {
        mPresenter = NewsDetailsPresenter(this)
        tv_title_middle.text = "邀请通知"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))

        // If the extra is missing, toString on the null result gives the text "null", not an empty
        // string.
        newsId = intent.getStringExtra("newsId").toString()

        iv_title_left.setOnClickListener(this)
        tv_invitedetails_agree.setOnClickListener(this)
        tv_invitedetails_reject.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_title_left -> {
                finish()
            }
            R.id.tv_invitedetails_agree -> {
                // Action code 1 is the one onInviteHandled treats as an accept and uses
                // to refresh the device list.
                mPresenter.handleNewsInvite(newsId, 1)
            }
            R.id.tv_invitedetails_reject -> {
                // Code 2 does not post the device list refresh, but onInviteHandled still reloads
                // the details.
                mPresenter.handleNewsInvite(newsId, 2)
            }
        }
    }
}
