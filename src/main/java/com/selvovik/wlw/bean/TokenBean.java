/*
 * A read-only holder of one nullable String with no setter.
 */
package com.selvovik.wlw.bean;

/**
 * Result of the two login calls; iotToken is the session token the app keeps.
 */
public class TokenBean {
    private String iotToken;

    public String getIotToken() {
        return iotToken;
    }
}
