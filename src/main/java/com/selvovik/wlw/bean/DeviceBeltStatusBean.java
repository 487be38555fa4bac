/*
 * A text pair: key identifies the belt, and value carries its state string.
 */
package com.selvovik.wlw.bean;

/**
 * State of one belt as text, "开启" (on) or "关闭" (off).
 */
public class DeviceBeltStatusBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
