/*
 * Read-only question entry: id, title, answer page address and a boxed answer flag.
 */
package com.selvovik.wlw.bean;

/**
 * A help question; htmlUrl is its answer page. isResolve is the user's answer to "resolved?".
 */
public class HelpDetailsBean {
    private String id;
    private String title;
    private String htmlUrl;
    /**
     * Boxed Integer, so it can be null; this class defines no codes for it.
     */
    private Integer isResolve;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public Integer getIsResolve() {
        return isResolve;
    }
}
