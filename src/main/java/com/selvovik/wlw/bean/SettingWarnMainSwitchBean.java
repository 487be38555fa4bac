/*
 * A read-only holder: warningNotice is a boxed Integer, so it may be null.
 */
package com.selvovik.wlw.bean;

/**
 * The alarm notice switch of all devices after a toggle: 1 = on.
 */
public class SettingWarnMainSwitchBean {
    private Integer warningNotice;

    public Integer getWarningNotice() {
        return warningNotice;
    }
}
