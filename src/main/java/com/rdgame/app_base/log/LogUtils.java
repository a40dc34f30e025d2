/*
 * Wraps android.util.Log under one fixed tag. d is gated by the DEBUGGABLE constant, which is true
 * here, so it always writes. e writes regardless of that constant.
 */
package com.rdgame.app_base.log;

import android.util.Log;

/**
 * The SDK's log, under one tag. Debug lines are written only while the build is debuggable.
 */
public class LogUtils {
    private static final String TAG = "RDGame";
    private static final boolean DEBUGGABLE = true;

    public static boolean isDebuggable() {
        return DEBUGGABLE;
    }

    public static void d(String msg) {
        if (DEBUGGABLE) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
