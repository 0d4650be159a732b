/*
 * Runs one 60-second countdown for a verification-code button, held in a single static instance so
 * the count carries on when another page attaches its own button. A page calls setButton, and
 * optionally setPhoneEdit, to attach its views, then calls begin to disable the button and start
 * ticking. onTick writes the remaining seconds into the button text. onFinish clears IsRunIng and
 * re-enables the button only if the attached phone field holds a number that RegularUtlis.isMobile
 * accepts.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.RegularUtlis;
import com.sytalio.com.R;

/**
 * 获取验证码按钮的60秒倒计时，全局一个，换页面后接着计时
 */
public class TimeCount extends CountDownTimer {
    private static TimeCount timeCount;
    /*倒计时中，按钮不可再点*/
    public boolean IsRunIng;
    private TextView button;
    private EditText phoneEdit;

    private TimeCount() {
        // 60,000 ms in total, with a tick every 1,000 ms.
        super(60 * 1000, 1000);
    }

    public static TimeCount getInstance() {
        if (timeCount == null) {
            timeCount = new TimeCount();
        }
        return timeCount;
    }

    /*手机号输入框：倒计时结束后号码有效才恢复按钮*/
    public void setPhoneEdit(EditText phoneEdit) {
        this.phoneEdit = phoneEdit;
    }

    public void setButton(TextView button) {
        // 换了页面，上个页面的输入框不再相关
        if (phoneEdit != null && phoneEdit.getContext() != button.getContext()) {
            phoneEdit = null;
        }
        this.button = button;
        // Attaching during a running count keeps the new button disabled until onFinish.
        button.setEnabled(!IsRunIng);
    }

    public void begin() {
        IsRunIng = true;
        // begin needs setButton to have been called first, because the button field starts out
        // null.
        button.setEnabled(false);
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,600 ms remaining shows as 59.
        button.setText(String.format(LanguageUtil.getString(button.getContext(), R.string.TimeCount_count), millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        IsRunIng = false;
        button.setText(LanguageUtil.getString(button.getContext(), R.string.TimeCount_again));
        button.setEnabled(phoneEdit == null || RegularUtlis.isMobile(phoneEdit.getText().toString()));
    }
}
