package com.pribenex.tank.Utils;

import java.util.Calendar;

public class CalendarUtils {

    /**
     * A new Calendar on every call, since callers move it with setTimeInMillis.
     */
    public static Calendar getIntence() {
        return Calendar.getInstance();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static int getDay(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 1-based: January is 1.
     */
    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }
}
