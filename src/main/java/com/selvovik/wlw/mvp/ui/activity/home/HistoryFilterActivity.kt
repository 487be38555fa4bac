/*
 * Collects history-data filters into filterBean and hands it to the matching result page. The
 * filters are a device or linkage, plus a start and an end date. The device choices arrive
 * asynchronously from FilterDevicePresenter, keyed by the projectNum extra, and are kept in
 * deviceData for the selection dialog. Each dialog writes its picks straight into filterBean and
 * echoes them on screen. The confirm button checks that linkId and both dates are set before
 * routing. Result pages can send the user back here with a result code that reopens one of the
 * dialogs.
 */
package com.selvovik.wlw.mvp.ui.activity.home

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.widget.dialog.SelectDateDialog
import com.selvovik.wlw.app.widget.dialog.SelectDeviceDialog
import com.selvovik.wlw.bean.FilterBean
import com.selvovik.wlw.bean.FilterDeviceBean
import com.selvovik.wlw.mvp.view.FilterDeviceView
import com.selvovik.wlw.presenter.FilterDevicePresenter
import kotlinx.android.synthetic.main.activity_history_filter.*

class HistoryFilterActivity : BaseActivity(), View.OnClickListener, FilterDeviceView {

    lateinit var mPresenter: FilterDevicePresenter
    // Passed on unchanged, and only to the totals page.
    var deviceType: Int = 0
    var deviceData: ArrayList<FilterDeviceBean> = ArrayList()
    // Single shared filter state: the dialogs fill it and the confirm button reads it, so
    // reopening a dialog overwrites the earlier pick.
    var filterBean = FilterBean()

    override fun getLayoutResId(): Int {
        return R.layout.activity_history_filter
    }

    override fun initView() {
        mPresenter = FilterDevicePresenter(this)
        filterBean.projectNum = intent.getStringExtra("projectNum")
        deviceType = intent.getIntExtra("deviceType", 0)
        tv_title_middle.text = "历史数据"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        ll_historyfilter_device.setOnClickListener(this)
        ll_historyfilter_time.setOnClickListener(this)
        tv_historyfilter_ok.setOnClickListener(this)
    }

    override fun initData() {
        mPresenter.loadFilterDevices(filterBean.projectNum)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.ll_historyfilter_device -> showDeviceDialog()
            R.id.ll_historyfilter_time -> showDateDialog()
            R.id.tv_historyfilter_ok -> {
                // Checks run device first, then dates, so only the first missing choice is
                // reported.
                if (TextUtils.isEmpty(filterBean.linkId)) {
                    ToastUtils.showToast(mActivity, "请选择设备")
                    return
                }
                if (TextUtils.isEmpty(filterBean.startDate) || TextUtils.isEmpty(filterBean.endDate)) {
                    ToastUtils.showToast(mActivity, "请选择起始时间")
                    return
                }
                //整机看数据总计，单条联动看联动图
                if (TextUtils.equals(filterBean.linkId, "-1")) {
                    // A linkId of "-1" routes to the totals page together with deviceType. Any
                    // other linkId goes to the link page with the filter alone.
                    RouteUtils.toHistoryTotalPage(mActivity, filterBean, deviceType)
                } else {
                    RouteUtils.toHistoryLinkPage(mActivity, filterBean)
                }
            }
        }
    }

    private fun showDeviceDialog() {
        // Until the presenter has returned devices, or when it returned none, tapping the device
        // row does nothing.
        if (deviceData.size == 0)
            return
        val dialog = SelectDeviceDialog(this, R.style.MyDialog, deviceData)
        dialog.show()
        dialog.setOnDialogClickListener(object : SelectDeviceDialog.MyDialogClickListener {
            override fun onOkClick(linkId: String?, linkName: String?, deviceId: String?, deviceName: String?) {
                // All four values are stored even when null. The label prefers deviceName and
                // falls back to linkName when the device name is empty.
                filterBean.linkId = linkId
                filterBean.linkName = linkName
                filterBean.deviceId = deviceId
                filterBean.deviceName = deviceName
                if (!TextUtils.isEmpty(deviceName)) {
                    tv_historyfilter_devicevalue.text = deviceName
                } else {
                    tv_historyfilter_devicevalue.text = linkName
                }
            }
        })
    }

    private fun showDateDialog() {
        val dialog = SelectDateDialog(this, R.style.MyDialog)
        dialog.show()
        dialog.setOnDialogClickListener(object : SelectDateDialog.MyDialogClickListener {
            override fun onOkClick(startDate: String, endDate: String) {
                filterBean.startDate = startDate
                filterBean.endDate = endDate
                // Shown as "start - end", with every hyphen in each date turned into a slash.
                tv_historyfilter_timevalue.text = startDate.replace("-", "/") + " - " + endDate.replace("-", "/")
            }
        })
    }

    override fun showFilteredDevices(devices: ArrayList<FilterDeviceBean>?) {
        // A null reply keeps the previous list, so deviceData is never null.
        if (devices != null) {
            deviceData = devices
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //结果页点了设备或时间，回到这里重新选择
        if (requestCode == 100 && resultCode == 201) {
            // Only request code 100 is handled. Result 201 reopens the device dialog, 202 reopens
            // the date dialog, and any other combination does nothing.
            showDeviceDialog()
        } else if (requestCode == 100 && resultCode == 202) {
            showDateDialog()
        }
    }
}
