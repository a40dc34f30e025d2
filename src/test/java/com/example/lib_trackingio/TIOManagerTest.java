/*
 * Checks what TIOManager sends to the two tracking stubs. Each one records calls in its SENT list.
 * Before each test, ANDROID_ID is set, both lists are cleared, and the Application is handed to
 * the manager. An empty first id must start neither SDK. A full init must send both init calls at
 * once, the login and profile calls only after looper time passes, and later data as tracking
 * events.
 */
package com.example.lib_trackingio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.bytedance.applog.AppLog;
import com.reyun.tracking.sdk.Tracking;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TIOManagerTest {
    private final TIOManager tio = TIOManager.getInstance();

    @Before
    public void setApplication() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        Tracking.SENT.clear();
        AppLog.SENT.clear();
        tio.setActivity(app);
    }

    @Test
    public void emptyAppIdStartsNothing() {
        tio.initSdk("", "tt-app", "topon");
        // Five seconds of looper time is enough for the delayed calls the next test expects, so
        // empty lists here do not just mean nothing was due yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(Tracking.SENT.isEmpty());
        assertTrue(AppLog.SENT.isEmpty());
    }

    @Test
    public void initStartsBothThenLogsInAndSendsEvents() throws Exception {
        tio.initSdk("tio-key", "tt-app", "topon");
        assertEquals(List.of(List.of("init", "tio-key", "topon")), Tracking.SENT);
        assertEquals(List.of("init", Map.of("aid", "tt-app", "channel", "topon", "uriConfig", 0,
                "enablePlay", true, "abEnable", true, "autoStart", true)), AppLog.SENT.get(0));

        // The login calls are delayed: they appear only after the looper clock advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("setLoginSuccessBusiness", "device1"), Tracking.SENT.get(1));
        // subList(1, 4) skips the init at index 0 and checks exactly the next three calls.
        assertEquals(List.of(
                List.of("onEventRegister", "custom", true),
                List.of("onEventLogin", "device1", true),
                List.of("setHeaderInfo", Map.of("level", 1, "gender", "female"))), AppLog.SENT.subList(1, 4));

        tio.doSomething(new JSONObject("{\"data\":\"关卡完成\"}"));
        // Index 2 follows the tracking init and the login. The JSON's data value becomes the event
        // name.
        assertEquals(List.of("setEvent", "关卡完成"), Tracking.SENT.get(2));
    }
}
