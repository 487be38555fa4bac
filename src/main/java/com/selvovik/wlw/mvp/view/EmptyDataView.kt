package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface EmptyDataView {

    /**
     * Reports no data through its own callback, without passing a list.
     */
    fun showNoData()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
