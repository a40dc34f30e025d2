/*
 * Wraps the Reyun Tracking SDK and, optionally, the ByteDance AppLog SDK behind a lazily created
 * singleton. setActivity must supply the Application first, because initSdk, onResume and onPause
 * all use it. initSdk starts Tracking, starts AppLog only when a second app id is given, and five
 * seconds later reports login, plus register and login to AppLog when it is present. doSomething
 * forwards one string field as a Tracking event.
 */
package com.example.lib_trackingio;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.reyun.tracking.sdk.Tracking;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class TIOManager {
    private static final String TAG = "TIOManager";
    private static TIOManager mInstance = null;
    /**
     * setActivity must be called before initSdk, onResume and onPause.
     */
    private static Application mApplication = null;

    public static TIOManager getInstance() {
        if (mInstance == null) {
            mInstance = new TIOManager();
        }
        return mInstance;
    }

    public void setActivity(Application application) {
        mApplication = application;
    }

    public void initSdk(String appid, String ttAppid, String channelId) {
        // An empty Tracking app id skips all setup, including AppLog and the delayed login report.
        // Both ids must be non-null, because isEmpty is called on them.
        if (appid.isEmpty()) {
            return;
        }
        System.out.println("appkey=============" + appid);
        Tracking.initWithKeyAndChannelId(mApplication, appid, channelId);
        Tracking.setDebugMode(true);
        if (!ttAppid.isEmpty()) {
            System.out.println("头条平台开始初始化头条数据" + ttAppid);
            InitConfig config = new InitConfig(ttAppid, channelId);
            config.setUriConfig(0);
            config.setLogger((s, throwable) -> Log.d(TAG + "tiktok", s, throwable));
            config.setEnablePlay(true);
            config.setAbEnable(true);
            config.setAutoStart(true);
            AppLog.init(mApplication, config);
        }
        // The Handler is tied to the calling thread's Looper, so initSdk must be called on a
        // thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                System.out.println("trackingio device" + Tracking.getDeviceId());
                Tracking.setLoginSuccessBusiness(Tracking.getDeviceId());
                // Repeats the ttAppid test, so the AppLog reports run only if AppLog was started
                // above.
                if (!ttAppid.isEmpty()) {
                    GameReportHelper.onEventRegister("custom", true);
                    GameReportHelper.onEventLogin(AppLog.getDid(), true);
                    Map<String, Object> header = new HashMap<>();
                    header.put("level", 1);
                    header.put("gender", "female");
                    AppLog.setHeaderInfo((HashMap) header);
                }
            }
        }, 5000);
    }

    public void onResume() {
        System.out.println("TIOResume");
        AppLog.onResume(mApplication);
    }

    public void onPause() {
        System.out.println("TIOPause");
        AppLog.onPause(mApplication);
    }

    public void doSomething(@NotNull JSONObject data) {
        System.out.println("doSomething trackingio参数获取" + data.toString());
        // Sends the message's "data" field as the event name, which is an empty string when the
        // field is missing.
        Tracking.setEvent(data.optString("data"));
    }


    private void stage(String event, String info) {

    }

}
