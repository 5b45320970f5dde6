/*
 * Horizontal progress bar that draws a rounded background track and a rounded fill in proportion
 * to setPercentage. When isRtl is true the fill grows from the left edge; otherwise it grows from
 * the right edge leftward. Width comes from the measure spec. Height comes from an exact spec, or
 * else from the attribute, setHeight, or a 10dp fallback. A full-width gradient is rebuilt on each
 * size change. Fills narrower than two radii are drawn as a circle clipped by another circle.
 */
package com.lw.commonsdk.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lw.commonsdk.R;
import com.lw.commonsdk.utils.TorreVikUtil;

/**
 * 进度条
 * 0-100
 */
public class BarPercentView extends View {

    private int bgColor;
    private int progressColor;
    private Paint mPaint;
    private int mHeight;
    private int mWidth;
    /**
     * Fraction of the bar to fill. setPercentage caps it at 1, but negative input passes through
     * unchanged.
     */
    private float progressPercent;
    public static final float MAX = 100f;
    public static final int RADIUS = 15;
    /**
     * Used in pixels both as the corner radius and as the radius of the small-fill circles.
     */
    private int radius;
    private RectF rectFBg;
    private RectF rectFProgress;
    private boolean isRtl;
    private boolean isGradient;//是否渐变色
    private int startColor;
    private int endColor;
    private LinearGradient gradient;
    private Path circlePath;
    private Path circlePath1;

    /**
     * Only the two-argument constructor reads attributes. Here colors and radius stay 0, and
     * mHeight stays 0 until onMeasure applies the 10dp fallback.
     */
    public BarPercentView(Context context) {
        super(context);
        init();
    }

    public BarPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BarPercentView);
        bgColor = ta.getColor(R.styleable.BarPercentView_barBgColor, 0);
        progressColor = ta.getColor(R.styleable.BarPercentView_barProgressColor,
                getResources().getColor(R.color.public_colorPrimary));
        mHeight = ta.getDimensionPixelSize(R.styleable.BarPercentView_barHeight,
                context.getResources().getDimensionPixelSize(R.dimen.public_10dp));
        isGradient = ta.getBoolean(R.styleable.BarPercentView_barIsGradient, false);
        startColor = ta.getColor(R.styleable.BarPercentView_barStartColor,
                getResources().getColor(R.color.public_black));
        endColor = ta.getColor(R.styleable.BarPercentView_barEndColor,
                getResources().getColor(R.color.public_white));
        // Read with getInt, so the attribute is taken as a plain number of pixels rather than a
        // dimension.
        radius = ta.getInt(R.styleable.BarPercentView_barRadius, RADIUS);
        init();
    }

    public BarPercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED width, as inside a horizontal scroller, measures to 0 and nothing is
        // visible.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }

        // Only EXACTLY overrides the stored height. AT_MOST keeps the attribute or setHeight value
        // even if it exceeds the parent's bound.
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else if (mHeight <= 0) {
            mHeight = getContext().getResources().getDimensionPixelSize(R.dimen.public_10dp);
        }
        setMeasuredDimension(mWidth, mHeight);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the whole width, so a pixel's color depends on its x position, not on
        // progress. Colors changed later by the setters apply only after the next size change
        // rebuilds it.
        gradient = new LinearGradient(0, 0, getWidth(), mHeight, startColor, endColor, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the gradient left from the previous fill so the track is painted in plain
        // bgColor.
        mPaint.setShader(null);
        //底部
        mPaint.setColor(bgColor);
        rectFBg.right = mWidth;
        rectFBg.bottom = mHeight;
        canvas.drawRoundRect(rectFBg, radius, radius, mPaint);
        //进度
        if (isRtl) {
            rectFProgress.left = 0;
            rectFProgress.right = mWidth * progressPercent;
        } else {
            rectFProgress.right = mWidth;
            rectFProgress.left = mWidth - mWidth * progressPercent;
        }
        rectFProgress.bottom = mHeight;
        if (isGradient) {
            mPaint.setShader(gradient);
        } else {
            mPaint.setColor(progressColor);
        }
        // A rounded rect narrower than 2×radius would lose its shape. Instead the canvas is
        // clipped to a circle one radius in from the anchored edge, and a circle centered on that
        // edge is drawn, giving a lens. Example: radius 15, width 200, 10% → fill 20 < 30, clip
        // center (185,15), circle center (200,15). Both circles sit at y = radius, and the lens is
        // the same for every fill below the threshold.
        if (progressPercent > 0 && (rectFProgress.right - rectFProgress.left) < radius * 2) {
            circlePath.reset();
            float startCX = isRtl ? radius : mWidth - radius;
            circlePath.addCircle(startCX, radius, radius, Path.Direction.CCW);
            canvas.clipPath(circlePath);
            circlePath1.reset();
            float endCX = isRtl ? 0f : mWidth;
            circlePath1.addCircle(endCX, radius, radius, Path.Direction.CCW);
            canvas.drawPath(circlePath1, mPaint);
        } else {
            canvas.drawRoundRect(rectFProgress, radius, radius, mPaint);
        }
    }


    /**
     * Input is 0–100. For example, 45 becomes 0.45, and 100 or more becomes 1.
     */
    public void setPercentage(float percentage) {
        if (percentage / MAX >= 1) {
            progressPercent = 1;
        } else {
            progressPercent = percentage / MAX;
        }
        invalidate();
    }

    private void init() {
        // Layout direction is read once per instance; a later language change is not seen by this
        // view.
        isRtl = TorreVikUtil.curLanguageRightToLeft();
        // Bottoms set here are overwritten in every onDraw from the current mHeight.
        rectFBg = new RectF(0, 0, 0, mHeight);
        rectFProgress = new RectF(0, 0, 0, mHeight);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        circlePath = new Path();
        circlePath1 = new Path();
    }

    /**
     * Only invalidates, with no new layout pass. The new height is drawn at once, but the measured
     * size changes only at the next measure, and an EXACTLY spec then replaces it.
     */
    public void setHeight(int height) {
        mHeight = height;
        invalidate();
    }

    /**
     * This and the color setters below do not invalidate; the new values show on the next redraw.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    /**
     * Switching gradient on uses the shader built at the last size change.
     */
    public void setGradient(boolean isGradient) {
        this.isGradient = isGradient;
    }

}
