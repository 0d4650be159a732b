/*
 * Subclasses the main tab fragment of the ddmhreader package without overriding any of its
 * behaviour, so every lifecycle and data step is inherited. The class only adds view references
 * for a tab strip, a pager and a group of search-bar widgets.
 */
package com.sytalio.com.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * 旧版首页标签页：即 com.welsabex.ddmhreader 的 MainFragment，多了旧布局的搜索栏字段
 */
public class MainFragment extends com.welsabex.ddmhreader.ui.fragment.MainFragment {
    FrameLayout frameLayout;
    SmartTabLayout publicSelectionXTabLayout;
    ViewPager fragmentPubicMainViewPager;
    LinearLayout mHeadFragmentBookStoreLayout;
    TextView mFragmentStoreSearchBookname;
    ImageView mFragmentStoreSearchImg, mFragmentStoreSex;
    RelativeLayout mFragmentStoreSearch;
    View fragment_store_top, fragment_store_manorwoman;
}
