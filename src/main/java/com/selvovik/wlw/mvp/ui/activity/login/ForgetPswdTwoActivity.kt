/*
 * Second step of password recovery: the user enters an SMS code for the phone number passed as the
 * "inputPhone" extra. initView shows the number through ToolUtils.setPhoneAddMiddleHide, builds
 * both presenters and starts the resend countdown at once. The resend button asks SmsCodePresenter
 * for a new code, and onSmsCodeSent restarts the countdown. The confirm button sends the code to
 * SmsCodeCheckPresenter. On success, onSmsCodeChecked opens step three with the phone and auth
 * code and closes this screen. Errors from the presenters go to the tip text view.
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
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.presenter.SmsCodeCheckPresenter
import com.selvovik.wlw.presenter.SmsCodePresenter
import com.selvovik.wlw.mvp.view.PhoneLoginView
import com.selvovik.wlw.mvp.view.ScanResultView
import kotlinx.android.synthetic.main.activity_forget_pswd_two.*

class ForgetPswdTwoActivity : BaseActivity(), View.OnClickListener, PhoneLoginView, ScanResultView {

    lateinit var smsPresenter: SmsCodePresenter
    lateinit var mPresenter: SmsCodeCheckPresenter

    var inputPhone: String = ""

    // Runs for Constant.smsTime milliseconds and ticks once a second. It is built when the
    // activity is constructed but only touches views in its callbacks, which run after start().
    var countDownTimer: CountDownTimer = object : CountDownTimer(Constant.smsTime, 1000) {
        override fun onFinish() {
            // Once the countdown ends, the resend button turns clickable again, with a plain label
            // and the link colour.
            tv_forgetpswdtwo_codeget.text = "重新获取"
            tv_forgetpswdtwo_codeget.setTextColor(resources.getColor(R.color.col_478CFF))
            tv_forgetpswdtwo_codeget.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            tv_forgetpswdtwo_codeget.isEnabled = false
            // Adds 1 because integer division rounds down. For example, 59400 ms left gives 59 + 1
            // = 60, so the label reads "重新获取  60s".
            val str: String = "重新获取  " + (millisUntilFinished / 1000 + 1).toString() + "s"
            val ssp: SpannableString = SpannableString(str)
            // Colours the first 4 characters (the fixed label) in one colour, and from index 4 to
            // the end (two spaces and the seconds) in another.
            ssp.setSpan(ForegroundColorSpan(resources.getColor(R.color.col_text3)), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ssp.setSpan(ForegroundColorSpan(resources.getColor(R.color.col_app_btn)), 4, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tv_forgetpswdtwo_codeget.text = ssp
        }
    }

    override fun onSmsCodeSent(phone: String) {
        countDownTimer.start()
    }

    override fun onSmsCodeChecked(phone: String, authCode: String) {
        // Finishes after routing so that going back from step three skips this screen.
        RouteUtils.toForgetPswdThreePage(mActivity, phone, authCode)
        finish()
    }

    override fun showMessage(error: String) {
        tv_forgetpswdtwo_tip.text = error
    }

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun initListener() {
        et_forgetpswdtwo_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Enables confirm from 4 characters on, so "123" keeps it disabled and "1234"
                // enables it. Confirm still trims the input, so four spaces pass here but are
                // rejected as empty on click.
                if (s != null && s.toString().length >= 4) {
                    tv_forgetpswdtwo_ok.isEnabled = true
                    tv_forgetpswdtwo_ok.setBackgroundResource(R.drawable.cir_appbtn_23)
                } else {
                    tv_forgetpswdtwo_ok.isEnabled = false
                    tv_forgetpswdtwo_ok.setBackgroundResource(R.drawable.cir_appbtn40_23)
                }
            }
        })
    }

    override fun initView() {

        inputPhone = intent.getStringExtra("inputPhone").toString()

        smsPresenter = SmsCodePresenter(this@ForgetPswdTwoActivity)
        mPresenter = SmsCodeCheckPresenter(this@ForgetPswdTwoActivity)

        var phone: String = ToolUtils.setPhoneAddMiddleHide(inputPhone)

        tv_forgetpswdtwo_phonetip.text = "我们已发送一条短信验证码至" + phone

        iv_title_left.setOnClickListener(this)
        tv_forgetpswdtwo_codeget.setOnClickListener(this)
        tv_forgetpswdtwo_ok.setOnClickListener(this)

        // Starts without a resend request, so the button stays disabled for the first countdown.
        countDownTimer.start()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_title_left -> {
                finish()
            }
            R.id.tv_forgetpswdtwo_ok -> {
                var code = et_forgetpswdtwo_code.text.toString().trim()
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this@ForgetPswdTwoActivity, "请输入验证码")
                    return
                }
                // The phone checked is the unmasked inputPhone, not the text shown on screen.
                mPresenter.checkSmsCode(inputPhone, code, 0)
            }
            R.id.tv_forgetpswdtwo_codeget -> {
                smsPresenter.sendSmsCode(inputPhone)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from updating the views of a destroyed activity.
        countDownTimer.cancel()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_forget_pswd_two
    }

    override fun getBaseActivity(): BaseActivity? {
        return this@ForgetPswdTwoActivity
    }
}
