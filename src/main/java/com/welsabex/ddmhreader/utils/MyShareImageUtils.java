/*
 * Builds an invite picture from a layout. initSaveImgView inflates share_img_view into a host
 * container and keeps its QR image and code text views. SaveShareImgView fills those views, and
 * getShareSaveBitmap renders the layout off screen to a PNG that is either added to the gallery or
 * sent with a share intent. The one shared instance holds these views, so initSaveImgView must run
 * before the other calls, and the views belong to whichever activity called it last.
 * httpShareImgView fetches the invite data from the server first, then runs the fill-and-share
 * path.
 */
package com.welsabex.ddmhreader.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.model.ShareBean;
import com.welsabex.ddmhreader.model.WelfareInviteBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.sytalio.com.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 邀请分享图：邀请码和二维码画进页面里隐藏的布局，存成图片后保存到相册或分享出去
 */
public class MyShareImageUtils {
    private static MyShareImageUtils myShareImageUtils;
    private View layout;
    private ImageView qrImg;
    private TextView codeTv;

    public static MyShareImageUtils getInstance() {
        if (myShareImageUtils == null) {
            myShareImageUtils = new MyShareImageUtils();
        }
        return myShareImageUtils;
    }

    /*在页面的空容器里放入分享图布局*/
    public void initSaveImgView(Activity activity, View layout) {
        // With attachToRoot true, inflate returns the host container itself. That container is
        // what getShareSaveBitmap later measures and draws.
        this.layout = LayoutInflater.from(activity).inflate(R.layout.share_img_view, (ViewGroup) layout, true);
        qrImg = layout.findViewById(R.id.share_img_qr);
        codeTv = layout.findViewById(R.id.share_img_code);
    }

    /*填入邀请码和二维码（link），share 为 true 时接着分享*/
    public void SaveShareImgView(Activity activity, ShareBean invite_info, boolean share) {
        int size = ImageUtil.dp2px(activity, 150);
        // The QR image uses the same value for width and height, and it encodes invite_info.link.
        qrImg.setImageBitmap(ImageUtil.Create2DCode(activity, true, invite_info.link, size, size));
        // share_img_code is a format string, and its placeholder receives the invite code.
        codeTv.setText(String.format(LanguageUtil.getString(activity, R.string.share_img_code), invite_info.my_code));
        if (share) {
            // Sharing here passes an empty platform, so the chooser offers every matching app. It
            // also passes isSave false, so nothing goes to the gallery.
            getShareSaveBitmap(activity, invite_info.my_code, "", false);
        }
    }

    /*先取邀请信息再分享（福利任务的分享APP）*/
    public void httpShareImgView(FragmentActivity activity) {
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/welfare/invite-index", new ReaderParams(activity).generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Only invite_info is taken from the parsed WelfareInviteBean. link is overwritten
                // with qr_code because SaveShareImgView encodes link into the QR image.
                ShareBean invite_info = HttpUtils.getGson().fromJson(response, WelfareInviteBean.class).invite_info;
                invite_info.link = invite_info.qr_code;
                SaveShareImgView(activity, invite_info, true);
            }

            // Errors are ignored, so on a failed request nothing is filled in or shared.
            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /**
     * 把分享图存成文件：isSave 时加入相册，否则分享给 platform（weChat、weChat_friend、qq、qq_friend，空为任选）
     */
    public void getShareSaveBitmap(Activity activity, String my_code, String platform, boolean isSave) {
        int width = ImageUtil.dp2px(activity, 300);
        // The view is measured at an exact 300 dp width with no height limit, then laid out at its
        // measured size. A view that is not on screen otherwise has zero size, and createBitmap
        // rejects a zero width or height.
        layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, width, layout.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // Drawing into a Canvas backed by the bitmap copies the view's pixels into it.
        layout.draw(new Canvas(bitmap));
        // The name carries the invite code, so the same code always overwrites the same file in
        // the app's external Pictures folder.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "invite_" + my_code + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            if (isSave) {
                // insertImage copies the file into the system gallery. The method then returns
                // after the toast, so no share intent follows.
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getPath(), file.getName(), null);
                MyToast.ToashSuccess(activity, R.string.share_img_saved);
                return;
            }
        } catch (IOException e) {
            // If the file cannot be written, nothing is saved or shared.
            return;
        }
        // The file is exposed as a FileProvider content URI with the authority packageName +
        // ".fileprovider". The read-grant flag lets the receiving app open it.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        if (!platform.isEmpty()) {
            // Any platform starting with "qq" targets the QQ package, and every other non-empty
            // value targets the WeChat package. For example, "qq_friend" goes to QQ and
            // "weChat_friend" goes to WeChat.
            intent.setPackage(platform.startsWith("qq") ? "com.tencent.mobileqq" : "com.tencent.mm");
        }
        // When a package has been set, the chooser lists only that app's share targets.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
