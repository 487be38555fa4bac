package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.DeviceInviteRecordBean
import java.util.ArrayList

interface DeviceInviteView {

    fun showDeviceInvites(invites: ArrayList<DeviceInviteRecordBean>?)
    /**
     * A separate callback for no invites, apart from a null list.
     */
    fun onInviteEmpty()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
