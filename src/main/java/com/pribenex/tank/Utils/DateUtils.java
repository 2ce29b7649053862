package com.pribenex.tank.Utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    // Indexed by Calendar.DAY_OF_WEEK - 1 (1 is Sunday).
    private static final String[] WEEK_DAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    /**
     * "3" gives "Mar".
     */
    public static String getEnglishMonth(String month) {
        return MONTHS[Integer.parseInt(month) - 1];
    }

    public static String getWeekDate(int dayOfWeek) {
        return WEEK_DAYS[dayOfWeek - 1];
    }

    /**
     * Formats a time in milliseconds. timeZone is a zone id such as "GMT+8"; "" means the
     * phone's zone.
     */
    public static String timestampToString(long millis, String pattern, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        if (!TextUtils.isEmpty(timeZone)) {
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return format.format(new Date(millis));
    }
}
