/*
 * Builder-style entry point for sharing. setFlag and setId fill in the work type and id that Share
 * passes to ShareDialogFragment, while ShareWeb sends one link card to a chosen platform through
 * the Umeng share library. Share checks Constant.isUseShare first and shows an error toast instead
 * of the panel when sharing is off.
 */
package com.welsabex.ddmhreader.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.model.ShareBean;
import com.welsabex.ddmhreader.ui.dialog.ShareDialogFragment;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.sytalio.com.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享：setFlag 作品类型（1 漫画）、setId 作品id 后 Share()；ShareAPP() 分享应用
 */
public class MyShare {

    private final Activity activity;
    /**
     * Both fields keep their default of 0 until set. ShareAPP forces the id to 0 but keeps
     * whatever flag was set before.
     */
    private int flag;
    private long id;

    public MyShare(Activity activity) {
        this.activity = activity;
    }

    public MyShare setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public MyShare setId(long id) {
        this.id = id;
        return this;
    }

    /*配置了微信或QQ才可分享*/
    public static boolean isEnableShare(Context context) {
        return Constant.isUseShare(context);
    }

    /*弹出分享面板*/
    public void Share() {
        if (!isEnableShare(activity)) {
            MyToast.ToashError(activity, R.string.share_not_enabled);
            return;
        }
        // The cast requires the constructor's activity to be a FragmentActivity.
        // showAllowingStateLoss lets the dialog commit even after the activity's state has been
        // saved.
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        new ShareDialogFragment(fragmentActivity, flag, id).showAllowingStateLoss(fragmentActivity.getSupportFragmentManager(), "ShareDialogFragment");
    }

    public void ShareAPP() {
        // Reuses Share with id 0. The flag from any earlier setFlag call is kept.
        setId(0).Share();
    }

    /*分享网页到平台*/
    public void ShareWeb(ShareBean shareBean, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(shareBean.link);
        web.setTitle(shareBean.title);
        web.setDescription(shareBean.desc);
        // The success toast comes from the callback given to setCallback, and the card's title and
        // description come from the same ShareBean as the link.
        new ShareAction(activity).setPlatform(platform).withMedia(web)
                .setCallback(media -> MyToast.ToashSuccess(activity, R.string.share_success)).share();
    }
}
