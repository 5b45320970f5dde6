// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// A candle series; bodies take the decreasing/increasing colour when set, else the series colour.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {
    private float mBarSpace = 0.1f;
    private Integer mDecreasingColor;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    protected float entryYMin(CandleEntry entry) {
        return Math.min(entry.getLow(), Math.min(entry.getOpen(), entry.getClose()));
    }

    @Override
    protected float entryYMax(CandleEntry entry) {
        return Math.max(entry.getHigh(), Math.max(entry.getOpen(), entry.getClose()));
    }

    /** Gap on each side of a body, 0..0.45 of one x unit. */
    public void setBarSpace(float space) {
        mBarSpace = Math.max(0f, Math.min(0.45f, space));
    }

    @Override
    public float getBarSpace() {
        return mBarSpace;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    @Override
    public int getDecreasingColor() {
        return mDecreasingColor != null ? mDecreasingColor : getColor();
    }

    @Override
    public int getIncreasingColor() {
        return getColor();
    }
}
