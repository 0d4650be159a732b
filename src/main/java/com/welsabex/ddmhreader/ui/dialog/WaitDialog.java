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
import com.lihang.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * All display goes through the inner waitDialog built in the constructor. showDialog and
 * dismissDialog act only on that inner dialog.
 */
public class WaitDialog extends Dialog {
    private Dialog waitDialog = null;

    public WaitDialog(Context context, int cancelShow) {
        super(context);
        waitDialog = new Dialog(context, R.style.Platform_ThemeOverlay_AppCompat);
        waitDialog.setContentView(2131427436);
        waitDialog.setCancelable(true);
        waitDialog.setCanceledOnTouchOutside(false);
        RelativeLayout layout = waitDialog.findViewById(2131231264);
        AVLoadingIndicatorView loadingIndicatorView = waitDialog.findViewById(2131231262);
        TextView waitDes = waitDialog.findViewById(2131231570);
        RelativeLayout cancel_layout = waitDialog.findViewById(2131231263);

        if (SystemUtil.isAppDarkMode(context)) {
            layout.setBackground(MyShape.setMyShape(context, 4, ContextCompat.getColor(context, 2131034156)));
        } else {
            layout.setBackground(MyShape.setMyShape(context, 4, ContextCompat.getColor(context, 2131034251)));
        }
        // A cancelShow of 1 hides the cancel area and shows the waiting text. Any other value
        // (the payment wait) shows the cancel area with the paying text.
        if (cancelShow == 1) {
            cancel_layout.setVisibility(View.GONE);
            loadingIndicatorView.setIndicatorColor(ContextCompat.getColor(context, 2131034265));
            waitDes.setText(LanguageUtil.getString(context, com.sytalio.com.R.string.audio_collection));
        } else {
            cancel_layout.setVisibility(View.VISIBLE);
            loadingIndicatorView.setIndicatorColor(ContextCompat.getColor(context, 2131034247));
            waitDes.setText(LanguageUtil.getString(context, com.sytalio.com.R.string.app_refreshing));
        }
        cancel_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure while dismissing is swallowed, so tapping cancel never raises an
                // exception.
                try {
                    dismissDialog();
                } catch (Throwable throwable) {
                }
            }
        });
    }

    /**
     * This can be called more than once. The field is cleared whether or not the dialog was
     * showing, so later calls do nothing and this instance cannot be shown again.
     */
    public void dismissDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            try {
                waitDialog.dismiss();
            } catch (Exception e) {
            }
        }
        waitDialog = null;
    }

    /**
     * Returns this for chaining. After dismissDialog it does nothing, and failures from show are
     * ignored.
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
