package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface LoadCompleteView {

    /**
     * Called after the invite was sent; no data is passed back.
     */
    fun onInviteSent()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
