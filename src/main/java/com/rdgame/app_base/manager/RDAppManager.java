/*
 * Gathers the calls the game makes into the SDK. In this class, init stores the activity and the
 * show and hide methods only log their argument. Results flow the other way through the static
 * push methods. Each one tags its result with a kind and calls pushResult, which logs it and
 * passes it to the single static listener. With no listener set, a result is logged and then
 * dropped. A later setResultListener replaces the earlier listener.
 */
package com.rdgame.app_base.manager;

import android.app.Activity;

import com.rdgame.app_base.log.LogUtils;

import org.json.JSONObject;

/**
 * What the game calls. Results go back to the game through the one listener that it sets.
 */
public class RDAppManager {

    /**
     * Hands a result to the game: kind is "native", "inter" or "video", ret its value.
     */
    public interface ResultListener {
        void onResult(String kind, String ret);
    }

    protected static RDAppManager mInstance;
    /**
     * Static, so one listener serves every instance. Only the latest one set receives results.
     */
    private static ResultListener mResultListener;
    protected Activity mActivity;

    public static void setResultListener(ResultListener listener) {
        mResultListener = listener;
    }

    public void init(Activity activity) {
        mActivity = activity;
    }

    public void showVideo() {
        LogUtils.d("showVideo");
    }

    public void showNativeInsertAd(JSONObject jsonObject) {
        LogUtils.d("showNativeInsertAd" + jsonObject);
    }

    public void showNativeBanner(JSONObject jsonObject) {
        LogUtils.d("showNativeBanner" + jsonObject);
    }

    public void hideNativeBanner(JSONObject jsonObject) {
        LogUtils.d("hideNativeBanner" + jsonObject);
    }

    public static void pushNativeResult(String ret) {
        pushResult("native", ret);
    }

    public static void pushInterResult(String ret) {
        pushResult("inter", ret);
    }

    public static void pushVideoResult(String ret) {
        pushResult("video", ret);
    }

    private static void pushResult(String kind, String ret) {
        LogUtils.d("push " + kind + " result: " + ret);
        if (mResultListener != null) {
            mResultListener.onResult(kind, ret);
        }
    }
}
