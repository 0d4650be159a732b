/*
 * Static helpers that style the status and navigation bars through ImmersionBar. Each builds a
 * fresh chain and ends with init(). Several variants invert the requested dark-font flag when
 * SystemUtil reports app dark mode, so the text stays readable against the app's background.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;

import com.welsabex.ddmhreader.utils.SystemUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.sytalio.com.R;

public class StatusBarUtil {

    /**
     * Dark mode gets light status-bar text and light mode gets dark text.
     */
    public static void setStatusWithTheme(Activity activity) {
        if (SystemUtil.isAppDarkMode(activity)) {
            setWhiteStatus(activity);
        } else {
            setBlackStatus(activity);
        }
    }


    /**
     * Status 0 applies ImmersionBar defaults; any other value hides both system bars.
     */
    public static void setFullScreen(Activity activity, int status) {
        if (status == 0) {//不全面
            ImmersionBar.with(activity).init();
        } else {
            ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_BAR).init();
        }
    }

    /**
     * true gives a white bar with dark text, false gives the casual_activity_status2 color with
     * light text, and content is pushed below the status bar.
     */
    public static void setFitsSystemWindows(Activity activity, boolean isWhite) {
        final int statusColorId = isWhite ? R.color.white : R.color.casual_activity_status2;
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)//将控件向下移动状态栏高度
                .statusBarDarkFont(isWhite) //黑色状态栏字体
                .statusBarColor(statusColorId)
                .init();
    }

    /**
     * Example: isOneBlack true gives dark text in light mode, but light text in dark mode after
     * the inversion. A null activity does nothing.
     */
    public static void setStatusTextColor(Activity activity, boolean isOneBlack) {
        if (activity != null) {
            if (SystemUtil.isAppDarkMode(activity)) {//夜间模式
                isOneBlack = !isOneBlack;
            }
            ImmersionBar.with(activity)
                    .transparentStatusBar() //把状态栏设置透明
                    .statusBarDarkFont(isOneBlack) //黑色状态栏字体
                    .statusBarColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity)) //状态栏颜色为应用背景颜色
                    .init();
        }
    }

    /**
     * Same inversion as the overload above, but this one changes only the font color and leaves
     * the bar color and transparency alone.
     */
    public static void setStatusTextColor(boolean isOneBlack, Activity context) {
        if (context != null) {
            if (SystemUtil.isAppDarkMode(context)) {//夜间模式
                isOneBlack = !isOneBlack;
            }
            ImmersionBar.with(context).statusBarDarkFont(isOneBlack).init();
        }
    }

    public static void setWhiteStatus(Activity activity) {
        ImmersionBar.with(activity)
                .statusBarDarkFont(false) //把状态拦字体改为白色
                .init();
    }

    public static void setBlackStatus(Activity activity) {
        ImmersionBar.with(activity)
                .statusBarDarkFont(true)//把状态拦字体改为黑色
                .init();
    }

    /**
     * Fits content below the bar and uses light text on the given color.
     */
    public static void setColorStatus(Activity activity, int color) {
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(color)
                .init();
    }

    /**
     * Inverts the flag in dark mode like setStatusTextColor, but always uses the
     * message_dialog_yellow color.
     */
    public static void setStatusStoreColor(Activity activity, boolean isOneBlack) {
        if (SystemUtil.isAppDarkMode(activity)) {//夜间模式
            isOneBlack = !isOneBlack;
        }
        ImmersionBar.with(activity)
                .transparentStatusBar() //把状态栏设置透明
                .statusBarDarkFont(isOneBlack) //黑色状态栏字体
                .statusBarColor(R.color.message_dialog_yellow) //状态栏颜色为指定颜色
                .init();
    }

    public static void setNavigationBar(Activity activity, boolean isOneBlack) {
        // true pairs dark navigation icons with color_B3000000; false pairs light icons with
        // bg_white.
        final int barColor = isOneBlack ? R.color.color_B3000000 : R.color.bg_white;
        ImmersionBar.with(activity)
                .navigationBarDarkIcon(isOneBlack) //导航栏深色图标
                .navigationBarColor(barColor) //导航栏颜色
                .init();
    }
}
