/*
 * Holds one count from the server's configuration answer; it is an Integer, so it can be null.
 */
package com.selvovik.wlw.bean;

/**
 * App start configuration; untreatedInviteCount is the number of device invitations still waiting
 * for an answer.
 */
public class AppConfigBean {
    private Integer untreatedInviteCount;

    public Integer getUntreatedInviteCount() {
        return untreatedInviteCount;
    }
}
