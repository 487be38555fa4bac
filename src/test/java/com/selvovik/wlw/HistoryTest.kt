/*
 * Starts the history filter and the exponential curve screens through RouteUtils and drives them
 * as the owner. The filter will not go on until both a device and a date range are picked with the
 * dialog helpers. One machine leads to the link screen, which has a chart per machine, while the
 * whole device leads to the totals. The result screens send the user back by finishing with 201 or
 * 202, and reopen replays that into the filter so the device or date dialog shows again.
 */
package com.selvovik.wlw

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.github.mikephil.charting.charts.LineChart
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.widget.dialog.SelectDateDialog
import com.selvovik.wlw.app.widget.dialog.SelectDeviceDialog
import com.selvovik.wlw.mvp.ui.activity.home.ExponentialCurveActivity
import com.selvovik.wlw.mvp.ui.activity.home.HistoryFilterActivity
import com.selvovik.wlw.mvp.ui.activity.home.HistoryLinkActivity
import com.selvovik.wlw.mvp.ui.activity.home.HistoryTotalActivity
import kotlinx.android.synthetic.main.activity_exponential_curve.*
import kotlinx.android.synthetic.main.activity_history_filter.*
import kotlinx.android.synthetic.main.activity_history_link.*
import kotlinx.android.synthetic.main.activity_history_total.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** A device's history (filter → link chart or totals) and its exponential curves, started as a details screen starts them. */
class HistoryTest : AppTest() {

    /**
     * A plain FragmentActivity, set up with no layout of its own, is enough for RouteUtils to
     * start from.
     */
    private fun detailsScreen(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Picks the wheels' rows in the device dialog and confirms. */
    private fun pickDevice(link: Int, device: Int) {
        val dialog = ShadowDialog.getLatestDialog() as SelectDeviceDialog
        val wheels = dialog.findViewById<LinkageWheelLayout>(R.id.wheel_dialogselectdevice_linkage)
        // The first wheel is set before the second because the second wheel's items depend on it.
        // The index is passed as both position and id.
        wheels.firstWheelView.performItemClick(null, link, link.toLong())
        wheels.secondWheelView.performItemClick(null, device, device.toLong())
        dialog.findViewById<View>(R.id.tv_dialogselectdevice_ok).performClick()
    }

    /** Taps today twice in the calendar (start and end) and confirms. */
    private fun pickToday() {
        val dialog = ShadowDialog.getLatestDialog() as SelectDateDialog
        val days = dialog.findViewById<RecyclerView>(R.id.rv_calendarlist_content)
        val c = Calendar.getInstance()
        // Relies on the list ending with the last day of the current month. For example, on the
        // 10th of a 30-day month with 62 items, today is at 62 - 1 - 20 = 41.
        val today = days.adapter!!.itemCount - 1 - (c.getActualMaximum(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH))
        row(days, today).performClick()
        row(days, today).performClick()
        dialog.findViewById<View>(R.id.tv_dialogselectdate_ok).performClick()
    }

    /**
     * Checks that the result screen finished with the expected code, then hands its intent and
     * code to the filter's result handling with no data.
     */
    private fun reopen(filter: Activity, result: Activity, code: Int) {
        assertTrue(result.isFinishing)
        assertEquals(code, shadowOf(result).resultCode)
        shadowOf(filter).receiveResult(result.intent, code, null)
    }

    @Test
    fun queriesTheHistoryOfAMachineAndOfTheWholeDevice() {
        loginAs("13800000001")
        RouteUtils.toHistoryFilterPage(detailsScreen(), "ZSL230001", 0)
        val filter = next(HistoryFilterActivity::class.java)
        waitFor("links and machines") { filter.deviceData.size > 0 }

        filter.tv_historyfilter_ok.performClick()
        // The checks run in order: without a device the time is not even looked at, and without a
        // time nothing is started.
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast())
        filter.ll_historyfilter_device.performClick()
        pickDevice(1, 2)
        assertEquals("立轴冲击破", filter.tv_historyfilter_devicevalue.text.toString())
        filter.tv_historyfilter_ok.performClick()
        assertEquals("请选择起始时间", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(filter).peekNextStartedActivity())

        filter.ll_historyfilter_time.performClick()
        pickToday()
        val today = SimpleDateFormat("yyyy/MM/dd").format(Date())
        // Both taps landed on the same day, so start and end read the same date in yyyy/MM/dd
        // form.
        assertEquals("$today - $today", filter.tv_historyfilter_timevalue.text.toString())
        filter.tv_historyfilter_ok.performClick()

        // one machine: its parameters and its curve
        val link = next(HistoryLinkActivity::class.java)
        assertEquals("立轴冲击破", link.tv_historylink_devicevalue.text.toString())
        waitFor("machine data") { link.mQuickAdapter.data.size > 0 }
        val machine = link.mQuickAdapter.data.single()
        assertEquals("ZSL230001-02", machine.deviceId)
        val row = row(link.rv_historylink_machinecontent, 0)
        assertEquals(3, row.findViewById<RecyclerView>(R.id.rv_item_historylink_param).adapter!!.itemCount)
        val chart = row.findViewById<LineChart>(R.id.lc_item_historylink_line)
        // The chart has one point per entry of the machine's time list.
        assertEquals(machine.timeList!!.size, chart.data.getDataSetByIndex(0).entryCount)
        assertTrue(insideTheAxis(chart))

        // the device row sends back to the device choice: the whole device gives the totals
        link.ll_historylink_device.performClick()
        // Code 201 brings the device dialog back, which pickDevice answers right away.
        reopen(filter, link, 201)
        pickDevice(0, 0)
        assertEquals("整机", filter.tv_historyfilter_devicevalue.text.toString())
        filter.tv_historyfilter_ok.performClick()
        val total = next(HistoryTotalActivity::class.java)
        waitFor("totals") { total.mQuickAdapterTotalParam.data.size > 0 }
        // The whole device lists these six totals, in this order, and adds a pie and a line chart.
        assertEquals(listOf("运行时长", "平均功耗", "整机功耗", "进料方式", "出料干湿", "出料方式"),
            total.mQuickAdapterTotalParam.data.map { it.title })
        assertTrue(total.pc_historytotal_totalpie.data.getDataSetByIndex(0).entryCount > 0)
        assertTrue(insideTheAxis(total.lc_historytotal_line))

        // the time row sends back to the date choice
        total.ll_historytotal_time.performClick()
        // Code 202 brings up the date dialog instead.
        reopen(filter, total, 202)
        assertTrue(ShadowDialog.getLatestDialog() is SelectDateDialog)
    }

