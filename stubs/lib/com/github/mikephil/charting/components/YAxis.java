// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting), which is not served.
// Written from the app's calls (ChartUtils, the marker views, PiePercentFormatter): it keeps what is set and
// draws simply.
package com.github.mikephil.charting.components;

/** A y axis (left or right of a line chart, or the radar chart's value axis). */
public class YAxis extends AxisBase {
}
