/*
 * Hosts a row of tabbed child fragments in a ViewPager and chooses the tabs from a page type given
 * at construction: 1 gives shelf and history, 2 gives four store tabs, and 3 gives one discover
 * tab. initView fills the title and fragment lists, hands them to the pager adapter, sizes the top
 * bar around any notch and records each tab's title view. Page changes use those title views to
 * enlarge the selected title. ToStore events move the pager, and theme changes recolor this
 * fragment and then pass down to each child. The page type and notch height are kept across
 * recreation through the saved state bundle.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.ShelfDeleteRefresh;
import com.welsabex.ddmhreader.eventbus.ToStore;
import com.welsabex.ddmhreader.ui.activity.SearchActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.ui.view.IndexPagerAdapter;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MainFragment extends BaseFragment {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.public_selection_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    @BindView(R.id.fragment_pubic_main_viewPager)
    ViewPager fragmentPubicMainViewPager;
    @BindView(R.id.fragment_store_search_img)
    ImageView mFragmentStoreSearchImg;
    @BindView(R.id.fragment_store_top)
    View fragment_store_top;
    /**
     * Index i holds the fragment for the tab titled by stringList at i; setFragmentType fills both
     * lists.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> stringList = new ArrayList<>();
    /**
     * Chooses the tab set; it stays 0 with the no-argument constructor unless onCreate restores
     * it, and 0 builds no tabs.
     */
    private int pageType;
    /**
     * Last page reported by onPageSelected; ToStore steps forward or back from it.
     */
    public int currentPagePosition;
    /**
     * Maps each tab index to its title TextView; it is created only when there is at least one
     * tab, so it can be null.
     */
    private Map<Integer, TextView> smartTabTextViewMap;
    private int pageSize;

    public MainFragment() {
    }

    public MainFragment(int type) {
        this.pageType = type;
    }

    @Override
    public int initContentView() {
        // Turns on BaseFragment's useEventBus flag; the ToStore handler below depends on EventBus
        // delivery.
        useEventBus = true;
        return R.layout.fragment_main;
    }

    @Override
    public void initInfo(String data) {

    }

    @Override
    public void initView() {
        int sex = ShareUitls.getInt(d, "sex", 1);
        // With a notch, the bar is the notch height plus 50dp; otherwise it is 70dp. For example,
        // at a density of 2 with an 80px notch, the bar is 80 + 100 = 180px.
        if (notchHeight != 0) {
            int textHeight = ImageUtil.dp2px(d, 50);
            setTopBarHeight(notchHeight + textHeight);
        } else {
            int textHeight = ImageUtil.dp2px(d, 70);
            setTopBarHeight(textHeight);
        }
        // Must run before the adapter is built so that both lists are already filled; the product
        // type "1" parses to 1 for the child fragments.
        setFragmentType(false, "1", sex);
        fragmentPubicMainViewPager.setAdapter(new IndexPagerAdapter(getChildFragmentManager(), stringList, fragmentList));
        // Attaching the pager creates the tab views that getTabAt reads below.
        publicSelectionXTabLayout.setViewPager(fragmentPubicMainViewPager);

        pageSize = stringList.size();
        if (pageSize > 0) {
            smartTabTextViewMap = new HashMap<>();
            for (int i = 0; i < pageSize; i++) {
                // Finds the title TextView inside each tab; only tab 0, the pager's first page,
                // starts at the 22dip selected size.
                TextView textView = publicSelectionXTabLayout.getTabAt(i).findViewById(R.id.tv_tabs_title);
                if (i == 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22F);
                }
                smartTabTextViewMap.put(i, textView);
            }
        }
        // Keeps up to three neighbouring pages alive: the four store tabs get 3, shelf gets 2 and
        // discover gets 1.
        fragmentPubicMainViewPager.setOffscreenPageLimit(Math.min(pageSize, 3));
        initListener();
    }

    private void initListener() {
        fragmentPubicMainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPagePosition = position;

                // Resizing needs at least two tabs and the title map. The selected title goes to
                // 22dip and the rest to 18dip; for example, selecting 2 of 4 shrinks tabs 0, 1 and
                // 3.
                if (pageSize > 1 && smartTabTextViewMap != null && !smartTabTextViewMap.isEmpty()) {
                    for (int i = 0; i < pageSize; i++) {
                        if (smartTabTextViewMap.get(i) != null) {
                            TextView textView = smartTabTextViewMap.get(i);
                            if (i != position) {
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F);
                            } else {
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22F);
                            }
                        }
                    }
                }

                // On the shelf tab set, each page change posts ShelfDeleteRefresh and reloads the
                // selected child through initData; the cast requires that child to be a
                // BaseFragment.
                if (pageType == 1) {
                    EventBus.getDefault().post(new ShelfDeleteRefresh());
                    BaseFragment baseFragment = (BaseFragment) fragmentList.get(position);
                    baseFragment.initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Appends one title and one fragment per tab in display order, which fixes each tab's pager
     * index. An unmatched pageType adds nothing and leaves an empty pager. In case 3, a true check
     * would add the fragment without a title; initView passes false.
     */
    private void setFragmentType(boolean check, String type, int sex) {
        int productType = Integer.parseInt(type);
        switch (pageType) {
            case 1:
                stringList.add(LanguageUtil.getString(d, R.string.main_tab_shelf));
                fragmentList.add(new ShelfFragment(productType, 0));

                stringList.add(LanguageUtil.getString(d, R.string.shelf_tab_history));
                fragmentList.add(new ReadHistoryFragment(1));
                break;
            case 2:
                stringList.add(LanguageUtil.getString(d, R.string.store_tab_choice));
                fragmentList.add(new StoreFragment(productType, 1));

                stringList.add(LanguageUtil.getString(d, R.string.store_tab_category));
                fragmentList.add(new BaseListFragment(1, IntentClickSkipUtils.ACTION_CATEGORY, 1));

                stringList.add(LanguageUtil.getString(d, R.string.store_tab_rank));
                fragmentList.add(new NewRankingFragment(1, 1));

                stringList.add(LanguageUtil.getString(d, R.string.store_tab_vip));
                fragmentList.add(new BaseListFragment(1, IntentClickSkipUtils.ACTION_MENUS_VIP, 1));
                break;
            case 3:
                if (!check) {
                    stringList.add(LanguageUtil.getString(d, R.string.main_tab_discover));
                }
                fragmentList.add(new DiscoverFragment(productType, 0));
                break;
        }
    }

    /**
     * Applies the same height to the top bar and to the pager's top margin, so the pager starts
     * just below the bar; the pager's params must be FrameLayout params or the cast throws.
     */
    private void setTopBarHeight(int height) {
        ViewGroup.LayoutParams layoutParams = fragment_store_top.getLayoutParams();
        layoutParams.height = height;
        fragment_store_top.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams pagerParams = (FrameLayout.LayoutParams) fragmentPubicMainViewPager.getLayoutParams();
        pagerParams.topMargin = height;
        fragmentPubicMainViewPager.setLayoutParams(pagerParams);
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.fragment_store_search_img, R.id.fragment_store_top})
    public void onClick(View v) {
        // Only the search image acts, opening search with productType 1 whatever the pageType; a
        // top bar click matches no branch and does nothing.
        if (v.getId() == R.id.fragment_store_search_img) {
            Intent intent = new Intent();
            intent.putExtra("productType", 1);
            intent.setClass(d, SearchActivity.class);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ToStore(ToStore t) {
        // When oneScroll is false, the pager jumps to a product's tab. When it is true, the pager
        // steps one page: forward if IsOneScroll is set, back otherwise, and it stops at either
        // end.
        if (!t.oneScroll) {
            if (pageType == 2 && !fragmentList.isEmpty()) {
                // Only the store tab set responds. The target is the index of PRODUCT + 1, as
                // text, in the product type list; for example, PRODUCT 0 looks up "1", and a value
                // missing from the list gives indexOf -1.
                List<String> productTypeList = Constant.getProductTypeList(d);
                fragmentPubicMainViewPager.setCurrentItem(productTypeList.indexOf(String.valueOf(t.PRODUCT + 1)));
            }
        } else {
            if (t.IsOneScroll) {
                // With four tabs, at position 3 nothing happens; at 2, the pager moves to 3.
                if (currentPagePosition < fragmentList.size() - 1) {
                    fragmentPubicMainViewPager.setCurrentItem(currentPagePosition + 1);
                }
            } else {
                if (currentPagePosition > 0) {
                    fragmentPubicMainViewPager.setCurrentItem(currentPagePosition - 1);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // A saved page type of 0 is ignored, and the notch height is read only when a page
            // type was restored; a saved height of 0 keeps the current notchHeight.
            if (savedInstanceState.getInt("pageType", 0) != 0) {
                pageType = savedInstanceState.getInt("pageType", 0);
                //刘海高度
                int height = savedInstanceState.getInt("NotchHeight", 0);
                if (height != 0) {
                    notchHeight = height;
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Both values are saved so that onCreate can rebuild the same tab set and top bar height
        // after recreation.
        outState.putInt("pageType", pageType);
        outState.putInt("NotchHeight", notchHeight);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onThemeChanged() {

        // Recolors the background, the search icon tint and every recorded tab title with the
        // current theme's colors.
        frameLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(d));
        mFragmentStoreSearchImg.setImageTintList(ColorStateList.valueOf(ColorsUtil.getFontWhiteOrBlackColor(d)));

        if (smartTabTextViewMap != null && !smartTabTextViewMap.isEmpty()) {
            for (TextView view : smartTabTextViewMap.values()) {
                if (view != null) {
                    view.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(d));
                }
            }
        }
        // Forwards the theme change to each child; every child must be a BaseFragment or the cast
        // throws.
        for (Fragment fragment : fragmentList) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            baseFragment.onThemeChanged();
        }
    }
}
