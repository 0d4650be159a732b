/*
 * Turns incoming push notifications into local system notifications whose tap opens the screen
 * named by the push's skip fields. onNotification passes each push to handleHashMap, which drops
 * it if the user turned its kind off in the app, then checks whether the system lets the app post
 * notifications. When the system does not, handleHashMap posts nothing and shows a dialog that
 * leads through gotoNotificationSetting to a settings screen. isNotificationEnabled picks a
 * reflective check by SDK version, and any reflection failure counts as disabled.
 */
package com.welsabex.ddmhreader.ui.push;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.ui.activity.MainActivity;
import com.welsabex.ddmhreader.ui.activity.PendingIntentActivity;
import com.welsabex.ddmhreader.ui.dialog.PublicDialog;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.RegularUtlis;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.sytalio.com.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class ReaderMessageReceiver extends MessageReceiver {
    /**
     * Incremented before each PendingIntent is built, so the first notification in a process uses
     * 1 and the next uses 2.
     */
    private static int requestCode;

    public static void handleHashMap(Context context, String title, String summary, Map<String,String> extraMap) {
        // 通知管理里关掉的一类不发通知：0更新提醒（漫画） 1签到提醒（签到、福利页） 2活动通知（其他）
        String skip_type = extraMap == null ? null : extraMap.get("skip_type");
        // A push with no skip_type, or one matching none of the three constants, falls into kind
        // 2; e.g. skip_type equal to ACTION_COMIC as text gives kind 0.
        int kind = String.valueOf(IntentClickSkipUtils.ACTION_COMIC).equals(skip_type) ? 0
                : String.valueOf(IntentClickSkipUtils.ACTION_TASK_PAGE).equals(skip_type) || String.valueOf(IntentClickSkipUtils.SIGN_CENTER).equals(skip_type) ? 1 : 2;
        // Reads the key "notify_0", "notify_1" or "notify_2"; a kind never saved counts as enabled
        // because of the true default.
        if (!ShareUitls.getSetBoolean(context, "notify_" + kind, true)) {
            return;
        }
        // When the system blocks notifications this push is not posted at all; the dialog appears
        // on the activity BWNApplication returns, and only confirming it opens settings.
        if (!isNotificationEnabled(context)) {
            //未打开通知栏
            PublicDialog.IsOperation(BWNApplication.applicationContext.getActivity(), LanguageUtil.getString(context, R.string.push_notify_title), String.format(LanguageUtil.getString(context, R.string.push_notify_content), LanguageUtil.getString(context, R.string.MineFragment_message)),new PublicDialog.OnPublicListener(){
                @Override
                public void onClickConfirm(boolean isCheckBox) {
                    gotoNotificationSetting(BWNApplication.applicationContext.getActivity());
                }
            });
        } else {
            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The channel id is the package name, the same value gotoNotificationSetting passes as
            // CHANNEL_ID.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, BWNApplication.applicationContext.getPackageName());
            builder.setContentTitle(title) //设置通知栏中的标题文字
                    .setContentText(summary)  //设置主体文字
                    .setSmallIcon(R.drawable.ic_notification)
                    .setPriority(Notification.PRIORITY_DEFAULT)  //设置此通知的优先级为默认
                    .setAutoCancel(true)    //设置点击通知信息之后清除消息
                    .setDefaults(Notification.DEFAULT_ALL)  //设置默认的提示音,振动,指示灯
                    .setVibrate(new long[]{0, 180, 80, 120});

            // MainActivity stays the target when the extras lack a numeric skip_type; otherwise
            // BannerPushSkip replaces it and may return null.
            Intent intent = new Intent(context, MainActivity.class);

            if(extraMap != null && extraMap.containsKey("skip_type")) {
                String type_str = extraMap.get("skip_type");
                String skip_content = extraMap.get("skip_content");
                String content_type = extraMap.get("content_type");
                if(!TextUtils.isEmpty(type_str) && RegularUtlis.isNumber(type_str)){
                    int type = Integer.parseInt(type_str);
                    // Unlike PushBeanManager, content_type falls back to 0 here when it is not
                    // numeric.
                    int content = 0;
                    if(RegularUtlis.isNumber(content_type)){
                        content = Integer.parseInt(content_type);
                    }

                    intent = IntentClickSkipUtils.BannerPushSkip(context, type, skip_content, content, title);
                }
            }

            // Reached only when BannerPushSkip returned null, so PendingIntentActivity is opened
            // in that case.
            if(intent == null){
                intent = new Intent(context, PendingIntentActivity.class);
            }

            // FLAG_ONE_SHOT lets this PendingIntent fire only once; the request code starts again in each
            // process, so FLAG_UPDATE_CURRENT gives a still-live earlier PendingIntent this push's target.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, ++requestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            //执行点击行为
            builder.setContentIntent(pendingIntent);
            builder.setOngoing(true);
            Notification notification = builder.build();
            // Tag and id are fixed, so each new push replaces the notification already shown
            // instead of adding another.
            mNotifyMgr.notify(BWNApplication.applicationContext.getPackageName(), 180, notification);
        }

    }

    /**
     * Chooses a settings screen by SDK version and always uses request code 1. From Lollipop it
     * opens the app's notification settings, passing package and uid under both the
     * android.provider extra names and the app_package and app_uid names. Only SDK 19 exactly
     * reaches the app-details branch; anything older, or any exception while starting, gets the
     * general settings screen.
     */
    public static void gotoNotificationSetting(Activity activity){
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // android 5.0 及以上
                Intent intent=new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE",pkg);
                intent.putExtra("android.provider.extra.CHANNEL_ID",pkg);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                activity.startActivityForResult(intent,1);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent,1);
            } else {
                activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS),1);
            }
        } catch (Exception e) {
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS),1);
        }
    }

    /**
     * Member names looked up reflectively on AppOpsManager by isEnableV19.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * Reads the static OP_POST_NOTIFICATION op code by reflection, where the argument to get is
     * ignored for a static field. It then calls checkOpNoThrow(op, uid, package) and returns true
     * only for MODE_ALLOWED. Any listed reflection failure returns false, so handleHashMap shows
     * the dialog.
     */
    public static boolean isEnableV19(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps,value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException
                | IllegalAccessException e) {
            return false;
        }
    }


    /**
     * Calls NotificationManager's getService by reflection and asks the returned object
     * areNotificationsEnabledForPackage(package, uid). Any exception, including a missing method,
     * gives false, which handleHashMap treats as notifications being off.
     */
    public static boolean isEnableV26(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Class managerClass = notificationManager.getClass();
            Method method = managerClass.getDeclaredMethod("getService");
            method.setAccessible(true);
            Object result = method.invoke(notificationManager);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Method areNotificationsEnabledForPackage = result.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            areNotificationsEnabledForPackage.setAccessible(true);
            return (boolean) areNotificationsEnabledForPackage.invoke(result, pkg, uid);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Uses the service-based check from Android O upward and the app-ops check below it.
     */
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnableV26(context);
        } else {
            return isEnableV19(context);
        }
    }

    /**
     * Every notification-type push goes to handleHashMap, which decides whether anything is shown.
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        MyToast.Log("app_notification", "接收到");
        handleHashMap(context, title, summary, extraMap);
    }


    /**
     * Message-type pushes are only logged; no notification is posted for them.
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        MyToast.Log("HonMessage", cPushMessage.getTitle() + "   " + cPushMessage.getContent() );
    }

    /**
     * Left empty, so these callbacks take no action.
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
    }
}
