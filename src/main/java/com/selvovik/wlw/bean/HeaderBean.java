/*
 * Holds one string, the avatar address, with no setter.
 */
package com.selvovik.wlw.bean;

/**
 * Result of the avatar change: the address of the new avatar.
 */
public class HeaderBean {
    private String headPic;

    public String getHeadPic() {
        return headPic;
    }
}
