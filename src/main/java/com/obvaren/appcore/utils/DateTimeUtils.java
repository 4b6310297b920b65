/*
 * Formats dates in the device's default locale and time zone. Each call builds its own
 * SimpleDateFormat, which is not thread-safe to share, so these methods can run on any thread.
 */
package com.obvaren.appcore.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    private DateTimeUtils() {
    }

    /**
     * e.g. "2015-07-14".
     */
    public static String formatDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String formatDate(long timeMillis, String pattern) {
        return format(new Date(timeMillis), pattern);
    }

    /**
     * e.g. "10:40".
     */
    public static String formatTime(Date date) {
        return format(date, "HH:mm");
    }

    /**
     * The time, then the date with slashes, e.g. "10:40 2015/07/14".
     */
    public static String formatTimeSlashDate(Date date) {
        return format(date, "HH:mm yyyy/MM/dd");
    }

    /**
     * seconds is a Unix time in seconds, e.g. "1436841600"; gives e.g. "07-14 10:40".
     */
    public static String formatMMddHHmm(String seconds) {
        // Seconds are scaled to milliseconds, so "90" becomes 90000. A null or non-numeric text
        // throws NumberFormatException.
        return format(new Date(Long.parseLong(seconds) * 1000), "MM-dd HH:mm");
    }

    /**
     * The current time as "yyyyMMddHHmmss", e.g. "20150714104000".
     */
    public static String getNowDateTimeCompact() {
        return format(new Date(), "yyyyMMddHHmmss");
    }

    /**
     * An empty text for no date (an order whose wash has not begun or ended yet).
     */
    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
