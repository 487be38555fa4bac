package com.selvovik.wlw.bean;

/**
 * One device on the home page.
 * projectNode picks the detail page (zhishalou, lishimofenji, eshilvdaizhan, shaifenlvdaizhan).
 * userStatus: 1 = owner, 2 = administrator. isWarning: 1 = an alarm is open. projectStatus: 0 = offline,
 * 1 = online.
 */
public class HomeBean {
    private String projectNum;
    private String projectNode;
    private String projectTypeName;
    private String remark;
    private String runningTime;
    private ImageVoBean imageVo;
    private Integer userStatus;
    private int isWarning;
    private Integer projectStatus;

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getProjectNode() {
        return projectNode;
    }

    public void setProjectNode(String projectNode) {
        this.projectNode = projectNode;
    }

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRunningTime() {
        return runningTime;
    }

    public void setRunningTime(String runningTime) {
        this.runningTime = runningTime;
    }

    public ImageVoBean getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVoBean imageVo) {
        this.imageVo = imageVo;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    public int getIsWarning() {
        return isWarning;
    }

    public void setIsWarning(int isWarning) {
        this.isWarning = isWarning;
    }

    public Integer getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(Integer projectStatus) {
        this.projectStatus = projectStatus;
    }
}
