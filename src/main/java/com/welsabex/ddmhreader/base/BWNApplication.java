/*
 * Process-wide application object that exposes itself through the static applicationContext and
 * holds shared app state: the ObjectBox store, the current FragmentActivity, a main-activity
 * startup flag, the lifecycle listener and the night-mode preference. onCreate sets the static
 * instance first, then calls initApp, which runs initSdk. initSdk does nothing unless the user has
 * agreed; otherwise it installs crash handling, prepares the database, and starts the analytics,
 * push, install-attribution, verification and ad libraries. Helpers such as
 * createNotificationChannel and initUM read applicationContext, so they rely on
 * setApplicationContext having run first.
 */
package com.welsabex.ddmhreader.base;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.beizi.fusion.BeiZiCustomController;
import com.beizi.fusion.BeiZis;
import com.welsabex.ddmhreader.BuildConfig;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.UseNightModeEvent;
import com.welsabex.ddmhreader.model.MyObjectBox;
import com.welsabex.ddmhreader.net.OkHttp3;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.net.ResultCallback;
import com.welsabex.ddmhreader.ui.utils.Cockroach;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.welsabex.ddmhreader.utils.cache.ClearCacheManager;
import com.fm.openinstall.OpenInstall;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.sytalio.com.R;

import io.objectbox.BoxStore;

