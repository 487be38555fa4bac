/*
 * Contract for a screen listing system news entries, given as a nullable list, with loading
 * toggles and activity access.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.NewsSystemBean
import java.util.ArrayList

interface NewsSystemView {

    fun showNewsSystems(systems: ArrayList<NewsSystemBean>?)

    fun showLoading()
    fun hideLoading()

    /**
     * May return null.
     */
    fun getActivity(): BaseActivity?

}
