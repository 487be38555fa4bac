/*
 * Lists help categories by typeName and tints the row at selectedPosition with the app button
 * colour, every other row white. setSelectedPosition stores the index and redraws all rows.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.HelpBean

/**帮助类型列表
 */

class HelpTypeAdapter : BaseQuickAdapter<HelpBean, BaseViewHolder>(R.layout.item_help_type) {


    /**
     * -1 matches no layout position, so nothing is highlighted until a selection is made.
     */
    private var selectedPosition = -1
    override fun convert(helper: BaseViewHolder, item: HelpBean) {
        val pos = helper.layoutPosition
        helper.setText(R.id.tv_item_helptype_name,item.typeName)

        if (selectedPosition == pos) {
            helper.setTextColor(R.id.tv_item_helptype_name, context.resources.getColor(R.color.col_app_btn))
        }else{
            helper.setTextColor(R.id.tv_item_helptype_name, context.resources.getColor(R.color.white))
        }
    }
    //设置点击变色
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }
}
