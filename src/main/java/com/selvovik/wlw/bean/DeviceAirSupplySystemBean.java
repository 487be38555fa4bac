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

    public void setName(String name) {
        this.name = name;
    }

    public Double getFeedbackAngle() {
        return feedbackAngle;
    }

    public void setFeedbackAngle(Double feedbackAngle) {
        this.feedbackAngle = feedbackAngle;
    }

    public Double getSetAngle() {
        return setAngle;
    }

    public void setSetAngle(Double setAngle) {
        this.setAngle = setAngle;
    }
}
