package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.HelpDetailsBean

interface HelpDetailView {

    fun showHelpDetail(detail: HelpDetailsBean?)

    /**
     * Page is a plain Int, with no range enforced here.
     */
    fun setHelpPage(page:Int)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
