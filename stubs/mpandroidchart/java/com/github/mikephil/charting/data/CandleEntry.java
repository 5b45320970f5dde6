// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// One candle: high and low (the shadow) and open and close (the body); y is the mid of high/low.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float mShadowHigh;
    private final float mShadowLow;
    private final float mOpen;
    private final float mClose;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        mShadowHigh = shadowH;
        mShadowLow = shadowL;
        mOpen = open;
        mClose = close;
    }

    public float getHigh() {
        return mShadowHigh;
    }

    public float getLow() {
        return mShadowLow;
    }

    public float getOpen() {
        return mOpen;
    }

    public float getClose() {
        return mClose;
    }
}
