/*
 * Contract for a warning settings screen. A nullable settings list arrives first, and single-item
 * and main switch results arrive through separate callbacks.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.SettingWarnBean
import com.selvovik.wlw.bean.SettingWarnMainSwitchBean
import com.selvovik.wlw.bean.SettingWarnSingleSwitchBean
import java.util.ArrayList

interface WarnSettingView {

    fun showWarnSettings(settings:ArrayList<SettingWarnBean>?)
    /**
     * The switch bean may be null, and position is passed with it.
     */
    fun showWarnSingleSwitch(position:Int,switch:SettingWarnSingleSwitchBean?)
    fun showWarnMainSwitch(switch: SettingWarnMainSwitchBean?)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
