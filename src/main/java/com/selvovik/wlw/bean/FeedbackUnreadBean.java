/*
 * Holds one boxed count, which reads null, not 0, when unfilled.
 */
package com.selvovik.wlw.bean;

/**
 * Number of feedback replies the user has not read.
 */
public class FeedbackUnreadBean {
    private Integer unreadCount;

    public Integer getUnreadCount() {
        return unreadCount;
    }
}
