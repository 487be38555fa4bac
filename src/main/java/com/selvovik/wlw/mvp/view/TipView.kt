package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface TipView {

    /**
     * Tip text is non-null; clearTip is the separate way to remove it.
     */
    fun showTip(tip: String)
    fun clearTip()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity

}
