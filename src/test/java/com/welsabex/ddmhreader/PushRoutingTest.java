/*
 * Robolectric tests for push messages: a broadcast with MessageReceiver.ACTION reaches the app's
 * receiver, which posts notification 180, and the tests inspect the intent saved in its
 * contentIntent. Direct calls to IntentClickSkipUtils.BannerPushSkip check the intent built for
 * each skip type. Several pieces of process-wide state are shared and reset by the tests. The
 * MainHttpTask prefetch singleton is cleaned before each test, and the static ClickTime is zeroed
 * before every push or skip because repeated clicks inside a short window are dropped. The
 * notification service is swapped for a proxy that answers whether this app may post
 * notifications.
 */
package com.welsabex.ddmhreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.INotificationManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.suke.widget.SwitchButton;
import com.sytalio.com.R;
import com.welsabex.ddmhreader.net.MainHttpTask;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.activity.MainActivity;
import com.welsabex.ddmhreader.ui.activity.NotifyManagerActivity;
import com.welsabex.ddmhreader.ui.activity.PendingIntentActivity;
import com.welsabex.ddmhreader.ui.activity.RechargeActivity;
import com.welsabex.ddmhreader.ui.activity.SettingActivity;
import com.welsabex.ddmhreader.ui.activity.SplashActivity;
import com.welsabex.ddmhreader.ui.activity.UserOutActivity;
import com.welsabex.ddmhreader.ui.activity.WebViewActivity;
import com.welsabex.ddmhreader.ui.activity.WelfareInviteActivity;
import com.welsabex.ddmhreader.ui.push.ReaderMessageReceiver;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Issues 14, 18: push messages through the push stand-in to the notification and its target, and the
 * in-app routing of IntentClickSkipUtils.BannerPushSkip.
 */
public class PushRoutingTest extends AppTest {

    /*预取结果是进程内的单例，上个用例的不带过来*/
    @Before
    public void freshPrefetch() {
        MainHttpTask.getInstance().clean();
    }

    /*手机设置里本应用的通知开关（应用经隐藏的通知服务查询）*/
    public static class NotificationSetting {
        /**
         * The answer is fixed for the lifetime of this instance, so changing it means installing a
         * new proxy.
         */
        private final boolean allowed;

        NotificationSetting(boolean allowed) {
            this.allowed = allowed;
        }

        /**
         * createDelegatingProxy forwards an interface call to the delegate method with the same
         * name and parameters, so this signature must match the hidden interface's method.
         */
        public boolean areNotificationsEnabledForPackage(String pkg, int uid) {
            return allowed;
        }
    }

    private void notificationsAllowed(boolean allowed) {
        // NotificationManager caches its service in a static field, and clearing it makes the next
        // lookup pick up the newly registered binder.
        ReflectionHelpers.setStaticField(NotificationManager.class, "sService", null);
        ShadowServiceManager.addBinderService(Context.NOTIFICATION_SERVICE, INotificationManager.class,
                ReflectionHelpers.createDelegatingProxy(INotificationManager.class, new NotificationSetting(allowed)));
    }

    /*推送服务发来一条通知*/
    private Notification push(String title, String extraMap) {
        // setPackage limits delivery to this app, and the summary is the title with "更新了"
        // appended.
        app().sendBroadcast(new Intent(MessageReceiver.ACTION).setPackage(app().getPackageName())
                .putExtra(MessageReceiver.EXTRA_TITLE, title).putExtra(MessageReceiver.EXTRA_SUMMARY, title + "更新了")
                .putExtra(MessageReceiver.EXTRA_EXTRA_MAP, extraMap));
        // Running the main looper lets the receiver finish handling the broadcast and post before
        // the notification is looked up.
        idle();
        // Looks up the notification under the package name as tag with id 180, and returns null
        // when nothing was posted, which the tests use as "not posted".
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(app().getPackageName(), 180);
    }

