/*
 * Binds parameter rows. The label is shown as text, while the value's layout is handed to
 * ToolUtils.setDeviceParamValue together with the context, the row's layout position and the raw
 * value.
 */
package com.selvovik.wlw.adapter

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.bean.TextStringBean

class MachineParamAdapter() :
    BaseQuickAdapter<TextStringBean, BaseViewHolder>(R.layout.item_device_details_machine_param) {


    override fun convert(holder: BaseViewHolder, item: TextStringBean) {
        // Read at bind time, so the helper receives the row's current position in the list.
        val position = holder.layoutPosition

        holder.setText(R.id.tv_item_devicedetailsmachineparam_name, item.key)
        val valueLayout = holder.getView<LinearLayout>(R.id.ll_item_devicedetailsmachineparam_value)
        ToolUtils.setDeviceParamValue(context, valueLayout, position, item.value)
    }
}
