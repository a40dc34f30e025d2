/*
 * Manages one native ad layout. The constructor finds the container and the close button in the
 * given layout, adds the layout over the activity's content, and hides it. showNativeAdView takes
 * a NativeAdData and renders its current ad. updateNativeAdView later renders a different ad from
 * the same data, but only while the layout is shown. Ad events reach the listener: impression as
 * onShow, click as onClick, the close button as onClose, and a data object with no ad as onError.
 * mIsVisibility mirrors the view's visibility so that the update check needs no view query.
 */
package com.example.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.NativeAd;
import com.example.lib_topon.R;
import com.rdgame.app_base.config.AD_TYPE;
import com.rdgame.app_base.listener.INativeAdViewListener;
import com.rdgame.app_base.log.LogUtils;

/**
 * One native ad layout on the activity's window: at the bottom for the banner and big types, over
 * the whole screen for the interstitial. It stays hidden until an ad is shown in it.
 */
public class NativeAdView implements ATNativeEventListener {

    private View mView;
    private ATNativeAdView mAdContainer;
    private INativeAdViewListener mListener;
    private NativeAdData mNativeAdData;
    private NativeAd mNativeAd;

    /**
     * Always holds the last value passed to setVisibility. It starts as GONE, matching the hidden
     * state the constructor sets.
     */
    public int mIsVisibility = View.GONE;

    public NativeAdView(Activity activity, View view, AD_TYPE adType, int width, int height,
                        INativeAdViewListener listener) {
        mView = view;
        mListener = listener;
        mAdContainer = view.findViewById(R.id.native_ad_container);
        View close = view.findViewById(R.id.native_ad_close);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close button only notifies the listener. The layout stays visible until
                    // a caller hides it.
                    mListener.onClose();
                }
            });
        }
        // Only NATIVE_INSERT is centred. NATIVE_BANNER and NATIVE_BIG both sit at the bottom.
        int gravity = adType == AD_TYPE.NATIVE_INSERT ? Gravity.CENTER : Gravity.BOTTOM;
        // addContentView places the layout over the activity's existing content rather than
        // replacing it. Width and height are LayoutParams values, so MATCH_PARENT or WRAP_CONTENT
        // work as well as pixel sizes.
        activity.addContentView(mView, new FrameLayout.LayoutParams(width, height, gravity));
        setVisibility(View.GONE);
    }

    public void showNativeAdView(NativeAdData nativeAdData) {
        mNativeAdData = nativeAdData;
        NativeAd nativeAd = nativeAdData.getNativeData();
        if (nativeAd == null) {
            // Reports code -1 and returns without changing the visibility.
            mListener.onError(-1, "no native ad in " + nativeAdData.getNativeAdId());
            return;
        }
        render(nativeAd);
        setVisibility(View.VISIBLE);
    }

    /**
     * A shown view takes its data's newest ad.
     */
    public void updateNativeAdView() {
        if (mIsVisibility == View.VISIBLE && mNativeAdData != null) {
            NativeAd nativeAd = mNativeAdData.getNativeData();
            // The comparison is by identity, so the same ad object is never rendered twice. A
            // refresh that left the data's ad unchanged does nothing.
            if (nativeAd != null && nativeAd != mNativeAd) {
                render(nativeAd);
            }
        }
    }

    /**
     * Records the ad first so that onResume, onPause and updateNativeAdView act on it. Then it
     * registers this view for the ad's events, renders into the container, and prepares that same
     * container.
     */
    private void render(NativeAd nativeAd) {
        mNativeAd = nativeAd;
        nativeAd.setNativeEventListener(this);
        nativeAd.renderAdContainer(mAdContainer, null);
        nativeAd.prepare(mAdContainer);
    }

    public void setVisibility(int visibility) {
        mIsVisibility = visibility;
        mView.setVisibility(visibility);
    }

    public void onResume() {
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
    }

    public void onPause() {
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
    }

    public void removeNativeAdViewFromWindow() {
        // Does nothing when the layout has no parent, for example after an earlier removal. The ad
        // and the listener are kept.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo) {
        LogUtils.d("原生广告展示:" + atAdInfo);
        mListener.onShow();
    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo) {
        mListener.onClick(view);
    }
}
