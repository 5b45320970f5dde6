/*
 * Draws stickers over an image and lets one movable sticker be dragged at a time. The sticker list
 * is held by StickerManager.getInstance(), not by the view, so adding, removing, drawing and
 * hit-testing all go through that shared manager. The target of a gesture is chosen on down and
 * stored in mTouchSticker. Each later event of that gesture goes to that sticker until up or
 * cancel.
 */
package com.lw.commonsdk.weight.stickerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

/**
 * Custom dial canvas: the image is the dial background and the stickers of the StickerManager are
 * drawn over it. A finger put down on a movable sticker drags that sticker.
 */
public class StickerLayout extends AppCompatImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sticker receiving the current gesture, or null when there is none. It is cleared on removal
     * so that no event reaches a removed sticker.
     */
    private Sticker mTouchSticker;

    public StickerLayout(Context context) {
        this(context, null);
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSticker(Sticker sticker) {
        StickerManager.getInstance().addSticker(sticker);
        invalidate();
    }

    public void removeSticker(Sticker sticker) {
        if (sticker == mTouchSticker) {
            mTouchSticker = null;
        }
        StickerManager.getInstance().removeSticker(sticker);
        invalidate();
    }

    public void removeAllSticker() {
        mTouchSticker = null;
        StickerManager.getInstance().removeAllSticker();
        invalidate();
    }

    public List<Sticker> getAllSticker() {
        return StickerManager.getInstance().getStickerList();
    }

    public void hideAllLabel() {
        setShowLabel(false);
    }

    public void showAllLabel() {
        setShowLabel(true);
    }

    private void setShowLabel(boolean show) {
        for (Sticker sticker : getAllSticker()) {
            sticker.setShowLabel(show);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first and the stickers after it in list order, so later stickers
        // cover earlier ones.
        super.onDraw(canvas);
        for (Sticker sticker : getAllSticker()) {
            sticker.onDraw(canvas, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        StickerManager manager = StickerManager.getInstance();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each down first drops all focus, so a tap on empty space or on a fixed sticker
            // leaves no sticker focused.
            manager.clearAllFocus();
            Sticker sticker = manager.getSticker(event.getX(), event.getY());
            mTouchSticker = sticker != null && sticker.isMove() ? sticker : null;
            if (mTouchSticker == null) {
                invalidate();
                // Returning false on down means the view gets no more events of this gesture.
                return false;
            }
            mTouchSticker.setFocus(true);
            // Stops a scrolling parent from taking the drag; this is released on up or cancel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (mTouchSticker == null) {
            return false;
        }
        // The sticker gets every event of the gesture, including the up or cancel, before its
        // focus is cleared.
        mTouchSticker.onTouch(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouchSticker.setFocus(false);
            mTouchSticker = null;
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        invalidate();
        return true;
    }
}
