/*
 * Configures MPAndroidChart line, pie and radar charts, and fills two list-based bar views with
 * device data. Each public init method styles a chart or a scale, then hands the list to a
 * matching set-data method or adapter. Bar views get a top value plus five scale labels at 0, ¼,
 * ½, ¾ and the full top. Line charts plot one entry per list item at x = list index, and their
 * axis formatters map that index back to the item's label. The line set-data methods reuse the
 * chart's first data set when it already holds data, so their styling is applied only on the first
 * call.
 */
package com.selvovik.wlw.app.utils

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.widget.TextView

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.selvovik.wlw.R
import com.selvovik.wlw.app.widget.marker.CurveLineMarkerView
import com.selvovik.wlw.app.widget.marker.LineMarkerView
import com.selvovik.wlw.app.widget.marker.RadarMarkerView
import com.selvovik.wlw.bean.DeviceAirSupplySystemBean
import com.selvovik.wlw.bean.DeviceBeltRuntimeBean
import com.selvovik.wlw.bean.DeviceParamBean
import com.selvovik.wlw.bean.DeviceRatioBean
import com.selvovik.wlw.bean.DeviceTimeBean
import com.selvovik.wlw.adapter.BeltRuntimeAdapter
import com.selvovik.wlw.adapter.TotalBarAdapter

import java.util.ArrayList

/**
 * Holds no fields; every method works only on the views and lists passed in, so one instance can
 * serve any number of charts.
 */
class ChartUtils {

    //==============================柱状图=====================================

    //初始化柱状图数据
    public fun initBarData(
        mQuickAdapterTotalBar: TotalBarAdapter, crucialParamList: ArrayList<DeviceParamBean>,
        tvLineValue1: TextView, tvLineValue2: TextView, tvLineValue3: TextView,
        tvLineValue4: TextView, tvLineValue5: TextView
    ) {
        // The running maxima start at 0, so negative values never raise the scale. An empty list
        // gives a scale top of 0, which makes every label 0.
        var allMaxValue = 0.0f//实时值
        var allMinValue = 0.0f
        var maxValue = 0.0f//设定值
        var minValue = 0.0f
        // Each bean needs a non-null realityValue and defaultValue; the !! operators throw on null
        // before any label is written.
        for (bean in crucialParamList) {
            if (bean.realityValue!! >= allMaxValue) {
                allMaxValue = bean.realityValue!!
            }
            if (bean.realityValue!! <= allMinValue) {
                allMinValue = bean.realityValue!!
            }
            if (bean.defaultValue!! >= maxValue) {
                maxValue = bean.defaultValue!!
            }
            if (bean.defaultValue!! <= minValue) {
                minValue = bean.defaultValue!!
            }
        }

        // The scale covers the larger of the highest real value and the highest set value, so
        // neither kind of bar goes past the top.
        val valueMax = if (allMaxValue > maxValue) {
            allMaxValue
        } else {
            maxValue
        }

        //计算柱状图的四份值
        val scaleMax: Double = Math.ceil((valueMax / 4).toDouble()) * 4

        //计算柱状图底部的值
        tvLineValue1.text = "0"
        // scaleMax is valueMax rounded up to a multiple of 4, so the quarter labels are whole
        // numbers. A valueMax of 13 gives ceil(3.25)·4 = 16 and labels 0, 4, 8, 12, 16; a valueMax
        // of 16 stays 16.
        tvLineValue2.text = ToolUtils.save0Decimal(scaleMax / 4)
        tvLineValue3.text = ToolUtils.save0Decimal(scaleMax * 2 / 4)
        tvLineValue4.text = ToolUtils.save0Decimal(scaleMax * 3 / 4)
        tvLineValue5.text = ToolUtils.save0Decimal(scaleMax)
        //绑定数据
        mQuickAdapterTotalBar.maxValue = scaleMax
        // maxValue is assigned first, so it is already in place when setList hands over the rows.
        mQuickAdapterTotalBar.setList(crucialParamList)
    }

    //==============================传送带=====================================

