/*
 * Title and value come from the constructor; statue has no setter and no constructor argument.
 */
package com.selvovik.wlw.bean;

/**
 * A titled value of a device's totals. statue only matters for "液压油温度": 1 = heating, 2 = cooling.
 */
public class DeviceTotalParamBean {
    private String title;
    private String value;
    private Integer statue;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public Integer getStatue() {
        return statue;
    }

    /**
     * Leaves statue null, so an object built here reports neither heating nor cooling.
     */
    public DeviceTotalParamBean(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
