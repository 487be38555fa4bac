/*
 * Splash screen that decides where the app goes on launch. It shows the version and stops at a
 * no-network dialog when offline. On first launch it requires protocol consent first; otherwise it
 * asks UpgradePresenter for the latest version. A newer version opens an upgrade dialog with
 * download progress; a cancelled upgrade or no newer version falls through to a login check. That
 * check routes to the one-key login page or the main page and then finishes. Both presenters must
 * be created in initView before any of these callbacks run.
 */
package com.selvovik.wlw.mvp.ui.activity

import android.text.TextUtils
import android.widget.TextView
import com.selvovik.wlw.R
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.ClickUtils
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.DialogUtils
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.app.widget.dialog.AppProtocolDialog
import com.selvovik.wlw.app.widget.dialog.MyVersionDialog
import com.selvovik.wlw.bean.UserBean
import com.selvovik.wlw.bean.VersionBean
import com.selvovik.wlw.mvp.view.UserInfoView
import com.selvovik.wlw.mvp.view.VersionListener
import com.selvovik.wlw.presenter.UpgradePresenter
import com.selvovik.wlw.presenter.UserInfoPresenter2

/**
 *  @Description:     Splash页面
 */
class SplashActivity : BaseActivity(), UserInfoView, VersionListener {

    /**
     * Assigned in initView; lateinit, so any use before that throws.
     */
    lateinit var versionPresenter: UpgradePresenter
    lateinit var mPresenter: UserInfoPresenter2
    /**
     * Created lazily by showVersionDialog and reused; onDownloadProgress expects it to exist
     * already.
     */
    var myVersionDialog: MyVersionDialog? = null

    /**
     * A missing token or cached user skips the network call and routes straight to login through
     * onUserInfoLoaded(null); otherwise the presenter reports back through the same callback.
     */
    private fun judgeUserLogin() {
        //判断当前用户是否登录，如果未登录则进入登录页面，否则进入主页面
        val userToken = DataCacheUtils.getToken()
        val userInfo = DataCacheUtils.getUserInfo()
        if (TextUtils.isEmpty(userToken) || userInfo == null) {
            onUserInfoLoaded(null)
        } else {
            mPresenter.loadUserInfo()
        }
    }

    private fun showAppProtocolDialog() {
        val dialog = AppProtocolDialog(mActivity, R.style.MyDialog)
        dialog.show()
        // Not cancelable, so the user must agree or reject; rejecting closes the splash.
        dialog.setCancelable(false)
        dialog.setOnDialogClickListener(object : AppProtocolDialog.MyDialogClickListener {
            override fun onRejectClick() {
                finish()
            }

            // Clearing the first-launch flag makes later launches go straight to checkVersion in
            // initView.
            override fun onAgreeClick() {
                //提示已阅读，设置App为非第一次打开
                versionPresenter.checkVersion()
                DataCacheUtils.setAppIsFirst(false)
                MyApplication.getInstance().initUmengSdk()
            }
        })

    }

    private fun showVersionDialog(bean: VersionBean) {
        if (myVersionDialog == null) {
            myVersionDialog = MyVersionDialog(this, R.style.MyDialog, bean)
        }
        myVersionDialog!!.setCancelable(false)
        myVersionDialog!!.show()

        // The listener is set again on every show, replacing the previous one.
        myVersionDialog!!.setOnDialogClickListener(object : MyVersionDialog.MyDialogClickListener {
            override fun onOkClick() {
                //点击确认
                if (ClickUtils.isFastClick())
                    return
                // Type 1 with a "preparing download" message is shown until onDownloadProgress
                // delivers real updates.
                myVersionDialog!!.setProgressData(1, "下载准备中", false, "")
                versionPresenter.downloadApk(bean.downloadUrl)
            }

            // Skipping the upgrade continues the normal startup path.
            override fun onCancelClick() {
                //点击取消
                judgeUserLogin()
            }
        })
    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        mPresenter = UserInfoPresenter2(this)
        versionPresenter = UpgradePresenter(this)
        findViewById<TextView>(R.id.tv_splash_version).text = "版本：V${ToolUtils.getVersion(this)}"
        // When offline, no version or login check runs, and the flow stops at this dialog.
        if (!ToolUtils.isNetworkAvailable(this)) {

            //加载无网络弹框提示
            DialogUtils.showNoNetDailog(this)

        } else {

            if (DataCacheUtils.getAppIsFirst()) {
                //第一次打开
                showAppProtocolDialog()
            } else {
                //正常更新
                versionPresenter.checkVersion()
            }
        }
    }

    /**
     * A null bean means no version info, so login is checked directly. Only a compareVersion
     * result of exactly 1 opens the upgrade dialog; any other result continues to the login check.
     */
    override fun onVersionLoaded(bean: VersionBean?) {
        if (bean == null) {
            judgeUserLogin()
        } else {
            //响应中的版本
            val versionNumber = bean.versionNum
            //本地当前版本
            val localVersion = ToolUtils.getVersion(this)
            //比较版本
            if (ToolUtils.compareVersion(versionNumber, localVersion) == 1) {
                //需要更新
                showVersionDialog(bean)
            } else {
                judgeUserLogin()
            }
        }
    }

    /**
     * A written-off account (isWriteOff == 1) is treated like a missing user. finish() runs on
     * both paths, so the splash leaves the back stack.
     */
    override fun onUserInfoLoaded(bean: UserBean?) {
        //如果未登录则进入登录页面，否则进入主页面
        if (bean == null || bean.isWriteOff ==1) {
            RouteUtils.toLoginOneKeyPage(this)
        } else {
            RouteUtils.toMainPage(this)
        }
        finish()
    }

    override fun onDownloadProgress(type: Int, msg: String?, isEnable: Boolean, path: String?) {
        // Download progress can arrive off the main thread, so the dialog update is posted to the
        // UI thread.
        runOnUiThread {
            myVersionDialog!!.setProgressData(type, msg, isEnable, path)
        }
    }


}
