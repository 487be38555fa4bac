/*
 * Gathers stateless app helpers: a press-twice-to-exit check, logout cleanup, WebView setup,
 * clickable policy links in a TextView, the server base URL and device and OS descriptions. Only
 * exitApp keeps state, the time of the last back press. The OS name is read through reflection on
 * vendor and system classes, and each reflective call falls back to a default when the class or
 * method is missing.
 */
package com.selvovik.wlw.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvovik.wlw.R;
import com.selvovik.wlw.app.MyApplication;
import com.selvovik.wlw.app.base.AppManager;
import com.selvovik.wlw.app.widget.MyClickText;
import com.selvovik.wlw.mvp.ui.activity.Main2Activity;

import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description: 工具类
 */
public class HxUtils {
    /**
     * Holds the time in ms of the last press that showed the exit prompt. It starts at 0, so the
     * first press always prompts.
     */
    private static long exitTime;

    /**
     * 退出APP
     *
     * @param activity .
     */
    public static void exitApp(Activity activity) {
        // A press more than 2000 ms after the last prompt only prompts again and restarts the
        // window. For example, presses at t=10000 and t=11500 finish the activity, while presses
        // at t=10000 and t=12500 prompt twice.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            String exit_msg = "再次返回退出" + MyApplication.getInstance().getString(R.string.app_name);
            ToastUtils.showToast(activity, exit_msg);
            exitTime = System.currentTimeMillis();
        } else {
            activity.finish();
        }
    }
    /**
     * 获取设备唯一码
     *
     * @param context .
     * @return String
     */
    public static String getDeviceCode(Context context) {
        return MobileUtils.getOnlyNumb(context);
    }

    /**
     * 清除用户信息并关闭主页面
     *
     * @param mActivity .
     */
    public static void clearUserInfo(@Nullable FragmentActivity mActivity) {
        AppManager.getAppManager().killActivity(Main2Activity.class);
        UserInfoManager.getInstance().setToken(null);//清除token
        DataCacheUtils.setUserInfo(null);
    }

    /**
     * Enables JavaScript and DOM storage, fits pages to the screen width through wide viewport
     * plus overview mode, and always fetches from the network instead of the cache.
     */
    public static void setWebSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

    }

    /**
     * Turns two ranges of the TextView's current text into click targets: chars 7 up to 13 become
     * link 0, and the text from the first "《隐私政策》" to the end becomes link 1. The text must
     * already be set and must contain that marker.
     */
    public static void initPolicy(FragmentActivity mActivity, TextView tv) {
        int agreementStart = 7;
        int agreementEnd = 13;
        String mContent = tv.getText().toString();
        SpannableString spannable = new SpannableString(mContent);

        MyClickText agreementSpan = new MyClickText(mActivity, 0);
        MyClickText privacySpan = new MyClickText(mActivity, 1);
        spannable.setSpan(agreementSpan, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(privacySpan, mContent.indexOf("《隐私政策》"), mContent.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannable);
    }

    /**
     * The server address, ending in "/"; the setting wlw.base.url (a system property, given in that
     * form) points the app at another server.
     */
    public static String getBaseUrl() {
        // A non-empty property wins and is returned unchanged, so it must already end in "/".
        // Otherwise Constant.isTest picks the host and File.separator, which is "/" on Android, is
        // appended.
        String setting = System.getProperty("wlw.base.url");
        if (!TextUtils.isEmpty(setting)) return setting;
        return (Constant.isTest ? "http://172.16.10.219" : "http://203.0.113.1") + File.separator;
    }


    /**
     * Joins eight values (Build fields, OS name, app version) into one line. isFull only chooses
     * Chinese labels (true) or English labels (false).
     */
    public static String getModelInfo(boolean isFull) {
        String mHardware = Build.MANUFACTURER;
        String mBrand = Build.BRAND;
        String mBoard = Build.BOARD; // 主板名
        String mDevice = Build.DEVICE; // 设备名
        String mModel = Build.MODEL;  //型号
        String mVendor = Build.PRODUCT;  //手机厂商
        String mOSInfo = getOsName();
        String mAppVersion = ToolUtils.getVersion(MyApplication.getInstance());
        return isFull
                ? "硬件制造商:" + mHardware + ",品牌名称:" + mBrand + ",主板名称:" + mBoard + ",设备名:" + mDevice + ",型号:" + mModel + ",手机厂商:" + mVendor + ",系统:" + mOSInfo + ",AppVersion:" + mAppVersion
                : "HardwareManufacturer:" + mHardware +
                ",BrandName:" + mBrand +
                ",MotherboardName:" + mBoard +
                ",DeviceName:" + mDevice +
                ",Model:" + mModel +
                ",Vendor:" + mVendor +
                ",System:" + mOSInfo +
                ",AppVersion:" + mAppVersion;

    }

    /**
     * 判断字符串中是否包含中文
     *
     * @param chineseStr 需要判断的字符串
     * @return 是否包含中文
     */
    public static boolean isContainChinese(String chineseStr) {
        // Looks for any char in U+4E00 to U+9FA5. find() stops at the first match, so one such
        // char anywhere is enough, and a null string throws.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(chineseStr);
        return m.find();
    }

    public static boolean isHarmonyOs() {
        try {
            // Loads a vendor build class by reflection and calls getOsBrand with the Class object
            // as receiver. Any failure, including the class being absent, yields false.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    private static String getOsVersion() {
        return getProp("hw_sc.build.platform.version", "");
    }

    public static String getOsName() {
        int sdk = Build.VERSION.SDK_INT;
        String androidVersion = Build.VERSION.RELEASE;
        // Gives results such as "Android:13-33", or "harmony:" followed by the platform version
        // property, which is empty when unset.
        return isHarmonyOs() ? "harmony:" + getOsVersion() : "Android:" + androidVersion + "-" + sdk;
    }

    /**
     * Calls the hidden android.os.SystemProperties.get by reflection. An empty value and any
     * reflection error both give defaultValue.
     */
    private static String getProp(String property, String defaultValue) {
        try {
            Class spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getDeclaredMethod("get", String.class);
            String value = (String) method.invoke(spClz, property);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
            return value;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
