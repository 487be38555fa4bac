/*
 * Read-only list row for one feedback: id, text, creation time and read flag.
 */
package com.selvovik.wlw.bean;

/**
 * One feedback of the user. isRead: 1 = the reply has been read.
 */
public class FeedbackRecordBean {
    private String id;
    private String content;
    private String createTime;
    /**
     * Primitive int, so an unfilled flag reads 0 rather than 1 and is never null.
     */
    private int isRead;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsRead() {
        return isRead;
    }
}
