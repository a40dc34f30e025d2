package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the TalkingData Game Analytics SDK, which no registry here serves. It sends
 * nothing: every call is kept in SENT, in order, and logged, so that a run can read it back.
 */
public class TalkingDataGA {
    public static final List<List<Object>> SENT = new ArrayList<>();

    static void send(Object... call) {
        List<Object> record = Arrays.asList(call);
        Log.i("TalkingData-standin", record.toString());
        SENT.add(record);
    }

    public static void init(Context context, String appId, String channelId) {
        send("init", appId, channelId);
    }

    /**
     * The device's Android id, the same for the whole install.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        send("onEvent", eventId, eventData);
    }
}