    private Intent tap(Notification notification) {
        // This is the intent wrapped in the PendingIntent, read without starting anything, i.e.
        // what a tap would launch.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushIgnoredWhileClosedOpensOnlyOnItsTap() {
        agree();
        ShareUitls.putBoolean(app(), "isfirst", false);
        notificationsAllowed(true);
        IntentClickSkipUtils.ClickTime = 0;
        // skip_type 2 with skip_content "101" targets comic 101, the same route BannerPushSkip
        // maps to ComicInfoActivity.
        Notification notification = push("星河守望者", "{\"skip_type\":\"2\",\"skip_content\":\"101\"}");
        assertEquals("星河守望者", notification.extras.getString(Notification.EXTRA_TITLE));
        // 状态栏小图标是能画出来的图
        assertNotNull(notification.getSmallIcon().loadDrawable(app()));
        // 从图标打开：启动页进首页，首页不打开推送的目标
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // The splash screen starts its next activity asynchronously, so the test waits for it
        // before starting MainActivity with that intent.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        assertNull(shadowOf(main).getNextStartedActivity());
        // 点开通知才打开
        Intent tapped = tap(notification);
        assertEquals(101L, tapped.getLongExtra("comic_id", 0));
        ComicInfoActivity info = start(ComicInfoActivity.class, tapped);
        // The detail screen loads from the server, so the wait compares against comic 101's name
        // in the server store.
        waitFor(() -> info.activity_book_info_content_name.getText().toString().equals(server.store.comics.get(101).name));
    }

    @Test
    public void twoPushesEachOpenTheirOwnTarget() {
        agree();
        notificationsAllowed(true);
        IntentClickSkipUtils.ClickTime = 0;
        Notification first = push("午夜列车", "{\"skip_type\":\"2\",\"skip_content\":\"104\"}");
        IntentClickSkipUtils.ClickTime = 0;
        Notification second = push("末班车来信", "{\"skip_type\":\"2\",\"skip_content\":\"101\"}");
        // Both pushes share id 180, yet each saved intent keeps its own comic, 104 and 101.
        assertEquals(104L, tap(first).getLongExtra("comic_id", 0));
        assertEquals(101L, tap(second).getLongExtra("comic_id", 0));
        // 进程结束后重来：请求码又从头数起，与第一条的相同
        ReflectionHelpers.setStaticField(ReaderMessageReceiver.class, "requestCode", 0);
        IntentClickSkipUtils.ClickTime = 0;
        // After requestCode returns to 0 the third push reuses the first push's request code, and
        // its tap still carries 102, not 104.
        assertEquals(102L, tap(push("雪夜书店", "{\"skip_type\":\"2\",\"skip_content\":\"102\"}")).getLongExtra("comic_id", 0));
    }

    @Test
    public void aSwitchedOffKindPostsNoNotification() {
        agree();
        notificationsAllowed(true);
        NotifyManagerActivity notify = start(NotifyManagerActivity.class, new Intent());
        ((SwitchButton) ((ListView) notify.findViewById(R.id.notify_manager_list_view)).getChildAt(0).findViewById(R.id.item_switch)).toggle(false);
        IntentClickSkipUtils.ClickTime = 0;
        // Turning off the first notification kind suppresses this skip_type 2 push, so no
        // notification is found.
        assertNull(push("午夜列车", "{\"skip_type\":\"2\",\"skip_content\":\"104\"}"));
        IntentClickSkipUtils.ClickTime = 0;
        // A skip_type 76 push is still posted, so the switch only suppresses the kind it covers.
        assertNotNull(push("版本说明", "{\"skip_type\":\"76\",\"skip_content\":\"新版本\"}"));
    }

