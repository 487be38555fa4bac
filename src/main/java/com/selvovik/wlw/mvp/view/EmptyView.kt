/*
 * Screen contract notified after a device is added, with loading toggles and a non-null activity.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface EmptyView {

    fun onDeviceAdded()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity

}
