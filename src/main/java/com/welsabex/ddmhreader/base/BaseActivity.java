/*
 * Provides the shared lifecycle for the app's screens. onCreate applies the stored theme. A screen
 * restored from saved state is sent back to SplashActivity; otherwise onCreate builds the request
 * helpers, sets the layout, fills the optional public title bar, binds views and registers for
 * EventBus before calling initView and initData. setupRecyclerView hooks a loading listener that
 * resets or advances page and calls initData again. startHttp posts requestUrl, and the response
 * listener hands results to initInfo or errorInfo, then closes the list's refresh or load-more
 * state. Many steps run only when Constant.isAgreeUser is true, and onDestroy repeats that check.
 */
package com.welsabex.ddmhreader.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.BookEndRecommendRefresh;
import com.welsabex.ddmhreader.eventbus.DownOver;
import com.welsabex.ddmhreader.eventbus.FinaShActivity;
import com.welsabex.ddmhreader.eventbus.UseNightModeEvent;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.activity.MainActivity;
import com.welsabex.ddmhreader.ui.activity.RechargeActivity;
import com.welsabex.ddmhreader.ui.activity.SplashActivity;
import com.welsabex.ddmhreader.ui.theme.ThemeManager;
import com.welsabex.ddmhreader.ui.utils.BrightnessUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCOnItemClickListener;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.sytalio.com.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout id from initContentView and the initView, initData and initInfo calls are not defined
 * in this class. Flags such as showPublicBar, fullScreen, butterKnifeBound and titleResId are read
 * during onCreate, so subclasses must set them before that point, for example in field
 * initializers.
 */
public abstract class BaseActivity extends FragmentActivity implements BaseInterface, ThemeManager.OnThemeChangeListener {

    /*上下文*/
    protected FragmentActivity activity;
    /*intent*/
    protected Intent intent;
    /*LayoutInflater*/
    protected LayoutInflater layoutInflater;
    /*标题名称*/
    protected String title;
    /*顶部公共栏里的标题对象*/
    protected TextView titleView;
    /*是否刷新中*/
    protected boolean refreshing;
    /*是否加载更多中*/
    protected boolean loadingMore;
    /*请求参数对象*/
    protected ReaderParams readerParams;
    /*网络请求*/
    protected HttpUtils httpUtils;
    /*gson*/
    protected Gson gson;
    /*请求地址*/
    protected String requestUrl;
    /*请求标示，用于区分不同的用途或请求*/
    protected int flag = 0;
    /*网络请求的页数*/
    protected int page = 1;
    /*是否显示公共标题栏*/
    protected boolean showPublicBar;
    /*为true时不绑定ButterKnife*/
    protected boolean butterKnifeBound;
    /*是否支持app内置多主题*/
    protected boolean useTheme = false;
    /*是否全屏内容*/
    protected boolean fullScreen = false;
    /*是否自动实例化SCRecyclerView的加载更多数据功能*/
    protected boolean autoLoad = true;
    /*公共标题栏的状态栏占位图*/
    protected View publicBarHeader, publicBarFooter;
    /**
     * The whole top bar acts as a back button. It is assigned only when showPublicBar is true and
     * otherwise stays null.
     */
    protected RelativeLayout publicBar;
    /**
     * Assigned only by setupRecyclerView. While it is null, every listener below skips closing the
     * refresh and load-more states.
     */
    private SCRecyclerView recyclerView;
    /*自定义的LinearLayoutManager*/
    protected MyContentLinearLayoutManager contentLayoutManager;
    protected long timestamp;
    /**
     * Holds the notch height plus 10 dp converted to pixels. It is computed in onCreate only after
     * the user has agreed; otherwise it stays 0.
     */
    protected int notchHeight;
    /**
     * Holds the fallback title string resource, used only when the intent has no "title" extra; 0
     * means no fallback.
     */
    protected int titleResId;

    /*初始化布局和基本公共的东西*/
    private void initBaseView() {
        // The layout must be set before setPublicBar and ButterKnife look up views, because
        // findViewById finds nothing until setContentView has run.
        initContentView(initContentView());

        setPublicBar();

        // onDestroy repeats this check, so it unregisters from EventBus only when registration
        // happened here.
        if (Constant.isAgreeUser(this)) {
            if (!butterKnifeBound) {
                ButterKnife.bind(this);
            }

            /*实例化EventBus的注册*/
            EventBus.getDefault().register(this);
        }

        /*子view和数据初始化*/
        initView();
        // initData runs once here and again from loadingListener on refresh and load-more. It can
        // tell these cases apart through page, refreshing and loadingMore.
        initData();
    }

    /*初始化布局容器*/
    private void initContentView(int layoutId) {
        /*初始化内容布局容器*/
        setContentView(layoutId);
    }

