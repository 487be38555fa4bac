/*
 * Marker bubble for a detail line chart. It shows the highlighted value rounded to one decimal,
 * with no unit, and the time label found in timeList at the entry's x position. Candle entries
 * show their high, and getOffset centres the bubble above the point.
 */
package com.selvovik.wlw.app.widget.marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.selvovik.wlw.R;
import com.selvovik.wlw.app.utils.ToolUtils;
import com.selvovik.wlw.bean.DeviceTimeBean;

import java.util.ArrayList;

/**
 * 详情折线图
 */
@SuppressLint("ViewConstructor")
public class LineMarkerView extends MarkerView {
    private final TextView tvContent;
    private final TextView tvDate;
    private ArrayList<DeviceTimeBean> timeList;

    public LineMarkerView(Context context, ArrayList<DeviceTimeBean> timeList) {
        super(context, R.layout.marker_details_line_view);
        this.timeList = timeList;
        tvContent = findViewById(R.id.tv_marker_detailsline_content);
        tvDate = findViewById(R.id.tv_marker_detailsline_date);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the bubble horizontally on the point and lifts it by its own height. For
        // example, a 100 x 40 view gives (-50, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Values show one decimal and no unit; the int cast of e.getX() must be a valid index into
        // timeList.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            tvContent.setText(ToolUtils.save1Decimal(ce.getHigh()));
            tvDate.setText(timeList.get((int) e.getX()).getXaxis());
        } else {
            tvContent.setText(ToolUtils.save1Decimal(e.getY()));
            tvDate.setText(timeList.get((int) e.getX()).getXaxis());
        }
        // Must stay last: the base call measures the view after the texts change, so the width and
        // height read by getOffset match the content.
        super.refreshContent(e, highlight);
    }
}
