/*
 * Drives GameSdkManager through a real MainActivity under Robolectric. Each test starts the game
 * and replaces the result listener with one that records "kind:result". Teardown destroys the
 * activity and restores the static settings the tests change. Ads drawn by the SDK are found by
 * content description through showing. The native layouts are found by id and checked for
 * visibility. showing and goOffline are static so that SplashTest reuses them. goOffline affects
 * only requests made after it.
 */
package com.example.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.example.activity.MainActivity;
import com.example.lib_topon.R;
import com.rdgame.app_base.manager.HeyGameDataSdk;
import com.rdgame.app_base.manager.RDAppManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameSdkManagerTest {
    private ActivityController<MainActivity> controller;
    private Activity activity;
    private GameSdkManager manager;
    // What the game received, as "kind:result".
    private final List<String> results = new ArrayList<>();

    /**
     * Whether a stand-in ad of this kind ("banner", "interstitial", ...) shows on the activity.
     */
    public static boolean showing(Activity activity, String kind) {
        // findViewsWithText with FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches descriptions that
        // contain kind, ignoring case, so a longer description also counts.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, kind, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return !found.isEmpty();
    }

    /**
     * Cuts the device off the network: ad requests made from now on get no ad.
     */
    public static void goOffline() {
        // A null active network makes the shadow ConnectivityManager report no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        manager = GameSdkManager.getInstance();
        // This replaces the listener MainActivity set in onCreate, so only results from the test's
        // own calls are recorded.
        RDAppManager.setResultListener((kind, ret) -> results.add(kind + ":" + ret));
    }

    @After
    public void stopGame() {
        // Teardown comes first, so the manager stops before the next test builds a new activity.
        controller.pause().stop().destroy();
        // The static settings outlive the test, so they are put back to the values other tests
        // assume.
        HeyGameDataSdk.isOpen = true;
        HeyGameDataSdk.insertAdPercent = 50;
        HeyGameDataSdk.mainInterstitalDelay = 30 * 1000;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The first native ad loads 100 ms after the game starts.
    private static void waitForNativeAd() throws InterruptedException {
        // 300 ms of real time leaves a margin over that delay. idle then runs what the load
        // queued.
        Thread.sleep(300);
        idle();
    }

    private boolean visible(int id) {
        // Throws NullPointerException if the id is not in the layout tree.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void videoRewardReachesGameAndFailsWithNoAdReady() {
        // Lets the tasks queued at start run, so the first showVideo finds a video ready.
        idle();
        manager.showVideo();
        assertTrue(showing(activity, "reward video"));
        // The one loaded video is playing: none is ready for a second call.
        manager.showVideo();
        // Only the second call has completed so far. A show with no ready ad reports "1" at once,
        // while the playing one reports when it closes.
        assertEquals(List.of("video:1"), results);
        // 15 s of looper time lets the playing video end and close. With the reward given, it
        // completes with "0".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(List.of("video:1", "video:0"), results);
    }

    @Test
    public void nativeBannerWithNoNativeAdShowsSdkBanner() throws Exception {
        // The SDK banner was requested at start; the native ads are requested later.
        goOffline();
        // Being offline, the native load gets no ad.
        waitForNativeAd();
        manager.showNativeBanner(new JSONObject("{\"nativeType\":1}"));
        assertTrue(showing(activity, "banner ad"));
        // With no native ad, the call falls back to the SDK banner frame, and the native layout
        // stays hidden.
        assertFalse(visible(R.id.native_ad_banner));
    }

    @Test
    public void nativeBannerAndBigShowByTypeAndHide() throws Exception {
        waitForNativeAd();
        // nativeType 1 selects the banner layout and 2 the big one. Each show hides the other
        // layout and pushes native:0.
        manager.showNativeBanner(new JSONObject("{\"nativeType\":1}"));
        idle();
        assertTrue(visible(R.id.native_ad_banner));
        assertFalse(visible(R.id.native_ad_big));
        assertFalse(showing(activity, "banner ad"));
        manager.showNativeBanner(new JSONObject("{\"nativeType\":2}"));
        idle();
        assertTrue(visible(R.id.native_ad_big));
        assertFalse(visible(R.id.native_ad_banner));
        assertEquals(List.of("native:0", "native:0"), results);

        // An empty object hides whatever is shown; neither the native layout nor the SDK banner
        // remains visible.
        manager.hideNativeBanner(new JSONObject());
        assertFalse(visible(R.id.native_ad_big));
        assertFalse(showing(activity, "banner ad"));
    }

    @Test
    public void nativeAdClickShowsFreshAdInSameLayout() throws Exception {
        waitForNativeAd();
        manager.showNativeBanner(new JSONObject("{\"nativeType\":2}"));
        idle();
        // A click on the container is an ad click. The same big layout then shows a new ad, and a
        // second native:0 is pushed.
        activity.findViewById(R.id.native_ad_big).findViewById(R.id.native_ad_container).performClick();
        idle();
        assertTrue(visible(R.id.native_ad_big));
        assertFalse(visible(R.id.native_ad_banner));
        assertEquals(List.of("native:0", "native:0"), results);
    }

    @Test
    public void gameThreadCallQueuedBeforeNoAdCallDoesNotCrash() throws Exception {
        waitForNativeAd();
        Thread game = new Thread(() -> {
            try {
                manager.showNativeBanner(new JSONObject("{\"nativeType\":2}"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        game.start();
        // join only waits for the call to return. The main looper is paused, so the UI work the
        // call queued has not run yet.
        game.join();
        // Before that queued UI task runs, the ads are released and the next call finds none.
        manager.onDestroy();
        manager.showNativeBanner(new JSONObject("{\"nativeType\":1}"));
        // The queued task still shows the ad it was given, or logs that it can't.
        idle();
    }

    @Test
    public void controlledInsertFollowsSwitchAndPercent() throws Exception {
        waitForNativeAd();
        JSONObject controlled = new JSONObject("{\"param\":{\"isControl\":true,\"isMust\":false}}");
        HeyGameDataSdk.isOpen = false;
        // A controlled, non-must call, tried first with the switch off and then with a 0 % chance.
        // Neither attempt may show anything or push a result.
        manager.showNativeInsertAd(controlled);
        HeyGameDataSdk.isOpen = true;
        HeyGameDataSdk.insertAdPercent = 0;
        manager.showNativeInsertAd(controlled);
        idle();
        assertFalse(visible(R.id.native_insert_ad));
        assertTrue(results.isEmpty());

        HeyGameDataSdk.insertAdPercent = 100;
        manager.showNativeInsertAd(controlled);
        idle();
        assertTrue(visible(R.id.native_insert_ad));
        // At 100 % the native interstitial layout shows rather than the SDK interstitial, and
        // inter:0 is pushed.
        assertFalse(showing(activity, "interstitial"));
        assertEquals(List.of("inter:0"), results);

        // Closing pushes inter:1. The native banner then appears and pushes native:0, in that
        // order.
        activity.findViewById(R.id.native_ad_close).performClick();
        idle();
        assertFalse(visible(R.id.native_insert_ad));
        assertTrue(visible(R.id.native_ad_banner));
        assertEquals(List.of("inter:0", "inter:1", "native:0"), results);
    }

    @Test
    public void interstitialWaitsForDelayElseNativeBanner() throws Exception {
        waitForNativeAd();
        JSONObject must = new JSONObject("{\"param\":{\"isMust\":true}}");
        JSONObject free = new JSONObject("{\"param\":{}}");
        // Within the delay after start, a must-show call shows nothing.
        manager.showNativeInsertAd(must);
        assertFalse(showing(activity, "interstitial"));

        // Elapsed time is never below 0, so a delay of -1 is always exceeded and the must-show
        // call gets the full-screen interstitial.
        HeyGameDataSdk.mainInterstitalDelay = -1;
        manager.showNativeInsertAd(must);
        idle();
        assertTrue(showing(activity, "interstitial"));

        // The delay counts again from that show: an uncontrolled call gets the native banner.
        HeyGameDataSdk.mainInterstitalDelay = 30 * 1000;
        // With neither isControl nor isMust, and within 30 s of the interstitial just shown, the
        // call falls back to the native banner.
        manager.showNativeInsertAd(free);
        idle();
        assertTrue(visible(R.id.native_ad_banner));
    }
}
