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

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public ImageVoBean getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVoBean imageVo) {
        this.imageVo = imageVo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public Integer getWarningNotice() {
        return warningNotice;
    }

    public void setWarningNotice(Integer warningNotice) {
        this.warningNotice = warningNotice;
    }
}
