/*
 * Converts a dimension to pixels using the display metrics of the context's resources. For
 * example, 16 dp at density 2 gives 32 px.
 */
package com.rdgame.app_base.utils;

import android.content.Context;
import android.util.TypedValue;

public class Utils {
    /**
     * The size in pixels of value in the given TypedValue unit.
     */
    public static float getRawSize(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
