/*
 * Each screen is opened by open, which builds the activity from an intent, runs queued main-thread
 * tasks, and prints what was logged. The splash comes from the package's launch intent. The looper
 * clock then advances by the splash ad's show time, so the splash requests the next activity, and
 * that intent is opened in turn. printLog keeps a cursor into ShadowLog's growing list, so every
 * call prints only lines not printed before.
 */
package com.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.anythink.splashad.api.ATSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/**
 * Starts the app as Android does, under Robolectric: the Application named in the manifest, then
 * the launcher activity, whose splash ad leads to the game's main activity. It prints the log and
 * each screen that shows. Only the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private int printed = 0;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Advances the paused main looper's clock by the splash ad's display time, so tasks due
        // within it run and the splash can hand over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATSplashAd.SHOW_MILLIS));
        open(shadowOf(splash).getNextStartedActivity());
        // The first native ad loads 100 ms after the game starts.
        Thread.sleep(300);
        // The wait before this is real time, not looper time. idle then runs the main-thread tasks
        // queued during it.
        shadowOf(Looper.getMainLooper()).idle();
        printLog();
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the name the intent carries, so any activity it names can be
        // built. An intent with no component would throw here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, postCreate, resume and visible, as a real launch does.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        printLog();
        System.out.println("== screen: " + screen.getSimpleName());
        return activity;
    }

    private void printLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : logs.subList(printed, logs.size())) {
            System.out.println(item.tag + ": " + item.msg);
        }
        // Moves the cursor to the end, so the next call starts after these lines.
        printed = logs.size();
    }
}
