/*
 * A read-only weather snapshot. All three values are Strings, so parse temp and rh before any
 * arithmetic.
 */
package com.selvovik.wlw.bean;

/**
 * Weather now: temp in °C, text the condition, rh the humidity in percent.
 */
public class WeatherBean {
    private String temp;
    private String text;
    private String rh;

    public String getTemp() {
        return temp;
    }

    public String getText() {
        return text;
    }

    public String getRh() {
        return rh;
    }
}
