/*
 * Exercises the comic reader against the test server. Each test signs in, opens a comic's detail
 * page through fromDetails, and reaches the reader (read) or the download screen by starting
 * whatever intent the pressed button fired. Reading progress is checked in two places: in
 * ObjectBoxUtils, whose stored current_chapter_id moves as chapters open, and in the reader's
 * RecyclerView. The touch helpers build raw MotionEvents and advance the main looper's clock, so
 * taps, long presses and pull-ups are recognised as gestures. User fields such as gold, vip and
 * auto_sub are set before an action and read afterwards to see what the server charged or
 * switched.
 */
package com.welsabex.ddmhreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.suke.widget.SwitchButton;
import com.sytalio.com.R;
import com.welsabex.ddmhreader.model.BookMarkBean;
import com.welsabex.ddmhreader.net.OkHttp3;
import com.welsabex.ddmhreader.ui.activity.ComicDownActivity;
import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.activity.LookBigImageActivity;
import com.welsabex.ddmhreader.ui.activity.RechargeActivity;
import com.welsabex.ddmhreader.ui.activity.SplashActivity;
import com.welsabex.ddmhreader.ui.dialog.ToastDialog;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UpdateApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import master.flame.danmaku.ui.widget.DanmakuView;
import server.User;

/** Issue 7: the reader, bookmarks, settings, big image, buying chapters and downloads. */
public class ReaderTest extends AppTest {

    /*打开详情页，点一个按钮，按它发出的 intent 打开下一页*/
    @SuppressWarnings("unchecked")
    private <T extends Activity> T fromDetails(long comicId, int button) throws Exception {
        // The detail page is opened by comic id alone; the name filling in shows that its data has
        // arrived, and the buttons act on that data.
        ComicInfoActivity info = start(ComicInfoActivity.class, new Intent().putExtra("comic_id", comicId));
        TextView name = info.findViewById(R.id.activity_book_info_content_name);
        waitFor(() -> name.getText().length() > 0);
        click(info.findViewById(button));
        // The next screen's class is read from the fired intent, so the caller's type parameter
        // decides the return type through an unchecked cast; a mismatch only fails at the
        // assignment.
        Intent next = shadowOf(info).getNextStartedActivity();
        return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
    }

    private ComicLookActivity read(long comicId) throws Exception {
        // Reading starts from the details' continue-reading button, so the reader opens at
        // whatever chapter and position the store holds for this comic.
        ComicLookActivity look = fromDetails(comicId, R.id.fragment_comicinfo_current_goonread);
        waitFor(() -> pages(look) > 0);
        return look;
    }

    private RecyclerView list(ComicLookActivity look) {
        return look.findViewById(R.id.comiclook_recycler_view);
    }

    private int pages(ComicLookActivity look) {
        // Subtracts the one adapter item that is not a page, so a three-page chapter gives 3, and
        // 0 while nothing has loaded.
        return list(look).getAdapter().getItemCount() - 1;
    }

    private long current(long comicId) {
        // Reads the locally stored comic, so the value reflects what the reader has saved, not
        // what is on screen.
        return ObjectBoxUtils.getComic(comicId).current_chapter_id;
    }

    private String title(ComicLookActivity look) {
        return ((TextView) look.findViewById(R.id.comiclook_chapter_name)).getText().toString();
    }


    private void touch(View v, int action, float y, long downTime) {
        // Every event is at x = 100; the event time is now, while the shared downTime ties down,
        // moves and up into one gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 100, y, 0));
    }

    private void pull(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        touch(v, MotionEvent.ACTION_DOWN, from, t);
        // The intermediate move gives the gesture a point partway along, a tenth of the distance;
        // pulling from 400 to 200 first moves to 380, then to 200.
        touch(v, MotionEvent.ACTION_MOVE, from + (to - from) / 10, t);
        touch(v, MotionEvent.ACTION_MOVE, to, t);
        touch(v, MotionEvent.ACTION_UP, to, t);
    }

