/*
 * Computes day bounds in the default time zone with Calendar, and converts between times and
 * PATTERN text with a new SimpleDateFormat on each call.
 */
package com.elvivan.icampus.android.fresnofire;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Day bounds and the date text that the events feed and EventsRepository use.
 */
final class DateUtil {
    /** The feed's and the store's form; its text sorts in time order. */
    static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    /** The first millisecond of the day that holds the time. */
    static long startOfDay(final long time) {
        final Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        // HOUR_OF_DAY is the 24-hour field, so afternoon times also come down to midnight.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** The last millisecond of the day that holds the time. */
    static long endOfDay(final long time) {
        final Calendar day = Calendar.getInstance();
        day.setTimeInMillis(startOfDay(time));
        // Adding a calendar day rather than 86,400,000 ms keeps the bound right on days of 23 or
        // 25 hours; a time of 14:30 gives 00:00:00.000 as start and 23:59:59.999 as end of that
        // day.
        day.add(Calendar.DAY_OF_MONTH, 1);
        return day.getTimeInMillis() - 1;
    }

    /** The time in the pattern, or in PATTERN when it is null. */
    static String format(final long time, final String pattern) {
        // A new formatter per call, because a SimpleDateFormat instance keeps mutable state and
        // must not be shared across threads.
        return new SimpleDateFormat(pattern == null ? PATTERN : pattern).format(new Date(time));
    }

    /** Reads a time in PATTERN. */
    static Date parse(final String text) {
        try {
            return new SimpleDateFormat(PATTERN).parse(text);
        } catch (java.text.ParseException e) {
            // Text not in PATTERN becomes an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
