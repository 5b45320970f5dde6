package com.lw.commonsdk.event;

import android.graphics.Bitmap;

/**
 * Preview picture of a custom dial produced by the watch SDK.
 */
public class CustomDialEvent {
    private final Bitmap bitmap;

    public CustomDialEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
