// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// The selected value: its x/y, the index of its data set and where it was drawn (pixels).
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float mX;
    private final float mY;
    private final int mDataSetIndex;
    private final int mEntryIndex;
    private float mXPx;
    private float mYPx;

    public Highlight(float x, float y, int dataSetIndex, int entryIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
        mEntryIndex = entryIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    /** Index of the entry within its data set. */
    public int getEntryIndex() {
        return mEntryIndex;
    }

    public void setDraw(float xPx, float yPx) {
        mXPx = xPx;
        mYPx = yPx;
    }

    public float getXPx() {
        return mXPx;
    }

    public float getYPx() {
        return mYPx;
    }

    public boolean equalTo(Highlight other) {
        return other != null && other.mDataSetIndex == mDataSetIndex && other.mEntryIndex == mEntryIndex;
    }
}
