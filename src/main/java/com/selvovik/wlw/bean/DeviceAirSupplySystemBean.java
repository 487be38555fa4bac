/*
 * Read-only values for one opening. Both angles are boxed Doubles, so either one can be null.
 */
package com.selvovik.wlw.bean;

/**
 * One air supply opening: its feedback and set angles in percent.
 */
public class DeviceAirSupplySystemBean {
    private String name;
    private Double feedbackAngle;
    private Double setAngle;

    public String getName() {
        return name;
    }

    public Double getFeedbackAngle() {
        return feedbackAngle;
    }

    public Double getSetAngle() {
        return setAngle;
    }
}
