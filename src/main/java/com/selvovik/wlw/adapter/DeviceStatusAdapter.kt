/*
 * Lists device status options by name. setSelectedPosition stores an index and redraws the whole
 * list, but convert does not read that index.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.DeviceStatusBean

class DeviceStatusAdapter : BaseQuickAdapter<DeviceStatusBean, BaseViewHolder>(R.layout.item_device_status) {
    /**
     * -1 stands for no selection until setSelectedPosition is called.
     */
    private var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: DeviceStatusBean) {

        holder.setText(R.id.tv_item_devicestatus_name, item.name)

    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
