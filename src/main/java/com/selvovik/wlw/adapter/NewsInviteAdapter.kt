/*
 * Renders invitation messages with load-more paging. The description is the message content
 * followed by a fixed link-style suffix, colored in two ranges. The status label comes from one
 * adapter-wide index rather than from the item. markRead changes one item's read flag and redraws
 * only that row.
 */
package com.selvovik.wlw.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.NewsInviteBean

class NewsInviteAdapter(

) :
    BaseQuickAdapter<NewsInviteBean, BaseViewHolder>(R.layout.item_news_invite),
    LoadMoreModule {

    // 待处理0，同意1，拒绝2，已失效3
    private var statusIndex = 0

    override fun convert(holder: BaseViewHolder, item: NewsInviteBean) {
        holder.setText(R.id.tv_item_newsinvite_title, item.msgTitle)
        holder.setText(R.id.tv_item_newsinvite_time, item.stringTime)
        // msgContent must be non-null, because the !! calls below throw otherwise; its length
        // marks where the two spans split.
        val desc = item.msgContent + "查看详情"
        val spannableString = SpannableString(desc)
        // 设置颜色
        spannableString.setSpan(
            ForegroundColorSpan(context.getColor(R.color.col_text3)),
            0,
            item.msgContent!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(context.getColor(R.color.col_app_btn)),
            item.msgContent!!.length,
            desc.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置下划线
        spannableString.setSpan(
            UnderlineSpan(),
            item.msgContent!!.length,
            desc.length,
            0
        )

        holder.setText(R.id.tv_item_newsinvite_desc,spannableString)

        // Any index outside 0 to 3 clears the label.
        if (statusIndex == 0) {
            holder.setText(R.id.tv_item_newsinvite_status, "待处理")
        } else if (statusIndex == 1) {
            holder.setText(R.id.tv_item_newsinvite_status, "已同意")
        } else if (statusIndex == 2) {
            holder.setText(R.id.tv_item_newsinvite_status, "已拒绝")
        } else if (statusIndex == 3) {
            holder.setText(R.id.tv_item_newsinvite_status, "已失效")
        } else {
            holder.setText(R.id.tv_item_newsinvite_status, "")
        }

        if (item.isRead == 0) {
            holder.setGone(R.id.iv_item_newsinvite_isread, false)
        } else {
            holder.setGone(R.id.iv_item_newsinvite_isread, true)
        }
    }


    /**
     * Writes isRead = 1 on the item itself and rebinds only that position, which hides its unread
     * marker.
     */
    fun markRead(position: Int) {
        getItem(position).isRead = 1
        notifyItemChanged(position)
    }


    /**
     * This does not notify the adapter, so rows already on screen keep their old label until they
     * are rebound; set the index before setting data, or refresh afterwards.
     */
    fun setStatusIndex(index: Int) {
        statusIndex = index
    }


}
