package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.app.widget.MyProgressView
import com.selvovik.wlw.bean.DeviceBeltRuntimeBean

/**
 * Each row shows its value as a percentage of maxValue. Set maxValue before the list binds
 * rows.
 */
class BeltRuntimeAdapter(
) :
    BaseQuickAdapter<DeviceBeltRuntimeBean, BaseViewHolder>(R.layout.item_device_details_belt_bar) {

    var maxValue = 0.0

    override fun convert(holder: BaseViewHolder, item: DeviceBeltRuntimeBean) {

        holder.setText(R.id.tv_item_devicedetailsbeltbar_name, item.key)

        // Example: value 30 with maxValue 120 gives 25. toInt() truncates, so 33.9 becomes 33. A
        // null value throws.
        holder.getView<MyProgressView>(R.id.pb_item_devicedetailsbeltbar_value)
            .setProgress(((item.value!! / maxValue) * 100).toInt(), 1)

    }
}
