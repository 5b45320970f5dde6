// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// A scatter series: every point drawn as a shape, by its shape renderer when one is set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;

public interface IScatterDataSet extends IDataSet<Entry> {
    /** Shape size in pixels. */
    float getScatterShapeSize();

    float getScatterShapeHoleRadius();

    ScatterChart.ScatterShape getScatterShape();

    IShapeRenderer getShapeRenderer();
}
