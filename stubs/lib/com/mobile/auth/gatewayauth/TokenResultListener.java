// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which Aliyun ships
// only from its console, not from a Maven repository. Written from the app's calls (LoginOneKeyActivity,
// FullPortConfig); no carrier is reached.
package com.mobile.auth.gatewayauth;

/** Receives the results of PhoneNumberAuthHelper as TokenRet JSON (see model.TokenRet.fromJson). */
public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
