/*
 * Keeps one process-wide instance that caches the display's pixel width and height, read once when
 * it is created. It also offers clipboard copying. The sizes are final fields, so later rotations
 * or display changes are not reflected.
 */
package com.welsabex.ddmhreader.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.DisplayMetrics;

import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.sytalio.com.R;

public class ScreenSizeUtils {
    private static ScreenSizeUtils instance;
    private final int screenWidth, screenHeight;

    private ScreenSizeUtils(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static ScreenSizeUtils getInstance(Context context) {
        if (instance == null) {
            // Only the metrics are kept, read through the application context, so the instance
            // holds no activity. The first caller decides the sizes.
            instance = new ScreenSizeUtils(context.getApplicationContext());
        }
        return instance;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * 复制到剪贴板，showToast 为 true 时提示已复制
     */
    public void copy(Activity activity, String text, boolean showToast) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text replaces whatever was on the clipboard, and "text" is only the clip's
        // label.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        if (showToast) {
            MyToast.ToashSuccess(activity, R.string.AboutActivity_yetcopy);
        }
    }
}
