package com.lw.module_sport.callback;

import android.graphics.Bitmap;

/**
 * Receives the stacked picture of the visible charts of SportDetailsChart (null when no chart is
 * shown).
 */
public interface IChartBitmapCallBack {
    void getChartBitmap(Bitmap bitmap);
}
