/*
 * Screen where the user approves or declines a login started by scanning a code. initView reads
 * the "random" extra and builds the ScanLoginPresenter. Confirming sends that value to the
 * presenter with flag 1. Leaving by back or cancel only finishes the screen; onDestroy then sends
 * flag 0 while isConfirm is still 0.
 */
package com.selvovik.wlw.mvp.ui.activity.home.add

import android.view.View

import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.DialogUtils
import com.selvovik.wlw.presenter.ScanLoginPresenter
import com.selvovik.wlw.mvp.view.BaseLoadView
import kotlinx.android.synthetic.main.activity_login_scan.*

class LoginScanActivity : BaseActivity(), View.OnClickListener, BaseLoadView {

    // Created in initView, so initView must run before onDestroy, or reading this lateinit
    // property throws.
    lateinit var mLoginPresenter: ScanLoginPresenter

    // Comes from a nullable intent extra, so a missing extra becomes the text "null".
    var random: String = ""

    // Stays 0 until confirm is tapped or succeeds, then is 1; onDestroy only reports a decline
    // while it is 0.
    var isConfirm: Int = 0

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun onScanLoginConfirmed() {
        isConfirm = 1
        DialogUtils.showSuccessTipDailog(this@LoginScanActivity, "温馨提示", "扫码登录成功")
    }

    override fun initView() {
        random = intent.getStringExtra("random").toString()

        mLoginPresenter = ScanLoginPresenter(this@LoginScanActivity)

        iv_title_left.setOnClickListener(this)
        tv_loginscan_ok.setOnClickListener(this)
        tv_loginscan_cancle.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_title_left -> {
                finish()
            }
            R.id.tv_loginscan_ok -> {
                // Set before the request so that closing the screen while the request is pending
                // does not also send a 0.
                isConfirm = 1
                mLoginPresenter.confirmScanLogin(random, 1)
            }
            R.id.tv_loginscan_cancle -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Leaving without confirming reports the scan login as not confirmed
        if (isConfirm == 0) {
            mLoginPresenter.confirmScanLogin(random, isConfirm)
        }
        super.onDestroy()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_login_scan
    }

    override fun getBaseActivity(): BaseActivity {
        return this@LoginScanActivity
    }
}
