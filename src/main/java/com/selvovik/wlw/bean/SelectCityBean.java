/*
 * Middle level of the picker tree: a city name and its counties as children, both read-only.
 */
package com.selvovik.wlw.bean;

import java.util.ArrayList;

/**
 * A city of the weather city picker.
 */
public class SelectCityBean {
    private String name;
    private ArrayList<SelectCountyBean> children;

    public String getName() {
        return name;
    }

    public ArrayList<SelectCountyBean> getChildren() {
        return children;
    }
}
