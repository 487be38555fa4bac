/*
 * One read-only class serves several message kinds with no setters. Every boxed code (status,
 * checkType, auditUserStatus) can be null. The status number alone doesn't tell which meaning
 * applies, so the caller must already know whether the message is a bind or an invitation.
 */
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
    /**
     * A string like the others; no format is enforced here.
     */
    private String phoneData;
    private String content;
    /**
     * The same number means different things per message kind; 3 is defined only for invitations,
     * so a 3 implies an invitation.
     */
    private Integer status;
    private String auditTime;
    /**
     * checkType 2 means password review, yet this class carries no password field.
     */
    private Integer checkType;
    private String auditUserName;
    private Integer auditUserStatus;
    private String msgContent;
    private String description;
    private String timeDescription;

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

    public String getProjectNum() {
        return projectNum;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPhoneData() {
        return phoneData;
    }

    public String getContent() {
        return content;
    }

    public Integer getStatus() {
        return status;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public Integer getAuditUserStatus() {
        return auditUserStatus;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getDescription() {
        return description;
    }

    public String getTimeDescription() {
        return timeDescription;
    }
}
