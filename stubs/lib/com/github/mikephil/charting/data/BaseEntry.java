// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting), which is not served.
// Written from the app's calls (ChartUtils, the marker views, PiePercentFormatter): it keeps what is set and
// draws simply.
package com.github.mikephil.charting.data;

/** A value with a y. */
public abstract class BaseEntry {
    private float y;

    public BaseEntry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
