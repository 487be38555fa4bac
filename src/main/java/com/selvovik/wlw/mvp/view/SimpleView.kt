/*
 * Minimal screen contract with loading toggles and a nullable activity getter, and no data
 * callbacks.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface SimpleView {
    /**显示loading*/
    fun showLoading()
    /**隐藏loading*/
    fun hideLoading()
    /**获取activity*/
    fun getActivity():BaseActivity?
}
