/*
 * Contract for the feedback screen. It receives nullable feedback types and a nullable unread
 * count, and is told after a submission.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.FeedbackTypeBean
import com.selvovik.wlw.bean.FeedbackUnreadBean
import java.util.ArrayList

interface FeedbackView {

    fun showFeedbackTypes(types: ArrayList<FeedbackTypeBean>?)
    fun onFeedbackSubmitted()
    fun showUnreadCount(unread: FeedbackUnreadBean?)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
