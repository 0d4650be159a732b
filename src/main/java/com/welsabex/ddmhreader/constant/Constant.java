/*
 * Gives the app one place to read switches and values. Most methods read a named key from
 * ShareUitls storage each time they are called, with a fixed default. A few write those keys, and
 * the rest keep process-wide statics or derive their answer from string resources.
 */
package com.welsabex.ddmhreader.constant;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 全局开关和设置，大多来自 /service/check-setting（见 UpdateApp）
 */
public class Constant {

    /*当前用户是否会员*/
    public static boolean USER_IS_VIP;
    /*AI听书开关，只在本次进程有效*/
    public static boolean USE_AUDIO_AI;
    /*状态栏（刘海）高度，GETNotchHeight 后有值*/
    public static int NotchHeight;
    /*单张图片显示的最大高度，超过则切开显示*/
    private static final int MAX_HEIGHT = 4096;

    /*用户已同意隐私协议*/
    public static boolean isAgreeUser(Context context) {
        // The key defaults to true, meaning the notice still has to show; the user counts as
        // agreed only once false has been stored.
        return !ShareUitls.getBoolean(context, "IsShowAccessPermission", true);
    }

    /**
     * These read through the application context, so they work without an activity; each is false
     * until its key is written.
     */
    public static boolean USE_VIP() {
        return ShareUitls.getBoolean(BWNApplication.applicationContext, "USE_VIP", false);
    }

    public static boolean USE_Recharge() {
        return ShareUitls.getBoolean(BWNApplication.applicationContext, "USE_Recharge", false);
    }

    public static boolean USE_WithDraw() {
        return ShareUitls.getBoolean(BWNApplication.applicationContext, "USE_WithDraw", false);
    }

    /*底部有福利页*/
    public static boolean USE_QIMAO() {
        return true;
    }

    /*猜你喜欢*/
    public static boolean getRecommend() {
        // This uses getSetBoolean, a different reader from the other switches, and defaults to on.
        return ShareUitls.getSetBoolean(BWNApplication.applicationContext, "IsRecommend", true);
    }

    public static int GETNotchHeight(Activity activity) {
        // 0 means the height has not been read yet, so the resource lookup happens once. If the
        // platform has no status_bar_height resource, the value stays 0 and the lookup is repeated
        // on every call.
        if (NotchHeight == 0) {
            int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                NotchHeight = activity.getResources().getDimensionPixelSize(resId);
            }
        }
        return NotchHeight;
    }

    public static int getMAXheigth() {
        return MAX_HEIGHT;
    }

    /*审核模式*/
    public static boolean isCheck_status(Context context) {
        return ShareUitls.getBoolean(context, "check_status", false);
    }

    /*任一广告位开启（审核模式下 UpdateApp 已全部关闭）*/
    public static boolean isHasAd(Context context) {
        // Four keys are checked, and the result is true if any one of them is set.
        return ShareUitls.getBoolean(context, "USE_AD_VIDEO", false) || getIsReadBottomAd(context)
                || getIsReadCenterAd(context) || ShareUitls.getBoolean(context, "USE_AD_READCENDET", false);
    }

    public static boolean getIsReadBottomAd(Context context) {
        return ShareUitls.getBoolean(context, "USE_AD_READBUTTOM", false);
    }

    public static boolean getIsReadCenterAd(Context context) {
        return ShareUitls.getBoolean(context, "USE_AD_READCENDET_COMIC", false);
    }

    /*站点类型，如 "1","2"*/
    public static List<String> getProductTypeList(Context context) {
        // The list is stored as one comma-joined string, so "1,2" reads back as ["1","2"]. When
        // nothing is stored the result is an empty list, and either way the list can be modified.
        String types = ShareUitls.getString(context, "site_type", "");
        return TextUtils.isEmpty(types) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(types.split(",")));
    }

    public static void setProductTypeList(Context context, List<String> list) {
        // Passing null clears the stored list.
        ShareUitls.putString(context, "site_type", list == null ? "" : TextUtils.join(",", list));
    }

    public static void setRewardSwitch(Context context, int rewardSwitch) {
        ShareUitls.putInt(context, "novel_reward_switch", rewardSwitch);
    }

    public static void setMonthlyTicket(Context context, int monthlyTicket) {
        ShareUitls.putInt(context, "monthly_ticket_switch", monthlyTicket);
    }

    public static String getCurrencyUnit(Context context) {
        return ShareUitls.getString(context, "currencyUnit", "");
    }

    /*配置了微信 AppID 即可用*/
    public static boolean isUseWeChat(Context context) {
        // The feature is on exactly when the WEIXIN_APPID string resource is non-empty.
        return !TextUtils.isEmpty(context.getString(R.string.WEIXIN_APPID));
    }

    public static boolean isUseQQ(Context context) {
        return !TextUtils.isEmpty(context.getString(R.string.QQ_APPID));
    }

    public static boolean isUseShare(Context context) {
        // Sharing is offered when at least one of the two app ids is configured.
        return isUseWeChat(context) || isUseQQ(context);
    }
}
