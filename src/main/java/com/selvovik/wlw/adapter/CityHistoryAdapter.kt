/*
 * Binds CityHistoryBean records to item_city_history rows; only each record's name is shown, in
 * the row's name text view.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.CityHistoryBean

/**城市搜索历史列表
 */
class CityHistoryAdapter : BaseQuickAdapter<CityHistoryBean, BaseViewHolder>(R.layout.item_city_history) {

    override fun convert(helper: BaseViewHolder, item: CityHistoryBean) {


        helper.setText(R.id.tv_item_cityhistory_name,item.name)


    }
}
