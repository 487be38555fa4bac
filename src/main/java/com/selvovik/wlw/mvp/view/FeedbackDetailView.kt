/*
 * Contract for a screen showing one feedback entry's details, delivered as a nullable bean.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.FeedbackDetailsBean

interface FeedbackDetailView {

    fun showFeedbackDetail(detail: FeedbackDetailsBean?)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
