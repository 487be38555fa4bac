/*
 * Screen contract with only loading toggles and a non-null hosting activity.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface CallbackView {

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity

}
