package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface ReloadView {

    /**
     * Called after the write-off application was accepted.
     */
    fun onLogoutApplied()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
