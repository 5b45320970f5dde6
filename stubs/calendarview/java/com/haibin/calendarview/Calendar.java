// Stand-in for CalendarView (com.haibin.calendarview), not the real library.
// One day of the calendar (month 1..12) with its optional scheme mark (text and colour).
// toString() gives the day key "yyyyMMdd" that scheme maps are keyed by.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.Locale;

public final class Calendar implements Serializable, Comparable<Calendar> {
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    /** Whether the day belongs to the month a month view shows (set by the view). */
    private boolean currentMonth;
    /** Whether the day is today (set by the view). */
    private boolean currentDay;

    public Calendar() {
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean hasScheme() {
        return (scheme != null && !scheme.isEmpty()) || schemeColor != 0;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /** Start of this day (00:00 local time) in milliseconds. */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /** A copy of the date only, without scheme. */
    Calendar copyDate() {
        Calendar copy = new Calendar();
        copy.year = year;
        copy.month = month;
        copy.day = day;
        copy.currentMonth = currentMonth;
        copy.currentDay = currentDay;
        return copy;
    }

    static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        return calendar;
    }

    static Calendar fromMillis(long millis) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return of(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }

    int dayKey() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public int compareTo(Calendar other) {
        return Integer.compare(dayKey(), other.dayKey());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return dayKey();
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
