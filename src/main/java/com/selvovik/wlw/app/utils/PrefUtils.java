/*
 * Process-wide singleton over one SharedPreferences file, named by the app_name string and opened
 * in private mode. Reads pass straight through with a default. The overloads without a default use
 * false, -1 or null, so a stored -1 looks the same as a missing key unless contains is checked.
 * Writes go through one shared editor, and each put or remove calls apply at once, which commits
 * to memory and writes to disk in the background.
 */
package com.selvovik.wlw.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.selvovik.wlw.R;

import java.util.Map;
import java.util.Set;

/**
 * Description: SharedPreferences操作工具类
 */
public final class PrefUtils {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object.
     */
    private static volatile PrefUtils instance;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private PrefUtils(Context context, String name) {
        // The application context is used, so the singleton does not keep the first caller's
        // activity alive.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.apply();
    }

    public static PrefUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefUtils.class) {
                if (instance == null) {
                    // Only the first caller's context is used; later calls return the same
                    // instance whatever context they pass.
                    instance = new PrefUtils(context, context.getString(R.string.app_name));
                }
            }
        }
        return instance;
    }

    public void clear() {
        // Removes every key in this preferences file, not just the ones this class wrote.
        editor.clear().apply();
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public float getFloat(String key) {
        // -1 stands for missing in the float, int and long getters without a default.
        return getFloat(key, -1);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public long getLong(String key) {
        return getLong(key, -1);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public Set<String> getStringSet(String key) {
        return getStringSet(key, null);
    }

    /**
     * SharedPreferences treats a null string as removing the key.
     */
    public void put(String key, @Nullable String value) {
        editor.putString(key, value).apply();
    }

    public void remove(String key) {
        editor.remove(key).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public Set<String> getStringSet(String key, @Nullable Set<String> defaultValue) {
        return sp.getStringSet(key, defaultValue);
    }

    public void put(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public void put(String key, long value) {
        editor.putLong(key, value).apply();
    }

    public void put(String key, float value) {
        editor.putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public void put(String key, @Nullable Set<String> value) {
        editor.putStringSet(key, value).apply();
    }
}
