/*
 * Read-only province node whose children are CityBean entries, the second level of the region
 * tree.
 */
package com.selvovik.wlw.bean;

import java.util.ArrayList;

/**
 * A province with its cities, for the user's own region.
 */
public class ProviceBean {
    private String id;
    private String name;
    private ArrayList<CityBean> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getChildren() {
        return children;
    }
}
