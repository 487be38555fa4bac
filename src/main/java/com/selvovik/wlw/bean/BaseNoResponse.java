/*
 * Base of the server answers. It carries the parsed code and message, and isSuccess compares the
 * code with 200.
 */
package com.selvovik.wlw.bean;

/**
 * Answer of a call that returns no data. code 200 means success; any other code is a failure
 * whose text is msg.
 */
public class BaseNoResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
