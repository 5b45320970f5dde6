package com.lw.commonsdk.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

/**
 * Month page for picking a date range (week pickers): the selected days are joined into one band,
 * rounded at the first and last day of the range; days with a scheme get a dot under the number.
 */
public class CustomRangeMonthView extends RangeMonthView {

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                     boolean isSelectedPre, boolean isSelectedNext) {
        float radius = Math.min(mItemWidth, mItemHeight) * 0.4f;
        float cx = x + mItemWidth / 2f;
        float cy = y + mItemHeight / 2f;
        if (isSelectedPre) {
            // Joined to the day before: the band runs from the cell's left edge.
            canvas.drawRect(x, cy - radius, cx, cy + radius, mSelectedPaint);
        }
        if (isSelectedNext) {
            // Joined to the day after: the band runs to the cell's right edge.
            canvas.drawRect(cx, cy - radius, x + mItemWidth, cy + radius, mSelectedPaint);
        }
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(mRect, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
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
