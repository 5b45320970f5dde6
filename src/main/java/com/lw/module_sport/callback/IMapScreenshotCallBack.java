package com.lw.module_sport.callback;

import android.graphics.Bitmap;

/**
 * Reports from the track map of SportDetailsTrack: the map has finished loading, and a screenshot
 * of the map is ready.
 */
public interface IMapScreenshotCallBack {
    void onMapLoaded();

    void snapshot(Bitmap bitmap);
}
