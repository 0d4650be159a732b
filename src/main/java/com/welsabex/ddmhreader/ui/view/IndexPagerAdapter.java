/*
 * Supplies pages from two lists the caller passes in: fragments for the pages and titles for the
 * tab strip. The page count comes from the fragment list, so the title list needs at least as many
 * entries. Both lists are kept as the references passed in.
 */
package com.welsabex.ddmhreader.ui.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页标签内的子页，标题给顶部的 SmartTabLayout
 */
public class IndexPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public IndexPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
