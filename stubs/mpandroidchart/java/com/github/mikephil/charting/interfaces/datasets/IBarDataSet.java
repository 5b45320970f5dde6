// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// A bar series (bars may be stacks).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
    String[] getStackLabels();

    int getHighLightAlpha();
}
