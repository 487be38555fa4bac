/*
 * Alarm row carrying the device's name, model and remark with the message; isRead alone is
 * writable, so a list can mark the alarm read in place.
 */
package com.selvovik.wlw.bean;

/**
 * An alarm message. isRead: 0 = unread.
 */
public class NewsWarnBean {
    private String id;
    private String projectName;
    private String modelNumber;
    private String remark;
    private String msgContent;
    private String stringTime;
    /**
     * Primitive int, so an unfilled flag reads 0 and counts as unread.
     */
    private int isRead;

    public String getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getRemark() {
        return remark;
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
