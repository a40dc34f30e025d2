/*
 * Wraps an AnyThink banner view placed at full screen width inside a container supplied by the
 * caller. The constructor builds the view, sets its placement id, adds it to the container and
 * registers this object as listener; load() then requests an ad. show() and hide() switch the
 * visibility of both the container and the banner on the UI thread. A banner is hidden as soon as
 * it loads and again when it is closed, so it only appears after the caller calls show().
 */
package com.example.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.rdgame.app_base.log.LogUtils;

public class BannerAd implements ATBannerListener {

    private Activity mActivity;
    private ViewGroup mBannerView;


    private String mAdId;
    private WindowManager.LayoutParams params;

    public WindowManager mWindowManager;

    private ATBannerView mAdBanner;

    public BannerAd(Activity activity, String adId, ViewGroup bannerView) {
        mActivity = activity;
        mAdId = adId;
        mBannerView = bannerView;

        mWindowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        mAdBanner = new ATBannerView(mActivity);
        mAdBanner.setPlacementId(mAdId);
        int w = mActivity.getResources().getDisplayMetrics().widthPixels;
        // Width is the display width in pixels and height wraps the content; on a 1080-pixel-wide
        // screen the banner view is 1080 pixels wide.
        mAdBanner.setLayoutParams(new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The banner is attached to the container here, so the container must already be part of a
        // layout for the banner to become visible.
        mBannerView.addView(mAdBanner);
        mAdBanner.setBannerAdListener(this);
    }

    public void load() {
        mAdBanner.loadAd();
    }

    public void show() {
        // View changes have to run on the UI thread, so show can be called from any thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerView!=null){
                    mBannerView.setVisibility(View.VISIBLE);
                    mAdBanner.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void hide() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE keeps the space the views take in the layout, unlike GONE.
                mBannerView.setVisibility(View.INVISIBLE);
                mAdBanner.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void destroy() {
        if (mAdBanner != null) {
            mAdBanner.destroy();
        }
    }

    @Override
    public void onBannerLoaded() {
        LogUtils.d("banner加载成功");
        // Keeps a freshly loaded banner hidden until the caller decides to show it.
        hide();
    }

    @Override
    public void onBannerFailed(AdError adError) {
        LogUtils.d( "onBannerFailed:" + adError.getFullErrorInfo());
    }

    @Override
    public void onBannerClicked(ATAdInfo atAdInfo) {
    }

    @Override
    public void onBannerShow(ATAdInfo atAdInfo) {
        LogUtils.e("banner 展示广告位="+atAdInfo.toString());
    }

    @Override
    public void onBannerClose(ATAdInfo atAdInfo) {
        // Hides the container as well, so a closed banner leaves no visible area until show() is
        // called again.
        hide();
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
        LogUtils.d( "onBannerAutoRefreshed:" + atAdInfo.toString());
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        LogUtils.d( "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
    }

}
