/*
 * Draws a round button: a filled circle with an outline, a centred icon and, while progress is
 * above zero, a ring with a clockwise progress arc starting at the top. In progress mode, the
 * default, pressing runs progress from 0 to 100 over three seconds and releasing runs it back to
 * 0, and the callback is told on press, on release and on reaching 100. With progress mode off,
 * pressing only swells the outer circle and releasing shrinks it back. onMeasure derives every
 * radius from the smaller side. The animators only change mProgress or mBigRingRadius and
 * invalidate, so onDraw repaints from those fields.
 */
package com.lw.commonsdk.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.lw.commonsdk.R;

public class ProgressButton extends View {
    private int mCircleColor;
    private int mRingColor;
    private int mRingBgColor;
    private int mBigRingColor;
    private int mTipTextColor;
    private float mStrokeWidth;
    /**
     * Current outer circle radius, changed by the press animation and reset to 80% of half the
     * side on each measure.
     */
    private float mBigRingRadius;
    /**
     * Resting radius that the release animation returns to.
     */
    private float mBigRingRadiusRaw;
    /**
     * Target radius while pressed outside progress mode; with a 400 px side and a 10 px stroke it
     * is 200 - 20 - 2 = 178, above the 160 resting radius.
     */
    private float mBigRingMaxRadius;
    private float mRingRadius;
    private float mRadius;

    private Paint mCirclePaint;
    private Paint mRingPaint;
    private Paint mRingBgPaint;
    private Paint mBigRingPaint;

    private int mTotalProgress = 100;
    /**
     * Progress from 0 up to mTotalProgress, set by the start and stop animators; their overshoot
     * interpolator can briefly push it past either end.
     */
    private int mProgress;
    private Bitmap mBitmap;
    //view中心x,y坐标
    private int mXCenter, mYCenter;
    private ValueAnimator startAnimator;
    private ValueAnimator stopAnimator;
    private ValueAnimator startTouchDownAnimator;
    private boolean isProgress = true;
    /**
     * Time of the last onFinish call, so that at most one happens per 3000 ms; starting at 0 lets
     * the first one through.
     */
    private long mLastTime;

    public boolean isProgress() {
        return isProgress;
    }

    public void setProgress(boolean progress) {
        // Switches the touch listener between the progress and the swell behaviour; the listener
        // reads this flag on each event.
        isProgress = progress;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }

    public int getRingBgColor() {
        return mRingBgColor;
    }

    public void setRingBgColor(int ringBgColor) {
        mRingBgColor = ringBgColor;
        postInvalidate();
    }

    public int getRingColor() {
        return mRingColor;
    }

    public void setRingColor(int mRingColor) {
        this.mRingColor = mRingColor;
        // onDraw reapplies mRingColor to the paint on every draw, so the new colour shows after
        // the redraw.
        postInvalidate();
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initVariable();
        setOnTouchListener((v, event) -> {
            // Outside progress mode the listener returns false, so events still reach the view's
            // own onTouchEvent, which decides whether the rest of the gesture is delivered here.
            if (!isProgress) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownAnimation(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    touchDownAnimation(false);
                }
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (mProgressButtonFinishCallback != null) {
                        mProgressButtonFinishCallback.onStart();
                    }
                    // Always animates from 0 to 100, even if a rollback left mProgress part way.
                    startAnimationProgress(100);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (mProgressButtonFinishCallback != null) {
                        mProgressButtonFinishCallback.onEnd();
                    }
                    // The rollback starts from whatever value the fill had reached when the finger
                    // lifted.
                    stopAnimationProgress(mProgress);
                    break;

                default:
                    break;
            }
            // Consuming the down event keeps the rest of the gesture coming here, so its up or
            // cancel reaches the rollback branch.
            return true;
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);
        // The default stroke width is 10 raw pixels, because getDimension returns pixels.
        mStrokeWidth = typeArray.getDimension(R.styleable.TasksCompletedView_strokeWidth, 10);
        mCircleColor = typeArray.getColor(R.styleable.TasksCompletedView_circleColor, Color.WHITE);
        mRingColor = typeArray.getColor(R.styleable.TasksCompletedView_ringColor, 0xFFCCCCCC);
        mRingBgColor = typeArray.getColor(R.styleable.TasksCompletedView_ringBgColor, 0xFFCCCCCC);
        mBigRingColor = typeArray.getColor(R.styleable.TasksCompletedView_bigRingColor, Color.WHITE);
        mTipTextColor = typeArray.getColor(R.styleable.TasksCompletedView_tipTextColor, 0xCCCCCC);
        typeArray.recycle();
    }

