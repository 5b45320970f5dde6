/*
 * All scrolling lives in mOffset. Drags, flings and snaps change it only through setOffset, which
 * clamps it to the ruler and calls notifyValue, and onDraw places every tick relative to it. Ticks
 * are integers from 0 to mTotalTicks, and valueOf turns one into a value. notifyValue reports only
 * when the nearest tick differs from the last one reported. Flings and snaps run on an
 * OverScroller that computeScroll advances each frame, and every run ends in snapToTick so the
 * ruler rests exactly on a tick. Until initViewParam is called the range is empty and the ruler
 * shows one tick at 0.
 */
package com.lw.commonsdk.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;

import com.lw.commonsdk.R;

/**
 * Horizontal ruler for values with one decimal. Each tick is 1/spanValue of a unit (0.1 for
 * spanValue 10), every spanValue-th tick is long and labelled with the whole value. The value
 * under the centre line is the selected one; the ruler is dragged or flung and always settles on a
 * tick, and each newly reached tick is reported to the listener.
 */
public class DecimalScaleRulerView extends View {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    /**
     * These velocities, scaled for the display, decide between a fling and a snap on release and
     * cap the fling speed.
     */
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    /**
     * The tracker is obtained on the first event of a gesture and recycled on up or cancel.
     */
    private VelocityTracker mVelocityTracker;

    private float mItemSpacing;
    private float mLongLineLength;
    private float mShortLineLength;
    private float mTextMargin;
    private float mShortLineTop;

    private float mMinValue;
    private float mMaxValue;
    private int mSpanValue = 10;
    /**
     * Ticks run from 0 to mTotalTicks, so there are mTotalTicks + 1 of them.
     */
    private int mTotalTicks;

    /**
     * Distance in px from the first tick to the tick under the centre line.
     */
    private float mOffset;
    /**
     * This is the last tick reported; -1 makes the next notifyValue report whatever tick is
     * current.
     */
    private int mLastTick = -1;
    private float mLastX;
    private OnValueChangeListener mValueChangeListener;

