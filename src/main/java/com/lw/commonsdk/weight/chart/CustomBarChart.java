package com.lw.commonsdk.weight.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Bar chart of the step, distance and calorie screens. Drawing, touch highlighting and the marker
 * are those of the library BarChart; the screens configure it through its own setters.
 */
public class CustomBarChart extends BarChart {

    public CustomBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
