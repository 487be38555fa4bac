/*
 * Mutable pair with getters and setters, so callers can build or change a type entry in place; the
 * boxed id may be null.
 */
package com.selvovik.wlw.bean;

/**
 * A device type to filter by; id is sent as the type parameter.
 */
public class DeviceTypeBean {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
