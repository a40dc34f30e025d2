/*
 * Drives the game's ad formats: a rewarded video, a standard interstitial, a standard banner, and
 * a pool of native ads drawn into three views built in advance (banner strip, big card,
 * full-screen insert). init must run first, because every show, hide and lifecycle path uses the
 * ad objects and views it creates. To show a native ad, the code picks a ready NativeAdData from
 * the pool and attaches the shared load listener. It then hides the other native views and the
 * standard banner and shows the chosen view on the UI thread. If no native ad is ready, the
 * standard banner is shown instead. Show, click and close results are reported through
 * RDAppManager.
 */
package com.example.manager;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.ad.BannerAd;
import com.example.ad.InterstitialAd;
import com.example.ad.NativeAdData;
import com.example.ad.NativeAdView;
import com.example.ad.VideoAd;
import com.example.lib_topon.R;
import com.rdgame.app_base.ad.GameAdBase;
import com.rdgame.app_base.config.AD_TYPE;
import com.rdgame.app_base.config.SdkConfig;
import com.rdgame.app_base.jni.CompletionHandler;
import com.rdgame.app_base.listener.IHeyGameNativeAdListener;
import com.rdgame.app_base.listener.INativeAdViewListener;
import com.rdgame.app_base.log.LogUtils;
import com.rdgame.app_base.manager.HeyGameDataSdk;
import com.rdgame.app_base.manager.RDAppManager;
import com.rdgame.app_base.utils.Probability;
import com.rdgame.app_base.utils.Utils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class AdSdkManager extends GameAdBase {

    //banner广告
    BannerAd mBannerAd;
    //激励广告
    VideoAd mVideoAd;
    //插屏广告
    InterstitialAd mInterstitialAd;
    //原生广告
    NativeAdData mNativeAdData;

    /**
     * One loader per configured native id, filled by initNativeAdList; getNativeAd picks from it,
     * and onDestroy stops and destroys every entry.
     */
    private ArrayList<NativeAdData> nativeAdList = new ArrayList<>();
    /**
     * Each view is built once in init and reused; show and hide only bind new ad data or change
     * visibility.
     */
    private NativeAdView nativeBannerAdView;
    private NativeAdView nativeBigAdView;
    private NativeAdView nativeBigTwoAdView;
    private NativeAdView nativeInsertAdView;
    //当前的native_banner广告类型
    private AD_TYPE mCurNativeAdType = AD_TYPE.NATIVE_BANNER;
    //原生广告状态
    public boolean isBannerVisible = false;
    // 上次展示主插屏的时间
    private long mainInterShowTime = new Date().getTime();

    public AdSdkManager() {
    }

    @Override
    public void init(Activity activity) {
        // Runs before the loaders below, which all read mActivity.
        super.init(activity);
        initVideo();
        initInterstitialAd();
        initBanner();

        // The native views are built up front, so later show calls only have to bind data to them.
        initNativeAdList();
        createNativeBannerAdView();
        createNativeBigAdView();
        createNativeInsertAdView();
    }

    /*
        激励相关
     */
    private void initVideo() {
        mVideoAd = new VideoAd(mActivity, SdkConfig.VIDEO_AD_ID);
        mVideoAd.load();
    }
    /*
        插屏相关
     */
    private void initInterstitialAd() {
        mInterstitialAd = new InterstitialAd(mActivity, SdkConfig.INSERT_AD_ID);
        mInterstitialAd.load();
    }
    /*
        Banner相关
     */
    private void initBanner() {
        mBannerAd = new BannerAd(mActivity, SdkConfig.BANNER_AD_ID, mCurrentBanner);
        mBannerAd.load();
    }
    /*
        原生广告相关
     */
    public void initNativeAdList() {
        for (int i = 0; i < SdkConfig.NATIVE_AD_ID.length; i++) {
            // Grows by 1000 per index, so index 0 gets 100, index 1 gets 1100 and index 2 gets
            // 2100; it is passed to NativeAdData together with HeyGameDataSdk.delayTime.
            int delayTime = i * 1000 + 100;
            LogUtils.d("createNativeAdList-delayTime:"+delayTime+ SdkConfig.NATIVE_AD_ID.toString());
            nativeAdList.add(new NativeAdData(mActivity, SdkConfig.NATIVE_AD_ID[i], delayTime,HeyGameDataSdk.delayTime));
        }

    }

    public void createNativeBigAdView() {
        View viewBig = LayoutInflater.from(mActivity).inflate(R.layout.native_ad_big, null);
        // 220 dip is converted to pixels; the width fills the parent.
        int heightBig = (int) Utils.getRawSize(mActivity, TypedValue.COMPLEX_UNIT_DIP, 220);
        nativeBigAdView = new NativeAdView(mActivity, viewBig, AD_TYPE.NATIVE_BIG, RelativeLayout.LayoutParams.MATCH_PARENT, heightBig, nativeAdViewListener);
    }

    public void createNativeBannerAdView() {
        View viewBanner = LayoutInflater.from(mActivity).inflate(R.layout.native_ad_banner, null);
        // Same layout rule as the big view, at 110 dip high.
        int heightBanner = (int) Utils.getRawSize(mActivity, TypedValue.COMPLEX_UNIT_DIP, 110);
        nativeBannerAdView = new NativeAdView(mActivity, viewBanner, AD_TYPE.NATIVE_BANNER, RelativeLayout.LayoutParams.MATCH_PARENT, heightBanner, nativeAdViewListener);
    }

    public void createNativeInsertAdView() {
        View viewInsert = LayoutInflater.from(mActivity).inflate(R.layout.native_insert_ad, null);
        // The insert view fills its parent in both directions.
        nativeInsertAdView = new NativeAdView(mActivity, viewInsert, AD_TYPE.NATIVE_INSERT, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, nativeInsertAdViewListener);
    }


    /*
      获取原生广告实例
     */
    public NativeAdData getNativeAd() {
        ArrayList<NativeAdData> canShowNativeAdList = new ArrayList<>();
        for (NativeAdData item : nativeAdList) {
            // Every item's listener is cleared while filtering, so only the item the caller gets
            // back has iNativeAdListener attached again.
            item.setHeyGameNativeAdListener(null);
            LogUtils.d("原生广告刷选展示"+item.isNativeAdCanShow());
            if (item.isNativeAdCanShow()) {
                canShowNativeAdList.add(item);
            }
        }
        if (canShowNativeAdList.size() != 0) {
            LogUtils.d("可以选择原生广告可以展示");
            // 0 takes the first ready item in configured id order; any other value picks a random
            // ready item. An empty list returns null, and callers treat null as "nothing to show".
            if(HeyGameDataSdk.isRandGetNativeId==0){
                return canShowNativeAdList.get(0);
            }else{
                return (NativeAdData) Probability.getRandByArray(canShowNativeAdList);
            }
        } else {
            LogUtils.d("当前无原生广告可以展示");
            return null;
        }
    }

    @Override
    public void showBannerAd(AD_TYPE current_native) {
        // Replaces mNativeAdData, which later click and load callbacks act on.
        mNativeAdData = getNativeAd();
        if (mNativeAdData != null) {
            // The standard banner is only a fallback, so it is hidden whenever a native ad is
            // available.
            mBannerAd.hide();
            LogUtils.d("showNativeAdView1--"+current_native);
            mNativeAdData.setHeyGameNativeAdListener(iNativeAdListener);
            switch (current_native) {
                case NATIVE_BIG:
                    showNativeBigAdView();
                    break;
                case NATIVE_BANNER:
                    showNativeBannerAdView();
                    break;
                // Any other type, such as NATIVE_INSERT, still gets the listener attached but
                // shows no view.
                default:
                    break;
            }
        } else {
            LogUtils.d("showNativeAdView--null"+"--"+current_native);
            mBannerAd.show();
        }
    }

    @Override
    public void hideBannerAd() {
        hideAllNativeAdView();
    }

    @Override
    public void showVideoAd() {
        // The base class runs first; the result then arrives through the handler.
        super.showVideoAd();
        mVideoAd.show(new CompletionHandler<String>() {
            @Override
            public void complete(String ret) {
                // "0" means the reward was earned; any other string is handled as a failure.
                if (ret.equals("0")) {
                    onVideoRewardCallBack();
                } else {
                    onVideoFailCallBack();
                }
            }
        });
    }

    @Override
    public void showInsertAd(JSONObject jsonObject) {
        // Both flags come from the "param" object and default to false. With isControl set and
        // isOpen off, nothing is shown.
        boolean isControl = jsonObject.optJSONObject("param").optBoolean("isControl", false);
        LogUtils.d("isControl_" + isControl + "_" + HeyGameDataSdk.isOpen);
        if (isControl && !HeyGameDataSdk.isOpen) {
            LogUtils.d("原生插屏关闭_");
            return;
        }
        boolean isMust = jsonObject.optJSONObject("param").optBoolean("isMust", false);
        // Controlled, optional request: a native insert is shown only when the chance set by
        // insertAdPercent comes up.
        if (!isMust && isControl) {
            if (HeyGameDataSdk.isOpen && Probability.isLuck(HeyGameDataSdk.insertAdPercent)) {
                showNativeInsertAd();
            }
        }
        // Forced or uncontrolled requests go to the standard interstitial, limited by
        // mainInterstitalDelay in milliseconds. For example, with a 30000 delay and the last show
        // 10000 ago, nothing is shown. An optional request then falls back to the native banner.
        // mainInterShowTime starts at construction, so the first show also waits one full delay.
        if (isMust ||  (!isMust && !isControl)) {
            long time = new Date().getTime() - mainInterShowTime;
            LogUtils.d("插屏关闭_" + time + "__" + HeyGameDataSdk.mainInterstitalDelay);
            if (time > HeyGameDataSdk.mainInterstitalDelay) {
                // The timer is reset only when the interstitial is actually shown.
                mainInterShowTime = new Date().getTime();
                mInterstitialAd.show();
            } else if (!isMust) {
                showBannerAd(AD_TYPE.NATIVE_BANNER);
            }
        }
    }

    public void showNativeInsertAd() {
        // If no native ad is ready, nothing is shown and there is no fallback.
        mNativeAdData = getNativeAd();
        if (mNativeAdData != null) {
            mNativeAdData.setHeyGameNativeAdListener(iNativeAdListener);
            // Hides the banner and big views first, so they don't stay on screen behind the
            // insert.
            hideAllNativeAdView();
            showNativeInsertAdView();
            LogUtils.d("showNativeOrInsertAd--native");
        }
    }

    private void showNativeInsertAdView() {
        if (nativeInsertAdView != null) {
            // Copies the current ad into a local, so a later reassignment of mNativeAdData before
            // the runnable runs doesn't change what is shown.
            final NativeAdData nativeAdData = mNativeAdData;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nativeInsertAdView.showNativeAdView(nativeAdData);
                }
            });
        }
    }

    private void showNativeBigAdView() {
        hideAllNativeAdView();
        // Remembered so that a click on the view can re-show the same kind.
        mCurNativeAdType = AD_TYPE.NATIVE_BIG;

        final NativeAdData nativeAdData = mNativeAdData;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Readiness is checked again on the UI thread, because the ad's state may change
                // between selection and this run.
                if (nativeAdData.isNativeAdCanShow()) {
                    nativeBigAdView.showNativeAdView(nativeAdData);
                } else {
                    LogUtils.d("原生广告参数获取失败--" + nativeAdData.getNativeAdId());
                }
            }
        });
    }

    private void showNativeBannerAdView() {
        hideAllNativeAdView();
        mCurNativeAdType = AD_TYPE.NATIVE_BANNER;
        final NativeAdData nativeAdData = mNativeAdData;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeAdData.isNativeAdCanShow()) {
                    nativeBannerAdView.showNativeAdView(nativeAdData);
                } else {
                    LogUtils.d("原生广告参数获取失败--" + nativeAdData.getNativeAdId());
                }
            }
        });
    }

    public void hideAllNativeAdView() {
        // The standard banner is hidden right away on the calling thread; the native views are
        // hidden on the UI thread. The insert view is not hidden here; its close callback handles
        // that.
        mBannerAd.hide();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeBannerAdView != null) {
                    // Only views whose recorded visibility is VISIBLE are set to GONE.
                    if (nativeBannerAdView.mIsVisibility == View.VISIBLE) {
                        nativeBannerAdView.setVisibility(View.GONE);
                    }
                }
                if (nativeBigAdView != null) {
                    if (nativeBigAdView.mIsVisibility == View.VISIBLE) {
                        nativeBigAdView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void hideNativeInsertAdView() {
        if (nativeInsertAdView != null) {
            nativeInsertAdView.setVisibility(View.GONE);
        }
    }

    /**
     * No null checks: this depends on init having created all three views.
     */
    private void updateAllNativeAdView() {
        nativeBigAdView.updateNativeAdView();
        nativeBannerAdView.updateNativeAdView();
        nativeInsertAdView.updateNativeAdView();
    }



    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        LogUtils.d("onResume");
        // Lifecycle calls go only to views that were created.
        if (nativeBigAdView != null) {
            nativeBigAdView.onResume();
        }
        if (nativeBannerAdView != null) {
            nativeBannerAdView.onResume();
        }
        if (nativeInsertAdView != null) {
            nativeInsertAdView.onResume();
        }

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {
        LogUtils.d("onPause");
        if (nativeBigAdView != null) {
            nativeBigAdView.onPause();
        }
        if (nativeBannerAdView != null) {
            nativeBannerAdView.onPause();
        }
        if (nativeInsertAdView != null) {
            nativeInsertAdView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.d("onDestroy");
        // Releases the standard ads, removes each native view from the window, then stops
        // refreshing and destroys every pooled loader.
        if(mBannerAd!=null){
            mBannerAd.destroy();
        }
        if(mInterstitialAd!=null){
            mInterstitialAd.destroy();
        }
        
        if (nativeBigAdView!=null){
            nativeBigAdView.removeNativeAdViewFromWindow();
        }
        if (nativeBannerAdView!=null){
            nativeBannerAdView.removeNativeAdViewFromWindow();
        }
        if (nativeInsertAdView!=null){
            nativeInsertAdView.removeNativeAdViewFromWindow();
        }
        for (NativeAdData item : nativeAdList) {
            item.stopAutoRefresh();
            item.destroy();
        }
        if (mBannerAd != null && isBannerVisible) {
            isBannerVisible = false;
            mBannerAd.destroy();
        }

    }


    public void createNativeBigTwoAdView() {
    }

    /**
     * Attached only to the ad most recently chosen. On a successful load, all three views are
     * refreshed so the one on screen picks up the content.
     */
    private final IHeyGameNativeAdListener iNativeAdListener = new IHeyGameNativeAdListener() {

        //native拉起成功
        @Override
        public void onNativeAdSuccess() {
            LogUtils.d("原生广告拉起成功");
            updateAllNativeAdView();

        }

        @Override
        public void onNativeAdFailed() {
            LogUtils.d("原生广告拉起失败");

        }

        @Override
        public void onNativeAdClick() {

        }
    };


    /**
     * Shared by the banner and big views. A show reports "0" through pushNativeResult. A click
     * calls showBannerAd again with the last type, so the view is refilled with a fresh pick from
     * the pool.
     */
    private INativeAdViewListener nativeAdViewListener = new INativeAdViewListener() {
        @Override
        public void onShow() {
            LogUtils.d("原生广告展示");
            RDAppManager.pushNativeResult("0");
        }

        @Override
        public void onClick(View view) {
            LogUtils.d("原生广告点击");
            showBannerAd(mCurNativeAdType);
        }

        @Override
        public void onClose() {

        }

        @Override
        public void onError(int ret, String msg) {
            LogUtils.d("原生广告出错，ret:" + ret + ",msg:" + msg);
        }
    };

    /**
     * The insert view reports "0" when shown and "1" when closed. On close it hides itself and
     * shows the native banner, or the standard banner if no native ad is ready.
     */
    private INativeAdViewListener nativeInsertAdViewListener = new INativeAdViewListener() {
        @Override
        public void onShow() {
            RDAppManager.pushInterResult("0");
        }

        @Override
        public void onClick(View view) {
            LogUtils.d("原生插屏广告点击");
        }

        @Override
        public void onClose() {
            RDAppManager.pushInterResult("1");
            hideNativeInsertAdView();
            showBannerAd(AD_TYPE.NATIVE_BANNER);
        }

        @Override
        public void onError(int ret, String msg) {

        }
    };
}
