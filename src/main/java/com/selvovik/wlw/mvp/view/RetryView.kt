package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface RetryView {

    /**
     * Called after the server accepted the new password.
     */
    fun onPasswordModified()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
