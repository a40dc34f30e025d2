package com.reyun.tracking.sdk;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Reyun's TrackingIO SDK, which no registry here serves. It sends nothing: every call
 * is kept in SENT, in order, and logged, so that a run can read it back.
 */
public class Tracking {
    public static final List<List<Object>> SENT = new ArrayList<>();
    private static Context sContext;
    private static boolean sDebugMode = false;

    private static void send(Object... call) {
        List<Object> record = Arrays.asList(call);
        if (sDebugMode) {
            Log.d("Tracking-standin", record.toString());
        }
        SENT.add(record);
    }

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        sContext = context;
        send("init", appKey, channelId);
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /**
     * The device's Android id, the same for the whole install.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(sContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        send("setLoginSuccessBusiness", accountId);
    }

    public static void setEvent(String eventName) {
        send("setEvent", eventName);
    }
}
