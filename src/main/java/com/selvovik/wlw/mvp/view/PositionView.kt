package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface PositionView {

    /**
     * Position is a plain Int; no range is enforced by this contract.
     */
    fun setPosition(position: Int)

    fun showLoading()
    fun hideLoading()

    /**
     * Nullable, so callers must check before using the activity.
     */
    fun getActivity(): BaseActivity?

}
