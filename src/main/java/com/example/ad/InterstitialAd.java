/*
 * Wraps an AnyThink interstitial for one placement. load() requests an ad; show() runs on the UI
 * thread and either shows a ready ad or starts a load. Because the load callback only logs, a
 * show() call with nothing ready displays nothing, and a later call can show the ad once it has
 * loaded. Closing an ad starts loading the next one.
 */
package com.example.ad;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.rdgame.app_base.log.LogUtils;

public class InterstitialAd implements ATInterstitialListener {

    private Activity mActivity;
    private ATInterstitial mInterstitialAd;
    private String mAdId;

    public InterstitialAd(Activity activity, String adId) {
        mActivity = activity;
        mAdId = adId;
        mInterstitialAd = new ATInterstitial(mActivity, mAdId);
        mInterstitialAd.setAdListener(this);
    }

    public void load() {
        mInterstitialAd.load();
    }

    public void show() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When no ad is ready, this call only starts a load; nothing is shown when that
                // load finishes.
                if(mInterstitialAd.isAdReady()){
                    mInterstitialAd.show(mActivity);
                }else {
                    load();
                }
            }
        });
    }

    public void destroy() {
        // After this, mInterstitialAd is null, so show, load and a close callback must not run
        // again on this object.
        mInterstitialAd = null;
    }

    @Override
    public void onInterstitialAdLoaded() {
        LogUtils.d("插屏广告加载成功:");
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        LogUtils.d( "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {

    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        // Preloads the next interstitial right after one closes, so the next show() can find it
        // ready.
        mInterstitialAd.load();
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        LogUtils.d("插屏开始播放");
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        LogUtils.d("插屏播放结束");
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        LogUtils.d( "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
    }

}
