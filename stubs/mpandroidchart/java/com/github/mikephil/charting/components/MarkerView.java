// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// A marker made of a layout: refreshContent lays the layout out (subclasses fill it first) and
// draw(Canvas, x, y) paints it at the selected point, moved by getOffsetForDrawingAtPoint so it
// stays inside the chart.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout implements IMarker {
    private final MPPointF mOffset = new MPPointF();
    private final MPPointF mOffsetForDrawing = new MPPointF();
    private WeakReference<Chart> mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setChartView(Chart chart) {
        mChart = new WeakReference<>(chart);
    }

    public Chart getChartView() {
        return mChart == null ? null : mChart.get();
    }

    @Override
    public MPPointF getOffset() {
        // In this stub the offset stays (0,0), because the class has no setter for it; the
        // library's MarkerView has setOffset, which changes the offset that
        // getOffsetForDrawingAtPoint starts from.
        return mOffset;
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        mOffsetForDrawing.x = offset.x;
        mOffsetForDrawing.y = offset.y;
        Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        if (posX + mOffsetForDrawing.x < 0) {
            mOffsetForDrawing.x = -posX;
        } else if (chart != null && posX + width + mOffsetForDrawing.x > chart.getWidth()) {
            mOffsetForDrawing.x = chart.getWidth() - posX - width;
        }
        if (posY + mOffsetForDrawing.y < 0) {
            mOffsetForDrawing.y = -posY;
        } else if (chart != null && posY + height + mOffsetForDrawing.y > chart.getHeight()) {
            mOffsetForDrawing.y = chart.getHeight() - posY - height;
        }
        return mOffsetForDrawing;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
