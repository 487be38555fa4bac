/*
 * Renders one device parameter row: the title, a value area that ToolUtils.setDeviceParamValue
 * builds inside the row's LinearLayout, and a heating/cooling tag. The tag appears only on the row
 * titled 液压油温度, and its text and colour come from statue.
 */
package com.selvovik.wlw.adapter

import android.text.TextUtils
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.bean.DeviceTotalParamBean

class DeviceTotalParamAdapter : BaseQuickAdapter<DeviceTotalParamBean, BaseViewHolder>(R.layout.item_device_details_total_param_moving) {

    override fun convert(holder: BaseViewHolder, item: DeviceTotalParamBean) {
        // The bind-time layout position is passed, together with the value, to
        // ToolUtils.setDeviceParamValue, which fills llValue.
        val position = holder.layoutPosition
        holder.setText(R.id.tv_item_devicedetailstotalparammoving_name, item.title)
        val llValue = holder.getView<LinearLayout>(R.id.ll_item_devicedetailstotalparammoving_value)
        ToolUtils.setDeviceParamValue(context, llValue, position, item.value)
        // TextUtils.equals accepts null, so a row with a null title takes the else branch and
        // hides the tag.
        if (TextUtils.equals(item.title, "液压油温度")) {
            // A statue of 1 shows red "（加热）" and 2 shows orange "（散热）". Any other value sets empty
            // text while the view stays visible.
            when (item.statue) {
                1 -> {
                    holder.setText(R.id.tv_item_devicedetailstotalparammoving_hot, "（加热）")
                    holder.setTextColor(R.id.tv_item_devicedetailstotalparammoving_hot,context.resources.getColor(R.color.col_FD3E3E))

                }
                2 -> {
                    holder.setText(R.id.tv_item_devicedetailstotalparammoving_hot, "（散热）")
                    holder.setTextColor(R.id.tv_item_devicedetailstotalparammoving_hot,context.resources.getColor(R.color.col_FDAA3E))
                }
                else -> {
                    holder.setText(R.id.tv_item_devicedetailstotalparammoving_hot, "")
                }
            }
            holder.setGone(R.id.tv_item_devicedetailstotalparammoving_hot, false)
        } else {
            // Hiding the tag on every other row stops a recycled temperature row's tag from
            // appearing on other parameters.
            holder.setGone(R.id.tv_item_devicedetailstotalparammoving_hot, true)
        }
    }

}
