package com.selvovik.wlw.bean;

/**
 * One message in full (bind application, invitation or alarm).
 * status, bind: 0 = pending, 1 = agreed, 2 = rejected; invitation: 0 = pending, 1 = agreed, 2 = refused,
 * 3 = expired. checkType: 1 = owner and administrators, 2 = password. auditUserStatus: 1 = owner,
 * 2 = administrator.
 */
public class NewsDetailsBean {
    private ImageVoBean imageVo;
    private String projectName;
    private String modelNumber;
    private String remark;
    private String projectNum;
    private String userName;
    private String createTime;
    private String phoneData;
    private String content;
    private Integer status;
    private String auditTime;
    private Integer checkType;
    private String auditUserName;
    private Integer auditUserStatus;
    private String msgContent;
    private String description;
    private String timeDescription;

    public ImageVoBean getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVoBean imageVo) {
        this.imageVo = imageVo;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhoneData() {
        return phoneData;
    }

    public void setPhoneData(String phoneData) {
        this.phoneData = phoneData;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public Integer getAuditUserStatus() {
        return auditUserStatus;
    }

    public void setAuditUserStatus(Integer auditUserStatus) {
        this.auditUserStatus = auditUserStatus;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTimeDescription() {
        return timeDescription;
    }

    public void setTimeDescription(String timeDescription) {
        this.timeDescription = timeDescription;
    }
}
