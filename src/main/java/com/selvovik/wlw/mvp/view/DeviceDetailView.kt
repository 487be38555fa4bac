/*
 * Device detail contract whose extra callback is finishDevice, not a reload request. Details, link
 * and message all arrive nullable.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.DeviceDetailsBean
import com.selvovik.wlw.bean.DeviceLinkDetailsBean

interface DeviceDetailView {

    fun showDeviceDetail(device: DeviceDetailsBean?)
    fun showDeviceLink(link: DeviceLinkDetailsBean?)
    fun showDeviceMessage(message: String?)
    fun finishDevice()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
