/*
 * Lets the user set, change or recover the numeric security code used for cash-outs. Intent extras
 * choose the mode. With SecurityType 0, a two-pass code entry either posts the matching code to
 * /user/set-safe-code or returns it to the caller as an activity result. With SecurityType 1, an
 * SMS code is sent to the stored mobile and checked against /message/check, and on success this
 * activity is reopened in setting mode. initInfo reports a successful save and posts a
 * CashOutRefarsh event, and onThemeChanged recolours the bound views for the current light or dark
 * theme.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.eventbus.CashOutRefarsh;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.ui.dialog.PublicDialog;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.SoftInputUtil;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.ui.view.PayPsdInputView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Suppresses the lint warning raised because onClick uses R.id values as switch case labels.
 */
@SuppressLint("NonConstantResourceId")
public class SecurityCodeActivity extends BaseActivity {


    @BindView(R.id.activityBackImg)
    ImageView backImg;

    @BindView(R.id.activity_security_tips)
    //温馨提示
            TextView activitySecurityTips;

    @BindView(R.id.activity_security_payInput_layout)
    LinearLayout activitySecurityPayInputLayout;
    @BindView(R.id.activity_security_payInput)
    PayPsdInputView activitySecurityPayInput;

    @BindView(R.id.activity_bind_phone_btn)
    TextView activity_bind_phone_btn;//确定

