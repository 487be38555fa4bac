package com.selvovik.wlw.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.selvovik.wlw.app.MyApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    /**
     * A null context falls back to the application; a null or empty message shows nothing.
     */
    public static void showToast(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Context appContext = context == null ? MyApplication.getInstance() : context.getApplicationContext();
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }
}
