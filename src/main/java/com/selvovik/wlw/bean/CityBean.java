/*
 * Id and name of one city, exposed through getters only.
 */
package com.selvovik.wlw.bean;

/**
 * A city of a ProviceBean.
 */
public class CityBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
