/*
 * Reads the system screen brightness and sets or clears a per-window brightness override.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

import com.welsabex.ddmhreader.base.BWNApplication;

/**
 * 页面亮度（0-255），-1 为跟随系统
 */
public class BrightnessUtil {
    /*夜间模式默认亮度上限*/
    public static final int DefNightBrightness = 40;

    /*系统屏幕亮度*/
    public static int getScreenBrightness() {
        // Returns 255 when the setting cannot be read.
        return Settings.System.getInt(BWNApplication.applicationContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // -1 removes the override. Any other value is scaled from 0–255 to 0–1, so 128 becomes
        // about 0.50.
        lp.screenBrightness = brightness == -1 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
