/*
 * Shows one alarm's details. initView reads the alarm id from the launching intent and sets up a
 * transparent title bar, initData asks the presenter to load that id, and the presenter answers
 * through showNewsDetail, which fills the picture and text fields. The back arrow only finishes
 * the screen.
 */
package com.selvovik.wlw.mvp.ui.activity.news

import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.GlideUtils
import com.selvovik.wlw.bean.NewsDetailsBean
import com.selvovik.wlw.mvp.view.NewsDetailView
import com.selvovik.wlw.presenter.NewsDetailsPresenter2
import kotlinx.android.synthetic.main.activity_warn_details.*

/**
 * 报警详情
 */
class WarnDetailsActivity : BaseActivity(), View.OnClickListener, NewsDetailView {

    lateinit var mPresenter: NewsDetailsPresenter2
    var newsId: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_warn_details
    }

    override fun initView() {
        mPresenter = NewsDetailsPresenter2(this)
        // Kept in a field because initData sends it to the presenter, so initView has to have run
        // before initData.
        newsId = intent.getStringExtra("newsId").toString()
        tv_title_middle.text = "告警详情"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
    }

    override fun initData() {
        mPresenter.loadNewsDetails(newsId)
    }

    override fun showNewsDetail(newsDetail: NewsDetailsBean?) {
        // With no detail every field keeps what the layout gives it; otherwise each field is set
        // from the bean, and the machine code is shown after a fixed label.
        val bean = newsDetail ?: return
        GlideUtils.createGlideEngine().loadImageNomal(bean.imageVo?.url, iv_warndetails_pic)
        tv_warndetails_name.text = bean.projectName
        tv_warndetails_label.text = bean.modelNumber
        tv_warndetails_remark.text = bean.remark
        tv_warndetails_code.text = "机器码：" + bean.projectNum
        tv_warndetails_device.text = bean.description
        tv_warndetails_content.text = bean.msgContent
        tv_warndetails_time.text = bean.createTime
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
        }
    }
}
