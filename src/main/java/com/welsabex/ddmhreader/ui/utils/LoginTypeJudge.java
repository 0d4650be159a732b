/*
 * Decides which third-party login to offer and opens TripartiteAuthActivity for it. If neither
 * WeChat nor QQ login is enabled, it shows an error toast instead.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.ui.activity.TripartiteAuthActivity;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

/**
 * 选择登录方式：装了微信走微信，否则走QQ（未装QQ时QQ登录走网页）
 */
public class LoginTypeJudge {

    public void gotoLogin(Activity activity) {
        // WeChat is chosen only when its app is installed and Constant enables it. The same result
        // is passed to the next screen as the "isWeCate" extra.
        boolean weChat = SystemUtil.checkAppInstalled(activity, "com.tencent.mm") && Constant.isUseWeChat(activity);
        if (weChat || Constant.isUseQQ(activity)) {
            activity.startActivity(new Intent(activity, TripartiteAuthActivity.class).putExtra("isWeCate", weChat));
        } else {
            MyToast.ToashError(activity, R.string.Mine_no_use_qq);
        }
    }
}
