/*
 * Contract for a screen that receives a nullable list of strings and has loading toggles.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import java.util.ArrayList

interface StringListView {

    fun showStringList(strings: ArrayList<String>?)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?
}
