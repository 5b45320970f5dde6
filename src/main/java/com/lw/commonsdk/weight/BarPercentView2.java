/*
 * Left-anchored progress bar. It draws a rounded track and a rounded fill whose right edge is the
 * set fraction of the width. It reads the same styled attributes as BarPercentView. Width comes
 * from the measure spec, and height from an exact spec, the attribute or setHeight, or 10dp. A
 * full-width gradient is rebuilt on size change, and a small positive fill is widened to a minimum
 * so its corners still render.
 */
package com.lw.commonsdk.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lw.commonsdk.R;

/**
 * 进度条
 * 0-100
 */
public class BarPercentView2 extends View {

    private int bgColor;
    private int progressColor;
    private Paint mPaint;
    private int mHeight;
    private int mWidth;
    private float progressPercent;
    public static final float MAX = 100f;
    public static final int RADIUS = 15;
    private int radius;
    private RectF rectFBg;
    private RectF rectFProgress;
    private int deepSleep = 20;
    private int lightSleep = 20;
    private int eyeMovement = 20;
    private int wake = 20;
    private boolean isGradient;//是否渐变色
    private int startColor;
    private int endColor;
    private LinearGradient gradient;
    private Paint mLightPaint;
    private Paint mEyeMovementPaint;
    private Paint mWakePaint;

    public BarPercentView2(Context context) {
        super(context);
        init();
    }

    public BarPercentView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reuses the BarPercentView styleable, so XML sets this view with the same bar*
        // attributes.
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
        radius = ta.getInt(R.styleable.BarPercentView_barRadius, RADIUS);
        // The TypedArray is released once all values are copied into fields.
        ta.recycle();
        init();
    }

    public BarPercentView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED width measures to 0, so the bar is invisible in unbounded horizontal
        // containers.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }

        // Only an EXACTLY spec replaces the stored height. AT_MOST keeps the attribute or
        // setHeight value, and 10dp is used if that is not positive.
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
        // Built from the colors current at size change. setStartColor and setEndColor only affect
        // the next rebuild.
        gradient = new LinearGradient(0, 0, getWidth(), mHeight, startColor, endColor, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Removes the previous frame's gradient so the track uses bgColor.
        mPaint.setShader(null);
        //底部
        mPaint.setColor(bgColor);
        rectFBg.right = mWidth;
        rectFBg.bottom = mHeight;
        canvas.drawRoundRect(rectFBg, radius, radius, mPaint);
        //进度
        rectFProgress.right = mWidth * progressPercent;
        // The fill starts at x = 0 and ends at width × fraction. For example, width 300 at 40%
        // gives right = 120.
        rectFProgress.bottom = mHeight;
        if (isGradient) {
            mPaint.setShader(gradient);
        } else {
            mPaint.setColor(progressColor);
        }
        // A tiny positive fill is widened to radius + 10 so the rounded corners still show. For
        // example, radius 15, width 300, 2% → 6, which becomes 25. Zero progress draws an empty
        // rect.
        if (progressPercent > 0 && rectFProgress.right < radius) {
            rectFProgress.right = radius + 10;
        }
        canvas.drawRoundRect(rectFProgress, radius, radius, mPaint);
    }

    /**
     * Input is 0–100 and is capped at 1 after dividing. Values below 0 are not clamped.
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
        // Rect bottoms are reset in each onDraw from mHeight.
        rectFBg = new RectF(0, 0, 0, mHeight);
        rectFProgress = new RectF(0, 0, 0, mHeight);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    /**
     * Redraws at the new height, but the measured size follows only at the next measure pass.
     */
    public void setHeight(int height) {
        mHeight = height;
        invalidate();
    }

    /**
     * The color and gradient setters do not call invalidate.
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

    public void setGradient(boolean isGradient) {
        this.isGradient = isGradient;
    }

}
