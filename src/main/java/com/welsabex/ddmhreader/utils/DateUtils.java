/*
 * Provides static date helpers that take epoch milliseconds: a same-day test, relative "time ago"
 * text, and pattern formatting.
 */
package com.welsabex.ddmhreader.utils;

import android.content.Context;

import com.sytalio.com.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间均为毫秒
 */
public class DateUtils {

    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Compares year and day of year in the default time zone.
        return now.get(Calendar.YEAR) == c.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR);
    }

    /*距今多久：刚刚、x分钟前、x小时前*/
    public static String getRange(Context context, long time) {
        // Integer division floors, so 59,999 ms is 0 minutes and returns 刚刚; a time in the future
        // gives negative minutes and lands in the same branch.
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + LanguageUtil.getString(context, R.string.MineNewFragment_miuts) + "前";
        }
        // 150 minutes gives "2小时前"; there is no day unit, so older times are still shown in hours.
        return minutes / 60 + "小时前";
    }

    public static String getDateString(long time, String pattern) {
        // Locale.CHINA fixes month and weekday names whatever the device locale is; a new
        // formatter is created for each call.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
