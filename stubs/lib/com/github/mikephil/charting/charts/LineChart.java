// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting), which is not served.
// Written from the app's calls (ChartUtils, the marker views, PiePercentFormatter): it keeps what is set and
// draws simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** A line chart: draws each data set as a polyline in the left axis range, filled when the set asks for it. */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        float left = getPaddingLeft() + mExtraLeftOffset;
        float top = getPaddingTop() + mExtraTopOffset;
        float width = getWidth() - getPaddingRight() - mExtraRightOffset - left;
        float height = getHeight() - getPaddingBottom() - mExtraBottomOffset - top;
        float xMin = mXAxis.getAxisMinimum();
        float xRange = mXAxis.getAxisMaximum() - xMin;
        // Every set is scaled by the left axis, even one bound to the right axis, which
        // MPAndroidChart scales by the right one.
        float yMin = mAxisLeft.getAxisMinimum();
        float yRange = mAxisLeft.getAxisMaximum() - yMin;
        if (width <= 0 || height <= 0 || xRange == 0 || yRange == 0) {
            return;
        }
        for (ILineDataSet set : mData.getDataSets()) {
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            if (count == 0) {
                continue;
            }
            Path line = new Path();
            float firstX = 0f;
            float lastX = 0f;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                lastX = left + (e.getX() - xMin) / xRange * width;
                float y = top + height - (e.getY() - yMin) / yRange * height;
                if (i == 0) {
                    firstX = lastX;
                    line.moveTo(lastX, y);
                } else {
                    line.lineTo(lastX, y);
                }
            }
            if (set.isDrawFilledEnabled() && set.getFillFormatter() != null) {
                float fillY = top + height - (set.getFillFormatter().getFillLinePosition(set, this) - yMin) / yRange * height;
                Path fill = new Path(line);
                fill.lineTo(lastX, fillY);
                fill.lineTo(firstX, fillY);
                fill.close();
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setColor(set.getFillColor());
                mLinePaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mLinePaint);
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth());
            // Only lines and fills are drawn, with none of the circles, values, axes, grid, legend
            // or highlights that MPAndroidChart's LineChart draws.
            canvas.drawPath(line, mLinePaint);
        }
    }
}
