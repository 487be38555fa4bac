/*
 * Shows the screen for a pending logout request, with a button that asks LogoutPresenter to
 * withdraw it after a confirmation dialog that cannot be cancelled. The presenter is created in
 * initView before any click can reach it. When the view callback onLogoutCancelled fires, the
 * screen opens the one-key login page and closes itself.
 */
package com.selvovik.wlw.mvp.ui.activity.me.logout

import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.widget.dialog.MyTextDialog
import com.selvovik.wlw.presenter.LogoutPresenter
import com.selvovik.wlw.mvp.view.DataRefreshView
import kotlinx.android.synthetic.main.activity_logout_audit.*

class LogoutAuditActivity : BaseActivity() ,View.OnClickListener,DataRefreshView{

    // Set in initView; the confirm-button path reads it, so initView must run before any click is
    // handled.
    lateinit var mPresenter:LogoutPresenter
    override fun getLayoutResId(): Int = R.layout.activity_logout_audit

    override fun initView() {
        mPresenter = LogoutPresenter(this)
        tv_title_middle.text = "注销申请"

        iv_title_left.setOnClickListener(this)
        tv_logoutaudit_ok.setOnClickListener(this)
    }

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun onLogoutCancelled() {
        // Starting the login page before finish leaves it on top once this screen closes.
        RouteUtils.toLoginOneKeyPage(getMActivity())
        finish()
    }

    override fun getBaseActivity(): BaseActivity? = this

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_title_left -> finish()
            R.id.tv_logoutaudit_ok ->{
                showTipDialog()
            }
        }
    }

    private fun showTipDialog(){
        val dialog = MyTextDialog(this,R.style.MyDialog)
        dialog.show()
        // With cancelable off, the back key does not close the dialog; only the listener callbacks
        // below dismiss it.
        dialog.setCancelable(false)
        dialog.setDialogData(0,"温馨提示","确定撤回注销申请吗？","","取消","确定")
        dialog.setOnDialogClickListener(object : MyTextDialog.MyDialogClickListener{
            override fun onCancelClick() {
                dialog.dismiss()
            }

            // Only this callback starts the withdrawal, and it dismisses the dialog first, as
            // every callback does.
            override fun onConfirmClick() {
                dialog.dismiss()
                mPresenter.cancelLogout()
            }

            override fun onOkClick() {
                dialog.dismiss()
            }

        })
    }


}
