/*
 * Leaf of the picker tree; name and adcode are read-only strings.
 */
package com.selvovik.wlw.bean;

/**
 * A county of the weather city picker; adcode selects its weather.
 */
public class SelectCountyBean {
    private String name;
    private String adcode;

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }
}
