/*
 * Read-only card data for the home page: device ids and names, picture, remark, running time, the
 * viewer's role, alarm flag and online state.
 */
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
    /**
     * Running time is text as received, not a number in any unit.
     */
    private String runningTime;
    private ImageVoBean imageVo;
    private Integer userStatus;
    /**
     * Primitive int, so an unfilled flag reads 0, meaning no open alarm, while the boxed
     * userStatus and projectStatus read null.
     */
    private int isWarning;
    private Integer projectStatus;

    public String getProjectNum() {
        return projectNum;
    }

    public String getProjectNode() {
        return projectNode;
    }

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public String getRunningTime() {
        return runningTime;
    }

    public ImageVoBean getImageVo() {
        return imageVo;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public int getIsWarning() {
        return isWarning;
    }

    public Integer getProjectStatus() {
        return projectStatus;
    }
}
