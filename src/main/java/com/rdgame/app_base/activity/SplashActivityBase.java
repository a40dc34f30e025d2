/*
 * Provides the base for a splash screen. onCreate makes an empty FrameLayout the whole content,
 * then calls fetchSplashAd, where a subclass puts its ad. goMainActivity starts the activity named
 * by SdkConfig.MAIN_ACTIVITY, using the class name, and finishes the splash. adClick only sets a
 * flag; the next onRestart, which runs when the user comes back to this activity, reads it.
 */
package com.rdgame.app_base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.rdgame.app_base.config.SdkConfig;
import com.rdgame.app_base.log.LogUtils;

/**
 * A splash screen: the ad goes into mSplashContainer, then the game's main activity opens.
 */
public abstract class SplashActivityBase extends Activity {
    protected FrameLayout mSplashContainer;
    private boolean mAdClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplashContainer = new FrameLayout(this);
        // The container must exist before fetchSplashAd runs, because subclasses place the ad in
        // it.
        setContentView(mSplashContainer);
        fetchSplashAd();
    }

    protected void fetchSplashAd() {
        LogUtils.d("fetchSplashAd " + getClass().getSimpleName());
    }

    public void goMainActivity() {
        startActivity(new Intent().setClassName(this, SdkConfig.MAIN_ACTIVITY));
        // Finishing removes the splash from the back stack, so Back from the game does not return
        // here.
        finish();
    }

    /**
     * A click opens the ad's page. Coming back from it goes on to the game.
     */
    public void adClick() {
        mAdClicked = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mAdClicked) {
            goMainActivity();
        }
    }
}
