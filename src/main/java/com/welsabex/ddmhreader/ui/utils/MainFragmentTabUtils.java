/*
 * Adds the home pages to the caller's fragmentList, binds them to the ViewPager, and turns
 * RadioGroup selections into page indexes. The welfare page exists only when Constant.USE_QIMAO()
 * is true; otherwise the welfare view is hidden. The index count skips hidden buttons, so buttons
 * and pages line up. onRestart uses the static UserCenterRefarsh flag to refresh the kept
 * MineFragment once.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.ui.adapter.MyFragmentPagerAdapter;
import com.welsabex.ddmhreader.ui.fragment.MainFragment;
import com.welsabex.ddmhreader.ui.fragment.MineFragment;
import com.welsabex.ddmhreader.ui.fragment.WelfareCenterFragment;
import com.welsabex.ddmhreader.ui.view.CustomScrollViewPager;

import java.util.List;

/**
 * 首页底部栏：书架、书城、发现、福利、我的，点选按钮切换到对应的页
 */
public class MainFragmentTabUtils {
    /*购买等改变余额后置为true，回到首页时刷新我的页*/
    public static boolean UserCenterRefarsh;
    /**
     * Kept as a field so onRestart refreshes the same instance that is in the pager.
     */
    private final MineFragment mineFragment = new MineFragment();

    public MainFragmentTabUtils(FragmentActivity activity, List<Fragment> fragmentList, CustomScrollViewPager viewPager, RadioGroup radioGroup, View welfare) {
        fragmentList.add(new MainFragment(1));
        fragmentList.add(new MainFragment(2));
        fragmentList.add(new MainFragment(3));
        // Page order is three MainFragment pages, then welfare when enabled, then mine last.
        if (Constant.USE_QIMAO()) {
            fragmentList.add(new WelfareCenterFragment());
        } else {
            welfare.setVisibility(View.GONE);
        }
        fragmentList.add(mineFragment);
        // 各页一直保留，切换时不重建
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new MyFragmentPagerAdapter(activity.getSupportFragmentManager(), fragmentList));
        radioGroup.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // 页序号为选中按钮之前可见按钮的个数
            int index = 0;
            // Example: the buttons are shelf, store, discover, welfare (GONE) and mine. Checking
            // mine counts three visible buttons before it, giving page 3, which is MineFragment in
            // the four-page list. With welfare visible the count would be 4.
            for (int i = 0; group.getChildAt(i).getId() != checkedId; i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                    index++;
                }
            }
            viewPager.setCurrentItem(index, false);
        });
    }

    public void onRestart() {
        if (UserCenterRefarsh) {
            // The flag is cleared before initData, so setting it once causes one refresh.
            UserCenterRefarsh = false;
            mineFragment.initData();
        }
    }
}
