// Stand-in for CalendarView (com.haibin.calendarview), not the real library.
// A month calendar: a weekday bar over one month page (DefaultMonthView, or the class set with
// setMonthView / the calendar_month_view attr). Swiping left/right pages to the next/previous
// month (OnMonthChangeListener hears the new year and month). In single mode a tapped day
// becomes the selected day (OnCalendarSelectListener); in range mode taps pick the start and
// then the end of a range (OnCalendarRangeSelectListener), and the tapped day is then also
// reported to OnCalendarSelectListener. Days carry the scheme marks set with setSchemeDate.
// Only the month view exists: the week view (and so OnWeekChangeListener) never shows.
// Layout attrs: stubs/calendarview/res/values/attrs.xml.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String[] ATTRS = {"calendar_month_view", "calendar_height", "calendar_day_text_size",
            "calendar_selected_theme_color", "calendar_selected_text_color", "calendar_scheme_theme_color",
            "calendar_current_day_text_color", "calendar_current_month_text_color",
            "calendar_other_month_text_color", "calendar_week_text_color", "calendar_week_background"};

    private static final int MODE_SINGLE = 0;
    private static final int MODE_RANGE = 1;

    private static final Calendar MIN_DATE = Calendar.of(1900, 1, 1);
    private static final Calendar MAX_DATE = Calendar.of(2099, 12, 31);

    private int mItemHeight;
    private float mDayTextSize;
    private int mSelectedThemeColor = 0xFF046CEA;
    private int mSelectedTextColor = 0xFFFFFFFF;
    private int mSchemeThemeColor = 0xFFFF4500;
    private int mCurDayTextColor = 0xFF046CEA;
    private int mCurMonthTextColor = 0xFF333333;
    private int mOtherMonthTextColor = 0xFFBBBBBB;

    private BaseMonthView mMonthView;
    private int mShownYear;
    private int mShownMonth;

    private int mSelectMode = MODE_SINGLE;
    private boolean mSelectDefaultDayOnPage;
    private Calendar mSelected;
    private Calendar mRangeStart;
    private Calendar mRangeEnd;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private final Map<String, Calendar> mMultiSelect = new HashMap<>();

    private OnCalendarSelectListener mCalendarSelectListener;
    private OnCalendarRangeSelectListener mCalendarRangeSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnWeekChangeListener mWeekChangeListener;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mPaging;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = Math.round(46 * density);
        mDayTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        String monthViewClass = null;
        int weekTextColor = 0xFF333333;
        int weekBackground = 0;
        if (attrs != null) {
            int[] index = new int[ATTRS.length];
            TypedArray a = ResourceLookup.obtain(context, attrs, ATTRS, index);
            if (index[0] >= 0) monthViewClass = a.getString(index[0]);
            if (index[1] >= 0) mItemHeight = a.getDimensionPixelSize(index[1], mItemHeight);
            if (index[2] >= 0) mDayTextSize = a.getDimension(index[2], mDayTextSize);
            if (index[3] >= 0) mSelectedThemeColor = a.getColor(index[3], mSelectedThemeColor);
            if (index[4] >= 0) mSelectedTextColor = a.getColor(index[4], mSelectedTextColor);
            if (index[5] >= 0) mSchemeThemeColor = a.getColor(index[5], mSchemeThemeColor);
            if (index[6] >= 0) mCurDayTextColor = a.getColor(index[6], mCurDayTextColor);
            if (index[7] >= 0) mCurMonthTextColor = a.getColor(index[7], mCurMonthTextColor);
            if (index[8] >= 0) mOtherMonthTextColor = a.getColor(index[8], mOtherMonthTextColor);
            if (index[9] >= 0) weekTextColor = a.getColor(index[9], weekTextColor);
            if (index[10] >= 0) weekBackground = a.getColor(index[10], weekBackground);
            a.recycle();
        }
        addView(new WeekBar(context, Math.round(36 * density), weekTextColor,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()), weekBackground),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Calendar today = today();
        mSelected = today;
        mShownYear = today.getYear();
        mShownMonth = today.getMonth();
        Class<?> monthView = DefaultMonthView.class;
        if (monthViewClass != null && !monthViewClass.isEmpty()) {
            try {
                monthView = Class.forName(monthViewClass);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("calendar_month_view: " + monthViewClass, e);
            }
        }
        setMonthView(monthView);
    }

    // ---- today -----------------------------------------------------------------------------

    private static Calendar today() {
        Calendar today = Calendar.fromMillis(System.currentTimeMillis());
        today.setCurrentDay(true);
        today.setCurrentMonth(true);
        return today;
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    // ---- month view ------------------------------------------------------------------------

    /** Draws the months with {@code cls}, a MonthView or RangeMonthView subclass with a (Context) constructor. */
    public void setMonthView(Class<?> cls) {
        if (mMonthView != null && mMonthView.getClass() == cls) {
            return;
        }
        BaseMonthView view;
        try {
            view = (BaseMonthView) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("not a month view: " + cls, e);
        }
        if (mMonthView != null) {
            removeView(mMonthView);
        }
        mMonthView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.setup(this, mShownYear, mShownMonth);
    }

    int getCalendarItemHeight() {
        return mItemHeight;
    }

    /** Gives a month view the colours and text size from the attrs. */
    void applyStyle(BaseMonthView view) {
        view.mCurMonthTextPaint.setColor(mCurMonthTextColor);
        view.mOtherMonthTextPaint.setColor(mOtherMonthTextColor);
        view.mCurDayTextPaint.setColor(mCurDayTextColor);
        view.mSelectTextPaint.setColor(mSelectedTextColor);
        view.mSchemeTextPaint.setColor(mCurMonthTextColor);
        view.mSelectedPaint.setColor(mSelectedThemeColor);
        view.mSchemePaint.setColor(mSchemeThemeColor);
        view.mCurMonthTextPaint.setTextSize(mDayTextSize);
        view.mOtherMonthTextPaint.setTextSize(mDayTextSize);
        view.mCurDayTextPaint.setTextSize(mDayTextSize);
        view.mSelectTextPaint.setTextSize(mDayTextSize);
        view.mSchemeTextPaint.setTextSize(mDayTextSize);
    }

    // ---- modes -----------------------------------------------------------------------------

    /** Taps select one day. */
    public void setSelectSingleMode() {
        mSelectMode = MODE_SINGLE;
        mRangeStart = null;
        mRangeEnd = null;
        invalidateMonth();
    }

    /** Taps select a range: the first tap its start, the next its end. */
    public void setSelectRangeMode() {
        mSelectMode = MODE_RANGE;
        mRangeStart = null;
        mRangeEnd = null;
        invalidateMonth();
    }

    /** When paging to another month, its first day (today in the current month) becomes the selected day. */
    public void setDefaultMonthViewSelectDay() {
        mSelectDefaultDayOnPage = true;
    }

    // ---- listeners -------------------------------------------------------------------------

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mCalendarRangeSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mWeekChangeListener = listener;
    }

    // ---- schemes and marks -----------------------------------------------------------------

    /** Replaces the scheme marks; each value marks its own day. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) {
            for (Calendar calendar : schemes.values()) {
                mSchemes.put(calendar.toString(), calendar);
            }
        }
        invalidateMonth();
    }

    /** Marks days as selected in addition to the selected day. */
    public void putMultiSelect(Calendar... calendars) {
        for (Calendar calendar : calendars) {
            mMultiSelect.put(calendar.toString(), calendar.copyDate());
        }
        invalidateMonth();
    }

    /** The day with the scheme (text and colour) set for it, if any. */
    Calendar withScheme(Calendar day) {
        Calendar result = day.copyDate();
        Calendar scheme = mSchemes.get(day.toString());
        if (scheme != null) {
            result.setScheme(scheme.getScheme());
            result.setSchemeColor(scheme.getSchemeColor());
        }
        return result;
    }

    boolean isSelected(Calendar day) {
        if (mSelectMode == MODE_RANGE) {
            if (mRangeStart == null) {
                return false;
            }
            if (mRangeEnd == null) {
                return day.equals(mRangeStart);
            }
            return day.compareTo(mRangeStart) >= 0 && day.compareTo(mRangeEnd) <= 0;
        }
        return day.equals(mSelected) || mMultiSelect.containsKey(day.toString());
    }

    // ---- selection -------------------------------------------------------------------------

    /** The selected day (in range mode the range start), with its scheme. */
    public Calendar getSelectedCalendar() {
        Calendar day = mSelectMode == MODE_RANGE && mRangeStart != null ? mRangeStart : mSelected;
        return withScheme(day);
    }

    /** Shows the month of the given day (month 1..12) and makes the day the selected one. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = Calendar.of(year, month, day);
        if (isOutOfRange(target)) {
            return;
        }
        if (mSelectMode == MODE_SINGLE) {
            mSelected = target;
        }
        showMonth(year, month);
        invalidateMonth();
    }

    /** Shows the current month and selects today, reporting it as a non-click selection. */
    public void scrollToCurrent() {
        Calendar today = today();
        showMonth(today.getYear(), today.getMonth());
        if (mSelectMode == MODE_SINGLE) {
            mSelected = today;
            invalidateMonth();
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarSelect(withScheme(today), false);
            }
        }
    }

    /** In range mode, selects start..end (months 1..12) and reports both ends to the range listener. */
    public void setSelectCalendarRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        if (mSelectMode != MODE_RANGE) {
            return;
        }
        Calendar start = Calendar.of(startYear, startMonth, startDay);
        Calendar end = Calendar.of(endYear, endMonth, endDay);
        if (start.compareTo(end) > 0 || isOutOfRange(start) || isOutOfRange(end)) {
            return;
        }
        mRangeStart = start;
        mRangeEnd = end;
        // Keep the shown month when it shows part of the range, else show the range's end.
        Calendar shownFirst = Calendar.of(mShownYear, mShownMonth, 1);
        Calendar shownLast = Calendar.of(mShownYear, mShownMonth, 31);
        if (end.compareTo(shownFirst) < 0 || start.compareTo(shownLast) > 0) {
            showMonth(endYear, endMonth);
        }
        invalidateMonth();
        if (mCalendarRangeSelectListener != null) {
            mCalendarRangeSelectListener.onCalendarRangeSelect(withScheme(start), false);
            mCalendarRangeSelectListener.onCalendarRangeSelect(withScheme(end), true);
        }
    }

    /** A tap on a day of the month page. */
    void onDayClick(Calendar day) {
        Calendar clicked = day.copyDate();
        if (isOutOfRange(clicked)) {
            if (mSelectMode == MODE_RANGE) {
                if (mCalendarRangeSelectListener != null) {
                    mCalendarRangeSelectListener.onCalendarSelectOutOfRange(withScheme(clicked));
                }
            } else if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarOutOfRange(withScheme(clicked));
            }
            return;
        }
        if (!clicked.isCurrentMonth()) {
            showMonth(clicked.getYear(), clicked.getMonth());
        }
        if (mSelectMode == MODE_RANGE) {
            boolean isEnd;
            if (mRangeStart == null || mRangeEnd != null || clicked.compareTo(mRangeStart) < 0) {
                mRangeStart = clicked;
                mRangeEnd = null;
                isEnd = false;
            } else {
                mRangeEnd = clicked;
                isEnd = true;
            }
            invalidateMonth();
            if (mCalendarRangeSelectListener != null) {
                mCalendarRangeSelectListener.onCalendarRangeSelect(withScheme(clicked), isEnd);
            }
        } else {
            mSelected = clicked;
            invalidateMonth();
        }
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(withScheme(clicked), true);
        }
    }

    private static boolean isOutOfRange(Calendar day) {
        return day.compareTo(MIN_DATE) < 0 || day.compareTo(MAX_DATE) > 0;
    }

    // ---- paging ----------------------------------------------------------------------------

    private void showMonth(int year, int month) {
        if (year == mShownYear && month == mShownMonth) {
            return;
        }
        mShownYear = year;
        mShownMonth = month;
        mMonthView.setup(this, year, month);
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    /** Pages {@code delta} months forward (negative: back), within the supported years. */
    private void page(int delta) {
        int index = mShownYear * 12 + (mShownMonth - 1) + delta;
        int year = index / 12;
        int month = index % 12 + 1;
        if (year < MIN_DATE.getYear() || year > MAX_DATE.getYear()) {
            return;
        }
        showMonth(year, month);
        if (mSelectDefaultDayOnPage && mSelectMode == MODE_SINGLE) {
            Calendar today = today();
            mSelected = today.getYear() == year && today.getMonth() == month ? today : Calendar.of(year, month, 1);
            invalidateMonth();
        }
    }

    private void invalidateMonth() {
        if (mMonthView != null) {
            mMonthView.invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mPaging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    mPaging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mPaging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                if (Math.abs(dx) > getWidth() / 6f) {
                    page(dx < 0 ? 1 : -1);
                }
                mPaging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPaging = false;
                return true;
            default:
                return true;
        }
    }

    // ---- listener types --------------------------------------------------------------------

    public interface OnCalendarSelectListener {
        /** A tapped day lies outside the supported dates. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        /** A tapped day lies outside the supported dates. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The range would be shorter or longer than allowed. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /** A range end was picked: the start (isEnd false) or the end (isEnd true). */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        /** The shown month changed; month is 1..12. */
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        /** The shown week changed (week view only); the seven days of the new week. */
        void onWeekChange(List<Calendar> weekCalendars);
    }
}
