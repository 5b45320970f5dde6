/*
 * Shows body temperature readings for one date range type, chosen by the "date_type" argument:
 * type 0 draws a single-day line chart, and any other type draws a combined chart with an average
 * dot and a min-to-max bar for each period. Data is requested from the request presenter with data
 * type 18 in three cases: on initialize, when a SelectTimeEvent changes the selected time, and
 * when a RefreshEvent of type 24 arrives. The presenter answers through renderTemperatureTodayData
 * or renderTemperatureRangeData. These fill the chart header, insert a preview header at position
 * 1 when there is data, and trim the record list before handing it to the adapter. The add button
 * opens a picker through setTemp, and list items open ManuallyRecordActivity. selectTime,
 * isCentigrade and mDateType are shared by all of these paths.
 */
package com.lw.module_home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.contracts.TemperatureContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SelectTimeEvent;
import com.lw.commonsdk.interfaces.CustomClickListener;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.DeviceModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.chart.CustomCombinedChart;
import com.lw.commonsdk.weight.chart.CustomMarkerView;
import com.lw.commonsdk.weight.chart.CustomScatterShapeRenderer;
import com.lw.commonsdk.weight.chart.XFormattedValue;
import com.lw.module_home.R;
import com.lw.module_home.R2;
import com.lw.module_home.activity.ManuallyRecordActivity;
import com.lw.module_home.adapter.DataPreviewAdapter;
import com.lw.module_home.adapter.DataRecordAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 温度页面
 */