    public DecimalScaleRulerView(Context context) {
        this(context, null);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        float density = getResources().getDisplayMetrics().density;
        setParam(10 * density, 32 * density, 24 * density, 14 * density, 9 * density, 12 * density);
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.public_text_gray));
        mLinePaint.setStrokeWidth(density);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.public_text_black));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.public_colorPrimary));
        mIndicatorPaint.setStrokeWidth(3 * density);
        mIndicatorPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * @param itemSpacing     distance between two ticks
     * @param longLineLength  length of the labelled ticks
     * @param shortLineLength length of the other ticks
     * @param textMargin      gap between the long ticks and their labels
     * @param shortLineTop    distance of the short ticks from the top
     * @param textSize        label text size
     */
    public void setParam(float itemSpacing, float longLineLength, float shortLineLength, float textMargin, float shortLineTop, float textSize) {
        mItemSpacing = itemSpacing;
        mLongLineLength = longLineLength;
        mShortLineLength = shortLineLength;
        mTextMargin = textMargin;
        mShortLineTop = shortLineTop;
        mTextPaint.setTextSize(textSize);
        invalidate();
    }

    /**
     * @param defaultValue value shown first
     * @param minValue     value of the first tick
     * @param maxValue     value of the last tick
     * @param spanValue    ticks per whole unit
     */
    public void initViewParam(float defaultValue, float minValue, float maxValue, int spanValue) {
        mMinValue = minValue;
        mMaxValue = maxValue;
        // A spanValue below 1 is raised to 1, so the divisions in valueOf and the i % mSpanValue
        // in onDraw never use zero.
        mSpanValue = Math.max(1, spanValue);
        // Min 30, max 150 and span 10 give 1200 ticks. A max below min gives 0 ticks.
        mTotalTicks = Math.max(0, Math.round((maxValue - minValue) * mSpanValue));
        mScroller.forceFinished(true);
        // The default value is rounded to the nearest tick and clamped. 62.34 with min 30 and span
        // 10 gives round(323.4) = 323, which shows as 62.3.
        int tick = Math.max(0, Math.min(mTotalTicks, Math.round((defaultValue - minValue) * mSpanValue)));
        mOffset = tick * mItemSpacing;
        // Resetting mLastTick makes the listener hear the starting value even when it falls on the
        // tick reported last.
        mLastTick = -1;
        notifyValue();
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        mValueChangeListener = listener;
    }

    private float valueOf(int tick) {
        // Scaling, rounding and dividing again strips float error. Tick 323 with min 30 and span
        // 10 gives about 62.3; times 10 that rounds to 623, and dividing gives 62.3.
        return Math.round((mMinValue + tick / (float) mSpanValue) * mSpanValue) / (float) mSpanValue;
    }

    private int currentTick() {
        // This takes the nearest tick to the offset, clamped to the ruler. A spacing of zero or
        // below gives tick 0 rather than dividing by zero.
        return mItemSpacing > 0 ? Math.max(0, Math.min(mTotalTicks, Math.round(mOffset / mItemSpacing))) : 0;
    }

    private void notifyValue() {
        int tick = currentTick();
        if (tick != mLastTick) {
            mLastTick = tick;
            if (mValueChangeListener != null) {
                mValueChangeListener.onValueChange(valueOf(tick));
            }
        }
    }

    private void setOffset(float offset) {
        // The offset is clamped between 0 and the last tick's position, so dragging past either
        // end stops there.
        mOffset = Math.max(0, Math.min(mTotalTicks * mItemSpacing, offset));
        notifyValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItemSpacing <= 0) {
            return;
        }
        float center = getWidth() / 2f;
        // Only ticks within half the width of the centre are drawn, plus one more on each side for
        // ticks cut by the edges. Width 400, spacing 10 and offset 1000 give ticks 79 to 121.
        int first = Math.max(0, (int) ((mOffset - center) / mItemSpacing) - 1);
        int last = Math.min(mTotalTicks, (int) ((mOffset + center) / mItemSpacing) + 1);
        for (int i = first; i <= last; i++) {
            // Each tick is placed by its distance from the selected position, so the tick at
            // mOffset lands on the centre line.
            float x = center + i * mItemSpacing - mOffset;
            // Long, labelled ticks fall every mSpanValue ticks counting from the first tick. Their
            // label is the tick's value rounded to a whole number.
            if (i % mSpanValue == 0) {
                canvas.drawLine(x, 0, x, mLongLineLength, mLinePaint);
                String label = String.valueOf(Math.round(valueOf(i)));
                // The label's baseline sits one text size below the long line plus the margin, so
                // the text starts roughly mTextMargin under the line.
                canvas.drawText(label, x, mLongLineLength + mTextMargin + mTextPaint.getTextSize(), mTextPaint);
            } else {
                canvas.drawLine(x, mShortLineTop, x, mShortLineTop + mShortLineLength, mLinePaint);
            }
        }
        canvas.drawLine(center, 0, center, mLongLineLength, mIndicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastX = event.getX();
                // This stops a parent such as a scrolling container from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left (x falls) raises the offset, which brings larger values
                // under the centre.
                setOffset(mOffset + mLastX - event.getX());
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 1000 gives velocity in px per second, capped at the maximum fling velocity.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                float velocity = mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    // The velocity is negated because a finger moving right must move toward
                    // smaller values. The fling is bounded to the ruler, and its Y range is zero.
                    mScroller.fling((int) mOffset, 0, (int) -velocity, 0, 0, (int) (mTotalTicks * mItemSpacing), 0, 0);
                    postInvalidateOnAnimation();
                } else {
                    snapToTick();
                }
                return true;
            default:
                return true;
        }
    }

    private void snapToTick() {
        // The target is the nearest tick's offset. OverScroller works in whole px, so both the
        // target and the offset are truncated to int.
        int target = (int) (currentTick() * mItemSpacing);
        if (target != (int) mOffset) {
            mScroller.startScroll((int) mOffset, 0, target - (int) mOffset, 0, 200);
            postInvalidateOnAnimation();
        } else {
            // When the offset is already on the tick, setting it directly drops any fraction left
            // over.
            setOffset(target);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame writes the scroller's position back through setOffset, so every tick
            // passed during a fling is reported.
            setOffset(mScroller.getCurrX());
            if (mScroller.isFinished()) {
                // When a fling ends it snaps to a tick. When that snap's scroll ends, snapToTick
                // finds the target equal to the offset and just sets it, which ends the chain.
                snapToTick();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
