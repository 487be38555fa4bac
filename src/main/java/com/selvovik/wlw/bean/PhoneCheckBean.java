/*
 * Primitive int, so an unfilled result reads 0, meaning no account.
 */
package com.selvovik.wlw.bean;

/**
 * isRegister: 1 = the phone number already has an account, 0 = it has none.
 */
public class PhoneCheckBean {
    private int isRegister;

    public int getIsRegister() {
        return isRegister;
    }
}
