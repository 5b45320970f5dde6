// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// A line series: line style, point circles and the fill below the line.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {
    LineDataSet.Mode getMode();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    boolean isDrawHighlightIndicatorsEnabled();
}
