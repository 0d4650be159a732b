/*
 * Splash-ad loader whose only load path reports failure: loadSplashAd hands the callback error
 * code -1 and a message naming the ad key. destory drops the layout and callback, so a later
 * loadSplashAd call reports nothing.
 */
package com.welsabex.ddmhreader.ui.bwad;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * 开屏广告。广告联盟的SDK不在本工程中，不加载任何广告，直接回调加载失败
 */
public class CsjSdkAd extends BaseSdkAdUtils {

    private final String adKey;
    private FrameLayout adLayout;
    private SdkAdLoadResult sdkAdLoadResult;

    public CsjSdkAd(Activity activity, String adKey, FrameLayout adLayout, SdkAdLoadResult sdkAdLoadResult) {
        super(activity);
        this.adKey = adKey;
        this.adLayout = adLayout;
        this.sdkAdLoadResult = sdkAdLoadResult;
    }

    public void loadSplashAd() {
        // The null check also covers calls made after destory, which clears this field.
        if (sdkAdLoadResult != null) {
            sdkAdLoadResult.onError(-1, "no ad for " + adKey);
        }
    }

    @Override
    public void destory() {
        super.destory();
        adLayout = null;
        sdkAdLoadResult = null;
    }
}
