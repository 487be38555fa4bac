/*
 * Builds each device-link history row from a DeviceLinkDetailsInfoBean: a nested three-column grid
 * of today's parameter values and, when time points exist, a line chart. Each bind creates a fresh
 * MachineParamAdapter and layout manager for the nested list.
 */
package com.selvovik.wlw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.charts.LineChart
import com.selvovik.wlw.R
import com.selvovik.wlw.app.utils.ChartUtils
import com.selvovik.wlw.app.utils.ScrollGridLayoutManager
import com.selvovik.wlw.bean.DeviceLinkDetailsInfoBean
import androidx.recyclerview.widget.RecyclerView

/**设备联动列表
 */
class DeviceLinkAdapter : BaseQuickAdapter<DeviceLinkDetailsInfoBean, BaseViewHolder>(R.layout.item_history_link) {
    /**
     * One ChartUtils instance serves every row; context, chart view and time list are passed on
     * each call.
     */
    var chartUtils = ChartUtils()

    override fun convert(helper: BaseViewHolder, item: DeviceLinkDetailsInfoBean) {

        val paramsRecyclerView = helper.getView<RecyclerView>(R.id.rv_item_historylink_param)
        val mAdapter = MachineParamAdapter()
        paramsRecyclerView.layoutManager = ScrollGridLayoutManager(context, 3)//垂直3列
        paramsRecyclerView.adapter = mAdapter
        mAdapter.setList(item.todayDataList)


        // A null or empty time list hides the whole chart container, so recycled rows never show
        // an earlier item's chart.
        if (item.timeList != null && item.timeList!!.size > 0) {
            //曲线图
            val lineChart = helper.getView<LineChart>(R.id.lc_item_historylink_line)
            lineChart.setNoDataText("")//不设置表格为空时的提示
            chartUtils.initLineChart(context, lineChart, item.timeList!!)
            helper.setGone(R.id.ll_item_historylink_linedata, false)
        }else{
            helper.setGone(R.id.ll_item_historylink_linedata, true)
        }

    }
}
