/*
 * Shows historical totals for a device or link under a filter passed in by the caller. initView
 * reads the FilterBean and deviceType from the intent, fills the time and device labels and sets
 * up a three-column grid. initData then asks DeviceLinkPresenter for details, which come back
 * through showDeviceLinkDetail to fill the grid, the pie chart and the line chart. initData uses
 * mPresenter and filterBean, so it relies on initView having set them first. Tapping the device or
 * time row closes the screen with a result code the caller can act on.
 */
package com.selvovik.wlw.mvp.ui.activity.home

import android.text.TextUtils
import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.ChartUtils
import com.selvovik.wlw.app.utils.ScrollGridLayoutManager
import com.selvovik.wlw.bean.DeviceLinkDetailsBean
import com.selvovik.wlw.bean.DeviceRatioBean
import com.selvovik.wlw.bean.DeviceTotalParamBean
import com.selvovik.wlw.bean.FilterBean
import com.selvovik.wlw.presenter.DeviceLinkPresenter
import com.selvovik.wlw.adapter.TotalParamAdapter
import com.selvovik.wlw.mvp.view.DeviceLinkView
import kotlinx.android.synthetic.main.activity_history_total.*

class HistoryTotalActivity : BaseActivity(),View.OnClickListener,DeviceLinkView {
    override  fun showLoading(){
        showProgress()
    }
    override fun dissLoading() {
        dissProgress()
    }

    override fun getBaseActivity(): BaseActivity? {
        return this
    }

    // Created in initView; reading it before then throws because it is lateinit.
    lateinit var mPresenter: DeviceLinkPresenter
    var filterBean: FilterBean? = null
    lateinit var mQuickAdapterTotalParam: TotalParamAdapter
    // Chooses which rows the grid shows and whether the pie section appears; defaults to 0 when
    // the intent has no value.
    var deviceType: Int = 0
    // One instance draws both the pie chart and the line chart.
    var chartUtils = ChartUtils()

    override fun getLayoutResId(): Int = R.layout.activity_history_total

    override fun initData() {
        // Starts the detail request with the filter read in initView; the result arrives in
        // showDeviceLinkDetail.
        mPresenter.loadDeviceLinkDetails(filterBean!!)
    }

    override fun initView() {
        mPresenter = DeviceLinkPresenter(this)
        filterBean = intent.getSerializableExtra("filterBean") as FilterBean
        deviceType = intent.getIntExtra("deviceType", 0)
        tv_title_middle.text = "历史数据"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        ll_historytotal_device.setOnClickListener(this)
        ll_historytotal_time.setOnClickListener(this)
        if (filterBean == null) {
            return
        }
        //设置筛选状态
        val startDate = filterBean!!.startDate.replace("-", "/")
        // Both dates have every '-' replaced by '/', then are joined with ' - ' to form the range
        // label.
        val endDate = filterBean!!.endDate.replace("-", "/")
        tv_historytotal_timevalue.text = startDate + " - " + endDate
        // TextUtils.isEmpty is true for null as well as "", so either case falls back to the link
        // name.
        if (!TextUtils.isEmpty(filterBean!!.deviceName)) {
            tv_historytotal_devicevalue.text = filterBean!!.deviceName
        } else {
            tv_historytotal_devicevalue.text = filterBean!!.linkName
        }
        //设置表格
        mQuickAdapterTotalParam = TotalParamAdapter()
        // Three cells per row: type 0's six values fill two rows, type 2's four values spill one
        // cell onto a second row.
        rv_historytotal_totalparam.layoutManager = ScrollGridLayoutManager(mActivity, 3)
        rv_historytotal_totalparam.adapter = mQuickAdapterTotalParam
        //设置历史趋势图标
        lc_historytotal_line.setNoDataText("")
    }

