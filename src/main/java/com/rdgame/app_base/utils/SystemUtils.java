/*
 * Reads the activity's current resource configuration. Any orientation other than landscape
 * returns false.
 */
package com.rdgame.app_base.utils;

import android.app.Activity;
import android.content.res.Configuration;

public class SystemUtils {
    public static boolean isLandScreen(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
