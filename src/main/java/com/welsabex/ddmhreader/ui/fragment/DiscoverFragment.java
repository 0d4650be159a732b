/*
 * Discover list: a BaseListFragment with listType 0, so it posts to /comic/discover with wide
 * cards and sends channel as channel_id.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;

/**
 * 发现：最近更新的作品，横封面大图，分页；channel 为频道，0 为全部
 */
@SuppressLint("ValidFragment")
public class DiscoverFragment extends BaseListFragment {

    public DiscoverFragment() {
    }

    public DiscoverFragment(int productType, int channel) {
        super(productType, 0, channel);
    }
}
