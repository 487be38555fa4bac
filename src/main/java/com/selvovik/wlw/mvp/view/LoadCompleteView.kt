package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface LoadCompleteView {

    /**
     * Signals completion only; no data is passed back.
     */
    fun onLoadComplete()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
