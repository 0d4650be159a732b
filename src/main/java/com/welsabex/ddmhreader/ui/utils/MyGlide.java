/*
 * Loads images into ImageViews through Glide with shared options. These include the img_default_bg
 * placeholder and error image, an optional size override, center crop, circle crop for avatars,
 * rounded corners and a blur. The comic overload loads the downloaded local file when it exists,
 * otherwise the remote address, and reports failures to an OnGlideLoadListener. Blur is a
 * BitmapTransformation that blurs by shrinking the bitmap and enlarging it again.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welsabex.ddmhreader.model.BaseComicImage;
import com.welsabex.ddmhreader.utils.FileManager;
import com.sytalio.com.R;

import java.io.File;
import java.security.MessageDigest;

/**
 * Glide 加载图片，占位图统一为 img_default_bg
 */
public class MyGlide {

    /**
     * Each call builds a new RequestOptions, so callers can add an override or transforms without
     * affecting other loads.
     */
    private static RequestOptions defaultOptions() {
        return new RequestOptions().placeholder(R.mipmap.img_default_bg).error(R.mipmap.img_default_bg);
    }

    public static void GlideImage(Context context, String url, ImageView imageView, int width, int height) {
        // The image is resized to width x height and center cropped to fill that area.
        Glide.with(context).load(url).apply(defaultOptions().override(width, height).centerCrop()).into(imageView);
    }

    public static void GlideImageNoSize(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(defaultOptions()).into(imageView);
    }

    /*头像：圆形*/
    public static void GlideImageHeadNoSize(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.mipmap.mine_user_default_head)
                .error(R.mipmap.mine_user_default_head).circleCrop()).into(imageView);
    }

    /*圆角，radius 为 dp*/
    public static void GlideImageRoundedCorners(int radius, Activity activity, String url, ImageView imageView, int width, int height) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the final cropped
        // bitmap. The dp radius is converted to px first.
        Glide.with(activity).load(url).apply(defaultOptions().override(width, height)
                .transform(new CenterCrop(), new RoundedCorners(ImageUtil.dp2px(activity, radius)))).into(imageView);
    }

    /*高斯模糊背景*/
    public static void GlideImageRoundedGasoMohu(Activity activity, String url, ImageView imageView) {
        // Unlike most loads here, no placeholder or error image is set.
        Glide.with(activity).load(url).apply(new RequestOptions().transform(new CenterCrop(), new Blur())).into(imageView);
    }

    public static void setGlide(Activity activity, String url, ImageView imageView, RequestOptions options) {
        Glide.with(activity).load(url).apply(options).into(imageView);
    }

    /*漫画页：优先本地下载的图片，失败回调 listener*/
    public static void GlideImage(Activity activity, int width, int height, BaseComicImage image, ImageView imageView, OnGlideLoadListener listener) {
        File file = FileManager.getLocalComicImageFile(image);
        // The local file from FileManager is used when it exists; otherwise image.image is loaded.
        Object model = file.exists() ? file : image.image;
        Glide.with(activity).load(model).apply(defaultOptions().override(width, height))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // listener is called without a null check, so callers must pass one.
                        listener.loadFail();
                        // Returning true marks the failure as handled, so Glide skips the target's
                        // own failure handling and the error image is not applied.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the drawable into the ImageView as usual.
                        return false;
                    }
                }).into(imageView);
    }

    public interface OnGlideLoadListener {
        void loadFail();
    }

    /*缩小再放大，得到模糊效果*/
    private static class Blur extends BitmapTransformation {
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Each side shrinks to one twelfth, but never below 1 px. For example, a 600x400
            // bitmap becomes 50x33, then is filtered back up to 600x400, which smears the detail.
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, toTransform.getWidth() / 12), Math.max(1, toTransform.getHeight() / 12), true);
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // A fixed key so Glide's disk cache can tell blurred results from other
            // transformations of the same image.
            messageDigest.update("MyGlide.Blur".getBytes());
        }
    }
}
