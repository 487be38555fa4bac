/*
 * Lists machine names as plain strings with one highlighted entry. The selected position switches
 * a row between white bold text and col_E5F1FF normal text, and the last row hides its divider
 * line. Callers move the highlight through setSelectedPosition, which redraws the whole list.
 */
package com.selvovik.wlw.adapter

import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R

class MachineNameAdapter() :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_device_details_machine_name) {


    /**
     * The default of 0 highlights the first name until a selection is set.
     */
    private var selectedPosition = 0    //记录当前所有点击item的位置
    override fun convert(holder: BaseViewHolder, item: String) {
        val position = holder.layoutPosition

        val tvName = holder.getView<TextView>(R.id.tv_item_devicedetailsmachinename_name)
        tvName.text = item

        if (selectedPosition == position) {
            tvName.setTextColor(context.resources.getColor(R.color.white))
            tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tvName.setTextColor(context.resources.getColor(R.color.col_E5F1FF))
            tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // With three names, only position 2 hides vi_item_devicedetailsmachinename_line; the other
        // rows show it again if they were recycled.
        if (position == data.size - 1) {
            holder.setGone(R.id.vi_item_devicedetailsmachinename_line, true)
        } else {
            holder.setGone(R.id.vi_item_devicedetailsmachinename_line, false)

        }

    }

    /**
     * Uses a full refresh so that the previously selected row also returns to normal style.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
