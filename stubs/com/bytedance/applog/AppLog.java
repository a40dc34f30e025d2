package com.bytedance.applog;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for ByteDance's AppLog SDK, which no registry here serves. It sends nothing: every call
 * is kept in SENT, in order, and written to the logger of its InitConfig, so that a run can read
 * it back.
 */
public class AppLog {
    public static final List<List<Object>> SENT = new ArrayList<>();
    private static Context sContext;
    private static InitConfig sConfig;

    static void send(Object... call) {
        List<Object> record = Arrays.asList(call);
        if (sConfig != null && sConfig.mLogger != null) {
            sConfig.mLogger.log(record.toString(), null);
        }
        SENT.add(record);
    }

    public static void init(Context context, InitConfig config) {
        sContext = context;
        sConfig = config;
        send("init", config.mSettings);
    }

    /**
     * The device's Android id, the same for the whole install.
     */
    public static String getDid() {
        // Here the did is the Android id, and init must come first or sContext is null; the SDK's
        // did is an id its server assigns.
        return Settings.Secure.getString(sContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setHeaderInfo(HashMap<String, Object> headers) {
        send("setHeaderInfo", headers);
    }

    public static void onResume(Context context) {
        send("onResume");
    }

    public static void onPause(Context context) {
        send("onPause");
    }
}
