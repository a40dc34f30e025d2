package com.tendcloud.tenddata;

/**
 * Stand-in (see TalkingDataGA): missions, each begun and then completed or failed.
 */
public class TDGAMission {
    public static void onBegin(String missionId) {
        TalkingDataGA.send("onBegin", missionId);
    }

    public static void onCompleted(String missionId) {
        TalkingDataGA.send("onCompleted", missionId);
    }

    public static void onFailed(String missionId, String cause) {
        TalkingDataGA.send("onFailed", missionId, cause);
    }
}
