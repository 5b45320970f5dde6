// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// The scatter series of a ScatterChart (or of a CombinedData).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

public class ScatterData extends ChartData<IScatterDataSet> {

    public ScatterData() {
        super();
    }
}
