package com.selvovik.wlw.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.selvovik.wlw.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * description: 通用工具类
 */
public class ToolUtils {

    /**
     * 当前App的版本名，例如 1.2.0
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 比较两个版本名（按"."分段的数字）：version1 较新返回 1，较旧返回 -1，相同返回 0。
     * A part without digits counts as 0, a missing part too, so "1.2" equals "1.2.0".
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            int value1 = i < parts1.length ? leadingNumber(parts1[i]) : 0;
            int value2 = i < parts2.length ? leadingNumber(parts2[i]) : 0;
            if (value1 > value2) {
                return 1;
            }
            if (value1 < value2) {
                return -1;
            }
        }
        return 0;
    }

    private static int leadingNumber(String part) {
        int value = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            value = value * 10 + (part.charAt(i) - '0');
        }
        return value;
    }

    /**
     * 安装apk。The context may be the application, so the installer starts in a new task; from
     * Android 7 on the file goes through the app's FileProvider ("<package>.fileprovider").
     */
    public static void installAPK(Context context, String apkPath) {
        File apkFile = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 手机号中间四位隐藏，13812341234 → 138****1234；shorter numbers are returned as they are,
     * null as "".
     */
    public static String setPhoneAddMiddleHide(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setWebSetting(WebView webView) {
        HxUtils.setWebSetting(webView);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 保留两位小数（四舍五入），例如 3.14159 → "3.14"
     */
    public static String save2Decimal(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }

    public static String save1Decimal(double value) {
        return String.format(Locale.CHINA, "%.1f", value);
    }

    public static String save0Decimal(double value) {
        return String.format(Locale.CHINA, "%.0f", value);
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * 给TextView设置图标，position：1左 2上 3右 4下
     */
    public static void setTextImage(Context context, TextView textView, int resId, int position) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        switch (position) {
            case 1:
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
            case 2:
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            case 3:
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            case 4:
                textView.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                break;
        }
    }

    /**
     * 设备参数值：replaces the layout's content with the value as text, "--" when there is none.
     * Every row (position) is drawn the same way.
     */
    public static void setDeviceParamValue(Context context, LinearLayout layout, int position, String value) {
        layout.removeAllViews();
        TextView textView = new TextView(context);
        textView.setText(TextUtils.isEmpty(value) ? "--" : value);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layout.addView(textView);
    }
}
