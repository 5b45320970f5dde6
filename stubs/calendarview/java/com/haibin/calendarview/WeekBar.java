// Stand-in for CalendarView (com.haibin.calendarview), not the real library.
// The row of weekday names (Sunday first, in the device language) above the month grid.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.text.DateFormatSymbols;

final class WeekBar extends View {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] mNames = new String[7];
    private final int mHeight;

    WeekBar(Context context, int height, int textColor, float textSize, int background) {
        super(context);
        mHeight = height;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);
        setBackgroundColor(background);
        String[] shortWeekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        // The names always run Sunday to Saturday here, while the library's CalendarView can also
        // start its week bar on Monday or Saturday.
        for (int i = 0; i < 7; i++) {
            mNames[i] = shortWeekdays[java.util.Calendar.SUNDAY + i];
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(mHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() / 7f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(mNames[i], width * i + width / 2f, baseline, mTextPaint);
        }
    }
}
