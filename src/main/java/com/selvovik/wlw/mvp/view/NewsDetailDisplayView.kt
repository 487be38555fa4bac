/*
 * Contract for displaying one news detail bean, which may be null, with loading toggles.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.NewsDetailsBean

interface NewsDetailDisplayView {

    fun displayNewsDetail(newsDetail: NewsDetailsBean?)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
