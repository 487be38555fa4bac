/*
 * Shows feedback attachment images, loading each ImageVoBean url into a rounded image view through
 * the app's Glide engine. No click targets are registered.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.app.utils.GlideUtils
import com.selvovik.wlw.bean.ImageVoBean
import com.makeramen.roundedimageview.RoundedImageView

class FeedbackDetailsPicAdapter : BaseQuickAdapter<ImageVoBean, BaseViewHolder>(R.layout.item_feedback_details_pic) {
    override fun convert(holder: BaseViewHolder, item: ImageVoBean) {
        val view = holder.getView<RoundedImageView>(R.id.iv_item_feedbackdetailspic_pic)
        GlideUtils.createGlideEngine().loadImageNomal(item.url, view)
    }

}
