/*
 * Gives a view focus and opens the soft keyboard for it.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class SoftInputUtil {

    /*输入框取得焦点并弹出键盘，等界面显示后再弹*/
    public static void showSoftInputFrom(final View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The keyboard request waits 200 ms so the view's window is shown first. SHOW_IMPLICIT
        // marks the request as not explicitly made by the user.
        view.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }
}
