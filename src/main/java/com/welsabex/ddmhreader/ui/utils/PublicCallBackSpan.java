/*
 * Makes a stretch of text clickable so it opens the user agreement or the privacy policy in
 * WebViewActivity, using an address read from stored settings.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.welsabex.ddmhreader.ui.activity.WebViewActivity;
import com.welsabex.ddmhreader.utils.ShareUitls;

/**
 * 协议文字的点击：type 1 用户协议，2 隐私政策。flag 为 true 时网页返回后进入首页。
 */
public class PublicCallBackSpan extends ClickableSpan {
    private final Activity activity;
    private final int type;
    private final boolean flag;

    public PublicCallBackSpan(Activity activity, int type, boolean flag) {
        this.activity = activity;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Any type other than 1 opens the privacy policy.
        intent.putExtra("title", type == 1 ? "用户协议" : "隐私政策");
        // The address is read from ShareUitls under "app_user" or "app_privacy", with an empty
        // default.
        intent.putExtra("url", ShareUitls.getString(activity, type == 1 ? "app_user" : "app_privacy", ""));
        if (flag) {
            // The extra is added only when flag is true, and its value is the literal "flag".
            intent.putExtra("flag", "flag");
        }
        activity.startActivity(intent);
    }
}
