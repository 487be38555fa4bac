/*
 * Runs a dialog-styled screen that checks the app holds both coarse and fine location permission
 * and that the GPS provider is on, then takes one location fix and closes. initView asks for the
 * permissions. On a full grant, requestPermissionResult sets up the window, a LocationSystemUtils
 * listener and the visible rows, and initViewStatus starts locating once both checks pass. Until
 * then the confirm button either asks for permission again or opens the system location settings,
 * and onResume re-checks both conditions when the user returns. Every exit goes through
 * returnResult, which caches a successful fix in DataCacheUtils and finishes with result code 202.
 */
package com.selvovik.wlw.mvp.ui.activity.comm

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.orhanobut.logger.Logger
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.LocationSystemUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.bean.LocationSystemBean
import kotlinx.android.synthetic.main.activity_location_dialog.*

class LocationDialogActivity : BaseActivity(),  View.OnClickListener{
    // Set only by the location listener; returnResult caches locationInfo only when this is true,
    // so a failed or cancelled run leaves the cache untouched.
    var isLocationSuccess = false
    var locationInfo: LocationSystemBean? = null
    // Stays true until a type 0 request is fully granted. While it is true, onResume skips the
    // re-check, and confirm repeats the first request, which also does the window and listener
    // setup.
    var isFirst = true//是否是初次进入
    // True only when permission is granted but GPS is off; it makes confirm open the location
    // settings instead of asking for permission again.
    var isGpsText = false//是否是需要打开GPS
    // Replaced on each initLocationListener call; initViewStatus dereferences it with !!, so it
    // must be set before that call.
    var mLocationUtils: LocationSystemUtils? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_location_dialog
    }

    override fun initView() {
        // The layout rows stay in their initial state until a full grant lets initViewStatus set
        // them.
        requestPermissions(0)

        tv_locationdialog_opengps.setOnClickListener(this)
        tv_locationdialog_cancel.setOnClickListener(this)
        tv_locationdialog_confirm.setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_locationdialog_opengps -> {//立即开启
                gotoLocationSetting()
            }
            R.id.tv_locationdialog_cancel -> {//取消
                returnResult()
            }
            R.id.tv_locationdialog_confirm -> {//确定
                Logger.e("location==定位权限==确定==" + isGpsText)
                if (isFirst) {
                    requestPermissions(0)
                } else {
                    // Example: with permission granted and GPS off, isGpsText is true, so confirm
                    // (labelled 去打开) opens settings; back in onResume, initViewStatus sees GPS on
                    // and starts locating.
                    if (isGpsText) {
                        gotoLocationSetting()
                    } else {
                        Logger.e("location==定位权限==点击去开启")
                        requestPermissions(1)
                    }
                }
            }
        }
    }

    /**
     * 初始化经纬度结果监听器
     */
    private fun initLocationListener() {
        Logger.e("location====定位权限：initLocationListener" )
        // Releasing the previous helper before creating a new one keeps a second listener from
        // also calling returnResult.
        mLocationUtils?.onRelease()
        mLocationUtils = LocationSystemUtils(this@LocationDialogActivity)
        // Both callbacks end in returnResult, so the first result of either kind closes the
        // screen.
        mLocationUtils!!.setOnLocationResultListener(object : LocationSystemUtils.OnLocationResultListener {
            override fun OnLocationFail() {
                Logger.e("location====定位失败")
                locationInfo = null
                isLocationSuccess = false
                returnResult()
            }

            override fun OnLocationSuccess(location: LocationSystemBean) {
                Logger.e("location====定位成功")
                locationInfo = location
                isLocationSuccess = true
                returnResult()
            }
        })
    }

    /**
     * 设置窗口属性
     */
    private fun initWindow() {
        val window = window
        val wl = window.attributes
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = wl
        window.setWindowAnimations(R.style.DialogBottomAnim)     //添加动画
        window.setGravity(Gravity.CENTER)           //放置位置
    }

    /**
     * 跳转到定位设置界面
     */
    private fun gotoLocationSetting() {
        var intent = Intent()
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        // The new GPS state is picked up when onResume reruns initViewStatus after the settings
        // screen closes.
        startActivityForResult(intent, 1315)
    }

    /**
     * 返回页面结果
     */
    private fun returnResult() {
        Logger.e("定位权限结果-----$isLocationSuccess")
        if (isLocationSuccess) DataCacheUtils.setLocationInfo(locationInfo)
        // The same result code is set on every exit, success or not; the returned Intent carries
        // no extras, so callers read the location from DataCacheUtils.
        setResult(202, Intent())
        finish()
    }

    /**
     * 初始化布局
     */
    private fun initViewStatus() {

        //权限检测
        val permissionCoarseLocation = checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        val permissionFineLocation = checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        // Both must be granted; holding only coarse location counts as no permission.
        val permissionLocation = PackageManager.PERMISSION_GRANTED == permissionCoarseLocation && PackageManager.PERMISSION_GRANTED == permissionFineLocation
        //GPS检测
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        Logger.e("location====定位权限：" + permissionLocation + "======GPS权限：" + gpsLocation)
        //不需要权限
        if (permissionLocation && gpsLocation) {
            isGpsText = false;
            ll_locationdialog_opengps.visibility = View.GONE
            ll_locationdialog_permission.visibility = View.VISIBLE
            tv_locationdialog_confirm.text = "确定"
            mLocationUtils!!.startLocation()
        } else if (!permissionLocation && !gpsLocation) {
            // isGpsText keeps its previous value in this branch.
            ll_locationdialog_opengps.visibility = View.VISIBLE
            ll_locationdialog_permission.visibility = View.VISIBLE
        } else if (!permissionLocation && gpsLocation) {
            isGpsText = false;
            ll_locationdialog_opengps.visibility = View.GONE
            ll_locationdialog_permission.visibility = View.VISIBLE
            tv_locationdialog_confirm.text = "确定"
        } else if (permissionLocation && !gpsLocation) {
            Logger.e("location====定位权限：" + permissionLocation + "======GPS权限：" + gpsLocation)
            isGpsText = true;
            ll_locationdialog_opengps.visibility = View.VISIBLE
            // The GPS row stays visible but its own button is hidden, so the user reaches settings
            // through confirm.
            tv_locationdialog_opengps.visibility = View.GONE
            ll_locationdialog_permission.visibility = View.VISIBLE
            tv_locationdialog_confirm.text = "去打开"
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped while isFirst is true, because the listener and views are set up only after the
        // first full grant.
        if (!isFirst) {
            initViewStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the helper if the screen closes before a fix arrives.
        mLocationUtils?.onRelease()
    }


    ////////////////////////////权限相关
    /**
     * 权限申请:0初次申请，1允许就去打开
     */
    fun requestPermissions(type: Int) {
        XXPermissions.with(getMActivity()!!)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // Only a full grant reaches requestPermissionResult; a partial grant
                        // leaves the screen unchanged.
                        if (all) {
                            requestPermissionResult(true, type)
                        }
                    }
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        requestPermissionResult(false, type)
                        // When the denial is permanent, the system dialog will not appear again,
                        // so the user is sent to the app's permission settings page.
                        if (never) {
                            ToastUtils.showToast(getMActivity(), "被永久拒绝授权，请手动授予权限")
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getMActivity()!!, permissions)
                        } else {
                            ToastUtils.showToast(getMActivity(), "获取权限失败")
                        }
                    }
                })
    }

    /**
     * 权限申请结果
     * type:0初次申请，1不允许就退出第二次
     */
    fun requestPermissionResult(granted: Boolean, type: Int) {
        if (granted) {//获取权限成功
            if (type == 0) {
                // Any exception during setup, including from startLocation, closes the screen with
                // no cached location.
                try {
                    initWindow()
                    initLocationListener()
                    initViewStatus()
                } catch (e: Exception) {
                    Logger.e("location====定位权限：定位异常")
                    returnResult()
                }
            } else if (type == 1) {
                // initWindow is skipped because type 1 is only requested after isFirst became
                // false, which first happens in the type 0 branch.
                initLocationListener()
                initViewStatus()
            }
            isFirst = false
        } else {
            // A denied type 0 request keeps isFirst true, so confirm retries the full first setup;
            // a denied type 1 request leaves confirm on type 1.
            isFirst = type == 0
            isLocationSuccess = false
        }
    }

    /**
     * 退出动画
     */
    override fun finish() {
        super.finish()
        // Zero animation resources remove the exit transition; the call comes after super.finish
        // so it applies to this closing.
        overridePendingTransition(0, 0)         //取消动画
    }

}