    /*单击（等过双击时限）或长按阅读区*/
    private void tap(View v, float y, long holdMs) {
        long t = SystemClock.uptimeMillis();
        touch(v, MotionEvent.ACTION_DOWN, y, t);
        // Advances the looper's clock by holdMs between down and up: 0 gives a plain tap and 1000
        // gives a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        touch(v, MotionEvent.ACTION_UP, y, t);
        // Idling 400 ms after the up lets the tap be handled as a single tap, so two tap() calls
        // in a row are not merged into a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /*弹幕view拿到的弹幕*/
    private String danmus(ComicLookActivity look) {
        // Joins the texts of the danmakus currently visible into a list string, for example
        // "[前方高能]" for one comment.
        return ((DanmakuView) look.findViewById(R.id.comiclook_danmu_view)).getCurrentVisibleDanmakus().getCollection().stream()
                .map(d -> d.text.toString()).collect(Collectors.toList()).toString();
    }

    private RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        // Forces an exact 320 by 2000 measure and layout so that rows get view holders, even
        // inside a dialog that was never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 2000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void readsFreeChapterTurnsAndContinues() throws Exception {
        agree();
        signIn("reader");
        ComicLookActivity look = read(101);
        assertEquals(3, pages(look));
        assertEquals("第1话 启程", title(look));
        assertEquals(10101, current(101));
        click(look.findViewById(R.id.comiclook_next_chapter));
        waitFor(() -> current(101) == 10102 && "第2话 陨石带".equals(title(look)));
        click(look.findViewById(R.id.comiclook_previous_chapter));
        waitFor(() -> current(101) == 10101);
        click(look.findViewById(R.id.comiclook_previous_chapter));
        // Going back from the first chapter does not move; it only shows the
        // ComicLookActivity_first toast.
        assertEquals(look.getString(R.string.ComicLookActivity_first), toast());
        // 到底部上拉进下一话
        RecyclerView rv = list(look);
        // Position 3 is the last adapter item of the three-page chapter, so the pull-up happens at
        // the end of the list.
        rv.scrollToPosition(3);
        idle();
        // Dragging upward from y 400 to 200 on the refresh layout is the pull-up that loads the
        // next chapter.
        pull(look.findViewById(R.id.comiclook_refreshLayout), 400, 200);
        waitFor(() -> current(101) == 10102);
        // 读到第3页后离开，从详情再读回到这一页
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(2, 0);
        idle();
        // The reader gets onPause before finish so it can store its position; reopening then lands
        // on the second chapter at item 2.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(look);
        look.finish();
        ComicLookActivity again = read(101);
        assertEquals("第2话 陨石带", title(again));
        assertEquals(2, ((LinearLayoutManager) list(again).getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void catalogOpensChapterInReader() throws Exception {
        agree();
        signIn("catalog");
        ComicLookActivity look = read(102);
        click(look.findViewById(R.id.comiclook_catalog));
        // The catalog is a DialogFragment found by the tag the reader shows it under.
        androidx.fragment.app.DialogFragment catalog = (androidx.fragment.app.DialogFragment) look.getSupportFragmentManager().findFragmentByTag("ComicCatalogDialog");
        RecyclerView chapters = catalog.getDialog().findViewById(R.id.fragment_comic_info_catalog_list);
        waitFor(() -> chapters.getAdapter().getItemCount() >= 3);
        // Row 1 of the catalog is the second chapter, 10202, which the reader loads in place.
        click(holder(chapters, 1).itemView);
        waitFor(() -> current(102) == 10202 && pages(look) == 3);
        // No new activity was started, so the chapter opened inside the same reader.
        assertTrue(shadowOf(look).getNextStartedActivity() == null);
    }

    @Test
    public void bookmarkSetReopenedAndDeleted() throws Exception {
        agree();
        signIn("marks");
        ComicLookActivity look = read(101);
        ((LinearLayoutManager) list(look).getLayoutManager()).scrollToPositionWithOffset(1, 0);
        idle();
        click(look.findViewById(R.id.comiclook_add_mark));
        List<BookMarkBean> marks = ObjectBoxUtils.getMarkList(101);
        assertEquals(1, marks.size());
        assertEquals(10101, marks.get(0).chapter_id);
        assertEquals(1, marks.get(0).position);
        click(look.findViewById(R.id.comiclook_next_chapter));
        waitFor(() -> current(101) == 10102);
        click(look.findViewById(R.id.comiclook_mark_text));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.dialog_bookmark_list);
        // The stored position 1 is shown one-based, as "第2页".
        assertEquals("第2页", ((TextView) holder(rows, 0).itemView.findViewById(R.id.item_book_mark_content)).getText().toString());
        click(holder(rows, 0).itemView.findViewById(R.id.item_book_layout));
        waitFor(() -> current(101) == 10101 && "第1话 启程".equals(title(look)));
        // Opening the bookmark from another chapter switches back to chapter 10101 and restores
        // item 1 at the top.
        assertEquals(1, ((LinearLayoutManager) list(look).getLayoutManager()).findFirstVisibleItemPosition());
        click(look.findViewById(R.id.comiclook_mark_text));
        Dialog again = ShadowDialog.getLatestDialog();
        click(holder(again.findViewById(R.id.dialog_bookmark_list), 0).itemView.findViewById(R.id.item_book_del));
        assertTrue(ObjectBoxUtils.getMarkList(101).isEmpty());
        // Deleting the only mark empties the store, and the dialog switches to its empty view.
        assertEquals(View.VISIBLE, again.findViewById(R.id.dialog_bookmark_empty).getVisibility());
    }

    @Test
    public void settingsSwitchPageTurnAndNightMode() throws Exception {
        agree();
        signIn("settings");
        ComicLookActivity look = read(101);
        View menu = look.findViewById(R.id.comiclook_top_menu_layout);
        RecyclerView rv = list(look);
        // 点翻页开着：点下三分之一翻下一屏，菜单不出
        tap(rv, rv.getHeight() * 0.9f, 0);
        assertEquals(View.GONE, menu.getVisibility());
        // A tap in the middle is not a page turn and shows the menu.
        tap(rv, rv.getHeight() * 0.5f, 0);
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(look.findViewById(R.id.comiclook_setting));
        Dialog set = ShadowDialog.getLatestDialog();
        ((SwitchButton) set.findViewById(R.id.fanye_ToggleButton)).toggle(false);
        ((SwitchButton) set.findViewById(R.id.night_model_ToggleButton)).toggle(false);
        idle();
        assertTrue(app().isUseNightMode());
        // Night mode sets the window brightness to 40/255, about 0.157; the 0.01 tolerance absorbs
        // float rounding.
        assertEquals(40 / 255f, look.getWindow().getAttributes().screenBrightness, 0.01);
        set.dismiss();
        click(look.findViewById(R.id.comiclook_hide_menu));
        // With tap-to-turn now off, the same lower-third tap shows the menu instead of turning the
        // page.
        tap(rv, rv.getHeight() * 0.9f, 0);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // 弹幕开关
        click(look.findViewById(R.id.comiclook_danmu_switch));
        assertEquals(View.GONE, look.findViewById(R.id.comiclook_danmu_view).getVisibility());
        // The danmaku switch also persists its state, saving danmu_open as false.
        assertTrue(!ShareUitls.getBoolean(look, "danmu_open", true));
    }

    @Test
    public void longPressShowsBigImage() throws Exception {
        agree();
        signIn("big");
        ComicLookActivity look = read(101);
        // Holding 1000 ms at y 20 long-presses the first page, so the big-image screen shows page
        // 1 of 3.
        tap(list(look), 20, 1000);
        Intent next = shadowOf(look).getNextStartedActivity();
        LookBigImageActivity big = start(LookBigImageActivity.class, next);
        assertEquals("第1话 启程", ((TextView) big.findViewById(R.id.activity_lookbigimage_title1)).getText().toString());
        assertEquals("1/3", ((TextView) big.findViewById(R.id.activity_lookbigimage_title2)).getText().toString());
    }

    @Test
    public void buysPaidChapterOrLeadsToRecharge() throws Exception {
        agree();
        User user = signIn("buyer");
        ComicLookActivity look0 = read(101);
        // 开屏时取的设置打开充值
        new UpdateApp(look0).getRequestData(true, false, (s, bean) -> {
        });
        waitFor(() -> ShareUitls.getBoolean(look0, "USE_Recharge", false));
        // Starts with 40 gold; chapter 10103 costs 30, leaving 10 after the purchase below.
        user.gold = 40;
        click(look0.findViewById(R.id.comiclook_next_chapter));
        waitFor(() -> current(101) == 10102);
        click(look0.findViewById(R.id.comiclook_next_chapter));
        waitFor(() -> current(101) == 10103);
        // The unpaid chapter shows only its single preview page, and the purchase dialog is the
        // latest dialog shown.
        assertEquals(1, pages(look0));
        TextView buy = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_purchase_some_buy);
        waitFor(() -> look0.getString(R.string.ReadActivity_buy).equals(buy.getText().toString()));
        click(buy);
        waitFor(() -> pages(look0) == 3);
        assertEquals(10, user.gold);
        // After the purchase the stored chapter is no longer a preview, so its full three pages
        // load.
        assertEquals(0, ObjectBoxUtils.getComicChapter(10103).is_preview);
        // 余额不足：按钮去充值，服务端不扣
        click(look0.findViewById(R.id.comiclook_next_chapter));
        waitFor(() -> current(101) == 10104);
        TextView short_ = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_purchase_some_buy);
        // With 10 gold left and chapter 10104 costing 30 (see the auto-buy test), the button reads
        // ReadActivity_chongzhibuy instead of buy.
        waitFor(() -> look0.getString(R.string.ReadActivity_chongzhibuy).equals(short_.getText().toString()));
        click(short_);
        Intent recharge = shadowOf(look0).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("gold", recharge.getStringExtra("RechargeType"));
        start(RechargeActivity.class, recharge);
        // Opening the recharge screen buys nothing: the chapter stays at one page and gold stays
        // at 10.
        assertEquals(1, pages(look0));
        assertEquals(10, user.gold);
    }

