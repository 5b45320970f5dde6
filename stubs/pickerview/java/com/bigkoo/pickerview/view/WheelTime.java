// Stand-in for Android-PickerView (com.bigkoo.pickerview), not the real library.
// Ties the year, month, day, hour, minute and second wheels together: the month and day
// choices follow the chosen year and month (days in the month, and the start/end of the allowed
// range), and the wheels together give the picked date. A field whose wheel is absent or hidden
// keeps the value of the initial date.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class WheelTime {
    private final WheelView mYearWheel;
    private final WheelView mMonthWheel;
    private final WheelView mDayWheel;
    private final WheelView mHourWheel;
    private final WheelView mMinuteWheel;
    private final WheelView mSecondWheel;

    private int mStartYear = 1900, mStartMonth = 1, mStartDay = 1;
    private int mEndYear = 2100, mEndMonth = 12, mEndDay = 31;

    /** Current values; month is 1..12. */
    private int mYear, mMonth, mDay, mHour, mMinute, mSecond;

    WheelTime(WheelView year, WheelView month, WheelView day, WheelView hour, WheelView minute, WheelView second) {
        mYearWheel = year;
        mMonthWheel = month;
        mDayWheel = day;
        mHourWheel = hour;
        mMinuteWheel = minute;
        mSecondWheel = second;
        if (mYearWheel != null) {
            mYearWheel.setOnItemSelectedListener(index -> {
                mYear = mStartYear + index;
                refreshMonthAndDay();
            });
        }
        if (mMonthWheel != null) {
            mMonthWheel.setOnItemSelectedListener(index -> {
                mMonth = ((NumericWheelAdapter) mMonthWheel.getAdapter()).getMin() + index;
                refreshMonthAndDay();
            });
        }
        if (mDayWheel != null) {
            mDayWheel.setOnItemSelectedListener(index ->
                    mDay = ((NumericWheelAdapter) mDayWheel.getAdapter()).getMin() + index);
        }
        if (mHourWheel != null) {
            mHourWheel.setOnItemSelectedListener(index -> mHour = index);
        }
        if (mMinuteWheel != null) {
            mMinuteWheel.setOnItemSelectedListener(index -> mMinute = index);
        }
        if (mSecondWheel != null) {
            mSecondWheel.setOnItemSelectedListener(index -> mSecond = index);
        }
    }

    void setRange(Calendar start, Calendar end) {
        if (start != null) {
            mStartYear = start.get(Calendar.YEAR);
            mStartMonth = start.get(Calendar.MONTH) + 1;
            mStartDay = start.get(Calendar.DAY_OF_MONTH);
        }
        if (end != null) {
            mEndYear = end.get(Calendar.YEAR);
            mEndMonth = end.get(Calendar.MONTH) + 1;
            mEndDay = end.get(Calendar.DAY_OF_MONTH);
        }
    }

    /** Puts the wheels on {@code date}, moved into the allowed range when it lies outside. */
    void setPicker(Calendar date) {
        mYear = date.get(Calendar.YEAR);
        mMonth = date.get(Calendar.MONTH) + 1;
        mDay = date.get(Calendar.DAY_OF_MONTH);
        mHour = date.get(Calendar.HOUR_OF_DAY);
        mMinute = date.get(Calendar.MINUTE);
        mSecond = date.get(Calendar.SECOND);
        int key = dayKey(mYear, mMonth, mDay);
        if (key < dayKey(mStartYear, mStartMonth, mStartDay)) {
            mYear = mStartYear;
            mMonth = mStartMonth;
            mDay = mStartDay;
        } else if (key > dayKey(mEndYear, mEndMonth, mEndDay)) {
            mYear = mEndYear;
            mMonth = mEndMonth;
            mDay = mEndDay;
        }
        if (mYearWheel != null) {
            mYearWheel.setAdapter(new NumericWheelAdapter(mStartYear, mEndYear, false));
            mYearWheel.setCurrentItem(mYear - mStartYear);
        }
        refreshMonthAndDay();
        set(mHourWheel, new NumericWheelAdapter(0, 23, true), mHour);
        set(mMinuteWheel, new NumericWheelAdapter(0, 59, true), mMinute);
        set(mSecondWheel, new NumericWheelAdapter(0, 59, true), mSecond);
    }

    private void refreshMonthAndDay() {
        int minMonth = mYear == mStartYear ? mStartMonth : 1;
        int maxMonth = mYear == mEndYear ? mEndMonth : 12;
        mMonth = Math.max(minMonth, Math.min(maxMonth, mMonth));
        int daysInMonth = new GregorianCalendar(mYear, mMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int minDay = mYear == mStartYear && mMonth == mStartMonth ? mStartDay : 1;
        int maxDay = mYear == mEndYear && mMonth == mEndMonth ? Math.min(mEndDay, daysInMonth) : daysInMonth;
        mDay = Math.max(minDay, Math.min(maxDay, mDay));
        if (mMonthWheel != null) {
            mMonthWheel.setAdapter(new NumericWheelAdapter(minMonth, maxMonth, false));
            mMonthWheel.setCurrentItem(mMonth - minMonth);
        }
        if (mDayWheel != null) {
            mDayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay, false));
            mDayWheel.setCurrentItem(mDay - minDay);
        }
    }

    private static void set(WheelView wheel, NumericWheelAdapter adapter, int value) {
        if (wheel != null) {
            wheel.setAdapter(adapter);
            wheel.setCurrentItem(value - adapter.getMin());
        }
    }

    private static int dayKey(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, mDay, mHour, mMinute, mSecond);
        return calendar.getTime();
    }
}
