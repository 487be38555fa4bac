/*
 * Two independent boxed switches, each 1 for on; either can be null if unfilled.
 */
package com.selvovik.wlw.bean;

/**
 * Message notice switches: 1 = on.
 */
public class SettingNewsInfoBean {
    private Integer bindingNotice;
    private Integer systemNotice;

    public Integer getBindingNotice() {
        return bindingNotice;
    }

    public Integer getSystemNotice() {
        return systemNotice;
    }
}
