/*
 * Read-only feedback view: the user's type name, phone, text and pictures, then the reply's time,
 * text and pictures.
 */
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
    /**
     * An empty string means no reply, and a null value is possible too, since nothing in the class
     * assigns it.
     */
    private String replyTime;
    private String replyContent;
    /**
     * Kept apart from imageVoList, so the user's pictures and the reply's pictures never mix.
     */
    private ArrayList<ImageVoBean> replyImageVoList;

    public String getTypeName() {
        return typeName;
    }

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<ImageVoBean> getImageVoList() {
        return imageVoList;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public ArrayList<ImageVoBean> getReplyImageVoList() {
        return replyImageVoList;
    }
}
