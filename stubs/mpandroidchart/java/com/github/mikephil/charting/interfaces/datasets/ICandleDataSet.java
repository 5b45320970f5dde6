// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// A candle series: high/low shadows and open/close bodies.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.CandleEntry;

public interface ICandleDataSet extends IDataSet<CandleEntry> {
    /** Gap on each side of a body, as a fraction of one x unit. */
    float getBarSpace();

    /** Body colour when open > close. */
    int getDecreasingColor();

    /** Body colour when close >= open. */
    int getIncreasingColor();
}
