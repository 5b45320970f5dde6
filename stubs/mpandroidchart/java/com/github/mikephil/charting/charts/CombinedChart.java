// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// A chart showing bars, lines, candles and scatter points together (drawing in BarLineChartBase).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
