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

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
