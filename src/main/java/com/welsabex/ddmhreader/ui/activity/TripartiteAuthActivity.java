/*
 * Runs a single QQ or WeChat authorization in its own activity and sends the result to the server,
 * either to log in or, when the launching intent sets isBind, to bind the account. onCreate reads
 * the isFromJg, isBind and isWeCate extras, starts one flow and schedules a self-finish check. For
 * QQ, the Tencent login hands back an access token that getQQLogin posts. For WeChat, the Umeng
 * WeChat authorization is cleared first, a SendAuth request then goes out, and the returned code
 * arrives as a WeChatLoginRefresh event that getWeiXinLogin posts. Every exit path calls finish,
 * which also resets the static isIntoWeCatePage flag.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.eventbus.LoginRefreshShelf;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.eventbus.RefreshUserInfo;
import com.welsabex.ddmhreader.eventbus.TripartiteAuthRefresh;
import com.welsabex.ddmhreader.eventbus.WeChatLoginRefresh;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.sytalio.com.R;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TripartiteAuthActivity extends FragmentActivity {
    private IWXAPI iwxapi;
    private Tencent tencent;
    private Activity activity;
    /**
     * When true, both server calls use the bind endpoints and post refresh events instead of
     * handling login data.
     */
    private boolean isBind = false;
    private boolean isFromJg = false;
    private FinishHandler finishHandler;
    private Intent formIntent;
    private LoginUtils loginUtils;
    /**
     * Set in onCreate so that onNewIntent starts no second authorization flow.
     */
    private boolean isClickLogin = false;
    private boolean isFirstInto = true;
    /**
     * Static, so other classes can read and set it; finish resets it, and onResume checks it to
     * decide whether a returning WeChat flow should close.
     */
    public static boolean isIntoWeCatePage = false;

    /**
     * Acts as a timeout that closes the activity. It holds the activity weakly, so a queued
     * message does not keep a destroyed activity alive.
     */
    private static class FinishHandler extends Handler {
        private final WeakReference<android.app.Activity> mActivityReference;

        public FinishHandler(android.app.Activity activity) {
            super();
            mActivityReference = new WeakReference<android.app.Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    android.app.Activity activity = mActivityReference.get();
                    // Skips an activity that is already finishing or destroyed, so a late message
                    // does nothing.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        // Finishes only while the app is in front and this activity is on top.
                        // Otherwise it checks again every 5 seconds, so the activity never closes
                        // while another app is still showing the authorization screen.
                        if (SystemUtil.isAppForeground(activity) && SystemUtil.isForeground(activity, TripartiteAuthActivity.class.getName())) {
                            activity.finish();
                        } else {
                            sendEmptyMessageDelayed(0, 5000);
                        }
                    }
                    break;
            }
        }
    }

    public void getQQLogin(final String accessToken) {
        // Cancels the timeout so the activity cannot close while the server request is still
        // running.
        finishHandler.removeMessages(0);
        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("access_token", accessToken);
        // Binding and logging in use different endpoints with the same access_token parameter.
        String path = isBind ? "/user/bind-qq" : "/user/qq-login";
        HttpUtils.getInstance().sendRequestRequestParams(activity, path,
                readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {
                        // On a network error the activity closes through MyToast's delayed finish,
                        // not right away.
                        MyToast.setDelayedFinash(activity);
                    }

                    @Override
                    public void onResponse(final String result) {
                        // Bind mode only refreshes the profile screens. Login mode stores the
                        // result through LoginUtils and also refreshes the shelf, unless isFromJg
                        // is set.
                        if (isBind) {
                            EventBus.getDefault().post(new RefreshMine(3));
                            EventBus.getDefault().post(new RefreshUserInfo(true));
                        } else {
                            loginUtils.handleLoginData(isFromJg, false, true, result);
                            if (!isFromJg) {
                                EventBus.getDefault().post(new LoginRefreshShelf(true));
                            }
                        }
                        // With isFromJg set, a success toast is shown and finish waits 1000 ms so
                        // the toast can be seen. Otherwise the activity closes at once.
                        if (isFromJg) {
                            MyToast.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.LoginActivity_success));
                            MyToast.setDelayedHandle(1000, new MyToast.DelayedHandle() {
                                @Override
                                public void handle() {
                                    finish();
                                }
                            });
                        } else {
                            finish();
                        }
                    }
                });
    }

    /*
     * QQ登录
     * */
    private void qqLogin() {
        // A new Tencent instance is made on each call, using the QQ app id from the app's
        // resources.
        tencent = Tencent.createInstance(BWNApplication.applicationContext.getMyResources().getString(R.string.QQ_APPID), BWNApplication.applicationContext);
        tencent.login(activity, "all", iUiListener);
    }

    /**
     * Every callback except a successful token parse ends in finish. A response without
     * access_token does nothing here and leaves closing to the timeout.
     */
    private final IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            try {
                JSONObject jsonObject = new JSONObject(response.toString());
                if (jsonObject.has("access_token")) {
                    String accessToken = jsonObject.getString("access_token");
                    getQQLogin(accessToken);
                }
            } catch (JSONException e) {
                finish();
            }
        }

        @Override
        public void onError(UiError uiError) {
            MyToast.Log("app_login", "qq_onError" + uiError.errorCode);
            finish();
        }

        @Override
        public void onCancel() {
            MyToast.Log("app_login", "qq_cancel");
            finish();
        }

        @Override
        public void onWarning(int i) {
            MyToast.Log("app_login", "qq_warning");
            finish();
        }
    };

    /**
     * 微信登录
     *
     * @param code 预登录返回的code
     */
    private void getWeiXinLogin(final String code) {
        // Mirrors getQQLogin but sends the WeChat authorization code to the WeChat endpoints. The
        // handling after the request is the same.
        finishHandler.removeMessages(0);
        String path = isBind ? "/user/app-bind-wechat" : "/user/app-login-wechat";
        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("code", code);
        HttpUtils.getInstance().sendRequestRequestParams(activity, path,
                readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {
                        MyToast.setDelayedFinash(activity);
                    }

                    @Override
                    public void onResponse(final String result) {
                        if (isBind) {
                            EventBus.getDefault().post(new RefreshMine(3));
                            EventBus.getDefault().post(new RefreshUserInfo(true));
                        } else {
                            loginUtils.handleLoginData(isFromJg, false, true, result);
                            if (!isFromJg) {
                                EventBus.getDefault().post(new LoginRefreshShelf(true));
                            }
                        }
                        if (isFromJg) {
                            MyToast.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.LoginActivity_success));
                            MyToast.setDelayedHandle(1000, new MyToast.DelayedHandle() {
                                @Override
                                public void handle() {
                                    finish();
                                }
                            });
                        } else {
                            finish();
                        }
                    }
                });
    }

    /*
     * 微信登录
     * */
    private void weCateLogin() {
        // The IWXAPI is created and registered before the Umeng call, because authListener uses it
        // to send the SendAuth request.
        iwxapi = WXAPIFactory.createWXAPI(this, BWNApplication.applicationContext.getMyResources()
                .getString(R.string.WEIXIN_APPID), true);
        iwxapi.registerApp(BWNApplication.applicationContext.getMyResources().getString(R.string.WEIXIN_APPID));
        // Deletes any stored Umeng WeChat authorization first. Only after that completes does the
        // WeChat request go out, so each attempt asks WeChat again.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // The code that WeChat returns is not delivered here; it arrives later as a
            // WeChatLoginRefresh event handled by isWeChatLogin.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_xb_live_state";
            iwxapi.sendReq(req);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 26 only, clears any fixed screen orientation before super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        super.onCreate(savedInstanceState);
        activity = this;
        formIntent = getIntent();
        setContentView(R.layout.activity_pending_intent);
        StatusBarUtil.setFullScreen(activity, 0);
        EventBus.getDefault().register(this);
        finishHandler = new FinishHandler(this);
        // Starts the 10-second timeout. A successful token or code cancels it before its server
        // call.
        finishHandler.sendEmptyMessageDelayed(0, 10 * 1000);
        loginUtils = new LoginUtils(this);
        isFromJg = formIntent.getBooleanExtra("isFromJg", false);
        isBind = formIntent.getBooleanExtra("isBind", false);
        isClickLogin = true;
        // WeChat when isWeCate is true, otherwise QQ; a missing extra defaults to QQ.
        if (formIntent.getBooleanExtra("isWeCate", false)) {
            weCateLogin();
        } else {
            qqLogin();
        }
    }

    /**
     * Lets other code close this activity by posting a TripartiteAuthRefresh event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(TripartiteAuthRefresh tripartiteAuthRefresh) {
        finish();
    }

    /**
     * Receives the WeChat authorization code on the main thread and starts the server call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isWeChatLogin(WeChatLoginRefresh weChatLoginRefresh) {
        getWeiXinLogin(weChatLoginRefresh.code);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The flags from the new intent replace the old ones, so a server call made later uses the
        // newest isBind and isFromJg.
        isFromJg = intent.getBooleanExtra("isFromJg", false);
        isBind = intent.getBooleanExtra("isBind", false);
        if (!isClickLogin) {
            isClickLogin = true;
            if (intent.getBooleanExtra("isWeCate", false)) {
                weCateLogin();
            } else {
                qqLogin();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that every exit path, including the delayed ones, resets the
        // shared flag.
        isIntoWeCatePage = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to Umeng so that its authorization flow, and through it
        // authListener, can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and removes pending messages so that no event or timeout
        // reaches the destroyed activity.
        EventBus.getDefault().unregister(this);
        if (finishHandler != null) {
            finishHandler.removeMessages(0);
            finishHandler = null;
        }
        if (iwxapi != null) {
            iwxapi = null;
        }
        if (tencent != null) {
            tencent = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is the launch itself and is skipped. A later resume in a WeChat flow
        // closes the activity while isIntoWeCatePage is false, for example when the user comes
        // back from WeChat without completing.
        if (isFirstInto) {
            isFirstInto = false;
        } else if (!isIntoWeCatePage && formIntent.getBooleanExtra("isWeCate", false)) {
            finish();
        }
    }
}
