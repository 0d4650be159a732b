package com.welsabex.ddmhreader.model;

import android.graphics.Bitmap;

/**
 * 长图切开后的一段
 */
public class ComicBitmapResources {
    private final Bitmap bitmap;

    public ComicBitmapResources(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
