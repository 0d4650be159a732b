/*
 * Reacts to activity lifecycle events for the whole app once it is registered as lifecycle
 * callbacks. When an activity is created it dims the window if night mode is on. When an activity
 * is destroyed it tears down the ad helpers that callers stored in the public map under that
 * activity's class name. The two memory methods only write log entries and reset a counter.
 */
package com.welsabex.ddmhreader.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsabex.ddmhreader.ui.bwad.BaseSdkAdUtils;
import com.welsabex.ddmhreader.ui.utils.BrightnessUtil;
import com.welsabex.ddmhreader.ui.utils.MyToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    private long lastTime = 0;
    private final int minute = 15;

    private int appCount = 0;

    /**
     * Keyed by Activity.getClass().getName(), so every instance of one activity class shares a
     * single list, and destroying any of those instances releases the whole list.
     */
    public final Map<String, List<BaseSdkAdUtils>> baseSdkAdUtilsList = new HashMap<>();


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // The preference is read on each creation, so a toggle applies only to activities created
        // after it. Math.min keeps a screen already dimmer than DefNightBrightness as it is and
        // lowers a brighter one to that cap.
        if (BWNApplication.applicationContext.isUseNightMode()) {
            int brightness = BrightnessUtil.getScreenBrightness();
            BrightnessUtil.setBrightness(activity, Math.min(brightness, BrightnessUtil.DefNightBrightness));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Any Throwable from the lookup or the teardown is swallowed, so a failing ad helper
        // cannot break the destroy callback.
        try {
            String name = activity.getClass().getName();
            List<BaseSdkAdUtils> baseSdkAdUtils = baseSdkAdUtilsList.get(name);
            if (baseSdkAdUtils != null && !baseSdkAdUtils.isEmpty()) {
                for (BaseSdkAdUtils adUtils : baseSdkAdUtils) {
                    adUtils.destory();
                }
                // The entry is removed after its helpers are destroyed, so a later destroy under
                // the same class name finds nothing and does not call destory() on them again.
                baseSdkAdUtilsList.remove(name);
            }
        } catch (Throwable ignored) {

        }


    }

    public void onLowMemory() {
        MyToast.Log("app_dark_mode", "onLowMemory---应用走了finish");
    }

    public void onTrimMemory(int level) {

        // Only TRIM_MEMORY_COMPLETE and TRIM_MEMORY_UI_HIDDEN end in break, so the other listed
        // levels fall through. For example, RUNNING_LOW logs RUNNING_LOW, RUNNING_CRITICAL,
        // BACKGROUND, MODERATE and COMPLETE in that order.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE: {//手机运行中,内存较低
                MyToast.Log("onTrimMemory", "TRIM_MEMORY_RUNNING_MODERATE");
            }
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW: {
                MyToast.Log("onTrimMemory", "TRIM_MEMORY_RUNNING_LOW");
            }
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL: {//手机运行中,内存资源紧缺
                MyToast.Log("onTrimMemory", "TRIM_MEMORY_RUNNING_CRITICAL");
            }
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND: {//应用在后台
                MyToast.Log("onTrimMemory", "TRIM_MEMORY_BACKGROUND");
            }
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE: {//应用在后台,内存紧缺
                MyToast.Log("onTrimMemory", "TRIM_MEMORY_MODERATE");
            }
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE: {//应用走了finish
                if (appCount == 0) {
                    MyToast.Log("app_dark_mode", "应用走了finish");
                }
                MyToast.Log("onTrimMemory", "TRIM_MEMORY_COMPLETE");
                break;
            }
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN: {//UI不可用
                // Resetting here means a later COMPLETE level sees appCount 0 and logs the finish
                // message.
                appCount = 0;
                MyToast.Log("onTrimMemory", "TRIM_MEMORY_UI_HIDDEN");
                break;
            }
            default:
                break;
        }

    }
}
