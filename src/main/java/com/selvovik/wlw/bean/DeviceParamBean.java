package com.selvovik.wlw.bean;

/**
 * A key parameter of one machine: its live value against its set value.
 */
public class DeviceParamBean {
    private String deviceName;
    private String paramName;
    private Float realityValue;
    private Float defaultValue;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public Float getRealityValue() {
        return realityValue;
    }

    public void setRealityValue(Float realityValue) {
        this.realityValue = realityValue;
    }

    public Float getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Float defaultValue) {
        this.defaultValue = defaultValue;
    }
}
