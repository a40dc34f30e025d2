package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

/**
 * Stand-in (see ATSDK): a shown interstitial covers the activity until it is tapped, which
 * closes it.
 */
public class ATInterstitial {
    private final String mPlacementId;
    private ATInterstitialListener mListener;
    private boolean mReady = false;

    public ATInterstitial(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        mListener = listener;
    }

    public void load() {
        ATSDK.load(mPlacementId, () -> {
            mReady = true;
            mListener.onInterstitialAdLoaded();
        }, mListener::onInterstitialAdLoadFail);
    }

    public boolean isAdReady() {
        return mReady;
    }

    public void show(Activity activity) {
        if (!mReady) {
            return;
        }
        mReady = false;
        ATAdInfo info = new ATAdInfo(mPlacementId);
        View ad = ATSDK.adView(activity, "interstitial ad", Color.rgb(120, 40, 160));
        ad.setOnClickListener(v -> {
            ((ViewGroup) ad.getParent()).removeView(ad);
            mListener.onInterstitialAdClose(info);
        });
        activity.addContentView(ad, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATSDK.post(() -> mListener.onInterstitialAdShow(info), 0);
    }
}
