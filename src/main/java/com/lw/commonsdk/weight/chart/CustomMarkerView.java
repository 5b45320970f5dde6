/*
 * Builds and draws the popup shown over a highlighted MPAndroidChart entry. The constructor fixes
 * a date type (day, week, month or year) and a data type. From those, refreshContent turns the
 * entry's x into a time or date label and its y into a formatted reading with its unit, unless a
 * fixed content string was set. getOffsetForDrawingAtPoint pins the popup to the top of the chart,
 * or just below the point, and keeps it inside the chart's right edge. draw then adds a vertical
 * line from the point to the popup before drawing the view there.
 */
package com.lw.commonsdk.weight.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.lw.commonsdk.R;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StepsUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Custom implementation of the MarkerView.
 * <p>
 * chart 弹窗 marker
 */
public class CustomMarkerView extends MarkerView {
    /**
     * US-English number format, so the decimal mark is a period whatever the device locale; the
     * constructor then sets its grouping, rounding and digits for the data type.
     */
    private DecimalFormat mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
    private TextView mTextView;
    //日期类型
    private int mDateType;
    /**
     * Fixed popup text; when non-empty it is shown instead of the label refreshContent computes
     * from the entry.
     */
    private String mContent;
    //数据类型
    private int mDataType;
    //渐变 起始颜色
    private int mStartColor;
    //渐变 结束颜色
    private int mEndColor;
    //时间列表
    private List<Long> timeList;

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
    public CustomMarkerView(Context context, int dateType, int dataType, int endColor) {
        super(context, R.layout.public_custom_marker_view);
        // Grouping size 0 leaves the integer part without thousands separators.
        mDecimalFormat.setGroupingSize(0);// 分组大小为0
        // 向下舍入 直接舍去正数小数部分
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
        // FLOOR truncates rather than rounds: for distance (type 11) 3.456 shows as 3.45, while
        // any other type would show 3.4.
        switch (dataType) {//距离 保留两位小数
            case 11:
                mDecimalFormat.setMaximumFractionDigits(2);
                break;
            default:
                mDecimalFormat.setMaximumFractionDigits(1);
                break;
        }

        // The popup layout is inflated by the super constructor, so the text view can be looked up
        // right after it.
        mTextView = findViewById(R.id.tv_marker);
        this.mDateType = dateType;
        this.mDataType = dataType;
        this.mEndColor = endColor;
    }

