/*
 * Tests for the main screen: bottom bar and ViewPager tabs, event-driven bar visibility and tab
 * switching, theme change, back key, server pop-ups, the floating envelope, MainHttpTask's
 * prefetched tab data and the option host. main() gives consent, signs in a named user and starts
 * MainActivity with an empty intent. MainHttpTask's results are cleared before each test as well
 * as in AppTest's cleanUp. Several checks post EventBus events and assert right away, so they
 * depend on the subscribers having acted by the time post returns.
 */
package com.welsabex.ddmhreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.eventbus.ToStore;
import com.welsabex.ddmhreader.net.MainHttpTask;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.activity.MainActivity;
import com.welsabex.ddmhreader.ui.dialog.NewActivityDialog;
import com.welsabex.ddmhreader.ui.fragment.CashOutFragment;
import com.welsabex.ddmhreader.ui.fragment.DiscoverFragment;
import com.welsabex.ddmhreader.ui.fragment.GoldRecordFragment;
import com.welsabex.ddmhreader.ui.fragment.MainFragment;
import com.welsabex.ddmhreader.ui.fragment.MessageFragment;
import com.welsabex.ddmhreader.ui.fragment.MineFragment;
import com.welsabex.ddmhreader.ui.fragment.MonthTicketFragment;
import com.welsabex.ddmhreader.ui.fragment.ShelfFragment;
import com.welsabex.ddmhreader.ui.fragment.SignCenterFragment;
import com.welsabex.ddmhreader.ui.fragment.StoreFragment;
import com.welsabex.ddmhreader.ui.fragment.WelfareCenterFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.view.FloatDragView;
import com.welsabex.ddmhreader.utils.ShareUitls;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.User;

/**
 * Issue 3: the main screen's five tabs, its pop-ups and floating red envelope, the tabs' prefetch,
 * and the option host.
 */
public class MainScreenTest extends AppTest {

    /**
     * Index order equals pager position: shelf 0, store 1, discovery 2, welfare 3, mine 4. The
     * loop below compares each index with getCurrentItem.
     */
    private static final int[] TABS = {R.id.activity_main_Bookshelf, R.id.activity_main_Bookstore,
            R.id.activity_main_discovery, R.id.activity_main_Welfare, R.id.activity_main_mine};

    /*预取结果是进程内的单例，上个用例的不带过来*/
    @Before
    public void freshPrefetch() {
        MainHttpTask.getInstance().clean();
    }

    private MainActivity main(String user) {
        agree();
        signIn(user);
        return start(MainActivity.class, new Intent());
    }

    private ViewPager pager(MainActivity main) {
        return main.findViewById(R.id.activity_main_FrameLayout);
    }

