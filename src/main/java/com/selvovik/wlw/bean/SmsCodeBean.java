/*
 * A null code, like an empty one, does not count as sent.
 */
package com.selvovik.wlw.bean;

/**
 * Result of the SMS code request. A non-empty code means the code was sent.
 */
public class SmsCodeBean {
    private String code;

    public String getCode() {
        return code;
    }
}
