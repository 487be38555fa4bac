/*
 * Top level of the picker tree: a province name and its cities as children, both read-only.
 */
package com.selvovik.wlw.bean;

import java.util.ArrayList;

/**
 * A province of the weather city picker.
 */
public class SelectProvinceBean {
    private String name;
    private ArrayList<SelectCityBean> children;

    public String getName() {
        return name;
    }

    public ArrayList<SelectCityBean> getChildren() {
        return children;
    }
}
