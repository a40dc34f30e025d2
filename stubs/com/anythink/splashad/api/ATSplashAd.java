package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

/**
 * Stand-in (see ATSDK): a shown splash counts down SHOW_MILLIS, then is dismissed.
 */
public class ATSplashAd {
    public static final long SHOW_MILLIS = 5000;

    private final String mPlacementId;
    private ATSplashAdListener mListener;
    private boolean mReady = false;

    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo info,
                      ATSplashAdListener listener, int fetchAdTimeout) {
        mPlacementId = placementId;
        mListener = listener;
    }

    public static void checkSplashDefaultConfigList(Context context, String placementId, Map<String, Object> localMap) {
    }

    public boolean isAdReady() {
        return mReady;
    }

    public void loadAd() {
        ATSDK.load(mPlacementId, () -> {
            mReady = true;
            mListener.onAdLoaded(false);
        }, mListener::onNoAdError);
    }

    public void show(Activity activity, ViewGroup container) {
        if (!mReady) {
            return;
        }
        mReady = false;
        ATAdInfo info = new ATAdInfo(mPlacementId);
        View ad = ATSDK.adView(activity, "splash ad", Color.rgb(230, 120, 0));
        ad.setOnClickListener(v -> mListener.onAdClick(info));
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ATSDK.post(() -> mListener.onAdShow(info), 0);
        ATSDK.post(() -> {
            if (mListener != null) {
                container.removeView(ad);
                mListener.onAdDismiss(info, null);
            }
        }, SHOW_MILLIS);
    }

    public void onDestory() {
        mListener = null;
    }
}
