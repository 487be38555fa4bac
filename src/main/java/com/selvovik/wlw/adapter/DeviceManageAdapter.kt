/*
 * Fills a device-list row with the device image, name, model tag, remark, warning count, member
 * count and an online/offline indicator. Each view it touches is set on every bind, with both
 * branches covered, so a recycled row does not show another device's values. The model tag is
 * hidden when it is blank.
 */
package com.selvovik.wlw.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.app.utils.GlideUtils
import com.selvovik.wlw.bean.DeviceManageBean
import com.makeramen.roundedimageview.RoundedImageView

class DeviceManageAdapter : BaseQuickAdapter<DeviceManageBean, BaseViewHolder>(R.layout.item_device_manage), com.chad.library.adapter.base.module.LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DeviceManageBean) {
        val ivPic = holder.getView<RoundedImageView>(R.id.iv_item_devicemanage_pic)
        if (item.imageVo != null) {
            // When imageVo is absent, a colour resource is used as the picture, so a recycled row
            // does not keep the previous device's image.
            GlideUtils.createGlideEngine().loadImageNomal(item.imageVo!!.url, ivPic)
        } else {
            ivPic.setImageResource(R.color.col_image_default)
        }
        holder.setText(R.id.tv_item_devicemanage_name, item.projectName)
        holder.setText(R.id.tv_item_devicemanage_label, item.modelNumber)
        // Blank means null, empty or made only of spaces. For example, "  " becomes "" after the
        // spaces are removed and the tag hides; tabs are not removed.
        val isLabelNull = TextUtils.isEmpty(item.modelNumber) || TextUtils.isEmpty(item.modelNumber!!.replace(" ", ""))
        holder.setGone(R.id.tv_item_devicemanage_label, isLabelNull)
        holder.setText(R.id.tv_item_devicemanage_remark, item.remark)
        // The counts are converted to String so they show as text and are not taken as a string
        // resource id by the Int overload of setText.
        holder.setText(R.id.tv_item_devicemanage_warn, item.warningCount.toString())
        holder.setText(R.id.tv_item_devicemanage_member, item.userCount.toString())
        //0.离线，其他为在线
        if (item.projectStatus != 0) {
            holder.setText(R.id.tv_item_devicemanage_online, "在线")
            holder.setImageResource(R.id.iv_item_devicemanage_online, R.mipmap.equipment_on_icon)
            holder.setTextColor(R.id.tv_item_devicemanage_online,context.resources.getColor(R.color.col_0EE154))
        } else {
            holder.setText(R.id.tv_item_devicemanage_online, "离线")
            holder.setImageResource(R.id.iv_item_devicemanage_online, R.mipmap.equipment_no_icon)
            holder.setTextColor(R.id.tv_item_devicemanage_online,context.resources.getColor(R.color.col_text2))
        }
    }
}
