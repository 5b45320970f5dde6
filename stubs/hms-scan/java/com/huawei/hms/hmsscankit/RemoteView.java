// Stand-in for Huawei HMS Scan Kit (com.huawei.hms.hmsscankit), not the real library.
// The customised scanner view. The camera and the decoder are a device, so this is a plain
// stand-in: it keeps the settings from its Builder, follows the host's lifecycle (scanning while
// resumed), keeps the flash-light state that switchLight toggles and draws a dark preview with
// the scan box. No camera is opened and no code is ever decoded, so the result callback is only
// stored.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    private final Rect mBoundingBox;
    private final boolean mContinuouslyScan;
    private final int mFormat;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnResultCallback mOnResultCallback;
    private boolean mLightOn;
    private boolean mScanning;
    private boolean mDestroyed;

    private RemoteView(Activity context, Rect boundingBox, boolean continuouslyScan, int format) {
        super(context);
        mBoundingBox = boundingBox;
        mContinuouslyScan = continuouslyScan;
        mFormat = format;
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        mOnResultCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        mDestroyed = false;
    }

    public void onStart() {
    }

    public void onResume() {
        mScanning = !mDestroyed;
    }

    public void onPause() {
        mScanning = false;
    }

    public void onStop() {
        // The flash goes off with the camera.
        mLightOn = false;
    }

    public void onDestroy() {
        mScanning = false;
        mDestroyed = true;
        mOnResultCallback = null;
    }

    /** Whether the flash light is on. */
    public boolean getLightStatus() {
        return mLightOn;
    }

    /** Turns the flash light on when off, off when on. */
    public void switchLight() {
        mLightOn = !mLightOn;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBoundingBox != null) {
            // The box is given in screen coordinates; draw it relative to this view.
            int[] location = new int[2];
            getLocationOnScreen(location);
            canvas.drawRect(mBoundingBox.left - location[0], mBoundingBox.top - location[1],
                    mBoundingBox.right - location[0], mBoundingBox.bottom - location[1], mBoxPaint);
        }
    }

    public static class Builder {
        private Activity mContext;
        private Rect mBoundingBox;
        private boolean mContinuouslyScan = true;
        private int mFormat;

        public Builder setContext(Activity context) {
            mContext = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            mBoundingBox = boundingBox;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            mContinuouslyScan = continuouslyScan;
            return this;
        }

        /** The code formats to look for; 0 stands for all formats. */
        public Builder setFormat(int format) {
            mFormat = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(mContext, mBoundingBox, mContinuouslyScan, mFormat);
        }
    }
}
