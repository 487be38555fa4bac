/*
 * Singleton holding the login token in memory and backed by DataCacheUtils. getToken reads the
 * cache only while the in-memory value is empty. isLogin is true for any non-empty token. setToken
 * and logout write both memory and cache so the two stay in step.
 */
package com.selvovik.wlw.app.utils;

import android.text.TextUtils;

/**
 * Description: 用户信息管理大法
 *
 * 用户有关的存取
 */
public class UserInfoManager {
    private static UserInfoManager instance;
    private String token = "";

    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }

        return instance;
    }

    public String getToken() {
        // An empty value is reloaded from the cache on every call until a non-empty one is found;
        // after logout both hold "", so isLogin stays false.
        if (TextUtils.isEmpty(token)) {
            token = DataCacheUtils.getToken();
        }

        return token;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public boolean logout() {
        token = "";
        DataCacheUtils.setToken("");

        return true;
    }

    public void setToken(String token) {
        this.token = token;
        DataCacheUtils.setToken(token);
    }
}
