package com.selvovik.wlw.app.utils;

import android.os.SystemClock;

/**
 * Guards against double taps.
 */
public class ClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    // Starts a full delay in the past, so the first click is never counted as fast.
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when called again within 500 ms of the last accepted click; such a click is not
     * recorded. Uses SystemClock.elapsedRealtime, not the wall clock.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
