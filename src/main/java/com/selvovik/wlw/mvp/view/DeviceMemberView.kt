package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.DeviceMemberBean
import java.util.ArrayList

interface DeviceMemberView {

    fun showMembers(members: ArrayList<DeviceMemberBean>?)
    fun clearMembers()
    /**
     * Position is a plain Int, with no range enforced here.
     */
    fun onMemberSelected(position: Int)
    fun refreshMembers()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
