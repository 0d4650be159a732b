/*
 * Picks a color from a bitmap with AndroidX Palette and passes it to a callback once generation
 * finishes.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.palette.graphics.Palette;

/**
 * 从封面图取主色，用作详情页顶部栏的颜色
 */
public class PaletteHelper {

    public interface OnPaletteColor {
        void onColor(int color);
    }

    /*异步取色：优先暗柔和色，其次主色*/
    public static void setPaletteColor(Bitmap bitmap, OnPaletteColor listener) {
        Palette.from(bitmap).generate(palette -> {
            if (palette != null) {
                // Uses the dark muted swatch first, then the dominant color, then gray. If the
                // palette is null, the callback is never called.
                listener.onColor(palette.getDarkMutedColor(palette.getDominantColor(Color.GRAY)));
            }
        });
    }
}
