/*
 * Groups what is shown for one link: per-machine entries, a text summary of range totals,
 * share-chart slices and a line-chart series. The outer class only holds references to these lists
 * and to the nested DeviceDataBean. That nested class keeps all seven totals as strings, so any
 * arithmetic on them needs parsing first.
 */
package com.selvovik.wlw.bean;

import java.util.ArrayList;

/**
 * Link details of a device, live or for a filtered time range.
 * deviceData holds the totals of the range as text.
 */
public class DeviceLinkDetailsBean {
    private ArrayList<DeviceLinkDetailsInfoBean> deviceInfoList;
    private DeviceDataBean deviceData;
    private ArrayList<DeviceRatioBean> moduleRatioList;
    /**
     * Points of the link-level line chart, kept apart from each machine's own timeList in
     * DeviceLinkDetailsInfoBean.
     */
    private ArrayList<DeviceTimeBean> timeList;

    public ArrayList<DeviceLinkDetailsInfoBean> getDeviceInfoList() {
        return deviceInfoList;
    }

    public DeviceDataBean getDeviceData() {
        return deviceData;
    }

    public ArrayList<DeviceRatioBean> getModuleRatioList() {
        return moduleRatioList;
    }

    public ArrayList<DeviceTimeBean> getTimeList() {
        return timeList;
    }

    /**
     * Static, so an instance needs no enclosing DeviceLinkDetailsBean; each getter returns its
     * string exactly as stored.
     */
    public static class DeviceDataBean {
        private String runningTime;
        private String averagePower;
        private String totalPower;
        private String entereMode;
        private String dryAndWetMode;
        private String exitMode;
        private String hydraulicOilAvgTemperature;

        public String getRunningTime() {
            return runningTime;
        }

        public String getAveragePower() {
            return averagePower;
        }

        public String getTotalPower() {
            return totalPower;
        }

        public String getEntereMode() {
            return entereMode;
        }

        public String getDryAndWetMode() {
            return dryAndWetMode;
        }

        public String getExitMode() {
            return exitMode;
        }

        public String getHydraulicOilAvgTemperature() {
            return hydraulicOilAvgTemperature;
        }
    }
}
