package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.SettingNewsInfoBean

interface NewsSettingView {

    fun showNewsSetting(setting: SettingNewsInfoBean?)
    fun onSettingSaved()
    /**
     * Status and position are nullable Ints, so implementors must handle null.
     */
    fun showSwitchStatus(status:Int?)
    fun showSettingPosition(position:Int?)
    fun showSettingEmpty()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
