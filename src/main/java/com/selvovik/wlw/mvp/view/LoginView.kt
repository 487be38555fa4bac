/*
 * Callbacks a login screen gets: loading state, host activity, success and error messages.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface LoginView {

    fun onSuccess()

    fun showLoading()

    fun hideLoading()

    fun getBaseActivity(): BaseActivity?

    fun showLoginError(message: String?)
}
