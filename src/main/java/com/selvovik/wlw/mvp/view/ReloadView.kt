package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface ReloadView {

    /**
     * Has no arguments; the implementor reloads from its own state.
     */
    fun reload()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
