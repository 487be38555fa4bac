/*
 * One boxed value, null when unfilled; compare it with 1 to test for on.
 */
package com.selvovik.wlw.bean;

/**
 * The system notice switch after a toggle: 1 = on.
 */
public class SettingNewsSystemSwitchBean {
    private Integer systemNotice;

    public Integer getSystemNotice() {
        return systemNotice;
    }
}
