/*
 * Draws each scatter point as a short horizontal bar instead of a shape. Stroke width comes from
 * mWidth (5 px by default), and the bar's half-length comes from the data set's shape size, scaled
 * by the date type set on the renderer.
 */
package com.lw.commonsdk.weight.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 自定义 散点 样式
 */
public class CustomScatterShapeRenderer implements IShapeRenderer {
    // 线宽
    private int mWidth = 5;
    //数据类型，决定散点线段的长度
    private int mDateType;

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    public int getDateType() {
        return mDateType;
    }

    public void setDateType(int dateType) {
        this.mDateType = dateType;
    }

    @Override
    public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler, float posX, float posY, Paint renderPaint) {
        float shapeHalf;

        // The stroke width sets the bar's thickness in pixels.
        renderPaint.setStrokeWidth(getWidth());

        // With a shape size of 30, date type 1 gives a 60 px bar, type 3 gives 24 px (half 12),
        // and any other type gives 20 px (half 10).
        switch (getDateType()) {
            case 1:
                shapeHalf = dataSet.getScatterShapeSize();
                break;
            case 3:
                shapeHalf = dataSet.getScatterShapeSize() / 2.5f;
                break;
            default:
                shapeHalf = dataSet.getScatterShapeSize() / 3;
                break;
        }

        c.drawLine(posX - shapeHalf, posY, posX + shapeHalf, posY, renderPaint);
    }
}
