/*
 * Receives NativeAdView's events: impression, click, the close button, and a missing ad reported
 * with code -1.
 */
package com.rdgame.app_base.listener;

import android.view.View;

public interface INativeAdViewListener {
    void onShow();

    void onClick(View view);

    void onClose();

    void onError(int ret, String msg);
}
