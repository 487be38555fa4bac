/*
 * Binds each feedback record to a list row with its content and a prefixed submission time, and
 * shows or hides the unread marker from the read flag.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.FeedbackRecordBean

class FeedbackRecordAdapter : BaseQuickAdapter<FeedbackRecordBean, BaseViewHolder>(
        R.layout.item_feedback_record), com.chad.library.adapter.base.module.LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: FeedbackRecordBean) {
        helper.setText(R.id.tv_item_feedbackrecord_content, item.content)
        helper.setText(R.id.tv_item_feedbackrecord_time, "提交时间：${item.createTime}")
        // Only isRead equal to 1 hides the marker; any other value, including 0, shows it.
        if (item.isRead == 1) {
            helper.setGone(R.id.iv_item_feedbackrecord_unread, true)
        } else {
            helper.setGone(R.id.iv_item_feedbackrecord_unread, false)
        }
    }
}
