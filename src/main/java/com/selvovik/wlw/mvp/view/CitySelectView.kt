/*
 * Contract for a city-picking screen. It receives provinces, recent-visit history and coordinate
 * info through separate callbacks, each possibly null, and has loading toggles.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.CityHistoryBean
import com.selvovik.wlw.bean.LatAndLngInfoBean
import com.selvovik.wlw.bean.SelectProvinceBean
import java.util.ArrayList

/**
 * describe : 城市选择
 */
interface CitySelectView {
    /**显示省*/
    fun showProvinces(provinces:ArrayList<SelectProvinceBean>?)

    /**显示最近访问*/
    fun showCityHistory(histories:ArrayList<CityHistoryBean>?)

    /**显示经纬度信息*/
    fun showLatLng(latLng:LatAndLngInfoBean?)

    fun showLoading()
    fun hideLoading()

    /**
     * The return is nullable, so callers must check it before use.
     */
    fun getActivity(): BaseActivity?
}
