/*
 * key labels the slice and value is its Double size; both start null.
 */
package com.selvovik.wlw.bean;

/**
 * One slice of a share chart; slices without a positive value are left out.
 */
public class DeviceRatioBean {
    private String key;
    private Double value;

    public String getKey() {
        return key;
    }

    public Double getValue() {
        return value;
    }
}
