/*
 * A data-only result of looking up a device by its machine code, read through getters: its number,
 * name, model, image and the bind review mode in checkType.
 */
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
    /**
     * Boxed, so it can be null and must be checked before unboxing.
     */
    private Integer checkType;

    public String getProjectNum() {
        return projectNum;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public ImageVoBean getImageVo() {
        return imageVo;
    }

    public Integer getCheckType() {
        return checkType;
    }
}
