package com.selvovik.wlw.bean;

import java.util.ArrayList;

/**
 * Details of one device.
 * userStatus is the viewer's role on it: 1 = owner, 2 = administrator, 3 = member. checkType is the bind
 * review mode: 1 = owner and administrators approve, 2 = password. qrCodeImageStr is a PNG as
 * "data:image/PNG;base64,...". modelCount frames 1.png..n.png under serverFolderUrl make the 3-D model
 * (0 = show imageVo only); typeName names their local cache folder. projectStatus: 1 = online, 0 = offline.
 */
public class DeviceDetailsBean {
    private String projectNum;
    private String projectName;
    private String modelNumber;
    private String remark;
    private ImageVoBean imageVo;
    private String qrCodeImageStr;
    private Integer userStatus;
    private Integer checkType;
    private Integer projectStatus;
    private String serverFolderUrl;
    private Integer modelCount;
    private String typeName;
    private ArrayList<DeviceLinkBean> linkList;
    private ArrayList<DeviceTotalParamBean> totalParamList;
    private ArrayList<DeviceParamBean> crucialParamList;
    private ArrayList<DeviceBeltRuntimeBean> beltRunTimeList;
    private ArrayList<DeviceBeltStatusBean> beltStatusList;
    private ArrayList<DeviceTableParamBean> tableParamList;
    private ArrayList<DeviceAirSupplySystemBean> airSupplySystemList;
    private ArrayList<DeviceRatioBean> moduleRatioList;
    private ArrayList<DeviceTimeBean> timeList;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ImageVoBean getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVoBean imageVo) {
        this.imageVo = imageVo;
    }

    public String getQrCodeImageStr() {
        return qrCodeImageStr;
    }

    public void setQrCodeImageStr(String qrCodeImageStr) {
        this.qrCodeImageStr = qrCodeImageStr;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    public Integer getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(Integer projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getServerFolderUrl() {
        return serverFolderUrl;
    }

    public void setServerFolderUrl(String serverFolderUrl) {
        this.serverFolderUrl = serverFolderUrl;
    }

    public Integer getModelCount() {
        return modelCount;
    }

    public void setModelCount(Integer modelCount) {
        this.modelCount = modelCount;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public ArrayList<DeviceLinkBean> getLinkList() {
        return linkList;
    }

    public void setLinkList(ArrayList<DeviceLinkBean> linkList) {
        this.linkList = linkList;
    }

    public ArrayList<DeviceTotalParamBean> getTotalParamList() {
        return totalParamList;
    }

    public void setTotalParamList(ArrayList<DeviceTotalParamBean> totalParamList) {
        this.totalParamList = totalParamList;
    }

    public ArrayList<DeviceParamBean> getCrucialParamList() {
        return crucialParamList;
    }

    public void setCrucialParamList(ArrayList<DeviceParamBean> crucialParamList) {
        this.crucialParamList = crucialParamList;
    }

    public ArrayList<DeviceBeltRuntimeBean> getBeltRunTimeList() {
        return beltRunTimeList;
    }

    public void setBeltRunTimeList(ArrayList<DeviceBeltRuntimeBean> beltRunTimeList) {
        this.beltRunTimeList = beltRunTimeList;
    }

    public ArrayList<DeviceBeltStatusBean> getBeltStatusList() {
        return beltStatusList;
    }

    public void setBeltStatusList(ArrayList<DeviceBeltStatusBean> beltStatusList) {
        this.beltStatusList = beltStatusList;
    }

    public ArrayList<DeviceTableParamBean> getTableParamList() {
        return tableParamList;
    }

    public void setTableParamList(ArrayList<DeviceTableParamBean> tableParamList) {
        this.tableParamList = tableParamList;
    }

    public ArrayList<DeviceAirSupplySystemBean> getAirSupplySystemList() {
        return airSupplySystemList;
    }

    public void setAirSupplySystemList(ArrayList<DeviceAirSupplySystemBean> airSupplySystemList) {
        this.airSupplySystemList = airSupplySystemList;
    }

    public ArrayList<DeviceRatioBean> getModuleRatioList() {
        return moduleRatioList;
    }

    public void setModuleRatioList(ArrayList<DeviceRatioBean> moduleRatioList) {
        this.moduleRatioList = moduleRatioList;
    }

    public ArrayList<DeviceTimeBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(ArrayList<DeviceTimeBean> timeList) {
        this.timeList = timeList;
    }
}
