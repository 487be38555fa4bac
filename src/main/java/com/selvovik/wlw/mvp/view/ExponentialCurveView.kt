/*
 * Contract for a curve screen whose title and content arrive through two separate callbacks, each
 * with its own nullable bean.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.ExponentialCurveContentBean
import com.selvovik.wlw.bean.ExponentialCurveTitleBean

interface ExponentialCurveView {

    fun showCurveTitle(title: ExponentialCurveTitleBean?)
    fun showCurveContent(content: ExponentialCurveContentBean?)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
