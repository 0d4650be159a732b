/*
 * Sets up a WebView for in-app pages. JavaScript and DOM storage are turned on, links starting
 * with "http" load inside the view, other schemes go to openOutWeb, and this object is exposed to
 * page scripts as "android". File uploads go through MyWebChromeClient, which starts a picker
 * activity and waits for the host activity to pass back its result. The host must call
 * myWebChromeClient.onActivityResult from its own onActivityResult, or the page never receives the
 * chosen files.
 */
package com.welsabex.ddmhreader.utils.webUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.welsabex.ddmhreader.utils.UserUtils;

/**
 * 应用内网页：设置WebView，非http链接交给系统，网页选文件，给网页的JS接口 "android"
 */
public class WebJsEvent {
    /**
     * Request code that ties the picker's result back to MyWebChromeClient.onActivityResult.
     */
    private static final int FILE_CHOOSER = 2001;
    private final Activity activity;
    public final MyWebChromeClient myWebChromeClient = new MyWebChromeClient();

    public WebJsEvent(Activity activity, WebView webView) {
        this.activity = activity;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps http and https links inside the WebView. A "tel:" link,
                // for example, falls through to the system.
                if (url.startsWith("http")) {
                    return false;
                }
                openOutWeb(activity, url, false);
                // Returning true tells the WebView not to load the URL itself.
                return true;
            }
        });
        webView.setWebChromeClient(myWebChromeClient);
        // Pages call the @JavascriptInterface methods below as android.getToken() and so on. Those
        // calls arrive on a WebView background thread, not the UI thread.
        webView.addJavascriptInterface(this, "android");
    }

    public static void openOutWeb(Context context, String url) {
        openOutWeb(context, url, false);
    }

    /**
     * 用系统浏览器或对应应用打开
     *
     * @param finish 打开后关闭当前页
     */
    public static void openOutWeb(Context context, String url, boolean finish) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The intent starts only if some app can handle it. Otherwise the call does nothing, and
        // finish is skipped as well.
        if (SystemUtil.isValidIntent(context, intent)) {
            context.startActivity(intent);
            if (finish && context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    /*网页取登录用户的token，未登录为空*/
    @JavascriptInterface
    public String getToken() {
        return UserUtils.getToken(activity);
    }

    /*网页要求登录，登录后网页由 WebPageRefresh 重新加载*/
    @JavascriptInterface
    public void goLogin() {
        // Opening the login screen is UI work, so it is posted to the main thread.
        activity.runOnUiThread(() -> LoginUtils.goToLogin(activity));
    }

    @JavascriptInterface
    public void closePage() {
        // Posted to the UI thread for the same reason as goLogin.
        activity.runOnUiThread(activity::finish);
    }

    public class MyWebChromeClient extends WebChromeClient {
        private ValueCallback<Uri[]> filePathCallback;

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // The callback is kept until the picker returns. Returning true tells the WebView that
            // this client will answer it.
            filePathCallback = callback;
            activity.startActivityForResult(params.createIntent(), FILE_CHOOSER);
            return true;
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == FILE_CHOOSER && filePathCallback != null) {
                // parseResult gives null when the user cancels, which tells the page no file was
                // chosen. Clearing the field stops a later result from reusing an answered
                // callback.
                filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
                filePathCallback = null;
            }
        }
    }
}
