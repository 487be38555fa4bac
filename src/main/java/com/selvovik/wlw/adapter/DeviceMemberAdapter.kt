/*
 * Shows device members with avatar, name, phone and status label. For each row it decides whether
 * the "more" icon appears, using the adapter-wide type passed at construction together with the
 * member's userStatus.
 */
package com.selvovik.wlw.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.app.utils.GlideUtils
import com.selvovik.wlw.bean.DeviceMemberBean

class DeviceMemberAdapter(type: Int) : BaseQuickAdapter<DeviceMemberBean, BaseViewHolder>(R.layout.item_device_member), com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * type is public and mutable. Changing it only affects rows bound afterwards unless the list
     * is refreshed.
     */
    var type = 0

    init {
        this.type = type
    }

    override fun convert(holder: BaseViewHolder, item: DeviceMemberBean) {
        GlideUtils.createGlideEngine().loadImageHeader(item.headPic, holder.getView<ImageView>(R.id.iv_item_devicemember_header))
        holder.setText(R.id.tv_item_devicemember_name, item.userName)
        holder.setText(R.id.tv_item_devicemember_phone, item.phone)
        holder.setText(R.id.tv_item_devicemember_label, item.userStatusName)

        //根据类型和成员状态决定是否显示更多
        if (type == 1 && (item.userStatus != 1) || type == 2 && (item.userStatus == 3)) {
            // Because && binds tighter than ||, the icon shows when type is 1 and userStatus is
            // not 1, or when type is 2 and userStatus is 3. For example, type 2 with userStatus 2
            // hides it, and every other type always hides it.
            holder.setGone(R.id.iv_item_devicemember_more, false)
        } else {
            holder.setGone(R.id.iv_item_devicemember_more, true)
        }
    }
}
