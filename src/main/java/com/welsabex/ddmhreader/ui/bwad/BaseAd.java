/*
 * Carries the ad_type of an ad slot sent by the server, where 0 means no ad. Both entry points end
 * in lordSdkAd, which empties the given container and hides it without reading its other
 * arguments.
 */
package com.welsabex.ddmhreader.ui.bwad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * 服务端下发的广告位，ad_type 0 表示不是广告。广告联盟的SDK不在本工程中：不加载广告，广告位清空并隐藏
 */
public class BaseAd {

    public int ad_type;

    /*详情页等固定位置的广告，flag 为位置*/
    public void setAd(Activity activity, FrameLayout adLayout, int flag) {
        lordSdkAd(activity, null, adLayout, this, flag);
    }

    /*列表里的广告，viewList 为列表已渲染的广告视图*/
    public static void lordSdkAd(Activity activity, List<View> viewList, FrameLayout adLayout, BaseAd baseAd, int position) {
        // adLayout must be non-null. Removing its views before hiding it means a reused container
        // is left empty.
        adLayout.removeAllViews();
        adLayout.setVisibility(View.GONE);
    }
}
