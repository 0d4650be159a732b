/*
 * Counts down a number of seconds, showing them as HH:MM:SS once per second, and notifies an
 * optional listener when it reaches zero. start cancels any running timer before creating a new
 * one, so only one timer ever drives the text.
 */
package com.welsabex.ddmhreader.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时文字：start传入剩余秒数，每秒显示 时:分:秒，到零时回调onEnd
 */
public class CountDownView extends TextView {
    private CountDownTimer timer;
    private OnCountDownListener countDownListener;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long seconds) {
        cancel();
        show(seconds);
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks arrive a little under whole seconds, so adding 999 before dividing rounds
                // up: 4,990 ms shows as 5, not 4.
                show((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                show(0);
                if (countDownListener != null) {
                    countDownListener.onEnd();
                }
            }
        }.start();
    }

    private void show(long s) {
        // Hours do not wrap at 24: 90,061 seconds shows as 25:01:01.
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            // Clearing the reference makes a second cancel do nothing.
            timer = null;
        }
    }

    public void setCountDownListener(OnCountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public interface OnCountDownListener {
        void onEnd();
    }
}
