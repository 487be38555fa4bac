/*
 * Binds a list of plain strings to item_city_area rows, writing each string unchanged into the
 * row's name text view.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R

/**选择区域列表
 */
class CityAreaAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_city_area) {

    override fun convert(helper: BaseViewHolder, item: String) {


        helper.setText(R.id.tv_item_cityarea_name,item)


    }
}
