// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// The candle series of a CombinedData.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

public class CandleData extends ChartData<ICandleDataSet> {

    public CandleData() {
        super();
    }
}
