/*
 * Builds a bottom-sheet date picker around the calendar library's CalendarView and hands a tapped
 * date back through OnClickListener. getInstance inflates the layout, wires the view's select and
 * month-change listeners, seeds a shared base date, optionally scrolls to a preset date, and then
 * attaches four arrow buttons. The select listeners and the year buttons share currentDay,
 * currentMonth and currentYear: selection writes them and the year buttons read them. The header
 * TextView is also static and is rewritten on each month change, so every getInstance call rebinds
 * all of this state to the newest dialog.
 */
package com.pribenex.tank.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribenex.tank.R;
import com.pribenex.tank.Utils.DateUtils;
import com.pribenex.tank.Utils.LogUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class CalendarDailog extends Dialog {
    /**
     * Most recent dialog built by getInstance; each call replaces it.
     */
    private static CalendarDailog calendarDailog;

    public CalendarDailog(Context context) {
        super(context);
    }

    public CalendarDailog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CalendarDailog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Set by getInstance; the arrow handlers read these fields when clicked, not when they are
     * wired.
     */
    private static CalendarView mCalendarView;
    private static CalendarLayout mCalendarLayout;

    /**
     * Builds and returns the dialog without showing it, so the caller must call show(). day, month
     * and year give the preset date that is checked below.
     */
    public static CalendarDailog getInstance(int day, int month, int year, Activity context, OnClickListener onClickListener) {
        calendarDailog = new CalendarDailog(context, R.style.dialog_theme_no);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_calendar, null);
        calendarDailog.setContentView(view);
        mCalendarView = view.findViewById(R.id.calendarView);
        mCalendarLayout = view.findViewById(R.id.calendarLayout);
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                currentMonth = calendar.getMonth();
                currentYear = calendar.getYear();
                currentDay = calendar.getDay();
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Every selection (a tap, a month page, a year jump) moves the year-jump base.
                currentMonth = calendar.getMonth();
                currentYear = calendar.getYear();
                currentDay = calendar.getDay();
                // Only user taps reach the caller. Selections caused by scrolling, such as month
                // paging or scrollToCalendar, update the base date but are not reported.
                if (isClick) {
                    onClickListener.selectDate(calendar.getTimeInMillis(), calendar.getDay(), calendar.getMonth(), calendar.getYear());
                    calendar.getTimeInMillis();
                }
                LogUtils.logD("onCalendarSelect:" + isClick + ",时间戳：" + calendar.getTimeInMillis() +
                        ",日：" + calendar.getDay() + "，月：" + calendar.getMonth() +
                        "，年：" + calendar.getYear());
            }
        });
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Header is the month number passed through DateUtils.getEnglishMonth as a string,
                // then a space and the year, e.g. month 3 of 2024 gives getEnglishMonth("3")
                // followed by " 2024".
                date.setText(DateUtils.getEnglishMonth(String.valueOf(month)) + " " + year);
                LogUtils.logD(month + "月," + year + "年");
            }
        });
        // Assigned after the month listener is registered but before the preset-date scroll below,
        // so the header exists when that scroll changes the month.
        date = view.findViewById(R.id.date);
        date.setText(DateUtils.getEnglishMonth(String.valueOf(mCalendarView.getCurMonth())) + " " + mCalendarView.getCurYear());
        // These seed the base date used by the year buttons.
        currentMonth = mCalendarView.getCurMonth();
        currentYear = mCalendarView.getCurYear();
        currentDay = mCalendarView.getCurDay();
        // If any of day, month or year is 0, no preset date is applied and the calendar stays on
        // its own current date. A preset date sets the header and the base through the listeners.
        if(day!=0&&month!=0&&year!=0){
            mCalendarView.scrollToCalendar(year,month,day);
        }
        mCalendarView.setCalendarItemHeight(140);
        mCalendarView.setThemeColor(context.getResources().getColor(R.color.text_blue),context.getResources().getColor(R.color.color_end));

        ImageView leftYear = view.findViewById(R.id.left_year);
        ImageView leftMonth = view.findViewById(R.id.left_month);
        ImageView rightYear = view.findViewById(R.id.right_year);
        ImageView rightMonth = view.findViewById(R.id.right_month);

        leftMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages back one month. The selection and month change that follow update the base
                // date and header through the listeners above.
                mCalendarView.scrollToPre();
            }
        });
        leftYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Year arrows jump from the base date, not from the visible page. For example,
                // with a base of 15 March 2024 this scrolls to 15 March 2023, and the select
                // listener then makes that the new base, so repeated taps keep stepping back one
                // year.
                mCalendarView.scrollToCalendar(currentYear-1 , currentMonth, currentDay );
            }
        });
        rightYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the left year arrow but one year forward, e.g. a base of 15 March 2024
                // scrolls to 15 March 2025.
                mCalendarView.scrollToCalendar(currentYear+1 , currentMonth, currentDay );
            }
        });
        rightMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToNext();
            }
        });

        Window window = calendarDailog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Anchors the sheet to the bottom of the screen and uses the slide style for its enter and
        // exit animation.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogBottmeInOutStyle;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        // Called after setContentView so that the window spans the full width and only as tall as
        // its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An outside tap dismisses the dialog without any callback to the listener.
        calendarDailog.setCanceledOnTouchOutside(true);
        return calendarDailog;
    }

    /**
     * Base date for the year buttons. The seed in getInstance and both select callbacks write it,
     * and the year arrow handlers read it.
     */
    private static int currentMonth;
    private static int currentYear;
    private static int currentDay;
    /**
     * Static so that the anonymous month-change listener can reach the header.
     */
    private static TextView date;

    /**
     * Receives a tapped date. timeInMillis is a boxed Long, taken from the library's Calendar.
     */
    public interface OnClickListener {
        void selectDate(Long timeInMillis, int day, int month, int year);
    }
}
