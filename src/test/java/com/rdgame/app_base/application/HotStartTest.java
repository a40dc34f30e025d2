/*
 * Uses Robolectric to check which splash activity the game opens when it comes back from the
 * background. Each test builds MainActivity, and comeBack pauses and stops it, moves the app's
 * leaveAppTime back to fake the time away, restarts it and reads the one activity it started.
 * closeGame tears the activity down after every test.
 */
package com.rdgame.app_base.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.activity.LandSplashHotStartActivity;
import com.example.activity.MainActivity;
import com.example.activity.SplashHotStartActivity;
import com.rdgame.app_base.config.SdkConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HotStartTest {
    private final ApplicationBase app = (ApplicationBase) RuntimeEnvironment.getApplication();
    private final ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class);

    @After
    public void closeGame() {
        game.pause().stop().destroy();
    }

    /**
     * Sends the game to the background for awayMillis, brings it back, and returns what it opened.
     */
    private String comeBack(long awayMillis) {
        game.pause().stop();
        // Moving the recorded leave time back stands in for really waiting awayMillis.
        app.leaveAppTime -= awayMillis;
        game.restart().resume();
        // getNextStartedActivity removes what it returns, so each call sees only what this return
        // opened.
        Intent intent = shadowOf(game.get()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void portraitGameGetsHotSplashOnceAfterTimeAway() {
        game.setup();
        // A cold start must open no splash.
        assertNull(shadowOf(game.get()).getNextStartedActivity());
        // This holds only while HOT_START_INTERVAL is above 1000 ms.
        assertNull(comeBack(1000));
        assertEquals(SplashHotStartActivity.class.getName(), comeBack(SdkConfig.HOT_START_INTERVAL));
        assertNull(comeBack(SdkConfig.HOT_START_INTERVAL));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeGameGetsLandscapeHotSplash() {
        game.setup();
        assertEquals(LandSplashHotStartActivity.class.getName(), comeBack(SdkConfig.HOT_START_INTERVAL));
    }
}
