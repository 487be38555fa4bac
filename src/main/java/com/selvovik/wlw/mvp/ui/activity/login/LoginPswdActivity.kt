/*
 * Runs a phone-and-password login screen. initView reads an optional prefilled phone from the
 * intent and creates both presenters, while initListener attaches watchers that update two
 * validity flags and call checkInputFormat, which enables the confirm button only when both flags
 * hold. Confirming sends the trimmed inputs to LoginPresenter2.login, whose onSuccess callback
 * asks UserInfoPresenter2 for the user. onUserInfoLoaded then picks between the write-off audit
 * page and the main page. The other links either close this screen or route to one-key login or
 * password recovery.
 */
package com.selvovik.wlw.mvp.ui.activity.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selvovik.wlw.R
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.widget.MClearEditText
import com.selvovik.wlw.bean.UserBean
import com.selvovik.wlw.presenter.LoginPresenter2
import com.selvovik.wlw.presenter.UserInfoPresenter2
import com.selvovik.wlw.mvp.view.LoginView
import com.selvovik.wlw.mvp.view.UserInfoView
import org.simple.eventbus.EventBus

/**
 * Description: login for password
 */
class LoginPswdActivity : BaseActivity(), View.OnClickListener,
    LoginView, UserInfoView {

    /**
     * Both presenters are assigned in initView, and reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: LoginPresenter2
    lateinit var mInfoPresenter: UserInfoPresenter2
    /**
     * These flags record whether each field meets its minimum length, and checkInputFormat reads
     * both together.
     */
    var isPhoneEnable = false
    var isPswdEnable = false
    var inputPhone: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_login_pswd
    }

    override fun initView() {
        // A missing extra becomes an empty string, so the prefill check below only ever sees
        // empty, never null.
        inputPhone = intent.getStringExtra("inputPhone") ?: ""

        //presenter
        mPresenter = LoginPresenter2(this)
        mInfoPresenter = UserInfoPresenter2(this)

        //title before
        findViewById<ImageView>(R.id.iv_title_left).setOnClickListener(this)

        //one key login
        findViewById<TextView>(R.id.tv_loginpsw_onekey).setOnClickListener(this)

        //dynamic login
        findViewById<TextView>(R.id.tv_loginpsw_sms).setOnClickListener(this)

        //login
        findViewById<TextView>(R.id.tv_loginpswd_ok).isEnabled = false
        //find password
        findViewById<TextView>(R.id.tv_loginpswd_forget).setOnClickListener(this)

        //ok
        findViewById<TextView>(R.id.tv_loginpswd_ok).setOnClickListener(this)

        //init
        if (MyApplication.getInstance().isOnekeyLoginEnable) {
            findViewById<TextView>(R.id.tv_loginpsw_onekey).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_loginpsw_onekey).visibility = View.GONE
        }
        if (!inputPhone.isNullOrEmpty()) {
            // The phone is marked valid here without the 11-character check the watcher applies.
            // The button still stays disabled until the password flag is also set.
            findViewById<MClearEditText>(R.id.et_loginpswd_phone).setText(inputPhone)
            isPhoneEnable = true
        }
    }

    override fun initListener() {
        //phone
        findViewById<MClearEditText>(R.id.et_loginpswd_phone).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Counts characters, not digits, and does not trim. For example, 10 characters
                    // keeps the flag false and 11 sets it true.
                    isPhoneEnable = s != null && s.toString().length >= 11
                    checkInputFormat()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            }
        )
        //pswd
        findViewById<MClearEditText>(R.id.et_loginpswd_pswd).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The password needs at least 8 raw characters, counting spaces, before the
                    // flag turns true.
                    isPswdEnable = s != null && s.toString().length >= 8
                    checkInputFormat()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            }
        )
    }

    /**
     * Keeps the button's enabled state and its background drawable in step, and runs after every
     * edit to either field.
     */
    private fun checkInputFormat() {
        if (isPhoneEnable && isPswdEnable) {
            findViewById<TextView>(R.id.tv_loginpswd_ok).isEnabled = true
            findViewById<TextView>(R.id.tv_loginpswd_ok)
                .setBackgroundResource(R.drawable.cir_appbtn_23)
        } else {
            findViewById<TextView>(R.id.tv_loginpswd_ok).isEnabled = false
            findViewById<TextView>(R.id.tv_loginpswd_ok)
                .setBackgroundResource(R.drawable.cir_appbtn40_23)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            // The SMS link only finishes this screen, returning to whatever screen opened it.
            R.id.iv_title_left,
            R.id.tv_loginpsw_sms -> {
                finish()
            }

            R.id.tv_loginpsw_onekey -> {
                RouteUtils.toLoginOneKeyPage(mActivity)
            }

            //password
            R.id.tv_loginpswd_forget -> {
                RouteUtils.toForgetPswdOnePage(mActivity)
            }

            R.id.tv_loginpswd_ok -> {
                //phone
                val phone = findViewById<MClearEditText>(R.id.et_loginpswd_phone)
                    .text.toString()
                    .trim()
                //pswd
                val pswd = findViewById<MClearEditText>(R.id.et_loginpswd_pswd)
                    .text.toString()
                    .trim()

                // The fields are trimmed here but not in the watchers, so input made only of
                // spaces can enable the button yet still be rejected here. The phone is checked
                // first, and only one toast appears per tap.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, "请输入账号")
                    return
                } else if (TextUtils.isEmpty(pswd)) {
                    ToastUtils.showToast(this, "请输入密码")
                    return
                }

                // The outcome comes back through onSuccess or showLoginError.
                mPresenter.login(phone, pswd)
            }
        }
    }


    /**
     * Loading callbacks from the presenters are forwarded to BaseActivity's progress display.
     */
    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun getBaseActivity(): BaseActivity? {
        return this
    }

    /**
     * A successful login only starts loading user info; navigation waits for onUserInfoLoaded.
     */
    override fun onSuccess() {
        mInfoPresenter.loadUserInfo()
    }

    /**
     * The error goes into the inline tip text rather than a toast.
     */
    override fun showLoginError(error: String?) {
        findViewById<TextView>(R.id.tv_loginpswd_tip).text = error
    }

    /**
     * A null user shows a failure toast and leaves the screen open. A write-off value of 1 opens
     * the audit page without finishing, so this screen stays on the back stack. Any other value
     * posts a "login_success" event, opens the main page and finishes.
     */
    override fun onUserInfoLoaded(userBean: UserBean?) {
        if (userBean != null) {
            if (userBean.isWriteOff() == 1) {
                RouteUtils.toLogoutAuditPage(mActivity)
                return
            } else {
                EventBus.getDefault().post(true, "login_success")
                ToastUtils.showToast(this, "登录成功")
                RouteUtils.toMainPage(this)
                finish()
            }
        } else {
            ToastUtils.showToast(this, "登录失败")
        }
    }

}
