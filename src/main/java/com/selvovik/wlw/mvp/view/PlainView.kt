/*
 * Bare screen contract with loading toggles and a nullable activity, and no data callbacks.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface PlainView {

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
