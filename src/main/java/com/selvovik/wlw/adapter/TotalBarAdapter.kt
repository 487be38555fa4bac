/*
 * Draws two progress bars per row, one for the real value and one for the default value. Both are
 * scaled against the same maxValue, so bars can be compared across rows; set maxValue before the
 * list binds.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.app.widget.MyProgressView
import com.selvovik.wlw.bean.DeviceParamBean

class TotalBarAdapter() :
    BaseQuickAdapter<DeviceParamBean, BaseViewHolder>(R.layout.item_device_details_total_bar) {

    var maxValue = 0.0

    override fun convert(holder: BaseViewHolder, item: DeviceParamBean) {

        holder.setText(R.id.tv_item_devicedetailstotalbar_name1, item.deviceName)
        holder.setText(R.id.tv_item_devicedetailstotalbar_name2, item.paramName)

        // With maxValue 200, a realityValue of 150 gives 75 and a defaultValue of 50 gives 25.
        // Both values must be non-null. With maxValue 0, toInt turns NaN into 0 and infinity into
        // Int.MAX_VALUE.
        holder.getView<MyProgressView>(R.id.pb_item_devicedetailstotalbar_value1)
            .setProgress(((item.realityValue!! / maxValue) * 100).toInt(), 1)

        holder.getView<MyProgressView>(R.id.pb_item_devicedetailstotalbar_value2)
            .setProgress(((item.defaultValue!! / maxValue) * 100).toInt(), 2)

    }
}
