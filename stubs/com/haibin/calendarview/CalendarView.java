/*
 * In this stub each month is a plain grid of TextView cells, rebuilt from scratch on every page,
 * selection or colour change, and weeks always start on Sunday. The library's CalendarView instead
 * pages through month views that draw their days themselves, and its week start can be changed.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the CalendarView library's CalendarView (com.haibin:calendarview is not served): a plain
 * month grid, weeks starting on Sunday. It moves a month at a time or to a given date, reports
 * month changes, and reports a tapped day as a click selection. As in the library's default mode,
 * a month reached by paging selects its first day (today in today's month), reported as a
 * selection that is not a click. Dates outside 1971-2055 are reported as out of range and not shown.
 */
public class CalendarView extends FrameLayout {
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    private final LinearLayout grid;
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private int shownYear = today.get(java.util.Calendar.YEAR);
    private int shownMonth = today.get(java.util.Calendar.MONTH) + 1;
    private Calendar selected;
    private int itemHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int selectedColor = Color.BLUE;
    private int selectedTextColor = Color.WHITE;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        fillGrid();
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Today's day, month and year. */
    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public void setCalendarItemHeight(int height) {
        itemHeight = height;
        fillGrid();
    }

    /** Colours of the selected day's background and text. */
    public void setThemeColor(int selectedThemeColor, int selectedTextColor) {
        this.selectedColor = selectedThemeColor;
        this.selectedTextColor = selectedTextColor;
        fillGrid();
    }

    public void scrollToPre() {
        pageTo(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    public void scrollToNext() {
        pageTo(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    private void pageTo(int year, int month) {
        boolean thisMonth = year == getCurYear() && month == getCurMonth();
        scrollToCalendar(year, month, thisMonth ? getCurDay() : 1);
    }

    /** Shows the month of the date and selects it; a day past the month's end selects its last day. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = new Calendar(year, month, Math.min(day, daysIn(year, month)));
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(target);
            return;
        }
        selected = target;
        showMonth(year, month);
        if (selectListener != null) selectListener.onCalendarSelect(target, false);
    }

    private void showMonth(int year, int month) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(new Calendar(year, month, 1));
            return;
        }
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        fillGrid();
        if (changed && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private void fillGrid() {
        grid.removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = daysIn(shownYear, shownMonth);
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days || cell % 7 != 0; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            }
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            int day = cell - offset + 1;
            if (day >= 1 && day <= days) {
                final Calendar c = new Calendar(shownYear, shownMonth, day);
                tv.setText(String.valueOf(day));
                if (selected != null && selected.getYear() == shownYear && selected.getMonth() == shownMonth
                        && selected.getDay() == day) {
                    tv.setBackgroundColor(selectedColor);
                    tv.setTextColor(selectedTextColor);
                }
                tv.setOnClickListener(v -> {
                    selected = c;
                    fillGrid();
                    if (selectListener != null) selectListener.onCalendarSelect(c, true);
                });
            }
            row.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }
}
