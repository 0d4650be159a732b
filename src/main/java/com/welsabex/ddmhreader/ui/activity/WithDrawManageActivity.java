/*
 * Shows and saves the user's payout details in one of two modes, chosen by the withDrawType intent
 * extra. Mode 1 collects phone, SMS code, safe code, account and name; mode 0 only changes account
 * and name. initData requests /user-info/complement-index, and initInfo handles reply data: while
 * the inherited flag is not 1 it fills the form from a ComplementIndex. commitHttp and
 * securityCode set flag to 1 before a save, so initInfo then treats the next reply as a save
 * result. Mode 1 saves through /user-info/complement-info; mode 0 shows a
 * CheckSecurityCodeDialogFragment, and its request goes out when a SecurityCodeEvent arrives.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.eventbus.CashOutRefarsh;
import com.welsabex.ddmhreader.eventbus.SecurityCodeEvent;
import com.welsabex.ddmhreader.model.ComplementIndex;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.dialog.CheckSecurityCodeDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.ui.utils.TimeCount;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.RegularUtlis;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form screen whose visible sections depend on withDrawType; validation in commitHttp only checks
 * fields that are currently shown, so hiding a section also removes it from the request.
 */
@SuppressLint("NonConstantResourceId")
public class WithDrawManageActivity extends BaseActivity {

