// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting), which is not served.
// Written from the app's calls (ChartUtils, the marker views, PiePercentFormatter): it keeps what is set and
// draws simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** A round chart: its rotation angle and whether the user may rotate it. */
public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected float mRotationAngle = 270f;
    /**
     * This flag is only stored and no touch rotation happens here, while MPAndroidChart turns the
     * chart by dragging when it is true.
     */
    protected boolean mRotateEnabled = true;

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        invalidate();
    }

    /** Takes the ranges this chart needs from the data. */
    protected void calcMinMax() {
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }
}
