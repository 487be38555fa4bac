/*
 * Fills the shared item_city_area row with a SelectProvinceBean's name, the same view the city and
 * county lists use, so the three levels look alike.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.SelectProvinceBean

class ProvinceAdapter() :
    BaseQuickAdapter<SelectProvinceBean, BaseViewHolder>(R.layout.item_city_area) {


    override fun convert(holder: BaseViewHolder, item: SelectProvinceBean) {
        holder.setText(R.id.tv_item_cityarea_name, item.name)
    }
}
