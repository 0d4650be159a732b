/*
 * Builds and shows a one-off dialog that prompts the user to recharge. showDialog inflates the
 * layout, gives it a rounded themed background, and sizes the window to 80% of the screen width
 * with its height wrapping the content. The recharge button gets a gradient pill background, and
 * it opens RechargeActivity with a title and a "vip" type before dismissing. The close button only
 * dismisses, and tapping outside also cancels. Nothing is kept after the call, and each invocation
 * creates a fresh Dialog.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welsabex.ddmhreader.ui.activity.RechargeActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.sytalio.com.R;


public class AdClickDialog {
    public static void showDialog(Activity activity){


        Dialog dialog = new Dialog(activity, R.style.Platform_ThemeOverlay_AppCompat);
        View view = View.inflate(activity, R.layout.dialog_ad_click, null);

        // A corner value of 5 dp in pixels, with a white or black fill chosen by ColorsUtil for
        // the current app background.
        view.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,5), ColorsUtil.getAppBgWhiteOrBlackColor(activity)));



        dialog.setContentView(view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        /*设置对话框大小*/
        params.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 0.8f); //宽度为屏幕的0.8
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度为包裹内容
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(true);

        TextView recharge = view.findViewById(R.id.dialog_ad_click_recharge);
        View close = view.findViewById(R.id.dialog_ad_click_close);
        // A gradient between the two fixed colors with a 30 dp value in pixels, giving the button
        // its rounded look.
        recharge.setBackground(MyShape.setGradient(Color.parseColor("#f4d2b2"), Color.parseColor("#cc986e"),
                ImageUtil.dp2px(activity,30),0));
        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RechargeActivity reads these two extras, a localized title and the type string
                // "vip", so the keys must match what it expects.
                activity.startActivity(new Intent(activity, RechargeActivity.class)
                        .putExtra("RechargeTitle", LanguageUtil.getString(activity, R.string.BaoyueActivity_title))
                        .putExtra("RechargeType","vip"));
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window attributes and listeners are all set before show so that the dialog first
        // appears at its final size.
        dialog.show();

    }

}
