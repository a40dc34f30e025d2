/*
 * onCreate first runs the subclass's initAdSdk, which may set activityLifecycleCallbacks; they are
 * registered only if it did. The protected fields hold the state those callbacks keep: the count
 * of started activities, the time the app was left, and whether this is still the cold start.
 * isMainActivity records whether the activity being started is the main one, and isHotStart reads
 * that record together with the other state. So isMainActivity must be called for an activity
 * before isHotStart is asked about it. customCondition is always true here.
 */
package com.rdgame.app_base.application;

import android.app.Activity;
import android.app.Application;

import com.rdgame.app_base.config.SdkConfig;

/**
 * Starts the ad SDK, then registers the lifecycle callbacks that initAdSdk set.
 */
public abstract class ApplicationBase extends Application {
    protected ActivityLifecycleCallbacks activityLifecycleCallbacks;
    // Activities started and not yet stopped.
    protected int activityStartNum = 0;
    protected boolean canShowHotSplashActivity = true;
    protected boolean isColdStart = true;
    // When the last visible activity stopped.
    protected long leaveAppTime = 0;
    /**
     * Written only by isMainActivity. isHotStart reads whatever the last check stored.
     */
    private boolean mainActivityStarting = false;

    @Override
    public void onCreate() {
        super.onCreate();
        initAdSdk();
        if (activityLifecycleCallbacks != null) {
            registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
    }

    protected abstract void initAdSdk();

    /**
     * Notes whether the activity being started is the game's main activity.
     */
    protected boolean isMainActivity(Activity activity) {
        mainActivityStarting = activity.getClass().getName().equals(SdkConfig.MAIN_ACTIVITY);
        return mainActivityStarting;
    }

    /**
     * True when the main activity is the first to start after every activity had stopped, and the
     * app was away at least HOT_START_INTERVAL. Never on the cold start.
     */
    protected boolean isHotStart() {
        // Example: the app is left at t=100000 ms and the main activity starts again at t=131000.
        // The difference is 31000 ≥ 30000, so the result is true if the count is 1 and the cold
        // start is over. Coming back at t=120000 gives 20000, which is false. leaveAppTime > 0
        // rules out the case where no stop was recorded yet.
        return !isColdStart && mainActivityStarting && activityStartNum == 1 && leaveAppTime > 0
                && System.currentTimeMillis() - leaveAppTime >= SdkConfig.HOT_START_INTERVAL;
    }

    /**
     * A further condition for the hot-start splash that a subclass may narrow.
     */
    protected boolean customCondition() {
        return true;
    }
}
