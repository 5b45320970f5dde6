/*
 * Two pieces of state drive the switch: isChecked is the logical state, and mThumbFraction sets
 * where the thumb is drawn and how the track colour mixes. While dragging, touch moves the
 * fraction directly. State changes go through setChecked(boolean, boolean), which updates
 * isChecked and then either animates the thumb to 0 or 1 or puts it there at once. mAnimator is
 * non-null only while a thumb animation runs, and setChecked checks it so a running animation is
 * not cut short.
 */
package com.lw.commonsdk.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.lw.commonsdk.R;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap toggles it, a drag moves the
 * thumb and the side it is released on decides the state. A change by touch is reported to the
 * OnCheckedChangeListener; setChecked from code is not.
 */
public class SwitchButton extends View {

    private static final int ANIMATION_DURATION = 200;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrackRect = new RectF();

    private final int mCheckedColor;
    private final int mUncheckedColor;
    private final int mThumbColor;
    /**
     * Movement beyond this slop turns a press into a drag; anything less counts as a tap.
     */
    private final int mTouchSlop;

    private boolean isChecked;
    private boolean isEnableEffect = true;

    /**
     * Thumb position from 0 (off, left) to 1 (on, right).
     */
    private float mThumbFraction;

    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private float mDownX;
    private float mDownFraction;
    private boolean isDragging;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCheckedColor = ContextCompat.getColor(context, R.color.public_colorPrimary);
        mUncheckedColor = ContextCompat.getColor(context, R.color.public_light_gray);
        mThumbColor = ContextCompat.getColor(context, R.color.public_white);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 48 x 28 dp plus padding. resolveSize lets an exact or at-most size
        // from the parent override it.
        int width = resolveSize((int) (48 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (28 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        if (right <= left || height <= 0) {
            return;
        }
        // A radius of half the height gives the track semicircular ends.
        float radius = height / 2f;
        mTrackRect.set(left, top, right, bottom);
        mPaint.setStyle(Paint.Style.FILL);
        // The track colour moves with the thumb, so mid-drag or mid-animation it shows a mix of
        // the two colours.
        mPaint.setColor(blend(mUncheckedColor, mCheckedColor, mThumbFraction));
        canvas.drawRoundRect(mTrackRect, radius, radius, mPaint);

        float inset = height * 0.08f;
        // The thumb is inset by 8 percent of the height. A 28 px track gives radius 14, an inset
        // of 2.24 and a thumb radius of 11.76.
        float thumbRadius = radius - inset;
        // The thumb centre travels between the centres of the track's two end circles, a distance
        // of width minus height.
        float startX = left + radius;
        float endX = right - radius;
        float cx = startX + (endX - startX) * mThumbFraction;
        mPaint.setColor(mThumbColor);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }

    private static int blend(int from, int to, float fraction) {
        // Each channel is interpolated on its own. Red going from 0 to 200 at fraction 0.25 gives
        // 50. With the fraction in 0..1, each channel stays in 0..255.
        int a = (int) (((from >>> 24) & 0xff) + ((((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * fraction));
        int r = (int) (((from >> 16) & 0xff) + ((((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * fraction));
        int g = (int) (((from >> 8) & 0xff) + ((((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * fraction));
        int b = (int) ((from & 0xff) + (((to & 0xff) - (from & 0xff)) * fraction));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch does not consume the gesture.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                // A drag moves the thumb relative to where it was at the press.
                mDownFraction = mThumbFraction;
                isDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                // Dragging starts only after the slop. Then any running animation stops so the
                // thumb follows the finger.
                if (!isDragging && Math.abs(dx) > mTouchSlop) {
                    isDragging = true;
                    cancelAnimation();
                }
                if (isDragging) {
                    // The travel is the padded width minus the padded height, the same span as in
                    // onDraw. A 48 x 28 px content area gives 20 px, so a 10 px drag moves the
                    // fraction by 0.5.
                    float travel = getWidth() - getPaddingLeft() - getPaddingRight() - (getHeight() - getPaddingTop() - getPaddingBottom());
                    if (travel > 0) {
                        mThumbFraction = Math.max(0f, Math.min(1f, mDownFraction + dx / travel));
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (isDragging) {
                    isDragging = false;
                    // A thumb released past the middle counts as on. If that matches the current
                    // state, the thumb just slides back to its end.
                    boolean checked = mThumbFraction > 0.5f;
                    if (checked != isChecked) {
                        setChecked(checked, true);
                    } else {
                        animateThumb(isChecked ? 1f : 0f);
                    }
                } else {
                    // A tap toggles the switch through performClick, so click listeners run too.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never changes the state; a dragged thumb returns to the end
                // for the current state.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (isDragging) {
                    isDragging = false;
                    animateThumb(isChecked ? 1f : 0f);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        // toggle runs before super.performClick, so click listeners already see the new state.
        // This is the only path where a tap reaches the OnCheckedChangeListener.
        toggle();
        return super.performClick();
    }

    public void toggle() {
        setChecked(!isChecked, true);
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Changes the state without reporting it to the listener, as screens do when they show a
     * stored value or take back a change (only a tap, through toggle, reports). Setting the state
     * it already has does nothing.
     */
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    private void setChecked(boolean checked, boolean report) {
        // When the state is unchanged, the thumb is realigned only if it is neither dragged nor
        // animating, so this call does not cut a running animation short.
        if (isChecked == checked) {
            if (!isDragging && mAnimator == null) {
                mThumbFraction = checked ? 1f : 0f;
                invalidate();
            }
            return;
        }
        isChecked = checked;
        // The switch animates only with the effect on and while attached. Otherwise it cancels any
        // animation and jumps to the end position.
        if (isEnableEffect && isAttachedToWindow()) {
            animateThumb(checked ? 1f : 0f);
        } else {
            cancelAnimation();
            mThumbFraction = checked ? 1f : 0f;
            invalidate();
        }
        // The listener runs after isChecked is updated, so it reads the new state.
        if (report && mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    /**
     * With the effect off, state changes jump straight to the end position without animating.
     */
    public void setEnableEffect(boolean enable) {
        isEnableEffect = enable;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    private void animateThumb(float target) {
        cancelAnimation();
        mAnimator = ValueAnimator.ofFloat(mThumbFraction, target);
        // The duration scales with the distance left to go: from 0.6 to 1 takes 80 ms, and a full
        // move takes 200 ms.
        mAnimator.setDuration((long) (ANIMATION_DURATION * Math.abs(target - mThumbFraction)));
        mAnimator.addUpdateListener(animation -> {
            mThumbFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // A cancelled animator still gets onAnimationEnd. The identity check stops an old
                // animator's end from clearing the reference to a newer one.
                if (mAnimator == animation) {
                    mAnimator = null;
                }
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            // mAnimator is cleared before cancel, so the end callback that cancel fires sees a
            // different animator and leaves the field alone.
            mAnimator = null;
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        // Detaching puts the thumb at the end that matches isChecked, so it is not left mid-way.
        mThumbFraction = isChecked ? 1f : 0f;
        super.onDetachedFromWindow();
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
