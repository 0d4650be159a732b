/*
 * Shows a web page whose address comes from the starting intent's "url" extra, with a WebJsEvent
 * helper built around the WebView. initView reads the extras, creates the helper and loads the
 * page, and the same stored requestUrl is reloaded on a WebPageRefresh event and on theme changes.
 * A tap on the title bar and the back key (once the page history is used up) leave by the same
 * rule: if the main activity has not started and the "flag" extra equals "flag", MainActivity is
 * opened before finishing. Analytics pause and resume calls run only after the user has agreed.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.WebPageRefresh;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.welsabex.ddmhreader.utils.webUtils.WebJsEvent;
import com.umeng.analytics.MobclickAgent;
import com.sytalio.com.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class WebViewActivity extends BaseActivity {

    private ImageView backImg;
    private WebView mWebView;
    private WebJsEvent webJsEvent;
    /**
     * Copy of the "flag" extra; only the exact value "flag" opens MainActivity on exit, and a
     * missing extra leaves it null, which both exit checks guard against.
     */
    private String flag;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        backImg = findViewById(R.id.backImg);
        mWebView = findViewById(R.id.webview_mWebview);
        // requestUrl and intent are inherited fields; requestUrl is kept for the reloads in
        // onRefresh and onThemeChanged.
        requestUrl = intent.getStringExtra("url");
        flag = intent.getStringExtra("flag");
        webJsEvent = new WebJsEvent(activity, mWebView);
        mWebView.loadUrl(requestUrl);
        OnBack();
        MyToast.Log("http_URL", requestUrl);
    }

    public void OnBack() {
        // The listener is set on publicBar as a whole, not only on backImg, so a tap anywhere on
        // it leaves the page.
        publicBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!BWNApplication.applicationContext.isMainActivityStartUp()
                        && flag != null
                        && flag.equals("flag")) {
                    startActivity(new Intent(activity, MainActivity.class));
                }
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Passes results to the chrome client held by webJsEvent; any exception from that call
            // is caught and ignored, so the result cannot crash the activity.
            webJsEvent.myWebChromeClient.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WebPageRefresh webPageRefresh) {
        // Skips the reload once the activity is finishing, because the event can still arrive on
        // the main thread after finish was called.
        if (activity != null && !activity.isFinishing()) {
            mWebView.loadUrl(
                    requestUrl
            );
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history: after following two links, two presses go back two
        // pages and the third one leaves the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    if (!BWNApplication.applicationContext.isMainActivityStartUp()
                            && flag != null
                            && flag.equals("flag")) {
                        startActivity(new Intent(activity, MainActivity.class));
                    }
                    finish();
                }
                // Returning true consumes the key, so the default back handling does not finish
                // the activity a second time.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Umeng analytics calls are made only when Constant.isAgreeUser reports consent, both
        // here and in onResume.
        if (Constant.isAgreeUser(this)) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constant.isAgreeUser(this)) {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String info) {

    }


    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(this.activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(this.activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(this.activity));
        // Reloads the page so it is drawn again after the theme change.
        mWebView.loadUrl(requestUrl);
    }

    @Override
    public int initContentView() {
        // These base-class flags are set before the layout id is returned, since they are assigned
        // in the same call that supplies it.
        showPublicBar = true;
        useTheme = true;
        butterKnifeBound = true;
        return R.layout.activity_webview;
    }

}
