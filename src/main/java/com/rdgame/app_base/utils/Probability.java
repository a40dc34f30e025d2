/*
 * Random helpers that share one Random instance.
 */
package com.rdgame.app_base.utils;

import java.util.List;
import java.util.Random;

public class Probability {
    private static final Random RANDOM = new Random();

    /**
     * True with the given chance in percent: never for 0, always for 100.
     */
    public static boolean isLuck(int percent) {
        // nextInt(100) yields 0 to 99, so percent 30 passes for 30 of the 100 values. A negative
        // percent never passes and one above 100 always does.
        return RANDOM.nextInt(100) < percent;
    }

    public static Object getRandByArray(List<?> list) {
        // An empty list throws, because nextInt rejects a bound of 0.
        return list.get(RANDOM.nextInt(list.size()));
    }
}
