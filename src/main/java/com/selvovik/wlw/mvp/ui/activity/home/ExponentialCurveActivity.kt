/*
 * Shows a device's curve, and each pair of selections fetches values that feed both a line chart
 * and a value list. initData asks CurvePresenter for the curve titles by tableName. showCurveTitle
 * fills the horizontal time and type lists and calls loadContent. loadContent sends deviceId,
 * tableName, the chosen type's fieldName and the chosen time's value back to the presenter, and
 * the reply arrives in showCurveContent. The time selection is kept inside its adapter and the
 * type selection in typePosition, and both restart at index 0 whenever new titles arrive.
 */
package com.selvovik.wlw.mvp.ui.activity.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvovik.wlw.R
import com.selvovik.wlw.adapter.ExponentialCurveTimeAdapter
import com.selvovik.wlw.adapter.ExponentialCurveTypeAdapter
import com.selvovik.wlw.adapter.ExponentialCurveValueAdapter
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.ChartUtils
import com.selvovik.wlw.bean.ExponentialCurveContentBean
import com.selvovik.wlw.bean.ExponentialCurveTitleBean
import com.selvovik.wlw.mvp.view.ExponentialCurveView
import com.selvovik.wlw.presenter.CurvePresenter
import kotlinx.android.synthetic.main.activity_exponential_curve.*

class ExponentialCurveActivity : BaseActivity(), View.OnClickListener, ExponentialCurveView {

    lateinit var mPresenter: CurvePresenter
    lateinit var mQuickAdapterTime: ExponentialCurveTimeAdapter
    lateinit var mQuickAdapterType: ExponentialCurveTypeAdapter
    lateinit var mQuickAdapterValue: ExponentialCurveValueAdapter
    var chartUtils = ChartUtils()
    var deviceId: String = ""
    var tableName: String = ""
    // Index of the chosen parameter type in mQuickAdapterType. loadContent and showCurveContent
    // both read it, so the unit and label shown come from whatever type is selected when the reply
    // arrives.
    var typePosition: Int = 0

    override fun getLayoutResId(): Int {
        return R.layout.activity_exponential_curve
    }

    override fun initView() {
        mPresenter = CurvePresenter(this)
        // Missing extras fall back to empty strings, which are passed to the presenter as they
        // are.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        tableName = intent.getStringExtra("tableName") ?: ""
        tv_title_middle.text = intent.getStringExtra("deviceName")
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)

        mQuickAdapterTime = ExponentialCurveTimeAdapter()
        rv_exponentialcurve_time.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        rv_exponentialcurve_time.adapter = mQuickAdapterTime
        mQuickAdapterType = ExponentialCurveTypeAdapter()
        rv_exponentialcurve_type.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        rv_exponentialcurve_type.adapter = mQuickAdapterType
        mQuickAdapterValue = ExponentialCurveValueAdapter()
        rv_exponentialcurve_value.layoutManager = LinearLayoutManager(mActivity)
        rv_exponentialcurve_value.adapter = mQuickAdapterValue
        // An empty no-data text keeps the chart blank until showCurveContent either draws it or
        // hides it.
        lc_exponentialcurve_line.setNoDataText("")
    }

    override fun initData() {
        mPresenter.loadCurveTitle(tableName)
    }

    override fun initListener() {
        mQuickAdapterTime.setOnItemClickListener { _, _, position ->
            mQuickAdapterTime.setSelectedPosition(position)
            loadContent()
        }
        mQuickAdapterType.setOnItemClickListener { _, _, position ->
            typePosition = position
            loadContent()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
        }
    }

    //按选中的时间和参数加载曲线
    private fun loadContent() {
        // Nothing is requested until both lists hold at least one item, so item clicks or titles
        // that arrive early do nothing.
        if (mQuickAdapterTime.data.size == 0 || mQuickAdapterType.data.size == 0)
            return
        val time = mQuickAdapterTime.getItem(mQuickAdapterTime.getSelectedPosition())
        val type = mQuickAdapterType.getItem(typePosition)
        // A null fieldName or time value is sent as an empty string.
        mPresenter.loadCurveContent(deviceId, tableName, type.fieldName ?: "", time.value ?: "")
    }

    override fun showCurveTitle(title: ExponentialCurveTitleBean?) {
        if (title == null) {
            return
        }
        // Both selections are reset before the lists are replaced, so a new set of titles always
        // opens on its first time and first type.
        mQuickAdapterTime.setSelectedPositionNoNotify(0)
        typePosition = 0
        mQuickAdapterTime.setList(title.deviceCurveTimeParam)
        mQuickAdapterType.setList(title.deviceCurveTypeParam)
        loadContent()
    }

    override fun showCurveContent(content: ExponentialCurveContentBean?) {
        if (content == null) {
            return
        }
        val type = mQuickAdapterType.getItem(typePosition)
        val unit = type.unit ?: ""
        mQuickAdapterValue.setYUnit(unit)
        mQuickAdapterValue.setList(content.valueList)
        val timeList = content.timeList
        // With a null or empty time list the chart is hidden, while the value list above has still
        // been replaced with content.valueList.
        if (timeList != null && timeList.size > 0) {
            chartUtils.initCurveLineChart(this, lc_exponentialcurve_line, timeList, type.paramName ?: "", unit)
            lc_exponentialcurve_line.visibility = View.VISIBLE
        } else {
            lc_exponentialcurve_line.visibility = View.GONE
        }
    }
}
