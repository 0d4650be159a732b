/*
 * Builds and shows a platform AlertDialog for a yes/no question and forwards the button choice to
 * an OnPublicListener. Both helpers return without showing anything when the activity is null or
 * finishing.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.sytalio.com.R;

/**
 * 通用的确认对话框
 */
public class PublicDialog {

    /*取消、确定两个按钮，按下哪个就以 false、true 回调*/
    public static void publicDialogVoid(Activity activity, String title, String content, String cancel, String sure, OnPublicListener listener) {
        // When the activity is gone or closing, no dialog appears and the listener is never
        // called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(content)
                .setNegativeButton(cancel, (dialog, which) -> listener.onClickConfirm(false))
                .setPositiveButton(sure, (dialog, which) -> listener.onClickConfirm(true));
        // A null or empty title leaves the dialog with only the message.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /*询问是否去操作，只有确定时回调*/
    public static void IsOperation(Activity activity, String title, String content, OnPublicListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Cancel has no listener, so it only closes the dialog; both button texts come from
        // LanguageUtil rather than from the caller.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
                .setNegativeButton(LanguageUtil.getString(activity, R.string.PublicDialog_cancel), null)
                .setPositiveButton(LanguageUtil.getString(activity, R.string.PublicDialog_sure), (dialog, which) -> listener.onClickConfirm(true))
                .show();
    }

    /**
     * The flag is true for the confirm button and false for cancel in publicDialogVoid;
     * IsOperation only ever passes true.
     */
    public interface OnPublicListener {
        void onClickConfirm(boolean isCheckBox);
    }
}
