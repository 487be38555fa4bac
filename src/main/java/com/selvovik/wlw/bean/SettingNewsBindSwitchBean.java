/*
 * Boxed, so it reads null if unfilled; only 1 means on.
 */
package com.selvovik.wlw.bean;

/**
 * The bind notice switch after a toggle: 1 = on.
 */
public class SettingNewsBindSwitchBean {
    private Integer bindingNotice;

    public Integer getBindingNotice() {
        return bindingNotice;
    }
}
