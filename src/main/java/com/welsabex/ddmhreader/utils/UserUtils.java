/*
 * Stores login state in the "config" preferences through ShareUitls. A non-empty token means
 * signed in, and the uid and the install invite code are saved beside it. The channel name comes
 * from the build flavor, not from the context.
 */
package com.welsabex.ddmhreader.utils;

import android.content.Context;
import android.text.TextUtils;

import com.welsabex.ddmhreader.BuildConfig;

/**
 * 登录用户的 token、uid 和安装来源的邀请码。
 */
public class UserUtils {

    public static boolean isLogin(Context context) {
        // getToken defaults to an empty string, so a token that was never saved and one cleared to
        // "" both mean logged out.
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        return ShareUitls.getString(context, "token", "");
    }

    public static void putToken(Context context, String token) {
        ShareUitls.putString(context, "token", token);
    }

    public static void putUID(Context context, String uid) {
        ShareUitls.putString(context, "uid", uid);
    }

    public static String getChannelName(Context context) {
        return BuildConfig.FLAVOR;
    }

    public static void setOpenInstallValue(Context context, String inviteCode) {
        ShareUitls.putString(context, "OpenInstallValue", inviteCode);
    }
}
