/*
 * Shows the account deletion notice with an agreement toggle. The continue button opens the reason
 * page only while the toggle is on. isAgree is the only state, and the icon is redrawn each time
 * it flips.
 */
package com.selvovik.wlw.mvp.ui.activity.me.logout

import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_logout_content.*

///
///@Description:用户注销须知，同意后选择注销原因
///
class LogoutContentActivity : BaseActivity(), View.OnClickListener {

    // Starts off each time the page opens, so the user must agree again after leaving.
    var isAgree = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_logout_content
    }

    override fun initView() {
        tv_title_middle.text = "注销账号"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        ll_logoutcontent_agree.setOnClickListener(this)
        tv_logoutcontent_ok.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.ll_logoutcontent_agree -> {
                isAgree = !isAgree
                // The icon is switched on every tap so that it always matches isAgree.
                iv_logoutcontent_agree.setImageResource(if (isAgree) R.mipmap.ic_yuan_dui_blue else R.mipmap.ic_yuan_gray_dark)
            }
            R.id.tv_logoutcontent_ok -> {
                if (!isAgree) {
                    ToastUtils.showToast(this, "请先阅读并同意《用户注销须知》")
                    return
                }
                RouteUtils.toLogoutReasonPage(this)
            }
        }
    }
}
