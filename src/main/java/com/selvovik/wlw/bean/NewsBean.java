package com.selvovik.wlw.bean;

/**
 * Summary of one message kind (type 1 = bind, 2 = invite, 3 = alarm, 4 = system): unread count and
 * latest message.
 */
public class NewsBean {
    private Integer type;
    private Integer unreadCount;
    private String msgContent;
    private String stringTime;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getStringTime() {
        return stringTime;
    }

    public void setStringTime(String stringTime) {
        this.stringTime = stringTime;
    }
}
