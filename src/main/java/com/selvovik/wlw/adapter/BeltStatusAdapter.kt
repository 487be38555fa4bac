/*
 * Binds key/value status rows: the key and value are shown as text, and the value's color is
 * picked by comparing the value with two fixed strings.
 */
package com.selvovik.wlw.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.DeviceBeltStatusBean

class BeltStatusAdapter() :
    BaseQuickAdapter<DeviceBeltStatusBean, BaseViewHolder>(R.layout.item_device_details_belt_param) {


    override fun convert(holder: BaseViewHolder, item: DeviceBeltStatusBean) {

        holder.setText(R.id.tv_item_devicedetailsbeltparam_name, item.key)
        holder.setText(R.id.tv_item_devicedetailsbeltparam_value, item.value)


        // TextUtils.equals treats a null value as unequal to either string, so null falls to the
        // last branch; "开启" gets col_08D860, while "关闭" and every other value get col_text3, and
        // setting a color in every branch resets recycled rows.
        if(TextUtils.equals(item.value, "开启")){
            holder.setTextColor(R.id.tv_item_devicedetailsbeltparam_value, context.resources.getColor(R.color.col_08D860))
        }
        else if(TextUtils.equals(item.value, "关闭")){
            holder.setTextColor(R.id.tv_item_devicedetailsbeltparam_value, context.resources.getColor(R.color.col_text3))

        }
        else{
            holder.setTextColor(R.id.tv_item_devicedetailsbeltparam_value, context.resources.getColor(R.color.col_text3))

        }
    }

}
