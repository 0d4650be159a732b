/*
 * Builds and shows a menu dialog pinned to the bottom of the screen, with one tappable row per
 * string in the array plus a cancel button. A tapped row reports its position and text to the
 * listener and then closes the dialog; cancel and a touch outside only close it.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCOnItemClickListener;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.sytalio.com.R;

public class BottomMenuDialog {
    public Dialog bottomDialog;

    public void showBottomMenuDialog(Activity activity, String[] list, SCOnItemClickListener itemClickListener) {
        bottomDialog = new Dialog(activity, R.style.CardView_Dark);

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_menu, null);
        LinearLayout itemLayout = contentView.findViewById(R.id.item_layout);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < list.length; i++) {
            // Each row wraps its width and gets a fixed height of 45dp, converted to pixels for
            // this activity.
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                    , ImageUtil.dp2px(activity, 45.0F));
            View view = inflater.inflate(R.layout.item_bottom_menu_dialog, null);
            TextView name = view.findViewById(R.id.name);
            View line = view.findViewById(R.id.line);
            // Only the last row hides its divider, so for {"A","B","C"} rows 0 and 1 keep the line
            // and row 2 drops it.
            if (i == list.length - 1) {
                line.setVisibility(View.GONE);
            }
            // Copy of the loop counter so the click handler can capture it, since a captured local
            // must be effectively final.
            int index = i;
            name.setText(list[i]);
            itemLayout.addView(view, itemParams);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first argument is always 0; tapping the third row of {"A","B","C"}
                    // passes 2 and "C".
                    itemClickListener.OnItemClickListener(0, index, list[index]);
                    bottomDialog.dismiss();
                }
            });
        }
        // Rounded background, radius 10, in the colour from ColorsUtil.getAppBgWhiteOrBlackColor,
        // the same as the cancel button.
        itemLayout.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        //退出
        TextView cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        cancel.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));

        bottomDialog.setContentView(contentView);
        // This step needs setContentView to run first, because it attaches contentView to the
        // window; only then does getLayoutParams return params, which are widened here to the full
        // screen width.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.AnimBottom);

        bottomDialog.show();
        bottomDialog.onWindowFocusChanged(false);
        bottomDialog.setCanceledOnTouchOutside(true);
    }

}
