package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface EmptyDataView {

    /**
     * Called after the server accepted the new phone number.
     */
    fun onPhoneModified()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
