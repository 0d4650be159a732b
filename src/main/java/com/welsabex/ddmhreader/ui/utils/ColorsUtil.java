/*
 * Maps each UI color role to a fixed ARGB value, choosing the light or the dark value by the app's
 * dark-mode setting.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import com.welsabex.ddmhreader.utils.SystemUtil;

/**
 * 浅色/深色模式下的颜色
 */
public class ColorsUtil {

    private static int pick(Context context, int light, int dark) {
        // Reads the mode on each call, so callers get the new color right after a theme switch.
        return SystemUtil.isAppDarkMode(context) ? dark : light;
    }

    /*页面背景*/
    public static int getAppBackGroundColor(Context context) {
        return pick(context, 0xFFF5F5F5, 0xFF1A1A1A);
    }

    /*卡片、标题栏背景*/
    public static int getAppBgWhiteOrBlackColor(Context context) {
        return pick(context, 0xFFFFFFFF, 0xFF2B2B2B);
    }

    /**
     * Main text color: dark text in light mode and light text in dark mode.
     */
    public static int getFontWhiteOrBlackColor(Context context) {
        return pick(context, 0xFF222222, 0xFFEEEEEE);
    }

    /*分割线*/
    public static int getAppLineBgColor(Context context) {
        return pick(context, 0xFFEEEEEE, 0xFF3A3A3A);
    }

    /*选中/答对*/
    public static int getAppLineCorrectBgColor(Context context) {
        return pick(context, 0xFFFFEEE6, 0xFF4A3026);
    }

    /*答错*/
    public static int getAppLineErrorBgColor(Context context) {
        return pick(context, 0xFFFFE5E5, 0xFF4A2626);
    }

    /*答题选项背景*/
    public static int getComfitBgColor(Context context) {
        return pick(context, 0xFFF2F2F2, 0xFF333333);
    }

    /**
     * Secondary text color for the option rows.
     */
    public static int getComfitTextBgColor(Context context) {
        return pick(context, 0xFF666666, 0xFFAAAAAA);
    }

    /*邀请页滚动播报*/
    public static int getInviteCarouselColor(Context context) {
        return pick(context, 0xFFFFF4E5, 0xFF3A3128);
    }

    /*支付、规则弹窗*/
    public static int getPayBgColor(Context context) {
        return pick(context, 0xFFFFFBF5, 0xFF2B2B2B);
    }

    public static void setTintColor(ImageView imageView, int color) {
        // Tints the whole image with one color, whatever its state.
        imageView.setImageTintList(ColorStateList.valueOf(color));
    }
}
