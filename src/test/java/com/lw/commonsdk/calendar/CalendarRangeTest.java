package com.lw.commonsdk.calendar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lw.commonsdk.R;
import com.lw.commonsdk.dialog.CustomPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The week picker of the data screens' calendar popup (HomeContract.initCalendar, not in the build
 * yet): public_calendar_popup's CalendarView with CustomRangeMonthView in range mode. Two taps on
 * the month page report the range's start and end; the week set in code (rangSelect) reports both
 * ends.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarRangeTest {

    @Test
    public void tapsAndWeekSelectReportTheRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View popup = CustomPopupWindow.inflateView(activity, R.layout.public_calendar_popup);
        CalendarView calendarView = popup.findViewById(R.id.calendarView);
        List<String> calls = new ArrayList<>();
        calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {
            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
            }

            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
                calls.add(calendar.getMonth() + "/" + calendar.getDay() + (isEnd ? " end" : " start"));
            }
        });
        calendarView.setMonthView(CustomRangeMonthView.class);
        calendarView.setSelectRangeMode();
        calendarView.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        calendarView.layout(0, 0, 700, calendarView.getMeasuredHeight());

        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        View page = calendarView.getChildAt(1);
        tapDay(page, year, month, 10);
        tapDay(page, year, month, 16);
        calendarView.setSelectCalendarRange(2024, 2, 26, 2024, 3, 3);

        assertEquals(List.of(month + "/10 start", month + "/16 end", "2/26 start", "3/3 end"), calls);
    }

    /** Taps the cell of the day on a six-row page that starts on the Sunday before the 1st. */
    private static void tapDay(View page, int year, int month, int day) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int index = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day - 1;
        float w = page.getWidth() / 7f;
        float h = page.getHeight() / 6f;
        float x = (index % 7) * w + w / 2;
        float y = (index / 7) * h + h / 2;
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, y, 0));
    }
}
