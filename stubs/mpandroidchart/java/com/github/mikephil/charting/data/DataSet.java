// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// A data set holding its entries (ordered by x) and their x/y bounds.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    protected List<T> mEntries;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public DataSet(List<T> entries, String label) {
        super(label);
        mEntries = entries != null ? entries : new ArrayList<>();
        calcMinMax();
    }

    public void setValues(List<T> entries) {
        mEntries = entries != null ? entries : new ArrayList<>();
        calcMinMax();
    }

    public List<T> getValues() {
        return mEntries;
    }

    protected void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (T entry : mEntries) {
            if (entry == null) {
                continue;
            }
            mXMin = Math.min(mXMin, entry.getX());
            mXMax = Math.max(mXMax, entry.getX());
            mYMin = Math.min(mYMin, entryYMin(entry));
            mYMax = Math.max(mYMax, entryYMax(entry));
        }
    }

    /** The lowest y an entry reaches (e.g. a candle's low). */
    protected float entryYMin(T entry) {
        return entry.getY();
    }

    /** The highest y an entry reaches (e.g. a candle's high). */
    protected float entryYMax(T entry) {
        return entry.getY();
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }
}
