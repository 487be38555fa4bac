/*
 * Serializable wrapper for one picture address, with no setter.
 */
package com.selvovik.wlw.bean;

import java.io.Serializable;

/**
 * A picture as the server sends it: only its address is used.
 */
public class ImageVoBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
