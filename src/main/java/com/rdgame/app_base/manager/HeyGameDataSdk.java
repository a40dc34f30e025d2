package com.rdgame.app_base.manager;

/**
 * Ad settings of the game.
 */
public class HeyGameDataSdk {
    // Whether controlled calls may show the native interstitial.
    public static boolean isOpen = true;
    // Chance in percent that a controlled call shows the native interstitial.
    public static int insertAdPercent = 50;
    // Milliseconds between two full-screen interstitials.
    public static long mainInterstitalDelay = 30 * 1000;
    // Milliseconds between two loads of each native ad.
    public static int delayTime = 30 * 1000;
    // 0 takes the first native ad that can show, any other value a random one.
    public static int isRandGetNativeId = 0;
}
