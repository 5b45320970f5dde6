// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// Plain renderer for the x/y charts: fits the axes to the data (or to the ranges set on them),
// draws grid lines, axis lines and labels (x labels through the axis' ValueFormatter), the data
// sets (bars as rects, lines as paths with optional fill and circles, candles as shadow line plus
// body, scatter points as shapes or through the data set's IShapeRenderer), a legend row and
// the marker at the selected value. A tap selects the nearest value (a second tap on it clears
// the selection); dragging moves the selection when drag is enabled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MPAndroidChart, the plot always shows the whole fitted data range. Touch only selects
 * values here: there is no pinch or double-tap zoom, no scaling and no panning of the viewport.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawValueAboveBar = true;

    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mValueFormat = new DecimalFormat("###,###,##0.#");
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mMoved;

    public BarLineChartBase(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    // ---- layout of the content ---------------------------------------------------------

    private float barWidth() {
        if (mData instanceof BarData) {
            return ((BarData) mData).getBarWidth();
        }
        if (mData instanceof CombinedData && ((CombinedData) mData).getBarData() != null) {
            return ((CombinedData) mData).getBarData().getBarWidth();
        }
        return 0f;
    }

    private void calcAxes() {
        float halfBar = barWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - halfBar, mData.getXMax() + halfBar, 0f);
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        // Both y axes get the range of all data sets together, and yPx places every set by the
        // left axis alone. MPAndroidChart fits each axis to the sets that depend on it and maps
        // each set through its own axis.
        mAxisLeft.calculate(yMin, yMax, 0.1f);
        mAxisRight.calculate(yMin, yMax, 0.1f);
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float labelHeight(AxisBase axis) {
        mLabelPaint.setTextSize(dp(axis.getTextSize()));
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float maxLabelWidth(YAxis axis) {
        mLabelPaint.setTextSize(dp(axis.getTextSize()));
        float max = 0;
        for (float value : yLabelValues(axis)) {
            max = Math.max(max, mLabelPaint.measureText(axisLabel(axis, value)));
        }
        return max;
    }

    private void calcOffsets() {
        float pad = dp(2);
        float left = pad;
        float right = pad;
        float top = pad + dp(mExtraTopOffset);
        float bottom = pad + dp(mExtraBottomOffset);
        if (showsLabels(mAxisLeft)) {
            left += maxLabelWidth(mAxisLeft) + dp(mAxisLeft.getXOffset());
        }
        if (showsLabels(mAxisRight)) {
            right += maxLabelWidth(mAxisRight) + dp(mAxisRight.getXOffset());
        }
        if (showsLabels(mAxisLeft) || showsLabels(mAxisRight)) {
            top += labelHeight(showsLabels(mAxisLeft) ? mAxisLeft : mAxisRight) / 2f;
        }
        if (showsLabels(mXAxis)) {
            float height = labelHeight(mXAxis) + dp(mXAxis.getYOffset());
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                top += height;
            }
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += height;
            }
        }
        if (!legendSets().isEmpty()) {
            mLabelPaint.setTextSize(dp(mLegend.getTextSize()));
            Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
            bottom += Math.max(fm.descent - fm.ascent, dp(mLegend.getFormSize())) + dp(mLegend.getYOffset());
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private float xPx(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return mViewPortHandler.contentLeft() + (x - mXAxis.getAxisMinimum()) / range * mViewPortHandler.contentWidth();
    }

    private float yPx(float y) {
        YAxis axis = mAxisLeft;
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return mViewPortHandler.contentBottom() - (y - axis.getAxisMinimum()) / range * mViewPortHandler.contentHeight();
    }

    // ---- labels ------------------------------------------------------------------------

    /** A "nice" step (1, 2, 5 times a power of ten) of at least {@code raw}. */
    private static float niceInterval(float raw, float granularity) {
        if (raw <= 0 || Float.isNaN(raw) || Float.isInfinite(raw)) {
            return 1f;
        }
        // Steps snap to 1, 2 or 5 times a power of ten, so a raw step of 3.2 becomes 5.
        // MPAndroidChart rounds to one significant digit and only bumps digits above 5 up to 10,
        // so it would step by 3. Granularity is also applied here whether or not it is enabled.
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice = residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1;
        return (float) Math.max(nice * magnitude, granularity);
    }

    private List<Float> axisValues(AxisBase axis) {
        List<Float> values = new ArrayList<>();
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(min + step * i);
            }
            return values;
        }
        float interval = niceInterval((max - min) / (count - 1), axis.getGranularity());
        double first = Math.ceil(min / interval) * interval;
        for (double v = first; v <= max + interval * 1e-3; v += interval) {
            values.add((float) v);
        }
        return values;
    }

    private List<Float> yLabelValues(YAxis axis) {
        List<Float> values = axisValues(axis);
        if (!axis.isDrawTopYLabelEntryEnabled() && !values.isEmpty()) {
            values.remove(values.size() - 1);
        }
        return values;
    }

    /**
     * X label positions: every whole x when the app formats the labels itself and forces no label
     * count, else even steps (the forced count spread from the minimum to the maximum).
     */
    private List<Float> xLabelValues() {
        ValueFormatter formatter = mXAxis.getValueFormatter();
        float min = mXAxis.getAxisMinimum();
        float max = mXAxis.getAxisMaximum();
        if (formatter != null && max - min <= 1000 && !mXAxis.isForceLabelsEnabled()) {
            List<Float> values = new ArrayList<>();
            for (int x = (int) Math.ceil(min); x <= Math.floor(max); x++) {
                values.add((float) x);
            }
            return values;
        }
        return axisValues(mXAxis);
    }

    private String axisLabel(AxisBase axis, float value) {
        ValueFormatter formatter = axis.getValueFormatter();
        if (formatter != null) {
            return formatter.getAxisLabel(value, axis);
        }
        return mValueFormat.format(value);
    }

    // ---- drawing -----------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mLabelPaint.setTextSize(dp(12));
                mLabelPaint.setColor(Color.rgb(247, 189, 51));
                mLabelPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mLabelPaint);
            }
            return;
        }
        calcAxes();
        calcOffsets();
        drawGrid(canvas);
        // Data stays inside the plot area that the axis ranges set.
        int clipId = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (set instanceof IBarDataSet) {
                drawBars(canvas, (IBarDataSet) set, i);
            } else if (set instanceof ILineDataSet) {
                drawLine(canvas, (ILineDataSet) set, i);
            } else if (set instanceof ICandleDataSet) {
                drawCandles(canvas, (ICandleDataSet) set);
            } else if (set instanceof IScatterDataSet) {
                drawScatter(canvas, (IScatterDataSet) set);
            }
        }
        canvas.restoreToCount(clipId);
        drawHighlightLine(canvas);
        drawYLabels(canvas, mAxisLeft, true);
        drawYLabels(canvas, mAxisRight, false);
        drawXLabels(canvas);
        drawLegend(canvas);
        drawMarker(canvas);
    }

    private void drawGrid(Canvas canvas) {
        // Only one y axis gets horizontal grid lines: the left one, or the right one when the left
        // is disabled. MPAndroidChart draws the grid of each enabled axis.
        YAxis gridAxis = mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight;
        if (gridAxis.isEnabled() && gridAxis.isDrawGridLinesEnabled()) {
            setUpGridPaint(gridAxis);
            for (float value : axisValues(gridAxis)) {
                float y = yPx(value);
                Path path = new Path();
                path.moveTo(mViewPortHandler.contentLeft(), y);
                path.lineTo(mViewPortHandler.contentRight(), y);
                canvas.drawPath(path, mGridPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            setUpGridPaint(mXAxis);
            for (float value : xLabelValues()) {
                float x = xPx(value);
                canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
            }
        }
        mGridPaint.setPathEffect(null);
        drawAxisLine(canvas, mAxisLeft, mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        drawAxisLine(canvas, mAxisRight, mViewPortHandler.contentRight(), mViewPortHandler.contentTop(),
                mViewPortHandler.contentRight(), mViewPortHandler.contentBottom());
        float xLineY = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        drawAxisLine(canvas, mXAxis, mViewPortHandler.contentLeft(), xLineY, mViewPortHandler.contentRight(), xLineY);
    }

    private void setUpGridPaint(AxisBase axis) {
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (axis.isEnabled() && axis.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(axis.getAxisLineColor());
            mGridPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            canvas.drawLine(x1, y1, x2, y2, mGridPaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, boolean left) {
        if (!showsLabels(axis)) {
            return;
        }
        mLabelPaint.setTextSize(dp(axis.getTextSize()));
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        float x = left ? mViewPortHandler.contentLeft() - dp(axis.getXOffset())
                : mViewPortHandler.contentRight() + dp(axis.getXOffset());
        for (float value : yLabelValues(axis)) {
            float baseline = yPx(value) - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(axisLabel(axis, value), x, baseline, mLabelPaint);
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (!showsLabels(mXAxis)) {
            return;
        }
        mLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
        mLabelPaint.setColor(mXAxis.getTextColor());
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        // Only TOP puts labels above the plot. Every other position, BOTH_SIDED and the inside
        // ones included, gets labels below it. MPAndroidChart draws BOTH_SIDED labels on both
        // edges and the inside positions within the plot.
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float baseline = top ? mViewPortHandler.contentTop() - dp(mXAxis.getYOffset()) - fm.descent
                : mViewPortHandler.contentBottom() + dp(mXAxis.getYOffset()) - fm.ascent;
        for (float value : xLabelValues()) {
            String label = axisLabel(mXAxis, value);
            if (label == null || label.isEmpty()) {
                continue;
            }
            // Every label is pulled inside the chart here. MPAndroidChart adjusts only the first
            // and last label, and only when avoid-first-last-clipping is on.
            float half = mLabelPaint.measureText(label) / 2f;
            // Labels stay inside the chart.
            float x = Math.max(half, Math.min(getWidth() - half, xPx(value)));
            canvas.drawText(label, x, baseline, mLabelPaint);
        }
    }

    /**
     * Every value is written with the fixed DecimalFormat pattern. MPAndroidChart formats values
     * through the data set's value formatter.
     */
    private void drawValue(Canvas canvas, IDataSet<? extends Entry> set, float value, float x, float y) {
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setColor(set.getValueTextColor());
        canvas.drawText(mValueFormat.format(value), x, y, mValuePaint);
    }

    private void drawBars(Canvas canvas, IBarDataSet set, int setIndex) {
        float half = barWidth() / 2f;
        float base = Math.max(mAxisLeft.getAxisMinimum(), Math.min(mAxisLeft.getAxisMaximum(), 0f));
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < set.getEntryCount(); j++) {
            BarEntry entry = set.getEntryForIndex(j);
            float left = xPx(entry.getX() - half);
            float right = xPx(entry.getX() + half);
            if (entry.getYVals() != null) {
                float positive = 0;
                float negative = 0;
                float[] vals = entry.getYVals();
                for (int k = 0; k < vals.length; k++) {
                    float from;
                    float to;
                    if (vals[k] >= 0) {
                        from = positive;
                        to = positive += vals[k];
                    } else {
                        from = negative;
                        to = negative += vals[k];
                    }
                    mRenderPaint.setColor(set.getColor(k));
                    canvas.drawRect(left, yPx(Math.max(from, to)), right, yPx(Math.min(from, to)), mRenderPaint);
                }
            } else {
                mRenderPaint.setColor(set.getColor(j));
                canvas.drawRect(left, yPx(Math.max(base, entry.getY())), right, yPx(Math.min(base, entry.getY())), mRenderPaint);
            }
            if (set.isDrawValuesEnabled()) {
                float top = yPx(entry.getY());
                drawValue(canvas, set, entry.getY(), (left + right) / 2f, mDrawValueAboveBar ? top - dp(3) : top + dp(set.getValueTextSize()) + dp(3));
            }
            if (mHighlight != null && mHighlight.getDataSetIndex() == setIndex && mHighlight.getEntryIndex() == j) {
                mRenderPaint.setColor(set.getHighLightColor());
                mRenderPaint.setAlpha(set.getHighLightAlpha());
                canvas.drawRect(left, yPx(Math.max(base, entry.getY())), right, yPx(Math.min(base, entry.getY())), mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
        }
    }

    private void drawLine(Canvas canvas, ILineDataSet set, int setIndex) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        Path path = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int j = 0; j < count; j++) {
            Entry entry = set.getEntryForIndex(j);
            float x = xPx(entry.getX());
            float y = yPx(entry.getY());
            if (j == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, prevY);
                path.lineTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (prevX + x) / 2f;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            // The fill always reaches the bottom of the plot. MPAndroidChart's default fill
            // formatter stops at zero when the set has values on both sides of it.
            fill.lineTo(prevX, mViewPortHandler.contentBottom());
            fill.lineTo(xPx(set.getEntryForIndex(0).getX()), mViewPortHandler.contentBottom());
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saveId = canvas.save();
                canvas.clipPath(fill);
                RectF content = mViewPortHandler.getContentRect();
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saveId);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor());
                // The fill alpha is fixed at 85, the library's default. Any fill alpha set on the
                // data set is not read here.
                mRenderPaint.setAlpha(85);
                canvas.drawPath(fill, mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, mRenderPaint);
        for (int j = 0; j < count; j++) {
            Entry entry = set.getEntryForIndex(j);
            float x = xPx(entry.getX());
            float y = yPx(entry.getY());
            if (set.isDrawCirclesEnabled() && set.getCircleRadius() > 0) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is always white at half the circle radius. MPAndroidChart takes
                    // both the hole color and the hole radius from the data set.
                    mRenderPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, mRenderPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                drawValue(canvas, set, entry.getY(), x, y - dp(5));
            }
        }
        if (set.isDrawHighlightIndicatorsEnabled() && mHighlight != null && mHighlight.getDataSetIndex() == setIndex
                && mHighlight.getEntryIndex() < count) {
            Entry entry = set.getEntryForIndex(mHighlight.getEntryIndex());
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(0.5f));
            mRenderPaint.setColor(set.getHighLightColor());
            float x = xPx(entry.getX());
            float y = yPx(entry.getY());
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mRenderPaint);
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mRenderPaint);
        }
    }

    private void drawCandles(Canvas canvas, ICandleDataSet set) {
        float halfBody = (1f - 2f * set.getBarSpace()) / 2f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            CandleEntry entry = set.getEntryForIndex(j);
            int color = entry.getOpen() > entry.getClose() ? set.getDecreasingColor() : set.getIncreasingColor();
            mRenderPaint.setColor(color);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(1f));
            float x = xPx(entry.getX());
            canvas.drawLine(x, yPx(entry.getHigh()), x, yPx(entry.getLow()), mRenderPaint);
            // Candle bodies are always filled. MPAndroidChart strokes or fills them by the set's
            // increasing and decreasing paint styles, and increasing bodies are stroked by
            // default.
            mRenderPaint.setStyle(Paint.Style.FILL);
            float top = yPx(Math.max(entry.getOpen(), entry.getClose()));
            float bottom = yPx(Math.min(entry.getOpen(), entry.getClose()));
            canvas.drawRect(xPx(entry.getX() - halfBody), top, xPx(entry.getX() + halfBody), Math.max(bottom, top + dp(1f)), mRenderPaint);
            if (set.isDrawValuesEnabled()) {
                drawValue(canvas, set, entry.getHigh(), x, yPx(entry.getHigh()) - dp(3));
            }
        }
    }

    private void drawScatter(Canvas canvas, IScatterDataSet set) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        float half = set.getScatterShapeSize() / 2f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry entry = set.getEntryForIndex(j);
            float x = xPx(entry.getX());
            float y = yPx(entry.getY());
            paint.setColor(set.getColor(j));
            if (set.getShapeRenderer() != null) {
                set.getShapeRenderer().renderShape(canvas, set, mViewPortHandler, x, y, paint);
            } else if (set.getScatterShape() == ScatterChart.ScatterShape.CIRCLE) {
                canvas.drawCircle(x, y, half, paint);
            } else {
                canvas.drawRect(x - half, y - half, x + half, y + half, paint);
            }
            if (set.isDrawValuesEnabled()) {
                drawValue(canvas, set, entry.getY(), x, y - half - dp(3));
            }
        }
    }

    /** Bars and lines mark the selection themselves; other sets get a vertical line. */
    private void drawHighlightLine(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        if (mHighlight.getDataSetIndex() >= sets.size()) {
            return;
        }
        IDataSet<? extends Entry> set = sets.get(mHighlight.getDataSetIndex());
        if (set instanceof IBarDataSet || set instanceof ILineDataSet) {
            return;
        }
        // Candle and scatter selections get only a vertical line. MPAndroidChart also draws the
        // horizontal indicator for them.
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(0.5f));
        mRenderPaint.setColor(set.getHighLightColor());
        float x = xPx(mHighlight.getX());
        canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mRenderPaint);
    }

    private List<IDataSet<? extends Entry>> legendSets() {
        List<IDataSet<? extends Entry>> result = new ArrayList<>();
        if (mLegend.isEnabled() && mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getLabel() != null && !set.getLabel().isEmpty() && set.getForm() != Legend.LegendForm.NONE) {
                    result.add(set);
                }
            }
        }
        return result;
    }

    private void drawLegend(Canvas canvas) {
        List<IDataSet<? extends Entry>> sets = legendSets();
        if (sets.isEmpty()) {
            return;
        }
        mLabelPaint.setTextSize(dp(mLegend.getTextSize()));
        mLabelPaint.setColor(mLegend.getTextColor());
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        // The legend is always one row along the bottom, starting at the content's left edge.
        // MPAndroidChart places it by the legend's alignment, orientation and wrapping settings.
        float centerY = getHeight() - dp(mLegend.getYOffset()) - (fm.descent - fm.ascent) / 2f;
        float x = mViewPortHandler.contentLeft();
        for (IDataSet<? extends Entry> set : sets) {
            float size = dp(Float.isNaN(set.getFormSize()) ? mLegend.getFormSize() : set.getFormSize());
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor());
            if (set.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + size / 2f, centerY, size / 2f, mRenderPaint);
            } else if (set.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(x, centerY - dp(1), x + size, centerY + dp(1), mRenderPaint);
            } else if (set.getForm() != Legend.LegendForm.EMPTY) {
                canvas.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, mRenderPaint);
            }
            x += size + dp(4);
            canvas.drawText(set.getLabel(), x, centerY - (fm.ascent + fm.descent) / 2f, mLabelPaint);
            x += mLabelPaint.measureText(set.getLabel()) + dp(10);
        }
    }

    private void drawMarker(Canvas canvas) {
        if (mMarker == null || mHighlight == null) {
            return;
        }
        Entry entry = entryFor(mHighlight);
        if (entry == null) {
            return;
        }
        float x = xPx(entry.getX());
        float y = yPx(entry.getY());
        mHighlight.setDraw(x, y);
        mMarker.refreshContent(entry, mHighlight);
        mMarker.draw(canvas, x, y);
    }

    // ---- selection ---------------------------------------------------------------------

    private Entry entryFor(Highlight highlight) {
        if (mData == null) {
            return null;
        }
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        if (highlight.getDataSetIndex() >= sets.size()) {
            return null;
        }
        IDataSet<? extends Entry> set = sets.get(highlight.getDataSetIndex());
        return highlight.getEntryIndex() < set.getEntryCount() ? set.getEntryForIndex(highlight.getEntryIndex()) : null;
    }

    /** The value nearest to the touch point: nearest in x first, then in y. */
    private Highlight findHighlight(float touchX, float touchY) {
        // There is no maximum highlight distance, so a touch anywhere selects the nearest value.
        // MPAndroidChart ignores touches farther than its max highlight distance.
        if (mData == null || mData.getEntryCount() == 0 || mViewPortHandler.contentWidth() <= 0) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry entry = set.getEntryForIndex(j);
                float x = xPx(entry.getX());
                float y = yPx(entry.getY());
                float dx = Math.abs(x - touchX);
                float dy = Math.abs(y - touchY);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(entry.getX(), entry.getY(), i, j);
                    best.setDraw(x, y);
                }
            }
        }
        return best;
    }

    private void select(Highlight highlight) {
        mHighlight = highlight;
        if (mSelectionListener != null) {
            if (highlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entryFor(highlight), highlight);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                if (mDragEnabled && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                if (mMoved && mDragEnabled) {
                    Highlight highlight = findHighlight(event.getX(), event.getY());
                    if (highlight != null && !highlight.equalTo(mHighlight)) {
                        select(highlight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    Highlight highlight = findHighlight(event.getX(), event.getY());
                    select(highlight == null || highlight.equalTo(mHighlight) ? null : highlight);
                    performClick();
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
