/*
 * Fills the shared item_city_area row with a SelectCountyBean's name, the only field shown, using
 * the same view id as the province and city lists.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.SelectCountyBean

class CountyAdapter() :
    BaseQuickAdapter<SelectCountyBean, BaseViewHolder>(R.layout.item_city_area) {


    override fun convert(holder: BaseViewHolder, item: SelectCountyBean) {

        holder.setText(R.id.tv_item_cityarea_name, item.name)
    }
}
