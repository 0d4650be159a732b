/*
 * Builds and shows a bottom sheet of comic-reading settings with two switches. The page-turn
 * switch reads and writes the boolean "fanye_ToggleButton" through ShareUitls, defaulting to true.
 * The night-mode switch mirrors the application's night-mode state and asks the application to
 * change it. The dialog is returned already showing.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.suke.widget.SwitchButton;
import com.sytalio.com.R;

public class LookComicSetDialog {

    /**
     * Each call creates a new Dialog, and the caller holds the returned instance to dismiss it
     * later.
     */
    public static Dialog getLookComicSetDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.FloatDialog);
        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_look_comic_set, null);
        final SwitchButton fanye_ToggleButton = customView.findViewById(R.id.fanye_ToggleButton);
        final SwitchButton night_model_ToggleButton = customView.findViewById(R.id.night_model_ToggleButton);
        RelativeLayout dialog_set2 = customView.findViewById(R.id.dialog_set2);

        // For one specific channel name the dialog_set2 row is hidden.
        if (UserUtils.getChannelName(activity).equals("huawei")) {
            dialog_set2.setVisibility(View.GONE);
        }
        fanye_ToggleButton.setChecked(ShareUitls.getBoolean(activity, "fanye_ToggleButton", true));
        // The initial state comes from the application object, not from preferences.
        night_model_ToggleButton.setChecked(BWNApplication.applicationContext.isUseNightMode());
        fanye_ToggleButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                ShareUitls.putBoolean(activity, "fanye_ToggleButton", isChecked);
            }
        });
        night_model_ToggleButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // isChecked is not passed on, since setUseNightMode takes no argument, so the
                // application decides the new mode itself.
                BWNApplication.applicationContext.setUseNightMode();
            }
        });

        dialog.setContentView(customView);
        // Layout params exist only once setContentView has attached the view, so this must come
        // after it. The width becomes the full screen width so the sheet spans the bottom edge.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) customView.getLayoutParams();
        params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        customView.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        dialog.onWindowFocusChanged(false);
        // Touching outside the sheet cancels it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
