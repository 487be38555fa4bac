/*
 * Screen callbacks for loading state, host activity, messages, and a checked SMS code with its
 * phone.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface ScanResultView {

    fun onSmsCodeChecked(phone: String, authCode: String)

    fun showMessage(message: String)

    fun showLoading()

    fun hideLoading()

    fun getActivity(): BaseActivity?
}
