/*
 * A read-only pair: key and value are both nullable Strings with no setters.
 */
package com.selvovik.wlw.bean;

/**
 * A key with its value as text.
 */
public class TextStringBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
