/*
 * Tests the store and discover tabs by walking the laid-out view tree instead of relying on
 * adapters. `tab` starts MainActivity, taps a bottom tab, and keeps the MainFragment whose first
 * page matches. It stores `main` and `host` for later helpers such as `opened(main, ...)`. `views`
 * lays out the whole window at 1080x5000, then collects the visible views depth first. `texts`,
 * `find`, `label` and `click` all use that order as the display order. Paging is driven through
 * SCRecyclerView: `loadMore` calls its idle-scroll callback, and `pull` feeds it a synthetic
 * downward drag.
 */
package com.welsabex.ddmhreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.activity.MainActivity;
import com.welsabex.ddmhreader.ui.activity.SearchActivity;
import com.welsabex.ddmhreader.ui.dialog.ToastDialog;
import com.welsabex.ddmhreader.ui.fragment.DiscoverFragment;
import com.welsabex.ddmhreader.ui.fragment.MainFragment;
import com.welsabex.ddmhreader.ui.fragment.StoreFragment;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.ui.view.AdaptionGridViewNoMargin;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Comics;

/**
 * Issue 5: the bookstore tab (store page, category and VIP lists, ranking), the discover tab, the
 * recommend and free lists, search.
 */
public class StoreTest extends AppTest {

    /**
     * Set by tab(); it stays null until a test calls tab or page.
     */
    private MainActivity main;
    private MainFragment host;

