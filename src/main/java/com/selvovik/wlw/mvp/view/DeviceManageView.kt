/*
 * Contract for a device management screen. It is fed two separate nullable lists, device types and
 * managed devices, each through its own callback.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.DeviceManageBean
import com.selvovik.wlw.bean.DeviceTypeBean
import java.util.ArrayList

interface DeviceManageView {

    fun showDeviceTypes(types: ArrayList<DeviceTypeBean>?)
    fun showDeviceManages(manages: ArrayList<DeviceManageBean>?)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
