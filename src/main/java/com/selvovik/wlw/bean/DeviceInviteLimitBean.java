/*
 * Wraps one identifier behind a getter; no code here assigns it, so it starts null.
 */
package com.selvovik.wlw.bean;

/**
 * Sent with code 211 (the other side has already asked); messageId names that pending application or invitation.
 */
public class DeviceInviteLimitBean {
    private String messageId;

    public String getMessageId() {
        return messageId;
    }
}
