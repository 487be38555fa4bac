/*
 * Adds a typed payload to BaseNoResponse's code and message; T is the type each call expects in
 * result.
 */
package com.selvovik.wlw.bean;

/**
 * Answer of a call that returns data in result. time is the server time of the answer; the first
 * page of a list sends it back with the following pages.
 */
public class BaseResponse<T> extends BaseNoResponse {
    private T result;
    private String time;

    public T getResult() {
        return result;
    }

    public String getTime() {
        return time;
    }
}
