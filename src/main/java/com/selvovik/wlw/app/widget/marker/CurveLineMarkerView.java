/*
 * Marker bubble for a curve chart. On each highlight it shows the time label from timeList at the
 * entry's x position and the value rounded to two decimals with yUnit appended; the series name is
 * set once at construction. getOffset places the bubble centred above the touched point.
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
 * 曲线图
 */
@SuppressLint("ViewConstructor")
public class CurveLineMarkerView extends MarkerView {
    private final TextView tvDate;
    private final TextView tvName;
    private final TextView tvValue;
    private String yUnit;
    private ArrayList<DeviceTimeBean> timeList;

    public CurveLineMarkerView(Context context, ArrayList<DeviceTimeBean> timeList, String yName, String yUnit) {
        super(context, R.layout.marker_curve_line_view);
        this.yUnit = yUnit;
        this.timeList = timeList;
        tvDate = findViewById(R.id.tv_marker_curveline_date);
        tvName = findViewById(R.id.tv_marker_curveline_name);
        tvValue = findViewById(R.id.tv_marker_curveline_value);
        tvName.setText(yName);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the bubble left by half its width and up by its full height, so its bottom centre
        // sits on the point. For example, a 120 x 60 view gets (-60, -60).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Both branches index timeList with e.getX() cast to int, which truncates; the result must be
        // 0..size-1 or get throws.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            tvDate.setText(timeList.get((int) e.getX()).getXaxis());
            // Only the candle's high is shown; open, close and low are ignored.
            tvValue.setText(ToolUtils.save2Decimal(ce.getHigh()) + yUnit);
        } else {
            tvDate.setText(timeList.get((int) e.getX()).getXaxis());
            tvValue.setText(ToolUtils.save2Decimal(e.getY()) + yUnit);
        }
        // The base call re-measures and lays out the view for the new text, and getOffset relies
        // on those sizes.
        super.refreshContent(e, highlight);
    }
}
