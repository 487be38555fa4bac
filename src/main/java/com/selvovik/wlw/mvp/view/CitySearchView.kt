/*
 * Contract for a screen that shows city search results, toggles loading and exposes its activity.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.CitySearchBean
import java.util.ArrayList

interface CitySearchView {
    fun showCitySearchResult(cities : ArrayList<CitySearchBean>?)

    fun showLoading()
    fun hideLoading()
    /**
     * The return is nullable, so callers must check it.
     */
    fun getActivity():BaseActivity?
}
