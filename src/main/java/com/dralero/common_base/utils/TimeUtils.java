/*
 * Formats a duration given in whole seconds as a clock-style string for display.
 */
package com.dralero.common_base.utils;

import java.util.Locale;

public class TimeUtils {

    /**
     * Seconds as "mm:ss" (75 -> "01:15"), or "h:mm:ss" from one hour on.
     */
    public static String formattedTime(long seconds) {
        long hours = seconds / 3600;
        // Taking the remainder by 3600 first keeps only the part below an hour: 3725 gives 1 hour,
        // 2 minutes and 5 seconds, which formats as "1:02:05".
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
