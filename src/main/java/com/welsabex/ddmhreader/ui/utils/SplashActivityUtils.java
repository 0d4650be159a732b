/*
 * Runs the splash-screen flow for SplashActivity. showAccessDialog shows a permission dialog while
 * a stored flag is set; accepting it runs initInfo, which clears that flag and initializes the
 * SDKs. The flow then reads OpenInstall install or wake-up data for an invite code and calls the
 * update callback. setStartPage must run before lordAd and onClick, because both read startPage
 * and skipText. lordAd shows either a cached image with a handler-driven countdown or an SDK
 * splash ad, and both paths end in activity.gotoMainActivity(1). finish clears pending handler
 * messages and drops the handler so no further ticks are scheduled.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.request.RequestOptions;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.ui.activity.MainActivity;
import com.welsabex.ddmhreader.ui.activity.SplashActivity;
import com.welsabex.ddmhreader.ui.bwad.CsjSdkAd;
import com.welsabex.ddmhreader.ui.bwad.SdkAdLoadResult;
import com.welsabex.ddmhreader.ui.dialog.AuthorityDialogFragment;
import com.welsabex.ddmhreader.ui.push.PushBeanManager;
import com.welsabex.ddmhreader.utils.FileManager;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UpdateApp;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.sytalio.com.R;

import java.io.File;

import org.json.JSONObject;

public class SplashActivityUtils {

    /**
     * Countdown counter; the first tick, sent with no delay, drops it to 5, so five seconds are
     * shown before the jump at 0.
     */
    private int time = 6;

    /**
     * Localized skip label set by setStartPage; the countdown text appends it after the remaining
     * seconds.
     */
    public String skipText;


    /**
     * Main-thread handler: message 0 is one countdown tick and message 3 jumps straight to the
     * main screen.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activity == null) return;
            switch (msg.what) {
                case 0:
                    // Trace: ticks show "5 skip", "4 skip" and so on down to "1 skip" one second
                    // apart; at 0 only the label is shown and navigation happens instead of
                    // rescheduling.
                    time--;
                    activity.activity_home_viewpager_sex_next.setText((time == 0 ? "" : time + " ") + skipText);
                    if (time == 0) {
                        activity.gotoMainActivity(1);
                    } else if (handler != null) {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                case 3:
                    activity.gotoMainActivity(1);
                    break;
            }
        }
    };
    public FrameLayout adSplashLayout;
    public PublicIntent startPage;

    public SplashActivity activity;

    public SplashActivityUtils(SplashActivity activity) {
        this.activity = activity;
        // Keeps the activity's ad container; showAccessDialog posts to it so the dialog is shown
        // on the UI thread queue.
        this.adSplashLayout = activity.adSplashLayout;
    }

    /**
     * Clears the permission-dialog flag so later launches skip the dialog, then initializes SDKs
     * and continues with the OpenInstall lookup.
     */
    final void initInfo(UpdateApp.UpdateAppInterface updateAppInterface) {
        ShareUitls.putBoolean(activity, "IsShowAccessPermission", false);
        BWNApplication.applicationContext.initSdk();
        requestReadPhoneState(updateAppInterface);
    }

    /**
     * On first launch asks OpenInstall for install parameters; otherwise it checks the launching
     * intent for wake-up parameters.
     */
    private void initOpenInstall(boolean isFirst) {
        if (isFirst) {
            OpenInstall.getInstall(new AppInstallAdapter() {

                @Override
                public void onInstall(AppData appData) {
                    // 获取自定义参数
                    if (!TextUtils.isEmpty(appData.getData())) {
                        setAppData(appData);
                    }
                }
            });
        } else {
            OpenInstall.getWakeUp(activity.getIntent(), wakeUpListener);
        }
    }

    /**
     * Shared by the launch path and onNewIntent; empty wake-up data is ignored.
     */
    AppWakeUpAdapter wakeUpListener = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            if (!TextUtils.isEmpty(appData.getData())) {
                setAppData(appData);
            }
        }
    };

    /**
     * 加载图片广告
     */
    private void loadImgAd() {

        // Placeholder text; the first handler tick replaces it at once with "5 " plus the label.
        activity.activity_home_viewpager_sex_next.setText("5" + skipText);

        String img_url = startPage.image;
        // Prefers a locally cached copy of the image when it exists, falling back to the remote
        // URL.
        File mHotBanneFile = FileManager.getLocalPathFile(img_url);
        if (mHotBanneFile.exists()) {
            img_url = mHotBanneFile.getAbsolutePath();
        }
        MyGlide.setGlide(activity, img_url, activity.activity_splash_im, new RequestOptions().override(1440, 3120).centerCrop());
        activity.activity_home_viewpager_sex_next.setVisibility(View.VISIBLE);

        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, 0);
        }
    }

    /**
     * Stores invite_code from the JSON payload when present; malformed JSON is caught and printed,
     * and nothing is stored.
     */
    private void setAppData(AppData appData) {
        try {
            JSONObject jsonObject = new JSONObject(appData.getData());
            if (jsonObject.has("invite_code")) {
                UserUtils.setOpenInstallValue(activity, jsonObject.getString("invite_code"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finish() {
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(3);
            handler = null;
        }
    }

    SdkAdLoadResult adLoadListener = new SdkAdLoadResult() {
        @Override
        public void onError(int code, String msg) {
            activity.gotoMainActivity(1);
        }

        @Override
        public void onRenderSuccess(View view, int adWidth, int adHeight) {
            activity.gotoMainActivity(1);
        }
    };

    /**
     * Returns true when a splash ad was started and false when no ad fits, so the caller must
     * route on its own. startPage must be set first, because nothing here checks it for null. Type
     * 1 needs a nonzero skip_type and an image; types above 1 need an Android key.
     */
    public boolean lordAd() {
        if (startPage.ad_type == 1 && startPage.skip_type != 0 && !TextUtils.isEmpty(startPage.image)) {
            loadImgAd();
            return true;
        } else if (startPage.ad_type > 1 && !TextUtils.isEmpty(startPage.ad_android_key)) {
            // Hides the countdown label, because SDK ads end through adLoadListener rather than
            // the handler.
            activity.activity_home_viewpager_sex_next.setVisibility(View.GONE);
            new CsjSdkAd(activity, startPage.ad_android_key, activity.adSplashLayout, adLoadListener).loadSplashAd();
            return true;
        }
        return false;
    }

    public void onClick() {
        // Taps count only when skip_type is positive. The image view is disabled on either branch
        // so that repeated taps can't launch twice.
        if (startPage != null && startPage.skip_type > 0) {
            // With HOME_AD set, opens the ad's own target when it yields an intent and always
            // closes the splash. Otherwise it saves startPage as the pending push target (unless
            // one already exists) and opens MainActivity with isDefaultOpen.
            if (activity.HOME_AD) {
                activity.activity_splash_im.setEnabled(false);
                PublicIntent publicIntent = startPage;
                Intent intent = publicIntent.intentBannerTo(activity, publicIntent);
                if (intent != null)
                    activity.startActivity(intent);
                activity.finish();
            } else {
                if (PushBeanManager.getInstance().getPushManager() == null) {
                    PushBeanManager.getInstance().setPushManager(startPage);
                }
                activity.activity_splash_im.setEnabled(false);
                Intent intent = new Intent();
                intent.setClass(activity, MainActivity.class);
                intent.putExtra("isDefaultOpen", true);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_alpha_open, R.anim.activity_left_right_close);
                activity.isJump = true;
            }
        }
    }

    public void onNewIntent(Intent intent) {
        OpenInstall.getWakeUp(intent, wakeUpListener);
    }

    @SuppressLint("WrongConstant")
    public void requestReadPhoneState(UpdateApp.UpdateAppInterface updateAppInterface) {
        initOpenInstall(activity.isFirst);
        updateAppInterface.Next("", null);
    }

    public void setStartPage(PublicIntent startPageModel) {
        // Records that the home ad is in use and loads the skip label that the countdown needs.
        ShareUitls.putBoolean(activity, "USE_AD_HOME", true);
        this.startPage = startPageModel;
        this.skipText = LanguageUtil.getString(activity, R.string.jumpOver);
    }

    public void showAccessDialog(final UpdateApp.UpdateAppInterface updateAppInterface) {
        // The flag defaults to true, so the dialog appears until initInfo has run once. Without
        // the dialog this goes straight to requestReadPhoneState, skipping SDK initialization.
        if (ShareUitls.getBoolean(activity, "IsShowAccessPermission", true)) {
            adSplashLayout.post(() -> {
                AuthorityDialogFragment authorityDialogFragment = new AuthorityDialogFragment(activity, new AuthorityDialogFragment.OkCommit() {

                    @Override
                    public void success() {
                        initInfo(updateAppInterface);
                    }

                    @Override
                    public void fail() {
                        // Declining once shows a second dialog with flag 2; declining that one
                        // closes the splash activity.
                        AuthorityDialogFragment authorityDialogFragment = new AuthorityDialogFragment(activity, new AuthorityDialogFragment.OkCommit() {
                            @Override
                            public void success() {
                                initInfo(updateAppInterface);
                            }

                            @Override
                            public void fail() {
                                activity.finish();
                            }
                        });
                        authorityDialogFragment.setflag(2);
                        authorityDialogFragment.show(activity.getSupportFragmentManager(), "AuthorityDialogFragmentAgain");
                    }
                });
                authorityDialogFragment.show(activity.getSupportFragmentManager(), "AuthorityDialogFragment");
            });
        } else {
            requestReadPhoneState(updateAppInterface);
        }
    }


}
