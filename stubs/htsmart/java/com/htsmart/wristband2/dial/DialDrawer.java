// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.dial;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Draws the pictures of a custom dial: the background in the watch's screen size and a preview
 * with the time style placed on it.
 */
public class DialDrawer {

    /** Where the time style sits on the dial. */
    public enum Position {
        TOP, BOTTOM, LEFT, RIGHT
    }

    /** How the background image is fitted into the screen. */
    public enum ScaleType {
        CENTER_CROP
    }

    /** Size and form of a watch screen. */
    public static class Shape implements Parcelable {
        /** Screens of the known lcd codes: {width, height, 1 if rectangular else round}. */
        private static final int[][] LCDS = {
                {240, 240, 0},
                {240, 240, 1},
                {320, 320, 0},
                {240, 280, 1},
                {320, 380, 1},
                {360, 360, 0},
        };

        private final int mWidth;
        private final int mHeight;
        private final boolean mRectangle;
        private int mCorners;

        private Shape(int width, int height, boolean rectangle, int corners) {
            mWidth = width;
            mHeight = height;
            mRectangle = rectangle;
            mCorners = corners;
        }

        /** The screen of the given lcd code, null for a code the SDK does not know. */
        public static Shape createFromLcd(int lcd) {
            if (lcd < 0 || lcd >= LCDS.length) {
                return null;
            }
            int[] screen = LCDS[lcd];
            return new Shape(screen[0], screen[1], screen[2] == 1, 0);
        }

        public int width() {
            return mWidth;
        }

        public int height() {
            return mHeight;
        }

        public boolean isShapeRectangle() {
            return mRectangle;
        }

        /** Corner radius of a rectangular screen, in pixels. */
        public void setCorners(int corners) {
            mCorners = corners;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mWidth);
            dest.writeInt(mHeight);
            dest.writeInt(mRectangle ? 1 : 0);
            dest.writeInt(mCorners);
        }

        public static final Creator<Shape> CREATOR = new Creator<Shape>() {
            @Override
            public Shape createFromParcel(Parcel in) {
                return new Shape(in.readInt(), in.readInt(), in.readInt() == 1, in.readInt());
            }

            @Override
            public Shape[] newArray(int size) {
                return new Shape[size];
            }
        };
    }

    /** The background scaled and cropped to the screen size. */
    public static Bitmap createDialBackground(Bitmap background, Shape shape, ScaleType scaleType) {
        return fit(background, shape.width(), shape.height());
    }

    /**
     * The dial preview: the background fitted to width x height, with the style image drawn at
     * the given position; the preview's longer side is at most maxSize pixels.
     */
    public static Bitmap createDialPreview(Bitmap background, Bitmap style, Shape shape, ScaleType scaleType,
                                           Position position, int maxSize, int width, int height) {
        float limit = Math.min(1f, maxSize / (float) Math.max(width, height));
        int w = Math.max(1, Math.round(width * limit));
        int h = Math.max(1, Math.round(height * limit));
        Bitmap preview = fit(background, w, h);
        Canvas canvas = new Canvas(preview);
        float left = (w - style.getWidth()) / 2f;
        float top = (h - style.getHeight()) / 2f;
        switch (position) {
            case TOP:
                top = 0;
                break;
            case BOTTOM:
                top = h - style.getHeight();
                break;
            case LEFT:
                left = 0;
                break;
            case RIGHT:
                left = w - style.getWidth();
                break;
        }
        canvas.drawBitmap(style, left, top, new Paint(Paint.FILTER_BITMAP_FLAG));
        return preview;
    }

    /** Scales the source to cover width x height and crops the centre. */
    private static Bitmap fit(Bitmap source, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
