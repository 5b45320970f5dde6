/*
 * Immutable bundle handed to IShareProvider.showShareDialog: the constructor takes all five values
 * once, there are no setters, and each getter returns the very object that was stored.
 */
package com.lw.commonsdk.share;

import android.graphics.Bitmap;

import com.lw.commonsdk.models.SportModel;

/**
 * What a workout share offers: the short and long screenshots, the data and chart pictures and
 * the workout itself.
 */
public class ShareData {
    private final Bitmap shortImage;
    private final Bitmap longImage;
    private final Bitmap sportBitmap;
    private final Bitmap chartBitmap;
    private final SportModel sportModel;

    /**
     * Arguments are stored as given, null included, in this order: short screenshot, long
     * screenshot, data picture, chart picture, workout.
     */
    public ShareData(Bitmap shortImage, Bitmap longImage, Bitmap sportBitmap, Bitmap chartBitmap, SportModel sportModel) {
        this.shortImage = shortImage;
        this.longImage = longImage;
        this.sportBitmap = sportBitmap;
        this.chartBitmap = chartBitmap;
        this.sportModel = sportModel;
    }

    public Bitmap getShortImage() {
        return shortImage;
    }

    public Bitmap getLongImage() {
        return longImage;
    }

    public Bitmap getSportBitmap() {
        return sportBitmap;
    }

    public Bitmap getChartBitmap() {
        return chartBitmap;
    }

    public SportModel getSportModel() {
        return sportModel;
    }
}
