// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting), which is not served.
// Written from the app's calls (ChartUtils, the marker views, PiePercentFormatter): it keeps what is set and
// draws simply.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** What a chart shows at a highlighted value. */
public interface IMarker {
    /** Where to draw relative to the highlighted point. */
    MPPointF getOffset();

    /** Updates the content for the highlighted entry. */
    void refreshContent(Entry e, Highlight highlight);
}
