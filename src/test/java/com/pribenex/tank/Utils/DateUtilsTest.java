/*
 * Checks DateUtils' English month and weekday labels. It also checks timestamp formatting in a
 * named zone, or in the device's default zone when the zone text is empty.
 */
package com.pribenex.tank.Utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilsTest {

    @Test
    public void labelsFromOneBasedMonthAndCalendarWeekday() {
        assertEquals("Jan", DateUtils.getEnglishMonth("1"));
        assertEquals("Dec", DateUtils.getEnglishMonth("12"));
        // Weekdays are given as Calendar constants, where Sunday is 1 and Saturday 7.
        assertEquals("Sun", DateUtils.getWeekDate(Calendar.SUNDAY));
        assertEquals("Sat", DateUtils.getWeekDate(Calendar.SATURDAY));
    }

    @Test
    public void timestampUsesGivenZoneOrThePhones() {
        long millis = 1609459200000L; // 2021-01-01 00:00 UTC
        assertEquals("2021-01-01", DateUtils.timestampToString(millis, "yyyy-MM-dd", "UTC"));
        // Five hours behind UTC, midnight on 1 January is 19:00 on 31 December.
        assertEquals("2020-12-31", DateUtils.timestampToString(millis, "yyyy-MM-dd", "GMT-5"));
        TimeZone phoneZone = TimeZone.getDefault();
        // The default zone is changed only inside try and restored in finally, so a failed assert
        // cannot leave GMT+9 in place for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+9"));
        try {
            // An empty zone falls back to the default, GMT+9 here, giving 09:00.
            assertEquals("2021-01-01 09:00", DateUtils.timestampToString(millis, "yyyy-MM-dd HH:mm", ""));
        } finally {
            TimeZone.setDefault(phoneZone);
        }
    }
}
