/*
 * Parses the trimmed text as seconds, multiplies by 1000 to get milliseconds, and formats the
 * result in the device's time zone.
 */
package com.peltanix.jianyue.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server times come as seconds since 1970; they are shown as "yyyy-MM-dd HH:mm".
 */
public class TimeUtils {

    /**
     * Text that is not a number of seconds is returned as it is.
     */
    public static String convertTime(String time) {
        long seconds;
        try {
            seconds = Long.parseLong(time.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return time;
        }
        // For example, 0 gives 1970-01-01 00:00 in a UTC zone; a new formatter is built on each
        // call, so callers share no formatter state.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
