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

    public void setName(String name) {
        this.name = name;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }
}
