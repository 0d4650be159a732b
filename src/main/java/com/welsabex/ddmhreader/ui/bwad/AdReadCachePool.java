/*
 * Provides one shared pool that fetches reader ads for two slots, bottom and centre, through
 * AdHttp, and hands each ad found to the caller's listener. Each fetch runs only if its slot is
 * enabled in Constant. A null result is dropped, so the listener is called only with an actual
 * BaseAd. The cache and discard lists start empty.
 */
package com.welsabex.ddmhreader.ui.bwad;

import android.app.Activity;

import com.welsabex.ddmhreader.constant.Constant;

import java.util.ArrayList;
import java.util.List;

public class AdReadCachePool {

    /**
     * volatile together with the double null check in getInstance lets threads share one instance
     * without taking the lock once it exists.
     */
    private static volatile AdReadCachePool adReadCachePool;
    public List<AdPoolBeen> AdCacheList;//阅读器广告
    public List<AdPoolBeen> AdDiscardList;//丢弃广告
    public Activity activity;

    public static AdReadCachePool getInstance() {
        if (adReadCachePool == null) {
            synchronized (AdReadCachePool.class) {
                if (adReadCachePool == null) {
                    adReadCachePool = new AdReadCachePool();
                }
            }
        }
        return adReadCachePool;
    }

    public AdReadCachePool() {
        AdCacheList = new ArrayList<>();
        AdDiscardList = new ArrayList<>();
    }

    /**
     * 获取阅读底部广告
     */
    public void getReadButtonAd(Activity activity, final OnAdLoadListener listener){
        // Only the bottom-ad fetch stores the activity in the shared field.
        this.activity = activity;
        if (Constant.getIsReadBottomAd(activity)) {
            // Requests type 1 at slot position 12 for the bottom ad; the centre fetch below uses
            // position 14.
            AdHttp.getWebViewAD(activity, 1, 12, new AdHttp.GetBaseAd() {
                @Override
                public void getBaseAd(BaseAd baseAd) {
                    // Null covers disabled ads and failed requests; the listener is not called in
                    // those cases.
                    if (baseAd != null) {
                        listener.onAdLoadResult(baseAd);
                    }
                }
            });
        }
    }


    /**
     * 获取阅读中间广告
     */
    public void getReadCenterAd( Activity activity, final OnAdLoadListener listener) {
        if (Constant.getIsReadCenterAd(activity)) {
            AdHttp.getWebViewAD(activity, 1, 14, new AdHttp.GetBaseAd() {
                @Override
                public void getBaseAd(BaseAd baseAd) {
                    if (baseAd != null) {
                        listener.onAdLoadResult(baseAd);
                    }
                }
            });
        }
    }

    public void onDestroyAD() {
    }

    public void onCancel() {
    }

    public interface OnAdLoadListener {
        void onAdLoadResult(BaseAd baseAd);
    }
}
