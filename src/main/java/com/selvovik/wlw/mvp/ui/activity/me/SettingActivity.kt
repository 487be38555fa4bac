/*
 * Runs the settings screen: taps on the title bar and on the setting rows either close the screen,
 * open another page, show the logout dialog, or ask before clearing the cache. The cache label
 * holds the size computed in initView. That label text also serves as the cache state, because
 * onClick compares it with the setting_cache_none string to choose between a toast and the clear
 * dialog.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.text.TextUtils
import android.view.View

import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.CacheDataUtils
import com.selvovik.wlw.app.utils.ClickUtils
import com.selvovik.wlw.app.utils.DialogUtils
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.widget.dialog.MyTextDialog
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity: BaseActivity(),View.OnClickListener{

    override fun initView() {
        tv_title_middle.text = ""
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        tv_setting_news.setOnClickListener(this)
        tv_setting_bill.setOnClickListener(this)
        tv_setting_about.setOnClickListener(this)
        //cache
        ll_setting_cache.setOnClickListener(this)
        tv_setting_logot.setOnClickListener(this)
        // The size is computed once here and is not refreshed when the screen resumes, so the
        // label may lag behind the real cache until initView runs again.
        tv_setting_cache.text = CacheDataUtils.getTotalCacheSizeString(this)
    }

    /**
     * 显示清除缓存的弹出框
     */
    private fun showCacheDialog() {
        val dialog = MyTextDialog(this@SettingActivity, R.style.MyDialog)
        dialog.show()
        dialog.setDialogData(0, "", "确定要清理缓存吗", "", "取消", "确定")
        dialog.setOnDialogClickListener(object : MyTextDialog.MyDialogClickListener {
            override fun onOkClick() {

            }

            override fun onCancelClick() {
                dialog.dismiss()
            }

            override fun onConfirmClick() {
                dialog.dismiss()
                CacheDataUtils.clearAllCache(this@SettingActivity.getMActivity())
                // Putting the setting_cache_none text in the label makes the next tap on the cache
                // row show the no-cache toast instead of this dialog.
                tv_setting_cache.text = resources.getString(R.string.setting_cache_none)
            }
        })
    }

    override fun onClick(v: View?) {
        // When ClickUtils.isFastClick reports a fast click, the tap is dropped for every branch
        // below, including back.
        if (ClickUtils.isFastClick()) return
        when(v?.id){
            R.id.iv_title_left -> {
                finish()
            }
            R.id.tv_setting_news -> {
                RouteUtils.toSettingNewsPage(getMActivity())
            }
            R.id.tv_setting_logot -> {
                DialogUtils.showLogotUserDailog(this)
            }
            R.id.tv_setting_about -> {
                RouteUtils.toAboutUsPage(getMActivity())
            }
            R.id.ll_setting_cache -> {
                // The trim removes leading and trailing characters up to and including space,
                // control characters among them, so stray padding in the label text cannot stop
                // the match with the none string.
                if (TextUtils.equals(resources.getString(R.string.setting_cache_none),tv_setting_cache.text.toString().trim { it <= ' ' })){
                    ToastUtils.showToast(this,"当前没有缓存")
                    return
                }
                showCacheDialog()
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_setting

}
