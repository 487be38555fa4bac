/*
 * Renders feedback types as chips, drawing the chip at the stored selected position in white text
 * on one background and every other chip in grey text on another. Callers change the highlight
 * through setSelectedPosition, which redraws the list.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.FeedbackTypeBean

class FeedbackTypeAdapter : BaseQuickAdapter<FeedbackTypeBean, BaseViewHolder>(
        R.layout.item_feedback_put_type) {

    // Position of the highlighted type, -1 when none is selected
    private var selectedPosition = -1

    /**
     * Rebinds every row so the previously highlighted chip and the new one both repaint; any
     * position with no matching row leaves all chips grey.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: FeedbackTypeBean) {
        // The highlight follows the row index, not the item, so it stays on the same index if the
        // data changes.
        val position = helper.layoutPosition
        helper.setText(R.id.tv_item_feedbackputtype_name, item.name)

        if (selectedPosition == position) {
            helper.setTextColor(R.id.tv_item_feedbackputtype_name,
                    context.getResources().getColor(R.color.white))
            helper.setBackgroundResource(R.id.tv_item_feedbackputtype_name,
                    R.drawable.cir_0784f7_11)
        } else {
            helper.setTextColor(R.id.tv_item_feedbackputtype_name,
                    context.getResources().getColor(R.color.col_B8C2D1))
            helper.setBackgroundResource(R.id.tv_item_feedbackputtype_name,
                    R.drawable.cir_38485a_11)
        }
    }
}
