/*
 * Contract for a screen showing a filtered device list, which arrives as a nullable list.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.FilterDeviceBean
import java.util.ArrayList

interface FilterDeviceView {

    fun showFilteredDevices(devices: ArrayList<FilterDeviceBean>?)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
