/*
 * Checks strings against regular expressions. Each check returns false for null or empty input.
 */
package com.welsabex.ddmhreader.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RegularUtlis {

    public static boolean isNumber(String str) {
        // Pattern.matches must cover the whole string, so "12a" fails while "0012" passes.
        return !TextUtils.isEmpty(str) && Pattern.matches("\\d+", str);
    }

    /*大陆11位手机号*/
    public static boolean isMobile(String str) {
        // The pattern is a leading 1, a second digit from 3 to 9, then nine more digits.
        // "13800001234" passes and "12800001234" fails.
        return !TextUtils.isEmpty(str) && Pattern.matches("1[3-9]\\d{9}", str);
    }

    public static boolean isContainChinese(String str) {
        // find succeeds if a single character in the range U+4E00 to U+9FA5 appears anywhere in
        // the string.
        return !TextUtils.isEmpty(str) && Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
    }
}
