package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.StandInAd;

import java.util.Map;

/**
 * Stand-in (see ATSDK): a shown splash counts down SHOW_MILLIS, then is dismissed.
 */
public class ATSplashAd extends StandInAd {
    public static final long SHOW_MILLIS = 5000;

    private ATSplashAdListener mListener;

    /**
     * fetchAdTimeout and info are ignored, so onAdLoadTimeout never comes and onAdLoaded always
     * gets false, unlike the SDK, which gives up on a slow request after fetchAdTimeout.
     */
    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo info,
                      ATSplashAdListener listener, int fetchAdTimeout) {
        super(placementId);
        mListener = listener;
    }

    public static void checkSplashDefaultConfigList(Context context, String placementId, Map<String, Object> localMap) {
    }

    public void loadAd() {
        // A splash destroyed before the answer gets no callback.
        load(() -> {
            if (mListener != null) {
                mListener.onAdLoaded(false);
            }
        }, error -> {
            if (mListener != null) {
                mListener.onNoAdError(error);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        View ad = showIn(container, "splash ad", Color.rgb(230, 120, 0));
        if (ad == null) {
            return;
        }
        ATAdInfo info = new ATAdInfo(mPlacementId);
        ad.setOnClickListener(v -> mListener.onAdClick(info));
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
