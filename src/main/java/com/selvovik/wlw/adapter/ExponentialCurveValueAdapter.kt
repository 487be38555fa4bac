/*
 * Lists curve data points, each with a title, its value followed by a shared unit, and a date. The
 * unit comes from setYUnit or the public unit field and applies to every row.
 */
package com.selvovik.wlw.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.ExponentialCurveContentBean

class ExponentialCurveValueAdapter : BaseQuickAdapter<ExponentialCurveContentBean.ValueListBean, BaseViewHolder>(R.layout.item_exponential_curve_value) {
    var unit: String = ""

    override fun convert(holder: BaseViewHolder, item: ExponentialCurveContentBean.ValueListBean) {
        holder.setText(R.id.tv_item_exponentialcurvevalue_name, item.title)
        // The unit is appended directly to the value, for example 12.5 with "℃" gives "12.5℃". An
        // empty unit shows the value alone.
        holder.setText(R.id.tv_item_exponentialcurvevalue_value, "${item.value}${unit}")
        if (TextUtils.isEmpty(item.date) || !item.date!!.contains("/")) {
            holder.setText(R.id.tv_item_exponentialcurvevalue_time, item.date)
        } else {
            // A date containing a slash is shown on three lines: the part before it, the slash,
            // and the part after it. For example, "a/b/c" shows only a and b, because only the
            // first two pieces are used.
            val split = item.date!!.split("/")
            holder.setText(R.id.tv_item_exponentialcurvevalue_time, "${split[0]}\n/\n${split[1]}")
        }
    }

    /**
     * Changing the unit does not refresh the list, so only rows bound afterwards show the new
     * unit.
     */
    fun setYUnit(yUnit: String) {
        this.unit = yUnit
    }
}
