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

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public ArrayList<FilterDeviceChildBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(ArrayList<FilterDeviceChildBean> deviceList) {
        this.deviceList = deviceList;
    }

    public static class FilterDeviceChildBean {
        private String deviceId;
        private String deviceName;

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
    }
}