    @Test
    public void downloadsChapterAndReadsItOffline() throws Exception {
        agree();
        signIn("down");
        ComicLookActivity look = read(101);
        ComicDownActivity down = fromDetails(101, R.id.activity_comic_info_topbar_downlayout);
        GridView grid = down.findViewById(R.id.activity_comicdown_gridview);
        // The grid lists the comic's six chapters; index 1 is chapter 10102.
        waitFor(() -> grid.getAdapter().getCount() == 6);
        grid.performItemClick(null, 1, 1);
        click(down.findViewById(R.id.activity_comicdown_down));
        // Waits for both the ToastDialog and its download-complete text, since either may appear
        // first.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ToastDialog
                && down.getString(R.string.BookInfoActivity_down_downcomplete).equals(toast()));
        assertEquals(1, ObjectBoxUtils.getComicChapter(10102).downStatus);
        assertTrue(ObjectBoxUtils.getDownoptions(101).stream().anyMatch(o -> o.s_chapter == 10102 && o.isdown));
        assertEquals(1, ObjectBoxUtils.getComic(101).down_chapters);
        // With the network off, the next chapter can only come from the download, and it still
        // shows all three pages.
        offline(() -> {
            click(look.findViewById(R.id.comiclook_next_chapter));
            waitFor(() -> current(101) == 10102);
            assertEquals(3, pages(look));
        });
    }

    @Test
    public void downloadRefusesEmptyChoiceAndVipChapterWithoutVip() throws Exception {
        agree();
        User user = signIn("downvip");
        ComicDownActivity down = fromDetails(101, R.id.activity_comic_info_topbar_downlayout);
        GridView grid = down.findViewById(R.id.activity_comicdown_gridview);
        waitFor(() -> grid.getAdapter().getCount() == 6);
        click(down.findViewById(R.id.activity_comicdown_down));
        // Pressing download with nothing chosen only toasts ComicDownActivity_choose_none.
        assertEquals(down.getString(R.string.ComicDownActivity_choose_none), toast());
        // Index 2 is chapter 10103; for a user without VIP, downloading it shows DownLoadTipDialog
        // instead.
        grid.performItemClick(null, 2, 2);
        click(down.findViewById(R.id.activity_comicdown_down));
        assertNotNull(down.getSupportFragmentManager().findFragmentByTag("DownLoadTipDialog"));
        // 会员用金币买下后下载
        user.vip = 1;
        user.gold = 30;
        ComicDownActivity vip = fromDetails(101, R.id.activity_comic_info_topbar_downlayout);
        GridView vipGrid = vip.findViewById(R.id.activity_comicdown_gridview);
        waitFor(() -> vipGrid.getAdapter().getCount() == 6);
        vipGrid.performItemClick(null, 2, 2);
        click(vip.findViewById(R.id.activity_comicdown_down));
        TextView buy = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_purchase_some_buy);
        waitFor(() -> vip.getString(R.string.ReadActivity_buy).equals(buy.getText().toString()));
        click(buy);
        waitFor(() -> ObjectBoxUtils.getComicChapter(10103) != null && ObjectBoxUtils.getComicChapter(10103).downStatus == 1);
        // Buying chapter 10103 for 30 leaves 0 gold.
        assertEquals(0, user.gold);
        // 提示还开着时页面被系统回收：重建后回到启动页并结束自己
        ComicDownActivity restored = recreate(down);
        assertTrue(restored.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(restored).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchaseDialogLeavesAutoBuyThenAutoBuyOpensNextPaidChapter() throws Exception {
        agree();
        User user = signIn("autobuy");
        // The recharge flag is written directly instead of being fetched from startup settings as
        // in the purchase test.
        ShareUitls.putBoolean(app(), "USE_Recharge", true);
        user.gold = 70;
        ComicLookActivity look = read(101);
        click(look.findViewById(R.id.comiclook_next_chapter));
        waitFor(() -> current(101) == 10102);
        click(look.findViewById(R.id.comiclook_next_chapter));
        waitFor(() -> current(101) == 10103);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView buy = dialog.findViewById(R.id.dialog_purchase_some_buy);
        waitFor(() -> look.getString(R.string.ReadActivity_buy).equals(buy.getText().toString()));
        // 开关动画走完，不碰它：服务端的自动购买不变
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        // auto_sub is still 0 on the server, so letting the dialog settle did not switch auto-buy
        // on.
        assertEquals(0, user.auto_sub);
        SwitchButton auto = dialog.findViewById(R.id.dialog_purchase_some_auto_buy);
        assertTrue(!auto.isChecked());
        // 打开自动购买：下一话付费章节整话打开，扣去它的价钱
        auto.toggle(false);
        waitFor(() -> user.auto_sub == 1);
        click(look.findViewById(R.id.comiclook_next_chapter));
        // With auto-buy on, chapter 10104 opens in full and 30 is charged: 70 minus 30 leaves 40,
        // and 10103 was never bought.
        waitFor(() -> current(101) == 10104 && pages(look) == 3);
        assertEquals(40, user.gold);
    }

    @Test
    public void bulletCommentIsSentKeptAndShownAgain() throws Exception {
        agree();
        signIn("danmu");
        ComicLookActivity look = read(101);
        settle();
        // Tapping the middle shows the menu, which makes the danmaku write button reachable.
        tap(list(look), list(look).getHeight() * 0.5f, 0);
        click(look.findViewById(R.id.comiclook_danmu_write));
        View send = look.findViewById(R.id.comiclook_send_danmu_layout);
        assertEquals(View.VISIBLE, send.getVisibility());
        click(send);
        // Sending empty text only toasts comment_empty and keeps the send layout open.
        assertEquals(look.getString(R.string.comment_empty), toast());
        ((EditText) look.findViewById(R.id.comiclook_send_danmu_edit)).setText("前方高能");
        click(send);
        waitFor(() -> send.getVisibility() == View.GONE);
        assertEquals("[前方高能]", danmus(look));
        // 再打开这一话：服务端存着的弹幕交给弹幕view
        look.finish();
        ComicLookActivity again = read(101);
        waitFor(() -> "[前方高能]".equals(danmus(again)));
    }
}
