/*
 * Read-only row of the device management list: identifiers, picture, names, remark, counts of
 * alarms and users, and online state.
 */
package com.selvovik.wlw.bean;

/**
 * One device in the device management list. projectStatus: 0 = offline, anything else = online.
 */
public class DeviceManageBean {
    private String projectNum;
    private String projectNode;
    private ImageVoBean imageVo;
    private String projectName;
    private String modelNumber;
    private String remark;
    /**
     * warningCount and userCount are boxed, so a missing count reads null rather than 0 and must
     * be checked before arithmetic.
     */
    private Integer warningCount;
    private Integer userCount;
    /**
     * Any value but 0 counts as online, for example 1 or 2; a null value throws on unboxing.
     */
    private Integer projectStatus;

    public String getProjectNum() {
        return projectNum;
    }

    public String getProjectNode() {
        return projectNode;
    }

    public ImageVoBean getImageVo() {
        return imageVo;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getWarningCount() {
        return warningCount;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public Integer getProjectStatus() {
        return projectStatus;
    }
}
