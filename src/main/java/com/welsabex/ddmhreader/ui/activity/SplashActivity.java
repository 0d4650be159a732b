/*
 * Runs the launch splash screen: it shows a consent dialog, fetches or reads cached app settings,
 * may show a start-page ad, and then opens FirstStartActivity or MainActivity. onCreate finds the
 * views and calls initView, whose dialog callback starts FirstStartApp. From there the flow goes
 * through getCheckSetting, showSplashAd and showAd, and every branch that shows no ad ends in
 * gotoMainActivity. Navigation is gated by canJumpMain, which onResume sets and onPause clears,
 * while the gotoMainActivity flag records a pending request so that onResume can retry it. When
 * started with the HOME_AD extra, the dialog and network steps are skipped and only the cached ad
 * is tried.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.model.AppUpdate;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.MainHttpTask;
import com.welsabex.ddmhreader.ui.dialog.AuthorityDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.SplashActivityUtils;
import com.welsabex.ddmhreader.utils.InternetUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UpdateApp;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.sytalio.com.R;

/**
 * 闪屏页
 */
@SuppressLint("NonConstantResourceId")
public class SplashActivity extends FragmentActivity {

    /**
     * Read from the "isfirst" preference, defaulting to true, and makes navigation pick
     * FirstStartActivity over MainActivity.
     */
    public boolean isFirst;
    private int permissionCode = 0;
    public boolean isJump = false;
    public FrameLayout adSplashLayout;  //广告布局
    public ImageView activity_splash_im;     //闪屏页图标

    private AuthorityDialogFragment dialogFragment;

    private UpdateApp updateApp;
    private SplashActivityUtils splashActivityUtils;
    public TextView activity_home_viewpager_sex_next;

    /**
     * An intent delivered through onNewIntent before the user agreed, held until the consent
     * callback replays it.
     */
    private Intent fromIntent;

    /**
     * When online, the server result decides: check_status 1 goes straight to the main screen, and
     * anything else, or no result, goes through getCheckSetting. A 30000 ms fallback also calls
     * gotoMainActivity(1), so a slow request still leaves the splash; a later call after
     * navigation does nothing because the activity is already finishing.
     */
    private void FirstStartApp(){
        if (InternetUtils.internet(activity)) {
            updateApp.getRequestData(true,false, (text, dataBean) -> {
                if (dataBean != null){
                    if (dataBean.system_setting.getCheck_status() == 1){
                        gotoMainActivity(1);
                    }else {
                        getCheckSetting(dataBean);
                    }
                }else {
                    getCheckSetting(null);
                }
            });
            MyToast.setDelayedHandle(30000, () -> gotoMainActivity(1));
        }else {
            getCheckSetting(null);
        }
    }

    /**
     * A null dataBean falls back to the JSON cached under the "Update" preference; if that is
     * empty too, dataBean stays null and showSplashAd goes straight to navigation.
     */
    private void getCheckSetting(AppUpdate dataBean  ) {
        if (dataBean == null) {
            String appupdate = ShareUitls.getString(activity, "Update", "");
            if (!TextUtils.isEmpty(appupdate)) {
                dataBean = HttpUtils.getGson().fromJson(appupdate, AppUpdate.class);
            }
        }

        if (InternetUtils.internet(activity)) {
            MainHttpTask.getInstance().InitHttpData(activity);
        }
        showSplashAd(dataBean,false);
    }

    /**
     * Tries an ad only when online and the start page exists with a skip_type other than 0. The
     * result is lordAd's, and false tells the caller to navigate itself.
     */
    private boolean showAd(AppUpdate dataBean){
        if (InternetUtils.internet(activity)){
            PublicIntent startPage;
            if ((startPage = dataBean.start_page) != null && dataBean.start_page.skip_type != 0) {
                splashActivityUtils.setStartPage(startPage);
                return splashActivityUtils.lordAd();
            }
        }
        return false;
    }


    /**
     * When an ad is shown, this returns without navigating; otherwise HOME_AD picks type 3 and a
     * normal launch picks type 1.
     */
    private void showSplashAd(AppUpdate dataBean,boolean HOME_AD){
        if (dataBean != null && showAd(dataBean)){
            return;
        }else{
            if(HOME_AD){
                gotoMainActivity(3);
            }else {
                gotoMainActivity(1);
            }
        }
    }

    /**
     * Dismissing with state loss allowed avoids a failure when finish runs after state was saved.
     * In the HOME_AD case, the default exit animation is replaced by a fade-out.
     */
    @Override
    public void finish() {
        super.finish();
        if (dialogFragment != null ){
            dialogFragment.dismissAllowingStateLoss();
            dialogFragment = null;
        }
        if (splashActivityUtils != null) {
            splashActivityUtils.finish();
        }

        if (HOME_AD) {
            overridePendingTransition(0, R.anim.activity_alpha_close);
        }
    }

