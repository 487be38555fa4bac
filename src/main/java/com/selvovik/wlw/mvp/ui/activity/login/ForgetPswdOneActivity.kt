/*
 * First step of password recovery. It takes a phone number and asks SmsCodePresenter to send a
 * code, then moves on to the code-entry step once onSmsCodeSent fires. Only the text watcher
 * enables the next button. The page finishes after routing, so going back does not return to it.
 */
package com.selvovik.wlw.mvp.ui.activity.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.mvp.view.PhoneLoginView
import com.selvovik.wlw.presenter.SmsCodePresenter
import kotlinx.android.synthetic.main.activity_forget_pswd_one.*

class ForgetPswdOneActivity : BaseActivity(), View.OnClickListener, PhoneLoginView {

    lateinit var smsPresenter: SmsCodePresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_forget_pswd_one
    }

    override fun initView() {
        smsPresenter = SmsCodePresenter(this@ForgetPswdOneActivity)

        tv_title_middle.text = "忘记密码"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        tv_forgetpswdone_next.isEnabled = false
        iv_title_left.setOnClickListener(this)
        tv_forgetpswdone_next.setOnClickListener(this)
    }

    override fun initListener() {
        et_forgetpswdone_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Exactly 11 characters enable the button, while 10 or 12 disable it. Length is
                // counted before trimming, so spaces count.
                if (s != null && s.toString().length == 11) {
                    tv_forgetpswdone_next.isEnabled = true
                    tv_forgetpswdone_next.setBackgroundResource(R.drawable.cir_appbtn_23)
                } else {
                    tv_forgetpswdone_next.isEnabled = false
                    tv_forgetpswdone_next.setBackgroundResource(R.drawable.cir_appbtn40_23)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.tv_forgetpswdone_next -> {
                val phone = et_forgetpswdone_phone.text.toString().trim()
                // A second guard on the trimmed value, since the watcher counts untrimmed
                // characters.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, "请输入手机号")
                    return
                }
                smsPresenter.sendSmsCode(phone)
            }
        }
    }

    //验证码已发送，去输入验证码
    override fun onSmsCodeSent(phone: String) {
        // Uses the phone the presenter reports, not a fresh read of the field.
        RouteUtils.toForgetPswdTwoPage(mActivity, phone)
        finish()
    }

}
