/*
 * Contract for a screen listing help entries, which arrive as a nullable list.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.HelpBean
import java.util.ArrayList

interface HelpListView {

    fun showHelpList(helps: ArrayList<HelpBean>?)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?
}
