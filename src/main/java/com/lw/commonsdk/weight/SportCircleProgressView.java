/*
 * Three parallel arrays are indexed 0 for steps, 1 for calories and 2 for distance: colours, the
 * animation's start and target percentages, and the percentages being drawn. setProgress runs one
 * animator that moves all three rings together, from what is on screen now to the new targets.
 * onDraw only reads mCurrent. Each ring sits one stroke plus a gap inside the previous one.
 */
package com.lw.commonsdk.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.lw.commonsdk.R;

/**
 * Three concentric goal rings: steps outside, calories in the middle, distance inside. Each ring
 * shows a percentage of its goal (capped at a full circle) and grows to the new values over the
 * given duration.
 */
public class SportCircleProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int[] mProgressColors = new int[3];
    private final int[] mBgColors = new int[3];
    private final float[] mTargets = new float[3];
    private final float[] mStarts = new float[3];
    /**
     * These are the percentages on screen now, 0 to 100, written only by the animator's update
     * listener.
     */
    private final float[] mCurrent = new float[3];
    private ValueAnimator mAnimator;

    public SportCircleProgressView(Context context) {
        this(context, null);
    }

    public SportCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressColors[0] = ContextCompat.getColor(context, R.color.public_chart_step);
        mProgressColors[1] = ContextCompat.getColor(context, R.color.public_chart_calorie);
        mProgressColors[2] = ContextCompat.getColor(context, R.color.public_chart_distance);
        mBgColors[0] = ContextCompat.getColor(context, R.color.public_step_progress_bg);
        mBgColors[1] = ContextCompat.getColor(context, R.color.public_calorie_progress_bg);
        mBgColors[2] = ContextCompat.getColor(context, R.color.public_distance_progress_bg);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * @param stepPercent     steps as a percentage of the step goal
     * @param caloriePercent  calories as a percentage of the calorie goal
     * @param distancePercent distance as a percentage of the distance goal
     * @param duration        animation time in ms
     */
    public void setProgress(float stepPercent, float caloriePercent, float distancePercent, int duration) {
        if (mAnimator != null) {
            // A cancelled animator leaves mCurrent where it stopped. Starting from mCurrent
            // continues from there without a jump.
            mAnimator.cancel();
        }
        float[] values = {stepPercent, caloriePercent, distancePercent};
        for (int i = 0; i < 3; i++) {
            mStarts[i] = mCurrent[i];
            // NaN or infinite (a zero goal) counts as no progress.
            mTargets[i] = Float.isNaN(values[i]) || Float.isInfinite(values[i]) ? 0f : Math.max(0f, Math.min(100f, values[i]));
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        // A negative duration is turned into 0.
        mAnimator.setDuration(Math.max(0, duration));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            for (int i = 0; i < 3; i++) {
                // This interpolates in a straight line between start and target by the eased
                // fraction. Start 20, target 80 and fraction 0.5 give 50.
                mCurrent[i] = mStarts[i] + (mTargets[i] - mStarts[i]) * fraction;
            }
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        // With size 240 the stroke is 20 and the gap 10, which gives radii of 110, 80 and 50 for
        // the steps, calorie and distance rings.
        float stroke = size / 12f;
        float gap = stroke / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        mPaint.setStrokeWidth(stroke);
        for (int i = 0; i < 3; i++) {
            float radius = size / 2f - stroke / 2f - i * (stroke + gap);
            if (radius <= 0) {
                break;
            }
            mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            mPaint.setColor(mBgColors[i]);
            canvas.drawArc(mRect, 0, 360, false, mPaint);
            if (mCurrent[i] > 0) {
                mPaint.setColor(mProgressColors[i]);
                // The sweep starts at the top; 50 percent draws 180 degrees.
                canvas.drawArc(mRect, -90, 360 * mCurrent[i] / 100f, false, mPaint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // Ending the animator, rather than cancelling it, sets the rings to their targets and
            // stops further update callbacks.
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }
}
