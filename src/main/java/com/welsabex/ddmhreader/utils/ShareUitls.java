/*
 * Wraps two private SharedPreferences files. "config" holds the general string, boolean and int
 * values, while getSetBoolean and putSetBoolean use "setting", so a key with the same name in each
 * file holds two separate values. Every write uses apply, which updates memory at once and saves
 * to disk in the background.
 */
package com.welsabex.ddmhreader.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写。设置项（get/putSetBoolean）存在单独的文件里。
 */
public class ShareUitls {

    private static SharedPreferences sp(Context context) {
        // Within a process, getSharedPreferences returns the same cached object for a given name,
        // so fetching it on every access is cheap.
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private static SharedPreferences setting(Context context) {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // A read right after this put sees the new value, even before the disk write finishes.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // If a key was stored with a different type, the getter throws ClassCastException instead
        // of returning the default.
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getSetBoolean(Context context, String key, boolean defValue) {
        return setting(context).getBoolean(key, defValue);
    }

    public static void putSetBoolean(Context context, String key, boolean value) {
        setting(context).edit().putBoolean(key, value).apply();
    }
}
