/*
 * Shows a device invitation screen. It reads an image URL, machine code, name and a base64 QR
 * image from the launching intent and displays them. From there the user can invite a phone
 * number, open the invite record or share pages, or save the QR image. A text watcher enables the
 * confirm button only at exactly 11 characters; confirm passes the trimmed number and projectNum
 * to DeviceInvitePresenter, and the onInviteSent callback clears the field. Saving runs
 * checkPermission, then an optional explanation dialog, then requestPermissions, which writes the
 * QR view's bitmap once storage access is granted.
 */
package com.selvovik.wlw.mvp.ui.activity.home

import android.graphics.BitmapFactory
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.View

import com.orhanobut.logger.Logger

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.ClickUtils
import com.selvovik.wlw.app.utils.GlideUtils
import com.selvovik.wlw.app.utils.ImageUtil
import com.selvovik.wlw.app.utils.PermissionCheckUtils
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.mvp.view.LoadCompleteView
import com.selvovik.wlw.presenter.DeviceInvitePresenter
import kotlinx.android.synthetic.main.activity_device_invite.*

/**
 * 设备邀请
 */
class DeviceInviteActivity : BaseActivity(), LoadCompleteView, View.OnClickListener {

    // Created in initView; onClick reads it, so a click before initView would throw for an
    // uninitialized lateinit property.
    lateinit var mPresenter: DeviceInvitePresenter

    var imageUrl = ""
    var projectNum = ""
    var projectName = ""
    var qrCodeImageStr = ""


    override fun getLayoutResId(): Int {
        return R.layout.activity_device_invite
    }

    override fun initView() {
        mPresenter = DeviceInvitePresenter(this)

        // The string template turns a missing extra into the literal text "null", not an empty
        // string; the same holds for the next three fields.
        imageUrl = "${intent.getStringExtra("imageUrl")}"
        projectNum = "${intent.getStringExtra("projectNum")}"
        projectName = "${intent.getStringExtra("projectName")}"
        qrCodeImageStr = "${intent.getStringExtra("qrCodeImageStr")}"

        tv_title_middle.text = ""

        iv_title_left.setOnClickListener(this)
        tv_deviceinvite_record.setOnClickListener(this)
        tv_deviceinvite_tip.setOnClickListener(this)
        tv_deviceinvite_save.setOnClickListener(this)
        tv_deviceinvite_ok.setOnClickListener(this)

        GlideUtils.createGlideEngine().loadImageNomal(imageUrl, iv_deviceinvite_pic)

        tv_deviceinvite_name.text = projectName

        tv_deviceinvite_code.text = "机器码：$projectNum"

        // The replace is case-sensitive, so only this exact prefix is stripped before decoding;
        // Base64.decode throws IllegalArgumentException if the remainder is not valid base64.
        var screenshotBase64 = qrCodeImageStr.replace("data:image/PNG;base64,", "")
        var byte_screenshot = Base64.decode(screenshotBase64, Base64.DEFAULT)
        // decodeByteArray returns null when the bytes are not a decodable image, and
        // setImageBitmap(null) then leaves the view empty.
        val bitmap = BitmapFactory.decodeByteArray(byte_screenshot, 0, byte_screenshot.size)
        iv_deviceinvite_value.setImageBitmap(bitmap)

        var str = resources.getString(R.string.device_invite_tip)
        var sp = SpannableString(str)
        // Colours the characters at indices 25 to 30 (end exclusive) of the tip text; the string
        // resource must be at least 31 characters long or setSpan throws
        // IndexOutOfBoundsException.
        sp.setSpan(ForegroundColorSpan(getColor(R.color.col_app_btn)), 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_deviceinvite_tip.text = sp
    }

    override fun initListener() {
        et_deviceinvite_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(str: Editable?) {
                // Counts raw characters, spaces included, while onClick trims later; any other
                // length disables the button and switches it to the other background.
                if (str != null && str.toString().length == 11) {
                    tv_deviceinvite_ok.isEnabled = true
                    tv_deviceinvite_ok.setBackgroundResource(R.drawable.cir_appbtn_23)
                } else {
                    tv_deviceinvite_ok.isEnabled = false
                    tv_deviceinvite_ok.setBackgroundResource(R.drawable.cir_appbtn40_23)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    // Clearing the field fires the watcher with length 0, which disables the confirm button again.
    override fun onInviteSent() {
        et_deviceinvite_phone.setText("")
    }

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun getBaseActivity(): BaseActivity? {
        return this
    }


    /**
     * 申请权限
     */
    fun requestPermissions() {
        // Throws NullPointerException if mActivity is null at this point.
        XXPermissions.with(mActivity!!)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // all is true only when every requested permission was granted; only storage
                    // is requested here, so the save runs exactly when that is granted.
                    if (all) {
                        ImageUtil.saveViewBitmapFile(mActivity, iv_deviceinvite_value)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // never is true for a permanent denial, in which case the user is sent to the
                    // app's permission settings instead of being asked again.
                    if (never) {
                        ToastUtils.showToast(mActivity, "被永久拒绝授权，请手动授予存储权限")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(mActivity!!, permissions)
                    } else {
                        ToastUtils.showToast(mActivity, "读取通话权限和存储权限失败")

                    }
                }
            })
    }


    /**
     * 检查权限
     */
    fun checkPermission() {
        var checkUtils = PermissionCheckUtils()
        var isStorage = checkUtils.checkWritePermissions(mActivity)
        Logger.e("检查权限-------权限是否开启：" + isStorage)

        // When the permission is already held, the flow still goes through requestPermissions so
        // that the save happens inside onGranted.
        if (isStorage) {
            requestPermissions()

        } else {
            checkUtils.showPermissionTipDialog(
                mActivity,
                "申请存储权限，可以保存二维码操作，是否同意授权？"
            )
            // The listener is set after the dialog is shown; requestPermissions runs only when the
            // user agrees in that dialog.
            checkUtils.setDialogSuccessListener(object :
                PermissionCheckUtils.OnDialogSuccessListener {
                override fun onDialogSuccess() {
                    requestPermissions()
                }
            })
        }

    }


    override fun onClick(v: View?) {
        // Clicks inside ClickUtils' fast-click window are dropped for every button, back included.
        if (ClickUtils.isFastClick()) {
            return
        }

        when (v?.id) {
            R.id.iv_title_left -> {
                finish()
            }

            R.id.tv_deviceinvite_record -> {
                RouteUtils.toDeviceInviteRecordPage(mActivity, projectNum)
            }

            R.id.tv_deviceinvite_ok -> {
                var phone = et_deviceinvite_phone.text.toString()
                phone = phone.trim()

                // The button can be enabled by 11 spaces, which trim to "" and reach this toast
                // instead of the presenter.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mActivity, "手机号不能为空")
                    return
                }

                mPresenter.sendInvite(projectNum, phone)

            }

            R.id.tv_deviceinvite_tip -> {
                RouteUtils.toShareAppPage(mActivity)
            }

            R.id.tv_deviceinvite_save -> {
                checkPermission()
            }
        }
    }

}
