/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter, one page per list
 * entry. Titles come by position from an optional parallel string list. Both lists are kept as the
 * references passed in, so later changes to the caller's lists show up here.
 */
package com.welsabex.ddmhreader.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter
{
    private final List<Fragment> listfragment;
    /**
     * Not final because only the three-argument constructor sets it; the two-argument one leaves
     * it null.
     */
    private List<String> stringList;
    
    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list)
    {
        super(fm);
        this.listfragment = list;
    }
    
    @Override
    public int getCount()
    {
        return listfragment.size();
    }
    
    @Override
    public Fragment getItem(int position)
    {
        return listfragment.get(position);
    }
    
    @Override
    public @Nullable CharSequence getPageTitle(int position) {

        // Titles are used only when the list is non-null and non-empty, and then it needs an entry
        // for every page index below getCount().
        if (stringList != null && !stringList.isEmpty())
        {
            return stringList.get(position);
        } else
        {
            return super.getPageTitle(position);
        }

    }
    
    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> stringList)
    {
        super(fm);
        this.listfragment = list;
        this.stringList = stringList;
    }
    
}
