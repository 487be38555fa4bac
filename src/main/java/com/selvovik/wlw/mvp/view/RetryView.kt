package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface RetryView {

    /**
     * Has no arguments; the implementor retries from its own state.
     */
    fun onRetry()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
