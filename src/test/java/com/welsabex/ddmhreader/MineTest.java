/*
 * Robolectric tests for the mine tab of MainActivity and the screens it opens, run against the
 * test server reached through the app's own HTTP client. Each test first sets up a session with
 * agree, signIn or user, then starts or reaches an activity and taps views through the AccountTest
 * helpers. Server replies arrive asynchronously, so every check on text that the server supplies
 * waits in waitFor before it asserts. Later steps then read the shown text, stored preferences,
 * server-side User fields or the intent the Robolectric shadow records as started next.
 */
package com.welsabex.ddmhreader;

import static com.welsabex.ddmhreader.AccountTest.dialog;
import static com.welsabex.ddmhreader.AccountTest.later;
import static com.welsabex.ddmhreader.AccountTest.layout;
import static com.welsabex.ddmhreader.AccountTest.mineTab;
import static com.welsabex.ddmhreader.AccountTest.next;
import static com.welsabex.ddmhreader.AccountTest.shows;
import static com.welsabex.ddmhreader.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.sytalio.com.R;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.activity.AboutUsActivity;
import com.welsabex.ddmhreader.ui.activity.AnnounceActivity;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.CommentInfoActivity;
import com.welsabex.ddmhreader.ui.activity.DarkModeActivity;
import com.welsabex.ddmhreader.ui.activity.FeedBackActivity;
import com.welsabex.ddmhreader.ui.activity.FeedBackListActivity;
import com.welsabex.ddmhreader.ui.activity.FeedBackPostActivity;
import com.welsabex.ddmhreader.ui.activity.MainActivity;
import com.welsabex.ddmhreader.ui.activity.NotifyManagerActivity;
import com.welsabex.ddmhreader.ui.activity.SettingActivity;
import com.welsabex.ddmhreader.ui.activity.WebViewActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.welsabex.ddmhreader.utils.UserUtils;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import server.PayApi;
import server.User;

/**
 * Issue 9: the mine tab, settings, dark mode, notifications, about, messages, my comments, feedback,
 * notices and web pages.
 */
public class MineTest extends AppTest {

    /**
     * Runs agree before signIn and returns the server's User, so a test that starts a screen
     * directly can assert on that user's server-side fields.
     */
    private User user(String nickname) {
        agree();
        return signIn(nickname);
    }

