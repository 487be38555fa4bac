/*
 * Contract for a device detail screen. It receives device details, link details and a message, all
 * nullable, and can be asked to reload the device.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.DeviceDetailsBean
import com.selvovik.wlw.bean.DeviceLinkDetailsBean

interface DeviceDetailPageView {

    fun showDeviceDetail(device: DeviceDetailsBean?)
    fun showDeviceLink(link: DeviceLinkDetailsBean?)
    fun showDeviceMessage(message: String?)
    fun reloadDevice()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?
}
