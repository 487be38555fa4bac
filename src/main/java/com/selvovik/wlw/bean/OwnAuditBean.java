/*
 * Read-only; with checkType 1 the checkCode string has no role, and the boxed checkType can be
 * null.
 */
package com.selvovik.wlw.bean;

/**
 * The bind review mode of a device. checkType: 1 = owner and administrators approve, 2 = password
 * (checkCode).
 */
public class OwnAuditBean {
    private Integer checkType;
    private String checkCode;

    public Integer getCheckType() {
        return checkType;
    }

    public String getCheckCode() {
        return checkCode;
    }
}
