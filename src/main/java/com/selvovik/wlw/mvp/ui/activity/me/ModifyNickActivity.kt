/*
 * Lets the user edit their nickname. initView creates the presenter, makes the title bar
 * transparent and prefills the input from cached user info. A tap on the confirm button sends the
 * trimmed text to ModifyNickPresenter.modifyNickname, and the back icon closes the screen. The
 * presenter drives the loading indicator through showLoading and dissLoading, which forward to the
 * base progress dialog.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.text.TextUtils
import android.view.View

import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.presenter.ModifyNickPresenter
import com.selvovik.wlw.mvp.view.CallbackView
import kotlinx.android.synthetic.main.activity_modify_nick.*

class ModifyNickActivity : BaseActivity(), View.OnClickListener, CallbackView {

    // This is assigned in initView, so onClick must not run before initView, or accessing it
    // throws UninitializedPropertyAccessException.
    lateinit var mPresenter: ModifyNickPresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_modify_nick
    }

    override fun getBaseActivity(): BaseActivity {
        return this
    }

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun initView() {
        mPresenter = ModifyNickPresenter(this)
        tv_title_middle.text = ""
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        tv_modifynick_ok.setOnClickListener(this)
        // Prefill the current nickname
        val userInfo = DataCacheUtils.getUserInfo()
        // The prefill happens only when the cache holds a user with a non-empty name; otherwise
        // the field keeps its layout default.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.userName)) {
            et_modifynick_name.setText(userInfo.userName)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.tv_modifynick_ok -> {
                // Trimming turns whitespace-only input such as "   " into an empty string, which
                // the next check rejects before any presenter call.
                val nick = et_modifynick_name.text.toString().trim()
                if (TextUtils.isEmpty(nick)) {
                    ToastUtils.showToast(this, "请输入昵称")
                    return
                }
                mPresenter.modifyNickname(nick)
            }
        }
    }
}
