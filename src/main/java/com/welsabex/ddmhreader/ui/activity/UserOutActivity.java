package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.ui.dialog.PublicDialog;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import java.util.List;

/**
 * 注销账号：阅读注销须知并勾选同意后申请，确认后服务端删除账号，本地退出登录
 */
@SuppressLint("NonConstantResourceId")
public class UserOutActivity extends BaseActivity {
    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.activity_userout_layout)
    LinearLayout activityUseroutLayout;
    @BindView(R.id.activity_userout_title)
    TextView title;
    @BindView(R.id.activity_userout_img)
    ImageView activityUseroutImg;
    @BindView(R.id.activity_userout_xieyi)
    TextView activityUseroutXieyi;
    @BindView(R.id.activity_userout_apply)
    TextView activityUseroutApply;
    /*0、1 注销条件前的标记，2 同意须知的勾选框*/
    @BindViews({R.id.active_userout_check_img, R.id.active_userout_check_img1, R.id.active_userout_check_img2})
    List<ImageView> imageViews;
    @BindViews({R.id.active_userout_text1, R.id.active_userout_text2, R.id.line1_des, R.id.activity_userout_xieyi_2})
    List<TextView> textViews;

    private boolean agree;

    @Override
    public int initContentView() {
        showPublicBar = true;
        useTheme = true;
        titleResId = R.string.UserOutActivity_title;
        return R.layout.activity_user_out;
    }

    @Override
    public void initView() {
        String title1 = intent.getStringExtra("title1");
        if (!TextUtils.isEmpty(title1)) {
            title.setText(title1);
        }
        setAgree(false);
    }

    private void setAgree(boolean agree) {
        this.agree = agree;
        imageViews.get(2).setAlpha(agree ? 1f : 0.2f);
        activityUseroutApply.setBackground(MyShape.setMyShape(activity, 20, ContextCompat.getColor(activity, agree ? R.color.mainColor : R.color.color_ddd)));
    }

    @OnClick({R.id.activity_userout_xieyi, R.id.activity_userout_apply, R.id.line1_layout, R.id.activity_userout_xieyi_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line1_layout:
                setAgree(!agree);
                break;
            case R.id.activity_userout_xieyi:
            case R.id.activity_userout_xieyi_2:
                startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", ShareUitls.getString(activity, "app_logoff", ""))
                        .putExtra("title", LanguageUtil.getString(activity, R.string.UserOutActivity_xieyi)));
                break;
            case R.id.activity_userout_apply:
                if (!agree) {
                    MyToast.ToashError(activity, R.string.UserOutActivity_agree_first);
                    return;
                }
                PublicDialog.publicDialogVoid(activity, "", LanguageUtil.getString(activity, R.string.UserOutActivity_confirm),
                        LanguageUtil.getString(activity, R.string.PublicDialog_cancel), LanguageUtil.getString(activity, R.string.PublicDialog_sure), sure -> {
                            if (sure) {
                                logoff();
                            }
                        });
                break;
        }
    }

    private void logoff() {
        httpUtils.sendRequestRequestParams(activity, "/user/logoff", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                SettingActivity.exitUser(activity);
                MyToast.ToashSuccess(activity, R.string.UserOutActivity_success);
                // 回到首页，关掉个人资料、账号安全等页面
                MyToast.setDelayedHandle(1000, () -> startActivity(new Intent(UserOutActivity.this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)));
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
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
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        for (TextView textView : textViews.subList(0, 3)) {
            textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
    }
}
