/*
 * Shows the installed version and links to the share, privacy-policy and user-agreement pages, and
 * offers an in-app upgrade. On setup, initView builds the UpgradePresenter and asks it to check
 * the version. The answer arrives in onVersionLoaded, which stores the bean and sets isUpgrade. A
 * tap on the version row opens MyVersionDialog only when isUpgrade is true. Confirming in the
 * dialog asks the presenter to download, and progress flows back through onDownloadProgress into
 * that same dialog.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.ClickUtils
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.app.widget.dialog.MyVersionDialog
import com.selvovik.wlw.bean.VersionBean
import com.selvovik.wlw.presenter.UpgradePresenter
import com.selvovik.wlw.mvp.view.VersionListener
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity(), View.OnClickListener, VersionListener {
    // Assigned in initView before checkVersion is called, so every later use finds it set.
    lateinit var versionPresenter: UpgradePresenter
    var mVersionBean: VersionBean? = null
    // Stays false until a non-null newer version loads, so a tap before then only shows the
    // up-to-date toast.
    var isUpgrade: Boolean = false
    override fun getLayoutResId(): Int {
        return R.layout.activity_about_us
    }

    override fun initView() {
        versionPresenter = UpgradePresenter(this)
        tv_title_middle.text = "关于我们"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent));
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent));
        iv_title_left.setOnClickListener(this)
        ll_aboutus_share.setOnClickListener(this)
        ll_aboutus_privacy.setOnClickListener(this)
        ll_aboutus_agreement.setOnClickListener(this)
        ll_aboutus_version.setOnClickListener(this)

        tv_aboutus_curr.text = "V" + ToolUtils.getVersion(this)
        versionPresenter.checkVersion()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_title_left -> {
                finish()
            }
            R.id.ll_aboutus_share -> {//分享
                RouteUtils.toShareAppPage(mActivity)
            }
            R.id.ll_aboutus_privacy -> {//隐私政策
                RouteUtils.toWebPage(mActivity, "隐私政策", Constant.web_url_policy)
            }
            R.id.ll_aboutus_agreement -> {//用户协议
                RouteUtils.toWebPage(mActivity, "用户协议", Constant.web_url_agreement)
            }
            R.id.ll_aboutus_version -> {//版本更新
                if (isUpgrade) {
                    showVersionDialog()
                } else {
                    ToastUtils.showToast(this, "已是最新版本")
                }
            }
        }
    }

    override fun onVersionLoaded(bean: VersionBean?) {
        // A null result leaves the label, the stored bean and isUpgrade unchanged.
        if (bean != null) {
            mVersionBean = bean
            val versionNum = bean.versionNum
            val currVersion = ToolUtils.getVersion(this)
            val compareVersion = ToolUtils.compareVersion(versionNum, currVersion)
            // Only a result of exactly 1 counts as newer. Any other result, such as equal
            // versions, is shown as up to date.
            if (compareVersion == 1) {
                tv_aboutus_version.text = "有新版本"
                isUpgrade = true
            } else {
                tv_aboutus_version.text = "已是最新版本"
                isUpgrade = false
            }
        }
    }

    var myVersionDialog: MyVersionDialog? = null
    private fun showVersionDialog() {
        // Built once, on the first tap, with the bean stored at that moment. Later taps reuse the
        // same dialog.
        if (myVersionDialog == null) myVersionDialog = MyVersionDialog(this, R.style.MyDialog, mVersionBean)
        myVersionDialog!!.setCancelable(false)//不能消失
        myVersionDialog!!.show()
        myVersionDialog!!.setOnDialogClickListener(object : MyVersionDialog.MyDialogClickListener {
            override fun onOkClick() {
                // Repeated quick taps return early, so a single confirm starts one download.
                if (ClickUtils.isFastClick()) return
                myVersionDialog!!.setProgressData(1, "下载准备中", false, "")
                // isUpgrade is set only after a bean is stored, so mVersionBean is non-null here.
                versionPresenter.downloadApk(mVersionBean!!.downloadUrl)
            }

            override fun onCancelClick() {

            }
        })
    }

    override fun onDownloadProgress(type: Int, msg: String?, isEnable: Boolean, path: String?) {//下载返回
        // The dialog is updated through runOnUiThread, so this callback can run on any thread.
        runOnUiThread { myVersionDialog!!.setProgressData(type, msg, isEnable, path) }
    }
}
