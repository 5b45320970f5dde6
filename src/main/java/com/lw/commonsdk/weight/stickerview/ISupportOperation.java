package com.lw.commonsdk.weight.stickerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * What a sticker can do: be moved, scaled and rotated, draw itself and react to touches.
 */
public interface ISupportOperation {

    void translate(float x, float y);

    void scale(float deltaScaleX, float deltaScaleY);

    void rotate(float degrees);

    void onDraw(Canvas canvas, Paint paint);

    void onTouch(MotionEvent event);
}
