package com.bytedance.applog;

/**
 * Stand-in (see AppLog): the game events of AppLog.
 */
public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.send("onEventRegister", method, isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        AppLog.send("onEventLogin", method, isSuccess);
    }
}