    /*从首页点底部的书城(2)或发现(3)，返回该栏的各页*/
    private List<Fragment> tab(int pageType) {
        agree();
        main = start(MainActivity.class, new Intent());
        // Page type 2 taps the bookstore tab; any other value is treated as discover.
        main.findViewById(pageType == 2 ? R.id.activity_main_Bookstore : R.id.activity_main_discovery).performClick();
        idle();
        Class<?> first = pageType == 2 ? StoreFragment.class : DiscoverFragment.class;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Each MainFragment in the manager is checked by the class of its first page, so only
            // the one hosting the requested tab matches.
            if (f instanceof MainFragment && first.isInstance(((MainFragment) f).fragmentList.get(0))) {
                host = (MainFragment) f;
                return host.fragmentList;
            }
        }
        throw new AssertionError("no tab " + pageType);
    }

    private View page(int pageType, int index) {
        return tab(pageType).get(index).getView();
    }

    private static void views(View v, List<View> out) {
        // A view that is GONE or INVISIBLE is skipped together with all its descendants, so hidden
        // text never matches.
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /*整个窗口排好版后，root中可见的视图*/
    private static List<View> views(View root) {
        View top = root.getRootView();
        // The top view is measured, not just root, so parents hand sizes down. The 5000 px height
        // lets long lists bind all their rows.
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, 1080, 5000);
        List<View> all = new ArrayList<>();
        views(root, all);
        return all;
    }

    /*该id的文字，按显示顺序*/
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // Every visible view with this id must be a TextView, or the cast throws.
        for (View v : views(root)) if (v.getId() == id) out.add(((TextView) v).getText().toString());
        return out;
    }

    private static View find(View root, String text) {
        // Returns the first match in depth-first order, or null when no visible text matches.
        for (View v : views(root)) if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        return null;
    }

    /*书城的一个栏目*/
    private static View label(View store, String title) {
        // The section is taken as the title's grandparent, which depends on the label layout's
        // nesting.
        return (View) find(store, title).getParent().getParent();
    }

    /*点文字所在的条目*/
    private static void click(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static void opened(Activity from, long comicId) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ComicInfoActivity.class.getName(), next.getComponent().getClassName());
        // A missing extra reads as 0 and fails the id check.
        assertEquals(comicId, next.getLongExtra("comic_id", 0));
    }

    private View option(Intent intent) {
        // The decor view is returned so views() measures the whole window.
        return start(BaseOptionActivity.class, intent).getWindow().getDecorView();
    }

    private static void loadMore(View root) {
        ((SCRecyclerView) root.findViewById(R.id.recyclerView)).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /*从第一行（可点的条目）按下往下拉，经列表自己的触摸分发*/
    private static void pull(View root) {
        SCRecyclerView rv = root.findViewById(R.id.recyclerView);
        // Called only to lay out the window, so the first row has a size and position.
        views(root);
        View row = rv.getChildAt(0);
        // The drag must start on a clickable row, so the list has to take over a gesture its child
        // could also claim.
        assertTrue(row.hasOnClickListeners());
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] dy = {0, 30, 400, 400};
        for (int i = 0; i < actions.length; i++) {
            // Down at the row's centre, moves of 30 and 400 px, then up at 400 px: a 400 px
            // downward pull dispatched through the list's own touch handling.
            rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], x, y + dy[i], 0));
        }
    }

    /**
     * The same three titles in two orders. The ranking expects BY_VIEWS on its first tab and
     * BY_FAVORS after choosing the second; the first store section uses BY_FAVORS.
     */
    private static final List<String> BY_VIEWS = List.of("星河守望者", "午夜列车", "竹林剑影"), BY_FAVORS = List.of("竹林剑影", "星河守望者", "午夜列车");

    @Test
    public void storeListsSeededComicsAndOpensThemAndBanners() {
        View store = page(2, 0);
        // The store is ready once all three section titles are visible.
        waitFor(() -> texts(store, R.id.item_label_title).size() == 3);
        assertEquals(List.of("主编推荐", "人气热漫", "最近更新"), texts(store, R.id.item_label_title));
        assertEquals(BY_FAVORS, texts(label(store, "主编推荐"), R.id.item_store_name));
        click(store, "竹林剑影");
        // 竹林剑影 is comic 102; the second banner opens comic 104.
        opened(main, 102);
        ((ViewGroup) store.findViewById(R.id.store_banner_layout)).getChildAt(1).performClick();
        opened(main, 104);
    }

    @Test
    public void recommendAndFreeListsPageToTheirEndAndRefresh() {
        View store = page(2, 0);
        waitFor(() -> texts(store, R.id.item_label_more).size() == 3);
        click(store, "免费");
        View free = option(shadowOf(main).getNextStartedActivity());
        // The free list has two comics and fits on one page, so the end-of-list text is already
        // shown.
        waitFor(() -> texts(free, R.id.item_store_name).equals(List.of("星河守望者", "猫咪咖啡馆")));
        assertNotNull(find(free, app().getString(R.string.app_no_more)));

        // 人气热漫的“更多”：每页3部，上拉加载到底，下拉刷新回到第一页（跳转在700ms内只认第一次）
        IntentClickSkipUtils.ClickTime = 0;
        label(store, "人气热漫").findViewById(R.id.item_label_more).performClick();
        View more = option(shadowOf(main).getNextStartedActivity());
        waitFor(() -> texts(more, R.id.item_store_name).equals(BY_VIEWS));
        // The first page holds three comics and more remain, so there is no end-of-list text yet.
        assertNull(find(more, app().getString(R.string.app_no_more)));
        loadMore(more);
        // Loading more appends only the fourth comic, and the end-of-list text then appears.
        waitFor(() -> texts(more, R.id.item_store_name).size() == 4);
        assertEquals("猫咪咖啡馆", texts(more, R.id.item_store_name).get(3));
        assertNotNull(find(more, app().getString(R.string.app_no_more)));
        pull(more);
        // Refreshing drops back to the first page of three.
        waitFor(() -> texts(more, R.id.item_store_name).size() == 3);
        // 服务端没有的栏目：提示拒绝的原因，列表为空
        IntentClickSkipUtils.ClickTime = 0;
        // The server has no section "99", so the page shows the refusal in a ToastDialog and an
        // empty list.
        View unknown = option(IntentClickSkipUtils.BannerPushSkip(main, IntentClickSkipUtils.ACTION_RECOMMEND, "99", 1, ""));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ToastDialog);
        assertEquals("栏目不存在", ((ToastDialog) ShadowDialog.getLatestDialog()).getMsg());
        assertEquals(List.of(), texts(unknown, R.id.item_store_name));
    }

    @Test
    public void categoryAndVipTabsListTheirComics() {
        List<Fragment> store = tab(2);
        View category = store.get(1).getView();
        // The category page shows three comics before a category is chosen.
        waitFor(() -> texts(category, R.id.item_store_name).size() == 3);
        click(category, "武侠");
        waitFor(() -> texts(category, R.id.item_store_name).equals(List.of("竹林剑影")));
        // Index 3 of the store tab's pages is the VIP list.
        View vip = store.get(3).getView();
        waitFor(() -> texts(vip, R.id.item_store_name).equals(List.of("星河守望者", "午夜列车")));
    }

    @Test
    public void rankingShowsTheServersOrderForTheChosenTab() {
        View rank = page(2, 2);
        waitFor(() -> texts(rank, R.id.Name).equals(BY_VIEWS));
        // Rank numbers are 1-based strings.
        assertEquals(List.of("1", "2", "3"), texts(rank, R.id.item_fenleipaihang_righttop_paihang_textview));
        ListView tabs = rank.findViewById(R.id.fragment_fenglei_left);
        views(tabs);
        // getChildAt(1) exists only after the views() layout on the line before.
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        waitFor(() -> texts(rank, R.id.Name).equals(BY_FAVORS));
        assertEquals("按收藏人数排序", ((TextView) rank.findViewById(R.id.fragment_fenglei_right_head_tips)).getText().toString());
        // 第一页之后还有：不显示结束语；到了最后一页才显示
        assertNull(find(rank, app().getString(R.string.app_no_more)));
        loadMore(rank);
        waitFor(() -> texts(rank, R.id.Name).size() == 4);
        // Numbering continues across pages: the fourth comic is ranked 4.
        assertEquals("4", texts(rank, R.id.item_fenleipaihang_righttop_paihang_textview).get(3));
        assertNotNull(find(rank, app().getString(R.string.app_no_more)));
        click(rank, "猫咪咖啡馆");
        opened(main, 103);
    }

    @Test
    public void discoverListsLatestUpdatedFirst() {
        View discover = page(3, 0);
        // Discover lists the latest updated first, with 猫咪咖啡馆 (103) at the top.
        waitFor(() -> texts(discover, R.id.item_store_name).equals(List.of("猫咪咖啡馆", "星河守望者", "午夜列车")));
        click(discover, "猫咪咖啡馆");
        opened(main, 103);
    }

    @Test
    public void pullStartingOnARowReloadsTheList() {
        View discover = page(3, 0);
        waitFor(() -> texts(discover, R.id.item_store_name).size() == 3);
        Comics.Comic comic = server.store.comics.get(103);
        String name = comic.name;
        // The renamed title only appears if the pull really reloads from the server; the finally
        // block restores it.
        comic.name = "猫咪咖啡馆续";
        try {
            pull(discover);
            waitFor(() -> texts(discover, R.id.item_store_name).get(0).equals("猫咪咖啡馆续"));
        } finally {
            comic.name = name;
        }
    }

    @Test
    public void searchFindsASeededTitleAndNothingForNonsense() {
        tab(2);
        host.getView().findViewById(R.id.fragment_store_search_img).performClick();
        SearchActivity search = start(SearchActivity.class, shadowOf(main).getNextStartedActivity());
        View root = search.getWindow().getDecorView();
        AdaptionGridViewNoMargin hot = search.findViewById(R.id.grid_view);
        waitFor(() -> hot.getCount() > 0);
        // The hot grid's adapter items are the title strings themselves.
        assertEquals("星河守望者", hot.getAdapter().getItem(0));
        EditText keywords = search.findViewById(R.id.activity_search_keywords);
        keywords.setText("竹林");
        search.findViewById(R.id.activity_search_btn).performClick();
        waitFor(() -> texts(root, R.id.item_store_name).equals(List.of("竹林剑影")));
        click(root, "竹林剑影");
        opened(search, 102);

        View none = search.findViewById(R.id.no_layout);
        keywords.setText("qqxyz");
        search.findViewById(R.id.activity_search_btn).performClick();
        // A keyword with no match shows no_layout and no rows.
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(List.of(), texts(root, R.id.item_store_name));
        // 空关键字：回到热门页，不发请求
        keywords.setText("  ");
        search.findViewById(R.id.activity_search_btn).performClick();
        // Blank keywords are checked right after the click, with no waiting: no_layout hides and
        // nested_scroll_view shows.
        assertEquals(View.GONE, none.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.nested_scroll_view).getVisibility());
    }
}
