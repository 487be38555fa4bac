/*
 * Row of the alarm notice settings: device id, picture, names and the switch. Only the switch has
 * a setter, so it can change in place while the rest stays fixed.
 */
package com.selvovik.wlw.bean;

/**
 * Alarm notice switch of one device: warningNotice 1 = on, 0 = off.
 */
public class SettingWarnBean {
    private String projectNum;
    private ImageVoBean imageVo;
    private String remark;
    private String projectName;
    private String modelNumber;
    private Integer warningNotice;

    public String getProjectNum() {
        return projectNum;
    }

    public ImageVoBean getImageVo() {
        return imageVo;
    }

    public String getRemark() {
        return remark;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public Integer getWarningNotice() {
        return warningNotice;
    }

    /**
     * Accepts any Integer, null included; nothing limits it to 0 or 1.
     */
    public void setWarningNotice(Integer warningNotice) {
        this.warningNotice = warningNotice;
    }
}
