/*
 * One bind request row; only isRead can change after creation, so a list can mark the item read in
 * place.
 */
package com.selvovik.wlw.bean;

/**
 * A bind application. status: 0 = not bound, 1 = bound, 2 = failed. isRead: 0 = unread.
 */
public class NewsBindBean {
    private String id;
    private String headPic;
    private String userName;
    private String msgContent;
    private String stringTime;
    /**
     * Boxed, so it may be null.
     */
    private Integer status;
    /**
     * Primitive int, so it defaults to 0, which counts as unread.
     */
    private int isRead;

    public String getId() {
        return id;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getUserName() {
        return userName;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getStringTime() {
        return stringTime;
    }

    public Integer getStatus() {
        return status;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
