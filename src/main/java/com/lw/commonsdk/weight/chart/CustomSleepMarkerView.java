/*
 * Builds and places a chart popup whose text, outside the day view, comes from a string set by the
 * caller. In the day view, refreshContent builds pulse, blood-oxygen, step and calorie labels from
 * the entry. For week, month and year views it puts the date label for x in front of the content
 * string. The text view is hidden whenever that content string is empty. Placement follows the
 * same rule as the general marker: pinned to the top and flipped left near the right edge.
 */
package com.lw.commonsdk.weight.chart;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.lw.commonsdk.R;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.StepsUtil;

import java.text.DecimalFormat;

/**
 * Custom implementation of the MarkerView.
 * <p>
 * chart 弹窗 marker
 */
public class CustomSleepMarkerView extends MarkerView {
    /**
     * Pattern 0.0 always shows one decimal and uses the default locale's symbols, so the separator
     * may be a comma. It rounds half-even, so 1.25 shows as 1.2.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.0");
    private TextView mTextView;
    //日期类型
    private int mDateType;
    private String mContent;
    //数据类型
    private int mDataType;
    //渐变 起始颜色
    private int mStartColor;
    //渐变 结束颜色
    private int mEndColor;

    public int getEndColor() {
        return mEndColor;
    }

    public void setEndColor(int endColor) {
        this.mEndColor = endColor;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param dateType 日期类型
     * @param dataType 数据类型
     * @param endColor 渐变结束色
     */
    public CustomSleepMarkerView(Context context, int dateType, int dataType, int endColor) {
        super(context, R.layout.public_custom_marker_view);
        mTextView = findViewById(R.id.tv_marker);
        this.mDateType = dateType;
        this.mDataType = dataType;
        this.mEndColor = endColor;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String contentStr = "";

        switch (mDateType) {
            case 0:
                switch (mDataType) {
                    case 1://心率
                        // Adds 1 before scaling, so x = 9 passes 10 * 600000 = 6000000 ms to
                        // getHourMinute2.
                        contentStr = DateUtil.getHourMinute2((long) (e.getX() + 1) * 10 * 60 * 1000) + " "//小时分钟
                                + StringUtils.getString(R.string.public_pulse) + (int) e.getY();
                        break;
                    case 2://血氧
                        contentStr = DateUtil.getOnHour((int) e.getX()) + " "
                                + StringUtils.getString(R.string.public_spo_percent) + (int) e.getY() + "%";
                        break;
                    case 5:
                        // Steps are followed by the distance from StepsUtil.step2Km, which is
                        // always labelled km here.
                        contentStr = DateUtil.getOnHour((int) e.getX()) + " " + (int) e.getY() +
                                getResources().getString(R.string.public_step) + ","
                                + mDecimalFormat.format(StepsUtil.step2Km((int) e.getY())) + "km";
                        break;
                    case 6:
                        contentStr = DateUtil.getOnHour((int) e.getX()) + " " +
                                (int) e.getY()+"kcal";
                        break;
                }
                break;
            case 1:
                // Outside the day view, the text is the date label for x followed by the content
                // string set by the caller.
                contentStr = DateUtil.getWeek2((int) e.getX()) + " " + getContent();
                break;
            case 2:
                // The int addition runs before concatenation, so x = 4 gives 5 followed by the day
                // label.
                contentStr = (int) e.getX() + 1 + StringUtils.getString(R.string.public_day) + " " + getContent();
                break;
            case 3:
                contentStr = DateUtil.getDate((int) e.getX() + 1) + " " + getContent();
                break;
            default:
                break;
        }

        // Visibility depends on the content string, not contentStr, so even day-view labels stay
        // hidden until setContent receives a non-empty value.
        if (StringUtils.isEmpty(getContent())) {
            mTextView.setVisibility(GONE);
        } else {
            mTextView.setVisibility(VISIBLE);
            mTextView.setText(contentStr);
        }

        // Kept last so the library measures and lays out the view after its text and visibility
        // change.
        super.refreshContent(e, highlight);
    }

    /**
     * 重写改变marker位置
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        // 当撞到顶部时，marker显示在点的下方
        if (posY <= height) {
            // Same placement as the general marker: 20 px below the point near the top, otherwise
            // pinned to y = 0 of the chart, and shifted left of the point near the right edge.
            offset.y = 20f;
        } else {
            offset.y = -posY;
        }

        offset.x = -width;

        if (posX > chart.getWidth() - width) {
            offset.x = -width;
        } else {
            offset.x = 0f;
        }
        return offset;
    }

    /**
     * 重写offset，只是为了显示marker在点顶部
     */
    @Override
    public MPPointF getOffset() {
        // getWidth() / 2 is integer division, so a 201 px view gives -100 rather than -100.5.
        MPPointF mpPointF = new MPPointF(-(getWidth() / 2), -getHeight());
        return mpPointF;
    }
}
