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
    private ArrayList<DeviceTimeBean> timeList;

    public ArrayList<DeviceLinkDetailsInfoBean> getDeviceInfoList() {
        return deviceInfoList;
    }

    public void setDeviceInfoList(ArrayList<DeviceLinkDetailsInfoBean> deviceInfoList) {
        this.deviceInfoList = deviceInfoList;
    }

    public DeviceDataBean getDeviceData() {
        return deviceData;
    }

    public void setDeviceData(DeviceDataBean deviceData) {
        this.deviceData = deviceData;
    }

    public ArrayList<DeviceRatioBean> getModuleRatioList() {
        return moduleRatioList;
    }

    public void setModuleRatioList(ArrayList<DeviceRatioBean> moduleRatioList) {
        this.moduleRatioList = moduleRatioList;
    }

    public ArrayList<DeviceTimeBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(ArrayList<DeviceTimeBean> timeList) {
        this.timeList = timeList;
    }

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

        public void setRunningTime(String runningTime) {
            this.runningTime = runningTime;
        }

        public String getAveragePower() {
            return averagePower;
        }

        public void setAveragePower(String averagePower) {
            this.averagePower = averagePower;
        }

        public String getTotalPower() {
            return totalPower;
        }

        public void setTotalPower(String totalPower) {
            this.totalPower = totalPower;
        }

        public String getEntereMode() {
            return entereMode;
        }

        public void setEntereMode(String entereMode) {
            this.entereMode = entereMode;
        }

        public String getDryAndWetMode() {
            return dryAndWetMode;
        }

        public void setDryAndWetMode(String dryAndWetMode) {
            this.dryAndWetMode = dryAndWetMode;
        }

        public String getExitMode() {
            return exitMode;
        }

        public void setExitMode(String exitMode) {
            this.exitMode = exitMode;
        }

        public String getHydraulicOilAvgTemperature() {
            return hydraulicOilAvgTemperature;
        }

        public void setHydraulicOilAvgTemperature(String hydraulicOilAvgTemperature) {
            this.hydraulicOilAvgTemperature = hydraulicOilAvgTemperature;
        }
    }
}
