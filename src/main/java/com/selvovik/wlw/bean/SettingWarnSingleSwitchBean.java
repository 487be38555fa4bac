/*
 * A read-only nullable Integer, so compare it with 1 null-safely, because unboxing null throws.
 */
package com.selvovik.wlw.bean;

/**
 * The alarm notice switch of one device after a toggle: 1 = on.
 */
public class SettingWarnSingleSwitchBean {
    private Integer warningNotice;

    public Integer getWarningNotice() {
        return warningNotice;
    }
}
