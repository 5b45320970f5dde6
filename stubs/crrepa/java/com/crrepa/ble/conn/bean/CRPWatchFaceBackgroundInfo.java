// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.bean;

import android.graphics.Bitmap;

/** Background picture of the custom watch face with its preview. */
public class CRPWatchFaceBackgroundInfo {
    private final Bitmap background;
    private final Bitmap thumbnail;
    private final CRPWatchFaceLayoutInfo.CompressionType compressionType;

    public CRPWatchFaceBackgroundInfo(Bitmap background, Bitmap thumbnail, CRPWatchFaceLayoutInfo.CompressionType compressionType) {
        this.background = background;
        this.thumbnail = thumbnail;
        this.compressionType = compressionType;
    }
}
