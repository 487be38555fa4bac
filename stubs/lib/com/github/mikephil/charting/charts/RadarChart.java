// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting), which is not served.
// Written from the app's calls (ChartUtils, the marker views, PiePercentFormatter): it keeps what is set and
// draws simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * A radar chart: keeps its web settings and its value axis; draws no web.
 * Its data is typed ChartData&lt;IRadarDataSet&gt; (a RadarData fits), because that is what ChartUtils assigns.
 */
public class RadarChart extends PieRadarChartBase<ChartData<IRadarDataSet>> {
    /**
     * These values only come back through the getters; MPAndroidChart's RadarChart draws its web,
     * data sets and labels from them.
     */
    private YAxis mYAxis = new YAxis();
    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The value axis spans the data's values and the x axis one spoke per entry, unless the app fixed them. */
    @Override
    protected void calcMinMax() {
        int spokes = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            spokes = Math.max(spokes, set.getEntryCount());
        }
        mXAxis.calculate(0f, spokes);
        mYAxis.calculate(mData.getYMin(), mData.getYMax());
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public float getWebLineWidth() {
        return mWebLineWidth;
    }

    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    public float getWebLineWidthInner() {
        return mInnerWebLineWidth;
    }

    public void setWebLineWidthInner(float width) {
        mInnerWebLineWidth = width;
    }

    public int getWebColor() {
        return mWebColor;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public int getWebColorInner() {
        return mWebColorInner;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public int getWebAlpha() {
        return mWebAlpha;
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }
}
