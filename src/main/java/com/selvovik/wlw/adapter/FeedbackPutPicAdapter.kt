/*
 * Shows the images picked for a feedback form, plus an "add" tile. Items with an id of zero or
 * less are drawn as the upload placeholder and hide the delete icon. Real picks load an image path
 * and show the delete icon, whose taps reach the adapter's child-click listener.
 */
package com.selvovik.wlw.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.app.utils.GlideUtils
import com.luck.picture.lib.entity.LocalMedia
import com.makeramen.roundedimageview.RoundedImageView

class FeedbackPutPicAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_feedback_put_pic) {

    init {
        addChildClickViewIds(R.id.iv_item_feedbackputpic_delete)
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val view = holder.getView<RoundedImageView>(R.id.iv_item_feedbackputpic_pic)
        // Any item with a non-positive id is treated as the add tile, whatever its paths hold.
        if (item.id <= 0) {//添加图片
            view.setImageResource(R.mipmap.opinion_upload_bj_icon)
            holder.setGone(R.id.iv_item_feedbackputpic_delete, true)
        } else {
            // The path preference is path, then realPath, then compressPath. If all three are
            // empty, the original path value is passed to Glide.
            var path = item.path
            if (!TextUtils.isEmpty(item.path)) {
                path = item.path
            } else if (!TextUtils.isEmpty(item.realPath)) {
                path = item.realPath
            } else if (!TextUtils.isEmpty(item.compressPath)) {
                path = item.compressPath
            }
            GlideUtils.createGlideEngine().loadImageNomal(path, view)
            holder.setGone(R.id.iv_item_feedbackputpic_delete, false)
        }
    }

}