    //初始化传送带的数据
    public fun initBeltBarData(
        mQuickAdapterBeltBar: BeltRuntimeAdapter, beltRunTime: ArrayList<DeviceBeltRuntimeBean>,
        tvLineValue1: TextView, tvLineValue2: TextView, tvLineValue3: TextView,
        tvLineValue4: TextView, tvLineValue5: TextView
    ) {
        //计算柱状图底部的值
        tvLineValue1.text = "0h"
        // Belt runtime uses a fixed 0–24 hour scale whatever the data holds, in 6-hour steps that
        // match the adapter's maxValue of 24.
        tvLineValue2.text = "6h"
        tvLineValue3.text = "12h"
        tvLineValue4.text = "18h"
        tvLineValue5.text = "24h"
        //绑定数据
        mQuickAdapterBeltBar.maxValue = 24.0

        // The list is passed on unchanged; no runtime is checked against the 24-hour top here.
        mQuickAdapterBeltBar.setList(beltRunTime)

    }

    //==============================谱线图=====================================

    //初始化线图
    public fun initLineChart(mContext: Context, lineChart: LineChart, timeList: ArrayList<DeviceTimeBean>) {
        // Zero extra offsets let the plot fill the view; the curve chart below uses 10 on each
        // side instead.
        lineChart.setExtraOffsets(0f, 0f, 0f, 0f)
        lineChart.description.isEnabled = false //不显示描述
        lineChart.setTouchEnabled(true)
        lineChart.setDragEnabled(true)
        // Dragging stays on while scaling and pinch zoom are off, so touches can pan and select
        // points for the marker but cannot zoom.
        lineChart.setScaleEnabled(false)
        lineChart.setPinchZoom(false) //设置缩放
        lineChart.setDrawGridBackground(false)//设置背景透明色
        // The marker gets the same list as the chart, so it can look up a highlighted index in it.
        // setChartView lets the marker measure itself against the chart's bounds.
        val mv = LineMarkerView(mContext, timeList)
        mv.setChartView(lineChart) // For bounds control
        lineChart.marker = mv // Set the marker to the chart
        val x: XAxis = lineChart.xAxis
        x.position = XAxis.XAxisPosition.BOTTOM
        x.axisMinimum = 0f
        // Granularity 1 keeps x labels on whole numbers, which match the integer x positions that
        // setLineData gives each entry.
        x.setGranularity(1f)
        x.textColor = mContext.resources.getColor(R.color.col_AAB6B4)
        x.setTextSize(10f)
        x.enableGridDashedLine(5f, 5f, 0f)
        // Maps an x position back to a list index; positions outside the list get an empty label,
        // and so does a null xaxis. The lambda keeps this timeList, so later data calls with
        // another list still take their labels from this one.
        val formatter = IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            if (index >= 0 && index < timeList.size) timeList[index].xaxis ?: "" else ""
        }
        x.valueFormatter = formatter //格式化
        x.setDrawAxisLine(true)
        x.setDrawGridLines(false)
        x.isEnabled = true
        val y: YAxis = lineChart.axisLeft

        //右侧不显示yaxis
        val yRight: YAxis = lineChart.axisRight
        yRight.isEnabled = false

        y.textColor = mContext.resources.getColor(R.color.col_AAB6B4)
        y.setTextSize(10f)
        y.enableGridDashedLine(5f, 5f, 0f)
        // Y labels are truncated toward zero, so 7.9 shows as 7.
        val formatter2 = IAxisValueFormatter { value, _ -> value.toInt().toString() }
        y.valueFormatter = formatter2 //格式化
        // The left axis is fixed at 0 to 24 whatever the data holds; it does not grow to fit
        // values outside that range.
        val maxValue = 24f
        val minValue = 0f
        y.axisMaximum =  maxValue
        y.axisMinimum = minValue
        //加载线图数据
        setLineData(mContext, lineChart, timeList)

