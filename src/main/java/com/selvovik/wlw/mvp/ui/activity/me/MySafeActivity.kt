/*
 * Shows the security settings menu. Each row opens the phone change, password change or logout
 * page. The terminal row has no action, and the title is left blank. The masked phone number is
 * refreshed from the user cache in onResume, so it is re-read every time the screen returns to the
 * foreground.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.view.View

import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToolUtils
import kotlinx.android.synthetic.main.activity_my_safe.*

class MySafeActivity : BaseActivity(), View.OnClickListener {


    override fun initView() {
        tv_title_middle.text = ""
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)

        ll_mysafe_phone.setOnClickListener(this)
        ll_mysafe_pswd.setOnClickListener(this)
        ll_mysafe_terminal.setOnClickListener(this)
        ll_mysafe_logout.setOnClickListener(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_safe
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.ll_mysafe_phone -> RouteUtils.toModifyPhonePage(getMActivity()) //手机号
            R.id.ll_mysafe_pswd -> RouteUtils.toModifyPswdPage(getMActivity()) // 密码
            // Tapping the terminal row does nothing.
            R.id.ll_mysafe_terminal -> {}
            R.id.ll_mysafe_logout -> RouteUtils.toLogoutContentPage(getMActivity())
        }
    }

    // Re-reading the cache here instead of in initView means a phone number cached while another
    // page was on top shows up on return.
    override fun onResume() {
        super.onResume()
        var userInfo = DataCacheUtils.getUserInfo()
        // When no user info is cached, the previous text is left unchanged.
        if (userInfo != null) {
            tv_mysafe_phone.text = ToolUtils.setPhoneAddMiddleHide(userInfo.phone)
        }
    }
}
