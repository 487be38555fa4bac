/*
 * Holds the current user's profile and device counts. The six text fields have getters and
 * setters, so they can be changed locally. The three counts and the close-account flag are
 * read-only. The counts are primitive ints, so they read 0 when not set rather than null.
 */
package com.selvovik.wlw.bean;

/**
 * The logged-in user. isWriteOff 1 means the user has asked to close the account. The three counts
 * are the user's devices: all, online, offline.
 */
public class UserBean {
    private String userName;
    private String entName;
    private String phone;
    private String headPic;
    private String provinceName;
    private String cityName;
    /**
     * The counts are separate fields, and nothing here checks that online plus offline equals
     * deviceCount.
     */
    private int deviceCount;
    private int onlineDeviceCount;
    private int offlineDeviceCount;
    private int isWriteOff;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public int getOnlineDeviceCount() {
        return onlineDeviceCount;
    }

    public int getOfflineDeviceCount() {
        return offlineDeviceCount;
    }

    /**
     * This returns an int, not a boolean, despite the is-prefix, so compare it with 1.
     */
    public int isWriteOff() {
        return isWriteOff;
    }
}