    // Back just closes with no result set, while the device row returns 201 and the time row
    // returns 202.
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_title_left -> {
                finish()
            }
            R.id.ll_historytotal_device -> {
                setResult(201, null)
                finish()
            }
            R.id.ll_historytotal_time -> {
                setResult(202, null)
                finish()
            }
        }
    }

    // A null response returns at once, leaving every view as it was.
    override fun showDeviceLinkDetail(bean: DeviceLinkDetailsBean?) {
        if (bean == null) {
            return
        }
        //表格数据设置
        val deviceData = bean.deviceData
        if (deviceData != null) {
            val dataList = ArrayList<DeviceTotalParamBean>()
            // Any deviceType other than 0 to 3 leaves dataList empty, so setList clears the grid.
            when (deviceType) {
                0 -> {
                    dataList.add(DeviceTotalParamBean("运行时长",deviceData.runningTime))
                    dataList.add(DeviceTotalParamBean("平均功耗",deviceData.averagePower))
                    dataList.add(DeviceTotalParamBean("整机功耗",deviceData.totalPower))
                    dataList.add(DeviceTotalParamBean("进料方式",deviceData.entereMode))
                    dataList.add(DeviceTotalParamBean("出料干湿",deviceData.dryAndWetMode))
                    dataList.add(DeviceTotalParamBean("出料方式",deviceData.exitMode))
                }
                1 -> {
                    dataList.add(DeviceTotalParamBean("运行时长",deviceData.runningTime))
                    dataList.add(DeviceTotalParamBean("平均功耗",deviceData.averagePower))
                    dataList.add(DeviceTotalParamBean("整机功耗",deviceData.totalPower))
                }
                2
                -> {
                    dataList.add(DeviceTotalParamBean("运行时长",deviceData.runningTime))
                    dataList.add(DeviceTotalParamBean("平均功耗",deviceData.averagePower))
                    dataList.add(DeviceTotalParamBean("整机功耗",deviceData.totalPower))
                    dataList.add(DeviceTotalParamBean("液压油均温",deviceData.hydraulicOilAvgTemperature))
                }
                3
                -> {
                    dataList.add(DeviceTotalParamBean("运行时长",deviceData.runningTime))
                    dataList.add(DeviceTotalParamBean("液压油均温",deviceData.hydraulicOilAvgTemperature))
                }
            }
            mQuickAdapterTotalParam.setList(dataList)
        }
        //腔能耗设置
        if (deviceType == 0) {
            ll_historytotal_totalpie.visibility = View.VISIBLE
            val moduleRatioList = bean.moduleRatioList
            if (moduleRatioList != null&&moduleRatioList.size>0) {
                val positiveRatioList = ArrayList<DeviceRatioBean>()
                // Keeps only entries with a positive value, so values 5, 0 and null give one
                // slice.
                for (ratio in moduleRatioList) {
                    if (ratio.value!=null&&ratio.value!!>0){
                        positiveRatioList.add(ratio)
                    }
                }
                // If no value is positive, the chart is hidden and the "none" text is shown, as
                // when the list itself is empty.
                if (positiveRatioList.size>0){
                    chartUtils.initPieChart(this, pc_historytotal_totalpie, positiveRatioList)
                    pc_historytotal_totalpie.visibility = View.VISIBLE
                    tv_historytotal_totalpienone.visibility = View.GONE
                }else{
                    pc_historytotal_totalpie.visibility = View.GONE
                    tv_historytotal_totalpienone.visibility = View.VISIBLE
                }
            } else {
                pc_historytotal_totalpie.visibility = View.GONE
                tv_historytotal_totalpienone.visibility = View.VISIBLE
            }
        } else {
            ll_historytotal_totalpie.visibility = View.GONE
        }
        //历史趋势图设置
        val timeList = bean.timeList
        // The line chart is drawn only for a non-empty timeList; otherwise its placeholder text
        // replaces it.
        if (timeList != null&&timeList.size>0) {
            chartUtils.initLineChart(this, lc_historytotal_line, timeList)
            lc_historytotal_line.visibility = View.VISIBLE
            tv_historytotal_linenone.visibility = View.GONE
        } else {
            lc_historytotal_line.visibility = View.GONE
            tv_historytotal_linenone.visibility = View.VISIBLE
        }
    }
}