    /**
     * Writes size zero bytes to dir/name, replacing any file already there, and try-with-resources
     * closes the stream even if the write throws.
     */
    private static File file(File dir, String name, int size) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void theMineTabShowsTheSignedInUser() {
        User user = signIn("读者甲");
        // The 120-coin credit is made on the server before the tab loads, so the balance on the
        // tab and the entry in the detail list both come from it.
        PayApi.gold(user, 120, "充值");
        MainActivity main = mineTab(this);
        // The tab fills from a server reply, so the nickname is awaited before the checks that
        // follow, which assume the profile has loaded.
        waitFor(() -> shows(main, "读者甲"));
        assertTrue(shows(main, "ID: " + user.uid));
        assertTrue(shows(main, "120") && shows(main, "书币"));
        assertTrue(shows(main, "开通会员，会员章节免费看"));
        // the welcome message is unread
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_mine_message_monitor).getVisibility());
        // the balance opens its detail, listed by the server
        tap(main, "书币");
        BaseOptionActivity detail = next(this, main, BaseOptionActivity.class);
        // The credit of 120 is listed as "+120", with the label "充值" given to PayApi.gold.
        waitFor(() -> shows(detail, "+120"));
        assertTrue(shows(detail, "充值"));
    }

    @Test
    public void aSignInTheServerNoLongerKnowsIsDropped() {
        // Token and uid are stored locally without a server sign-in, so the server does not
        // recognise them and the tab clears the login.
        UserUtils.putToken(app(), "10000-gone");
        UserUtils.putUID(app(), "10000");
        MainActivity main = mineTab(this);
        waitFor(() -> !UserUtils.isLogin(app()));
        // Once signed out, the tab shows the login prompt and hides the mine_login view.
        assertTrue(shows(main, app().getString(R.string.MineNewFragment_user_login)));
        assertEquals(View.GONE, main.findViewById(R.id.mine_login).getVisibility());
    }

    @Test
    public void theMineRowsOpenTheirScreens() {
        signIn("行");
        MainActivity main = mineTab(this);
        waitFor(() -> shows(main, "设置"));
        // Each row pairs a visible label with the expected activity class name, and the label
        // doubles as the assertion message.
        String[][] rows = {{"设置", SettingActivity.class.getName()}, {"帮助与反馈", FeedBackActivity.class.getName()},
                {"关于我们", AboutUsActivity.class.getName()}, {"我的评论", BaseOptionActivity.class.getName()}};
        for (String[] row : rows) {
            tap(main, row[0]);
            // getNextStartedActivity consumes the recorded intent, so each check sees only the
            // start caused by its own tap.
            assertEquals(row[0], row[1], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(main.findViewById(R.id.mine_message));
        // The message entry opens a screen selected by its OPTION extra, which must equal
        // ACTION_MESSAGE_LIST.
        assertEquals(IntentClickSkipUtils.ACTION_MESSAGE_LIST, shadowOf(main).getNextStartedActivity().getIntExtra("OPTION", 0));
    }

    @Test
    public void settingsClearTheCacheAndCheckForUpdates() throws IOException {
        agree();
        // A 300 KiB file (307200 bytes) ensures the size text shown before clearing differs from
        // the size after.
        File junk = file(app().getCacheDir(), "junk", 300 * 1024);
        SettingActivity setting = start(SettingActivity.class, new Intent());
        TextView size = setting.findViewById(R.id.clear_cache_tv);
        String before = size.getText().toString();
        click(setting.findViewById(R.id.clear_cache_layout));
        // The deletion is checked right after the click, without waitFor, so clearing must finish
        // within the click.
        assertFalse(junk.exists());
        assertNotEquals(before, size.getText().toString());
        assertEquals(app().getString(R.string.SettingActivity_cache_cleared), toast());
        // the server's version is this one
        click(setting.findViewById(R.id.language_layout));
        // The language_layout row runs the update check, and the reply comes from the server,
        // hence the wait for the "newest" toast.
        waitFor(() -> app().getString(R.string.SettingActivity_newest).equals(toast()));
    }

    @Test
    public void darkModeIsStoredAndRecoloursOpenScreens() {
        agree();
        SettingActivity setting = start(SettingActivity.class, new Intent());
        View layout = setting.findViewById(R.id.setting_layout);
        click(setting.findViewById(R.id.dark_mode_layout));
        DarkModeActivity dark = next(this, setting, DarkModeActivity.class);
        SwitchButton system = dark.findViewById(R.id.dark_system_btn);
        // Leaving follow-system mode stores type 1, choosing night stores 2 and returning to
        // follow-system stores 0, as the three assertions trace.
        system.toggle(false);
        assertEquals(1, SystemUtil.getDarkModeType(app()));
        click(dark.findViewById(R.id.dark_night));
        assertEquals(2, SystemUtil.getDarkModeType(app()));
        // the open settings screen shows the mode and recolours
        assertEquals("深色", ((TextView) setting.findViewById(R.id.dark_mode_text)).getText().toString());
        // The colour is read from the settings screen that was already open, which shows the mode
        // change recolours screens without restarting them.
        int night = ((ColorDrawable) layout.getBackground()).getColor();
        assertEquals(ColorsUtil.getAppBackGroundColor(setting), night);
        system.toggle(false);
        assertEquals(0, SystemUtil.getDarkModeType(app()));
        assertNotEquals(night, ((ColorDrawable) layout.getBackground()).getColor());
    }

    @Test
    public void settingsSwitchesAreKeptAndSignOutDropsTheUser() {
        User user = user("开关");
        SettingActivity setting = start(SettingActivity.class, new Intent());
        // the server toggles auto-buy; the screen toggles again until both agree
        SwitchButton auto = setting.findViewById(R.id.auto_switch_btn);
        auto.toggle(false);
        // getSetBoolean defaults to true here, so the check passes only once false has actually
        // been stored and the server's auto_sub has become 0.
        waitFor(() -> !ShareUitls.getSetBoolean(app(), "AUTOBUY", true) && user.auto_sub == 0);
        auto.toggle(false);
        // Default false this time, so only a stored true together with auto_sub 1 satisfies the
        // wait.
        waitFor(() -> ShareUitls.getSetBoolean(app(), "AUTOBUY", false) && user.auto_sub == 1);
        ((SwitchButton) setting.findViewById(R.id.sb_recommend)).toggle(false);
        assertFalse(Constant.getRecommend());
        ((SwitchButton) setting.findViewById(R.id.night_switch_btn)).toggle(false);
        assertTrue(app().isUseNightMode());
        // Sign-out asks for confirmation, and only the positive button of the latest dialog
        // performs it.
        click(setting.findViewById(R.id.m_activity_settings_logout));
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(UserUtils.isLogin(app()));
        assertTrue(setting.isFinishing());
        // A fresh settings screen hides the logout row for a signed-out user and still shows
        // recommendations off, so that switch survives sign-out.
        SettingActivity again = start(SettingActivity.class, new Intent());
        assertEquals(View.GONE, again.findViewById(R.id.m_activity_settings_logout).getVisibility());
        assertFalse(((SwitchButton) again.findViewById(R.id.sb_recommend)).isChecked());
    }

    @Test
    public void notificationSwitchesAreKept() {
        agree();
        NotifyManagerActivity notify = start(NotifyManagerActivity.class, new Intent());
        assertTrue(shows(notify, app().getString(R.string.NotifyManagerActivity_on)));
        ((SwitchButton) ((View) text(layout(notify.getWindow().getDecorView()), "签到提醒").getParent()).findViewById(R.id.item_switch)).toggle(false);
        // A new activity instance rebuilds its list from stored values, so the unchecked switch
        // proves the toggle was persisted.
        NotifyManagerActivity again = start(NotifyManagerActivity.class, new Intent());
        View row = (View) text(layout(again.getWindow().getDecorView()), "签到提醒").getParent();
        assertFalse(((SwitchButton) row.findViewById(R.id.item_switch)).isChecked());
        assertTrue(ShareUitls.getSetBoolean(app(), "notify_0", true));
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsPages() {
        agree();
        AboutUsActivity about = start(AboutUsActivity.class, new Intent());
        waitFor(() -> shows(about, "V2.0.0") && shows(about, "service@example.com") && shows(about, "©演示科技有限公司"));
        tap(about, "用户协议");
        Intent intent = shadowOf(about).getNextStartedActivity();
        // Robolectric only records the started intent, so the web screen is started by hand with
        // that intent.
        WebViewActivity web = start(WebViewActivity.class, intent);
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The loaded URL is the server host plus the protocol path, and the title comes from the
        // tapped row's label.
        assertEquals(server.host() + "/protocol/user.html", shadowOf((WebView) web.findViewById(R.id.webview_mWebview)).getLastLoadedUrl());
        // a notice from a banner or push shows its text
        IntentClickSkipUtils.ClickTime = 0;
        // ClickTime is reset first because BannerPushSkip ignores a second call within its click
        // window and then returns null.
        AnnounceActivity notice = start(AnnounceActivity.class, IntentClickSkipUtils.BannerPushSkip(app(), IntentClickSkipUtils.ACTION_ANNOUNCE_TEXT, "今晚维护", 0, "公告"));
        assertTrue(shows(notice, "今晚维护") && shows(notice, "公告"));
    }

    @Test
    public void messagesListWhatTheServerHolds() {
        signIn("消息");
        MainActivity main = mineTab(this);
        // The unread badge is awaited before opening the messages, so the later GONE state is
        // known to be caused by reading them.
        waitFor(() -> main.findViewById(R.id.fragment_mine_message_monitor).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.mine_message));
        BaseOptionActivity messages = next(this, main, BaseOptionActivity.class);
        waitFor(() -> shows(messages, "欢迎来到漫画阅读"));
        // now read: the badge is gone when the tab shows again
        click(main.findViewById(R.id.activity_main_Bookshelf));
        // Switching to the bookshelf and back reloads the tab, and only that reload hides the
        // badge.
        click(main.findViewById(R.id.activity_main_mine));
        waitFor(() -> main.findViewById(R.id.fragment_mine_message_monitor).getVisibility() == View.GONE);
    }

    @Test
    public void myCommentsListTheUsersCommentsAndOpenOne() {
        signIn("评论");
        MainActivity main = mineTab(this);
        // The listener fills a flag that the test polls, so an AtomicBoolean serves as a mutable,
        // effectively final holder.
        AtomicBoolean posted = new AtomicBoolean();
        ReaderParams params = new ReaderParams(app());
        params.putExtraParams("comic_id", 103);
        params.putExtraParams("content", "画风很好看");
        // Posts a comment on comic 103 as the signed-in user through the app's HTTP client rather
        // than the UI. An error leaves the flag false, so the wait below never passes.
        HttpUtils.getInstance().sendRequestRequestParams(app(), "/comic/comment-post", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                posted.set(true);
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
        waitFor(posted::get);
        waitFor(() -> shows(main, "我的评论"));
        tap(main, "我的评论");
        BaseOptionActivity comments = next(this, main, BaseOptionActivity.class);
        waitFor(() -> shows(comments, "画风很好看"));
        tap(comments, "画风很好看");
        Intent intent = shadowOf(comments).getNextStartedActivity();
        assertEquals(CommentInfoActivity.class.getName(), intent.getComponent().getClassName());
        // A positive comment_id shows the row carries the server-assigned id of the posted
        // comment.
        assertTrue(intent.getLongExtra("comment_id", 0) > 0);
    }

    @Test
    public void feedbackIsPostedAndListedWithTheReply() throws IOException {
        user("反馈");
        FeedBackActivity help = start(FeedBackActivity.class, new Intent());
        waitFor(() -> shows(help, "书币有什么用？"));
        click(help.findViewById(R.id.send_message));
        FeedBackPostActivity post = next(this, help, FeedBackPostActivity.class);
        // Submitting with empty content only shows the content_null toast and keeps the screen
        // open.
        click(post.findViewById(R.id.activity_feedback_submit));
        assertEquals(app().getString(R.string.FeedBackPostActivity_content_null), toast());
        ((EditText) post.findViewById(R.id.activity_feedback_content)).setText("翻页太慢了");
        // The photo container is looked up through the decor layout, and its first child is the
        // slot that starts the picker.
        ViewGroup photos = (ViewGroup) layout(post.getWindow().getDecorView()).findViewById(R.id.activity_feedback_photo);
        click(photos.getChildAt(0));
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        // Returns a 10-byte file from the cache directory as the picker's result, attached as the
        // feedback photo.
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(app().getCacheDir(), "shot.png", 10))));
        click(post.findViewById(R.id.activity_feedback_submit));
        waitFor(() -> app().getString(R.string.FeedBackPostActivity_success).equals(toast()));
        // The screen closes only after the success toast, once later() has run the pending tasks.
        later();
        assertTrue(post.isFinishing());
        click(help.findViewById(R.id.activity_feedback_history));
        FeedBackListActivity list = next(this, help, FeedBackListActivity.class);
        // The expected reply is the reply label followed by the server's answer, which quotes the
        // submitted text.
        String reply = app().getString(R.string.FeedBackListActivity_reply) + "感谢您的反馈，我们已收到关于“翻页太慢了”的意见，会尽快处理。";
        waitFor(() -> shows(list, "翻页太慢了") && shows(list, reply));
        // A single child shows this user's feedback is listed once.
        assertEquals(1, ((ViewGroup) list.findViewById(R.id.linear_layout)).getChildCount());
    }
}
