/*
 * Read-only; both values are boxed Floats, so comparing realityValue with defaultValue unboxes
 * them and throws if either is null.
 */
package com.selvovik.wlw.bean;

/**
 * A key parameter of one machine: its live value against its set value.
 */
public class DeviceParamBean {
    private String deviceName;
    private String paramName;
    private Float realityValue;
    /**
     * The set value the reading is compared against, not a fallback for a missing realityValue.
     */
    private Float defaultValue;

    public String getDeviceName() {
        return deviceName;
    }

    public String getParamName() {
        return paramName;
    }

    public Float getRealityValue() {
        return realityValue;
    }

    public Float getDefaultValue() {
        return defaultValue;
    }
}
