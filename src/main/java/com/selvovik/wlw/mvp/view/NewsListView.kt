/*
 * Minimal contract that only receives a nullable news list, with no loading or activity methods.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.bean.NewsBean
import java.util.ArrayList

interface NewsListView {

    fun showNewsList(news: ArrayList<NewsBean>?)

}
