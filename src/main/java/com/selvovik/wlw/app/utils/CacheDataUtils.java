package com.selvovik.wlw.app.utils;

import android.content.Context;
import android.os.Environment;

import com.selvovik.wlw.R;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external cache; Glide's disk cache
 * lives inside the internal one).
 */
public class CacheDataUtils {

    /**
     * The cache size as text, e.g. "1.25MB"; an empty cache gives the setting_cache_none string,
     * which SettingActivity compares against.
     */
    public static String getTotalCacheSizeString(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        if (size <= 0) {
            return context.getString(R.string.setting_cache_none);
        }
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside the cache folders; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * 格式化大小：B、KB、MB、GB，两位小数
     */
    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double kiloByte = size / 1024d;
        if (kiloByte < 1024) {
            return String.format(Locale.CHINA, "%.2fKB", kiloByte);
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return String.format(Locale.CHINA, "%.2fMB", megaByte);
        }
        return String.format(Locale.CHINA, "%.2fGB", megaByte / 1024);
    }
}
