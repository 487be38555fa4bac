package com.selvovik.wlw.app.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.selvovik.wlw.app.MyApplication;

import java.util.UUID;

/**
 * 设备标识
 */
public class MobileUtils {

    private static final String KEY_DEVICE_UUID = "device_uuid";

    /**
     * A stable id of this device: ANDROID_ID, or where the system gives none, a random id made once
     * and kept in the preferences. A null context uses the application.
     */
    public static String getOnlyNumb(Context context) {
        if (context == null) {
            context = MyApplication.getInstance();
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        PrefUtils prefs = PrefUtils.getInstance(context);
        String uuid = prefs.getString(KEY_DEVICE_UUID);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            prefs.put(KEY_DEVICE_UUID, uuid);
        }
        return uuid;
    }
}