import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class BWNApplication extends Application {
    private BoxStore boxStore;
    public static BWNApplication applicationContext;

    private Resources resources;

    private FragmentActivity activity;

    private boolean IsMainActivityStartUp;

    public ActivityLifecycleListener activityLifecycleListener;

    /**
     * The channel id is the package name, and the channel is only created on API 26 or later;
     * below that the method does nothing. The vibration pattern starts at once, vibrates 180 ms,
     * pauses 80 ms and then vibrates 120 ms.
     */
    private void createNotificationChannel() {
        // 创建NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = null;
            mChannel = new NotificationChannel(
                    applicationContext.getPackageName(), "mChannel", NotificationManager.IMPORTANCE_HIGH);
            // 配置通知渠道的属性
            mChannel.setDescription("notification");

            mChannel.enableLights(true);
            mChannel.setLightColor(Color.GREEN);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{0, 180, 80, 120});

            // 最后在notificationmanager中创建该通知渠道
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * Runs before onCreate. Only with user agreement and on API 28 or later, the main process gets
     * a WebView data directory suffix equal to its process name. WebView requires this call before
     * any WebView is created in the process, which is why it happens this early.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (!Constant.isAgreeUser(this)) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            String processName = getProcessName(this);
            final String packageName = getPackageName();

            if (packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * The push library is initialised, the notification channel is created, and then the device is
     * registered. On success the push device id is stored under PUSH_TOKEN and sent to the server
     * when it is non-empty; failures are only logged.
     */
    private void initCloudChannel(final Context applicationContext) {
        //初始化SDK
        PushServiceFactory.init(this);
        createNotificationChannel();
        PushServiceFactory.getCloudPushService().register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                MyToast.Log("initCloudChannel", response);
                String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
                ShareUitls.putString(BWNApplication.this, "PUSH_TOKEN", deviceId);
                if (!TextUtils.isEmpty(deviceId))
                    syncDeviceID(deviceId);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                MyToast.Log("initCloudChannel", errorCode + "---" + errorMessage);

            }
        });
    }

    /**
     * Analytics start with the Umeng key and the channel name from UserUtils. WeChat and QQ
     * sharing are configured only when their Constant flags are on, each with a file provider
     * authority of the package name plus ".fileprovider".
     */
    private void initUM() {
        UMConfigure.init(this, getMyResources().getString(R.string.UMENG), UserUtils.getChannelName(this), UMConfigure.DEVICE_TYPE_PHONE, "");
        if (Constant.isUseWeChat(this)) {
            PlatformConfig.setWeixin(getMyResources().getString(R.string.WEIXIN_APPID), getString(R.string.WEIXIN_SECRET));
            PlatformConfig.setWXFileProvider(applicationContext.getPackageName() + ".fileprovider");
        }

        if (Constant.isUseQQ(this)) {
            PlatformConfig.setQQZone(getMyResources().getString(R.string.QQ_APPID), getMyResources().getString(R.string.QQ_SECRET));
            PlatformConfig.setQQFileProvider(applicationContext.getPackageName() + ".fileprovider");
        }
    }

    /**
     * Finds the running process whose pid matches this one and returns its name. It returns null
     * for a null context, a null process list or no match, and callers that compare the result
     * with getPackageName() then treat the process as not the main one.
     */
    public String getProcessName(Context cxt) {
        if (cxt == null) {
            return null;
        }

        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == android.os.Process.myPid()) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static void setApplicationContext(BWNApplication applicationContext) {
        BWNApplication.applicationContext = applicationContext;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isMainActivityStartUp() {
        return IsMainActivityStartUp;
    }

    public void setMainActivityStartUp(boolean mainActivityStartUp) {
        IsMainActivityStartUp = mainActivityStartUp;
    }

    public ActivityLifecycleListener getActivityLifecycleListener() {
        return activityLifecycleListener;
    }

    public void initApp() {
        initSdk();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    /**
     * Caches getResources() on the first call and returns the same object afterwards.
     */
    public Resources getMyResources() {
        return resources == null ? resources = getResources() : resources;
    }

    /**
     * With agreement, only the process named after the package initialises, so a secondary process
     * such as one ending in ":remote" skips it. Without agreement initApp is still called, but the
     * check inside initSdk makes it a no-op.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        setApplicationContext(this);
        if (Constant.isAgreeUser(this)) {
            String processName = getProcessName(this);
            if (getPackageName().equals(processName)) {
                initApp();
            }
        } else {
            initApp();
        }
    }

    /**
     * The controller answers true to all five checks, which lets the ad library use Wi-Fi state,
     * location, phone state, OAID and GAID.
     */
    private void BeiZisInit() {
        BeiZis.init(this, "YOUR_BEIZI_APP_ID", new BeiZiCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return true;//允许获取wifi列表
            }

            @Override
            public boolean isCanUseLocation() {
                return true;//允许获取地理位置信息
            }

            @Override
            public boolean isCanUsePhoneState() {
                return true;//允许获取手机状态（如：IMEI等 [READ_PHONE_STATE]）
            }

            @Override
            public boolean isCanUseOaid() {
                return true;//是否允许SDK主动使用OAID
            }

            @Override
            public boolean isCanUseGaid() {
                return true;//是否允许SDK主动使用gaid
            }
        });
    }

    /**
     * Cockroach is installed first, so exceptions it catches during the later setup steps are
     * written to the log.
     */
    @SuppressLint("MissingPermission")
    public void initSdk() {
        if (Constant.isAgreeUser(this)) {
            Cockroach.install((t, e) ->
                    MyToast.Log("app_throwable", e.getMessage())
            );
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
            // 版本首次启动时清空ObjectBox缓存
            if (!ShareUitls.getBoolean(this, BuildConfig.VERSION_NAME, false)) {
                ClearCacheManager.clearObjectBoxAllCache(applicationContext);
                ShareUitls.putBoolean(this, BuildConfig.VERSION_NAME, true);
            }
            boxStore = MyObjectBox.builder().androidContext(applicationContext).build();
            // The listener is kept in a field so ad helpers can be registered in its map and torn
            // down when their activity is destroyed.
            registerActivityLifecycleCallbacks(activityLifecycleListener = new ActivityLifecycleListener());
            XXPermissions.setDebugMode(false);
            XXPermissions.setScopedStorage(true);
            initUM();
            initCloudChannel(this);

            initStarrySky();
            OpenInstall.init(this);
            initJiGuang();
            BeiZisInit();
        }
    }

    /**
     * Initialisation is skipped when the verification library reports it has already succeeded.
     * Debug logging follows BuildConfig.DEBUG, and the result is only logged.
     */
    public void initJiGuang() {
        final boolean isInitSuccess = JVerificationInterface.isInitSuccess();
        if (!isInitSuccess) {
            JVerificationInterface.setDebugMode(BuildConfig.DEBUG);
            JVerificationInterface.init(this, new RequestCallback<String>() {
                @Override
                public void onResult(int code, String result) {
                    MyToast.Log("initCloudChannel", code + "  " + result);
                }
            });
        }


    }

    private void initStarrySky() {
    }

    /**
     * A null id falls back to the stored PUSH_TOKEN, and an empty result sends nothing. Otherwise
     * the id is posted to /user/sync-device as device_id, and the reply is ignored.
     */
    public void syncDeviceID(String device_id) {
        if (device_id == null) {
            device_id = ShareUitls.getString(this, "PUSH_TOKEN", "");
        }
        if (!TextUtils.isEmpty(device_id)) {
            MyToast.Log("PUSH_TOKEN", device_id);
            ReaderParams params = new ReaderParams(getBaseContext());
            params.putExtraParams("device_id", device_id);
            OkHttp3.getInstance(getBaseContext()).postAsyncHttp("/user/sync-device", params.generateParamsJson(), new ResultCallback() {
                @Override
                public void onFailure(Request request, Exception e) {

                }

                @Override
                public void onResponse(final String result) {


                }
            });
        }
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    public void setBoxStore(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    /**
     * Defaults to false when the preference was never written; ActivityLifecycleListener reads it
     * each time an activity is created.
     */
    public boolean isUseNightMode() {
        return ShareUitls.getBoolean(this, "UseNightMode", false);
    }

    /**
     * Flips the stored flag, posts UseNightModeEvent with the new value for EventBus subscribers,
     * and returns that value; a stored false becomes true and true is returned.
     */
    public boolean setUseNightMode() {
        final boolean useNightMode = !ShareUitls.getBoolean(this, "UseNightMode", false);
        ShareUitls.putBoolean(this, "UseNightMode", useNightMode);
        EventBus.getDefault().post(new UseNightModeEvent(useNightMode));
        return useNightMode;
    }
}
