/*
 * Pairs a link's numeric id with its display name; neither has a setter, and both start null.
 */
package com.selvovik.wlw.bean;

/**
 * One link (line) of a device; linkId selects it for the link details.
 */
public class DeviceLinkBean {
    private Integer linkId;
    private String linkName;

    public Integer getLinkId() {
        return linkId;
    }

    public String getLinkName() {
        return linkName;
    }
}
