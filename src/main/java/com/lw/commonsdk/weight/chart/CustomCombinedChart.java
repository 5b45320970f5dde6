package com.lw.commonsdk.weight.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Combined (line, scatter, candle) chart of the heart rate, SpO2, stress and temperature screens.
 * Drawing, touch highlighting and the marker are those of the library CombinedChart; the screens
 * configure it through its own setters.
 */
public class CustomCombinedChart extends CombinedChart {

    public CustomCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
