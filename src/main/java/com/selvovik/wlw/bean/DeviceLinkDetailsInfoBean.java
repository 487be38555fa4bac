/*
 * Holds one machine's identity, today's values as TextStringBean items and its chart points; no
 * field is assigned here, so all start null.
 */
package com.selvovik.wlw.bean;

import java.util.ArrayList;

/**
 * One machine of a link: today's values and its trend.
 * deviceId and tableName select its curves.
 */
public class DeviceLinkDetailsInfoBean {
    private String deviceId;
    private String deviceName;
    private String tableName;
    private ArrayList<TextStringBean> todayDataList;
    /**
     * Points of this machine's own trend, separate from the link-level timeList of
     * DeviceLinkDetailsBean.
     */
    private ArrayList<DeviceTimeBean> timeList;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getTableName() {
        return tableName;
    }

    public ArrayList<TextStringBean> getTodayDataList() {
        return todayDataList;
    }

    public ArrayList<DeviceTimeBean> getTimeList() {
        return timeList;
    }
}
