/*
 * Lists the native ad layouts. NativeAdView centres NATIVE_INSERT and bottom-aligns the other two.
 */
package com.rdgame.app_base.config;

public enum AD_TYPE {
    NATIVE_BANNER,
    NATIVE_BIG,
    NATIVE_INSERT
}
