/*
 * Changes the cached user's login password using an SMS code sent to that user's phone. initView
 * builds both presenters and reads the phone number. Tapping the code button asks the SMS
 * presenter to send a code, and its onSmsCodeSent callback starts the countdown. Tapping confirm
 * validates the inputs and passes the phone, code and password to the password presenter, whose
 * onPasswordModified callback shows the success dialog. The timer is cancelled in onDestroy.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.app.widget.dialog.MyTextDialog
import com.selvovik.wlw.mvp.view.PhoneLoginView
import com.selvovik.wlw.mvp.view.RetryView
import com.selvovik.wlw.presenter.PasswordPresenter
import com.selvovik.wlw.presenter.SmsCodePresenter
import kotlinx.android.synthetic.main.activity_modify_pswd.*

class ModifyPswdActivity : BaseActivity(), View.OnClickListener, PhoneLoginView, RetryView {

    // Both presenters are assigned in initView, so any click handler or callback that runs earlier
    // would throw on these lateinit fields.
    lateinit var mPresenter: PasswordPresenter
    lateinit var smsPresenter: SmsCodePresenter


    // Set once in initView from the cached user info, and used for both the SMS request and the
    // password change.
    var phone = ""

    override fun showLoading() {
        showProgress()
    }

    override fun hideLoading() {
        dissProgress()
    }

    override fun getBaseActivity(): BaseActivity? {
        return this
    }

    override fun initView() {
        mPresenter = PasswordPresenter(this)

        smsPresenter = SmsCodePresenter(this)

        tv_title_middle.text = "登录密码"

        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        tv_modifypswd_getcode.setOnClickListener(this)
        tv_modifypswd_ok.setOnClickListener(this)

        phone = DataCacheUtils.getUserInfo().phone.toString()
        tv_modifypswd_phone.text = ToolUtils.setPhoneAddMiddleHide(phone)

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_modify_pswd
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.iv_title_left -> finish()

            R.id.tv_modifypswd_getcode -> { //获取验证码
                smsPresenter.sendSmsCode(phone)
            }

            R.id.tv_modifypswd_ok -> {//确定

                // Trimming makes whitespace-only input count as empty, so it is caught by the
                // isEmpty checks below.
                val code = et_modifypswd_inputcode.text.toString().trim()
                val pswd = et_modifypswd_inputpswd.text.toString().trim()

                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "请输入验证码")
                    return
                }

                if (TextUtils.isEmpty(pswd)) {
                    ToastUtils.showToast(this, "请输入密码")
                    return
                }

                // Checks the trimmed length against inclusive bounds: 7 characters is rejected,
                // while both 8 and 20 are accepted.
                if (pswd.length < 8 || pswd.length > 20) {
                    ToastUtils.showToast(this, "请设置8-20位密码")
                    return
                }

                // Only reached after all three checks pass, so the presenter never receives an
                // empty code or an out-of-range password.
                mPresenter.modifyPassword(phone, code, pswd)

            }

        }
    }

    //倒计时
    var countDownTimer: CountDownTimer = object : CountDownTimer(Constant.smsTime, 1000) {
        // Restores the plain label and colour and re-enables the button, so another code can be
        // requested.
        override fun onFinish() {
            tv_modifypswd_getcode.text = "重新获取"
            tv_modifypswd_getcode.setTextColor(resources.getColor(R.color.col_app_btn))
            tv_modifypswd_getcode.isEnabled = true
        }

        // Disables the button on every tick, so it cannot be tapped while the countdown runs.
        override fun onTick(millisUntilFinished: Long) {
            tv_modifypswd_getcode.isEnabled = false
            // Integer division drops the fraction, and +1 rounds the seconds up: 59,500 ms gives
            // 59 + 1 = 60s, and 400 ms gives 1s rather than 0s.
            val sub = "重新获取  ${(millisUntilFinished / 1000 + 1)}s"
            val spannable = SpannableString(sub)
            // Characters 0–3 get one colour, and characters from index 4 to the end, including the
            // seconds, get the button colour.
            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.col_text3)),
                0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.col_app_btn)),
                4, sub.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv_modifypswd_getcode.text = spannable
        }
    }

    override fun onSmsCodeSent(phone: String) {
        // The countdown starts only when the presenter reports that the code was sent, not when
        // the button is tapped.
        countDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks from writing to the views of a destroyed activity.
        countDownTimer.cancel()
    }

    override fun onPasswordModified() {
        //提示弹窗
        val dialog = MyTextDialog(getMActivity(), R.style.MyDialog)
        dialog.show()
        // Back press and outside taps cannot close the dialog, so it leaves only through its
        // buttons.
        dialog.setCancelable(false)
        dialog.setDialogData(0, "温馨提示", "修改成功", "我知道了", "", "")
        dialog.setOnDialogClickListener(object : MyTextDialog.MyDialogClickListener {
            // Only the OK path closes the screen; the other two callbacks just dismiss the dialog.
            override fun onOkClick() {
                dialog.dismiss()
                finish()
            }

            override fun onConfirmClick() {
                dialog.dismiss()
            }

            override fun onCancelClick() {
                dialog.dismiss()
            }

        })
    }
}
