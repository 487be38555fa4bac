/*
 * Read-only pair of a boxed status code and its display name.
 */
package com.selvovik.wlw.bean;

/**
 * An invitation state to list by: 0 = pending, 1 = agreed, 2 = refused, 3 = expired.
 */
public class NewsInviteStatusBean {
    private Integer status;
    private String name;

    public Integer getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }
}
