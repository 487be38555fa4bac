package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface DataRefreshView {

    /**
     * Has no arguments; the implementor reloads from its own state.
     */
    fun refreshData()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
