package com.selvovik.wlw.bean;

import java.util.ArrayList;

/**
 * One feedback with its reply; an empty replyTime means no reply yet.
 */
public class FeedbackDetailsBean {
    private String typeName;
    private String phone;
    private String content;
    private ArrayList<ImageVoBean> imageVoList;
    private String replyTime;
    private String replyContent;
    private ArrayList<ImageVoBean> replyImageVoList;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<ImageVoBean> getImageVoList() {
        return imageVoList;
    }

    public void setImageVoList(ArrayList<ImageVoBean> imageVoList) {
        this.imageVoList = imageVoList;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public ArrayList<ImageVoBean> getReplyImageVoList() {
        return replyImageVoList;
    }

    public void setReplyImageVoList(ArrayList<ImageVoBean> replyImageVoList) {
        this.replyImageVoList = replyImageVoList;
    }
}
