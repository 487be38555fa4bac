package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface PositionView {

    /**
     * status is the audit answer that was sent.
     */
    fun onBindAudited(status: Int)

    fun showLoading()
    fun hideLoading()

    /**
     * Nullable, so callers must check before using the activity.
     */
    fun getActivity(): BaseActivity?

}
