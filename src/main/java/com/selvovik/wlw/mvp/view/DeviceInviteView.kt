/*
 * Contract for a screen listing device invite records, which arrive as a nullable list. It also
 * has loading toggles and a nullable activity.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.DeviceInviteRecordBean
import java.util.ArrayList

interface DeviceInviteView {

    fun showDeviceInvites(invites: ArrayList<DeviceInviteRecordBean>?)
    /**
     * Called after an invite was withdrawn.
     */
    fun onInviteWithdrawn()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
