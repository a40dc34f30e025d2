package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in (see ATSDK).
 */
public interface ATNativeEventListener {
    /**
     * Lacks the SDK's video start, end and progress callbacks.
     */
    void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo);

    void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo);
}