        //执行动画
        lineChart.animateX(0)
        // Form NONE draws no legend key beside the data set's empty label.
        val legend: Legend = lineChart.legend
        legend.form = Legend.LegendForm.NONE
    }

    /**
     * Turns each item's yaxis into an Entry at x = its list position. On a chart that already has
     * data, it swaps these values into the first data set. Otherwise it builds and styles a new
     * filled set. The styling runs only in the second case, so changes to it do not reach a chart
     * that already has data.
     */
    public fun setLineData(
        mContext: Context,
        lineChart: LineChart,
        timeList: ArrayList<DeviceTimeBean>
    ) {
        val values = ArrayList<Entry>()

        var i = 0
        for (bean in timeList) {
            // yaxis must be non-null for every item; a null throws before the chart is touched.
            val value = bean.yaxis!!
            // i++ yields the old value before incrementing, so entries get x = 0, 1, 2… in list
            // order; three items give x values 0, 1 and 2.
            values.add(Entry(i++.toFloat(), value))
        }

        val set1: LineDataSet?

        if (lineChart.data != null && lineChart.data.getDataSetCount() > 0) {
            // The cast relies on the first data set being a LineDataSet, which is what the else
            // branch creates.
            set1 = lineChart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            // The set, the chart data and the chart are notified in that order, so the cached min
            // and max values are recomputed before the next draw.
            set1.notifyDataSetChanged()
            lineChart.data.notifyDataChanged()
            lineChart.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "")
            set1.setDrawIcons(false)
            set1.setDrawValues(false)
            set1.setColor(mContext.getColor(R.color.col_0EA7EA))
            set1.setCircleColor(mContext.getColor(R.color.col_0EA7EA))
            // A dash of 10 with a gap of 0 draws a solid line through the dash effect.
            set1.enableDashedLine(10f, 0f, 0f)
            set1.setLineWidth(2f)
            set1.setCircleRadius(4f)
            set1.setHighLightColor(mContext.getColor(R.color.col_0EA7EA))
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setDrawCircleHole(false)
            set1.setFormLineWidth(1f)
            set1.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
            set1.setFormSize(15f)
            set1.setValueTextSize(9f)
            // Fill is on, and its lower edge comes from the fill formatter below. That formatter
            // reads the left axis minimum each time the line is drawn, so with initLineChart's
            // bounds the area is filled down to 0.
            set1.setDrawFilled(true)

            //填充区域以左侧Y轴最小值为底
            set1.fillFormatter = IFillFormatter { _, _ -> lineChart.axisLeft.axisMinimum }

            set1.setFillColor(mContext.getColor(R.color.col_0EA7EA_20))

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1)
            // The data is attached only once the set is complete; its presence is what routes
            // later calls into the reuse branch.
            val data = LineData(dataSets)
            lineChart.data = data
        }
    }

    //==============================折线图=====================================

    //初始化线图   yUnit 左侧Y座标轴单位
    public fun initCurveLineChart(
        mContext: Context,
        lineChart: LineChart,
        timeList: ArrayList<DeviceTimeBean>,
        paramName: String,
        yUnit: String
    ) {
        // Leaves a 10-unit margin on every side of the plot, unlike the timeline chart's zero
        // offsets.
        lineChart.setExtraOffsets(10f, 10f, 10f, 10f)
        lineChart.description.isEnabled = false //不显示描述
        lineChart.setTouchEnabled(true)
        lineChart.setDragEnabled(true)
        lineChart.setScaleEnabled(false)
        lineChart.setPinchZoom(false) //设置缩放
        lineChart.setDrawGridBackground(false)//设置背景透明色

        // Unlike the timeline marker, this one also receives paramName and yUnit along with the
        // list.
        val mv = CurveLineMarkerView(mContext, timeList, paramName, yUnit)
        mv.setChartView(lineChart) // For bounds control
        lineChart.marker = mv // Set the marker to the chart

        val x: XAxis = lineChart.xAxis
        x.position = XAxis.XAxisPosition.BOTTOM
        // Requests about three x labels without forcing the count, so the library still places
        // them on whole-number steps.
        x.setLabelCount(3,false)
        x.axisMinimum = 0f
        x.setGranularity(1f)
        x.textColor = mContext.resources.getColor(R.color.col_AAB6B4)
        x.setTextSize(10f)
        x.enableGridDashedLine(5f, 5f, 0f)
        // Same index-to-label mapping as the timeline chart; an out-of-range index or a null xaxis
        // gives an empty label.
        val formatter = IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            if (index >= 0 && index < timeList.size) timeList[index].xaxis ?: "" else ""
        }
        x.valueFormatter = formatter //格式化
        x.setDrawGridLines(false)


        val y: YAxis = lineChart.axisLeft
        val yMaxValue: Float
        val yMinValue: Float
        //设定Y座标轴的最大值和最小值
        var maxLineValue :Float = 0f
        var minLineValue : Float =0f
        // Both extremes start at 0, so the axis range always includes 0. Values from 20 to 50 give
        // max 50 and min 0; values from -10 to -3 give max 0 and min -10. Every yaxis must be
        // non-null.
        for (bean in timeList){
            if (bean.yaxis!! >= maxLineValue){
                maxLineValue = bean.yaxis!!
            }
            if (bean.yaxis!! <= minLineValue){
                minLineValue = bean.yaxis!!
            }
        }

        // Logs both extremes at error level through the Logger library on every init.
        com.orhanobut.logger.Logger.e("折线图==最大值：" + maxLineValue + "====最小值" + minLineValue)
        // Adds headroom of one fifth of the range above the maximum. With max 50 and min 0 the
        // axis runs from 0 to 60; with max 0 and min -10 it runs from -10 to 2.
        if (maxLineValue > minLineValue) {
            //当最值不为同一值时
            //最大值上方再留出差值的五分之一，最小值为座标轴最小值
            val valueAll = maxLineValue - minLineValue
            yMaxValue = maxLineValue + valueAll / 5f
            yMinValue = minLineValue
            y.axisMaximum = yMaxValue
            y.axisMinimum = yMinValue

        } else {
            // Reached only when max equals min. Given the 0 starting points, that means every
            // value is 0 or the list is empty, and the axis then spans 0 to 6.
            val yValueMax = minLineValue + 6
            y.axisMaximum = yValueMax
            y.axisMinimum = minLineValue
        }
        //设置显示标签的格式
        val formatter2 = IAxisValueFormatter { value, _ -> value.toInt().toString() + yUnit }
        // Labels are truncated to whole numbers with yUnit appended, so 12.7 with unit "%" reads
        // "12%".
        y.valueFormatter = formatter2 //格式化

        //右侧不显示yaxis
        val yRight: YAxis = lineChart.axisRight
        yRight.isEnabled = false

        y.textColor = mContext.resources.getColor(R.color.col_AAB6B4)
        y.setTextSize(10f)
        y.enableGridDashedLine(5f, 5f, 0f)
        // The data is loaded after the axis bounds are set, so the line is drawn within the range
        // computed above.
        setCurveLineData(mContext, lineChart, timeList)

        // The legend is hidden for the curve chart.
        lineChart.legend.isEnabled = false

        //执行动画
        lineChart.animateX(1000)
        val legend: Legend = lineChart.legend
        legend.form = Legend.LegendForm.NONE
    }


    /**
     * Works like setLineData, with two differences. The reuse branch also clears any highlight,
     * and a new set is built with neither circles nor fill.
     */
    public fun setCurveLineData(
        mContext: Context,
        lineChart: LineChart,
        timeList: ArrayList<DeviceTimeBean>
    ) {
        val values = ArrayList<Entry>()

        var i = 0
        //   Entry第二个参数是Y座标轴的值
        for (bean in timeList) {
            val value = bean.yaxis!!
            // Entry x values run 0, 1, 2… in list order, matching the index lookup in the x-axis
            // formatter and the marker. yaxis must be non-null.
            values.add(Entry(i++.toFloat(), value))
        }

        val set1: LineDataSet?

        if (lineChart.data != null && lineChart.data.getDataSetCount() > 0) {
            com.orhanobut.logger.Logger.e("折线图  setCurveLineData===  不为空")
            set1 = lineChart.data.getDataSetByIndex(0) as LineDataSet

            set1.values = values
            set1.notifyDataSetChanged()
            lineChart.data.notifyDataChanged()
            lineChart.notifyDataSetChanged()
            // Passing null removes the current selection, so the marker no longer points at an
            // index from the old values.
            lineChart.highlightValues(null)
        } else {
            com.orhanobut.logger.Logger.e("折线图  setCurveLineData===  空空空")
            set1 = LineDataSet(values, "")
            set1.setDrawIcons(true)
            set1.setDrawValues(false)
            set1.setColor(mContext.getColor(R.color.col_0EA7EA))
            set1.setCircleColor(mContext.getColor(R.color.col_0EA7EA))
            set1.enableDashedLine(10f, 0f, 0f)
            set1.setLineWidth(2f)
            set1.setCircleRadius(4f)
            set1.setHighLightColor(mContext.getColor(R.color.col_0EA7EA))
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setDrawCircleHole(false)
            // With circles off, points appear only as vertices of the line. The circle colour and
            // radius take effect only if circles are turned back on.
            set1.setDrawCircles(false)
            set1.setFormLineWidth(1f)
            set1.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
            set1.setFormSize(15f)
            set1.setValueTextSize(9f)
            // Fill is off, so the fill formatter and colour set below take effect only if filling
            // is enabled.
            set1.setDrawFilled(false)

            //填充区域以左侧Y轴最小值为底
            set1.fillFormatter = IFillFormatter { _, _ -> lineChart.axisLeft.axisMinimum }

            set1.setFillColor(mContext.getColor(R.color.col_0EA7EA_20))


            val dataSets = ArrayList<ILineDataSet>()

            dataSets.add(set1)

            val data = LineData(dataSets)
            lineChart.data = data
        }
    }

    //==============================饼状统计图=====================================




    private fun setRadarData(context: Context, chart: RadarChart, list: ArrayList<DeviceAirSupplySystemBean>) {

        // Builds two radar data sets from the same list, one point per item in list order:
        // feedbackAngle in the first and setAngle in the second. Both angles must be non-null.
        // Each item's position is the axis index that initRadarChart's formatter turns into its
        // name.
        val entries1 = ArrayList<RadarEntry>()
        val entries2 = ArrayList<RadarEntry>()
        list.forEach {
            entries1.add(RadarEntry(it.feedbackAngle!!.toFloat()))
            entries2.add(RadarEntry(it.setAngle!!.toFloat()))
        }

        // 229.5 truncates to 229, which both sets use as the highlight circle's stroke alpha on
        // the 0–255 scale.
        val fillAlpha = 229.5.toInt()

        // 反馈开度
        val set1 = RadarDataSet(entries1, "反馈开度")
        set1.setColor(context.resources.getColor(R.color.col_07ADF2))
        set1.setFillColor(context.resources.getColor(R.color.col_07ADF2))
        set1.setDrawFilled(true)
        set1.setHighlightCircleStrokeAlpha(fillAlpha)
        set1.setHighlightCircleStrokeColor(Color.WHITE)
        set1.setHighlightCircleFillColor(context.resources.getColor(R.color.col_07ADF2))
        set1.setHighlightCircleStrokeWidth(1.5f)
        set1.setHighlightCircleInnerRadius(0f)
        set1.setHighlightCircleOuterRadius(5f)
        // A fill alpha of 20 out of 255 keeps each filled area faint, so the two overlapping
        // shapes show through each other.
        set1.setFillAlpha(20)
        set1.setLineWidth(1.5f)
        set1.setDrawHighlightCircleEnabled(true)
        set1.setDrawHighlightIndicators(false)

        // 设定开度
        val set2 = RadarDataSet(entries2, "设定开度")
        set2.setColor(context.resources.getColor(R.color.col_BEDA20))
        set2.setFillColor(context.resources.getColor(R.color.col_BEDA20))
        set2.setDrawFilled(true)
        set2.setHighlightCircleStrokeAlpha(fillAlpha)
        set2.setHighlightCircleStrokeColor(Color.WHITE)
        set2.setHighlightCircleFillColor(context.resources.getColor(R.color.col_BEDA20))
        set2.setHighlightCircleStrokeWidth(1.5f)
        set2.setHighlightCircleInnerRadius(0f)
        set2.setHighlightCircleOuterRadius(5f)
        set2.setFillAlpha(20)
        set2.setLineWidth(1.5f)
        set2.setDrawHighlightCircleEnabled(true)
        set2.setDrawHighlightIndicators(false)

        val sets = ArrayList<IRadarDataSet>()
        sets.add(set1)
        sets.add(set2)

        // Value text size and colour are stored here, but values are not drawn; they apply only if
        // drawValues is turned on.
        val data: ChartData<IRadarDataSet> = RadarData(sets)
        data.setValueTextSize(11f)
        data.setDrawValues(false)
        data.setValueTextColor(context.resources.getColor(R.color.col_A3B3C6))

        chart.data = data
        // This always replaces the chart's data with new sets, unlike the line methods that reuse
        // one; invalidate requests a redraw.
        chart.invalidate()
    }




    /**
     * Builds a new pie data set on every call, replacing whatever the chart held. It then clears
     * the selection so no slice stays raised.
     */
    public fun setPieData(
        mContext: Context,
        pieChart: PieChart,
        ratioList: ArrayList<DeviceRatioBean>
    ) {

        val entries = ArrayList<PieEntry>()

        for (ratio in ratioList) {
            // Null, zero and negative values are dropped. Once any item is skipped, slice
            // positions no longer match ratioList indices.
            if (ratio.value != null && ratio.value!! > 0) {
                entries.add(PieEntry(ratio.value!!.toFloat(), ratio.key))
            }
        }

        val dataSet = PieDataSet(entries, "")

        dataSet.setSliceSpace(0f)
        // A selected slice is pushed 5 units outward, and slices are drawn with no gap between
        // them.
        dataSet.setSelectionShift(5f)
        val colors = ArrayList<Int>()
        val bg = ArrayList<Int>()
        bg.add(mContext.resources.getColor(R.color.col_FD9B27))
        bg.add(mContext.resources.getColor(R.color.col_08D860))
        bg.add(mContext.resources.getColor(R.color.col_2776F3))
        bg.add(mContext.resources.getColor(R.color.col_27F3F1))
        bg.add(mContext.resources.getColor(R.color.col_F3F127))
        bg.add(mContext.resources.getColor(R.color.col_F33127))
        bg.add(mContext.resources.getColor(R.color.col_27CFF3))
        bg.add(mContext.resources.getColor(R.color.col_D427F3))
        //数据多于颜色时循环使用颜色
        if (entries.size > bg.size){
            val repeatCount = entries.size / bg.size
            val remainder = entries.size % bg.size
            for (i in 0 until repeatCount){
                colors.addAll(bg)
            }
            colors.addAll(bg.subList(0, remainder))

        }else{
            colors.addAll(bg.subList(0, entries.size))
        }
        dataSet.setColors(colors)
        // Value lines start at 90% of the slice radius, with segments 0.8 and 0.6 long. Both the
        // label and the value are drawn outside the slice.
        dataSet.setValueLinePart1OffsetPercentage(90f)
        dataSet.setValueLinePart1Length(0.8f)
        dataSet.setValueLinePart2Length(0.6f)

        dataSet.setValueLineColor(mContext.resources.getColor(R.color.col_AAB6B4))
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE//位置布局
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE//位置布局


        val data = PieData(dataSet)
        // When initPieChart has enabled percent values, the values reaching this formatter are
        // already percentages of the total.
        data.setValueFormatter(PiePercentFormatter())
        data.setValueTextSize(12f)
        data.setValueTextColor(mContext.resources.getColor(R.color.col_E5F1FF))

        pieChart.data = data
        pieChart.highlightValues(null)
        pieChart.invalidate()
    }




    /**
     * Styles a solid, rotatable pie with no legend or description, then loads its data.
     * setUsePercentValues converts slice values to shares of the total before formatting.
     */
    public fun initPieChart(
        mContext: Context,
        pieChart: PieChart,
        ratioList: ArrayList<DeviceRatioBean>
    ) {

        pieChart.setUsePercentValues(true)
        val description: Description = pieChart.description
        description.isEnabled = false
        pieChart.setExtraOffsets(18f, 18f, 18f, 18f)
        pieChart.dragDecelerationFrictionCoef = 0.95f//设置拖拽过程中摩擦力系数
        pieChart.isDrawHoleEnabled = false//设置为空心形状，默认为true
        pieChart.holeRadius = 0f
        pieChart.transparentCircleRadius = 40f
        pieChart.setDrawCenterText(true)
        // The slices start rotated 15 degrees, and the user can turn the pie further by hand.
        pieChart.rotationAngle = 15f//设置初始旋转角度
        pieChart.isRotationEnabled = true//设置饼图是否可以手动旋转
        pieChart.isHighlightPerTapEnabled = true//设置piecahrt图表点击Item高亮是否可用，默认为true
        pieChart.setEntryLabelColor(mContext.resources.getColor(R.color.white))//设置item标签的字体颜色
        pieChart.setEntryLabelTextSize(13f)//设置item标签的字体大小
        val legend = pieChart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.setDrawInside(false)
        legend.isEnabled = false

        setPieData(mContext, pieChart, ratioList)
    }

    //==============================雷达图=====================================

    public fun initRadarChart(
        mContext: Context,
        chart: RadarChart,
        airSupplySystemList: ArrayList<DeviceAirSupplySystemBean>
    ) {


        chart.description.isEnabled = false

        // Outer and inner web lines are both grey with width 1, drawn at alpha 180 out of 255.
        chart.webLineWidth = 1f
        chart.webColor = Color.GRAY
        chart.webLineWidthInner = 1f
        chart.webColorInner = Color.GRAY
        chart.webAlpha = 180
        chart.isRotationEnabled = false

        //点击后弹窗
        val marker = RadarMarkerView(mContext, airSupplySystemList)
        // The marker gets the same list, so a highlighted axis index can be looked up in it.
        marker.chartView = chart
        chart.marker = marker

        val xAxis: XAxis = chart.xAxis
        xAxis.setTextSize(9f)
        xAxis.setYOffset(0f)
        xAxis.setXOffset(0f)
        // The axis index is the item's list position, matching the entry order in setRadarData.
        // Out-of-range indices and null names give empty labels.
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            if (index >= 0 && index < airSupplySystemList.size) airSupplySystemList[index].name ?: "" else ""
        }
        xAxis.textColor = mContext.resources.getColor(R.color.col_A3B3C6)

        val yAxis: YAxis = chart.yAxis
        //设置y轴标签的个数
        yAxis.setLabelCount(5, true)
        yAxis.setTextSize(11f)
        // The radial scale is fixed at 0 to 100 with 5 forced label steps, and the labels are
        // hidden. Every angle is drawn against the same 0–100 range.
        yAxis.axisMinimum = 0f
        yAxis.axisMaximum = 100f
        yAxis.setDrawLabels(false)

        val legend: Legend = chart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP//垂直方向的位置
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT//水平方向的位置
        legend.orientation = Legend.LegendOrientation.VERTICAL//垂直分布
        legend.setDrawInside(false)
        legend.setXEntrySpace(0f)
        legend.setYEntrySpace(8f)
        legend.setXOffset(20f)
        legend.textColor = mContext.resources.getColor(R.color.col_A3B3C6)
        // The legend's position and spacing are configured, but the legend itself stays hidden.
        legend.isEnabled = false

        // The data is set last, once the marker and both axes are configured.
        setRadarData(mContext, chart, airSupplySystemList)



    }


}
