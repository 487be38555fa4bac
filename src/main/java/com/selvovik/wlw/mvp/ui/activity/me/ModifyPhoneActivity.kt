/*
 * Changes the account's phone number after SMS verification. initView creates two presenters and
 * shows the cached current phone through ToolUtils.setPhoneAddMiddleHide. The get-code button
 * checks the new number and asks SmsCodePresenter to send a code. When that presenter calls
 * onSmsCodeSent, countDownTimer starts and keeps the button disabled until onFinish. The confirm
 * button checks both fields and calls ModifyPhonePresenter.modifyPhone, and a success callback
 * shows a dialog whose OK button closes the screen.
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
import com.selvovik.wlw.presenter.ModifyPhonePresenter
import com.selvovik.wlw.presenter.SmsCodePresenter
import com.selvovik.wlw.mvp.view.EmptyDataView
import com.selvovik.wlw.mvp.view.PhoneLoginView
import kotlinx.android.synthetic.main.activity_modify_phone.*

class ModifyPhoneActivity : BaseActivity(), View.OnClickListener, EmptyDataView, PhoneLoginView {


    lateinit var mPresenter: ModifyPhonePresenter
    lateinit var smsPresenter: SmsCodePresenter

    override fun getBaseActivity(): BaseActivity {
        return this
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_modify_phone
    }

    override fun initData() {

    }

    // The countdown starts only once the presenter reports the code as sent, not when the button
    // is tapped, so a failed request leaves the button usable.
    override fun onSmsCodeSent(phone: String) {
        countDownTimer.start()
    }

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun onPhoneModified() {
        val dialog = MyTextDialog(mActivity, R.style.MyDialog)
        dialog.show()
        // Back presses and outside touches cannot close the dialog. Of its three callbacks, only
        // onOkClick also finishes the activity; cancel and confirm just dismiss it and leave the
        // screen open.
        dialog.setCancelable(false)
        dialog.setDialogData(0, "温馨提示", "修改成功", "我知道了", "", "")
        dialog.setOnDialogClickListener(object : MyTextDialog.MyDialogClickListener {
            override fun onCancelClick() {
                dialog.dismiss()
            }

            override fun onConfirmClick() {
                dialog.dismiss()
            }

            override fun onOkClick() {
                dialog.dismiss()
                finish()
            }

        })
    }


    override fun initView() {
        mPresenter = ModifyPhonePresenter(this)
        smsPresenter = SmsCodePresenter(this)
        tv_title_middle.text = "修改手机号"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        // 初始化当前的登录手机号信息
        val userInfo = DataCacheUtils.getUserInfo()
        val phone = ToolUtils.setPhoneAddMiddleHide(userInfo.phone)
        tv_modifyphone_oldphone.text = "当前手机号：$phone"
        iv_title_left.setOnClickListener(this)
        tv_modifyphone_getcode.setOnClickListener(this)
        tv_modifyphone_ok.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.tv_modifyphone_getcode -> {
                val newPhone = et_modifyphone_inputphone.text.toString().trim()
                // The only check is for emptiness; the number's format is left to the presenter.
                if (TextUtils.isEmpty(newPhone)) {
                    ToastUtils.showToast(this, "请输入新手机号")
                    return
                }
                smsPresenter.sendSmsCode(newPhone)
            }
            R.id.tv_modifyphone_ok -> {
                val newPhone = et_modifyphone_inputphone.text.toString().trim()
                val code = et_modifyphone_inputcode.text.toString().trim()
                if (TextUtils.isEmpty(newPhone)) {
                    ToastUtils.showToast(this, "请输入新手机号")
                    return
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "请输入验证码")
                    return
                }
                mPresenter.modifyPhone(newPhone, code)
            }
        }
    }

    // Runs for Constant.smsTime milliseconds with one tick per second. It is built with the
    // activity, but its callbacks touch views only after start().
    var countDownTimer: CountDownTimer = object : CountDownTimer(Constant.smsTime, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Disabling on every tick keeps repeat taps from requesting another code while the
            // countdown runs.
            tv_modifyphone_getcode.isEnabled = false
            // Countdown seconds shown in the button color, the label in the secondary text color
            val secStr = (millisUntilFinished / 1000 + 1).toString() + "s"
            val text = "重新获取  $secStr"
            val sp = SpannableString(text)
            // Characters 0–4 are the label. For a 60-second text of length 9, range 4–9 covers the
            // two spaces and "60s", which get the button color.
            sp.setSpan(ForegroundColorSpan(resources.getColor(R.color.col_text3)), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            sp.setSpan(ForegroundColorSpan(resources.getColor(R.color.col_app_btn)), 4, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tv_modifyphone_getcode.text = sp
        }

        override fun onFinish() {
            // Assigning a plain string drops the spans, so the whole label is then recolored with
            // one setTextColor call.
            tv_modifyphone_getcode.text = "重新获取"
            tv_modifyphone_getcode.setTextColor(resources.getColor(R.color.col_app_btn))
            tv_modifyphone_getcode.isEnabled = true
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from updating views after the activity is destroyed.
        countDownTimer.cancel()
    }
}
