/*
 * Read-only record of one sent invitation: the invited phone, the time as text, and its state and
 * withdrawal flag as boxed codes.
 */
package com.selvovik.wlw.bean;

/**
 * One invitation sent for a device. status: 0 = pending, 1 = agreed, 2 = refused, 3 = expired.
 * isRevocation: 0 = not withdrawn.
 */
public class DeviceInviteRecordBean {
    private String id;
    private String phone;
    private String inviteTimeString;
    /**
     * Boxed, so it is null when unfilled, and comparing it with an int such as 0 unboxes it and
     * throws NullPointerException.
     */
    private Integer status;
    private Integer isRevocation;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getInviteTimeString() {
        return inviteTimeString;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getIsRevocation() {
        return isRevocation;
    }
}
