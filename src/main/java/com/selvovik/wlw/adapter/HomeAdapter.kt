/*
 * Fills each square home-screen device card from a HomeBean: running time, type name, remark,
 * picture, role badge, warning marker with matching background, and online or offline icon. Every
 * optional element is explicitly shown or hidden on each bind, so recycled cards never keep an
 * earlier item's state.
 */
package com.selvovik.wlw.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.app.utils.GlideUtils
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.bean.HomeBean

/**首页设备列表
 */
class HomeAdapter : BaseQuickAdapter<HomeBean, BaseViewHolder>(R.layout.item_home), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: HomeBean) {

        val  rlInfo = helper.getView<RelativeLayout>(R.id.rl_item_home_content)
        val lp = rlInfo.layoutParams
        // Width is half of screen width minus 32dp, and height equals width: on a 1080px screen at
        // density 3, (1080 - 96) / 2 gives 492px squares.
        lp.width = (ToolUtils.getScreenWidth(context) - ToolUtils.dip2px(context, 32f)) / 2
        lp.height = lp.width
        rlInfo.setLayoutParams(lp)

        helper.setText(R.id.tv_item_home_time,item.runningTime)
        // An empty or null running time hides the time label.
        helper.setGone(R.id.tv_item_home_time,TextUtils.isEmpty(item.runningTime))
        helper.setText(R.id.tv_item_home_title, item.projectTypeName)
        helper.setText(R.id.tv_item_home_desc, item.remark)
        val iv = helper.getView<ImageView>(R.id.iv_item_home_pic)
        val url: String? = item.imageVo?.url
        // A null image object passes a null url to the loader.
        GlideUtils.createGlideEngine().loadImageNomal(url, iv)

        // userStatus 1 and 2 each pick a role badge; any other value hides it.
        if(item.userStatus == 1 ){ //车主
            helper.setGone(R.id.iv_item_home_userstatus,false)
            helper.setImageResource(R.id.iv_item_home_userstatus, R.mipmap.home_identity_master)
        }else
        if(item.userStatus == 2 ){ //管理员
            helper.setGone(R.id.iv_item_home_userstatus,false)
            helper.setImageResource(R.id.iv_item_home_userstatus, R.mipmap.home_identity_administrators)
        }else{
            helper.setGone(R.id.iv_item_home_userstatus,true)
        }

        // Only isWarning 1 shows the warning icon; any other value hides it and uses the white
        // background.
        if(item.isWarning==1){
            helper.setGone(R.id.iv_item_home_warn,false) //告警显示
            helper.setBackgroundResource(R.id.rl_item_home_content, R.mipmap.product_problem_complete)
        }else{
            helper.setGone(R.id.iv_item_home_warn,true) //告警隐藏
            helper.setBackgroundResource(R.id.rl_item_home_content, R.mipmap.product_problem_white)
        }

        // projectStatus 0 and 1 choose the offline or online icon; any other value hides the
        // status icon.
        if(item.projectStatus==0){ //离线
            helper.setImageResource(R.id.iv_item_home_online, R.mipmap.home_offline_icon)
            helper.setGone(R.id.iv_item_home_online,false)
        }else
        if(item.projectStatus==1){ //在线
            helper.setImageResource(R.id.iv_item_home_online, R.mipmap.home_online_icon)
            helper.setGone(R.id.iv_item_home_online,false)
        }else{
          helper.setGone(R.id.iv_item_home_online,true)

        }

    }
}
