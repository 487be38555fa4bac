/*
 * Plain mutable record of version fields, read and written only through paired getters and
 * setters, with no validation and no derived values. Unlike LocationSystemBean it is not
 * Serializable and declares no constructor, so only the implicit no-argument one exists.
 */
package com.selvovik.wlw.bean;

public class VersionBean {

    /**
     * Both timestamps are kept as raw strings, and nothing here parses or compares them.
     */
    private String createTime;
    /**
     * Every int field starts at 0 until set, so an unset field and an explicit 0 cannot be told
     * apart.
     */
    private int delFlag;
    /**
     * The URL is stored exactly as given, with no format check.
     */
    private String downloadUrl;
    private int forcedUpdate;
    private int id;
    private int newest;
    private int size;
    private int systems;
    private String updateTime;
    private int upgrade;
    private String versionInfo;
    /**
     * The version number is a string, so any ordering of versions has to be done by whoever reads
     * it.
     */
    private String versionNum;

    public String getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForcedUpdate() {
        return forcedUpdate;
    }

    public int getId() {
        return id;
    }

    public int getNewest() {
        return newest;
    }

    public int getSize() {
        return size;
    }

    public int getSystems() {
        return systems;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForcedUpdate(int forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNewest(int newest) {
        this.newest = newest;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSystems(int systems) {
        this.systems = systems;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
