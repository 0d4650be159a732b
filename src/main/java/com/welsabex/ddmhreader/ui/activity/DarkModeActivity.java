/*
 * Lets the user choose how dark mode is set: follow the system, or pick light or night by hand.
 * The choice is an integer stored under "dark_mode" (0 system, 1 light, 2 night) and mirrored in
 * changeBarkMode. initView restores the switch, the manual layout and the check images from the
 * stored value. The switch listener and the row clicks update the field and call changeMode.
 * changeMode stores the value, posts a DarkModeRefresh event and calls ThemeManager.setThemeMode
 * only when the value differs from the stored one. onThemeChanged recolours the screen's bound
 * views.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.eventbus.DarkModeRefresh;
import com.welsabex.ddmhreader.ui.theme.ThemeManager;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.suke.widget.SwitchButton;
import com.sytalio.com.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class DarkModeActivity extends BaseActivity {

    /**
     * Current selection: 0 follows the system, 1 is light and 2 is night. It is read from storage
     * in initListener before any listener can change it.
     */
    private int changeBarkMode=0;

    @BindView(R.id.backImg)
    ImageView backImg;

    @BindView(R.id.dark_system_btn)
    SwitchButton systemBtn;

    @BindViews({R.id.dark_change_system_mode_image,R.id.dark_change_manual_mode_image})
    List<ImageView> changeModeImage;

    @BindView(R.id.dark_manual_btn_layout)
    LinearLayout manualLayout;



    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity,!SystemUtil.isAppDarkMode(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg,ColorsUtil.getFontWhiteOrBlackColor(activity));
        relativeLayouts.get(0).setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        relativeLayouts.get(1).setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        relativeLayouts.get(2).setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        textViews.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        textViews.get(1).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        textViews.get(2).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));

    }

    @Override
    public void initInfo(String resultData) {

    }

    @BindView(R.id.activity_dark_mode_layout)
    LinearLayout layout;

    @BindViews({R.id.dark_switch_dark_view_layout,R.id.dark_light,R.id.dark_night})
    List<RelativeLayout> relativeLayouts;

    @BindViews({R.id.dark_label,R.id.manual_btn_label,R.id.dark_tip})
    List<TextView> textViews;

    @BindView(R.id.dark_light_line)
    View line;



    private void changeMode(){
        // Example: the stored value is 1 and the user taps the light row again, so changeBarkMode
        // is also 1 and nothing is written or posted.
        if(ShareUitls.getInt(activity,"dark_mode",0)==changeBarkMode){
            return;
        }
        ShareUitls.putInt(activity,"dark_mode",changeBarkMode);
        EventBus.getDefault().post(new DarkModeRefresh(changeBarkMode));
        ThemeManager.setThemeMode();
    }


    private void initListener(){

        changeBarkMode=ShareUitls.getInt(activity,"dark_mode",0);
        if(changeBarkMode==0){
            systemBtn.setChecked(true);
            manualLayout.setVisibility(View.GONE);
        }else{
            manualLayout.setVisibility(View.VISIBLE);
            if(changeBarkMode==1){
                setImageStatus(true);
            }else{
                setImageStatus(false);
            }
        }
        // The listener is attached only after the initial state is restored, so the
        // setChecked(true) call above does not trigger changeMode.
        systemBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        if(isChecked){
                            changeBarkMode=0;
                            manualLayout.setVisibility(View.GONE);
                        }else{
                            manualLayout.setVisibility(View.VISIBLE);
                            // Turning off system mode starts manual mode on whichever mode the
                            // system currently shows: 2 when it is dark, otherwise 1.
                            if(SystemUtil.isDarkMode(activity)){
                                changeBarkMode=2;
                                setImageStatus(false);
                            }else{
                                changeBarkMode=1;
                                setImageStatus(true);
                            }

                        }
                        changeMode();
                    }
                });

    }

    private void setImageStatus(boolean isFirst){
        if(isFirst){
            changeModeImage.get(0).setVisibility(View.VISIBLE);
            changeModeImage.get(1).setVisibility(View.GONE);
        }else{
            changeModeImage.get(0).setVisibility(View.GONE);
            changeModeImage.get(1).setVisibility(View.VISIBLE);
        }
    }


    /**
     * The light row sets 1 and the night row sets 2. Each marks its own check image, then persists
     * and broadcasts the value through changeMode.
     */
    @OnClick({R.id.dark_light,R.id.dark_night})
    public void darkClick(View view){
        switch (view.getId()){
            case R.id.dark_light:
                changeBarkMode=1;
                setImageStatus(true);
                changeMode();
                break;
            case R.id.dark_night:
                changeBarkMode=2;
                setImageStatus(false);
                changeMode();
                break;
        }
    }
    @Override
    public int initContentView() {
        useTheme=true;
        showPublicBar=true;
        titleResId= R.string.DarkModeActivity_title;
        return R.layout.activity_dark_mode;
    }

    @Override
    public void initView() {
        initListener();
    }

    @Override
    public void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh(){

    }
}
