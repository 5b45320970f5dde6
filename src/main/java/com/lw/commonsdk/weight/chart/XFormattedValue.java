/*
 * Turns chart X-axis positions into label text for an MPAndroidChart axis. Callers set the date
 * type, data type, point count and start and end times through the setters, and the chart then
 * calls getAxisLabel for each axis value. The date type picks the labelling scheme, and within
 * date type 0 the data type picks again. Labels come either from DateUtil.format on the stored
 * times or from the list DateUtil.getChartX returns, and any position not listed gets an empty
 * string.
 */
package com.lw.commonsdk.weight.chart;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lw.commonsdk.utils.DateUtil;

/*
 * 描述: ${图表X轴数据填充}
 */
public class XFormattedValue extends ValueFormatter {
    private int mDataType;
    /**
     * Top-level selector in getAxisLabel; values other than 0 to 3 give an empty label at every
     * position.
     */
    private int mDateType;
    /**
     * For data type 4 this is the position that shows the end time; under the default scheme, a
     * count of 144 also blanks position 23.
     */
    private int mCount;
    private long mStartTime;
    private long mEndTime;

    public XFormattedValue() {

    }

    public int getDataType() {
        return mDataType;
    }

    public void setDataType(int dataType) {
        mDataType = dataType;
    }

    public int getDateType() {
        return mDateType;
    }

    public void setDateType(int dateType) {
        mDateType = dateType;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // The float is truncated by an int cast before matching, so only exact positions get a
        // label. For example, date type 2 with value 12.4 becomes 12, which returns entry 1 of
        // getChartX(2).
        switch (getDateType()) {
            case 0:
                if (getDataType() == 4) {
                    LogUtils.d("clx", "---------value:" + value + " getCount():" + getCount() + "axis.getAxisMaximum()：" + axis.getAxisMaximum());
                    // Only the first and last positions are labelled: with mCount 30, value 0
                    // shows the start time, 30 shows the end time and 15 shows nothing.
                    if ((int) value == 0) {
                        LogUtils.d("clx", "---------value:" + value + "getStartTime():" + getStartTime());
                        return DateUtil.format(getStartTime(), 6);
                    } else if ((int) value == getCount()) {
                        LogUtils.d("clx", "---------value:" + value + "getEndTime():" + getEndTime());
                        return DateUtil.format(getEndTime(), 6);
                    } else {
                        return "";
                    }
                } else if (getDataType() == 2 || getDataType() == 3) {
                    // Every 12th position from 0 to 48 maps in order to entries 0 to 4 of
                    // getChartX(0).
                    switch ((int) value) {
                        case 0:
                            return DateUtil.getChartX(0).get(0);
                        case 12:
                            return DateUtil.getChartX(0).get(1);
                        case 24:
                            return DateUtil.getChartX(0).get(2);
                        case 36:
                            return DateUtil.getChartX(0).get(3);
                        case 48:
                            return DateUtil.getChartX(0).get(4);
                        default:
                            return "";
                    }
                } else {
                    // Two position sets share the same five labels: 0, 6, 12, 18, 23 and 0, 35,
                    // 71, 107, 143. With mCount 144, position 23 is blanked so the last label
                    // appears only at 143; with any other count, 23 shows entry 4.
                    switch ((int) value) {
                        case 0:
                            return DateUtil.getChartX(0).get(0);
                        case 6:
                        case 35:
                            return DateUtil.getChartX(0).get(1);
                        case 12:
                        case 71:
                            return DateUtil.getChartX(0).get(2);
                        case 18:
                        case 107:
                            return DateUtil.getChartX(0).get(3);
                        case 23:
                            if (getCount() == 144) {
                                return "";
                            } else {
                                return DateUtil.getChartX(0).get(4);
                            }
                        case 143:
                            return DateUtil.getChartX(0).get(4);
                        default:
                            return "";
                    }
                }
            case 1:
                // Positions 0 to 6 map one-to-one onto getChartX(1); any other position falls
                // through to the empty label.
                switch ((int) value) {
                    case 0:
                        return DateUtil.getChartX(1).get(0);
                    case 1:
                        return DateUtil.getChartX(1).get(1);
                    case 2:
                        return DateUtil.getChartX(1).get(2);
                    case 3:
                        return DateUtil.getChartX(1).get(3);
                    case 4:
                        return DateUtil.getChartX(1).get(4);
                    case 5:
                        return DateUtil.getChartX(1).get(5);
                    case 6:
                        return DateUtil.getChartX(1).get(6);
                }
                return "";
            case 2:
                // Positions 5, 12, 19 and 26, seven apart, map to entries 0 to 3 of getChartX(2).
                switch ((int) value) {
                    case 5:
                        return DateUtil.getChartX(2).get(0);
                    case 12:
                        return DateUtil.getChartX(2).get(1);
                    case 19:
                        return DateUtil.getChartX(2).get(2);
                    case 26:
                        return DateUtil.getChartX(2).get(3);
                    default:
                        return "";
                }
            case 3:
                // Values below 12 index getChartX(3) directly after truncation, so 11.5 reads
                // entry 11.
                if (value < 12) {
                    return DateUtil.getChartX(3).get((int) value);
                } else {
                    return "";
                }
            default:
                return "";
        }
    }
}
