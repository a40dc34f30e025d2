package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

/**
 * Stand-in (see ATSDK): a native ad that renders itself as one box in its container, reports its
 * impression once prepared, and a click on the container.
 */
public class NativeAd {
    private final ATAdInfo mInfo;
    private ATNativeEventListener mListener;

    NativeAd(String placementId) {
        mInfo = new ATAdInfo(placementId);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        mListener = listener;
    }

    /**
     * selfRenderView is ignored and one box fills the container, unlike the SDK, which renders the
     * app's own view for self-render ads.
     */
    public void renderAdContainer(ATNativeAdView container, View selfRenderView) {
        container.removeAllViews();
        container.addView(ATSDK.adView(container.getContext(), "native ad", Color.rgb(0, 120, 130)),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void prepare(ATNativeAdView container) {
        container.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAdClicked(container, mInfo);
            }
        });
        ATSDK.post(() -> {
            if (mListener != null) {
                mListener.onAdImpressed(container, mInfo);
            }
        }, 0);
    }

    // Nothing plays in the stand-in's ads, so there is nothing to pause or resume.
    public void onResume() {
    }

    public void onPause() {
    }

    public void destory() {
        mListener = null;
    }
}
