package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface ContextView {

    /**
     * The activity must be non-null for every implementor.
     */
    fun getActivity(): BaseActivity

    fun showLoading()
    fun hideLoading()

}
