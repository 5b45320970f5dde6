/*
 * The letters are drawn in 26 equal cells over the padded height, and touch Y is mapped back to
 * the same cells. mChoose links drawing and touch: it marks the highlighted letter from press to
 * release. The listener hears only when the touched cell changes. A slide across three letters
 * gives three onLetterChange calls, then one onReset when the finger lifts or the gesture is
 * cancelled.
 */
package com.lw.commonsdk.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lw.commonsdk.R;

/**
 * Vertical A to Z index bar. Touching or sliding over it reports each newly touched letter; lifting
 * the finger reports onReset.
 */
public class CustomSideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor;
    private final int mSelectColor;
    /**
     * This is the index of the highlighted letter, or -1 while the bar is not touched.
     */
    private int mChoose = -1;
    private OnLetterChangeListener mOnLetterChangeListener;

    public CustomSideBar(Context context) {
        this(context, null);
    }

    public CustomSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextColor = ContextCompat.getColor(context, R.color.public_text_gray);
        mSelectColor = ContextCompat.getColor(context, R.color.public_colorPrimary);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mOnLetterChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        // Each letter gets 1/26 of the padded height. The text size is 70 percent of a cell,
        // capped at 80 percent of the width, so the letters fit both ways. A 520 px height gives
        // 20 px cells and, on a wide enough bar, 14 px text.
        float cellHeight = height / (float) LETTERS.length;
        mPaint.setTextSize(Math.min(cellHeight * 0.7f, getWidth() * 0.8f));
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? mSelectColor : mTextColor);
            mPaint.setFakeBoldText(i == mChoose);
            float centerY = getPaddingTop() + cellHeight * i + cellHeight / 2f;
            // drawText places the baseline at the given Y. Subtracting half of ascent plus descent
            // centres the glyphs on centerY.
            canvas.drawText(LETTERS[i], x, centerY - (metrics.ascent + metrics.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Y is mapped to a cell by its share of the padded height. With a 520 px height and no
        // padding, y = 105 gives 105 / 520 * 26 = 5.25, which truncates to index 5, "F".
        int index = height > 0 ? (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length) : -1;
        // Clamping keeps slides above or below the bar on A or Z. It also turns the -1 from a zero
        // height into 0, so such a touch reports "A".
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mChoose) {
                    mChoose = index;
                    invalidate();
                    if (mOnLetterChangeListener != null) {
                        mOnLetterChangeListener.onLetterChange(LETTERS[index]);
                    }
                }
                // Returning true for every action keeps the whole gesture on this view once
                // ACTION_DOWN is consumed.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                if (mOnLetterChangeListener != null) {
                    mOnLetterChangeListener.onReset();
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);

        void onReset();
    }
}
