/*
 * Contract for a multi-picture display: showSelectedPictures passes a position together with a
 * non-null list of picture strings.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import java.util.ArrayList

/**
 * describe : 多图选择展示
 */
interface MultiSelectView {

    fun showSelectedPictures(position:Int,pictures:ArrayList<String>)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?
}
