/*
 * Contract for a device member screen. It receives a nullable member list, can reload it, removes
 * one entry by position and is told of a device transfer.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.DeviceMemberBean
import java.util.ArrayList

interface DeviceMemberView {

    fun showMembers(members: ArrayList<DeviceMemberBean>?)
    fun reloadMembers()
    fun removeMember(position: Int)
    fun onDeviceTransferred()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
