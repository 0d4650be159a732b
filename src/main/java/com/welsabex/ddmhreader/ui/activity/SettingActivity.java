package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.DarkModeRefresh;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.eventbus.RefreshUserInfo;
import com.welsabex.ddmhreader.eventbus.WebPageRefresh;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.dialog.PublicDialog;
import com.welsabex.ddmhreader.ui.dialog.UpAppDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.welsabex.ddmhreader.utils.UpdateApp;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.welsabex.ddmhreader.utils.cache.ClearCacheManager;
import com.sytalio.com.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 设置：自动购买、夜间模式、个性化推荐开关，深色模式、通知、账号安全、备份、清除缓存、关于、检查更新、退出登录
 */
@SuppressLint("NonConstantResourceId")
public class SettingActivity extends BaseActivity {
    @BindView(R.id.setting_layout)
    LinearLayout layout;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.auto_layout)
    LinearLayout autoLayout;
    @BindView(R.id.auto_tv)
    TextView autoTv;
    @BindView(R.id.auto_switch_btn)
    SwitchButton autoSwitchBtn;
    @BindView(R.id.dark_mode_layout)
    RelativeLayout darkModeLayout;
    @BindView(R.id.dark_mode_tv)
    TextView darkModeTv;
    @BindView(R.id.dark_mode_text)
    TextView darkModeText;
    @BindView(R.id.dark_mode_img)
    ImageView darkModeImg;
    @BindView(R.id.night_mode_layout)
    RelativeLayout nightModeLayout;
    @BindView(R.id.activity_settings_recommend_layout)
    LinearLayout activity_settings_recommend_layout;
    @BindView(R.id.night_mode_tv)
    TextView nightModeTv;
    @BindView(R.id.activity_settings_recommend_title)
    TextView activity_settings_recommend_title;
    @BindView(R.id.night_switch_btn)
    SwitchButton nightSwitchBtn;
    @BindView(R.id.notify_layout)
    LinearLayout notifyLayout;
    @BindView(R.id.notify_tv)
    TextView notifyTv;
    @BindView(R.id.notify_img)
    ImageView notifyImg;
    @BindView(R.id.account_safe_layout)
    RelativeLayout accountSafeLayout;
    @BindView(R.id.account_safe_tv)
    TextView accountSafeTv;
    @BindView(R.id.account_safe_img)
    ImageView accountSafeImg;
    @BindView(R.id.backups_layout)
    RelativeLayout backupsLayout;
    @BindView(R.id.backups_tv)
    TextView backupsTv;
    @BindView(R.id.backups_img)
    ImageView backupsImg;
    @BindView(R.id.clear_cache_layout)
    RelativeLayout clearCacheLayout;
    /*缓存大小*/
    @BindView(R.id.clear_cache_tv)
    TextView clearCacheTv;
    @BindView(R.id.clear_cache_img)
    ImageView clearCacheImg;
    @BindView(R.id.support_layout)
    RelativeLayout supportLayout;
    @BindView(R.id.support_tv)
    TextView supportTv;
    @BindView(R.id.support_img)
    ImageView supportImg;
    /*检查更新*/
    @BindView(R.id.language_layout)
    RelativeLayout languageLayout;
    @BindView(R.id.language_tv)
    TextView languageTv;
    @BindView(R.id.language_img)
    ImageView languageImg;
    @BindView(R.id.m_activity_settings_logout)
    TextView mActivitySettingsLogout;
    @BindView(R.id.sb_recommend)
    SwitchButton sbRecommend;
    @BindViews({R.id.setting_dark_mode_line, R.id.lines, R.id.setting_lines})
    List<View> lines;

    /*退出登录：清除本地登录状态，通知各页面*/
    public static void exitUser(Context context) {
        UserUtils.putToken(context, "");
        UserUtils.putUID(context, "");
        ShareUitls.putString(context, "UserMobile", "");
        Constant.USER_IS_VIP = false;
        EventBus.getDefault().post(new RefreshMine(1));
        EventBus.getDefault().post(new RefreshUserInfo(false));
        EventBus.getDefault().post(new WebPageRefresh());
    }

    /*切换账号的自动购买下一章，结果存为 AUTOBUY*/
    public static void Auto_sub(Activity activity, Auto_subSuccess auto_subSuccess) {
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/auto-sub", new ReaderParams(activity).generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                boolean auto = HttpUtils.getGson().fromJson(response, JsonObject.class).get("auto_sub").getAsInt() == 1;
                ShareUitls.putSetBoolean(activity, "AUTOBUY", auto);
                auto_subSuccess.success(auto);
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    public interface Auto_subSuccess {
        void success(boolean auto_b);
    }

    @Override
    public int initContentView() {
        showPublicBar = true;
        useTheme = true;
        titleResId = R.string.SettingActivity_title;
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        autoSwitchBtn.setChecked(ShareUitls.getSetBoolean(activity, "AUTOBUY", true));
        autoSwitchBtn.setOnCheckedChangeListener((view, isChecked) -> {
            if (UserUtils.isLogin(activity)) {
                // 服务端是切换，与开关不一致时再切一次
                Auto_sub(activity, auto -> {
                    if (auto != isChecked) {
                        Auto_sub(activity, again -> {
                        });
                    }
                });
            } else {
                ShareUitls.putSetBoolean(activity, "AUTOBUY", isChecked);
            }
        });
        nightSwitchBtn.setChecked(BWNApplication.applicationContext.isUseNightMode());
        nightSwitchBtn.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked != BWNApplication.applicationContext.isUseNightMode()) {
                BWNApplication.applicationContext.setUseNightMode();
            }
        });
        sbRecommend.setChecked(ShareUitls.getSetBoolean(activity, "IsRecommend", true));
        sbRecommend.setOnCheckedChangeListener((view, isChecked) -> ShareUitls.putSetBoolean(activity, "IsRecommend", isChecked));
        int login = UserUtils.isLogin(activity) ? View.VISIBLE : View.GONE;
        accountSafeLayout.setVisibility(login);
        mActivitySettingsLogout.setVisibility(login);
        setDarkModeText();
        setCacheSize();
    }

    private void setDarkModeText() {
        darkModeText.setText(getResources().getStringArray(R.array.SettingActivity_dark_modes)[SystemUtil.getDarkModeType(activity)]);
    }

    private void setCacheSize() {
        try {
            clearCacheTv.setText(ClearCacheManager.getTotalCacheSize(activity));
        } catch (Exception e) {
            clearCacheTv.setText("");
        }
    }

    @OnClick({R.id.dark_mode_layout, R.id.notify_layout, R.id.account_safe_layout, R.id.backups_layout, R.id.clear_cache_layout,
            R.id.support_layout, R.id.language_layout, R.id.m_activity_settings_logout})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.dark_mode_layout:
                startActivity(new Intent(activity, DarkModeActivity.class));
                break;
            case R.id.notify_layout:
                startActivity(new Intent(activity, NotifyManagerActivity.class));
                break;
            case R.id.account_safe_layout:
                startActivity(new Intent(activity, AccountSafeActivity.class));
                break;
            case R.id.backups_layout:
                startActivity(new Intent(activity, BackupActivity.class));
                break;
            case R.id.clear_cache_layout:
                ClearCacheManager.clearAllCache(activity);
                Glide.get(activity).clearMemory();
                setCacheSize();
                MyToast.ToashSuccess(activity, R.string.SettingActivity_cache_cleared);
                break;
            case R.id.support_layout:
                startActivity(new Intent(activity, AboutUsActivity.class));
                break;
            case R.id.language_layout:
                new UpdateApp(activity).getRequestData(false, true, (strBean, bean) -> {
                    if (bean != null && bean.version_update != null && bean.version_update.getStatus() != 0) {
                        new UpAppDialogFragment(activity, bean.version_update).show(getSupportFragmentManager(), "UpAppDialogFragment");
                    } else {
                        MyToast.ToashSuccess(activity, R.string.SettingActivity_newest);
                    }
                });
                break;
            case R.id.m_activity_settings_logout:
                PublicDialog.publicDialogVoid(activity, "", LanguageUtil.getString(activity, R.string.SettingActivity_logout_confirm),
                        LanguageUtil.getString(activity, R.string.PublicDialog_cancel), LanguageUtil.getString(activity, R.string.PublicDialog_sure), sure -> {
                            if (sure) {
                                exitUser(activity);
                                finish();
                            }
                        });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DarkModeRefresh refresh) {
        setDarkModeText();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        int font = ColorsUtil.getFontWhiteOrBlackColor(activity);
        for (TextView textView : new TextView[]{autoTv, darkModeTv, nightModeTv, activity_settings_recommend_title, notifyTv,
                accountSafeTv, backupsTv, supportTv, languageTv}) {
            textView.setTextColor(font);
        }
        for (View view : new View[]{autoLayout, darkModeLayout, nightModeLayout, activity_settings_recommend_layout, notifyLayout,
                accountSafeLayout, backupsLayout, clearCacheLayout, supportLayout, languageLayout, mActivitySettingsLogout}) {
            view.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        }
        for (View line : lines) {
            line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        }
    }
}
