/*
 * The sand-making tower screen is deviceType 0 plus a pie chart of module ratios, drawn from each
 * details response.
 */
package com.selvovik.wlw.mvp.ui.activity.details

import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.DeviceDetailsBean
import com.selvovik.wlw.bean.DeviceRatioBean
import kotlinx.android.synthetic.main.activity_sandmaking_details.*

/**
 * 制砂楼详情：另有腔能耗饼图
 */
class SandmakingDetailsActivity : BaseDetailsActivity() {

    override val deviceType = 0

    override fun getLayoutResId(): Int {
        return R.layout.activity_sandmaking_details
    }

    override fun showKindDetail(bean: DeviceDetailsBean) {
        val ratioList = ArrayList<DeviceRatioBean>()
        // Keeps only entries with a positive value: values 40, 0, null and 60 leave two slices. A
        // null list leaves nothing.
        bean.moduleRatioList?.filterTo(ratioList) { it.value != null && it.value!! > 0 }
        // With no slice left, the pie is hidden and the empty text is shown instead.
        if (ratioList.size > 0) {
            chartUtils.initPieChart(this, pc_sandmakingdetails_pie, ratioList)
            pc_sandmakingdetails_pie.visibility = View.VISIBLE
            tv_sandmakingdetails_pienone.visibility = View.GONE
        } else {
            pc_sandmakingdetails_pie.visibility = View.GONE
            tv_sandmakingdetails_pienone.visibility = View.VISIBLE
        }
    }
}
