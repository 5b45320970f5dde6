// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// A scatter series: shape, size (pixels) and an optional custom shape renderer.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;

import java.util.List;

public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {
    private float mShapeSize = 15f;
    private float mHoleRadius;
    private ScatterChart.ScatterShape mShape = ScatterChart.ScatterShape.SQUARE;
    private IShapeRenderer mShapeRenderer;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setScatterShapeSize(float size) {
        mShapeSize = size;
    }

    @Override
    public float getScatterShapeSize() {
        return mShapeSize;
    }

    @Override
    public float getScatterShapeHoleRadius() {
        return mHoleRadius;
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        // This stub stores only the shape, so getShapeRenderer stays null until setShapeRenderer,
        // whereas the library sets the shape's renderer here and defaults to a square one.
        mShape = shape;
    }

    @Override
    public ScatterChart.ScatterShape getScatterShape() {
        return mShape;
    }

    public void setShapeRenderer(IShapeRenderer renderer) {
        mShapeRenderer = renderer;
    }

    @Override
    public IShapeRenderer getShapeRenderer() {
        return mShapeRenderer;
    }
}
