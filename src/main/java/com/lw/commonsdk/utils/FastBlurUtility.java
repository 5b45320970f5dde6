/*
 * Makes a blurred picture of an activity's window. The decor view is drawn into a bitmap reduced
 * by scale, then blur runs two box-blur passes over its pixels and returns that same bitmap.
 */
package com.lw.commonsdk.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 描述 页面背景虚化 (blurred snapshot of the screen behind a guide popup)
 */
public class FastBlurUtility {

    private FastBlurUtility() {
    }

    /**
     * A blurred copy of the activity's window: drawn at 1/{@code scale} size, then box-blurred.
     */
    public static Bitmap getBlurBackgroundDrawer(Activity activity, int scale) {
        View view = activity.getWindow().getDecorView();
        // Integer division shrinks the size, e.g. 1080 x 1920 at scale 4 gives 270 x 480; max(1,
        // …) avoids asking for a zero-size bitmap before layout.
        int width = Math.max(1, view.getWidth() / scale);
        int height = Math.max(1, view.getHeight() / scale);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas fits the whole full-size view into the small bitmap.
        canvas.scale(1f / scale, 1f / scale);
        view.draw(canvas);
        return blur(bitmap, 8);
    }

    /** Two box-blur passes (horizontal then vertical) of the given radius. */
    private static Bitmap blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        // The horizontal pass writes into temp and the vertical pass reads it back into pixels, so
        // neither pass reads values it has already changed.
        boxBlur(pixels, temp, w, h, radius, true);
        boxBlur(temp, pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges, so edge pixels average fewer neighbours:
                // with radius 8, an inner pixel averages 17 pixels and the first pixel averages 9.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    count++;
                }
                int value = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
                if (horizontal) {
                    out[line * w + i] = value;
                } else {
                    out[i * w + line] = value;
                }
            }
        }
    }
}