    /**
     * Indexed by position in onThemeChanged: element 0 gets a background color, elements 1 and 2
     * get a text color, so the id order here must stay in step with that method.
     */
    @BindViews({R.id.withdraw_phone_text, R.id.withdraw_bind_pay_num_phone, R.id.withdraw_verification_phone})
    List<TextView> phoneTexts;
    @BindView(R.id.withdraw_phone_num_edit)
    EditText withdrawPhoneNumEdit;
    @BindView(R.id.withdraw_phone_num_clear)
    ImageView withdrawPhoneNumClear;
    @BindView(R.id.withdraw_verification_message)
    EditText withdrawVerificationMessage;
    @BindView(R.id.withdraw_verification_get_message)
    TextView withdrawVerificationGetMessage;
    @BindView(R.id.withdraw_verification_layout)
    RelativeLayout withdrawVerificationLayout;
    @BindView(R.id.withdraw_set_safe_code_layout)
    LinearLayout withdrawSetSafeCodeLayout;
    @BindView(R.id.withdraw_safe_code_status)
    TextView withdrawSafeCodeStatus;
    @BindView(R.id.withdraw_safe_code_into_image)
    ImageView withdrawSafeCodeIntoImage;
    @BindView(R.id.withdraw_safe_code_name)
    TextView withdrawSafeCodeName;
    @BindView(R.id.withdraw_safe_code_title)
    TextView withdrawSafeCodeTitle;
    @BindView(R.id.withdraw_bind_pay_tip)
    TextView withdrawBindPayTip;
    @BindView(R.id.withdraw_bind_pay_num_name)
    TextView withdrawBindPayNumName;
    @BindView(R.id.withdraw_bind_pay_num)
    EditText withdrawBindPayNum;
    @BindView(R.id.withdraw_bind_pay_name_name)
    TextView withdrawBindPayNameName;
    @BindView(R.id.withdraw_bind_pay_name)
    EditText withdrawBindPayName;
    /**
     * Also indexed by position: onThemeChanged gives the first two entries the line color and the
     * third the app background color.
     */
    @BindViews({R.id.withdraw_line_one, R.id.withdraw_line_two, R.id.withdraw_line_three})
    List<View> lines;
    @BindView(R.id.withdraw_submit)
    TextView withdrawSubmit;
    @BindView(R.id.dont_invite_layout)
    LinearLayout linearLayout;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.withdraw_phone_layout)
    LinearLayout withdrawPhoneLayout;

    /**
     * Created only in initMessageView, which runs only when the server has no mobile on file, so
     * it stays null whenever the verification row is hidden.
     */
    private LoginUtils loginUtils;
    /**
     * 1 selects the full information form, 0 the account-change form; a missing extra yields 0.
     */
    private int withDrawType;
    /**
     * Server snapshot from the first reply; stays null until that reply is parsed, which is why
     * onClick and commitHttp check it for null before reading code_is_set.
     */
    private ComplementIndex complementIndex;

    /**
     * Filled from SecurityCodeActivity's result; an empty value means no safe code was entered on
     * this screen.
     */
    private String safeCode = "";

    /**
     * Sets the base-class display switches and picks the title from withDrawType, which is read
     * from the intent here, so the other methods can branch on it.
     */
    @Override
    public int initContentView() {
        useTheme = true;
        showPublicBar = true;
        withDrawType = intent.getIntExtra("withDrawType", 0);
        titleResId = withDrawType == 1 ? R.string.CashOut_withdraw_need_information : R.string.CashOut_withdraw_pay_change_title;
        return R.layout.activity_withdraw_manage;
    }

    /**
     * A fresh ReaderParams is built for the load request; the reply is handled by initInfo through
     * responseListener.
     */
    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user-info/complement-index", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String data) {
        // flag is set to 1 only by commitHttp and securityCode just before a save is sent, so any
        // other value means this is the complement-index load.
        if (flag != 1) {
            complementIndex = gson.fromJson(data, ComplementIndex.class);
            // In mode 1, values already known to the server are shown as real text and locked, so
            // they are sent back unchanged on submit.
            if (withDrawType == 1) {
                if (!TextUtils.isEmpty(complementIndex.alipay_name)) {
                    withdrawBindPayName.setText(complementIndex.alipay_name);
                    lockInput(withdrawBindPayName);
                }
                if (!TextUtils.isEmpty(complementIndex.alipay_account)) {
                    withdrawBindPayNum.setText(complementIndex.alipay_account);
                    lockInput(withdrawBindPayNum);
                }
                // With a mobile on file the verification row is hidden, so commitHttp skips the
                // code check and sends no code; without one, initMessageView wires the phone and
                // SMS-code inputs.
                if (!TextUtils.isEmpty(complementIndex.mobile)) {
                    ShareUitls.putString(activity, "UserMobile", complementIndex.mobile);
                    withdrawVerificationLayout.setVisibility(View.GONE);
                    withdrawPhoneNumEdit.setText(complementIndex.mobile);
                    lockInput(withdrawPhoneNumEdit);
                } else {
                    initMessageView();
                }
                // code_is_set == 1 means the server already has a safe code: the row is marked
                // set, its arrow hidden, and commitHttp will not demand a new one.
                if (complementIndex.code_is_set == 1) {
                    withdrawSetSafeCodeLayout.setClickable(false);
                    withdrawSafeCodeStatus.setText(LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_yes));
                    withdrawSafeCodeIntoImage.setVisibility(View.GONE);
                } else {
                    withdrawSafeCodeStatus.setText(LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_no));
                }
            } else {
                // In mode 0 the current values are only hints, so the fields start empty and stay
                // editable for the new account and name.
                if (!TextUtils.isEmpty(complementIndex.alipay_name)) {
                    withdrawBindPayName.setHint(complementIndex.alipay_name);
                }
                if (!TextUtils.isEmpty(complementIndex.alipay_account)) {
                    withdrawBindPayNum.setHint(complementIndex.alipay_account);
                }
            }
            // A null or empty about list hides the rules container; otherwise each entry becomes
            // one line of text.
            if (complementIndex.about == null || complementIndex.about.isEmpty()) {
                linearLayout.setVisibility(View.GONE);
            } else {
                setCashRule(complementIndex.about);
            }
        } else {
            // Save reply: the phone is cached under UserMobile only when its field is visible and
            // non-empty, because a hidden field means the server value was already cached during
            // the load.
            if (withdrawPhoneNumEdit.isShown()) {
                String phoneNum = withdrawPhoneNumEdit.getText().toString();
                if (!TextUtils.isEmpty(phoneNum)) {
                    ShareUitls.putString(activity, "UserMobile", phoneNum);
                }
            }
            // Posts CashOutRefarsh for subscribers elsewhere, then hands the success string to
            // MyToast.setDelayedFinash.
            EventBus.getDefault().post(new CashOutRefarsh());
            MyToast.setDelayedFinash(activity, R.string.save_success);
        }
    }

    /**
     * TimeCount is a shared singleton given this phone field; its IsRunIng state gates the send
     * button below, so a running countdown keeps the button disabled even when a valid number is
     * typed.
     */
    public void initMessageView() {
        TimeCount.getInstance().setPhoneEdit(withdrawPhoneNumEdit);
        loginUtils = new LoginUtils(activity);
        loginUtils.setTimeCount(withdrawVerificationGetMessage);
        withdrawVerificationGetMessage.setEnabled(false);
        // Keeps the clear icon, the code field and the send button in step with the phone text on
        // every edit.
        withdrawPhoneNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input hides the clear icon and disables both the code field and the send
                // button; the button color is reset only if it was enabled, so repeated edits do
                // not recolor it.
                if (s.length() == 0) {
                    withdrawPhoneNumClear.setVisibility(View.GONE);
                    withdrawVerificationMessage.setEnabled(false);
                    if (withdrawVerificationGetMessage.isEnabled()) {
                        withdrawVerificationGetMessage.setEnabled(false);
                        withdrawVerificationGetMessage.setTextColor(ContextCompat
                                .getColor(activity, R.color.appGrayTextColor));
                    }
                } else {
                    withdrawPhoneNumClear.setVisibility(View.VISIBLE);
                    // A number passing RegularUtlis.isMobile enables the code field at once, but
                    // the send button only when no countdown is running, e.g. a resend attempt
                    // during the countdown stays gray.
                    if (RegularUtlis.isMobile(s.toString())) {
                        withdrawVerificationMessage.setEnabled(true);
                        if (!TimeCount.getInstance().IsRunIng) {
                            withdrawVerificationGetMessage.setEnabled(true);
                            withdrawVerificationGetMessage.setTextColor(ContextCompat
                                    .getColor(activity, R.color.mainColor));
                        }
                    } else {
                        withdrawVerificationMessage.setEnabled(false);
                        if (withdrawVerificationGetMessage.isEnabled()) {
                            withdrawVerificationGetMessage.setEnabled(false);
                            withdrawVerificationGetMessage.setTextColor(ContextCompat
                                    .getColor(activity, R.color.appGrayTextColor));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        withdrawVerificationMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The clear icon shows only while the field has focus and holds text, so leaving the field
        // always hides it.
        withdrawPhoneNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    withdrawPhoneNumClear.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(withdrawPhoneNumEdit.getText().toString())) {
                        withdrawPhoneNumClear.setVisibility(View.VISIBLE);
                    } else {
                        withdrawPhoneNumClear.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Mode 1 labels the button as submit and mode 0 as save; mode 0 also hides the pay tip,
     * safe-code row and phone section, which commitHttp's isShown checks rely on.
     */
    @Override
    public void initView() {
        withdrawSubmit.setText(withDrawType == 1 ? LanguageUtil.getString(activity, R.string.FeedBackActivity_tijiao) : LanguageUtil.getString(activity, R.string.CashOut_withdraw_security_save));
        withdrawSubmit.setBackground(MyShape.setMyShape(activity, 8, ContextCompat.getColor(activity, R.color.appThemeColorNew)));
        if (withDrawType == 0){
            withdrawBindPayTip.setVisibility(View.GONE);
            withdrawSetSafeCodeLayout.setVisibility(View.GONE);
            withdrawPhoneLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Request code 100 is the one used for both SecurityCodeActivity launches; a result without
     * data leaves safeCode unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null){
            if (requestCode == 100){
                safeCode = data.getStringExtra("safeCode");
                // A non-empty code marks the row as set and makes it unclickable, matching how
                // initInfo treats a server-side code.
                if (!TextUtils.isEmpty(safeCode)){
                    withdrawSetSafeCodeLayout.setClickable(false);
                    withdrawSafeCodeStatus.setText(LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_yes));
                    withdrawSafeCodeIntoImage.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Clicks within 700 ms of the last accepted click are dropped; e.g. accepted at 1000, a click
     * at 1500 (500 ms) is ignored without moving timestamp, so one at 1750 (750 ms) goes through.
     */
    @OnClick({R.id.withdraw_submit, R.id.withdraw_verification_get_message, R.id.withdraw_phone_num_clear, R.id.withdraw_safe_code_layout})
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - timestamp <= 700) {
            return;
        }
        timestamp = currentTime;
        switch (v.getId()) {
            case R.id.withdraw_verification_get_message:
                String phone = withdrawPhoneNumEdit.getText().toString();
                loginUtils.getMessage(phone, withdrawVerificationGetMessage, true, null);
                break;
            case R.id.withdraw_phone_num_clear:
                withdrawPhoneNumEdit.setText("");
                break;
            case R.id.withdraw_safe_code_layout:
                // Opens SecurityCodeActivity only once the server snapshot is loaded and reports
                // no code; its result returns through onActivityResult with code 100.
                if (complementIndex != null && complementIndex.code_is_set != 1){
                    startActivityForResult(new Intent(activity, SecurityCodeActivity.class).putExtra("IsHttpSend", false), 100);
                }
                break;
            case R.id.withdraw_submit:
                // Mode 0 validates and then shows the dialog; no request is sent here, only later
                // from securityCodeEvent.
                if (withDrawType == 0){
                    if (securityCode()){
                        new CheckSecurityCodeDialogFragment(activity, true).show(activity.getSupportFragmentManager(), "CheckSecurityCodeDialogFragment");
                    }
                } else {
                    // commitHttp must run first: it rebuilds readerParams and fills it, and the
                    // send on the next line reads that object.
                    if (commitHttp())
                        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user-info/complement-info", readerParams.generateParamsJson(), responseListener);
                }
                break;
        }
    }

    /**
     * Rebuilds readerParams and checks fields in screen order, stopping at the first failure with
     * an error message; only if every check passes is flag set to 1 and true returned.
     */
    private boolean commitHttp() {
        readerParams = new ReaderParams(activity);
        String phone = withdrawPhoneNumEdit.getText().toString();
        String code = withdrawVerificationMessage.getText().toString();
        String account = withdrawBindPayNum.getText().toString();
        String name = withdrawBindPayName.getText().toString();
        // isShown is false when the view or a parent is hidden, so phone and code are checked and
        // sent only in mode 1 with no mobile on file.
        if (withdrawPhoneNumEdit.isShown()) {
            if (TextUtils.isEmpty(phone)) {
                MyToast.ToashError(activity, R.string.LoginActivity_phone_nocan_null);
                return false;
            } else if (!RegularUtlis.isMobile(phone)) {
                MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_phoneerrpr));
                return false;
            }
            readerParams.putExtraParams("mobile", phone);
        }
        if (withdrawVerificationMessage.isShown()){
            if (TextUtils.isEmpty(code)) {
                MyToast.ToashError(activity, R.string.LoginActivity_phonecode_nocan_null);
                return false;
            }
            readerParams.putExtraParams("code", code);
        }
        // The safe code is required only when none was entered here and the snapshot says none is
        // set; after the error message, SecurityCodeActivity opens 800 ms later.
        if (withdrawSetSafeCodeLayout.isShown()){
            if (TextUtils.isEmpty(safeCode) && complementIndex != null && complementIndex.code_is_set != 1){
                MyToast.ToashError(activity, R.string.LoginActivity_safecode_nocan_null);
                MyToast.setDelayedHandle(800, new MyToast.DelayedHandle() {
                    @Override
                    public void handle() {
                        startActivityForResult(new Intent(activity, SecurityCodeActivity.class).putExtra("IsHttpSend", false), 100);
                    }
                });
                return false;
            }
            // When the server already has a code, safeCode may still be empty and is sent as an
            // empty string.
            readerParams.putExtraParams("safe_code", safeCode);
        }
        // The account must be non-empty and contain no Chinese characters per
        // RegularUtlis.isContainChinese; the name only has to be non-empty.
        if (TextUtils.isEmpty(account)) {
            MyToast.ToashError(activity, R.string.UserInfoActivity_alinumberonull);
            return false;
        } else if (RegularUtlis.isContainChinese(account)) {
            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_accounterrpr));
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            MyToast.ToashError(activity, R.string.UserInfoActivity_alinameonull);
            return false;
        }
        readerParams.putExtraParams("name", name);
        readerParams.putExtraParams("account", account);
        // Marks the pending reply as a save so initInfo takes the success branch instead of
        // parsing a ComplementIndex.
        flag = 1;
        return true;
    }

    /**
     * Mode-0 check: it fails only when account and name are both empty or the account contains
     * Chinese characters, so one empty field still passes.
     */
    private boolean securityCode(){
        String account = withdrawBindPayNum.getText().toString();
        String name = withdrawBindPayName.getText().toString();
        if (TextUtils.isEmpty(account) && TextUtils.isEmpty(name)) {
            MyToast.ToashError(activity, R.string.UserInfoActivity_alinumberonull);
            return false;
        } else if (RegularUtlis.isContainChinese(account)) {
            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_accounterrpr));
            return false;
        }
        // Set before the dialog is shown so the reply to the later request is handled as a save.
        flag = 1;
        return true;
    }

    /**
     * Locks the field: it is grayed out and can no longer take focus, so the user cannot edit
     * it.
     */
    private void lockInput(EditText editText) {
        editText.setTextColor(ContextCompat.getColor(activity, R.color.appGrayTextColor));
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(null);
    }

    /**
     * Rebuilds the rules list from scratch; the first entry is styled as a 16dp heading in the
     * theme font color, the rest as 13dp gray text.
     */
    private void setCashRule(List<String> cashRule) {
        // Removing old children first keeps a second call from duplicating the rules.
        linearLayout.removeAllViews();
        boolean isFist = true;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (String rule : cashRule) {
            TextView textView = new TextView(activity);
            textView.setLineSpacing(ImageUtil.dp2px(activity, 5), 1);
            if (isFist) {
                textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                isFist = false;
            } else {
                textView.setTextColor(ContextCompat.getColor(activity, R.color.appGrayTextColor));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }
            textView.setText(rule);
            // One LayoutParams object is shared by every row, and each gets the same 10dp top
            // margin, so setting it inside the loop changes nothing between rows.
            layoutParams.topMargin = ImageUtil.dp2px(activity, 10);
            linearLayout.addView(textView, layoutParams);
        }
    }

    /**
     * Reads account and name as they stand now, without re-running securityCode, and sends them in
     * a fresh ReaderParams on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void securityCodeEvent(SecurityCodeEvent event){
        String account = withdrawBindPayNum.getText().toString();
        String name = withdrawBindPayName.getText().toString();
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("account", account);
        readerParams.putExtraParams("name", name);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/set-alipay-info", readerParams.generateParamsJson(), responseListener);
    }

    /**
     * Reapplies theme colors to each themed view individually; views that are gray in every theme,
     * such as later rule rows, are left alone.
     */
    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        phoneTexts.get(0).setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        phoneTexts.get(1).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        phoneTexts.get(2).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawPhoneNumEdit.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawVerificationMessage.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawSafeCodeTitle.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        withdrawSafeCodeName.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(withdrawSafeCodeIntoImage, ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawBindPayTip.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        withdrawBindPayNumName.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawBindPayNum.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawBindPayNameName.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawBindPayName.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        lines.get(0).setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        lines.get(1).setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        lines.get(2).setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        // Only the first rules row uses the theme font color, and the check skips it when
        // setCashRule has not added any rows.
        if (linearLayout.getChildCount() > 0){
            ((TextView) linearLayout.getChildAt(0)).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
    }

}
