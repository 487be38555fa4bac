/*
 * Scans codes and splits them into web-login codes and machine codes. The decoder is armed with
 * decodeSingle, so it reports one result and then waits. Each request ends in hideLoading, which
 * rearms the decoder, unless a success callback has already routed away and finished the page.
 * Codes carrying a random parameter go to LoginScanPresenter, and everything else goes to
 * DeviceAddQueryPresenter. The camera preview runs only while the page is resumed and camera
 * permission is granted.
 */
package com.selvovik.wlw.mvp.ui.activity.home.add

import android.Manifest
import android.view.View
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.PermissionCheckUtils
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.bean.AddQueryResultBean
import com.selvovik.wlw.mvp.view.QueryResultView
import com.selvovik.wlw.mvp.view.TipView
import com.selvovik.wlw.presenter.DeviceAddQueryPresenter
import com.selvovik.wlw.presenter.LoginScanPresenter
import kotlinx.android.synthetic.main.activity_device_add_scan.*

///
///@Description:扫一扫：网页登录二维码（带 random=）确认登录，其余按机器码查询设备
///
class DeviceAddScanActivity : BaseActivity(), View.OnClickListener, TipView, QueryResultView, BarcodeCallback {

    lateinit var mLoginPresenter: LoginScanPresenter

    lateinit var mQueryPresenter: DeviceAddQueryPresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_device_add_scan
    }

    /**
     * 请求结束后继续识别；识别成功会跳转并关闭本页
     */
    override fun hideLoading() {
        // Each time a request ends, scanning is rearmed so the user can try another code without
        // reopening the page.
        dissProgress()
        resumeScan()
    }

    override fun initView() {
        mLoginPresenter = LoginScanPresenter(this)
        mQueryPresenter = DeviceAddQueryPresenter(this)

        tv_title_middle.text = "扫一扫"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)

        // Armed before permission is known. Decoding starts once resume() runs after the grant.
        dbv_deviceaddscan_scan.decodeSingle(this)
        checkPermission()
    }

    override fun onResume() {
        super.onResume()
        // Without the grant the preview stays paused, and checkPermission resumes it once
        // permission arrives.
        if (XXPermissions.isGranted(mActivity, Manifest.permission.CAMERA)) dbv_deviceaddscan_scan.resume()
    }

    override fun onPause() {
        // Stops the camera preview whenever the page leaves the foreground.
        dbv_deviceaddscan_scan.pause()
        super.onPause()
    }

    /**
     * 检查相机权限
     */
    private fun checkPermission() {
        val checkUtils = PermissionCheckUtils()
        // Returns early when the camera is already allowed. Otherwise the tip dialog must be
        // accepted before the system request is made.
        if (checkUtils.checkCameraPermissions(mActivity)) return
        checkUtils.showPermissionTipDialog(mActivity, "申请相机权限，可以进行扫码操作，是否同意授权？")
        checkUtils.setDialogSuccessListener(object : PermissionCheckUtils.OnDialogSuccessListener {
            override fun onDialogSuccess() {
                XXPermissions.with(mActivity).permission(Manifest.permission.CAMERA).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // Only a full grant resumes the preview.
                        if (all) dbv_deviceaddscan_scan.resume()
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        ToastUtils.showToast(mActivity, "获取相机权限失败")
                    }
                })
            }
        })
    }

    /**
     * 识别结果：带 random 的为网页登录二维码，其余为机器码
     */
    override fun barcodeResult(result: BarcodeResult) {
        val text = result.text.trim()
        // Captures the text after "random=" up to the next '&' or the end, so
        // "...?random=ab12&x=1" gives "ab12". With no match, the whole trimmed text is treated as
        // a machine code.
        val random = Regex("random=([^&]+)").find(text)?.groupValues?.get(1)
        if (random != null) {
            mLoginPresenter.loginScan(random)
        } else {
            mQueryPresenter.queryDevice(text)
        }
    }

    override fun onLoginScanFound(random: String) {
        RouteUtils.toLoginScanPage(mActivity, random)
        finish()
    }

    override fun resumeScan() {
        // Re-arms the single-shot decoder for the next code.
        dbv_deviceaddscan_scan.decodeSingle(this)
    }

    override fun showQueryResult(result: AddQueryResultBean?) {
        if (result == null) return
        RouteUtils.toDeviceAddResultPage(mActivity, result)
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
        }
    }
}
