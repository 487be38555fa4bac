/*
 * Contract for the home screen. A nullable home list and nullable weather arrive through separate
 * callbacks. Unlike the other contracts' activity getters, this one is named getBaseActivity.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.HomeBean
import com.selvovik.wlw.bean.WeatherBean
import java.util.ArrayList

interface HomeView {

    fun showHomeList(homes: ArrayList<HomeBean>?)
    fun showWeather(weather: WeatherBean?)

    fun showLoading()
    fun hideLoading()

    /**
     * May return null.
     */
    fun getBaseActivity(): BaseActivity?

}
