/*
 * Callbacks a screen offers presenters: loading indicator, host activity and closing.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface BaseView {

    fun showLoading()

    fun hideLoading()

    fun getBaseActivity(): BaseActivity?

    fun finishView()
}
