/*
 * Draws each scatter point as a 47 dp thick horizontal band and chains consecutive points so the
 * bands touch. lastPosX carries the right end of the previous band from one call to the next, so
 * points must be rendered left to right, and maxX must be set to the x at which chaining restarts.
 */
package com.lw.commonsdk.weight.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.blankj.utilcode.util.SizeUtils;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 自定义 散点 样式 睡眠
 */
public class CustomSleepScatterShapeRenderer implements IShapeRenderer {
    private float lastPosX = 0;
    private float maxX = 0;

    public float getMaxX() {
        return maxX;
    }

    public void setMaxX(float maxX) {
        this.maxX = maxX;
    }

    @Override
    public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler, float posX, float posY, Paint renderPaint) {
        float shapeHalf;

        renderPaint.setStrokeWidth(SizeUtils.dp2px(47f));
        shapeHalf = dataSet.getScatterShapeSize();
        dataSet.getLabel();
        dataSet.getScatterShapeHoleRadius();
        // The first band starts at x = 0, and later ones start 1 px before the previous end so no
        // gap shows. With shape size 10, posX 100 draws 0 to 110, then posX 200 draws 109 to 210.
        c.drawLine(lastPosX == 0f ? 0f : lastPosX - 1, posY, posX + shapeHalf, posY, renderPaint);
        lastPosX = posX + shapeHalf;
        // Resets whenever this data set's largest x equals maxX, so the next band drawn begins
        // again at the left edge.
        if (dataSet.getXMax() == getMaxX()) {//最后一个值
            lastPosX = 0f;
        }
    }
}
