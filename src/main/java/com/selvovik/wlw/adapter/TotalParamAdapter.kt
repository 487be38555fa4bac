/*
 * Binds total-parameter rows. The title goes to a text view, and the value's LinearLayout is
 * handed to ToolUtils.setDeviceParamValue with the context, the layout position and the raw value,
 * in the same way as MachineParamAdapter.
 */
package com.selvovik.wlw.adapter

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.bean.DeviceTotalParamBean

class TotalParamAdapter() :
    BaseQuickAdapter<DeviceTotalParamBean, BaseViewHolder>(R.layout.item_device_details_total_param) {


    override fun convert(holder: BaseViewHolder, item: DeviceTotalParamBean) {
        val position = holder.layoutPosition

        holder.setText(R.id.tv_item_devicedetailstotalparam_name, item.title)
        val valueLayout = holder.getView<LinearLayout>(R.id.ll_item_devicedetailstotalparam_value)
        ToolUtils.setDeviceParamValue(context, valueLayout, position, item.value)

    }
}
