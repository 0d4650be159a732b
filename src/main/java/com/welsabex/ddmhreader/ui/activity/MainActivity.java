/*
 * Main tabbed screen of the reader. initView stores the activity, marks the main activity as
 * started in the application, and gives the pager, radio group and welfare button to
 * MainFragmentTabUtils. initData then queues push navigation, shows a floating drag view, checks
 * for an app update and, only if neither update info nor dialog data exists, requests
 * "/task/pop-list". initInfo turns the JSON it receives into dialogs. Main-thread EventBus
 * handlers switch tabs, toggle the tab bar and show toasts; finish releases shared caches and
 * singletons.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.eventbus.ToStore;
import com.welsabex.ddmhreader.eventbus.WelfareCodeRefresh;
import com.welsabex.ddmhreader.model.AppUpdate;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.model.SearchDialogBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.MainHttpTask;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.bwad.AdReadCachePool;
import com.welsabex.ddmhreader.ui.dialog.NewActivityDialog;
import com.welsabex.ddmhreader.ui.dialog.ZToast;
import com.welsabex.ddmhreader.ui.fragment.MainFragment;
import com.welsabex.ddmhreader.ui.fragment.MineFragment;
import com.welsabex.ddmhreader.ui.fragment.WelfareCenterFragment;
import com.welsabex.ddmhreader.ui.push.PushBeanManager;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MainFragmentTabUtils;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.ui.view.CustomScrollViewPager;
import com.welsabex.ddmhreader.ui.view.FloatDragView;
import com.welsabex.ddmhreader.ui.view.RadioButton;
import com.welsabex.ddmhreader.utils.MyShareImageUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.welsabex.ddmhreader.utils.UpdateApp;
import com.welsabex.ddmhreader.utils.cache.BitmapCache;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {
    @BindView(R.id.activity_main_FrameLayout)
    CustomScrollViewPager activity_main_FrameLayout;
    @BindView(R.id.activity_main_Bookshelf)
    RadioButton activity_main_Bookshelf;
    @BindView(R.id.activity_main_Bookstore)
    RadioButton activity_main_Bookstore;
    @BindView(R.id.activity_main_Welfare)
    public RadioButton activity_main_Welfare;
    @BindView(R.id.activity_main_discovery)
    public RadioButton activity_main_discovery;
    @BindView(R.id.activity_main_mine)
    RadioButton activity_main_mine;
    @BindView(R.id.activity_main_RadioGroup)
    RadioGroup activity_main_RadioGroup;
    @BindView(R.id.activity_main_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.wrlfare_invite_bg_img_layout)
    View wrlfare_invite_bg_img_layout;
    private AppUpdate dataBean;
    private SearchDialogBean searchDialogBean;
    private FloatDragView floatDragView;
    /**
     * onRestart is only called after the activity has been stopped, so this flag skips the tab
     * refresh on the first restart and allows it on every later one.
     */
    private boolean isFirstOpen = true;
    /**
     * Passed to MainFragmentTabUtils and walked in onThemeChanged to restyle each fragment.
     */
    private final List<Fragment> fragmentArrayList = new ArrayList<Fragment>();

    private MainFragmentTabUtils mainFragmentTabUtils;

    private void intoPushPage(){
        // Posting to the radio group runs the check on the UI thread after the current layout
        // pass. A pending push opens its target screen; otherwise any stale push state is cleared.
        activity_main_RadioGroup.post(new Runnable() {
            @Override
            public void run() {
                if (PushBeanManager.getInstance().getPushManager() != null){
                    PushBeanManager.getInstance().jumpActivity(activity);
                } else {
                    PushBeanManager.getInstance().clear();
                }
            }
        });
    }

    /**
     * PRODUCT -1 means "toggle the tab bar", driven by SHELF_DELETE_OPEN. Values 0 to 2 all select
     * the store tab, and 3 selects welfare only when USE_QIMAO is on. For example, PRODUCT 3 with
     * USE_QIMAO off, or PRODUCT 7, changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ToStore(ToStore toStore) {
        if (toStore.PRODUCT != -1) {
            switch (toStore.PRODUCT) {
                case 0:
                case 1:
                case 2:
                    activity_main_Bookstore.setChecked(true);
                    break;
                case 3:
                    if (Constant.USE_QIMAO()) {
                        activity_main_Welfare.setChecked(true);
                    }
                    break;
            }
        } else {
            if (toStore.SHELF_DELETE_OPEN) {
                activity_main_RadioGroup.setVisibility(View.GONE);
            } else {
                activity_main_RadioGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void finish() {
        // The activity is finished first; cleanup follows inside one try, so an exception in any
        // step silently skips the steps after it.
        super.finish();
        try {
            MainHttpTask.getInstance().clean();
            BitmapCache.getInstance().clearCache();
            BWNApplication.applicationContext.setMainActivityStartUp(false);
            AdReadCachePool.getInstance().onCancel();
            ZToast.getInstance().clear();
            if (httpUtils != null){
                httpUtils.onCancel();
                httpUtils = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int initContentView() {
        // Both flags are set before the layout id is returned to the base class.
        fullScreen = true;
        useTheme = true;
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        intoPushPage();
        floatDragView = new FloatDragView(activity);
        FloatDragView.showFloatDragView(activity, relativeLayout, floatDragView);
        dataBean = UpdateApp.checkNewVersion(activity, activity_main_RadioGroup);
        // The pop-list request is skipped when an update is pending or dialog data is already
        // loaded, so both never compete for the screen.
        if (dataBean == null && searchDialogBean == null) {
            readerParams = new ReaderParams(activity);
            HttpUtils.getInstance().sendRequestRequestParams(activity, "/task/pop-list", readerParams.generateParamsJson(), responseListener);
        }
    }

    @Override
    public void initInfo(String t) {
        // Once parsed, later calls are ignored, so each activity instance shows the pop-list
        // dialogs at most once.
        if (searchDialogBean == null) {
            searchDialogBean = HttpUtils.getGson().fromJson(t, SearchDialogBean.class);
            for (PublicIntent item : searchDialogBean.getPop_list()) {
                // One dialog per pop item, all under the same tag; state-loss-tolerant showing
                // avoids a crash if state was already saved.
                new NewActivityDialog(activity, item).showAllowingStateLoss(getSupportFragmentManager(), "NEWACTIVITY");
            }
        }
    }

    @Override
    public void initView() {
        // Assigned first because the rest of this method and the later callbacks use activity.
        activity = this;
        BWNApplication.applicationContext.setMainActivityStartUp(true);
        StatusBarUtil.setNavigationBar(activity, SystemUtil.isAppDarkMode(activity));
        mainFragmentTabUtils = new MainFragmentTabUtils(this, fragmentArrayList, activity_main_FrameLayout, activity_main_RadioGroup, activity_main_Welfare);
        if (Constant.USE_WithDraw()) {
            MyShareImageUtils.getInstance().initSaveImgView(activity,wrlfare_invite_bg_img_layout);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background and consumes the key, so the main screen is
        // never finished by back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent and the intent field both return the newest one.
        setIntent(intent);
        this.intent = intent;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!isFirstOpen) {
            mainFragmentTabUtils.onRestart();
        }
        isFirstOpen = false;
    }


    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setNavigationBar(activity, SystemUtil.isAppDarkMode(activity));
        // Every fragment resets the status bar in turn, so the last fragment in the list decides
        // its final look. Welfare fragments get white status in dark mode or their own colour
        // otherwise, and the other fragments get the theme default.
        for (Fragment fragment : fragmentArrayList) {
            if (fragment instanceof WelfareCenterFragment) {
                if (SystemUtil.isAppDarkMode(activity)) {
                    StatusBarUtil.setWhiteStatus(activity);
                } else {
                    StatusBarUtil.setStatusStoreColor(activity,((WelfareCenterFragment) fragment).isDark);
                }
                ((WelfareCenterFragment) fragment).onThemeChanged();
            } else {
                StatusBarUtil.setStatusWithTheme(activity);
                if (fragment instanceof MineFragment) {
                    ((MineFragment) fragment).onThemeChanged();
                } else if (fragment instanceof MainFragment) {
                    ((MainFragment) fragment).onThemeChanged();
                }
            }
        }
        activity_main_RadioGroup.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redEnvelope(RefreshMine refreshMine) {
        // The floating view is shown again only for type 1 events, and only while the
        // "check_status" preference is false; the instance created in initData is reused.
        if (!ShareUitls.getBoolean(activity, "check_status", false) && refreshMine.type == 1) {
            FloatDragView.showFloatDragView(activity, relativeLayout, floatDragView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(WelfareCodeRefresh welfareCodeRefresh) {
        MyToast.ToashSuccess(activity, welfareCodeRefresh.tips);
    }
}
