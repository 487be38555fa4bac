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

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CityBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<CityBean> children) {
        this.children = children;
    }
}
