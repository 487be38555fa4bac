/*
 * Renders warning messages with load-more paging. Optional fields are hidden when empty, and the
 * read flag switches both the unread marker and the whole row's background image.
 */
package com.selvovik.wlw.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.NewsWarnBean

class NewsWarnAdapter() :
    BaseQuickAdapter<NewsWarnBean, BaseViewHolder>(R.layout.item_news_warn),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NewsWarnBean) {


        holder.setText(R.id.tv_item_newswarn_title, item.projectName)
        holder.setText(R.id.tv_item_newswarn_type, item.modelNumber)
        // TextUtils.isEmpty is true for null or "", so a missing model number or remark hides its
        // view instead of leaving a blank gap.
        holder.setGone(R.id.tv_item_newswarn_type, TextUtils.isEmpty(item.modelNumber))

        holder.setText(R.id.tv_item_newswarn_remark, item.remark)
        holder.setGone(R.id.tv_item_newswarn_remark, TextUtils.isEmpty(item.remark))

        holder.setText(R.id.tv_item_newswarn_content, item.msgContent)
        holder.setText(R.id.tv_item_newswarn_time, item.stringTime)

        // isRead 0 uses guard_have_icon and shows the marker; any other value uses guard_no_icon
        // and hides it.
        if (item.isRead == 0) {
            holder.setGone(R.id.iv_item_newswarn_isread, false)
            holder.setBackgroundResource(R.id.ll_item_newswarn_all, R.mipmap.guard_have_icon)
        } else {
            holder.setGone(R.id.iv_item_newswarn_isread, true)
            holder.setBackgroundResource(R.id.ll_item_newswarn_all, R.mipmap.guard_no_icon)
        }
    }
}
