/*
 * Keeps at most one wait dialog open through a static field: showDialog closes any current one
 * before building and showing the next, and dismissDialog closes and forgets it.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.app.Activity;

public class WaitDialogUtils {

    public static WaitDialog waitDialog;

    public static void dismissDialog() {
        if (waitDialog != null) {
            waitDialog.dismissDialog();
            waitDialog = null;
        }

    }

    public static WaitDialog showDialog(Activity activity, int cancelShow) {
        dismissDialog();
        waitDialog = new WaitDialog(activity, cancelShow).showDialog();
        return waitDialog;
    }

}