    /**
     * Timestamps indexed by entry x; day-view weight (12) and temperature (18) labels call
     * timeList.get((int) x), so the list must hold an element for every such x before those
     * entries are highlighted.
     */
    public void setTimeList(List<Long> timeList) {
        this.timeList = timeList;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Stays empty when the date type or data type matches no case, and the text view then
        // shows an empty string unless content was set.
        String contentStr = "";
        //步数 千米数
        float step2Km = StepsUtil.step2Km((int) e.getY());
        if (!StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km")) {
            float miles = step2Km * 62 / 100; //千米转换成英里
        }
        // TYPE_DAY : 0
        // TYPE_WEEK :1
        // TYPE_MONTH :2
        // TYPE_YEAR :3
        switch (mDateType) {
            case 0:
                switch (mDataType) {
                    case 1:
                        // Day-view pulse x counts 10-minute slots: x = 9 passes 9 * 600000 =
                        // 5400000 ms to getHourMinute2. The cast to long comes before the
                        // multiply, so a fractional x is truncated first.
                        contentStr = DateUtil.getHourMinute2((long) e.getX() * 10 * 60 * 1000) + " "//小时分钟
                                + StringUtils.getString(R.string.public_pulse) + (int) e.getY();
                        break;
                    case 2:
                        // The other day-view types treat x as an hour index handed to getOnHour.
                        contentStr = DateUtil.getOnHour((int) e.getX()) + " "
                                + StringUtils.getString(R.string.public_spo_percent) + (int) e.getY() + "%";
                        break;
                    case 5:
                        contentStr = DateUtil.getOnHour((int) e.getX()) + " " + (int) e.getY() +
                                getResources().getString(R.string.public_step);
                        break;
                    case 6:
                        contentStr = DateUtil.getOnHour((int) e.getX()) + " " +
                                (e.getY() >= 1 ? (int) e.getY() + "kcal" : (e.getY() > 0 ? "<1" : "0") + " kcal");
                        break;
                    case 11:
                        // Distance uses the FLOOR format and the user's distance label, e.g. y =
                        // 2.499 prints 2.49 followed by that label.
                        contentStr = DateUtil.getOnHour((int) e.getX()) + " "
                                + mDecimalFormat.format(e.getY()) + SharedPreferencesUtil.getInstance().getLabelDistance();
                        break;
                    case 8:
                        contentStr = DateUtil.getOnHour((int) e.getX()) + " "
                                + StringUtils.getString(R.string.public_pace) + DateUtil.getMinuteSecond((long) e.getY())
                                + "/" + SharedPreferencesUtil.getInstance().getLabelDistance();
                        break;
                    case 7: {
                        contentStr = DateUtil.getOnHour((int) e.getX()) + " "
                                + StringUtils.getString(R.string.public_steps_rate) + (int) e.getY() + "step/min";
                        break;
                    }
                    case 12:
                        // Weight uses x as an index into timeList and formats that timestamp. y is
                        // printed as its plain float text, so 65 shows as 65.0.
                        contentStr = DateUtil.format(timeList.get((int) e.getX()), 6)
                                + " " + StringUtils.getString(R.string.public_weight)
                                + ": " + e.getY() + SharedPreferencesUtil.getInstance().getLabelWeight();
                        break;
                    case 18:
                        contentStr = DateUtil.format(timeList.get((int) e.getX()), 6)
                                + " " + e.getY() + (SharedPreferencesUtil.getInstance().isCentigradeUnit() ? "℃" : "℉");
                        break;
                }
                break;
            case 1:
                switch (mDataType) {
                    case 1:
                        // Week view passes x to getWeek2 for the day label and reports averages.
                        contentStr = DateUtil.getWeek2((int) e.getX()) + " "
                                + StringUtils.getString(R.string.public_average_heart_rate) + (int) e.getY() + "bpm";
                        break;
                    case 2:
                        contentStr = DateUtil.getWeek2((int) e.getX()) + " "
                                + StringUtils.getString(R.string.public_avg_spo) + (int) e.getY() + "%";
                        break;
                    case 5:
                        contentStr = DateUtil.getWeek2((int) e.getX()) + " " + (int) e.getY() +
                                getResources().getString(R.string.public_step);
                        break;
                    case 6:
                        contentStr = DateUtil.getWeek2((int) e.getX()) + " " +
                                (e.getY() >= 1 ? (int) e.getY() + "kcal" : (e.getY() > 0 ? "<1" : "0") + " kcal");
                        break;
                    case 11: {
                        contentStr = DateUtil.getWeek2((int) e.getX()) + " "
                                + mDecimalFormat.format(e.getY()) + SharedPreferencesUtil.getInstance().getLabelDistance();
                        break;
                    }
                    case 12: {
                        contentStr = DateUtil.getWeek2((int) e.getX())
                                +" " + StringUtils.getString(R.string.public_weight_avg)
                                + ": " + e.getY() + SharedPreferencesUtil.getInstance().getLabelWeight();
                        break;
                    }
                    case 18:
                        contentStr = DateUtil.getWeek2((int) e.getX())
                                + " " + StringUtils.getString(R.string.public_temp_avg)
                                + e.getY() + (SharedPreferencesUtil.getInstance().isCentigradeUnit() ? "℃" : "℉");
                        break;
                }
                break;
            case 2:
                switch (mDataType) {
                    case 1:
                        // Month view shows a day number. The int addition runs before the string
                        // concatenation, so x = 4 yields 5 followed by the day label, not 41.
                        contentStr = (int) e.getX() + 1 + StringUtils.getString(R.string.public_day) + " " +
                                StringUtils.getString(R.string.public_average_heart_rate) + (int) e.getY() + "bpm";
                        break;
                    case 2:
                        contentStr = (int) e.getX() + 1 + StringUtils.getString(R.string.public_day) + " " +
                                StringUtils.getString(R.string.public_avg_spo) + (int) e.getY() + "%";
                        break;
                    case 5:
                        contentStr = (int) e.getX() + 1 + StringUtils.getString(R.string.public_day) + " " + (int) e.getY() +
                                getResources().getString(R.string.public_step);
                        break;
                    case 6:
                        contentStr = (int) e.getX() + 1 + StringUtils.getString(R.string.public_day) + " " +
                                (e.getY() >= 1 ? (int) e.getY() + "kcal" : (e.getY() > 0 ? "<1" : "0") + " kcal");
                        break;
                    case 11:
                        contentStr = ((int) e.getX() + 1) + StringUtils.getString(R.string.public_day) + " "
                                + mDecimalFormat.format(e.getY()) + SharedPreferencesUtil.getInstance().getLabelDistance();
                        break;
                    case 12: {
                        contentStr = (int) e.getX() + 1 + StringUtils.getString(R.string.public_day)
                                + " " + StringUtils.getString(R.string.public_weight_avg)
                                + ": " + e.getY() + SharedPreferencesUtil.getInstance().getLabelWeight();
                        break;
                    }
                    case 18:
                        contentStr = (int) e.getX() + 1 + StringUtils.getString(R.string.public_day)
                                + " " + StringUtils.getString(R.string.public_temp_avg)
                                + e.getY() + (SharedPreferencesUtil.getInstance().isCentigradeUnit() ? "℃" : "℉");
                        break;
                }
                break;
            case 3:
                switch (mDataType) {
                    case 1:
                        // Year view passes x + 1 to getDate, so entry 0 is passed as 1.
                        contentStr = DateUtil.getDate((int) e.getX() + 1) + " "
                                + StringUtils.getString(R.string.public_average_heart_rate) + (int) e.getY() + "bpm";
                        break;
                    case 2:
                        contentStr = DateUtil.getDate((int) e.getX() + 1) + " "
                                + StringUtils.getString(R.string.public_avg_spo) + (int) e.getY() + "%";
                        break;
                    case 5:
                        contentStr = DateUtil.getDate((int) e.getX() + 1) + " " + (int) e.getY() +
                                getResources().getString(R.string.public_step);
                        break;
                    case 6:
                        contentStr = DateUtil.getDate((int) e.getX() + 1) + " " +
                                (e.getY() >= 1 ? (int) e.getY() + "kcal" : (e.getY() > 0 ? "<1" : "0") + " kcal");
                        break;
                    case 11:
                        contentStr = DateUtil.getDate((int) e.getX() + 1) + " "
                                + mDecimalFormat.format(e.getY()) + SharedPreferencesUtil.getInstance().getLabelDistance();
                        break;
                    case 12:
                        contentStr = DateUtil.getDate((int) e.getX() + 1) + " "
                                + StringUtils.getString(R.string.public_weight_avg)
                                + ": " + e.getY() + SharedPreferencesUtil.getInstance().getLabelWeight();
                        break;
                    case 18:
                        contentStr = DateUtil.getDate((int) e.getX() + 1)
                                + " " + StringUtils.getString(R.string.public_temp_avg)
                                + e.getY() + (SharedPreferencesUtil.getInstance().isCentigradeUnit() ? "℃" : "℉");
                        break;
                }
                break;
            default:
                break;
        }

        // A non-empty content string wins over the computed label for every date and data type.
        mTextView.setText(StringUtils.isEmpty(getContent()) ? contentStr : getContent());
        //设置背景样式
        switch (mDataType) {
            case 1:
                mTextView.setBackgroundResource(R.drawable.public_shape_gray_25dp);
                break;
            case 2:
                mTextView.setBackgroundResource(R.drawable.public_shape_gray_25dp);
                break;
            case 11:
                // Distance gets the green background with white text, and weight sets the text to
                // black. The other types change only the background, so their text keeps the
                // layout's color.
                mTextView.setBackgroundResource(R.drawable.public_shape_green_25dp);
                mTextView.setTextColor(getResources().getColor(R.color.public_white));
                break;
            case 12:
                mTextView.setBackgroundResource(R.drawable.public_shape_gray_25dp);
                mTextView.setTextColor(getResources().getColor(R.color.public_text_black));
                break;
            default:
                mTextView.setBackgroundResource(R.drawable.public_shape_gray_25dp);
                break;
        }
        // Called last because MarkerView's refreshContent measures and lays out the view, so the
        // getWidth and getHeight used by the offset and draw code reflect the new text.
        super.refreshContent(e, highlight);
    }

