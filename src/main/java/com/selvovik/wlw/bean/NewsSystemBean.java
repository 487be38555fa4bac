/*
 * Read-only system message: text and time, a boxed msgType that decides what a tap does, read and
 * binding flags, the user's role, and the device it concerns.
 */
package com.selvovik.wlw.bean;

/**
 * A system message. msgType: 1 = go to the bind review setting, 6 = open the device.
 * isRead: 0 = unread. isBinding: 0 = the user is not bound to the device. userStatus: 1 = owner.
 */
public class NewsSystemBean {
    private String msgTitle;
    private String msgContent;
    private String stringTime;
    private Integer msgType;
    /**
     * Primitive int defaulting to 0 (unread), while isBinding and userStatus are boxed and can be
     * null.
     */
    private int isRead;
    private Integer isBinding;
    private Integer userStatus;
    /**
     * Needed for msgType 6 to know which device to open.
     */
    private String projectNum;
    private String projectNode;

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getStringTime() {
        return stringTime;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public int getIsRead() {
        return isRead;
    }

    public Integer getIsBinding() {
        return isBinding;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public String getProjectNode() {
        return projectNode;
    }
}
