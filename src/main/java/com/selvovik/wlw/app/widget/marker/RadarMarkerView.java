/*
 * Marker bubble for a radar chart. For the highlighted axis it shows the feedback and set angles
 * of the matching airSupplySystemList item as whole-number percentages. The time text is filled
 * once at construction, so it shows when the marker was created, not when the point was touched.
 */
package com.selvovik.wlw.app.widget.marker;

import android.content.Context;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.selvovik.wlw.R;
import com.selvovik.wlw.app.utils.ToolUtils;
import com.selvovik.wlw.bean.DeviceAirSupplySystemBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 雷达图
 */
public class RadarMarkerView extends MarkerView {
    private final TextView tvContent1;
    private final TextView tvContent2;
    private final DecimalFormat format = new DecimalFormat("##0");
    private ArrayList<DeviceAirSupplySystemBean> airSupplySystemList;

    public RadarMarkerView(Context context, ArrayList<DeviceAirSupplySystemBean> airSupplySystemList) {
        super(context, R.layout.marker_radar_view);
        this.airSupplySystemList = airSupplySystemList;
        final TextView tvTime = findViewById(R.id.tv_radarmarker_time);
        tvContent1 = findViewById(R.id.tv_radarmarker_value1);
        tvContent2 = findViewById(R.id.tv_radarmarker_value2);
        tvTime.setText(ToolUtils.getCurrentDateTime());
    }

    @Override
    public MPPointF getOffset() {
        // Uses the same centring as the other markers, plus 10 more pixels upward to leave a gap
        // above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The index comes from the highlight's x rather than the entry, and it must be a valid
        // index into airSupplySystemList.
        int label = (int) highlight.getX();

        // The pattern "##0" drops the fraction and "%%" prints a literal percent sign, so 45.6 is
        // shown as "46 %".
        tvContent1.setText(String.format("%s %%", format.format(airSupplySystemList.get(label).getFeedbackAngle())));
        tvContent2.setText(String.format("%s %%", format.format(airSupplySystemList.get(label).getSetAngle())));
        Logger.e("雷达图==" + e.toString() + "====" + highlight.toString());

        super.refreshContent(e, highlight);
    }
}
