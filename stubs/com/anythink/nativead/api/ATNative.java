package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;

/**
 * Stand-in (see ATSDK): each filled request caches one fresh NativeAd, which getNativeAd hands out
 * once.
 */
public class ATNative {
    private final String mPlacementId;
    private final ATNativeNetworkListener mListener;
    private NativeAd mCached;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    /**
     * Asks no ad network, unlike the real SDK; ATSDK.load alone decides the fill.
     */
    public void makeAdRequest() {
        ATSDK.load(mPlacementId, () -> {
            mCached = new NativeAd(mPlacementId);
            mListener.onNativeAdLoaded();
        }, mListener::onNativeAdLoadFail);
    }

    public NativeAd getNativeAd() {
        NativeAd ad = mCached;
        mCached = null;
        return ad;
    }
}
