/*
 * Reward-video entry point that grants the reward without showing anything: loadRewardAd reports a
 * verified reward whose advert id is the position as text.
 */
package com.welsabex.ddmhreader.ui.bwad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 激励视频。广告联盟的SDK不在本工程中：不播放视频，直接回调为已看完，奖励流程照常进行
 */
public class TTAdShow {

    public static void loadRewardAd(Activity activity, int position, OnRewardVerify onRewardVerify) {
        // Posting to the main looper delivers the callback on the UI thread after the caller has
        // returned, even when the caller runs on another thread.
        new Handler(Looper.getMainLooper()).post(() -> onRewardVerify.onReward(true, String.valueOf(position)));
    }

    public interface OnRewardVerify {
        void onReward(boolean rewardVerify, String advertId);
    }
}