    public boolean HOME_AD;
    /**
     * Before consent the intent is only stored, so nothing acts on it until the user has agreed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Constant.isAgreeUser(this)) {
            if(splashActivityUtils != null){
                splashActivityUtils.onNewIntent(intent);
            }
        }else{
             fromIntent = intent;
        }

    }

    /**
     * Sets the pending flag first, so a call made while paused is remembered and repeated by
     * onResume. For example, if the 30000 ms fallback fires while the app is in the background,
     * canJumpMain is false and nothing happens; the next onResume calls this again. Disabling the
     * splash image stops its click handler once the jump starts.
     */
    public void gotoMainActivity(int type) {
        gotoMainActivity = true;
        if (canJumpMain && activity != null && !activity.isDestroyed() && !activity.isFinishing()){
            activity_splash_im.setEnabled(false);
            	Intent intent = new Intent();
                intent.setClass(activity, isFirst ? FirstStartActivity.class : MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_alpha_open, R.anim.activity_left_right_close);
                isJump = true;
            finish();
        }
    }

    /**
     * Pending navigation request; canJumpMain below is true only between onResume and onPause.
     */
    private boolean gotoMainActivity;
    private boolean canJumpMain;

    private FragmentActivity activity;


    public void initView() {
        updateApp = new UpdateApp(activity);
        FrameLayout.LayoutParams UserIntroParams = (FrameLayout.LayoutParams) activity_home_viewpager_sex_next.getLayoutParams();
        // Places the skip button below the notch, at the notch height plus 20dp.
        UserIntroParams.topMargin = Constant.GETNotchHeight(activity) + ImageUtil.dp2px(activity, 20.0F);

        activity_home_viewpager_sex_next.setLayoutParams(UserIntroParams);
        activity_home_viewpager_sex_next.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 30.0F), "#80000000"));

        if (getIntent() != null) {
            HOME_AD = getIntent().getBooleanExtra("HOME_AD", false);
        }
        if (!HOME_AD) {
            if (getIntent()!=null) {
                int flags = getIntent().getFlags();
                // A launch that only brought an existing task to the front closes the splash at
                // once instead of running the startup flow again.
                if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                    finish();
                    return;
                }
            }
            isFirst = ShareUitls.getBoolean(activity, "isfirst", true);
           // Everything after consent happens in this callback: the bars are hidden, any intent
           // received earlier is replayed, and then the startup request runs.
           splashActivityUtils.showAccessDialog(new UpdateApp.UpdateAppInterface() {
               @Override
               public void Next(String text, AppUpdate dataBean) {
                ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_BAR).init();
                Constant.GETNotchHeight(activity);
                if(splashActivityUtils != null && fromIntent != null){
                    splashActivityUtils.onNewIntent(fromIntent);
                }
                FirstStartApp();
               }
           });

        } else {
            // Ad opened from home: only cached settings are used, and with none cached the main
            // screen opens directly.
            String appupdate = ShareUitls.getString(activity, "Update", "");
            if (!TextUtils.isEmpty(appupdate)) {
                AppUpdate dataBean = HttpUtils.getGson().fromJson(appupdate, AppUpdate.class);
                showSplashAd(dataBean,true);
            } else {
                gotoMainActivity(3);
            }
        }
    }

    /**
     * The skip button jumps directly; a tap on the splash image goes to the ad helper unless the
     * activity is closing.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_home_viewpager_sex_next:
                    gotoMainActivity(1);
                    break;
                case R.id.activity_splash_im:
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    splashActivityUtils.onClick();
                    break;
            }
        }
    };



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // No fragment is restored: a recreated splash shows its consent dialog again, and a
        // restored one would have lost its host and callback.
        super.onCreate(null);
        setContentView(R.layout.activity_spalsh);

        // activity must be set before initView, which uses it throughout.
        activity = this;
        adSplashLayout = findViewById(R.id.adSplashLayout);
        activity_splash_im = findViewById(R.id.activity_splash_im);
        activity_home_viewpager_sex_next = findViewById(R.id.activity_home_viewpager_sex_next);
        splashActivityUtils = new SplashActivityUtils(this);
        activity_splash_im.setOnClickListener(clickListener);
        activity_home_viewpager_sex_next.setOnClickListener(clickListener);
        BWNApplication.applicationContext.setActivity(activity);

        initView();
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Blocks navigation while paused; analytics are reported only once the user has agreed.
        canJumpMain = false;
        if (Constant.isAgreeUser(this)) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        canJumpMain = true;
        if (Constant.isAgreeUser(this)) {
            MobclickAgent.onResume(this);
        }

        // Completes a navigation that was requested while paused.
        if (gotoMainActivity) {
            gotoMainActivity(1);
        }
    }
}