    /*设置公共栏布局的状态栏*/
    private void setPublicBar() {
        // Requires the layout to contain public_header_view, public_footer_view, public_bar and
        // title whenever showPublicBar is set.
        if (showPublicBar) {
            /*状态栏占位图*/
            publicBarHeader = findViewById(R.id.public_header_view);
            publicBarFooter = findViewById(R.id.public_footer_view);
            /*顶部公共栏*/
            publicBar = findViewById(R.id.public_bar);
            /*返回操作*/
            publicBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            /*标题*/
            titleView = findViewById(R.id.title);
            // onCreate assigns intent before initBaseView, so it is available here. A non-empty
            // "title" extra wins over titleResId, and with neither the title keeps the layout's
            // text.
            title = intent.getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            } else if (titleResId != 0) {
                titleView.setText(LanguageUtil.getString(activity, titleResId));
            }
        }

    }

    /*设置全屏*/
    private void setScreenFull() {
        // The recharge screen always gets a fixed status bar colour, and fullScreen is ignored for
        // it.
        if (activity instanceof RechargeActivity) {
            StatusBarUtil.setColorStatus(activity, R.color.activities_bg_f9f9f9);
        } else {
            if (fullScreen) {
                StatusBarUtil.setFullScreen(activity, 0);
                StatusBarUtil.setStatusWithTheme(activity);
            } else {
                /*非全屏*/
                StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
            }
        }
    }

    /*方法：初始化RecyclerView内容*/
    protected void setupRecyclerView(SCRecyclerView rv, int orientation, int spanCount) {
        recyclerView = rv;
        // A spanCount of 0 selects a linear list; any other value gives a grid. For example,
        // spanCount 3 with a vertical orientation lays items out in three columns.
        if (spanCount == 0) {
            contentLayoutManager = new MyContentLinearLayoutManager(activity);
            contentLayoutManager.setOrientation(orientation);
            rv.setLayoutManager(contentLayoutManager);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
            layoutManager.setOrientation(orientation);
            rv.setLayoutManager(layoutManager);
        }
        // With this listener attached, pull-to-refresh and load-more call initData again after
        // updating page and the matching flag.
        rv.setLoadingListener(loadingListener);
    }

    /**
     * Pass this to adapters. It forwards clicks, with the adapter's flag, position and object, to
     * onItemClick and onItemLongClick, which do nothing unless overridden.
     */
    protected SCOnItemClickListener itemClickListener = new SCOnItemClickListener() {
        @Override
        public void OnItemClickListener(int flag, int position, Object obj) {
            /*列表item的点击事件*/
            onItemClick(flag, position, obj);
        }

        @Override
        public void OnItemLongClickListener(int flag, int position, Object obj) {
            /*列表长按点击事件*/
            onItemLongClick(flag, position, obj);
        }
    };

    /*列表点击事件*/
    protected void onItemClick(int flag, int position, Object obj) {

    }

    /*列表长按点击事件*/
    protected void onItemLongClick(int flag, int position, Object obj) {

    }

    protected SCRecyclerView.LoadingListener loadingListener = new SCRecyclerView.LoadingListener() {

        @Override
        public void onRefresh() {
            /*刷新数据*/
            refreshing = true;
            // Refresh resets page to 1 and load-more increments it. For example, a fresh list
            // followed by two load-mores requests page 3.
            page = 1;
            initData();
        }

        @Override
        public void onLoadMore() {
            /*加载更多数据*/
            page++;
            loadingMore = true;
            initData();
        }
    };

    @Override
    public void errorInfo(String errorInfo) {
        // Refresh is checked first. If both flags were set, only the refresh indicator is closed
        // and loadingMore stays true.
        if (refreshing && recyclerView != null) {
            recyclerView.refreshComplete();
            refreshing = false;
        } else if (loadingMore && recyclerView != null) {
            recyclerView.loadMoreComplete();
            loadingMore = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share and authorization results are forwarded only after agreement, matching the other
        // agreement-gated setup.
        if (Constant.isAgreeUser(this)) {
            /*分享/授权回调*/
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /*系统深色模式与应用设置不一致时刷新主题*/
    @Override
    public void onConfigurationChanged (@NonNull Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // Masking uiMode keeps only the night bits. The theme is refreshed when the system
        // switches to day while the stored dark-mode type is not 1, or to night while it is not 2.
        // Other values, such as undefined, are ignored.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                /*白天模式*/
                if (SystemUtil.getDarkModeType(activity) != 1) {
                    onThemeChanged();
                }
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                /*黑夜模式*/
                if (SystemUtil.getDarkModeType(activity) != 2) {
                    onThemeChanged();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        /*设置默认主题*/
        setTheme(SystemUtil.getTheme(this));
        // Registered for theme changes here and unregistered in onDestroy.
        ThemeManager.registerThemeChangeListener(this);

        // onSaveInstanceState always writes Back_Home. As a result, any instance the system
        // recreates from saved state restarts at SplashActivity instead of rebuilding itself.
        if (savedInstanceState != null && savedInstanceState.getBoolean("Back_Home")) {
            if (Constant.isAgreeUser(this)) {
                // This finishes every registered screen. The recreated one is not registered yet,
                // so it finishes itself below.
                EventBus.getDefault().post(new FinaShActivity());
            }
            /*页面被系统回收后重建时，回到启动页*/
            Intent intent = new Intent();
            intent.setClass(activity, SplashActivity.class);
            startActivity(intent);
            // This path finishes without calling initBaseView, so views, httpUtils and the other
            // helpers stay unset in this instance.
            finish();
        } else {
            httpUtils = HttpUtils.getInstance();
            // Without agreement, gson, readerParams and notchHeight stay unset, and startHttp
            // sends nothing because readerParams is null.
            if (Constant.isAgreeUser(this)) {
                gson = HttpUtils.getGson();
                readerParams = new ReaderParams(activity);
                notchHeight = Constant.GETNotchHeight(activity) + ImageUtil.dp2px(activity, 10.0F);
            }
            // intent must be assigned before initBaseView, because setPublicBar reads the "title"
            // extra from it.
            intent = getIntent();
            layoutInflater = LayoutInflater.from(activity);
            initBaseView();
            setScreenFull();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            ThemeManager.unregisterThemeChangeListener(this);
            if (Constant.isAgreeUser(this)) {
                EventBus.getDefault().unregister(this);
            }

            activity = null;
            requestUrl = null;
            gson = null;

            /*销毁请求参数对象*/
            if (readerParams != null) {
                readerParams.destroy();
            }
        } catch (Exception ex) {
        }
    }

    /*方法：观察结束推荐页事件，非主页时结束当前页*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndRecommend(BookEndRecommendRefresh endRecommendRefresh) {
        // Fires only when both isFinish and isFinishAll are set, and it never closes MainActivity.
        if (endRecommendRefresh.isFinish && endRecommendRefresh.isFinishAll && !(activity instanceof MainActivity)) {
            finish();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        /*内存不足时通知生命周期监听*/
        BWNApplication.applicationContext.getActivityLifecycleListener().onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Constant.isAgreeUser(this)) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen as the foreground one. The DownOver handler compares against it to
        // decide whether to show its toast.
        BWNApplication.applicationContext.setActivity(activity);
        ShareUitls.putBoolean(activity,"HOME",false);
        /*添加数据统计*/
        if (Constant.isAgreeUser(this)) {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        /*标记重建时需回到启动页*/
        outState.putBoolean("Back_Home", true);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        BWNApplication.applicationContext.getActivityLifecycleListener().onTrimMemory(level);
    }

    /*观察：结束当前页*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(FinaShActivity event) {
        // Every registered screen, MainActivity included, finishes on this event.
        finish();
    }

    @Override
    public void startHttp() {
        // Subclasses set requestUrl and fill readerParams before calling this. If either is null,
        // nothing is sent and no callback fires, so any open refresh or load-more state is not
        // closed here.
        if (readerParams != null && requestUrl != null) {
            httpUtils.sendRequestRequestParams(activity, requestUrl, readerParams.generateParamsJson(), responseListener);
        }
    }

    /**
     * onErrorResponse first calls errorInfo, whose default already closes the list state. The
     * checks that follow matter when a subclass overrides errorInfo without doing so.
     */
    protected HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {
        @Override
        public void onErrorResponse(String error) {
            /*网络请求异常后的处理*/
            errorInfo(error);
            if (refreshing && recyclerView != null) {
                recyclerView.refreshComplete();
                refreshing = false;
            } else if (loadingMore && recyclerView != null) {
                recyclerView.loadMoreComplete();
                loadingMore = false;
            }
        }

        @Override
        public void onResponse(String result) {
            /*网络请求得到结果后在此处理*/
            initInfo(result);
            // initInfo runs before the flags are cleared, so it can still read refreshing or
            // loadingMore to decide whether to replace or append data.
            if (refreshing && recyclerView != null) {
                recyclerView.refreshComplete();
                refreshing = false;
            } else if (loadingMore && recyclerView != null) {
                recyclerView.loadMoreComplete();
                loadingMore = false;
            }
        }
    };

    /*观察夜间模式设置，处理屏幕亮度*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(UseNightModeEvent event) {
        if (event.isNight) {
            int cbrightness = BrightnessUtil.getScreenBrightness();
            // Night mode caps brightness at DefNightBrightness and never raises it. A current
            // value below the cap is kept as it is.
            BrightnessUtil.setBrightness(activity, Math.min(cbrightness, BrightnessUtil.DefNightBrightness));
        } else {
            BrightnessUtil.setBrightness(activity, -1);
        }
    }

    /*方法：当前页处于前台时，提示下载完成*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DownOver bwDown) {
        try {
            FragmentActivity now = BWNApplication.applicationContext.getActivity();
            // Every registered screen receives DownOver, so this check limits the toast to the
            // screen that resumed last.
            if (now == activity) {
                MyToast.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.BookInfoActivity_down_downcomplete));
            }
        } catch (Exception ex) {
        }
    }

}
