/*
 * Shows a modal loading indicator with a status line through an inner Dialog that the constructor
 * builds and that showDialog and dismissDialog drive. The constructor picks a dark or light
 * rounded background from the app's dark-mode setting. From cancelShow it chooses either a plain
 * waiting state or a paying state with a tappable cancel area. dismissDialog drops the inner
 * dialog, so after it runs showDialog does nothing and a new instance is needed.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;
import com.wang.avi.AVLoadingIndicatorView;

public class WaitDialog extends Dialog {
    /**
     * The dialog that is actually shown; this code never shows the WaitDialog object itself, and
     * null here means it has been dismissed for good.
     */
    private Dialog waitDialog = null;

    public WaitDialog(Context context, int cancelShow) {
        super(context);
        waitDialog = new Dialog(context, R.style.Platform_ThemeOverlay_AppCompat);
        waitDialog.setContentView(R.layout.dialog_wait);
        // The back key can close it, but taps outside the box cannot.
        waitDialog.setCancelable(true);
        waitDialog.setCanceledOnTouchOutside(false);
        RelativeLayout layout = waitDialog.findViewById(R.id.wait_layout);
        AVLoadingIndicatorView loadingIndicatorView = waitDialog.findViewById(R.id.loading_indicator_view);
        TextView waitDes = waitDialog.findViewById(R.id.wait_des);
        RelativeLayout cancel_layout = waitDialog.findViewById(R.id.cancel_layout);

        if (SystemUtil.isAppDarkMode(context)) {
            layout.setBackground(MyShape.setMyShape(context, 4, ContextCompat.getColor(context, R.color.wait_bg_dark)));
        } else {
            layout.setBackground(MyShape.setMyShape(context, 4, ContextCompat.getColor(context, R.color.bg_white)));
        }
        // A cancelShow of 1 hides the cancel area and shows the waiting text. Any other value
        // (the payment wait) shows the cancel area with the paying text.
        if (cancelShow == 1) {
            cancel_layout.setVisibility(View.GONE);
            loadingIndicatorView.setIndicatorColor(ContextCompat.getColor(context, R.color.main_color));
            waitDes.setText(LanguageUtil.getString(context, R.string.WaitDialog_waiting));
        } else {
            cancel_layout.setVisibility(View.VISIBLE);
            loadingIndicatorView.setIndicatorColor(ContextCompat.getColor(context, R.color.gray_9));
            waitDes.setText(LanguageUtil.getString(context, R.string.WaitDialog_paying));
        }
        // Tapping the cancel area, visible only when cancelShow is not 1, dismisses the dialog,
        // and any error that raises is dropped.
        cancel_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismissDialog();
                } catch (Throwable throwable) {
                }
            }
        });
    }

    public void dismissDialog() {
        // Only a dialog still on screen is dismissed, and a failure inside dismiss is caught and
        // ignored.
        if (waitDialog != null && waitDialog.isShowing()) {
            try {
                waitDialog.dismiss();
            } catch (Exception e) {
            }
        }
        waitDialog = null;
    }

    /**
     * Returns this so building and showing can be chained, as WaitDialogUtils does.
     */
    public WaitDialog showDialog() {
        if (waitDialog != null) {
            try {
                waitDialog.show();
            } catch (Exception e) {

            }
        }
        return this;

    }
}
