/*
 * Gets an avatar from the camera or gallery, crops it, and shows or uploads it. openCamera and
 * openPhotoAlbum first show the CameraPermission dialog and launch the pick intent only after
 * success. The activity must then pass its results to resultCamera. For 1077 and 1078 it starts a
 * square crop; for 1079 it shows or uploads avatar_cut.jpg. The camera photo and the crop output
 * use fixed file names in the cache directory and are shared with other apps through FileProvider.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.eventbus.RefreshMineListItem;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.dialog.CameraPermission;
import com.welsabex.ddmhreader.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * 头像：拍照(1078)或相册(1077)取图，裁剪(69)后作为1079上传
 */
public class MyOpenCameraAlbum {

    public static void openCamera(FragmentActivity activity, int requestCode) {
        // The photo is written to avatar_camera.jpg; the write grant lets the camera app save to
        // that URI.
        permission(activity, 0, () -> start(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri(activity, "avatar_camera.jpg"))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), requestCode));
    }

    public static void openPhotoAlbum(FragmentActivity activity, int requestCode) {
        // The picked image's URI comes back as the data of the result intent.
        permission(activity, 2, () -> start(activity, new Intent(Intent.ACTION_PICK).setType("image/*"), requestCode));
    }

    /*先说明用途，同意后再打开*/
    private static void permission(FragmentActivity activity, int flag, Runnable open) {
        // If the user refuses, nothing is launched; flag is passed to the dialog unchanged.
        new CameraPermission(activity, new CameraPermission.CameraCommit() {
            @Override
            public void success() {
                open.run();
            }

            @Override
            public void refuse() {
            }
        }, flag).show(activity.getSupportFragmentManager(), "CameraPermission");
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        // The intent is launched only when SystemUtil.isValidIntent accepts it; otherwise the call
        // does nothing.
        if (SystemUtil.isValidIntent(activity, intent)) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /*缓存目录下文件的分享地址*/
    private static Uri uri(Context context, String name) {
        // The authority must match the FileProvider declared for the package, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(context.getCacheDir(), name));
    }

    /**
     * 处理取图、裁剪的结果
     *
     * @param upload true 时上传为头像，否则只显示
     */
    public static void resultCamera(Activity activity, int requestCode, int resultCode, Intent data, ImageView imageView, boolean upload) {
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // For 1079, the image is the crop output file in the cache directory.
        Uri image = Uri.fromFile(new File(activity.getCacheDir(), "avatar_cut.jpg"));
        if (requestCode == 1077 || requestCode == 1078) {
            // For 1077, data must be non-null because its URI is read directly. For 1078, the
            // camera has written to avatar_camera.jpg.
            Uri source = requestCode == 1077 ? data.getData() : uri(activity, "avatar_camera.jpg");
            // Asks for a 1:1 crop scaled to 300x300 and written to avatar_cut.jpg. The read and
            // write grants let the crop app open the source and save the result.
            Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(source, "image/*")
                    .putExtra("aspectX", 1).putExtra("aspectY", 1).putExtra("outputX", 300).putExtra("outputY", 300)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri(activity, "avatar_cut.jpg"))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (SystemUtil.isValidIntent(activity, crop)) {
                // The crop result comes back later under request code 69, so nothing more happens
                // in this call.
                activity.startActivityForResult(crop, 69);
                return;
            }
            // 没有裁剪程序时直接用原图
            image = source;
        } else if (requestCode != 1079) {
            // Any other request code is ignored.
            return;
        }
        String imageUri = image.toString();
        if (!upload) {
            // Without upload, the image is only shown as a round avatar.
            MyGlide.GlideImageHeadNoSize(activity, imageUri, imageView);
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        // The image bytes are sent as a base64 data URL; if reading fails, dataUrl returns null
        // and null is passed as the avatar value.
        params.putExtraParams("avatar", dataUrl(activity, image));
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/set-avatar", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (imageView != null) {
                    MyGlide.GlideImageHeadNoSize(activity, imageUri, imageView);
                }
                // On success, the new avatar URI is posted to the mine list item and the mine page
                // is told to refresh; errors are ignored.
                EventBus.getDefault().post(new RefreshMineListItem(imageUri));
                EventBus.getDefault().post(new RefreshMine(1));
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /*图片内容转为 data:image/...;base64, 地址，上传用；读不到时为 null*/
    public static String dataUrl(Context context, Uri uri) {
        // Try-with-resources closes the stream. Any exception, including a null stream from the
        // resolver, makes the method return null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The prefix is fixed to image/jpeg; NO_WRAP keeps the base64 on one line.
            return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
