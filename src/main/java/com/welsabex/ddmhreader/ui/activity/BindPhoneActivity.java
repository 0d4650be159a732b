/*
 * Binds a phone number to the account. The send-code button asks LoginUtils to send an SMS code
 * for the typed number, with messageBtn as its countdown view. The confirm button checks that both
 * fields are filled and posts mobile and code to /user/bind-mobile. On success the number is saved
 * locally, the mine page is told to refresh, RESULT_OK is set and the screen closes after a toast.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.ui.utils.TimeCount;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号：发短信验证码，提交手机号和验证码，服务端核对验证码
 */
public class BindPhoneActivity extends BaseActivity {
    private LinearLayout layout;
    private EditText phoneEdit, codeEdit;
    private TextView messageBtn;
    private LoginUtils loginUtils;

    @Override
    public int initContentView() {
        showPublicBar = true;
        useTheme = true;
        titleResId = R.string.BindPhoneActivity_title;
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        layout = findViewById(R.id.activity_bind_phone_layout);
        phoneEdit = findViewById(R.id.withdraw_phone_num_edit);
        codeEdit = findViewById(R.id.activity_message_edit);
        messageBtn = findViewById(R.id.activity_message_btn);
        TextView sure = findViewById(R.id.send_message);
        loginUtils = new LoginUtils(activity);
        // The shared TimeCount is pointed at this page's phone field before the countdown is
        // attached to the button.
        TimeCount.getInstance().setPhoneEdit(phoneEdit);
        loginUtils.setTimeCount(messageBtn);
        messageBtn.setOnClickListener(v -> loginUtils.getMessage(phoneEdit.getText().toString(), messageBtn, true, null));
        sure.setOnClickListener(v -> bind());
    }

    private void bind() {
        // Both values are read at click time; the mobile local is reused in the success callback.
        String mobile = phoneEdit.getText().toString(), code = codeEdit.getText().toString();
        // Only emptiness is checked here; whether the code is right is left to the server.
        if (TextUtils.isEmpty(mobile)) {
            MyToast.ToashError(activity, R.string.LoginActivity_phone_nocan_null);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            MyToast.ToashError(activity, R.string.LoginActivity_phonecode_nocan_null);
            return;
        }
        // These go into the activity's shared readerParams; a repeated attempt replaces the mobile
        // and code from the last one.
        readerParams.putExtraParams("mobile", mobile);
        readerParams.putExtraParams("code", code);
        httpUtils.sendRequestRequestParams(activity, "/user/bind-mobile", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The saved number is what was typed, not a value from the response.
                ShareUitls.putString(activity, "UserMobile", mobile);
                EventBus.getDefault().post(new RefreshMine(1));
                // RESULT_OK tells a caller that started this screen for a result that binding
                // succeeded.
                setResult(Activity.RESULT_OK);
                MyToast.setDelayedFinash(activity, R.string.BindPhoneActivity_success);
            }

            // Nothing happens here on failure; the fields keep their values for another try.
            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        phoneEdit.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        codeEdit.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
