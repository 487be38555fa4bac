/*
 * Binds each curve type parameter to a row that shows only its paramName. The adapter keeps no
 * selection or click state of its own.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.ExponentialCurveTitleBean

class ExponentialCurveTypeAdapter : BaseQuickAdapter<ExponentialCurveTitleBean.DeviceCurveTypeParamBean, BaseViewHolder>(R.layout.item_exponential_curve_type) {

    override fun convert(holder: BaseViewHolder, item: ExponentialCurveTitleBean.DeviceCurveTypeParamBean) {
        holder.setText(R.id.tv_item_exponentialcurvetype_name, item.paramName)
    }

}
