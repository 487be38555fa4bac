/*
 * Mutable query object: each setter replaces one criterion, so a caller can build it step by step
 * and change it again later. It pairs ids with display names (linkId and linkName, deviceId and
 * deviceName), and nothing keeps each pair consistent. Every field is a String, dates included, so
 * it serializes as plain strings.
 */
package com.selvovik.wlw.bean;

import java.io.Serializable;

/**
 * A history query: a device, a link and a machine of it, and a date range. linkId or deviceId "-1"
 * means all of them.
 */
public class FilterBean implements Serializable {
    private String projectNum;
    private String linkId;
    private String linkName;
    private String deviceId;
    private String deviceName;
    /**
     * Dates are plain strings; no format or order between startDate and endDate is checked here.
     */
    private String startDate;
    private String endDate;

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public String toString() {
        return "FilterBean{" +
                "projectNum='" + projectNum + '\'' +
                ", linkId='" + linkId + '\'' +
                ", linkName='" + linkName + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                '}';
    }
}
