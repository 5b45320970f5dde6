package com.lw.module_device.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lw.module_device.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search animation: a filled centre circle with rings spreading out from it. Each ring grows and
 * fades; a new ring starts once the newest one has moved a fixed distance, and rings that reach the
 * edge are dropped. The view redraws itself while it is attached and visible.
 */
public class SpreadView extends View {
    /** Delay between two frames, in ms. */
    private static final int FRAME_DELAY = 30;
    /** Radius growth per frame, in px. */
    private static final int STEP = 3;

    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSpreadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Ring radii beyond the centre circle, in px, oldest first. */
    private final List<Integer> mSpreadRadius = new ArrayList<>();
    private int mCenterRadius;
    private int mDistance;

    public SpreadView(Context context) {
        this(context, null);
    }

    public SpreadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = ContextCompat.getColor(context, R.color.public_colorPrimary);
        mCenterPaint.setColor(color);
        mSpreadPaint.setColor(color);
        mSpreadPaint.setStyle(Paint.Style.STROKE);
        mSpreadPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        mCenterRadius = (int) (getResources().getDisplayMetrics().density * 30);
        mDistance = (int) (getResources().getDisplayMetrics().density * 20);
        mSpreadRadius.add(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int maxRadius = (int) Math.min(cx, cy) - mCenterRadius;
        if (maxRadius <= 0) {
            canvas.drawCircle(cx, cy, Math.min(cx, cy), mCenterPaint);
            return;
        }
        for (int i = 0; i < mSpreadRadius.size(); i++) {
            int radius = mSpreadRadius.get(i);
            // Fully opaque at the centre circle, transparent at the edge.
            mSpreadPaint.setAlpha(Math.max(0, 255 - 255 * radius / maxRadius));
            canvas.drawCircle(cx, cy, mCenterRadius + radius, mSpreadPaint);
            mSpreadRadius.set(i, radius + STEP);
        }
        if (mSpreadRadius.get(0) >= maxRadius) {
            mSpreadRadius.remove(0);
        }
        if (mSpreadRadius.isEmpty() || mSpreadRadius.get(mSpreadRadius.size() - 1) >= mDistance) {
            mSpreadRadius.add(0);
        }
        canvas.drawCircle(cx, cy, mCenterRadius, mCenterPaint);
        if (isShown()) {
            postInvalidateDelayed(FRAME_DELAY);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
