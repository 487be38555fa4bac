// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which Aliyun ships
// only from its console, not from a Maven repository. Written from the app's calls (LoginOneKeyActivity,
// FullPortConfig); no carrier is reached.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

/**
 * A result of PhoneNumberAuthHelper as JSON: code "600000" carries a login token, "600001" means the
 * auth page is shown; other codes are failures.
 */
public class TokenRet {

    private String code;
    private String token;

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
