package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface DataRefreshView {

    /**
     * Called after the write-off was withdrawn.
     */
    fun onLogoutCancelled()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
