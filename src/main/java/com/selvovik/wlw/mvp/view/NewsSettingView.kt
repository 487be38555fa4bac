/*
 * Contract for a news settings screen. It shows the settings bean and the bind and system switch
 * states, and is told when either switch change fails.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.SettingNewsInfoBean

interface NewsSettingView {

    fun showNewsSetting(setting: SettingNewsInfoBean?)
    fun onBindSwitchFailed()
    fun showBindSwitch(status:Int?)
    fun showSystemSwitch(position:Int?)
    fun onSystemSwitchFailed()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
