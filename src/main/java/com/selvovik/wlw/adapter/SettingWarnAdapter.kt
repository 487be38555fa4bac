/*
 * Lists devices with their warning-notice switch: the image, a display name (the remark if set,
 * otherwise the project name), the model number, and an open or shut icon taken from
 * warningNotice. The switch icon is a child click target. setOnSwitchListener stores an
 * OnSwitchListener, which no code in this class invokes.
 */
package com.selvovik.wlw.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.app.utils.GlideUtils
import com.selvovik.wlw.bean.SettingWarnBean

class SettingWarnAdapter : BaseQuickAdapter<SettingWarnBean, BaseViewHolder>(R.layout.item_setting_warn) {
    private var listener: OnSwitchListener? = null

    init {
        addChildClickViewIds(R.id.iv_item_settingwarn_switch)
    }

    override fun convert(holder: BaseViewHolder, item: SettingWarnBean) {
        // The image is loaded only when imageVo exists; no placeholder is set otherwise.
        if (item.imageVo != null) {
            GlideUtils.createGlideEngine().loadImageNomal(item.imageVo!!.url, holder.getView<ImageView>(R.id.iv_item_settingwarn_pic))
        }
        if (!TextUtils.isEmpty(item.remark)) {
            holder.setText(R.id.tv_item_settingwarn_name, item.remark)
        } else {
            holder.setText(R.id.tv_item_settingwarn_name, item.projectName)
        }
        holder.setText(R.id.tv_item_settingwarn_label, item.modelNumber)
        // Only 1 counts as on. Zero or any other value shows the shut icon.
        if (item.warningNotice == 1) {
            holder.setImageResource(R.id.iv_item_settingwarn_switch, R.mipmap.alarmsettings_open)
        } else {
            holder.setImageResource(R.id.iv_item_settingwarn_switch, R.mipmap.alarmsettings_shut)
        }
    }

    fun setOnSwitchListener(listener: OnSwitchListener) {
        this.listener = listener
    }

    /**
     * The callback receives the row position, its item and the requested checked state.
     */
    interface OnSwitchListener {
        fun onSwitch(position: Int, item: SettingWarnBean, checked: Boolean)
    }
}
