/*
 * Suppresses repeated clicks with one static timestamp that both overloads and all callers share.
 * A return of true means the click should be ignored, and false means it is allowed and becomes
 * the new reference time.
 */
package com.dev.common.util;

public class ClickFilter {

    private static long lastClickTime;
    private final static long INTERVAL = 700;//忽略重复点击的时间间隔

    /**
     * 当间隔时间大于700毫秒时，可以点击
     */
    public static boolean filter()
    {
        long nowTime = System.currentTimeMillis();
        // For example, with lastClickTime 1000 a call at 1500 gives 500, not over 700, so it is
        // filtered. A call at 1800 passes and resets the time to 1800.
        if (nowTime - lastClickTime > INTERVAL) {
            lastClickTime = nowTime;
            return false;
        }
        return true;
    }

    public static boolean filter(long time)
    {
        long nowTime = System.currentTimeMillis();
        // The zero check lets the very first click pass whatever interval is given.
        if (lastClickTime == 0 || nowTime - lastClickTime > time) {
            lastClickTime = nowTime;
            return false;
        }
        return true;
    }
}
