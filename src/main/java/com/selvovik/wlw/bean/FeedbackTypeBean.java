/*
 * Read-only id and display name of a feedback category, both strings.
 */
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

    public String getName() {
        return name;
    }
}