    @Test
    public void pushWhileMainScreenIsUpOpensItsTargetDirectly() {
        agree();
        notificationsAllowed(true);
        MainActivity main = start(MainActivity.class, new Intent());
        // settle lets the main screen finish starting before the push arrives.
        settle();
        IntentClickSkipUtils.ClickTime = 0;
        // With the main screen up and content_type "1", the tap targets ComicInfoActivity directly
        // instead of going through the splash screen.
        Intent tapped = tap(push("午夜列车", "{\"skip_type\":\"2\",\"skip_content\":\"104\",\"content_type\":\"1\"}"));
        assertEquals(ComicInfoActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(104L, tapped.getLongExtra("comic_id", 0));
        // 没有可打开的目标时点开的是 PendingIntentActivity
        IntentClickSkipUtils.ClickTime = 0;
        // skip_type 99 has no route, so the tap opens PendingIntentActivity.
        tapped = tap(push("公告", "{\"skip_type\":\"99\"}"));
        assertEquals(PendingIntentActivity.class.getName(), tapped.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
        // 通知被关闭时不发通知，提示去设置里打开
        notificationsAllowed(false);
        ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // With the proxy denying notifications nothing is posted, and the app shows a dialog
        // instead.
        assertNull(push("新活动", "{\"skip_type\":\"2\",\"skip_content\":\"102\"}"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The dialog's positive button opens the system notification settings for the app.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
    }

    /**
     * Zeroes ClickTime before each call so consecutive route checks are not dropped by the click
     * window, and passes 1 as the fourth argument.
     */
    private Intent skip(MainActivity main, int type, String content, String title) {
        IntentClickSkipUtils.ClickTime = 0;
        return IntentClickSkipUtils.BannerPushSkip(main, type, content, 1, title);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bannerPushSkipOpensEachRoute() {
        agree();
        signIn("route");
        ShareUitls.putBoolean(app(), "USE_Recharge", true);
        MainActivity main = start(MainActivity.class, new Intent());
        // Each row holds the skip type, the content, the expected activity, the extra key and its
        // expected value. For example, "abc" is not numeric, so it yields comic_id 0.
        Object[][] routes = {
                {2, "101", ComicInfoActivity.class, "comic_id", 101L},
                {2, "abc", ComicInfoActivity.class, "comic_id", 0L},
                {3, server.host() + "/protocol/user.html", WebViewActivity.class, "url", server.host() + "/protocol/user.html"},
                {8, "5", BaseOptionActivity.class, "recommend_id", "5"},
                {10, "6", BaseOptionActivity.class, "is_free", true},
                {73, "", BaseOptionActivity.class, "OPTION", 73},
                {7, "4", BaseOptionActivity.class, "cat", 4},
                {64, "", BaseOptionActivity.class, "OPTION", 64},
                {16, "", RechargeActivity.class, "RechargeType", "gold"},
                {19, "", SettingActivity.class, "title", "标题"},
                {24, "", WelfareInviteActivity.class, "title", "标题"},
                {36, "", UserOutActivity.class, "title1", "标题"},
        };
        for (Object[] route : routes) {
            Intent intent = skip(main, (int) route[0], (String) route[1], "标题");
            assertNotNull("skip_type " + route[0], intent);
            assertEquals("skip_type " + route[0], ((Class<?>) route[2]).getName(), intent.getComponent().getClassName());
            // The value comes back through get, so its boxed type must match too: 101L is a Long,
            // 73 an Integer and true a Boolean.
            assertEquals("skip_type " + route[0], route[4], intent.getExtras().get((String) route[3]));
            // Each built intent must also start its activity with a shown window, not just name
            // the class.
            assertTrue(start((Class<? extends Activity>) route[2], intent).getWindow().getDecorView().isShown());
        }
        // 外部浏览器（手机上装有浏览器）
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/a"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a resolver for this view intent makes type 4 take the external-browser
        // branch.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(view, browser);
        // That branch starts the view intent itself and returns null, which filterEquals then
        // matches against what was started.
        assertNull(skip(main, 4, "http://example.com/a", null));
        assertTrue(view.filterEquals(shadowOf(main).getNextStartedActivity()));
        // 资料修改交给 UserInfoSkipInterface
        List<String> handled = new ArrayList<>();
        // The handler records "type:value", so type 34 with empty content gives "34:" and
        // BannerPushSkip returns null.
        IntentClickSkipUtils.userInfoSkipInterface = (type, value) -> handled.add(type + ":" + value);
        assertNull(skip(main, 34, "", null));
        assertEquals("[34:]", handled.toString());
        // 700毫秒内的第二次点击不打开
        assertTrue(skip(main, 19, "", null) != null);
        // The previous call opened and set ClickTime, so this immediate call without a reset falls
        // inside the window and returns null.
        assertNull(IntentClickSkipUtils.BannerPushSkip(main, 19, "", 1, null));
    }
}
