package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry here serves. Requests fill at once
 * after init, for any non-empty placement id, while the device is online; every listener call is
 * posted on the main looper; a shown ad is one solid box with the word AD on it.
 */
public class ATSDK {
    static final String TAG = "ATSDK-standin";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context sContext;

    /**
     * The app key is ignored and nothing is fetched, unlike the SDK, whose init sends its ids to
     * its server.
     */
    public static void init(Context context, String appId, String appKey) {
        sContext = context.getApplicationContext();
        Log.i(TAG, "init " + appId);
    }

    public static void setNetworkLogDebug(boolean debug) {
        Log.i(TAG, "network log debug " + debug);
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integration checking: stand-in SDK");
    }

    public static void setChannel(String channel) {
        Log.i(TAG, "channel " + channel);
    }

    /**
     * Answers a request for the placement on the main looper: onFill when it fills, else onFail
     * with why it did not.
     */
    public static void load(String placementId, Runnable onFill, Consumer<AdError> onFail) {
        AdError error = loadError(placementId);
        post(() -> {
            if (error == null) {
                onFill.run();
            } else {
                onFail.accept(error);
            }
        }, 0);
    }

    private static AdError loadError(String placementId) {
        if (sContext == null) {
            return new AdError("2001", "SDK not initialized");
        }
        NetworkInfo network = ((ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new AdError("1001", "network unavailable");
        }
        if (placementId == null || placementId.isEmpty()) {
            return new AdError("3001", "placement id is empty");
        }
        return null;
    }

    public static void post(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static TextView adView(Context context, String kind, int color) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setContentDescription(kind);
        view.setTextColor(Color.WHITE);
        view.setTextSize(32);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }
}
