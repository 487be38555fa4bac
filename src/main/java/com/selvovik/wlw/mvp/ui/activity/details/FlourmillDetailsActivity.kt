/*
 * The vertical mill detail screen adds a radar chart and a parameter table to the shared details,
 * filled from each details response through showKindDetail. The radar is redrawn only when the air
 * supply list has data. The table is reset on every response, so an empty list clears it.
 */
package com.selvovik.wlw.mvp.ui.activity.details

import androidx.recyclerview.widget.LinearLayoutManager
import com.selvovik.wlw.R
import com.selvovik.wlw.adapter.TableBarAdapter
import com.selvovik.wlw.bean.DeviceDetailsBean
import kotlinx.android.synthetic.main.activity_flourmill_details.*

/**
 * 立式磨粉机详情：另有风门开度雷达图和运行参数表
 */
class FlourmillDetailsActivity : BaseDetailsActivity() {

    override val deviceType = 1

    val mQuickAdapterTable = TableBarAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.activity_flourmill_details
    }

    override fun initView() {
        super.initView()
        rc_flourmilldetails_radar.setNoDataText("")
        rv_flourmilldetails_table.layoutManager = LinearLayoutManager(mActivity)
        rv_flourmilldetails_table.adapter = mQuickAdapterTable
    }

    override fun showKindDetail(bean: DeviceDetailsBean) {
        val airList = bean.airSupplySystemList
        if (!airList.isNullOrEmpty()) {
            chartUtils.initRadarChart(this, rc_flourmilldetails_radar, airList)
        }
        mQuickAdapterTable.setList(bean.tableParamList)
    }
}
