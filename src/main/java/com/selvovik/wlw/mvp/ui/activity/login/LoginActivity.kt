/*
 * Phone-number login screen: the user enters a number, must accept the policy, and the number is
 * then passed to PhoneCheckPresenter for checking. initView builds the presenter and wires the
 * clicks, while initListener enables the next button only for 11-character input. Consent is held
 * in isAgree, which the agreement row toggles and which confirming the policy dialog also flips. A
 * "login_success" event closes the screen. When one-key login is enabled, both the back arrow and
 * a back press lead to the one-key page.
 */
package com.selvovik.wlw.mvp.ui.activity.login

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.selvovik.wlw.R
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.HxUtils
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.widget.dialog.AgreePolicyDialog
import com.selvovik.wlw.presenter.PhoneCheckPresenter
import com.selvovik.wlw.mvp.view.PlainView

import kotlinx.android.synthetic.main.activity_login.*

import org.simple.eventbus.Subscriber

class LoginActivity : BaseActivity(), View.OnClickListener, PlainView {

    /**
     * Assigned in initView, so the next button and the dialog only work after initView has run.
     */
    lateinit var mPresenter: PhoneCheckPresenter

    /**
     * Starts false on every launch, and each change also swaps the icon on iv_login_agree.
     */
    var isAgree = false

    override fun getLayoutResId(): Int = R.layout.activity_login

    /**
     * The dialog appears only while isAgree is false, so confirming flips it to true and then
     * checks the number passed in.
     */
    private fun showAgreePolicyDialog(inputPhone: String) {
        val dialog = AgreePolicyDialog(mActivity, R.style.MyDialog)
        dialog.show()
        dialog.setOnDialogClickListener(object : AgreePolicyDialog.MyDialogClickListener {
            override fun onConfirmClick() {
                isAgree = !isAgree
                iv_login_agree.setImageResource(if (isAgree) R.mipmap.ic_yuan_dui_blue else R.mipmap.ic_yuan_gray_dark)
                dialog.dismiss()
                mPresenter.checkPhone(inputPhone)
            }
        })
    }

    /**
     * Event-bus handler that closes this screen once a login elsewhere posts the "login_success"
     * tag.
     */
    @Subscriber(tag = "login_success")
    private fun updateDataWithTag(isUpdate: Boolean) {
        finish()
    }

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun initListener() {
        //手机输入框变化监听
        et_login_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Only an exact length of 11 enables the button. For example, 10 or 12 characters
                // leave it disabled. Length counts untrimmed text, spaces included.
                if (editable != null && editable.toString().length == 11) {
                    tv_login_next.isEnabled = true
                    tv_login_next.setBackgroundResource(R.drawable.cir_appbtn_23)
                } else {
                    tv_login_next.isEnabled = false
                    tv_login_next.setBackgroundResource(R.drawable.cir_appbtn40_23)
                }
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun initView() {
        //清空所有用户信息
        HxUtils.clearUserInfo(mActivity)
        mPresenter = PhoneCheckPresenter(this)

        // Sets up the policy text in tv_login_agree.
        HxUtils.initPolicy(this, tv_login_agree)
        //判断是否 满足一键验证登录的条件
        if (MyApplication.getInstance().isOnekeyLoginEnable) {
            iv_title_left.visibility = View.VISIBLE
        } else {
            iv_title_left.visibility = View.GONE
        }
        // Starts disabled because the watcher only reacts to later edits.
        tv_login_next.isEnabled = false
        iv_title_left.setOnClickListener(this)
        tv_login_next.setOnClickListener(this)
        tv_login_onekey.setOnClickListener(this)
        ll_login_agree.setOnClickListener(this)
    }

    override fun onBackPressed() {
        // super finishes this screen first, then the one-key page is opened in its place when it
        // is available.
        super.onBackPressed()
        if (MyApplication.getInstance().isOnekeyLoginEnable) {
            RouteUtils.toLoginOneKeyPage(mActivity)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> {
                RouteUtils.toLoginOneKeyPage(mActivity)
            }
            R.id.tv_login_next -> {
                //获取输入框的值
                val inputPhone = et_login_phone.text.toString().trim()
                // Catches input that is blank after trimming.
                if (TextUtils.isEmpty(inputPhone)) {
                    ToastUtils.showToast(this, "请输入手机号")
                    return
                }
                // Without consent, the dialog defers the check until the user confirms.
                if (!isAgree) {
                    showAgreePolicyDialog(inputPhone)
                } else {
                    mPresenter.checkPhone(inputPhone)
                }
            }
            R.id.ll_login_agree -> {
                isAgree = !isAgree
                iv_login_agree.setImageResource(if (isAgree) R.mipmap.ic_yuan_dui_blue else R.mipmap.ic_yuan_gray_dark)
            }
            R.id.tv_login_onekey -> {
                startActivity(Intent(this, LoginOneKeyActivity::class.java))
            }
        }
    }

    override fun getBaseActivity(): BaseActivity? = this
}
