/*
 * Binds device invitation records to list rows, showing the invitee's phone, the invite time, and
 * either a status label or an underlined withdraw link. convert chooses which of the two views is
 * visible, and what each says, from status and isRevocation. The withdraw view is registered as a
 * child click target, so the code that receives the click decides what withdrawing does. The
 * load-more module lets further pages be appended to the same list.
 */
package com.selvovik.wlw.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.DeviceInviteRecordBean

/**
 * 设备邀请记录
 */
class DeviceInviteRecordAdapter : BaseQuickAdapter<DeviceInviteRecordBean, BaseViewHolder>(R.layout.item_device_invite_record), com.chad.library.adapter.base.module.LoadMoreModule {
    init {
        // Registering the id routes taps on the withdraw text to the adapter's child-click
        // listener rather than to the whole row.
        addChildClickViewIds(R.id.tv_item_deviceinviterecorde_withdraw)
    }

    override fun convert(holder: BaseViewHolder, item: DeviceInviteRecordBean) {
        holder.setText(R.id.tv_item_deviceinviterecorde_phone, item.phone)
        holder.setText(R.id.tv_item_deviceinviterecorde_time, "邀请时间:${item.inviteTimeString}")
        // The underline flag is assigned on every bind, so recycled rows always keep it.
        holder.getView<TextView>(R.id.tv_item_deviceinviterecorde_withdraw).paint.flags = Paint.UNDERLINE_TEXT_FLAG//添加下划线
        //当未确认时
        if (item.status == 0) {
            holder.setGone(R.id.tv_item_deviceinviterecorde_withdraw, false)
            // A non-zero isRevocation marks a pending invite that was withdrawn. The status label
            // hides and the withdraw view becomes grey "已撤回" text.
            if (item.isRevocation != 0) {
                holder.setGone(R.id.tv_item_deviceinviterecorde_status, true)
                holder.setText(R.id.tv_item_deviceinviterecorde_withdraw, "已撤回")
                holder.setTextColor(R.id.tv_item_deviceinviterecorde_withdraw, context.resources.getColor(R.color.col_777777))
            } else {
                holder.setGone(R.id.tv_item_deviceinviterecorde_status, false)
                holder.setText(R.id.tv_item_deviceinviterecorde_status, "待处理")
                holder.setTextColor(R.id.tv_item_deviceinviterecorde_status, context.resources.getColor(R.color.col_text3))
                holder.setText(R.id.tv_item_deviceinviterecorde_withdraw, "撤回")
                holder.setTextColor(R.id.tv_item_deviceinviterecorde_withdraw, context.resources.getColor(R.color.col_app_btn))
            }
        } else {
            // Statuses 1, 2 and 3 hide withdraw and show a coloured final-state label. For
            // example, status 2 shows "已拒绝" in red.
            holder.setGone(R.id.tv_item_deviceinviterecorde_withdraw, true)
            holder.setGone(R.id.tv_item_deviceinviterecorde_status, false)
            when (item.status) {
                1 -> {
                    holder.setText(R.id.tv_item_deviceinviterecorde_status, "已同意")
                    holder.setTextColor(R.id.tv_item_deviceinviterecorde_status, context.resources.getColor(R.color.col_08D860))
                }
                2 -> {
                    holder.setText(R.id.tv_item_deviceinviterecorde_status, "已拒绝")
                    holder.setTextColor(R.id.tv_item_deviceinviterecorde_status, context.resources.getColor(R.color.col_red))
                }
                3 -> {
                    holder.setText(R.id.tv_item_deviceinviterecorde_status, "已失效")
                    holder.setTextColor(R.id.tv_item_deviceinviterecorde_status, context.resources.getColor(R.color.col_FFA200))
                }
                else -> {
                    // For any status outside 0 to 3, the withdraw view is made visible again after
                    // being hidden above. Neither its text nor the status label's text is set in
                    // this branch.
                    holder.setGone(R.id.tv_item_deviceinviterecorde_withdraw, false)
                }
            }
        }
    }
}
