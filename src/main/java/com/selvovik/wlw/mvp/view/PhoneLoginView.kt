/*
 * Phone login screen callbacks: loading state, host activity and notice of a sent SMS code.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface PhoneLoginView {

    fun onSmsCodeSent(phone: String)

    fun showLoading()

    fun hideLoading()

    fun getActivity(): BaseActivity?
}
