/*
 * Renders account-binding messages with load-more paging. Each row shows an avatar, the user name,
 * the message text and the time, a state label derived from status, and an unread marker derived
 * from isRead.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.app.utils.GlideUtils
import com.selvovik.wlw.bean.NewsBindBean
import com.makeramen.roundedimageview.RoundedImageView

/**
 *  描述：消息列表 - 账号绑定
 */
class NewsBindAdapter() :
    BaseQuickAdapter<NewsBindBean, BaseViewHolder>(R.layout.item_news_bind),
    LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: NewsBindBean) {
        // 专用加载头部图片
        GlideUtils.createGlideEngine().loadImageHeader(item.headPic, holder.getView<RoundedImageView>(R.id.iv_item_newsbind_header))
        holder.setText(R.id.tv_item_newsbind_name, item.userName)
        holder.setText(R.id.tv_item_newsbind_desc, item.msgContent)
        holder.setText(R.id.tv_item_newsbind_time, item.stringTime)

        // These defaults apply to a status other than 0, 1 or 2: the label is empty, color 0 is
        // fully transparent, and background resource 0 removes the background.
        var stateText: String = ""
        var stateTextColor: Int = 0
        var stateBg: Int = 0
        // The three known statuses share the cir_2c3848_8 background and differ only in label and
        // color: 0 uses col_text3, 1 uses col_08D860 and 2 uses col_red.
        if (item.status == 0) {
            stateText = "未绑定"
            stateTextColor = context.resources.getColor(R.color.col_text3)
            stateBg = R.drawable.cir_2c3848_8
        } else if (item.status == 1) {
            stateText = "已绑定"
            stateTextColor = context.resources.getColor(R.color.col_08D860)
            stateBg = R.drawable.cir_2c3848_8
        } else if (item.status == 2) {
            stateText = "绑定失败"
            stateTextColor = context.resources.getColor(R.color.col_red)
            stateBg = R.drawable.cir_2c3848_8
        }
        holder.setText(R.id.tv_item_newsbind_state, stateText)
        holder.setBackgroundResource(R.id.tv_item_newsbind_state, stateBg)
        holder.setTextColor(R.id.tv_item_newsbind_state, stateTextColor)

        // isRead 0 shows the unread marker and any other value hides it; setting both cases keeps
        // recycled rows from showing a stale marker.
        if (item.isRead == 0) {
            holder.setGone(R.id.iv_item_newsbind_isread, false)
        } else {
            holder.setGone(R.id.iv_item_newsbind_isread, true)
        }
    }
}
