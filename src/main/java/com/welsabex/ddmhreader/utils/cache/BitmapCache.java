/*
 * Holds one shared LruCache of bitmaps keyed by string, with sizes counted in bytes. clearCache
 * drops every entry.
 */
package com.welsabex.ddmhreader.utils.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 内存图片缓存，上限为可用内存的1/8
 */
public class BitmapCache {
    private static BitmapCache instance;
    /**
     * maxMemory is in bytes, so the limit is in bytes too, which matches sizeOf returning
     * getByteCount. A 256 MB heap gives a 32 MB limit.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public void clearCache() {
        cache.evictAll();
    }
}
