/*
 * Contract for a screen listing past feedback records, given as a nullable list, with loading
 * toggles and activity access.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.FeedbackRecordBean
import java.util.ArrayList

interface FeedbackRecordView {

    fun showFeedbackRecords(records: ArrayList<FeedbackRecordBean>?)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
