/*
 * Builds one tab page per product type from Constant.getProductTypeList and shows them in a
 * ViewPager with a SmartTabLayout strip. pageType picks discover pages or store pages.
 * productTypes and fragmentList are filled in the same loop, so index i of each matches tab i. The
 * search button relies on that match to pass the current tab's type. Theme changes recolour this
 * screen and are forwarded to every page.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.ui.activity.SearchActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.view.IndexPagerAdapter;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 按站点类型（小说、漫画、听书）分页：pageType 2 书城，3 发现；右上角进入搜索
 */
@SuppressLint({"ValidFragment", "NonConstantResourceId"})
public class Public_main_fragment extends BaseFragment {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.publicSelectionXTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    @BindView(R.id.fragment_pubic_mainViewPager)
    ViewPager fragmentPubicMainViewPager;
    @BindView(R.id.fragment_store_search_img)
    ImageView mFragmentStoreSearchImg;
    @BindView(R.id.fragment_store_top)
    View fragment_store_top;
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<Integer> productTypes = new ArrayList<>();
    private int pageType;

    public Public_main_fragment() {
    }

    public Public_main_fragment(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public int initContentView() {
        return R.layout.public_main_fragment;
    }

    @Override
    public void initView() {
        // Moves the top bar below the notch, then sets the pager's top margin to the notch height
        // plus 50 dp so the pages start under that area.
        fragment_store_top.setPadding(0, notchHeight, 0, 0);
        ((FrameLayout.LayoutParams) fragmentPubicMainViewPager.getLayoutParams()).topMargin = notchHeight + ImageUtil.dp2px(d, 50);
        // Falls back to 1 when no sex value is stored; only store pages receive it.
        int sex = ShareUitls.getInt(d, "sex", 1);
        String[] names = getResources().getStringArray(R.array.option_product_types);
        List<String> titles = new ArrayList<>();
        for (String type : Constant.getProductTypeList(d)) {
            // Types arrive as 1-based numeric strings; "2" becomes index 1, which picks names[1]
            // as the title and is the type given to the page. A non-numeric entry throws
            // NumberFormatException.
            int productType = Integer.parseInt(type) - 1;
            productTypes.add(productType);
            titles.add(names[productType]);
            // pageType 3 gives discover pages with a second argument of 0; any other value,
            // including 0 from the no-argument constructor, gives store pages.
            fragmentList.add(pageType == 3 ? new DiscoverFragment(productType, 0) : new StoreFragment(productType, sex));
        }
        fragmentPubicMainViewPager.setAdapter(new IndexPagerAdapter(getChildFragmentManager(), titles, fragmentList));
        publicSelectionXTabLayout.setViewPager(fragmentPubicMainViewPager);
        // Applies theme colours once the pages exist, so they are forwarded to every page.
        onThemeChanged();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @OnClick({R.id.fragment_store_search_img, R.id.fragment_store_top})
    public void onClick(View v) {
        // The empty check stops productTypes from being indexed when no tabs were built; a tap on
        // the top bar falls through without action.
        if (v.getId() == R.id.fragment_store_search_img && !productTypes.isEmpty()) {
            Intent intent = new Intent(d, SearchActivity.class);
            intent.putExtra("productType", productTypes.get(fragmentPubicMainViewPager.getCurrentItem()));
            startActivity(intent);
        }
    }

    @Override
    public void onThemeChanged() {
        // onThemeChanged can arrive before the views are bound; a null frameLayout means there is
        // nothing to recolour yet.
        if (frameLayout == null) {
            return;
        }
        frameLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(d));
        mFragmentStoreSearchImg.setImageTintList(ColorStateList.valueOf(ColorsUtil.getFontWhiteOrBlackColor(d)));
        // Each page is cast to BaseFragment so the theme change reaches it.
        for (Fragment fragment : fragmentList) {
            ((BaseFragment) fragment).onThemeChanged();
        }
    }
}
