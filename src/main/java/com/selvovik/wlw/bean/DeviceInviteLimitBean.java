package com.selvovik.wlw.bean;

/**
 * Sent with code 211 (too many requests); messageId names the message to open.
 */
public class DeviceInviteLimitBean {
    private String messageId;

    public String getMessageId() {
        return messageId;
    }
}
