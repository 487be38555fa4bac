package com.selvovik.wlw.bean;

/**
 * A feedback type; id is sent as the type of a new feedback.
 */
public class FeedbackTypeBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
