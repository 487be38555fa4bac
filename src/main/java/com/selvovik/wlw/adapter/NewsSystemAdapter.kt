/*
 * Renders system messages with load-more paging. A per-row action button is shown only for msgType
 * 1 or 6, each with its own label, and taps on it are reported through the adapter's child-click
 * mechanism.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.NewsSystemBean

class NewsSystemAdapter() :
    BaseQuickAdapter<NewsSystemBean, BaseViewHolder>(R.layout.item_news_system),
    LoadMoreModule {

    /**
     * Registering the id here lets the host's child-click listener receive taps on
     * tv_item_newssystem_look along with the row's position.
     */
    init {
        addChildClickViewIds(R.id.tv_item_newssystem_look)    //子项中的子控件设置点击事件
    }


    override fun convert(holder: BaseViewHolder, item: NewsSystemBean) {
        holder.setText(R.id.tv_item_newssystem_title, item.msgTitle)
        holder.setText(R.id.tv_item_newssystem_desc, item.msgContent)
        holder.setText(R.id.tv_item_newssystem_time, item.stringTime)
        // msgType 1 labels the button "前往设置", 6 labels it "查看详情", and every other type hides it;
        // each branch sets visibility so recycled rows are reset.
        if (item.msgType == 1) {
            holder.setGone(R.id.tv_item_newssystem_look, false)
            holder.setText(R.id.tv_item_newssystem_look, "前往设置")
        } else if (item.msgType == 6) {
            holder.setGone(R.id.tv_item_newssystem_look, false)
            holder.setText(R.id.tv_item_newssystem_look, "查看详情")
        } else {
            holder.setGone(R.id.tv_item_newssystem_look, true)
        }


        if (item.isRead == 0) {
            holder.setGone(R.id.iv_item_newssystem_isread, false)
        } else {
            holder.setGone(R.id.iv_item_newssystem_isread, true)
        }
    }
}
