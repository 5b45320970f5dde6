/*
 * Draws a grey disc whose lower half is filled with coloured water and animates the water's
 * surface as a travelling sine wave. An animator exists only between attach and detach. Each
 * animation frame stores a phase in mPhase and invalidates, and onDraw rebuilds the wave path from
 * that phase.
 */
package com.lw.commonsdk.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.lw.commonsdk.R;

/**
 * Busy indicator: a circle half filled with water whose wave surface keeps moving while the view
 * is attached. The progress number itself is shown by the text next to it.
 */
public class WaveProgressView extends View {

    /**
     * Water height as a fraction of the diameter; 0.5 puts the surface at the circle's centre.
     */
    private static final float LEVEL = 0.5f;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWavePath = new Path();
    private final Path mClipPath = new Path();
    private float mPhase;
    private ValueAnimator mAnimator;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(ContextCompat.getColor(context, R.color.public_f7f7f7));
        mWavePaint.setStyle(Paint.Style.FILL);
        mWavePaint.setColor(ContextCompat.getColor(context, R.color.public_colorPrimary));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The phase runs through one full sine period every 1500 ms, linearly and repeated. The
        // wave moves at constant speed with no jump at the wrap, because phases 0 and 2π give the
        // same wave.
        mAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        mAnimator.setDuration(1500);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the update listener from invalidating the view after it leaves the
        // window. A new animator is made on the next attach.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The disc fits the smaller side of the padded area and is centred in it. If there is no
        // space, nothing is drawn.
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float radius = size / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        canvas.drawCircle(cx, cy, radius, mCirclePaint);

        float left = cx - radius;
        float bottom = cy + radius;
        float waterTop = bottom - size * LEVEL;
        // The wave's amplitude is a twentieth of the diameter: a 100 px disc gives 5 px above and
        // below the surface.
        float amplitude = size / 20f;
        mWavePath.reset();
        mWavePath.moveTo(left, bottom);
        // Samples every 2 px. Because x / size spans one whole sine period across the diameter,
        // mPhase slides the wave sideways.
        for (float x = 0; x <= size; x += 2) {
            float y = waterTop + amplitude * (float) Math.sin(2 * Math.PI * x / size + mPhase);
            mWavePath.lineTo(left + x, y);
        }
        mWavePath.lineTo(left + size, bottom);
        // The wave is closed along the bottom of the disc's square, so its lower corners fall
        // outside the circle.
        mWavePath.close();

        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        // Clipping to the circle cuts those corners off, leaving water only inside the disc.
        canvas.clipPath(mClipPath);
        canvas.drawPath(mWavePath, mWavePaint);
        canvas.restore();
    }
}