    /**
     * 根据xml的设定获取宽度
     *
     * @param defaultSize
     * @param measureSpec
     * @return
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // UNSPECIFIED falls back to the default, while AT_MOST and EXACTLY both take the parent's
        // size, so wrap_content fills the space offered.
        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {//如果没有指定大小，就设置为默认大小
                mySize = defaultSize;
                break;
            }
            case MeasureSpec.AT_MOST: {//如果测量模式是最大取值为size
                //我们将大小取最大值,你也可以取其他值
                mySize = size;
                break;
            }
            case MeasureSpec.EXACTLY: {//如果是固定的大小，那就不要去改变它
                mySize = size;
                break;
            }
        }
        return mySize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取宽
        int mWidth = getMySize(90, widthMeasureSpec);
        //获取高
        int mHeight = getMySize(90, heightMeasureSpec);

        //圆环的边长取最短的一边
        if (mWidth < mHeight) {
            mHeight = mWidth;
        } else {
            mWidth = mHeight;
        }
        // Radii derive from the smaller side: with a 400 px square and a 10 px stroke the outer
        // circle is 160 and the progress ring sits two stroke widths inside it, at 140.
        mBigRingRadius = mWidth * 0.8f / 2;//设置外层圆半径
        mBigRingMaxRadius = mWidth / 2.0f - mStrokeWidth * 2 - 2;//设置最大放大范围
        mBigRingRadiusRaw = mBigRingRadius;
        mRingRadius = mBigRingRadius - mStrokeWidth * 2;//设置内圆环半径
        mRadius = mBigRingRadius - mStrokeWidth * 2;//设置内圆半径
        //设置自定义的宽高
        setMeasuredDimension(mWidth, mHeight);
    }

    private void initVariable() {
        //内部圆
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);


        //外部圆环
        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mRingColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);

        mRingBgPaint = new Paint();
        mRingBgPaint.setAntiAlias(true);
        mRingBgPaint.setColor(mRingBgColor);
        mRingBgPaint.setStyle(Paint.Style.STROKE);
        mRingBgPaint.setStrokeWidth(mStrokeWidth);


        mBigRingPaint = new Paint();
        mBigRingPaint.setAntiAlias(true);
        mBigRingPaint.setColor(mBigRingColor);
        // No stroke width is set, so the outline is drawn as a hairline.
        mBigRingPaint.setStyle(Paint.Style.STROKE);

        // The default icon is decoded here; onDraw reads its width and height on every frame.
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_gps_unlock);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        //设置中心点坐标
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;

        //画背景
        //内圆
        canvas.drawCircle(mXCenter, mYCenter, mBigRingRadius, mCirclePaint);
        //外圆
        RectF bigoval = new RectF();
        bigoval.left = (mXCenter - mBigRingRadius);
        bigoval.top = (mYCenter - mBigRingRadius);
        bigoval.right = mBigRingRadius + (mXCenter);
        bigoval.bottom = mBigRingRadius + (mYCenter);
        // The outline covers the full 360 degrees at the filled circle's radius, so it follows the
        // circle as the press animation resizes it.
        canvas.drawArc(bigoval, -90, 360, false, mBigRingPaint);

        Rect source = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        // The icon is centred on the view at its natural pixel size. It is not scaled to the circle.
        int mbitLeft = (getWidth() - mBitmap.getWidth()) / 2;
        int mbitTop = (getHeight() - mBitmap.getHeight()) / 2;
        Rect out = new Rect(mbitLeft, mbitTop, mbitLeft
                + mBitmap.getWidth(), mbitTop + mBitmap.getHeight());
        // Drawn after the circle and before the ring, so the progress arc stays on top of the
        // icon.
        canvas.drawBitmap(mBitmap, source, out, null);

        RectF oval = new RectF();
        oval.left = (mXCenter - mRingRadius);
        oval.top = (mYCenter - mRingRadius);
        oval.right = mRingRadius + (mXCenter);
        oval.bottom = mRingRadius + (mYCenter);

        // This check also hides the ring while the rollback overshoots below 0. The sweep is the
        // share of 360 degrees starting at -90, the top: progress 25 gives 90 degrees, from 12 to
        // 3 o'clock.
        if (mProgress > 0) {
            mRingBgPaint.setColor(mRingBgColor);
            canvas.drawArc(oval, 0, 360, false, mRingBgPaint);
            //根据进度画圆弧
            mRingPaint.setColor(mRingColor);
            canvas.drawArc(oval, -90, ((float) mProgress / mTotalProgress) * 360, false, mRingPaint);
        }

    }

    //按下动画
    private void touchDownAnimation(boolean isTouchDown) {
        // Cancelling first means a quick release starts shrinking from the radius the swell had
        // reached, and two animators never write mBigRingRadius at once.
        if (startTouchDownAnimator != null && startTouchDownAnimator.isRunning()) {
            startTouchDownAnimator.cancel();
        }
        // Starts from the current radius, so an interrupted swell turns smoothly toward the new
        // target.
        startTouchDownAnimator = ValueAnimator.ofFloat(mBigRingRadius, isTouchDown ? mBigRingMaxRadius : mBigRingRadiusRaw);
        startTouchDownAnimator.addUpdateListener(
                animation -> {
                    mBigRingRadius = (Float) animation.getAnimatedValue();
                    invalidate();
                }
        );
        startTouchDownAnimator.setInterpolator(new OvershootInterpolator());
        startTouchDownAnimator.setDuration(100);
        startTouchDownAnimator.start();
    }

    private ProgressButtonFinishCallback mProgressButtonFinishCallback;

    //添加回调
    public void setListener(ProgressButtonFinishCallback p) {
        this.mProgressButtonFinishCallback = p;
    }

    //监听接口
    public interface ProgressButtonFinishCallback {
        //动画开始时的回调
        void onStart();

        //动画结束时的回调
        void onFinish();
        /**
         * Called on release or cancel in progress mode, whether or not the fill reached 100.
         */
        void onEnd();
    }

    private void startAnimationProgress(final int progress) {
        // Cancelling the rollback first keeps the two animators from writing mProgress in turns.
        if (stopAnimator != null && stopAnimator.isRunning()) {
            stopAnimator.cancel();
        }
        startAnimator = ValueAnimator.ofInt(0, progress);
        startAnimator.addUpdateListener(
                animation -> {
                    mProgress = (int) animation.getAnimatedValue();
                    invalidate();
                    // With the overshoot, 100 may be seen more than once in a press, on the way up
                    // and at the end, and quick repeated presses can reach it too; the 3000 ms
                    // gate on mLastTime lets one onFinish through per window.
                    if (mProgress == 100) {
                        if (mProgressButtonFinishCallback != null) {
                            if (System.currentTimeMillis() - mLastTime >= 3000) {
                                mProgressButtonFinishCallback.onFinish();
                                mLastTime = System.currentTimeMillis();
                            }
                        }
                    }
                }
        );
        startAnimator.setInterpolator(new OvershootInterpolator());
        startAnimator.setDuration(3000);
        startAnimator.start();
    }

    private void stopAnimationProgress(final int progress) {
        if (startAnimator != null && startAnimator.isRunning()) {
            startAnimator.cancel();
        }
        // Rolls back in 300 ms, much faster than the 3000 ms fill.
        stopAnimator = ValueAnimator.ofInt(progress, 0);
        stopAnimator.addUpdateListener(
                animation -> {
                    mProgress = (int) animation.getAnimatedValue();
                    invalidate();
                }
        );
        stopAnimator.setInterpolator(new OvershootInterpolator());
        stopAnimator.setDuration(300);
        stopAnimator.start();
    }
}
