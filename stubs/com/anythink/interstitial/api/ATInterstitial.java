package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.StandInAd;

/**
 * Stand-in (see ATSDK): a shown interstitial covers the activity until it is tapped, which
 * closes it.
 */
public class ATInterstitial extends StandInAd {
    private ATInterstitialListener mListener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        mListener = listener;
    }

    public void load() {
        load(mListener::onInterstitialAdLoaded, mListener::onInterstitialAdLoadFail);
    }

    public void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View ad = showIn(content, "interstitial ad", Color.rgb(120, 40, 160));
        if (ad == null) {
            return;
        }
        ATAdInfo info = new ATAdInfo(mPlacementId);
        // A tap here closes the ad and never calls onInterstitialAdClicked, unlike the SDK, where
        // a click reports onInterstitialAdClicked.
        ad.setOnClickListener(v -> {
            content.removeView(ad);
            mListener.onInterstitialAdClose(info);
        });
        ATSDK.post(() -> mListener.onInterstitialAdShow(info), 0);
    }
}
