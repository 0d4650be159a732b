/*
 * Groups system queries: the theme chosen from the stored dark_mode setting, package and intent
 * checks, foreground tests and an email intent. getTheme depends on isAppDarkMode, which reads the
 * setting through ShareUitls and falls back to the system night flag when the setting is 0.
 */
package com.welsabex.ddmhreader.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;

import com.sytalio.com.R;

import java.util.List;

public class SystemUtil {

    /**
     * 深色模式设置（"dark_mode"）：0 跟随系统，1 浅色，2 深色
     */
    public static int getDarkModeType(Context context) {
        return ShareUitls.getInt(context, "dark_mode", 0);
    }

    /*系统是否处于深色模式*/
    public static boolean isDarkMode(Context context) {
        // uiMode packs several flags, so the night bits are masked out first and then compared
        // with UI_MODE_NIGHT_YES.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /*应用当前是否使用深色*/
    public static boolean isAppDarkMode(Context context) {
        int type = getDarkModeType(context);
        // Type 0 follows the system and type 2 gives true. Type 1, or any other value, gives
        // false.
        return type == 0 ? isDarkMode(context) : type == 2;
    }

    public static int getTheme(Context context) {
        return isAppDarkMode(context) ? R.style.AppTheme_Dark : R.style.AppTheme;
    }

    public static boolean checkAppInstalled(Context context, String pkgName) {
        try {
            // A missing package throws NameNotFoundException, which becomes false.
            context.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /*是否有应用能打开该intent*/
    public static boolean isValidIntent(Context context, Intent intent) {
        // With flags 0, any activity that resolves the intent counts. Starting an intent that
        // nothing can handle throws, which is why sendEmail checks this first.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /*应用进程是否在前台*/
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that counts as not in the foreground.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Only the first process whose name equals the package name is checked. If no
                // process has that name, the result is false.
                if (info.processName.equals(context.getPackageName())) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /*栈顶页面是否为className*/
    public static boolean isForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is fetched. On newer Android versions this call returns only the
        // caller's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && className.equals(tasks.get(0).topActivity.getClassName());
    }

    public static void sendEmail(Activity activity, String email, String title) {
        // A mailto URI with ACTION_SENDTO limits the targets to mail apps. The subject goes in
        // EXTRA_SUBJECT.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // When no mail app is installed, nothing happens and no error is shown.
        if (isValidIntent(activity, intent)) {
            activity.startActivity(intent);
        }
    }
}
