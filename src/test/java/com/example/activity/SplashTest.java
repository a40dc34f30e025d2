/*
 * Tests the hand-off from splash to game. opensGame checks that the next started intent names
 * MainActivity and that the splash is finishing. On a cold start the splash ad shows, and nothing
 * starts until its show time passes. The game built from that intent then holds all three native
 * layouts. With no network, and for the landscape splash, the hand-off happens at once. The last
 * test counts refresh log lines to check that destroying the game stops native refreshes.
 */
package com.example.activity;

import static com.example.manager.GameSdkManagerTest.goOffline;
import static com.example.manager.GameSdkManagerTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.anythink.splashad.api.ATSplashAd;
import com.example.lib_topon.R;
import com.rdgame.app_base.manager.HeyGameDataSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static Intent opensGame(Activity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return intent;
    }

    @Test
    public void coldStartShowsSplashAdThenGameWithSdk() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showing(splash, "splash ad"));
        // Null shows that the hand-off waits for the ad rather than happening at create.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATSplashAd.SHOW_MILLIS));
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class, opensGame(splash)).setup();
        for (int id : new int[]{R.id.native_ad_banner, R.id.native_ad_big, R.id.native_insert_ad}) {
            assertNotNull(game.get().findViewById(id));
        }
        // Runs the rest of the lifecycle so that the manager's teardown happens before the next
        // test.
        game.pause().stop().destroy();
    }

    @Test
    public void noSplashAdGoesOnAtOnce() {
        goOffline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        opensGame(splash);
    }

    @Test
    public void landSplashGoesOnToGame() {
        opensGame(Robolectric.buildActivity(LandSplashActivity.class).setup().get());
    }

    @Test
    public void gameDestroyStopsNativeRefresh() throws InterruptedException {
        // The short delay applies only while the game runs, so a refresh scheduled then would fire
        // within milliseconds if destroy did not cancel it. It is restored at once so other tests
        // keep the 30 s value.
        HeyGameDataSdk.delayTime = 50;
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        HeyGameDataSdk.delayTime = 30 * 1000;
        // The first wait lets any refresh already under way finish before the count is taken. The
        // second wait, 300 ms or six times the 50 ms delay, must add none.
        Thread.sleep(20);
        long refreshes = nativeRefreshes();
        Thread.sleep(300);
        assertEquals(refreshes, nativeRefreshes());
    }

    private static long nativeRefreshes() {
        shadowOf(Looper.getMainLooper()).idle();
        // idle first runs anything posted to the main thread so its lines are logged. Then it
        // counts lines with the prefix treated as a refresh.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith("自动刷新")).count();
    }
}
