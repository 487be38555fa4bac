/*
 * Logs in with an SMS code sent to the phone from the intent, then fetches the user profile before
 * entering the app. A code is requested as soon as data loads, and onSmsCodeSent starts the
 * countdown that blocks re-sending. Login runs in two stages. First, LoginPresenter returns a
 * token through saveToken, which stores it and asks UserInfoPresenter2 for the user. Then
 * onUserInfoLoaded chooses the next page. The password-login and one-key links appear only when
 * the intent or the application allows them, and any login_success post closes this page.
 */
package com.selvovik.wlw.mvp.ui.activity.login

import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.app.utils.UserInfoManager
import com.selvovik.wlw.bean.TokenBean
import com.selvovik.wlw.bean.UserBean
import com.selvovik.wlw.mvp.view.PhoneLoginView
import com.selvovik.wlw.mvp.view.TokenView
import com.selvovik.wlw.mvp.view.UserInfoView
import com.selvovik.wlw.presenter.LoginPresenter
import com.selvovik.wlw.presenter.SmsCodePresenter
import com.selvovik.wlw.presenter.UserInfoPresenter2
import kotlinx.android.synthetic.main.activity_login_sms.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class LoginSmsActivity : BaseActivity(), View.OnClickListener, PhoneLoginView, TokenView, UserInfoView {

    lateinit var smsPresenter: SmsCodePresenter
    lateinit var mPresenter: LoginPresenter
    lateinit var mInfoPresenter: UserInfoPresenter2

    /**
     * Read once in initView; every code send and the login request use it.
     */
    var inputPhone: String = ""

    /**
     * Built together with the activity, but its callbacks touch views only after start(), which
     * happens in onSmsCodeSent.
     */
    var countDownTimer: CountDownTimer = object : CountDownTimer(Constant.smsTime, 1000) {
        override fun onFinish() {
            tv_loginsms_codeget.text = "重新获取"
            tv_loginsms_codeget.setTextColor(resources.getColor(R.color.col_478CFF))
            tv_loginsms_codeget.isEnabled = true
        }

        // The button is disabled on every tick, so it cannot be tapped mid-countdown.
        override fun onTick(millisUntilFinished: Long) {
            tv_loginsms_codeget.isEnabled = false
            // Integer division rounds down, so the +1 keeps the count from reaching 0: at 59,400
            // ms left it reads 60s, and at 400 ms it reads 1s.
            val str = "重新获取  " + (millisUntilFinished / 1000 + 1) + "s"
            val ssp = SpannableString(str)
            // The first four characters, the label, get the muted colour. From index 4 to the end,
            // the spaces and seconds get the button colour.
            ssp.setSpan(ForegroundColorSpan(resources.getColor(R.color.col_text3)), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ssp.setSpan(ForegroundColorSpan(resources.getColor(R.color.col_app_btn)), 4, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tv_loginsms_codeget.text = ssp
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_login_sms

    override fun initView() {
        inputPhone = intent.getStringExtra("inputPhone").toString()

        smsPresenter = SmsCodePresenter(this@LoginSmsActivity)
        mPresenter = LoginPresenter(this@LoginSmsActivity)
        mInfoPresenter = UserInfoPresenter2(this@LoginSmsActivity)

        tv_title_middle.text = "验证码登录"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        tv_loginsms_phonetip.text = "我们已发送一条短信验证码至" + ToolUtils.setPhoneAddMiddleHide(inputPhone)

        //已注册的手机号才可以密码登录
        tv_loginsms_pswd.visibility = if (intent.getBooleanExtra("isRegister", false)) View.VISIBLE else View.GONE
        tv_loginsms_onekey.visibility = if (MyApplication.getInstance().isOnekeyLoginEnable) View.VISIBLE else View.GONE

        tv_loginsms_ok.isEnabled = false
        iv_title_left.setOnClickListener(this)
        tv_loginsms_codeget.setOnClickListener(this)
        tv_loginsms_ok.setOnClickListener(this)
        tv_loginsms_pswd.setOnClickListener(this)
        tv_loginsms_onekey.setOnClickListener(this)
    }

    override fun initData() {
        //进入页面即发送验证码
        smsPresenter.sendSmsCode(inputPhone)
    }

    override fun initListener() {
        et_loginsms_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Four or more characters enable login, and no upper limit is checked here.
                if (s != null && s.toString().length >= 4) {
                    tv_loginsms_ok.isEnabled = true
                    tv_loginsms_ok.setBackgroundResource(R.drawable.cir_appbtn_23)
                } else {
                    tv_loginsms_ok.isEnabled = false
                    tv_loginsms_ok.setBackgroundResource(R.drawable.cir_appbtn40_23)
                }
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_title_left -> finish()
            // This view is tappable again only after the countdown's onFinish, and the timer
            // restarts only when the presenter confirms the send.
            R.id.tv_loginsms_codeget -> smsPresenter.sendSmsCode(inputPhone)
            R.id.tv_loginsms_ok -> {
                val code = et_loginsms_code.text.toString().trim()
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this@LoginSmsActivity, "请输入验证码")
                    return
                }
                mPresenter.login(inputPhone, code)
            }
            R.id.tv_loginsms_pswd -> RouteUtils.toLoginPswdPage(mActivity, inputPhone)
            R.id.tv_loginsms_onekey -> RouteUtils.toLoginOneKeyPage(mActivity)
        }
    }

    //其他方式登录成功后关闭本页
    @Subscriber(tag = "login_success")
    private fun updateDataWithTag(isUpdate: Boolean) {
        // The event value is ignored: any login_success post closes the page.
        finish()
    }

    override fun onSmsCodeSent(phone: String) {
        countDownTimer.start()
    }

    override fun saveToken(token: TokenBean?) {
        // A null token bean stores a null token, and the user-info request still follows.
        UserInfoManager.getInstance().setToken(token?.iotToken)
        mInfoPresenter.loadUserInfo()
    }

    override fun showMessage(message: String?) {
        // Presenter messages appear in the tip text rather than as a toast.
        tv_loginsms_tip.text = message
    }

    override fun onUserInfoLoaded(user: UserBean?) {
        if (user != null) {
            // A value of 1 sends the user to the logout-audit page and keeps this page open, with
            // no login_success posted.
            if (user.isWriteOff() == 1) {
                RouteUtils.toLogoutAuditPage(mActivity)
            } else {
                // Announces the login to login_success subscribers, including this page's own,
                // before opening the main page.
                EventBus.getDefault().post(true, "login_success")
                ToastUtils.showToast(this, "登录成功")
                RouteUtils.toMainPage(this)
                finish()
            }
        } else {
            ToastUtils.showToast(this, "登录失败")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks that would otherwise keep updating views after the page is gone.
        countDownTimer.cancel()
    }
}
