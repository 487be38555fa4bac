/*
 * Read-only member row: user id, avatar address, name, phone, role code and the role's display
 * name.
 */
package com.selvovik.wlw.bean;

/**
 * One member of a device. userStatus: 1 = owner, 2 = administrator, 3 = member; id is the user.
 */
public class DeviceMemberBean {
    private String id;
    private String headPic;
    private String userName;
    private String phone;
    /**
     * Role as text, kept beside the numeric userStatus; nothing in the class keeps the two
     * consistent.
     */
    private String userStatusName;
    private Integer userStatus;

    public String getId() {
        return id;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserStatusName() {
        return userStatusName;
    }

    public Integer getUserStatus() {
        return userStatus;
    }
}
