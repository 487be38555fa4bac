/*
 * key names the belt, and value holds its hours as a Float that can be null.
 */
package com.selvovik.wlw.bean;

/**
 * Running hours of one belt today (0 to 24).
 */
public class DeviceBeltRuntimeBean {
    private String key;
    private Float value;

    public String getKey() {
        return key;
    }

    public Float getValue() {
        return value;
    }
}
