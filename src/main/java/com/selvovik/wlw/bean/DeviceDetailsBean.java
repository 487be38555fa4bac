/*
 * Read-only details of one device, taken from one answer: identity, remark, image and QR code, the
 * viewer's role, bind review mode, online state, 3-D model frames, and lists of totals, key
 * parameters, belt runtimes and states, table parameters, air openings, module ratios and times.
 * Every number is boxed and every list can be null, so each needs a null check before use. remark
 * is the only field with a setter.
 */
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
    private String remark;
    private ImageVoBean imageVo;
    /**
     * The base64 PNG data follows the comma, so the prefix before it has to be removed before
     * decoding.
     */
    private String qrCodeImageStr;
    /**
     * Compare with equals or after a null check, because unboxing a null userStatus throws.
     */
    private Integer userStatus;
    private Integer checkType;
    private Integer projectStatus;
    private String serverFolderUrl;
    /**
     * Example: modelCount 36 means frames 1.png through 36.png under serverFolderUrl.
     */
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

    public String getProjectName() {
        return projectName;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The only setter, so remark is the one field that can change after parsing.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ImageVoBean getImageVo() {
        return imageVo;
    }

    public String getQrCodeImageStr() {
        return qrCodeImageStr;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public Integer getProjectStatus() {
        return projectStatus;
    }

    public String getServerFolderUrl() {
        return serverFolderUrl;
    }

    public Integer getModelCount() {
        return modelCount;
    }

    public String getTypeName() {
        return typeName;
    }

    public ArrayList<DeviceLinkBean> getLinkList() {
        return linkList;
    }

    public ArrayList<DeviceTotalParamBean> getTotalParamList() {
        return totalParamList;
    }

    public ArrayList<DeviceParamBean> getCrucialParamList() {
        return crucialParamList;
    }

    public ArrayList<DeviceBeltRuntimeBean> getBeltRunTimeList() {
        return beltRunTimeList;
    }

    public ArrayList<DeviceBeltStatusBean> getBeltStatusList() {
        return beltStatusList;
    }

    public ArrayList<DeviceTableParamBean> getTableParamList() {
        return tableParamList;
    }

    public ArrayList<DeviceAirSupplySystemBean> getAirSupplySystemList() {
        return airSupplySystemList;
    }

    public ArrayList<DeviceRatioBean> getModuleRatioList() {
        return moduleRatioList;
    }

    public ArrayList<DeviceTimeBean> getTimeList() {
        return timeList;
    }
}
