/*
 * Runs the login flow for one activity. goToLogin only lets an action continue when the user is
 * logged in. handleLoginData saves a login response and broadcasts refresh events. getMessage asks
 * for an SMS code and starts the shared TimeCount countdown on a button. Toasts, requests and the
 * optional finish all use the activity given to the constructor.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.eventbus.WebPageRefresh;
import com.welsabex.ddmhreader.model.UserInfoItem;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.utils.RegularUtlis;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.sytalio.com.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录：未登录时去登录，保存登录结果，发短信验证码
 */
public class LoginUtils {
    /**
     * The activity used for toasts, as the request context, and for the optional finish after
     * login.
     */
    private final Activity activity;

    public LoginUtils(Activity activity) {
        this.activity = activity;
    }

    /*已登录返回true；未登录打开登录页并返回false*/
    public static boolean goToLogin(Activity activity) {
        // Callers should go on only when this returns true; on false the login screen has already
        // been opened.
        if (UserUtils.isLogin(activity)) {
            return true;
        }
        new LoginTypeJudge().gotoLogin(activity);
        return false;
    }

    /**
     * 保存登录接口返回的token和uid，通知各页面刷新
     *
     * @param isFromJg  从一键登录页来，由调用方提示成功
     * @param finish    登录后关闭当前页
     * @param showToast 提示登录成功
     */
    public void handleLoginData(boolean isFromJg, boolean finish, boolean showToast, String result) {
        // The result is parsed into UserInfoItem with the shared Gson.
        UserInfoItem user = HttpUtils.getGson().fromJson(result, UserInfoItem.class);
        // If there is no user or the token is empty, nothing changes: nothing is stored, no events
        // are posted, no toast appears and the page stays open.
        if (user == null || TextUtils.isEmpty(user.getUser_token())) {
            return;
        }
        // Token and uid are saved before the device sync and the events below, so anything that
        // receives the events already sees the logged-in state.
        UserUtils.putToken(activity, user.getUser_token());
        UserUtils.putUID(activity, user.getUid());
        // 推送设备归到该用户
        BWNApplication.applicationContext.syncDeviceID(null);
        EventBus.getDefault().post(new RefreshMine(1));
        EventBus.getDefault().post(new WebPageRefresh());
        // When isFromJg is true the caller shows its own success message, so this toast is
        // skipped.
        if (showToast && !isFromJg) {
            MyToast.ToashSuccess(activity, R.string.LoginActivity_success);
        }
        if (finish) {
            activity.finish();
        }
    }

    /*倒计时显示在该按钮上*/
    public void setTimeCount(TextView button) {
        TimeCount.getInstance().setButton(button);
    }

    /**
     * 发短信验证码，成功后按钮开始倒计时
     *
     * @param checkMobile 先检查手机号格式
     * @param listener    可为null
     */
    public void getMessage(String mobile, TextView button, boolean checkMobile, final HttpUtils.ResponseListener listener) {
        // No new code is requested while the shared countdown is running, so repeated taps cannot
        // resend.
        if (TimeCount.getInstance().IsRunIng) {
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            MyToast.ToashError(activity, R.string.LoginActivity_phone_nocan_null);
            return;
        }
        // With checkMobile false, any non-empty number is sent as it is.
        if (checkMobile && !RegularUtlis.isMobile(mobile)) {
            MyToast.ToashError(activity, R.string.LoginActivity_phoneerrpr);
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("mobile", mobile);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/message/send", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                MyToast.ToashSuccess(activity, R.string.LoginActivity_code_sent);
                // The button is attached before begin() so the countdown appears on this button.
                setTimeCount(button);
                TimeCount.getInstance().begin();
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // Failures show no toast here; only the optional listener hears about them.
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }
        });
    }
}
