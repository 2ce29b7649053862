/*
 * Opens CalendarDailog on 15 March 2021 in a live activity and steps the shown month with the
 * month and year arrows, checking the header after each step. It then taps day 20 in the grid and
 * checks the single callback: day, month counted from 1, year, and the millis of that date's local
 * midnight.
 */
package com.pribenex.tank.view.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pribenex.tank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarDailogTest {

    /**
     * Depth-first search for the first TextView whose text equals the given string; it returns
     * null when nothing under the view matches.
     */
    private static TextView day(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = day(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void buttonsMoveTheMonthAndATappedDayIsSelected() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> picked = new ArrayList<>();
        // Month 3 opens on Mar, so the month argument counts from 1.
        CalendarDailog dialog = CalendarDailog.getInstance(15, 3, 2021, activity,
                (millis, d, m, y) -> picked.add(d + "/" + m + "/" + y + " " + millis));
        dialog.show();
        TextView header = dialog.findViewById(R.id.date);
        assertEquals("Mar 2021", header.getText().toString());

        dialog.findViewById(R.id.right_month).performClick();
        assertEquals("Apr 2021", header.getText().toString());
        dialog.findViewById(R.id.right_year).performClick();
        dialog.findViewById(R.id.right_year).performClick();
        assertEquals("Apr 2023", header.getText().toString());
        dialog.findViewById(R.id.left_month).performClick();
        dialog.findViewById(R.id.left_year).performClick();
        // From Apr 2023, one month back gives Mar 2023 and one year back gives Mar 2022; the year
        // arrows keep the month.
        assertEquals("Mar 2022", header.getText().toString());

        day(dialog.findViewById(R.id.calendarView), "20").performClick();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        // java.util.Calendar counts months from 0, so 2 is March. clear() zeroes the time fields
        // first, which gives local midnight.
        c.set(2022, 2, 20);
        // picked holds only the tap, so moving with the arrows does not call the callback.
        assertEquals(List.of("20/3/2022 " + c.getTimeInMillis()), picked);
    }
}
