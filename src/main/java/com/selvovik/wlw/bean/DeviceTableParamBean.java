/*
 * Read-only row of a title, a parameter name and two text values shown side by side; the values
 * stay strings, so numeric use needs parsing.
 */
package com.selvovik.wlw.bean;

/**
 * One row of a two-value parameter table.
 */
public class DeviceTableParamBean {
    private String title;
    private String paramName;
    private String value1;
    private String value2;

    public String getTitle() {
        return title;
    }

    public String getParamName() {
        return paramName;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }
}
