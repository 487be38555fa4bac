/*
 * Supplies the two menus for a curve request, one of time ranges and one of parameters, and a
 * request combines one entry from each. Both lists and their nested entries have no setters and
 * start null.
 */
package com.selvovik.wlw.bean;

import java.util.ArrayList;

/**
 * The choices of a curve table: time ranges and parameters.
 */
public class ExponentialCurveTitleBean {
    private ArrayList<DeviceCurveTimeParamBean> deviceCurveTimeParam;
    private ArrayList<DeviceCurveTypeParamBean> deviceCurveTypeParam;

    /**
     * Returns the stored list, not a copy, so a caller that changes it changes this object too.
     */
    public ArrayList<DeviceCurveTimeParamBean> getDeviceCurveTimeParam() {
        return deviceCurveTimeParam;
    }

    public ArrayList<DeviceCurveTypeParamBean> getDeviceCurveTypeParam() {
        return deviceCurveTypeParam;
    }

    /**
     * key is shown, value is sent as timeParam.
     */
    public static class DeviceCurveTimeParamBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * paramName is shown, fieldName is sent, unit follows each value.
     */
    public static class DeviceCurveTypeParamBean {
        /**
         * All three fields are strings with no setters, so they can only be filled from outside
         * the class.
         */
        private String paramName;
        private String fieldName;
        private String unit;

        public String getParamName() {
            return paramName;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getUnit() {
            return unit;
        }
    }
}
