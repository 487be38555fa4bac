package com.selvovik.wlw.bean;

import java.util.ArrayList;

/**
 * Values of one parameter over the chosen time range.
 */
public class ExponentialCurveContentBean {
    private ArrayList<ValueListBean> valueList;
    private ArrayList<DeviceTimeBean> timeList;

    public ArrayList<ValueListBean> getValueList() {
        return valueList;
    }

    public void setValueList(ArrayList<ValueListBean> valueList) {
        this.valueList = valueList;
    }

    public ArrayList<DeviceTimeBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(ArrayList<DeviceTimeBean> timeList) {
        this.timeList = timeList;
    }

    public static class ValueListBean {
        private String title;
        private String value;
        private String date;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
