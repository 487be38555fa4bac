/*
 * Shows each logout reason's title with a selection icon: blue checked when isChose is true, grey
 * circle otherwise. The adapter only reflects isChose, so a selection change must update the beans
 * and refresh the list.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.LogoutReasontBean

/**注销原因列表
 */
class LogoutReasonAdapter : BaseQuickAdapter<LogoutReasontBean, BaseViewHolder>(R.layout.item_logout_reasont) {

    override fun convert(helper: BaseViewHolder, item: LogoutReasontBean) {

        helper.setText(R.id.tv_item_logoutreasont_title,item.title)

        // A null isChose counts as unselected.
        if(item.isChose == true){
            helper.setImageResource(R.id.iv_item_logoutreasont_select,R.mipmap.ic_yuan_dui_blue)
        }else{
            helper.setImageResource(R.id.iv_item_logoutreasont_select,R.mipmap.ic_yuan_gray)
        }

    }
}
