/*
 * Shows time-range chips for a curve view. The chip at selectedPosition is drawn with white bold
 * text on one background, and the others with grey normal text on another. The first chip is
 * selected by default. setSelectedPosition moves the highlight and redraws all rows, while
 * setSelectedPositionNoNotify only stores the index, so the highlight moves only after a later
 * refresh.
 */
package com.selvovik.wlw.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.ExponentialCurveTitleBean

class ExponentialCurveTimeAdapter : BaseQuickAdapter<ExponentialCurveTitleBean.DeviceCurveTimeParamBean, BaseViewHolder>(R.layout.item_exponential_curve_time) {
    private var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: ExponentialCurveTitleBean.DeviceCurveTimeParamBean) {
        // This position is compared with selectedPosition, so callers must pass indexes in the
        // same layout-position terms.
        val position = holder.layoutPosition
        holder.setText(R.id.tv_item_exponentialcurvetime_name, item.key)
        val tvName = holder.getView<TextView>(R.id.tv_item_exponentialcurvetime_name)
        // Both branches set colour, background and typeface, so a recycled chip never keeps an
        // earlier highlight.
        if (selectedPosition == position) {
            tvName.setTextColor(context.resources.getColor(R.color.white))
            tvName.setBackgroundResource(R.drawable.cir_2495ff_11)
            tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tvName.setTextColor(context.resources.getColor(R.color.col_B8C2D1))
            tvName.setBackgroundResource(R.drawable.cir_38485a_11)
            tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * After a no-notify update, the returned index can differ from the chip currently drawn as
     * selected.
     */
    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * 只更新选中位置，不刷新列表
     */
    fun setSelectedPositionNoNotify(position: Int) {
        selectedPosition = position
    }
}
