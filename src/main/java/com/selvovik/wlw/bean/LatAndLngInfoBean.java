/*
 * Read-only place name and adcode, both strings that start null.
 */
package com.selvovik.wlw.bean;

/**
 * The place at a position.
 */
public class LatAndLngInfoBean {
    private String name;
    private String adcode;

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }
}
