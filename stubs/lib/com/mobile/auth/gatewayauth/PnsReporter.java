// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which Aliyun ships
// only from its console, not from a Maven repository. Written from the app's calls (LoginOneKeyActivity,
// FullPortConfig); no carrier is reached.
package com.mobile.auth.gatewayauth;

/** Logging switch of PhoneNumberAuthHelper: when enabled, the helper logs each result it reports. */
public class PnsReporter {

    private volatile boolean loggerEnable;

    PnsReporter() {
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    boolean isLoggerEnable() {
        return loggerEnable;
    }
}
