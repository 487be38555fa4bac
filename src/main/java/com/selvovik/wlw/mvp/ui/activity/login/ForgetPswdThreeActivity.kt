/*
 * Last step of password recovery. It takes the new password twice and sends it with the phone and
 * SMS code carried over from the earlier steps. The confirm button turns on once both fields hold
 * any text, and the stricter checks run on tap. PasswordPresenter reports success through
 * onPasswordModified, which closes the page.
 */
package com.selvovik.wlw.mvp.ui.activity.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.mvp.view.RetryView
import com.selvovik.wlw.presenter.PasswordPresenter
import kotlinx.android.synthetic.main.activity_forget_pswd_three.*

class ForgetPswdThreeActivity : BaseActivity(), View.OnClickListener, RetryView {

    lateinit var mPresenter: PasswordPresenter

    var inputPhone: String = ""
    // Both values come from the intent and are only forwarded to modifyPassword; a missing extra
    // becomes the text "null" via toString.
    var inputCode: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_forget_pswd_three
    }

    override fun initView() {
        inputPhone = intent.getStringExtra("inputPhone").toString()
        inputCode = intent.getStringExtra("inputCode").toString()

        mPresenter = PasswordPresenter(this@ForgetPswdThreeActivity)

        tv_title_middle.text = "设置新密码"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        tv_forgetpswdthree_ok.isEnabled = false
        iv_title_left.setOnClickListener(this)
        tv_forgetpswdthree_ok.setOnClickListener(this)
    }

    override fun initListener() {
        // One watcher serves both fields and always re-reads both, so editing either one updates
        // the button.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (et_forgetpswdthree_pswd.text.toString().isNotEmpty() && et_forgetpswdthree_pswd2.text.toString().isNotEmpty()) {
                    tv_forgetpswdthree_ok.isEnabled = true
                    tv_forgetpswdthree_ok.setBackgroundResource(R.drawable.cir_appbtn_23)
                } else {
                    tv_forgetpswdthree_ok.isEnabled = false
                    tv_forgetpswdthree_ok.setBackgroundResource(R.drawable.cir_appbtn40_23)
                }
            }
        }
        et_forgetpswdthree_pswd.addTextChangedListener(watcher)
        et_forgetpswdthree_pswd2.addTextChangedListener(watcher)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.tv_forgetpswdthree_ok -> {
                // Checks run in order on the trimmed values: empty, then length, then match. The
                // first failure shows its toast and stops.
                val pswd = et_forgetpswdthree_pswd.text.toString().trim()
                val pswd2 = et_forgetpswdthree_pswd2.text.toString().trim()
                if (TextUtils.isEmpty(pswd)) {
                    ToastUtils.showToast(this, "请输入密码")
                    return
                }
                // Lengths from 8 to 20 inclusive pass, so 7 or 21 characters fail.
                if (pswd.length < 8 || pswd.length > 20) {
                    ToastUtils.showToast(this, "请设置8-20位密码")
                    return
                }
                // Compares the trimmed texts, so trailing spaces in either field do not cause a
                // mismatch.
                if (pswd != pswd2) {
                    ToastUtils.showToast(this, "两次输入的密码不一致")
                    return
                }
                mPresenter.modifyPassword(inputPhone, inputCode, pswd)
            }
        }
    }

    //修改成功，回到密码登录
    override fun onPasswordModified() {
        finish()
    }

}
