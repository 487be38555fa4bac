/*
 * Read-only; yaxis is a boxed Float, so unboxing it throws when it was never filled.
 */
package com.selvovik.wlw.bean;

/**
 * One point of a line chart: xaxis is its label, yaxis its value.
 */
public class DeviceTimeBean {
    private String xaxis;
    private Float yaxis;

    public String getXaxis() {
        return xaxis;
    }

    public Float getYaxis() {
        return yaxis;
    }
}
