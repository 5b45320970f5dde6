/*
 * Draws the ring from three stored values: two colours and a percentage. Each setter stores its
 * value and calls invalidate, so the next onDraw repaints from that state. onDraw sizes the ring
 * from the padded content area, so the ring stays square and centred however the view is laid out.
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
 * Ring that shows a percentage: a full background ring with an arc over it, starting at the top
 * and running clockwise. Values are clamped to 0 to 100.
 */
public class CirclePercentView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    private int mBgColor;
    private int mProgressColor;
    private float mPercentage;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgColor = ContextCompat.getColor(context, R.color.public_step_progress_bg);
        mProgressColor = ContextCompat.getColor(context, R.color.public_steps_progress);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setBgColor(int bgColor) {
        mBgColor = bgColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
        invalidate();
    }

    public void setPercentage(float percentage) {
        // Clamping keeps the sweep in onDraw between 0 and 360 degrees, so 130 becomes 100 and -5
        // becomes 0.
        mPercentage = Math.max(0f, Math.min(100f, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The smaller side sets the ring size. A 200 x 120 content area gets a 120 px ring,
        // shifted right by (200 - 120) / 2 = 40 px.
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        // The stroke is a tenth of the size. The rect is inset by half a stroke on every side
        // because a stroke is drawn centred on its path; this way the outer edge just touches the
        // square. For size 120 the stroke is 12 and the rect spans 108 px.
        float stroke = size / 10f;
        float left = getPaddingLeft() + (width - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (height - size) / 2f + stroke / 2f;
        mArcRect.set(left, top, left + size - stroke, top + size - stroke);
        mPaint.setStrokeWidth(stroke);

        mPaint.setColor(mBgColor);
        // The full background ring is drawn first so the progress arc paints over it.
        canvas.drawArc(mArcRect, 0, 360, false, mPaint);
        if (mPercentage > 0) {
            mPaint.setColor(mProgressColor);
            // Canvas angles start at 3 o'clock, so -90 starts the arc at the top. Then 25 percent
            // sweeps 90 degrees, ending at 3 o'clock.
            canvas.drawArc(mArcRect, -90, 360 * mPercentage / 100f, false, mPaint);
        }
    }
}
