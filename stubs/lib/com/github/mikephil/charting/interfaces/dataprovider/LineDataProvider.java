// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting), which is not served.
// Written from the app's calls (ChartUtils, the marker views, PiePercentFormatter): it keeps what is set and
// draws simply.
package com.github.mikephil.charting.interfaces.dataprovider;

/** The line chart as its fill formatters see it (ChartUtils' formatters read nothing from it). */
public interface LineDataProvider {
}
