/*
 * Displays one announcement text, passed in through the "skip_content" intent extra, under the
 * shared title bar. It makes no network request, so initData and initInfo are left empty and only
 * initView and onThemeChanged do work.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class AnnounceActivity extends BaseActivity {
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.announce_content)
    TextView contentLayout;

    /**
     * Turns on the shared title bar and theme handling; no titleResId is set here.
     */
    @Override
    public int initContentView() {
        showPublicBar = true;
        useTheme = true;
        return R.layout.activity_announce;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String result) {

    }

    @Override
    public void initView() {
        // intent is BaseActivity's field. A missing extra gives null, which the TextView shows as
        // empty text.
        contentLayout.setText(intent.getStringExtra("skip_content"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {
    }

    /**
     * Uses the white-or-black background for the root layout as well as the title bar, so the
     * whole page shares one background color.
     */
    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
