/*
 * Contract for a screen told of head-picture and city modifications, the first with a nullable
 * header bean, and also given a province list.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.HeaderBean
import com.selvovik.wlw.bean.ProviceBean
import java.util.ArrayList

interface ProvinceView {

    fun onHeadPicModified(header:HeaderBean?)
    /**
     * The list is non-null.
     */
    fun showProvinceList(provinces:ArrayList<ProviceBean>)
    fun onCityModified()

    fun showLoading()
    fun hideLoading()
    fun getActivity(): BaseActivity?
}
