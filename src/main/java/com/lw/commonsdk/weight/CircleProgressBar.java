/*
 * The setters only store values and invalidate. onDraw turns progress divided by the maximum into
 * a fraction of a full turn. The ring colours are read from resources on every draw instead of
 * being held in fields.
 */
package com.lw.commonsdk.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lw.commonsdk.R;

/**
 * Round progress bar: a grey ring and a coloured arc for progress out of the maximum. Its screens
 * write the figure in a text of their own.
 */
public class CircleProgressBar extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    private int mMaxProgress = 100;
    private int mProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        // The stroke is a twelfth of the smaller side. The radius takes off one stroke so the
        // stroke's outer half stays inside the square: size 120 gives a stroke of 10 and a radius
        // of 55.
        float stroke = size / 12f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = (size - stroke) / 2f;
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mRingPaint.setStrokeWidth(stroke);

        mRingPaint.setColor(ContextCompat.getColor(getContext(), R.color.public_light_gray));
        canvas.drawArc(mArcRect, 0, 360, false, mRingPaint);

        // A maximum of zero or below gives 0 rather than dividing by zero. The result is clamped
        // to 0..1. Progress 150 of 100 draws a full ring; progress 30 of 120 gives 0.25, a 90
        // degree arc.
        float fraction = mMaxProgress > 0 ? Math.max(0f, Math.min(1f, mProgress / (float) mMaxProgress)) : 0f;
        if (fraction > 0) {
            mRingPaint.setColor(ContextCompat.getColor(getContext(), R.color.public_colorPrimary));
            // -90 starts the arc at 12 o'clock and runs it clockwise.
            canvas.drawArc(mArcRect, -90, 360 * fraction, false, mRingPaint);
        }
    }
}
