/*
 * Shows link names as a single-choice strip. The adapter keeps one selected position, and each
 * bind styles a row as selected or not by comparing its layout position with it.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.DeviceLinkBean

class DeviceLinkAdapter2() :
    BaseQuickAdapter<DeviceLinkBean, BaseViewHolder>(R.layout.item_device_details_link) {


    /**
     * Starts at 0, so the first row is highlighted before any call to setSelectedPosition; a
     * position outside the list highlights no row.
     */
    private var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: DeviceLinkBean) {
        val position = holder.layoutPosition
        holder.setText(R.id.tv_item_devicedetailslink_name, item.linkName)

        // Both branches set the background and the text color because a recycled holder keeps
        // whatever style it had last.
        if (selectedPosition == position) {
            holder.setBackgroundResource(R.id.tv_item_devicedetailslink_name, R.mipmap.detailspage_link_select)
            holder.setTextColor(R.id.tv_item_devicedetailslink_name, context.resources.getColor(R.color.white))
        } else {
            holder.setBackgroundResource(R.id.tv_item_devicedetailslink_name, R.mipmap.detailspage_link_nomal)
            holder.setTextColor(R.id.tv_item_devicedetailslink_name, context.resources.getColor(R.color.col_E5F1FF))
        }
    }

    /**
     * Rebinds every row, since both the old and the new selected row must change style.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

}
