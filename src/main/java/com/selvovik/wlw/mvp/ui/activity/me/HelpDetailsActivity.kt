/*
 * Shows one help answer as a web page and lets the user mark it as solved or not solved. The id,
 * title and page address come from intent extras. initData loads the details, whose isResolve
 * value highlights one of the two buttons. Tapping a button sends 1 or 2 to the presenter, and the
 * presenter reports the new state back through showResolveState.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.view.View
import android.widget.TextView
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.HxUtils
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.bean.HelpDetailsBean
import com.selvovik.wlw.mvp.view.HelpDetailView
import com.selvovik.wlw.presenter.HelpDetailsPresenter
import kotlinx.android.synthetic.main.activity_help_details.*

/**
 * 帮助中心问题详情：答案页面，以及是否已解决
 */
class HelpDetailsActivity : BaseActivity(), View.OnClickListener, HelpDetailView {

    lateinit var mPresenter: HelpDetailsPresenter
    var helpId: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_help_details
    }

    override fun initView() {
        mPresenter = HelpDetailsPresenter(this)
        // The id is kept for both the detail request and the resolve requests.
        helpId = intent.getStringExtra("helpId").toString()
        tv_title_middle.text = intent.getStringExtra("helpTitle")
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        tv_helpdetails_yes.setOnClickListener(this)
        tv_helpdetails_no.setOnClickListener(this)

        ToolUtils.setWebSetting(web_helpdetails_content)
        var helpUrl = intent.getStringExtra("helpUrl").toString()
        // An address that does not contain "http" is treated as a path and gets the base URL put
        // in front of it; for example "help/1.html" becomes the base URL followed by
        // "help/1.html".
        if (!helpUrl.contains("http")) helpUrl = HxUtils.getBaseUrl() + helpUrl
        web_helpdetails_content.loadUrl(helpUrl)
    }

    override fun initData() {
        mPresenter.loadHelpDetails(helpId)
    }

    override fun showHelpDetail(detail: HelpDetailsBean?) {
        // A null detail counts as 0, so neither button is highlighted.
        showResolveState(detail?.isResolve ?: 0)
    }

    // 1 已解决，2 未解决，其他为未选择
    override fun showResolveState(isResolve: Int) {
        setResolveView(tv_helpdetails_yes, isResolve == 1)
        setResolveView(tv_helpdetails_no, isResolve == 2)
    }

    // The selected flag, the text color and the background are switched together, so the two
    // buttons always look opposite or both unselected.
    private fun setResolveView(view: TextView, isChose: Boolean) {
        view.isSelected = isChose
        view.setTextColor(resources.getColor(if (isChose) R.color.white else R.color.col_B8C2D1))
        view.setBackgroundResource(if (isChose) R.drawable.cir_0784f7_11 else R.drawable.cir_38485a_11)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.tv_helpdetails_yes -> mPresenter.setHelpResolved(helpId, 1)
            R.id.tv_helpdetails_no -> mPresenter.setHelpResolved(helpId, 2)
        }
    }
}
