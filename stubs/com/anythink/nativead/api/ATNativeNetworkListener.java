package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

/**
 * Stand-in (see ATSDK).
 */
public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
