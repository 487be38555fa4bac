package com.selvovik.wlw.app;

import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.selvovik.wlw.app.utils.DataCacheUtils;

/**
 * The application; its instance is the Context the presenters and utils use.
 */
public class MyApplication extends Application {

    public static MyApplication instance;

    /**
     * True once the one-key login page came up in this session (LoginOneKeyActivity).
     */
    public boolean isOnekeyLoginEnable = false;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: everything below and every later helper reads it.
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        // The protocol was agreed on an earlier launch, so analytics start now; on a first launch
        // SplashActivity starts them once the user agrees.
        if (!DataCacheUtils.getAppIsFirst()) {
            initUmengSdk();
        }
    }

    /**
     * Umeng analytics is an outside service this build does not include; this stand-in does
     * nothing real and contacts nobody. It marks the place where the SDK would start after the
     * user agreed to the protocol.
     */
    public void initUmengSdk() {
        Logger.d("友盟统计未接入，initUmengSdk 不做任何事");
    }
}