    private List<Fragment> fragments(FragmentActivity activity, Class<?> type) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) out.add(f);
        return out;
    }

    @Test
    public void bottomBarShowsEachTab() {
        MainActivity main = main("tabs");
        ViewPager pager = pager(main);
        Class<?>[] pages = {ShelfFragment.class, StoreFragment.class, DiscoverFragment.class, WelfareCenterFragment.class, MineFragment.class};
        // Walks from the last tab to the first, clicking each one and checking that its page is
        // current and shown.
        for (int i = TABS.length - 1; i >= 0; i--) {
            RadioButton tab = main.findViewById(TABS[i]);
            assertEquals(View.VISIBLE, tab.getVisibility());
            tab.performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            // The resumed check needs getItem to return the instance already attached, not a fresh
            // fragment.
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue(page.isResumed() && page.getView().isShown());
            // A page that is a MainFragment is checked through its first child fragment. Every
            // other page is checked directly.
            assertTrue(pages[i].isInstance(page instanceof MainFragment ? ((MainFragment) page).fragmentList.get(0) : page));
        }
        // 书架编辑时隐藏底部栏；跳书城的事件选中书城
        View bar = main.findViewById(R.id.activity_main_RadioGroup);
        // true hides the bar and false shows it. The int form selects that pager index, and only
        // that one needs an idle before its check.
        EventBus.getDefault().post(new ToStore(true));
        assertEquals(View.GONE, bar.getVisibility());
        EventBus.getDefault().post(new ToStore(false));
        assertEquals(View.VISIBLE, bar.getVisibility());
        EventBus.getDefault().post(new ToStore(1));
        idle();
        assertEquals(1, pager.getCurrentItem());
        // 系统换成深色模式：底部栏与各页换色
        ShareUitls.putInt(main, "dark_mode", 2);
        main.onThemeChanged();
        assertEquals(0xFF1A1A1A, ((ColorDrawable) bar.getBackground()).getColor());
        View shelf = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertEquals(ColorsUtil.getAppBgWhiteOrBlackColor(main), ((ColorDrawable) shelf.findViewById(R.id.frameLayout).getBackground()).getColor());
        // 返回键退到后台而不关闭
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void popListShowsDialogsAndTapOpensTarget() {
        MainActivity main = main("pops");
        // The stub server's pop list gives two dialogs, shown after the answer arrives.
        waitFor(() -> fragments(main, NewActivityDialog.class).size() == 2);
        List<Fragment> dialogs = fragments(main, NewActivityDialog.class);
        // 第一个是漫画101：点图进入详情
        ((NewActivityDialog) dialogs.get(0)).getDialog().findViewById(R.id.dialog_iv_background_new_activity).performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101L, next.getLongExtra("comic_id", 0));
        ((NewActivityDialog) dialogs.get(1)).getDialog().findViewById(R.id.dialog_iv_close_new_activity).performClick();
        idle();
        // Both dialogs are gone: the first was closed by its image click, the second by its close
        // button. The close button starts no activity.
        assertTrue(fragments(main, NewActivityDialog.class).isEmpty());
        assertNull(shadowOf(main).getNextStartedActivity());
        // 再来一次应答不再弹出
        main.initInfo("{\"pop_list\":[{\"skip_type\":2,\"skip_content\":\"102\",\"image\":\"\"}]}");
        idle();
        assertTrue(fragments(main, NewActivityDialog.class).isEmpty());
    }

    @Test
    public void floatRedEnvelopeGoesToWelfareAndComesBack() {
        MainActivity main = main("float");
        RelativeLayout root = main.findViewById(R.id.activity_main_layout);
        FloatDragView envelope = null;
        // Takes the last FloatDragView child of the root layout. If there is none, envelope stays
        // null and the click below throws.
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i) instanceof FloatDragView) envelope = (FloatDragView) root.getChildAt(i);
        envelope.performClick();
        idle();
        assertNull(envelope.getParent());
        // The click removes the envelope and selects index 3, the welfare tab.
        assertEquals(3, pager(main).getCurrentItem());
        EventBus.getDefault().post(new RefreshMine(2));
        assertNull(envelope.getParent());
        // Value 2 leaves the envelope detached. Value 1 puts it back under the root layout.
        EventBus.getDefault().post(new RefreshMine(1));
        assertEquals(root, envelope.getParent());
        // 审核状态下不再显示
        envelope.performClick();
        ShareUitls.putBoolean(main, "check_status", true);
        EventBus.getDefault().post(new RefreshMine(1));
        assertNull(envelope.getParent());
    }

    @Test
    public void prefetchedTabDataIsHandedToMineAndWelfare() {
        agree();
        User user = signIn("预取");
        // 启动页预取，之后服务器上的资料变了
        MainHttpTask.getInstance().InitHttpData(app());
        // Both results are stored under the "Mine" and "Welfare" keys when prefetch ends.
        waitFor(() -> !ShareUitls.getString(app(), "Mine", "").isEmpty() && !ShareUitls.getString(app(), "Welfare", "").isEmpty());
        // The server record is renamed after prefetch, so a fresh answer can be told apart from
        // the stored one.
        user.nickname = "改名";
        // Slots: 0 and 1 hold stored Mine and Welfare, 2 a refreshed Mine, 3 a Welfare refresh
        // made offline.
        String[] got = new String[4];
        MainHttpTask.getInstance().getResultString(app(), false, "Mine", data -> got[0] = data);
        MainHttpTask.getInstance().getResultString(app(), false, "Welfare", data -> got[1] = data);
        // Checked with no wait, so with refresh false the callback has already run when
        // getResultString returns.
        assertTrue(got[0].contains("预取") && got[1].contains("sign_status"));
        // 刷新时重新请求；请求失败时交出上次存下的数据
        MainHttpTask.getInstance().getResultString(app(), true, "Mine", data -> got[2] = data);
        waitFor(() -> got[2] != null);
        assertTrue(got[2].contains("改名"));
        offline(() -> {
            // The request fails, so the callback receives the previously stored Welfare text,
            // equal to got[1].
            MainHttpTask.getInstance().getResultString(app(), true, "Welfare", data -> got[3] = data);
            waitFor(() -> got[3] != null);
            assertEquals(got[1], got[3]);
            // 没有存下的数据时不交出空数据（福利页解析空数据会崩溃）
            ShareUitls.putString(app(), "Welfare", "");
            got[3] = null;
            MainHttpTask.getInstance().getResultString(app(), true, "Welfare", data -> got[3] = data);
            // Waits for the failed call to end, so got[3] staying null is not just a race.
            settle();
        });
        // Checked after offline has restored the stub host.
        assertNull(got[3]);
    }

    @Test
    public void optionHostOpensThePageOfEachOption() {
        agree();
        signIn("option");
        // Each pair is an OPTION value and the fragment class it should show. 65, 103 and 104 all
        // expect GoldRecordFragment.
        Object[][] options = {{64, CashOutFragment.class}, {65, GoldRecordFragment.class}, {100, MessageFragment.class},
                {103, GoldRecordFragment.class}, {104, GoldRecordFragment.class}, {107, SignCenterFragment.class},
                {42, MonthTicketFragment.class}};
        for (Object[] option : options) {
            // Each option starts a new activity. All of them stay alive until cleanUp destroys
            // them.
            BaseOptionActivity page = start(BaseOptionActivity.class, new Intent()
                    .putExtra("OPTION", (int) option[0]).putExtra("title", "标题" + option[0]).putExtra("myfriends_nums", "3"));
            List<Fragment> shown = fragments(page, (Class<?>) option[1]);
            // Exactly one fragment of the expected class must exist, and the title must come from
            // the "title" extra.
            assertEquals("OPTION " + option[0], 1, shown.size());
            assertTrue(shown.get(0).getView().isShown());
            assertEquals("标题" + option[0], ((TextView) page.findViewById(R.id.public_sns_topbar_title)).getText().toString());
        }
    }
}
