package com.selvovik.wlw.app.utils;

import b.d.a.a.c.e_2;
import b.d.a.a.c.g;
import b.d.a.a.i.l;

import com.github.mikephil.charting.components.a_2;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * The value is not multiplied by 100, so it must already be a percentage. For example, 12.5f
 * becomes "12.50 %".
 */
public class PiePercentFormatter implements g, e_2
    {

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
        return 1;
        }

    // IValueFormatter
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, l viewPortHandler)
        {
        return mFormat.format(value) + " %";
        }


    // IAxisValueFormatter
    @Override
    public String getFormattedValue(float value, a_2 axis)
        {
            return mFormat.format(value) + " %";

        }
    }
