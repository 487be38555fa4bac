package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.HeaderBean
import com.selvovik.wlw.bean.ProviceBean
import java.util.ArrayList

interface ProvinceView {

    fun showHeader(header:HeaderBean?)
    /**
     * The list is non-null; showProvinceEmpty is the separate callback for none.
     */
    fun showProvinceList(provinces:ArrayList<ProviceBean>)
    fun showProvinceEmpty()

    fun showLoading()
    fun hideLoading()
    fun getActivity(): BaseActivity?
}
