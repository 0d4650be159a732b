/*
 * Looks up a string resource through the given context's resources.
 */
package com.welsabex.ddmhreader.utils;

import android.content.Context;

/**
 * 应用只有中文，直接取资源里的字符串。
 */
public class LanguageUtil {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
