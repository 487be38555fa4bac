/*
 * No setters exist, so id and name are fixed once constructed.
 */
package com.selvovik.wlw.bean;

/**
 * An online-state filter built by the app (-1 all, 1 online, 0 offline); id is sent as the status
 * parameter.
 */
public class DeviceStatusBean {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The int argument is boxed into id, so id is never null; name may be.
     */
    public DeviceStatusBean(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
