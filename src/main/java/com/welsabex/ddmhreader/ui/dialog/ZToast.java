/*
 * Shared singleton that shows one ToastDialog at a time and closes it after a delay. MakeText
 * stores the activity, delay and listener and replaces any earlier dialog. show puts the dialog on
 * screen and restarts the timer, and the handler closes the dialog when message 100 arrives. clear
 * cancels the timer, closes the dialog and drops the instance, so the next getInstance builds a
 * fresh one.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.welsabex.ddmhreader.ui.utils.MyToast;

public class ZToast {
    private static ZToast mToastInstance;
    private Activity mActivity;
    private MyToast.ToastDismissListener listener;
    /**
     * Delay in milliseconds before the dialog closes, as passed to sendEmptyMessageDelayed.
     */
    private long times;
    private ToastDialog toastDialog;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 100 is the auto-close timer that show posts.
            if (msg.what == 100) {
                if (toastDialog != null && toastDialog.isShowing()) {
                    toastDialog.dismiss(mActivity, toastDialog);
                }
                toastDialog = null;
            }
        }
    };

    public static ZToast getInstance() {
        if (mToastInstance == null) {
            mToastInstance = new ZToast();
        }
        return mToastInstance;
    }

    public ZToast MakeText(final Activity mActivity, String message, long times, int icon, MyToast.ToastDismissListener dismissListener) {
        this.mActivity = mActivity;
        this.times = times;
        this.listener = dismissListener;
        // A dialog left over from an earlier call is closed first, so the new one replaces it.
        if (toastDialog != null) {
            toastDialog.dismiss(mActivity, toastDialog);
            toastDialog = null;
        }
        toastDialog = new ToastDialog(mActivity).setIcon(icon).setMsg(message);
        // The caller's listener runs whenever this dialog is dismissed, whether by the timer or
        // another way.
        toastDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        return mToastInstance;
    }

    public void clear() {
        if (handler != null) {
            handler.removeMessages(100);
            handler = null;
        }
        if (toastDialog != null) {
            toastDialog.dismiss();
            toastDialog = null;
        }
        if (mActivity != null) {
            mActivity = null;
        }
        if (mToastInstance != null) {
            mToastInstance = null;
        }
    }

    public ZToast show() {
        // If MakeText was never called there is no activity or dialog, and show does nothing.
        if (mActivity != null && toastDialog != null) {
            if (!toastDialog.isShowing()) {
                toastDialog.show(mActivity, toastDialog);
            }
            // Removing the pending message first restarts the countdown, so calling show again
            // while the dialog is visible extends it by a full delay.
            handler.removeMessages(100);
            handler.sendEmptyMessageDelayed(100, times);
        }
        return mToastInstance;
    }
}