    /**
     * 重写改变marker位置
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // getOffset returns a new MPPointF, so the fields below can be overwritten without
        // affecting other calls.
        MPPointF offset = getOffset();
        Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        // 当撞到顶部时，marker显示在点的下方
        if (posY <= height) {
            // When the point is within one popup height of the top, the popup goes 20 px below it.
            // Otherwise offset.y = -posY moves the popup's top to y = 0: posY = 300 gives -300, so
            // the popup sits at the top of the chart above the point.
            offset.y = 20f;
        } else {
            offset.y = -posY;
        }

        offset.x = -width;

        // Near the right edge the popup extends left of the point, otherwise right. With a 1000 px
        // chart and a 200 px popup, posX = 850 exceeds 800, so the x offset is -200 and the popup
        // spans 650 to 850.
        if (posX > chart.getWidth() - width) {
            offset.x = -width;
        } else {
            offset.x = 0f;
        }

        return offset;
    }

    /**
     * 重写MarkerView的draw方法 底部画线
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Paint paint = new Paint();
        Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        // Uses the same offset placement applies, so the line ends at the popup's vertical middle.
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        LinearGradient mLinearGradient = new LinearGradient(
                0,
                0,
                0,
                -offset.y,
                getResources().getColor(R.color.public_white),
                mEndColor,
                Shader.TileMode.MIRROR);
        // The connector is a solid mEndColor stroke 1 dp wide.
        paint.setColor(mEndColor);
        paint.setStrokeWidth(SizeUtils.dp2px(1f));
        // Restoring to this count undoes the translate below, so later chart drawing isn't
        // shifted.
        int saveId = canvas.save();
        // The start y reduces to posY, so the line runs from the point to offset.y + posY + height
        // / 2. With posY = 300, offset.y = -300 and an 80 px popup, it goes from 300 up to 40. It
        // is drawn before the translate, in chart coordinates, so the popup covers its upper end.
        canvas.drawLine(posX, chart.getHeight() - (chart.getHeight() - posY), posX,
                (offset.y + posY + height / 2f), paint);
        // translate to the correct position and draw
        canvas.translate(offset.x + posX, offset.y + posY);
        // View.draw paints the inflated layout with its top-left corner at the translated origin.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    /**
     * 重写offset，只是为了显示marker在点顶部
     */
    @Override
    public MPPointF getOffset() {
        // Centers the popup over the point with its bottom edge at the point;
        // getOffsetForDrawingAtPoint overwrites both values.
        MPPointF mpPointF = new MPPointF(-(getWidth() / 2f), -getHeight());
        return mpPointF;
    }
}
