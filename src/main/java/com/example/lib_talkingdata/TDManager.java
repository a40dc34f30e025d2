/*
 * Wraps the TalkingData game analytics SDK behind a lazily created singleton, with the Activity
 * from initSdk held in a static field. doSomething reads a JSON message and sends it down one of
 * two paths. With tdType 0 it turns a successful event's info object into event parameters and
 * mission calls. Any other tdType reports an ad as a virtual-currency charge and confirms that
 * charge two seconds later.
 */
package com.example.lib_talkingdata;

import android.app.Activity;
import android.os.Handler;

import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class TDManager {
    private static final String TAG = "TDManager";
    private static TDManager mInstance = null;
    /**
     * Set by initSdk, and read by getOrder and by the delayed charge callback, so initSdk must run
     * before any ad-type message.
     */
    private static Activity mActivity = null;

    public static TDManager getInstance() {
        if (mInstance == null) {
            mInstance = new TDManager();
        }
        return mInstance;
    }

    public void initSdk(Activity activity, String appId, String channel) {
        mActivity = activity;
        System.out.println("talkingData平台初始化开始" + appId + "=========" + channel);
        TalkingDataGA.init(mActivity, appId, channel);
        // The profile is keyed by the TalkingData device id and marked anonymous.
        TDGAProfile.setProfile(TalkingDataGA.getDeviceId(mActivity))
                .setProfileType(TDGAProfile.ProfileType.ANONYMOUS);
    }

    public void onResume() {
        System.out.println("TDnResume");
    }

    public void onPause() {
        System.out.println("TDonPause");
    }

    public void doSomething(@NotNull JSONObject data) {
        System.out.println("统计调用" + data.toString());
        // A missing tdType counts as 0, which selects the event path.
        if (data.optInt("tdType", 0) == 0) {
            Map<String, Object> kvs = new HashMap<>();
            // Events are sent only when eventResult is exactly "onSuccess", and other results are
            // dropped without a report.
            if (data.optString("eventResult").equals("onSuccess")) {
                JSONObject info = data.optJSONObject("info");
                Iterator<String> keys = info.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Every value is copied as a string with optString, whatever its JSON type.
                    kvs.put(key, info.optString(key));
                }
                TalkingDataGA.onEvent(data.optString("eventId"), kvs);
                // Four event ids map onto the mission lifecycle, each using info's 明细 field as the
                // mission name, and other ids send only the plain event.
                if (data.optString("eventId").equals("进入游戏")) {
                    TDGAMission.onBegin(info.optString("明细"));
                } else if (data.optString("eventId").equals("游戏结束")) {
                    TDGAMission.onFailed(info.optString("明细"), "死亡");
                } else if (data.optString("eventId").equals("退出游戏")) {
                    TDGAMission.onFailed(info.optString("明细"), "退出游戏");
                } else if (data.optString("eventId").equals("游戏胜利")) {
                    TDGAMission.onCompleted(info.optString("明细"));
                }
            }
        } else {
            // A missing adType counts as 1.
            Integer adType = data.optInt("adType", 1);
            String orderStr = getOrder(adType);
            System.out.println("广告点提交（广告类型==" + adType);
            // Reports a charge keyed by a fresh order id, with the ad type string as the item and
            // fixed amounts of 1.
            TDGAVirtualCurrency.onChargeRequest(orderStr, adType.toString(),1d , "CNY", 1d, "office");
            /**
             * 两秒后直接触发利润
             * */
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    /**
                     * 两秒后直接触发利润，会经过线程
                     * */
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Confirms the same order id captured above, so success matches the
                            // request sent two seconds earlier.
                            TDGAVirtualCurrency.onChargeSuccess(orderStr);
                        }
                    });
                }
            }, 2000);
        }
    }

    private void stage(String event, String info) {

    }

    /**
     * Joins the ad type, device id, current millis and a random 0–99 into one string, so adType 3
     * gives "3", then the device id, then the millis, then a number from 0 to 99.
     */
    public String getOrder(Integer adType) {
        return adType.toString() +
                TalkingDataGA.getDeviceId(mActivity) +
                new Date().getTime() + (int) (Math.random() * 100);
    }
}
