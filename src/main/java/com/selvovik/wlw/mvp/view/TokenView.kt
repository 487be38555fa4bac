/*
 * Contract for a screen that is handed a nullable token bean to save and a nullable message to
 * show.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.TokenBean

interface TokenView {

    fun saveToken(token: TokenBean?)

    fun showMessage(message: String?)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?
}
