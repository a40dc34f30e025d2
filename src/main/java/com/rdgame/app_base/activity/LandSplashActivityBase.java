/*
 * Overrides the fetch step that onCreate calls: after the base logging it hands off to the game
 * within that same call, and the splash finishes.
 */
package com.rdgame.app_base.activity;

/**
 * The landscape splash. It has no ad in this module, so it goes on to the game at once.
 */
public abstract class LandSplashActivityBase extends SplashActivityBase {
    @Override
    protected void fetchSplashAd() {
        super.fetchSplashAd();
        goMainActivity();
    }
}
