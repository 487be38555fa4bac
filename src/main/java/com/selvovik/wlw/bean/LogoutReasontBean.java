/*
 * A reason title fixed at construction, plus a selection flag that the setter can flip.
 */
package com.selvovik.wlw.bean;

/**
 * A reason to close the account, as a choice row built by the app.
 */
public class LogoutReasontBean {
    private String title;
    /**
     * Boxed Boolean, so it can hold null, and testing it in a condition then throws
     * NullPointerException.
     */
    private Boolean isChose;

    public String getTitle() {
        return title;
    }

    public Boolean getIsChose() {
        return isChose;
    }

    public void setIsChose(Boolean isChose) {
        this.isChose = isChose;
    }

    public LogoutReasontBean(String title, Boolean isChose) {
        this.title = title;
        this.isChose = isChose;
    }
}
