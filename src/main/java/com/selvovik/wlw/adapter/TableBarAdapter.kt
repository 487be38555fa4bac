/*
 * Binds table rows: the title cell joins title and paramName with no separator, and the two value
 * cells show value1 and value2 as given.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.DeviceTableParamBean

class TableBarAdapter() :
    BaseQuickAdapter<DeviceTableParamBean, BaseViewHolder>(R.layout.item_device_details_table_bar) {


    override fun convert(holder: BaseViewHolder, item: DeviceTableParamBean) {
        holder.setText(R.id.tv_item_devicedetailstablebar_title, item.title+item.paramName)
        holder.setText(R.id.tv_item_devicedetailstablebar_value1, item.value1)
        holder.setText(R.id.tv_item_devicedetailstablebar_value2, item.value2)
    }

}
