/*
 * Shows a message with an optional icon as a banner dialog pinned to the top of the screen, using
 * a dark or light layout chosen from the system dark mode. Callers set the icon and message with
 * the chained setters, then call show(activity, dialog), which sets up ImmersionBar for the dialog
 * before showing it. dismiss(activity, dialog) undoes that, and tapping the banner also closes it.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.sytalio.com.R;

@SuppressLint("NonConstantResourceId")
public class ToastDialog extends Dialog {
    /**
     * Drawable resource id; 0 hides the icon view.
     */
    private int icon;
    private String msg;
    @BindView(R.id.toast_content)
    TextView toast_content;
    @BindView(R.id.toast_icon)
    ImageView toast_icon;
    @BindView(R.id.toast_layout)
    RelativeLayout toast_layout;

    /**
     * Applies icon and msg to the bound views on every show, so setter changes made while the
     * dialog is visible appear only on the next show.
     */
    private void initView() {
        if (this.icon != 0) {
            this.toast_icon.setVisibility(View.VISIBLE);
            this.toast_icon.setImageResource(this.icon);
        } else {
            this.toast_icon.setVisibility(View.GONE);
        }
        this.toast_content.setText(this.msg);
    }

    /**
     * Dismisses only when the activity is non-null and not finishing; any exception from the
     * ImmersionBar clean-up or from dismiss is swallowed.
     */
    public void dismiss(Activity activity, ToastDialog toastDialog) {
        try {
            if (activity != null) {
                if (!activity.isFinishing()) {
                    ImmersionBar.destroy(activity, toastDialog);
                    dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    public int getIcon() {
        return this.icon;
    }

    public String getMsg() {
        return this.msg;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout is picked each time the dialog is created, from SystemUtil's dark-mode check.
        if (SystemUtil.isAppDarkMode(getContext())) {
            setContentView(R.layout.dialog_toast_dark);
        } else {
            setContentView(R.layout.dialog_toast_light);
        }
        setCanceledOnTouchOutside(false);
        // Views are bound here, after setContentView, so the fields are set only once onCreate has
        // run.
        ButterKnife.bind(this);
        ViewGroup.LayoutParams layoutParams = this.toast_layout.getLayoutParams();
        // The banner height adds 60dp to Constant.NotchHeight. For example, a notch height of 80
        // px at density 3 gives 80 + 180 = 260 px.
        layoutParams.height = Constant.NotchHeight + ImageUtil.dp2px(getContext(), 60.0f);
        this.toast_layout.setLayoutParams(layoutParams);
        this.toast_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Full width, content height, pinned to the top.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.TOP;
            // The flags are assigned, not added, so they replace whatever flags the window had.
            // FLAG_NOT_FOCUSABLE keeps key input going to the activity underneath.
            attributes.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            window.setAttributes(attributes);
        }
    }

    public ToastDialog setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public ToastDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * Does nothing when the activity is null or finishing, so no window is shown on an activity
     * that is going away; it returns this either way.
     */
    public ToastDialog show(Activity activity, ToastDialog toastDialog) {
        if (activity != null) {
            if (!activity.isFinishing()) {
                ImmersionBar.with(activity, toastDialog).init();
                show();
            }
        }
        return this;
    }

    @Override
    public void show() {
        // initView must follow super.show(), because the first show runs onCreate, which binds the
        // views that initView writes to.
        super.show();
        initView();
    }

    public ToastDialog(@NonNull Context context) {
        super(context, R.style.Widget_AppCompat_ActionBar_Solid);
    }
}
