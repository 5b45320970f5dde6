// Stand-in for CalendarView (com.haibin.calendarview), not the real library.
// The month view used when none is set: a filled circle behind selected days, a small dot in
// the scheme colour under days with a scheme, and the day number coloured by its state.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class DefaultMonthView extends MonthView {
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        float radius = Math.min(mItemWidth, mItemHeight) * 0.4f;
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mDotPaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mSchemePaint.getColor());
        float radius = Math.min(mItemWidth, mItemHeight) * 0.06f;
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - radius * 3, radius, mDotPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint paint;
        if (isSelected) {
            paint = mSelectTextPaint;
        } else if (calendar.isCurrentDay()) {
            paint = mCurDayTextPaint;
        } else if (calendar.isCurrentMonth()) {
            paint = mCurMonthTextPaint;
        } else {
            paint = mOtherMonthTextPaint;
        }
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
    }
}
