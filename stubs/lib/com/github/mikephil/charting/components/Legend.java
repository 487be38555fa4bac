// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting), which is not served.
// Written from the app's calls (ChartUtils, the marker views, PiePercentFormatter): it keeps what is set and
// draws simply.
package com.github.mikephil.charting.components;

/** The legend: form, placement and entry spacing. */
public class Legend extends ComponentBase {
    private LegendForm mShape = LegendForm.SQUARE;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside = false;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace = 0f;

    public LegendForm getForm() {
        return mShape;
    }

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    /**
     * This stub has only two forms, while the library's enum also has EMPTY, DEFAULT, CIRCLE and
     * LINE.
     */
    public enum LegendForm {
        NONE,
        SQUARE
    }

    /**
     * The library also has CENTER in this enum and in the horizontal alignment below.
     */
    public enum LegendVerticalAlignment {
        TOP,
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT,
        RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL,
        VERTICAL
    }
}
