package com.dev.common.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store. MMKV's native library cannot load on the JVM host, so the values live
 * in SharedPreferences "mmkv.default" (MMKV's default id) under the same keys.
 */
public class XMMKVUtils {
    private static XMMKVUtils sInstance;
    private final SharedPreferences preferences;

    private XMMKVUtils(Context context) {
        preferences = context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        sInstance = new XMMKVUtils(context.getApplicationContext());
    }

    public static XMMKVUtils getInstance() {
        return sInstance;
    }

    public void enCodeString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void enCodeBool(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String decodeString(String key) {
        return preferences.getString(key, null);
    }

    public boolean decodeBool(String key) {
        return preferences.getBoolean(key, false);
    }

    public void removeValuesForKeys(String... keys) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
