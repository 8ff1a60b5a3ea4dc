package com.dev.common.library.manager;

import android.os.SystemClock;

/**
 * Tells whether this call comes within two seconds of the previous one (e.g. a second back press).
 */
public class DoubleClickHelper {

    private static long lastTime;

    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean isDouble = lastTime != 0 && now - lastTime < 2000;
        lastTime = isDouble ? 0 : now;
        return isDouble;
    }
}
