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

    public void setXaxis(String xaxis) {
        this.xaxis = xaxis;
    }

    public Float getYaxis() {
        return yaxis;
    }

    public void setYaxis(Float yaxis) {
        this.yaxis = yaxis;
    }
}
