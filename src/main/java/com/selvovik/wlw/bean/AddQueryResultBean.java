package com.selvovik.wlw.bean;

import java.io.Serializable;

/**
 * A device found by its machine code, before binding it.
 * checkType: 0 = it has no owner yet, 1 = owner and administrators approve, 2 = password.
 */
public class AddQueryResultBean implements Serializable {
    private String projectNum;
    private String projectName;
    private String modelNumber;
    private ImageVoBean imageVo;
    private Integer checkType;

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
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

    public ImageVoBean getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVoBean imageVo) {
        this.imageVo = imageVo;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }
}
