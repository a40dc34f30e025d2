/*
 * Initializes the ad SDK at application startup and builds the activity lifecycle callbacks that
 * decide when to show a splash screen on a hot start. The callbacks count started activities,
 * record when the last one stops, and on a hot start launch a splash activity matching the screen
 * orientation. canShowHotSplashActivity works as a latch: launching a splash clears it, and
 * destroying either splash activity sets it again.
 */
package com.example.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.anythink.core.api.ATSDK;
import com.example.activity.LandSplashHotStartActivity;
import com.example.activity.SplashHotStartActivity;
import com.rdgame.app_base.application.ApplicationBase;
import com.rdgame.app_base.config.SdkConfig;
import com.rdgame.app_base.log.LogUtils;
import com.rdgame.app_base.utils.SystemUtils;

public class GameSDKApplication extends ApplicationBase {
    @Override
    protected void initAdSdk() {
        activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LogUtils.d("activity 重新启动");
                // Paired with the decrement in onActivityStopped, so the count drops to zero only
                // when no activity is started.
                activityStartNum++;
                isMainActivity(activity);
                if (isHotStart() && customCondition()) {
                    if (SystemUtils.isLandScreen(activity)) {
                        // The instanceof check stops the splash activity from launching another
                        // copy of itself when it starts, and the flag blocks a second launch while
                        // one splash is still alive.
                        if (!(activity instanceof LandSplashHotStartActivity) && canShowHotSplashActivity) {
                            LogUtils.d("onActivityStarted1==");
                            Intent intent = new Intent(activity.getApplicationContext(), LandSplashHotStartActivity.class);
                            activity.startActivity(intent);
                            // Cleared right after launching and set again only in
                            // onActivityDestroyed, so at most one splash is launched until it is
                            // destroyed.
                            canShowHotSplashActivity = false;
                        }
                    } else {
                        if (!(activity instanceof SplashHotStartActivity) && canShowHotSplashActivity) {
                            LogUtils.d("onActivityStarted2==");
                            Intent intent = new Intent(activity.getApplicationContext(), SplashHotStartActivity.class);
                            activity.startActivity(intent);
                            canShowHotSplashActivity = false;
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtils.d("onActivityResumed 重新启动" + isColdStart);
                // Only the first resume sees isColdStart as true, and every later resume sees it
                // as false.
                if (isColdStart) {
                    isColdStart = false;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                --activityStartNum;
                LogUtils.d("onActivityStopped 重新启动" + activityStartNum);
                // Zero means the last started activity has stopped, so the time of leaving the app
                // is stored in leaveAppTime.
                if (activityStartNum == 0) {
                    leaveAppTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Re-arms the latch once either splash activity is gone, letting the next hot
                // start show it again.
                if (activity instanceof SplashHotStartActivity || activity instanceof LandSplashHotStartActivity) {
                    canShowHotSplashActivity = true;
                }
            }
        };
        // Network logging follows the same debug switch as LogUtils.
        ATSDK.setNetworkLogDebug(LogUtils.isDebuggable());
        ATSDK.integrationChecking(this);
        LogUtils.d("开始_appId: " + SdkConfig.AD_APP_ID
                + "_appkey:" + SdkConfig.APP_KEY + "__" + LogUtils.isDebuggable());
        ATSDK.init(this, SdkConfig.AD_APP_ID, SdkConfig.APP_KEY);
        ATSDK.setChannel(SdkConfig.CHANNEL_NAME);
    }
}
