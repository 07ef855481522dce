/*
 * A tap throttle shared by every caller, based on the monotonic elapsedRealtime clock.
 */
package com.dralero.common_base.utils;

import android.os.SystemClock;

public class IntentUtils {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime = 0;

    /**
     * Guards against a double tap: true when the tap may go on, false when it comes within a
     * second of the last one that did.
     */
    public static boolean detectionForDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Zero means no tap yet. Example: taps at 5000 and 5600 ms; the second is refused and
        // lastClickTime stays 5000.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
