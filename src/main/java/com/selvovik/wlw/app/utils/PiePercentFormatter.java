/*
 * Formats MPAndroidChart numbers for both slice labels and axis labels as mFormat's text followed
 * by " %". The value is not scaled, so it must already be a percentage. With the default pattern
 * "0.00", 12.5 becomes "12.50 %" and 7 becomes "7.00 %".
 */
package com.selvovik.wlw.app.utils;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

public class PiePercentFormatter implements IValueFormatter, IAxisValueFormatter
    {

    /**
     * Pattern used by both format methods; the default is two fixed decimals.
     */
    protected DecimalFormat mFormat;

    public PiePercentFormatter()
        {
            mFormat = new DecimalFormat("0.00");
        }

    /**
     * Allow a custom decimalformat
     */
    public PiePercentFormatter(DecimalFormat format)
        {
        this.mFormat = format;
        }

    public int getDecimalDigits()
        {
        // Returns 1 whatever mFormat holds.
        return 1;
        }

    // IValueFormatter
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler)
        {
        return mFormat.format(value) + " %";
        }


    // IAxisValueFormatter
    @Override
    public String getFormattedValue(float value, AxisBase axis)
        {
            return mFormat.format(value) + " %";

        }
    }
