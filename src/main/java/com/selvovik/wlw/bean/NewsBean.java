/*
 * Read-only summary: kind code, unread count and the latest message's text and time, all starting
 * null.
 */
package com.selvovik.wlw.bean;

/**
 * Summary of one message kind (type 1 = bind, 2 = invite, 3 = alarm, 4 = system): unread count and
 * latest message.
 */
public class NewsBean {
    private Integer type;
    /**
     * Boxed, so a missing count is null, not 0.
     */
    private Integer unreadCount;
    private String msgContent;
    private String stringTime;

    public Integer getType() {
        return type;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getStringTime() {
        return stringTime;
    }
}
