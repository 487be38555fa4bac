/*
 * Two-level picker data: each link carries its machines as nested FilterDeviceChildBean entries,
 * giving the ids a history filter needs.
 */
package com.selvovik.wlw.bean;

import java.util.ArrayList;

/**
 * A link and its machines, to pick from when filtering the history.
 */
public class FilterDeviceBean {
    private String linkId;
    private String linkName;
    private ArrayList<FilterDeviceChildBean> deviceList;

    public String getLinkId() {
        return linkId;
    }

    public String getLinkName() {
        return linkName;
    }

    public ArrayList<FilterDeviceChildBean> getDeviceList() {
        return deviceList;
    }

    /**
     * Static, so child entries stand alone; deviceId and deviceName start null.
     */
    public static class FilterDeviceChildBean {
        private String deviceId;
        private String deviceName;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }
    }
}
