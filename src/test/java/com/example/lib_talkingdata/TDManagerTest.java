/*
 * Checks what TDManager sends to the analytics stub, whose SENT list records each call with its
 * arguments. Before each test a fresh activity sets ANDROID_ID, the list is cleared, and the SDK
 * is initialised with an app id and a channel. The first test expects init, then a profile and an
 * anonymous profile type from the device id, then one event per onSuccess call with the info map.
 * Mission begin and completion calls carry the info's level name. The onFail call sends nothing.
 * The second test checks that an ad-type charge request is followed by a success for the same
 * order once two seconds of looper time pass.
 */
package com.example.lib_talkingdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TalkingDataGA;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TDManagerTest {
    /**
     * A singleton shared by all tests; initSdk runs again before each one.
     */
    private final TDManager td = TDManager.getInstance();

    @Before
    public void initTalkingData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The device id set here is expected in setProfile, setProfileType and the start of the
        // order id.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        TalkingDataGA.SENT.clear();
        td.initSdk(activity, "td-app", "topon");
    }

    @Test
    public void successEventsAndMissionsReachTalkingData() throws Exception {
        // The number 10 in this info is expected back as the string "10" in the event values.
        String info = ",\"info\":{\"明细\":\"第1关\",\"score\":10}}";
        td.doSomething(new JSONObject("{\"eventId\":\"进入游戏\",\"eventResult\":\"onSuccess\"" + info));
        td.doSomething(new JSONObject("{\"eventId\":\"游戏胜利\",\"eventResult\":\"onSuccess\"" + info));
        // No entry for this onFail event appears in the expected list, so it must send nothing.
        td.doSomething(new JSONObject("{\"eventId\":\"游戏结束\",\"eventResult\":\"onFail\"" + info));
        Map<String, Object> values = Map.of("明细", "第1关", "score", "10");
        assertEquals(List.of(
                List.of("init", "td-app", "topon"),
                List.of("setProfile", "device1"),
                List.of("setProfileType", "device1", TDGAProfile.ProfileType.ANONYMOUS),
                List.of("onEvent", "进入游戏", values),
                List.of("onBegin", "第1关"),
                List.of("onEvent", "游戏胜利", values),
                List.of("onCompleted", "第1关")), TalkingDataGA.SENT);
    }

    @Test
    public void adChargeRequestSucceedsTwoSecondsLater() throws Exception {
        // Cleared again to drop init's calls, so index 0 is the charge request.
        TalkingDataGA.SENT.clear();
        td.doSomething(new JSONObject("{\"tdType\":1,\"adType\":2}"));
        String order = (String) TalkingDataGA.SENT.get(0).get(1);
        // The order id starts with the adType and then the device id, "2" + "device1". What
        // follows is not checked.
        assertTrue(order.startsWith("2device1"));
        assertEquals(List.of(List.of("onChargeRequest", order, "2", 1.0, "CNY", 1.0, "office")), TalkingDataGA.SENT);
        // The previous assertion already showed that only the request had been sent. Advancing
        // looper time must then deliver the success for the same order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("onChargeSuccess", order), TalkingDataGA.SENT.get(1));
    }
}
