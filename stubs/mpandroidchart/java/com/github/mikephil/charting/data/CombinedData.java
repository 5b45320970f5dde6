// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// Several kinds of data in one chart; drawn in the order bars, lines, candles, scatter points.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private BarData mBarData;
    private LineData mLineData;
    private CandleData mCandleData;
    private ScatterData mScatterData;

    public CombinedData() {
        super();
    }

    public void setData(BarData data) {
        mBarData = data;
    }

    public void setData(LineData data) {
        mLineData = data;
    }

    public void setData(CandleData data) {
        mCandleData = data;
    }

    public void setData(ScatterData data) {
        mScatterData = data;
    }

    public BarData getBarData() {
        return mBarData;
    }

    /** All data sets of the parts, in drawing order. */
    @Override
    public List<IDataSet<? extends Entry>> getDataSets() {
        List<IDataSet<? extends Entry>> all = new ArrayList<>();
        for (ChartData<?> part : new ChartData<?>[]{mBarData, mLineData, mCandleData, mScatterData}) {
            if (part != null) {
                all.addAll(part.getDataSets());
            }
        }
        return all;
    }

    @Override
    public void clearValues() {
        mBarData = null;
        mLineData = null;
        mCandleData = null;
        mScatterData = null;
    }
}
