package com.anythink.core.api;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.Consumer;

/**
 * Part of the stand-in (see ATSDK), not of the SDK's API: what its splash, interstitial and reward
 * video share. One ad loads at a time, and showing it uses it up.
 */
public abstract class StandInAd {
    protected final String mPlacementId;
    private boolean mReady = false;

    protected StandInAd(String placementId) {
        mPlacementId = placementId;
    }

    protected void load(Runnable onLoaded, Consumer<AdError> onFail) {
        ATSDK.load(mPlacementId, () -> {
            mReady = true;
            onLoaded.run();
        }, onFail);
    }

    public boolean isAdReady() {
        return mReady;
    }

    /**
     * Puts the ready ad over all of parent and returns its view, or null when none is ready.
     */
    protected View showIn(ViewGroup parent, String kind, int color) {
        if (!mReady) {
            return null;
        }
        mReady = false;
        Log.i(ATSDK.TAG, "show " + kind);
        View ad = ATSDK.adView(parent.getContext(), kind, color);
        parent.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return ad;
    }
}
