// Stand-in for CalendarView (com.haibin.calendarview), not the real library.
// Base of month views for single selection: for every day it calls onDrawSelected (if the day
// is selected; return true to also draw its scheme), onDrawScheme (if the day has a scheme) and
// onDrawText.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    final void onLoopDay(Canvas canvas, Calendar calendar, int x, int y) {
        boolean hasScheme = calendar.hasScheme();
        boolean isSelected = isSelected(calendar);
        if (isSelected) {
            boolean drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (drawScheme && hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
        } else if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
