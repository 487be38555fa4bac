/*
 * Verifies the cached phone number by SMS and then sends the deletion request. Tapping the code
 * button calls sendSmsCode, and onSmsCodeSent then starts the countdown that disables the button.
 * Tapping OK sends the typed code together with the remarks from the previous page. On success,
 * onLogoutApplied opens the audit page and closes every activity tracked by AppManager. onDestroy
 * stops the timer.
 */
package com.selvovik.wlw.mvp.ui.activity.me.logout

import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.AppManager
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.mvp.view.PhoneLoginView
import com.selvovik.wlw.mvp.view.ReloadView
import com.selvovik.wlw.presenter.LogoutApplyPresenter
import com.selvovik.wlw.presenter.SmsCodePresenter
import kotlinx.android.synthetic.main.activity_logout_sms.*

///
///@Description:注销账号-短信验证后提交注销申请
///
class LogoutSmsActivity : BaseActivity(), View.OnClickListener, PhoneLoginView, ReloadView {

    lateinit var mPresenter: LogoutApplyPresenter
    lateinit var smsPresenter: SmsCodePresenter

    var phone = ""
    var remarks = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_logout_sms
    }

    override fun initView() {
        mPresenter = LogoutApplyPresenter(this)
        smsPresenter = SmsCodePresenter(this)
        // The remarks come from the previous page; a missing extra becomes an empty string.
        remarks = intent.getStringExtra("remarks") ?: ""

        tv_title_middle.text = "注销账号"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        tv_logoutsms_getcode.setOnClickListener(this)
        tv_logoutsms_ok.setOnClickListener(this)

        // The full number is used for the SMS request, while the screen shows the masked form.
        phone = DataCacheUtils.getUserInfo().phone.toString()
        tv_logoutsms_phone.text = ToolUtils.setPhoneAddMiddleHide(phone)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            // The button stays enabled until the first onTick, which only happens once
            // onSmsCodeSent confirms the send.
            R.id.tv_logoutsms_getcode -> smsPresenter.sendSmsCode(phone) //获取验证码
            R.id.tv_logoutsms_ok -> {
                val code = et_logoutsms_code.text.toString().trim()
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "请输入验证码")
                    return
                }
                mPresenter.applyLogout(code, remarks)
            }
        }
    }

    //倒计时
    var countDownTimer: CountDownTimer = object : CountDownTimer(Constant.smsTime, 1000) {
        override fun onFinish() {
            tv_logoutsms_getcode.text = "重新获取"
            tv_logoutsms_getcode.setTextColor(resources.getColor(R.color.col_app_btn))
            tv_logoutsms_getcode.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            tv_logoutsms_getcode.isEnabled = false
            // The added 1 rounds the remaining time up. For example, 59,400 ms gives 59 + 1 = 60,
            // which shows "60s", and 400 ms shows "1s" rather than "0s".
            val sub = "重新获取  ${(millisUntilFinished / 1000 + 1)}s"
            val spannable = SpannableString(sub)
            // The first 4 characters, the "重新获取" label, are drawn gray; everything after them,
            // including the spaces and the seconds, uses the button color.
            spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.col_text3)), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.col_app_btn)), 4, sub.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tv_logoutsms_getcode.text = spannable
        }
    }

    override fun onSmsCodeSent(phone: String) {
        countDownTimer.start()
    }

    //申请已提交：账号待审核，关闭其余页面进入注销审核页（登录时同样进入该页）
    override fun onLogoutApplied() {
        ToastUtils.showToast(this, "注销申请已提交")
        RouteUtils.toLogoutAuditPage(this)
        // The loop runs after the audit page has been started, so it closes the pages the user
        // came through, this one among them.
        for (act in AppManager.getAppManager().activityList) {
            act.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that no tick touches the views after the page is gone.
        countDownTimer.cancel()
    }
}
