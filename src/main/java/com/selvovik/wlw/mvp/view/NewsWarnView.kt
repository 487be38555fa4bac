package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.NewsWarnBean
import java.util.ArrayList

interface NewsWarnView {

    fun showNewsWarns(warns: ArrayList<NewsWarnBean>?)

    fun showLoading()
    fun hideLoading()

    /**
     * Callers must use getActivity3, and it may return null.
     */
    fun getActivity3(): BaseActivity?

}
