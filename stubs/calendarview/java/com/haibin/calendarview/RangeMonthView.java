// Stand-in for CalendarView (com.haibin.calendarview), not the real library.
// Base of month views for range selection: like MonthView, but onDrawSelected is also told
// whether the days before and after are in the selected range, so a subclass can join the
// selected days into one band; onDrawScheme is told whether the day is selected.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseMonthView {

    public RangeMonthView(Context context) {
        super(context);
    }

    @Override
    final void onLoopDay(Canvas canvas, Calendar calendar, int x, int y) {
        boolean hasScheme = calendar.hasScheme();
        boolean isSelected = isSelected(calendar);
        if (isSelected) {
            java.util.Calendar cursor = java.util.Calendar.getInstance();
            cursor.clear();
            cursor.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
            cursor.add(java.util.Calendar.DAY_OF_MONTH, -1);
            boolean isSelectedPre = isSelected(Calendar.fromMillis(cursor.getTimeInMillis()));
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 2);
            boolean isSelectedNext = isSelected(Calendar.fromMillis(cursor.getTimeInMillis()));
            boolean drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme, isSelectedPre, isSelectedNext);
            if (drawScheme && hasScheme) {
                onDrawScheme(canvas, calendar, x, y, true);
            }
        } else if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y, false);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
