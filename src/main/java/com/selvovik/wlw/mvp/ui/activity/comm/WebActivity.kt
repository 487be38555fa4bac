/*
 * Shows a web page in a WebView under a white-on-app-colour title bar, taking the title and
 * address from the webTitle and webUrl intent extras; the left title icon closes the screen.
 */
package com.selvovik.wlw.mvp.ui.activity.comm

import android.text.TextUtils
import android.view.View
import com.orhanobut.logger.Logger
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.HxUtils
import com.selvovik.wlw.app.utils.ToolUtils
import kotlinx.android.synthetic.main.activity_web.*

class WebActivity : BaseActivity(), View.OnClickListener{
    override fun getLayoutResId(): Int {
        return R.layout.activity_web
    }

     override fun initView() {
        val webTitle = intent.getStringExtra("webTitle")
        val webUrl = intent.getStringExtra("webUrl")
        tv_title_middle.text = webTitle
        tv_title_middle.setTextColor(resources.getColor(R.color.white))
        tb_title_all.setBackgroundColor(resources.getColor(R.color.col_app_bg))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setImageResource(R.mipmap.app_left_white)
        iv_title_left.setOnClickListener(this)

        ToolUtils.setWebSetting(web_url)
        // A missing or empty webUrl leaves the WebView blank.
        if (!TextUtils.isEmpty(webUrl)) {
            var tempUrl = webUrl
            // Because this is a substring test, any address without "http" anywhere is treated as
            // a path on the base URL. For example, "news/1" becomes HxUtils.getBaseUrl() +
            // "news/1".
            if (!tempUrl!!.contains("http")) tempUrl = HxUtils.getBaseUrl() + tempUrl
            Logger.e("链接地址=="+tempUrl)
            web_url.loadUrl(tempUrl)
        }
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> {//返回
                finish()
            }
        }
    }
}
