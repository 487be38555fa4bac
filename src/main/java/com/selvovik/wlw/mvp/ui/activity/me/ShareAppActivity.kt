/*
 * Shows a QR code for downloading the app and saves it to storage when the user confirms. The
 * image comes from the server's base URL plus a fixed path. Saving goes from onClick to
 * checkPermission, which may show a tip dialog, then to requestPermissions. The layout holding the
 * code is saved as a bitmap only after the permission is granted.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.view.View

import com.orhanobut.logger.Logger

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.GlideUtils
import com.selvovik.wlw.app.utils.HxUtils
import com.selvovik.wlw.app.utils.ImageUtil
import com.selvovik.wlw.app.utils.PermissionCheckUtils
import com.selvovik.wlw.app.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_share_app.*

class ShareAppActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutResId(): Int = R.layout.activity_share_app

    override fun initView() {
        tv_title_middle.text = "分享下载APP"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        tv_shareapp_ok.setOnClickListener(this)
        // The full image URL is the base URL with the share-code path appended.
        val code = HxUtils.getBaseUrl() + Constant.url_share_app_code
        GlideUtils.createGlideEngine().loadImageNomal(code,iv_shareapp_code)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> {
                finish()
            }
            R.id.tv_shareapp_ok -> {
                checkPermission()
            }
        }
    }

    /**
     * 检查存储权限
     */
    fun checkPermission() {
        val checkUtils = PermissionCheckUtils()
        val havePermission = checkUtils.checkWritePermissions(mActivity)
        Logger.e("检查权限-------权限是否开启：$havePermission")

        // If the permission is not yet held, an explanation dialog comes first, and the request
        // runs only after the user confirms it.
        if (!havePermission) {
            checkUtils.showPermissionTipDialog(mActivity, "申请存储权限，可以保存二维码操作，是否同意授权？")
            checkUtils.setDialogSuccessListener(object : PermissionCheckUtils.OnDialogSuccessListener {
                override fun onDialogSuccess() {
                    requestPermissions()
                }
            })
        } else {
            requestPermissions()
        }
    }

    /**
     * 请求存储权限
     */
    fun requestPermissions() {
        XXPermissions.with(mActivity!!)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // The image is saved only if every requested permission was granted.
                    if (all) {
                        // The whole rl_shareapp_code container is captured, so everything drawn
                        // inside that layout ends up in the saved image.
                        ImageUtil.saveViewBitmapFile(mActivity, rl_shareapp_code)
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // never means the permission is permanently denied, so the system dialog
                    // cannot appear again and the user is sent to the app's settings instead.
                    if (never) {
                        ToastUtils.showToast(mActivity, "被永久拒绝授权，请手动授予存储权限")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(mActivity!!, permissions)
                    } else {
                        // Only a toast is shown here; tapping the button again repeats the whole
                        // check.
                        ToastUtils.showToast(mActivity, "读取通话权限和存储权限失败")
                    }
                }

            })
    }
}
