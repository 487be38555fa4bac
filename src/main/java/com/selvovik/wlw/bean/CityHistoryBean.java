/*
 * Name and area code of a place chosen before, exposed through getters only.
 */
package com.selvovik.wlw.bean;

/**
 * A place the user picked before.
 */
public class CityHistoryBean {
    private String name;
    private String adcode;

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }
}
