/*
 * Wraps one reward-video placement. The constructor creates the SDK ad and registers itself as its
 * listener. show runs on the UI thread: it either plays a ready ad or starts a load and completes
 * the handler with "1". While an ad plays, mHandler and mIsReward hold that show's state. onReward
 * sets the flag, and the close callback turns it into "0" or "1" for the handler. After each close
 * another load starts. The first show finds an ad ready only if load was called earlier.
 */
package com.example.ad;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.rdgame.app_base.jni.CompletionHandler;
import com.rdgame.app_base.log.LogUtils;

public class VideoAd implements ATRewardVideoListener {

    private Activity mActivity;
    private ATRewardVideoAd mVideoAd;
    private String mAdId;
    // Gets the result of the video being shown: "0" rewarded, "1" not.
    private CompletionHandler<String> mHandler;
    /**
     * Reset at each show, so a reward from an earlier play never counts for the current one.
     */
    private boolean mIsReward = false;

    public VideoAd(Activity activity, String adId) {
        mActivity = activity;
        mAdId = adId;
        mVideoAd = new ATRewardVideoAd(mActivity, mAdId);
        mVideoAd.setAdListener(this);
    }

    public void load() {
        mVideoAd.load();
    }

    /**
     * Shows a ready ad. With none ready it starts a load and completes with "1" at once.
     */
    public void show(CompletionHandler<String> handler) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVideoAd.isAdReady()) {
                    // Set only when an ad actually plays, so a show that failed at once never
                    // receives a close result as well. A second show while one plays replaces the
                    // earlier handler.
                    mHandler = handler;
                    mIsReward = false;
                    mVideoAd.show(mActivity);
                } else {
                    load();
                    handler.complete("1");
                }
            }
        });
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        LogUtils.d("激励视频加载成功");
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        LogUtils.d("onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        LogUtils.d("激励视频开始播放");
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        LogUtils.d("激励视频播放结束");
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        mIsReward = true;
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        if (mHandler != null) {
            mHandler.complete(mIsReward ? "0" : "1");
            // Cleared so that a close with no new show completes nothing.
            mHandler = null;
        }
        // Preload the next video as soon as one closes.
        load();
    }
}
