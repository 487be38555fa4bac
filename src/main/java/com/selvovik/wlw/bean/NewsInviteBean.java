/*
 * Row for a received invitation; only the read flag is writable, through setIsRead.
 */
package com.selvovik.wlw.bean;

/**
 * An invitation received. isRead: 0 = unread.
 */
public class NewsInviteBean {
    private String id;
    /**
     * Carries its own title, unlike bind and alarm rows, which have only msgContent.
     */
    private String msgTitle;
    private String msgContent;
    private String stringTime;
    /**
     * Primitive int, so an unfilled flag reads 0, counted as unread.
     */
    private int isRead;

    public String getId() {
        return id;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getStringTime() {
        return stringTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
