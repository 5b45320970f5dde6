// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// The data sets one chart shows, with their joint x/y bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets != null ? dataSets : new ArrayList<>();
    }

    public void addDataSet(T dataSet) {
        if (dataSet != null) {
            mDataSets.add(dataSet);
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    /** Removes all data sets. */
    public void clearValues() {
        mDataSets.clear();
    }

    public int getEntryCount() {
        int count = 0;
        for (IDataSet<? extends Entry> set : getDataSets()) {
            count += set.getEntryCount();
        }
        return count;
    }

    /**
     * These bounds are recomputed from the data sets on every call in this stub, so a change to a
     * set shows up at once; the library's ChartData caches them and refreshes them in calcMinMax.
     */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : getDataSets()) {
            if (set.getEntryCount() > 0) min = Math.min(min, set.getXMin());
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : getDataSets()) {
            if (set.getEntryCount() > 0) max = Math.max(max, set.getXMax());
        }
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : getDataSets()) {
            if (set.getEntryCount() > 0) min = Math.min(min, set.getYMin());
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : getDataSets()) {
            if (set.getEntryCount() > 0) max = Math.max(max, set.getYMax());
        }
        return max;
    }
}
