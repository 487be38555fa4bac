/*
 * Binds HelpDetailsBean items to item_help_content rows, showing only each item's title in the
 * row's name text view.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.HelpDetailsBean

/**帮助中心内容列表
 */
class HelpDetailsAdapter : BaseQuickAdapter<HelpDetailsBean, BaseViewHolder>(R.layout.item_help_content) {

    override fun convert(helper: BaseViewHolder, item: HelpDetailsBean) {

        helper.setText(R.id.tv_item_helpcontent_name,item.title)

    }
}
