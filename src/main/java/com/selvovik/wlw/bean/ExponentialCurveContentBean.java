/*
 * Holds one parameter's values as labelled text entries plus its chart points. The nested
 * ValueListBean keeps title, value and date as strings.
 */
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

    public ArrayList<DeviceTimeBean> getTimeList() {
        return timeList;
    }

    /**
     * Static, so entries exist without an outer instance; value is text, not a number.
     */
    public static class ValueListBean {
        private String title;
        private String value;
        private String date;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public String getDate() {
            return date;
        }
    }
}