    @Test
    fun showsAParameterCurveByTimeRangeAndType() {
        loginAs("13800000001")
        // The third argument becomes the screen title, checked next.
        RouteUtils.toExponentialCurvePage(detailsScreen(), "ZSL230001-01", "t_cone_crusher", "圆锥破碎机")
        val curve = next(ExponentialCurveActivity::class.java)
        assertEquals("圆锥破碎机", curve.findViewById<TextView>(R.id.tv_title_middle).text.toString())
        waitFor("curve") { curve.lc_exponentialcurve_line.data != null }
        assertEquals(listOf("今日", "近7天", "近30天"), curve.mQuickAdapterTime.data.map { it.key })
        // With the default range, the x axis labels times of day, starting at "00:00" for 0.
        assertEquals("00:00", curve.lc_exponentialcurve_line.xAxis.valueFormatter.getFormattedValue(0f, null))
        val value = { i: Int -> row(curve.rv_exponentialcurve_value, i)
            .findViewById<TextView>(R.id.tv_item_exponentialcurvevalue_value).text.toString() }
        assertTrue(value(0).endsWith("kW"))

        // 近7天: one point a day
        row(curve.rv_exponentialcurve_time, 1).performClick()
        waitFor("week") { curve.lc_exponentialcurve_line.data.getDataSetByIndex(0).entryCount == 7 }

        // another parameter: its values in its own unit
        val current = curve.mQuickAdapterType.data[1]
        row(curve.rv_exponentialcurve_type, 1).performClick()
        waitFor("second parameter") { value(0).endsWith(current.unit!!) }
        // Switching the parameter keeps the chosen 近7天 range, so the curve still has seven points.
        assertEquals(7, curve.lc_exponentialcurve_line.data.getDataSetByIndex(0).entryCount)
    }
}
