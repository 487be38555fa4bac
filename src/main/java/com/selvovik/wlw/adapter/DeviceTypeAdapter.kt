/*
 * Lists device type options by name. setSelectedPosition stores an index and redraws the whole
 * list, but convert does not consult that index.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.DeviceTypeBean

class DeviceTypeAdapter : BaseQuickAdapter<DeviceTypeBean, BaseViewHolder>(R.layout.item_device_type) {
    /**
     * -1 means no type is selected until setSelectedPosition is called.
     */
    private var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: DeviceTypeBean) {
        holder.setText(R.id.tv_item_devicetype_name, item.name)

    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
