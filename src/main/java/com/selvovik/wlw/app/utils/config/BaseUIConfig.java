/*
 * Holds what every login page configuration shares: the activity, its application context, the
 * PhoneNumberAuthHelper and the page size in dp. init always returns a FullPortConfig, and each
 * subclass supplies configAuthPage. mScreenWidthDp and mScreenHeightDp stay 0 until
 * updateScreenSize runs. onResume does nothing here and is left for subclasses to override.
 */
package com.selvovik.wlw.app.utils.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Base of the one-key login page configurations.
 */
public abstract class BaseUIConfig {

    protected Activity mActivity;
    protected Context mContext;
    protected PhoneNumberAuthHelper mAuthHelper;
    protected int mScreenWidthDp;
    protected int mScreenHeightDp;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        // The application context is kept apart from mActivity, which is still needed for
        // resources and orientation in updateScreenSize.
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    /**
     * The app uses the full-screen portrait page.
     */
    public static BaseUIConfig init(Activity activity, PhoneNumberAuthHelper authHelper) {
        return new FullPortConfig(activity, authHelper);
    }

    /**
     * Sets mScreenWidthDp and mScreenHeightDp for the page's orientation (FullPortConfig passes a
     * portrait one or SCREEN_ORIENTATION_BEHIND): the longer side is the height, or the width when
     * the page takes the current orientation and that is landscape.
     */
    protected void updateScreenSize(int authPageScreenOrientation) {
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        // Dividing pixels by density gives dp, and the cast drops the fraction. For example, a
        // 1080 x 2340 screen at density 3.0 gives a short side of 360 and a long side of 780.
        int longSideDp = (int) (Math.max(metrics.widthPixels, metrics.heightPixels) / metrics.density);
        int shortSideDp = (int) (Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density);
        // Any orientation other than SCREEN_ORIENTATION_BEHIND counts as portrait, even when the
        // device is held in landscape.
        boolean landscape = authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND
                && mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            mScreenWidthDp = longSideDp;
            mScreenHeightDp = shortSideDp;
        } else {
            mScreenWidthDp = shortSideDp;
            mScreenHeightDp = longSideDp;
        }
    }

    public abstract void configAuthPage();

    public void onResume() {
    }
}
