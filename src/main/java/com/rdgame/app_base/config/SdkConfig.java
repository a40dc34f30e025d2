/*
 * Holds constants read across the SDK: the ad SDK's app id and key, the channel name, and one
 * placement id per ad kind, with three for native ads. MAIN_ACTIVITY is a plain class-name string.
 * SplashActivityBase uses it to start the game, and ApplicationBase compares activities against
 * it. It must therefore equal MainActivity's fully qualified name exactly.
 */
package com.rdgame.app_base.config;

/**
 * Ids and settings of this channel's build.
 */
public class SdkConfig {
    public static final String AD_APP_ID = "YOUR_TOPON_APP_ID";
    public static final String APP_KEY = "YOUR_TOPON_APP_KEY";
    public static final String CHANNEL_NAME = "topon";

    public static final String SPLASH_AD_ID = "YOUR_SPLASH_PLACEMENT_ID";
    public static final String VIDEO_AD_ID = "YOUR_VIDEO_PLACEMENT_ID";
    public static final String INSERT_AD_ID = "YOUR_INSERT_PLACEMENT_ID";
    public static final String BANNER_AD_ID = "YOUR_BANNER_PLACEMENT_ID";
    public static final String[] NATIVE_AD_ID = {
            "YOUR_NATIVE_PLACEMENT_ID_1",
            "YOUR_NATIVE_PLACEMENT_ID_2",
            "YOUR_NATIVE_PLACEMENT_ID_3"
    };

    // The game's main activity, opened when a splash ends.
    public static final String MAIN_ACTIVITY = "com.example.activity.MainActivity";
    // Time away from the app after which coming back shows the hot-start splash.
    public static final long HOT_START_INTERVAL = 30 * 1000;
}
