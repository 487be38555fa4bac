/*
 * Contract for a screen listing warning news entries, given as a nullable list, with loading
 * toggles.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.NewsWarnBean
import java.util.ArrayList

interface NewsWarnView {

    fun showNewsWarns(warns: ArrayList<NewsWarnBean>?)

    fun showLoading()
    fun hideLoading()

    /**
     * May return null.
     */
    fun getActivity(): BaseActivity?

}
