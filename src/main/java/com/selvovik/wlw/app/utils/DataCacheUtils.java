package com.selvovik.wlw.app.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvovik.wlw.app.MyApplication;
import com.selvovik.wlw.bean.LocationSystemBean;
import com.selvovik.wlw.bean.UserBean;

/**
 * Values kept across restarts, stored through PrefUtils. Beans are kept as JSON.
 */
public class DataCacheUtils {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_APP_IS_FIRST = "app_is_first";
    private static final String KEY_SELECT_AREA_CODE = "select_area_code";
    private static final String KEY_SELECT_AREA_NAME = "select_area_name";
    private static final String KEY_LOCATION_INFO = "location_info";

    private static final Gson gson = new Gson();

    private static PrefUtils prefs() {
        return PrefUtils.getInstance(MyApplication.getInstance());
    }

    /**
     * The bean stored as JSON under key; null when none is stored.
     */
    private static <T> T getBean(String key, Class<T> type) {
        String json = prefs().getString(key);
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, type);
    }

    /**
     * Stores the bean as JSON; null removes the key (as PrefUtils.put does for a null string).
     */
    private static void putBean(String key, Object bean) {
        prefs().put(key, bean == null ? null : gson.toJson(bean));
    }

    public static String getToken() {
        return prefs().getString(KEY_TOKEN);
    }

    public static void setToken(String token) {
        prefs().put(KEY_TOKEN, token);
    }

    /**
     * null when no user is stored.
     */
    public static UserBean getUserInfo() {
        return getBean(KEY_USER_INFO, UserBean.class);
    }

    /**
     * null clears the stored user.
     */
    public static void setUserInfo(UserBean userBean) {
        putBean(KEY_USER_INFO, userBean);
    }

    /**
     * true until the user has agreed to the protocol once.
     */
    public static boolean getAppIsFirst() {
        return prefs().getBoolean(KEY_APP_IS_FIRST, true);
    }

    public static void setAppIsFirst(boolean isFirst) {
        prefs().put(KEY_APP_IS_FIRST, isFirst);
    }

    public static String getSelectAreaCode() {
        return prefs().getString(KEY_SELECT_AREA_CODE);
    }

    public static void setSelectAreaCode(String areaCode) {
        prefs().put(KEY_SELECT_AREA_CODE, areaCode);
    }

    public static String getSelectAreaName() {
        return prefs().getString(KEY_SELECT_AREA_NAME);
    }

    public static void setSelectAreaName(String areaName) {
        prefs().put(KEY_SELECT_AREA_NAME, areaName);
    }

    /**
     * The last located position; null when none is stored.
     */
    public static LocationSystemBean getLocationInfo() {
        return getBean(KEY_LOCATION_INFO, LocationSystemBean.class);
    }

    public static void setLocationInfo(LocationSystemBean locationInfo) {
        putBean(KEY_LOCATION_INFO, locationInfo);
    }
}
