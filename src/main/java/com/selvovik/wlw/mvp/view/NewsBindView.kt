/*
 * Contract for a screen listing news bind entries, delivered as a nullable list.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.NewsBindBean
import java.util.ArrayList

interface NewsBindView {

    fun showNewsBinds(binds: ArrayList<NewsBindBean>?)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