public class TempFragment extends BaseRequestFragment<TemperatureContract.Presenter>
        implements TemperatureContract.View, OnChartValueSelectedListener, OnItemClickListener, CustomClickListener {

    private HomeContract.Presenter mHomePresenter;

    /**
     * Integer-part column for the temperature picker, rebuilt on every setTemp call: 34 to 39 for
     * Celsius, 93 to 103 for Fahrenheit.
     */
    private List<String> mData1;
    /**
     * Decimal-part column for the picker, always ".0" to ".9".
     */
    private List<String> mData2;
    /**
     * Preselected index into mData1; it keeps its previous value when the parsed integer part is
     * outside the range.
     */
    private int mCurrentItem1;
    private int mCurrentItem2;
    private List<DeviceModel> mDeviceModels;
    private CustomCombinedChart mCustomCombinedChart;
    /**
     * 0 means the single-day line chart; any other value means the combined weekly or monthly
     * chart.
     */
    private int mDateType;
    /**
     * Scatter entries, recreated on each generateScatterData call.
     */
    private ArrayList<Entry> mEntryArrayList;
    /**
     * One marker is shared by both charts: it is attached to the line chart in renderHeaderChart
     * and to the combined chart in initCombinedChart.
     */
    private CustomMarkerView mCustomMarkerView;
    private LineChart mLineChart;
    /**
     * Used only once in initialize, to seed selectTime with the last record time for data type 18.
     */
    private HomeContract.Presenter mHomeContractPresenter;
    /**
     * Made visible only for the day view; its click handler either shows a hint popup or opens the
     * temperature picker.
     */
    @BindView(4481)
    Button mBtnAddTemp;

    private TextView mTvTemp;
    private TextView mTvLabel;

    /**
     * Selected time in milliseconds. It starts at the last record time, is replaced by each
     * SelectTimeEvent, and is rewritten by the add button before the picker opens.
     */
    private long selectTime;
    /**
     * Preview header, created once on the first data callback. After that it is removed and
     * re-added on each render.
     */
    private View headerPreview;
    private TextView mTvPreviewTitle;
    private RecyclerView mRclPreview;
    /**
     * Read once in initialize. It drives the axis ranges, unit labels, picker ranges and the
     * default temperature.
     */
    private boolean isCentigrade;
    private DataPreviewAdapter dataPreviewAdapter;
    private LinearLayout mLinearLayout;
    private ConstraintLayout mConstraintLayout;
    /**
     * Kept in a field so the popup's own root click listener can dismiss it.
     */
    private CustomPopupWindow mCustomPopupWindow;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    private DataRecordAdapter mDataRecordAdapter;
    private TextView mTvStartTime;
    private TextView mTvEndTime;

    /**
     * The date type is stored under "date_type" and read back in initialize, where 0 is used if no
     * arguments are present.
     */
    public static TempFragment newInstance(int dateType) {
        TempFragment tempFragment = new TempFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("date_type", dateType);
        tempFragment.setArguments(bundle);
        return tempFragment;
    }


    @Override
    protected boolean useEventBus() {
        // Returning true registers the fragment for the two @Subscribe handlers at the end of the
        // class.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_weight;
    }


    @Override
    protected void initialize(Bundle savedInstanceState) {
        // This second HomeContract.Presenter is not used anywhere else in the shown code.
        mHomePresenter = new HomeContract.Presenter();
        mData1 = new ArrayList<>();
        mData2 = new ArrayList<>();
        mHomeContractPresenter = new HomeContract.Presenter();
        isCentigrade = SharedPreferencesUtil.getInstance().isCentigradeUnit();
        // The value 18 is passed as the data type to every presenter, marker, formatter and intent
        // call in this class.
        selectTime = mHomeContractPresenter.getLastRecordTime(18);
        mDateType = getArguments() != null ? getArguments().getInt("date_type") : 0;
        mDataRecordAdapter = new DataRecordAdapter();
        mDeviceModels = new ArrayList<>();
        // The marker must exist before renderHeaderChart runs, because that method attaches it to
        // the line chart.
        mCustomMarkerView = new CustomMarkerView(getActivity(), mDateType, 18, getResources().getColor(R.color.public_temp_green));
        mRecyclerView.setAdapter(mDataRecordAdapter);
        mRecyclerView.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        // The chart header always sits at index 0; the preview header is later inserted at index
        // 1.
        mDataRecordAdapter.setHeaderView(mDateType == 0 ? renderHeaderChart() : renderHeaderCombinedChart(), 0);

        // The headers built above must exist before this request, because the render callbacks
        // write into their views.
        mRequestPresenter.getTemperatureData(mDateType, selectTime, 18);
        mDataRecordAdapter.setOnItemClickListener(this);
        mDataRecordAdapter.setCustomClickListener(this);
        // A transparent full-width spacer, public_105dp tall, placed after the last record row.
        mDataRecordAdapter.addFooterView(ViewRenderFooterChart());
        mBtnAddTemp.setText(StringUtils.getString(R.string.public_temp_record));
        // Only the day view shows the button. For other types it keeps the visibility from the
        // layout.
        if (mDateType == 0)
            mBtnAddTemp.setVisibility(View.VISIBLE);
        mBtnAddTemp.setOnClickListener(v -> {
            // When selectTime is past the cutoff that DateUtil.getHourTime derives from now with
            // hour 24, a message-only hint popup is shown and nothing is recorded.
            if (selectTime > DateUtil.getHourTime(System.currentTimeMillis(), 24)) {
                // The popup hides its OK button, title and bottom views, fills the screen instead
                // of wrapping, and closes when its root is tapped.
                mCustomPopupWindow = CustomPopupWindow.builder().contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_hint_popup)).customListener(contentView -> {
                    contentView.findViewById(R.id.tv_ok).setVisibility(View.GONE);
                    contentView.findViewById(R.id.tv_title).setVisibility(View.GONE);
                    contentView.findViewById(R.id.vBottom).setVisibility(View.GONE);
                    contentView.findViewById(R.id.v_bottom_line).setVisibility(View.GONE);
                    contentView.findViewById(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCustomPopupWindow.dismiss();
                        }
                    });
                    TextView message = contentView.findViewById(R.id.tv_message);
                    message.setText(R.string.public_weight_un_recordable);
                }).isHeightWrap(false).isWidthWrap(false).build();
                mCustomPopupWindow.show();
                return;
            }

            // 记录不超过5条时才允许手动新增
            if (mDataRecordAdapter.getData().size() <= 5) {
                // The picker needs a concrete timestamp. For today that is the current moment. For
                // an earlier day, the current time of day is moved back by whole days: if now is
                // 10:30 and getDaysIntervalCycle returns 3, selectTime becomes 10:30 three days
                // ago.
                if (DateUtil.isToday(selectTime)) {
                    selectTime = System.currentTimeMillis();
                } else {
                    long currentTime = System.currentTimeMillis();
                    long daysIntervalCycle = DateUtil.getDaysIntervalCycle(
                            DateUtil.getHourTime(selectTime, 0),
                            DateUtil.getHourTime(currentTime, 0));
                    selectTime = currentTime - daysIntervalCycle * 86400000L;
                }
                // A null id marks a new record. The default text is 37.0°C or 98.6°F, depending on
                // the unit.
                setTemp(null, selectTime, isCentigrade ? "37.0°C" : "98.6°F");
            }
        });


    }


    /**
     * Builds the footer spacer. Its height comes from the public_105dp dimension and it is fully
     * transparent.
     */
    private View ViewRenderFooterChart() {
        View view = new View(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.public_105dp));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(getContext().getResources().getColor(R.color.public_color_transparent));
        return view;
    }

    /**
     * Parses text of the form "NN.D" plus a two-character unit. Dropping the last 4 characters
     * gives the integer part, and the character at length-3 is the decimal digit. For example,
     * "37.0°C" gives "37" and "0", so the indices are 3 and 0. "98.6°F" gives "98" and "6", so the
     * indices are 5 and 6. The columns and indices are then passed to the presenter with the
     * record id and time.
     */
    private void setTemp(Long id, long selectTime, String temperature) {
        mData1.clear();
        mData2.clear();
        String substring1 = temperature.substring(0, temperature.length() - 4);
        if (isCentigrade) {
            for (int i = 34; i < 40; i++) {
                mData1.add(String.valueOf(i));
                if (StringUtils.equals(String.valueOf(i), substring1)) {
                    mCurrentItem1 = i - 34;
                }
            }
        } else {
            for (int i = 93; i < 104; i++) {
                mData1.add(String.valueOf(i));
                if (StringUtils.equals(String.valueOf(i), substring1)) {
                    mCurrentItem1 = i - 93;
                }
            }
        }

        for (int i = 0; i < 10; i++) {
            mData2.add("." + i);
            if (StringUtils.equals(String.valueOf(i), temperature.substring(temperature.length() - 3, temperature.length() - 2))) {
                mCurrentItem2 = i;
            }
        }

        mRequestPresenter.setTemperatureData(getActivity(), mData1, mData2, mCurrentItem1, mCurrentItem2, id, selectTime);
    }

    /**
     * 温度折线图Header
     */
    private View renderHeaderChart() {
        // The view is inflated against the RecyclerView without attaching it, so the adapter can
        // add it as a header. The view fields assigned here are the ones initData later updates.
        ViewGroup view = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_temp_chart, mRecyclerView, false);
        mTvLabel = view.findViewById(R.id.tv_label);
        mTvLabel.setText(isCentigrade ? "\u2103" : "\u2109");
        TextView tvModuleName = view.findViewById(R.id.tv_module_name);
        tvModuleName.setText(StringUtils.getString(R.string.public_temp));
        mTvTemp = view.findViewById(R.id.tv_temp);
        mLineChart = view.findViewById(R.id.chart);
        mTvStartTime = view.findViewById(R.id.tv_start_time);
        mTvEndTime = view.findViewById(R.id.tv_end_time);
        mLinearLayout = view.findViewById(R.id.layout_state_empty);
        mConstraintLayout = view.findViewById(R.id.constraint_layout);
        mLineChart.setOnChartValueSelectedListener(this);
        // The marker needs the chart reference for positioning before it is set as the chart's
        // marker.
        mCustomMarkerView.setChartView(mLineChart);
        mLineChart.setMarker(mCustomMarkerView);
        return view;
    }


    /**
     * 联合图表
     */
    private View renderHeaderCombinedChart() {
        // Fills the same shared fields as renderHeaderChart. The temperature value goes into the
        // view with id tv_heart_rate. No marker is attached here; initCombinedChart does that once
        // data arrives.
        ViewGroup view = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_temp_combined_chart, mRecyclerView, false);

        mTvLabel = view.findViewById(R.id.tv_label);
        mTvLabel.setText(isCentigrade ? "\u2103" : "\u2109");
        mTvTemp = view.findViewById(R.id.tv_heart_rate);
        mLinearLayout = view.findViewById(R.id.layout_state_empty);
        TextView mEmptyData = view.findViewById(R.id.tv_empty_subtitle);
        mConstraintLayout = view.findViewById(R.id.constraint_layout);
        mCustomCombinedChart = view.findViewById(R.id.chart);
        mCustomCombinedChart.setOnChartValueSelectedListener(this);
        mEmptyData.setText(R.string.public_temp_not_data);
        return view;
    }

    /**
     * 数据预览Header
     */
    private View renderHeaderPreview() {
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.home_header_preview, mRecyclerView, false);
        mTvPreviewTitle = headerView.findViewById(R.id.tv_title);
        mRclPreview = headerView.findViewById(R.id.recycler_view);
        // Preview entries are laid out in a grid of three columns.
        mRclPreview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        dataPreviewAdapter = new DataPreviewAdapter();
        mRclPreview.setAdapter(dataPreviewAdapter);
        return headerView;
    }


    /**
     * 渲染当天数据（折线图数据）
     *
     * @param data          折线图数据
     * @param dataStartTime 每个数据点的时间
     * @param averageData   显示的温度值
     */
    @Override
    public void renderTemperatureTodayData(List<Float> data,
                                         List<String> markerList,
                                         List<Long> dataStartTime,
                                         float averageData,
                                         List<DataRecordModel> modelList, int dataType) {
        // The preview header is built lazily on the first callback and reused after that, so
        // repeated loads never create a second copy.
        if (headerPreview == null)
            headerPreview = renderHeaderPreview();
        initData(data, dataStartTime, averageData, modelList);
    }

    @Override
    public void renderTemperatureRangeData(List<ChartDataModel> weekTemps, int count, List<DataRecordModel> modelList, float averageData) {
        if (headerPreview == null)
            headerPreview = renderHeaderPreview();
        // The Y label count is 7 for Celsius and 6 for Fahrenheit. With labels forced evenly,
        // 34–40 gives whole degrees, while 93–104 gives a step of 2.2.
        initCombinedChart(weekTemps, isCentigrade ? 7 : 6, modelList, averageData);
    }


    /**
     * 当天折线图
     */
    private void initData(List<Float> data,
                          List<Long> dataStartTime,
                          float averageData,
                          List<DataRecordModel> modelList) {

        // The preview header is removed first and only re-added when data exists, so it never
        // appears twice and disappears for empty days.
        mDataRecordAdapter.removeHeaderView(headerPreview);
        // An average of zero or below is treated as no data. In that case the empty-state layout
        // replaces the chart block.
        if (averageData <= 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.VISIBLE);
            initLineChart(mLineChart, data, dataStartTime, ColorUtils.getColor(R.color.public_temp_green), false, 0, isCentigrade ? 7 : 6);
            // Start and end labels use the earliest and latest point times, including slots
            // without a reading. dataStartTime must be non-empty here.
            mTvStartTime.setText(DateUtil.format(Collections.min(dataStartTime), 6));
            mTvEndTime.setText(DateUtil.format(Collections.max(dataStartTime), 6));
            mTvTemp.setText(String.valueOf(averageData));
            mTvLabel.setText(isCentigrade ? "\u2103" : "\u2109");
            mDataRecordAdapter.setHeaderView(headerPreview, 1);
            // modelList must hold at least three groups. Index 2 feeds the preview header's title
            // and grid.
            mTvPreviewTitle.setText(modelList.get(2).getTitle());
            dataPreviewAdapter.setList(modelList.get(2).getEntityList());
        }
        // Index 2 is removed before index 1 so the second removal still targets the intended
        // group. Group 0 is kept only if it has entries.
        modelList.remove(2);
        modelList.remove(1);
        if (modelList.get(0).getEntityList().size() <= 0) {
            modelList.remove(0);
        }
        mDataRecordAdapter.setList(modelList);

    }


    /**
     * 今日折现图数据绘制
     *
     * @param entries       折线图数据
     * @param dataStartTime 每个数据点的时间
     * @param color         折现图颜色
     * @param isGoneXY      是否隐显示X,Y轴
     * @param dateType      日期类型
     * @param labelSize     Y轴标签数量
     */
    public void initLineChart(LineChart lineChart,
                              List<Float> entries,
                              List<Long> dataStartTime, int color, boolean isGoneXY, int dateType, int labelSize) {
        // Readings of zero or below are left out of the line but keep their x index, so gaps stay
        // in place. timeList keeps one slot per index, with 0L for gaps, so the marker can look up
        // a time by x. For entries [0, 36.5, 0, 37.1], this gives points (1, 36.5) and (3, 37.1)
        // and a timeList of [0, t1, 0, t3].
        List<Entry> values = new ArrayList<>();
        List<Long> timeList = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i) > 0) {
                timeList.add(dataStartTime.get(i));
                values.add(new Entry(i, entries.get(i)));
            } else {
                timeList.add(0L);
            }
        }

        // Only the day chart passes its per-index times to the marker.
        if (dateType == 0) {
            mCustomMarkerView.setTimeList(timeList);
        }

        XFormattedValue mXFormattedValue = new XFormattedValue();
        // When isGoneXY is true, touch and drag are off and the axis labels are transparent.
        lineChart.setTouchEnabled(!isGoneXY);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        lineChart.setDragEnabled(!isGoneXY);
        Description description = lineChart.getDescription();
        description.setEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setScaleEnabled(false);

        //右边的Y轴隐藏
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setEnabled(false);
        axisRight.setDrawTopYLabelEntry(false);

        //左边的Y轴显示
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setTextSize(12f);
        axisLeft.setTextColor(isGoneXY ? Color.TRANSPARENT : ColorUtils.getColor(R.color.public_text_gray));
        //取消中间Y轴的横线
        axisLeft.setGridColor(Color.TRANSPARENT);
        //取消Y轴的线
        axisLeft.setDrawAxisLine(false);
        //取消Y轴刻度线的颜色
        axisLeft.setGridColor(Color.TRANSPARENT);
        //设置y轴线的宽度
        axisLeft.setGridLineWidth(0.5F);
        //取消Y轴刻度线的颜色
        axisLeft.setAxisLineColor(Color.TRANSPARENT);
        axisLeft.setAxisLineWidth(1F);
        axisLeft.enableGridDashedLine(5f, 10f, 20f);
        axisLeft.setDrawGridLines(true);
        axisLeft.setLabelCount(labelSize, true);
        // The range is fixed at 34–40 °C or 93–104 °F, matching the picker ranges in setTemp.
        axisLeft.setAxisMinimum(isCentigrade ? 34f : 93f);
        axisLeft.setAxisMaximum(isCentigrade ? 40f : 104f);
        axisLeft.setXOffset(10);


        XAxis xAxis = lineChart.getXAxis();
        // initData passes 0, so the day chart hides its X axis and shows the start and end times
        // in text views instead.
        xAxis.setEnabled(dateType != 0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(isGoneXY ? Color.TRANSPARENT : ColorUtils.getColor(R.color.public_text_gray));
        xAxis.setAxisMinimum(0f);
        // The X range 0 to size-1 matches the entry indices, so gap slots still take up horizontal
        // space.
        xAxis.setAxisMaximum(entries.size() - 1);
        xAxis.setSpaceMin(1);
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(entries.size(), false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        // The formatter receives the date type, data type 18 and the point count to build its
        // labels.
        mXFormattedValue.setDateType(dateType);
        mXFormattedValue.setDataType(18);
        mXFormattedValue.setCount(entries.size());
        xAxis.setValueFormatter(mXFormattedValue);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        LineDataSet set1;
        // The label is null because the legend is disabled.
        set1 = new LineDataSet(values, null);
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setDrawHighlightIndicators(false);
        set1.setDrawValues(false);
        set1.setCircleRadius(3f);
        set1.setCircleColor(color);
        //设置图例的大小
        set1.setFormSize(0);
        set1.setValues(values);
        //图例的形状
        set1.setForm(Legend.LegendForm.CIRCLE);
        set1.setColor(color);
        set1.setDrawCircles(true);
        //设置空心
        set1.setDrawCircleHole(false);
        set1.setLineWidth(2f);
        set1.setDrawFilled(false);
        LineData data = new LineData(set1);
        // setData replaces whatever the chart showed before, and invalidate redraws it.
        lineChart.setData(data);
        lineChart.invalidate();
    }


    /**
     * 一周、一月 图表
     *
     * @param combinedChartDataList 返回时间数据和平均值数据
     * @param countData             Y轴标签数量
     */
    private void initCombinedChart(List<ChartDataModel> combinedChartDataList,
                                   int countData, List<DataRecordModel> modelList, float averageData) {
        // Uses the same header and empty-state handling as initData.
        mDataRecordAdapter.removeHeaderView(headerPreview);
        if (averageData <= 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.VISIBLE);
            mTvTemp.setText(String.valueOf(averageData));
            mTvLabel.setText(isCentigrade ? "\u2103" : "\u2109");
            mDataRecordAdapter.setHeaderView(headerPreview, 1);
            mTvPreviewTitle.setText(modelList.get(2).getTitle());
            dataPreviewAdapter.setList(modelList.get(2).getEntityList());
        }
        modelList.remove(2);
        modelList.remove(1);
        // Unlike initData, a non-empty group 0 is kept but its entries are cleared, so only the
        // group row itself remains.
        if (modelList.get(0).getEntityList().size() <= 0) {
            modelList.remove(0);
        } else {
            modelList.get(0).getEntityList().clear();
        }
        mDataRecordAdapter.setList(modelList);
        XFormattedValue mXFormattedValue = new XFormattedValue();
        mCustomCombinedChart.setTouchEnabled(true);
        Legend l = mCustomCombinedChart.getLegend();
        l.setEnabled(false);
        mCustomCombinedChart.setDragEnabled(true);
        Description europeDesc = mCustomCombinedChart.getDescription();
        europeDesc.setEnabled(false);
        mCustomCombinedChart.setDoubleTapToZoomEnabled(false);
        mCustomCombinedChart.setPinchZoom(false);
        mCustomCombinedChart.setScaleEnabled(false);

        YAxis yAxisRight = mCustomCombinedChart.getAxisRight();
        yAxisRight.setEnabled(false);
        yAxisRight.setDrawTopYLabelEntry(false);

        //左边的Y轴显示
        YAxis yAxisLeft = mCustomCombinedChart.getAxisLeft();
        yAxisLeft.setTextSize(12f);
        yAxisLeft.setTextColor(getResources().getColor(com.lw.commonres.R.color.public_text_gray));

        yAxisLeft.setLabelCount(countData, true);
        //取消中间Y轴的横线
        yAxisLeft.setGridColor(Color.TRANSPARENT);
        //取消Y轴的线
        yAxisLeft.setDrawAxisLine(false);
        //取消Y轴刻度线的颜色
        yAxisLeft.setGridColor(Color.TRANSPARENT);
        //设置y轴线的宽度
        yAxisLeft.setGridLineWidth(0.5F);
        //y中间的横线
        yAxisLeft.setAxisLineColor(Color.TRANSPARENT);

        yAxisLeft.setAxisLineWidth(1F);
        yAxisLeft.enableGridDashedLine(5f, 10f, 20f);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setAxisMinimum(isCentigrade ? 34f : 93f);
        yAxisLeft.setAxisMaximum(isCentigrade ? 40f : 104f);

        XAxis xAxis = mCustomCombinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(com.lw.commonres.R.color.public_text_gray));
        // Padding from -0.3 up to size leaves room for the first and last bars. With seven
        // periods, the axis runs from -0.3 to 7.
        xAxis.setAxisMinimum(-0.3f);
        xAxis.setAxisMaximum(combinedChartDataList.size());
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(combinedChartDataList.size(), false);
        xAxis.setTextSize(10f);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        mXFormattedValue.setDateType(mDateType);
        // The formatter gets mDateType and a fixed count of 7, while the label count follows the
        // list size.
        mXFormattedValue.setCount(7);
        xAxis.setValueFormatter(mXFormattedValue);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        CombinedData combinedData = new CombinedData();
        // Both data sets share the same x indices, so each period's average dot sits on its
        // min–max bar.
        combinedData.setData(generateScatterData(combinedChartDataList));
        combinedData.setData(generateCandleData(combinedChartDataList));
        mCustomCombinedChart.setData(combinedData);
        // The marker is attached only after data is set. It was created in initialize for this
        // date type.
        mCustomMarkerView.setChartView(mCustomCombinedChart);
        mCustomCombinedChart.setMarker(mCustomMarkerView);
        mCustomCombinedChart.invalidate();
    }

    /**
     * RecyclerView Item点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only a type-2 row whose title equals the localized public_manual_measurement string
        // opens manual entry. Other rows ignore taps.
        DataRecordModel dataRecordModel = (DataRecordModel) adapter.getData().get(position);
        if (dataRecordModel.getType() == 2 && StringUtils.equals(StringUtils.getString(R.string.public_manual_measurement), dataRecordModel.getTitle())) {
            manuallyRecord();
        }
    }

    /**
     * Selection needs no handling here. The shared marker is drawn by the chart itself.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * 手动新增
     */
    private void manuallyRecord() {
        // The extras pass the selected time, data type 18 and date type to the manual entry
        // screen.
        Intent intent = new Intent(getActivity(), ManuallyRecordActivity.class);
        intent.putExtra("manually_start_time", selectTime);
        intent.putExtra("data_type", 18);
        intent.putExtra("date_type", mDateType);
        startActivity(intent);
    }

    /**
     * Scatter
     */
    private ScatterData generateScatterData(List<ChartDataModel> list) {
        ScatterData d = new ScatterData();
        mEntryArrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each period's average is floored to one decimal. Building the BigDecimal from the
            // String form keeps 36.6f as 36.6. Building it from the float directly would expand to
            // 36.5999… and floor to 36.5.
            float avgNum = TorreVikUtil.getFloatAvgNum(list.get(i).getList());
            mEntryArrayList.add(new Entry(i, new BigDecimal(String.valueOf(avgNum)).setScale(1, BigDecimal.ROUND_FLOOR).floatValue()));
        }
        ScatterDataSet set = new ScatterDataSet(mEntryArrayList, "Scatter DataSet");
        set.setColors(new int[]{getResources().getColor(R.color.public_temp_green)});
        CustomScatterShapeRenderer renderer = new CustomScatterShapeRenderer();
        // The custom shape renderer receives the date type to choose how it draws each dot.
        renderer.setDateType(mDateType);
        set.setShapeRenderer(renderer);
        set.setHighLightColor(Color.TRANSPARENT);
        set.setDrawValues(false);
        set.setValueTextSize(10f);
        d.addDataSet(set);
        return d;
    }

    /**
     * CandleStick
     */
    private CandleData generateCandleData(List<ChartDataModel> combinedChartDataList) {
        CandleData d = new CandleData();
        ArrayList<CandleEntry> entries = new ArrayList<>();
        for (int i = 0; i < combinedChartDataList.size(); i++) {
            // Each bar spans the period's minimum to maximum, for example 36.4 to 37.2. Open is
            // the maximum and close is the minimum, so the bar counts as decreasing and takes its
            // colour from setDecreasingColor.
            float maxNum = TorreVikUtil.getMaxNum(combinedChartDataList.get(i).getList());
            float minNum = TorreVikUtil.getMinNum(combinedChartDataList.get(i).getList());
            entries.add(new CandleEntry(i, maxNum, minNum, maxNum, minNum));
        }

        CandleDataSet set = new CandleDataSet(entries, "Candle DataSet");
        set.setDecreasingColor(getResources().getColor(R.color.public_temp_green));
        set.setHighLightColor(Color.TRANSPARENT);
        // A bar space of 0.35 narrows each bar within its one-unit slot.
        set.setBarSpace(0.35f);
        set.setValueTextSize(10f);
        set.setDrawValues(false);
        d.addDataSet(set);
        return d;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTimeEvent event) {
        // The time is stored before reloading, so later refreshes, the add button and manual entry
        // all use the newly selected time.
        selectTime = event.getTime();
        mRequestPresenter.getTemperatureData(mDateType, event.getTime(), 18);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Only refresh events of type 24 reload, and they reuse the stored selectTime.
        if (event.getType() == 24) {
            mRequestPresenter.getTemperatureData(mDateType, selectTime, 18);
        }
    }

    @Override
    public void onCustomItemClick(String content) {
        // The adapter's custom click follows the same path as a manual-measurement row tap.
        manuallyRecord();
    }
}
