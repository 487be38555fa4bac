// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting), which is not served.
// Written from the app's calls (ChartUtils, the marker views, PiePercentFormatter): it keeps what is set and
// draws simply.
package com.github.mikephil.charting.components;

/** The chart's description text component (only switched on or off by the app). */
public class Description extends ComponentBase {
}
