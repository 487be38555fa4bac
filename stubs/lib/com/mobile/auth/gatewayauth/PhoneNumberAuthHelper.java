// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which Aliyun ships
// only from its console, not from a Maven repository. Written from the app's calls (LoginOneKeyActivity,
// FullPortConfig); no carrier is reached.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

/**
 * One-key phone-number sign-in. With no carrier to ask, the number of "this phone" is the system
 * property {@code wlw.onekey.phone}. When it is unset or empty there is no usable environment and
 * getLoginToken fails with code 600008. When it is set, getLoginToken reports 600001 (auth page shown)
 * and then 600000 with the token "onekey:" + number, unless the page is quit first. Results reach the
 * current listener on the main thread, after the call that asked for them has returned.
 * No page is drawn, so the page and UI options are accepted and have no effect.
 */
public class PhoneNumberAuthHelper {

    static final String PHONE_PROPERTY = "wlw.onekey.phone";
    static final String CODE_SUCCESS = "600000";
    static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    static final String CODE_ERROR_NO_ENVIRONMENT = "600008";
    static final String TOKEN_PREFIX = "onekey:";
    private static final String LOG_TAG = "PhoneNumberAuthHelper";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private volatile TokenResultListener listener;
    private volatile boolean loginPageShown;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper of the process; listener becomes its current listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    /** True when a phone number for one-key sign-in is available. */
    public boolean checkEnvAvailable() {
        return !TextUtils.isEmpty(phoneNumber());
    }

    /** Shows the auth page and reports the login token of this phone's number (see the class comment). */
    public void getLoginToken(Context context, int timeout) {
        // The timeout is ignored in this stub, whereas the SDK uses it as the limit, in
        // milliseconds, for getting a token from the carrier.
        final String phone = phoneNumber();
        if (TextUtils.isEmpty(phone)) {
            report(false, CODE_ERROR_NO_ENVIRONMENT, "无可用的一键登录环境", null);
            return;
        }
        loginPageShown = true;
        report(true, CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loginPageShown) {
                    deliver(true, CODE_SUCCESS, "获取token成功", TOKEN_PREFIX + phone);
                }
            }
        });
    }

    /** Closes the auth page: a token not yet reported is not reported any more. */
    public void quitLoginPage() {
        loginPageShown = false;
    }

    public void hideLoginLoading() {
    }

    /**
     * The key is dropped in this stub, so a token is reported without it, whereas the SDK needs
     * this key before it can give any token.
     */
    public void setAuthSDKInfo(String authSDKInfo) {
    }

    public void userControlAuthPageCancel() {
    }

    public void setAuthPageUseDayLight(boolean useDayLight) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setActivityResultListener(ActivityResultListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    private static String phoneNumber() {
        String phone = System.getProperty(PHONE_PROPERTY);
        return phone == null ? "" : phone.trim();
    }

    private void report(final boolean success, final String code, final String msg, final String token) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(success, code, msg, token);
            }
        });
    }

    private void deliver(boolean success, String code, String msg, String token) {
        JsonObject ret = new JsonObject();
        ret.addProperty("code", code);
        ret.addProperty("msg", msg);
        if (token != null) {
            ret.addProperty("token", token);
        }
        String json = ret.toString();
        if (reporter.isLoggerEnable()) {
            Log.d(LOG_TAG, json);
        }
        TokenResultListener current = listener;
        if (current == null) {
            return;
        }
        if (success) {
            current.onTokenSuccess(json);
        } else {
            current.onTokenFailed(json);
        }
    }
}