    @BindView(R.id.activity_forget_security_code_layout)
    LinearLayout activity_forget_security_code_layout;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.activity_message_titleText)
    TextView messageTitle;
    @BindView(R.id.activity_message_edit)
    EditText messageEdit;
    @BindView(R.id.activity_message_btn)
    TextView messageBtn;

    @BindView(R.id.activity_bind_phone_layout)
    LinearLayout layout;
    private LoginUtils loginUtils;

    private boolean modify_code;


    @Override
    public int initContentView() {
        useTheme = true;
        showPublicBar = true;
        // Missing extras give setting mode (SecurityType 0), a "setting" rather than "update"
        // title, and a server post (IsHttpSend true).
        modify_code = intent.getBooleanExtra("modify_code", false);
        SecurityType = intent.getIntExtra("SecurityType", 0);
        IsHttpSend = intent.getBooleanExtra("IsHttpSend", true);


        /**
         *  0：重置提现密码 ， 1：忘记提现密码
         */
        if (SecurityType == 1)
            titleResId = R.string.AccountSafeForGetSecurityCode;
        else
            titleResId = modify_code ? R.string.AccountSafe_title_update : R.string.AccountSafe_title_setting;
        return R.layout.activity_security_code;
    }

    @Override
    public void initView() {
        // Setting mode shows only the code input; forget mode shows only the SMS verification
        // block.
        if (SecurityType == 0) {
            activity_forget_security_code_layout.setVisibility(View.GONE);
            activitySecurityPayInputLayout.setVisibility(View.VISIBLE);

            activitySecurityPayInputLayout.setBackground(MyShape.setMyShape(activity, 8, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
            // The first complete entry arrives in inputFinished, and a later entry is reported as
            // either onDifference or onEqual against the stored one.
            activitySecurityPayInput.setComparePassword(new PayPsdInputView.onPasswordListener() {
                @Override
                public void inputFinished(String inputPsd) {
                    // Keeps the first entry as the comparison value and clears the field, so the
                    // same input is reused for the confirmation pass with a different prompt.
                    activitySecurityPayInput.setComparePassword(inputPsd);
                    activitySecurityTips.setText(LanguageUtil.getString(activity, R.string.AccountSafe_title_update_text2));
                    activitySecurityPayInput.cleanPsd();
                }

                @Override
                public void onDifference(String oldPsd, String newPsd) {
                    // Choosing the confirm button discards both entries and restores the
                    // first-entry prompt. Cancelling leaves the state as it is.
                    PublicDialog.publicDialogVoid(activity, "", LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_again_def), LanguageUtil.getString(activity, R.string.PublicDialog_cancel),
                            LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_again_again), sure -> {
                                if (sure) {
                                    activitySecurityPayInput.resertPsd(activity);
                                    activitySecurityTips.setText(LanguageUtil.getString(activity, R.string.AccountSafe_title_update_text));
                                }
                            });
                }

                @Override
                public void onEqual(String psd) {
                    // When IsHttpSend is false, nothing is sent to the server; the caller receives
                    // the code under "safeCode" with RESULT_OK.
                    if (IsHttpSend) {
                        readerParams.putExtraParams("safe_code", psd);
                        httpUtils.sendRequestRequestParams(activity, "/user/set-safe-code", readerParams.generateParamsJson(), responseListener);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("safeCode", psd);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            });

            // Opens the keyboard at once, so digits can be typed without tapping the input first.
            SoftInputUtil.showSoftInputFrom(activitySecurityPayInput);
        } else {//忘记密码
            activity_bind_phone_btn.setText(LanguageUtil.getString(activity, R.string.SecurityCodeActivity_next));
            loginUtils = new LoginUtils(activity);
            // LoginUtils drives the countdown shown on messageBtn between SMS requests.
            loginUtils.setTimeCount(messageBtn);

            activity_forget_security_code_layout.setVisibility(View.VISIBLE);
            // UserMobile is assigned only in this branch. In setting mode it stays null, so
            // onClick ignores every click.
            UserMobile = ShareUitls.getString(activity, "UserMobile", "");
            // Sends the first SMS immediately on entry, using the stored mobile, which is an empty
            // string if none was saved.
            loginUtils.getMessage(UserMobile, messageBtn, true, null);
            // Only 11-character numbers are masked, keeping the first 3 and last 4 characters:
            // "12345678901" becomes "123****8901". Other lengths leave the tip text unchanged.
            if (UserMobile != null && UserMobile.length() == 11) {
                String phone = UserMobile.substring(0, 3) + "****" + UserMobile.substring(7);
                activitySecurityTips.setText(String.format(LanguageUtil.getString(activity, R.string.AccountSafeForGetSecurityCode_tophone), phone));
            }

            activitySecurityPayInputLayout.setVisibility(View.GONE);
            activity_bind_phone_btn.setBackground(MyShape.setMyshape(16, ContextCompat.getColor(activity, R.color.main_color)));
        }
    }

    @Override
    public void initInfo(String json) {
        // The message depends on modify_code: the "update" text when changing an existing code,
        // otherwise the "setting" text.
        MyToast.setDelayedFinash(activity, modify_code ? R.string.AccountSafe_title_update_success : R.string.AccountSafe_title_setting_success);
        // Lets subscribers of CashOutRefarsh reload now that the code has changed.
        EventBus.getDefault().post(new CashOutRefarsh());
    }

    @Override
    public void initData() {

    }

    /**
     * 0：重置提现密码 ， 1：忘记提现密码
     */
    private int SecurityType;
    /**
     * Mobile number read from shared preferences under "UserMobile"; null until forget mode loads
     * it.
     */
    private String UserMobile;
    /**
     * False when the caller wants the confirmed code returned instead of saved on the server.
     */
    private boolean IsHttpSend;

    @OnClick({R.id.activity_bind_phone_btn, R.id.activity_message_btn})
    public void onClick(View view) {
        // Stops clicks in setting mode, where no mobile was loaded and loginUtils was never
        // created.
        if (UserMobile == null) return;

        switch (view.getId()) {

            case R.id.activity_message_btn://获取验证码
                // Requests another SMS to the same mobile; the countdown set up in initView
                // applies to messageBtn.
                loginUtils.getMessage(UserMobile, messageBtn, true, null);
                break;
            case R.id.activity_bind_phone_btn://确定
                String message = messageEdit.getText().toString();
                // An empty code is rejected locally with a toast before any request is made.
                if (TextUtils.isEmpty(message)) {
                    MyToast.ToashError(activity, R.string.LoginActivity_phonecode_nocan_null);
                    return;
                }

                readerParams.putExtraParams("mobile", UserMobile);
                readerParams.putExtraParams("code", message);
                HttpUtils.getInstance().sendRequestRequestParams(activity,
                        "/message/check",
                        readerParams.generateParamsJson(),
                        new HttpUtils.ResponseListener() {
                            @Override
                            public void onResponse(String response) {
                                // The new instance carries only IsHttpSend. SecurityType therefore
                                // defaults to 0 and modify_code to false, so it opens as a fresh
                                // "set code" screen that posts to the server. This screen is then
                                // finished.
                                activity.startActivity(new Intent(activity, SecurityCodeActivity.class).putExtra("IsHttpSend", true));
                                finish();
                            }

                            @Override
                            public void onErrorResponse(String error) {

                            }
                        });

                break;

        }
    }

    @Override
    public void onThemeChanged() {
        // Reapplies the theme before recolouring, so the status bar and colour lookups match the
        // current light or dark mode.
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));

        // Root layout and header share the app's white-or-black background, and text and the back
        // icon use the contrasting font colour.
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));


        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));

        activitySecurityTips.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        activitySecurityPayInputLayout.setBackground(MyShape.setMyShape(activity, 8, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        activitySecurityPayInput.setCircleColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        line.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        messageEdit.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        messageTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {
    }
}
