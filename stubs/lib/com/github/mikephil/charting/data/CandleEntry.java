// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting), which is not served.
// Written from the app's calls (ChartUtils, the marker views, PiePercentFormatter): it keeps what is set and
// draws simply.
package com.github.mikephil.charting.data;

/** A candle: high, low, open and close at one x; its y is the middle of high and low. */
public class CandleEntry extends Entry {
    private float mShadowHigh;
    private float mShadowLow;
    private float mOpen;
    private float mClose;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        mShadowHigh = shadowH;
        mShadowLow = shadowL;
        mOpen = open;
        mClose = close;
    }

    public float getHigh() {
        return mShadowHigh;
    }
}
