/*
 * Defines a callback for a native ad's load success, its load failure, and a click.
 */
package com.rdgame.app_base.listener;

public interface IHeyGameNativeAdListener {
    void onNativeAdSuccess();

    void onNativeAdFailed();

    void onNativeAdClick();
}
