package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface ReadyView {

    fun finishLoading()

    fun showLoading()
    fun hideLoading()

    /**
     * Callers must use getActivity3, and it may return null.
     */
    fun getActivity3(): BaseActivity?

}
