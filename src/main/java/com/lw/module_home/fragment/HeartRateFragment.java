/*
 * Shows heart-rate data in a list whose header rows hold a chart, an optional resting-heart-rate
 * row and a three-column preview grid. Date type 0 builds a line-chart header; any other date type
 * builds a combined scatter-plus-candle chart. The presenter is asked for data at start-up, when a
 * SelectTimeEvent arrives, or on a RefreshEvent of type 20. It answers through renderListData in
 * day mode or renderRangeData otherwise, and each answer rebuilds the headers and the record list.
 * List-item taps and custom clicks can open the manual-record screen for the selected time.
 */
package com.lw.module_home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SelectTimeEvent;
import com.lw.commonsdk.interfaces.CustomClickListener;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.weight.chart.CustomCombinedChart;
import com.lw.commonsdk.weight.chart.CustomMarkerView;
import com.lw.commonsdk.weight.chart.CustomScatterShapeRenderer;
import com.lw.commonsdk.weight.chart.XFormattedValue;
import com.lw.module_home.R;
import com.lw.module_home.activity.ManuallyRecordActivity;
import com.lw.module_home.adapter.DataPreviewAdapter;
import com.lw.module_home.adapter.DataRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description ：心率图表页面
 */
public class HeartRateFragment extends BaseRequestFragment<HomeContract.Presenter> implements HomeContract.View,
        UserContract.View, OnChartValueSelectedListener, OnItemClickListener, CustomClickListener {

    /**
     * Single list that carries every header row and the DataRecordModel rows beneath them.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private DataRecordAdapter mDataRecordAdapter;
    /**
     * Empty-state view; it and mConstraintLayout are taken from whichever chart header was
     * inflated, and exactly one of them is made visible per render.
     */
    private LinearLayout mLinearLayout;
    private ConstraintLayout mConstraintLayout;
    /**
     * mTvHeartRate exists in both chart layouts, so the render paths can set the average without
     * knowing which header is active.
     */
    private TextView mTvHeartRate, mTvPreviewTitle, mTvLabel, mTvRestingHeartRate;
    private LineChart mLineChart;
    private CustomCombinedChart mCustomCombinedChart;
    private CustomMarkerView mCustomMarkerView;
    /**
     * Inflated lazily by the first render callback, then reused; it is removed and re-added at a
     * fixed header index on every render.
     */
    private View mHeaderPreview;
    /**
     * Non-null only while the resting-heart-rate row is attached; it is rebuilt on each day-mode
     * render.
     */
    private View mHeaderRestingHeartRate;
    private RecyclerView mRclPreview;
    private DataPreviewAdapter mDataPreviewAdapter;

    /**
     * Per-index averages built for the scatter set; onValueSelected reads them back by x index, so
     * they must match the last chart data.
     */
    private ArrayList<Entry> mEntryArrayList;
    /**
     * 0 selects day mode; 1, 2 and 3 are the range modes that onValueSelected formats.
     */
    private int mDateType;
    /**
     * Time passed to every data request, the manual-record screen and the resting-rate route;
     * updated by SelectTimeEvent.
     */
    private long mSelectTime;

    /**
     * The date type travels in the arguments Bundle, so it survives fragment recreation.
     */
    public static HeartRateFragment newInstance(int dateType) {
        HeartRateFragment heartRateFragment = new HeartRateFragment();
        Bundle args = new Bundle();
        args.putInt("date_type", dateType);
        heartRateFragment.setArguments(args);
        return heartRateFragment;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_layout_recycler_view;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Starting time comes from the presenter's last recorded time before any date is picked.
        mSelectTime = mRequestPresenter.getLastRecordTime(1);
        // With no arguments the fragment falls back to day mode.
        mDateType = getArguments() != null ? getArguments().getInt("date_type") : 0;
        mDataRecordAdapter = new DataRecordAdapter();
        // The marker is shared by both chart kinds; it is attached to whichever chart gets built.
        mCustomMarkerView = new CustomMarkerView(getActivity(), mDateType, 1, getResources().getColor(R.color.public_red_dot));
        mRecyclerView.setAdapter(mDataRecordAdapter);
        mRecyclerView.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        // The chart header always occupies index 0; the resting and preview rows are later
        // inserted after it.
        mDataRecordAdapter.setHeaderView(mDateType ==
                0 ? renderHeaderChart() : renderHeaderCombinedChart(), 0);
        // The request is made only after the header exists, because the callbacks write into the
        // header's views.
        mRequestPresenter.getHeartRateData(mSelectTime, mDateType);
        mDataRecordAdapter.setOnItemClickListener(this);
        mDataRecordAdapter.setCustomClickListener(this);
    }

    private View renderHeaderChart() {
        // Inflated with the RecyclerView as parent for layout params but not attached; the adapter
        // attaches it as a header.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_heart_rate_chart,
                mRecyclerView, false);
        mTvHeartRate = viewGroup.findViewById(R.id.tv_heart_rate);
        mLineChart = viewGroup.findViewById(R.id.chart);
        mLinearLayout = viewGroup.findViewById(R.id.layout_state_empty);
        ((TextView) viewGroup.findViewById(R.id.tv_empty_subtitle)).setText(R.string.public_heart_rate_not_data);
        mConstraintLayout = viewGroup.findViewById(R.id.constraint_layout);
        TextView tvModuleName = viewGroup.findViewById(R.id.tv_module_name);
        tvModuleName.setText(StringUtils.getString(R.string.public_pulse));
        mLineChart.setOnChartValueSelectedListener(this);
        mLineChart.setTouchEnabled(true);
        mCustomMarkerView.setChartView(mLineChart);
        mLineChart.setMarker(mCustomMarkerView);
        return viewGroup;
    }

    /**
     * 非日数据布局
     */
    private View renderHeaderCombinedChart() {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_combined_chart,
                mRecyclerView, false);
        mTvLabel = viewGroup.findViewById(R.id.tv_label);
        mTvLabel.setText("BPM");
        mTvHeartRate = viewGroup.findViewById(R.id.tv_heart_rate);
        mLinearLayout = viewGroup.findViewById(R.id.layout_state_empty);
        TextView mEmptyData = viewGroup.findViewById(R.id.tv_empty_subtitle);
        mConstraintLayout = viewGroup.findViewById(R.id.constraint_layout);
        mCustomCombinedChart = viewGroup.findViewById(R.id.chart);
        mCustomCombinedChart.setOnChartValueSelectedListener(this);
        mEmptyData.setText(R.string.public_heart_rate_not_data);
        return viewGroup;
    }

    /**
     * Builds the clickable row that opens the resting-heart-rate route.
     */
    private View renderHeaderRestingHeartRate() {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_resting_heart_rate,
                mRecyclerView, false);
        mTvRestingHeartRate = viewGroup.findViewById(R.id.tv_notes);
        // The lambda reads mSelectTime when clicked, so it sends the latest selected time, not the
        // time at inflation.
        viewGroup.setOnClickListener(view -> ARouter.getInstance().build("/home/RestingHearRate").withLong("resting_heart_rate_time", mSelectTime).navigation());
        return viewGroup;
    }


    private View renderHeaderPreview() {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_preview, mRecyclerView, false);
        mTvPreviewTitle = viewGroup.findViewById(R.id.tv_title);
        mRclPreview = viewGroup.findViewById(R.id.recycler_view);
        mRclPreview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mDataPreviewAdapter = new DataPreviewAdapter();
        mRclPreview.setAdapter(mDataPreviewAdapter);
        return viewGroup;
    }

    /**
     * Day-mode callback; the average arrives as a float and is truncated to int, e.g. 72.9 becomes
     * 72.
     */
    @Override
    public void renderListData(List<Float> dataModels, float avgHeartRate, List<DataRecordModel> listData, int dateType, int rhr) {
        if (mHeaderPreview == null) {
            mHeaderPreview = renderHeaderPreview();
        }
        initData(dataModels, (int) avgHeartRate, listData, rhr);
    }

    /**
     * Range-mode callback; count is accepted but not used further.
     */
    @Override
    public void renderRangeData(List<ChartDataModel> dataModels, int count, List<DataRecordModel> listData, int avgHeartRate) {
        if (mHeaderPreview == null) {
            mHeaderPreview = renderHeaderPreview();
        }
        initCombinedChart(dataModels, count, listData, avgHeartRate);
    }

    /**
     * 日数据初始化各个图表
     */
    private void initData(List<Float> dataModels, int avgHeartRate, List<DataRecordModel> listData, int rhr) {
        // Index shifting: removing entry 1 moves the original entry 2 to index 1, which feeds the
        // preview below and is removed at the end; listData needs at least three entries.
        listData.remove(1);
        // Removing before re-adding keeps repeated renders from stacking duplicate preview or
        // resting rows.
        mDataRecordAdapter.removeHeaderView(mHeaderPreview);
        if (mHeaderRestingHeartRate != null) {
            mDataRecordAdapter.removeHeaderView(mHeaderRestingHeartRate);
            mHeaderRestingHeartRate = null;
        }
        // A maximum of zero or less means no readings, so the empty state is shown and no preview
        // or resting row is added.
        if (TorreVikUtil.getMaxNum(dataModels) <= 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.VISIBLE);
            // Plots the day's readings on the line chart in the red dot color.
            mRequestPresenter.initMainLineChart(mLineChart, 1, dataModels,
                    getResources().getColor(R.color.public_red_dot), false, 0, 5);
            // rhr of -1 hides the resting row entirely; 0 shows the row with "- -", and any other
            // value shows the number.
            if (rhr != -1) {
                mHeaderRestingHeartRate = renderHeaderRestingHeartRate();
                mDataRecordAdapter.setHeaderView(mHeaderRestingHeartRate, 1);
                mTvRestingHeartRate.setText(rhr == 0 ? "- -" : String.valueOf(rhr));
            }
            mTvHeartRate.setText(String.valueOf(avgHeartRate));
            // Index 2 follows the chart at 0 and the resting row at 1; when the resting row is
            // absent the adapter places it after the chart.
            mDataRecordAdapter.setHeaderView(mHeaderPreview, 2);
            mTvPreviewTitle.setText(listData.get(1).getTitle());
            mDataPreviewAdapter.setList(listData.get(1).getEntityList());
        }

        // Removes what was originally entry 2, whether or not it was shown as the preview.
        listData.remove(1);
        // The first entry is dropped when its entity list is empty, so no empty section is shown.
        if (listData.get(0).getEntityList().size() == 0) {
            listData.remove(0);
        }
        mDataRecordAdapter.setList(listData);
    }

    /**
     * 非日数据初始化蜡烛图
     */
    private void initCombinedChart(List<ChartDataModel> dataModels, int count, List<DataRecordModel> listData, int avgHeartRate) {
        XFormattedValue xFormattedValue = new XFormattedValue();
        // Range mode has no resting row; the preview goes at header index 1.
        mDataRecordAdapter.removeHeaderView(mHeaderPreview);
        // In range mode emptiness is judged by the average, not by the per-bucket values.
        if (avgHeartRate <= 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.VISIBLE);
            mTvHeartRate.setText(String.valueOf(avgHeartRate));
            mDataRecordAdapter.setHeaderView(mHeaderPreview, 1);
            // Here the preview is taken from index 2 directly, before any removals; listData needs
            // at least three entries.
            mTvPreviewTitle.setText(listData.get(2).getTitle());
            mDataPreviewAdapter.setList(listData.get(2).getEntityList());
        }
        // Removing index 2 before index 1 keeps the second removal pointing at the original entry
        // 1.
        listData.remove(2);
        listData.remove(1);
        if (listData.get(0).getEntityList().size() <= 0) {
            listData.remove(0);
        } else {
            // A non-empty first entry keeps its row but loses its entities, so only its own fields
            // remain in the list.
            listData.get(0).getEntityList().clear();
        }
        mDataRecordAdapter.setList(listData);
        mCustomCombinedChart.setTouchEnabled(true);
        mCustomCombinedChart.getLegend().setEnabled(false);
        mCustomCombinedChart.setDragEnabled(true);
        mCustomCombinedChart.getDescription().setEnabled(false);
        mCustomCombinedChart.setDoubleTapToZoomEnabled(false);
        mCustomCombinedChart.setPinchZoom(false);
        // Scaling, pinch zoom and double-tap zoom are all off, so the x range stays exactly as set
        // below.
        mCustomCombinedChart.setScaleEnabled(false);

        YAxis axisRight = mCustomCombinedChart.getAxisRight();
        axisRight.setEnabled(false);
        axisRight.setDrawTopYLabelEntry(false);
        YAxis axisLeft = mCustomCombinedChart.getAxisLeft();
        axisLeft.setTextSize(12.0F);
        axisLeft.setTextColor(getResources().getColor(com.lw.commonres.R.color.public_text_gray));
        axisLeft.setLabelCount(5, true);
        // Color 0 is fully transparent, so grid and axis lines are laid out but not visible.
        axisLeft.setGridColor(0);
        axisLeft.setDrawAxisLine(false);
        //左侧Y轴虚线颜色
        axisLeft.setGridColor(0);
        //左侧Y轴虚线宽度
        axisLeft.setGridLineWidth(0.5F);
        //左侧Y轴实线颜色
        axisLeft.setAxisLineColor(0);
        //左侧Y轴实线宽度
        axisLeft.setAxisLineWidth(1.0F);
        //Y轴虚线样式
        axisLeft.enableGridDashedLine(5F, 10F, 20F);
        //是否使用Y轴虚线样式
        axisLeft.setDrawGridLines(true);
        // The one-argument form turns off forced label spacing, replacing the forced setting made
        // above.
        axisLeft.setLabelCount(5);
        //Y轴最小值
        axisLeft.setAxisMinimum(30.0F);
        //Y轴最大值
        axisLeft.setAxisMaximum(200.0F);

        XAxis xAxis = mCustomCombinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(com.lw.commonres.R.color.public_text_gray));
        // A small negative minimum leaves room for the first candle's left half at x = 0.
        xAxis.setAxisMinimum(-0.3F);
        // Entries sit at 0..size-1, so a maximum of size leaves one slot of padding on the right;
        // 7 buckets give an axis from -0.3 to 7.
        xAxis.setAxisMaximum(dataModels.size());
        xAxis.setTextSize(10.0F);
        xAxis.setLabelCount(dataModels.size(), false);
        xAxis.setTextSize(10.0F);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xFormattedValue.setDateType(mDateType);
        // The formatter is always told 7, whatever the bucket count.
        xFormattedValue.setCount(7);
        xAxis.setValueFormatter(xFormattedValue);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        CombinedData data = new CombinedData();
        ScatterData scatterData = generateScatterData(dataModels);
        // Scatter dots carry the averages and candles carry the min-to-max span; both use the same
        // x indices.
        data.setData(scatterData);
        data.setData(generateCandleData(dataModels));
        mCustomCombinedChart.setData(data);
        // The marker is re-attached on every render so it points at the combined chart.
        mCustomMarkerView.setChartView(mCustomCombinedChart);
        mCustomCombinedChart.setMarker(mCustomMarkerView);
        mCustomCombinedChart.invalidate();
    }

    // 点击事件
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter data holds DataRecordModel items, so the cast matches the list set in the
        // render methods.
        DataRecordModel dataRecordModel = (DataRecordModel) adapter.getData().get(position);
        // Only a type-2 item whose title matches the localized manual-measurement string opens
        // manual recording.
        if (dataRecordModel.getType() == 2 && StringUtils.equals(StringUtils.getString(R.string.public_manual_measurement), dataRecordModel.getTitle())) {
            manuallyRecord();
        }
    }

    private void manuallyRecord() {
        Intent manuallyRecordIntent = new Intent(getActivity(), ManuallyRecordActivity.class);
        manuallyRecordIntent.putExtra("manually_start_time", mSelectTime);
        // data_type 1 matches the value passed to getLastRecordTime and to the marker.
        manuallyRecordIntent.putExtra("data_type", 1);
        manuallyRecordIntent.putExtra("date_type", mDateType);
        startActivity(manuallyRecordIntent);
    }

    /**
     * 生成蜡烛图圆点数据
     */
    private ScatterData generateScatterData(List<ChartDataModel> dataModels) {
        ScatterData d = new ScatterData();
        // Rebuilt on every render so marker lookups use the current buckets.
        mEntryArrayList = new ArrayList<>();
        for (int i = 0; i < dataModels.size(); i++) {
            // Each bucket becomes one dot at its index; for example bucket 3 with readings 60, 70
            // and 80 is plotted at (3, getAvgNum of that list).
            int avgNum = TorreVikUtil.getAvgNum(dataModels.get(i).getList());
            mEntryArrayList.add(new Entry(i, avgNum));
        }
        ScatterDataSet dataSet = new ScatterDataSet(mEntryArrayList, "Scatter DataSet");
        dataSet.setColors(new int[]{getResources().getColor(R.color.public_yellow)});
        CustomScatterShapeRenderer customScatterShapeRenderer = new CustomScatterShapeRenderer();
        customScatterShapeRenderer.setDateType(mDateType);
        dataSet.setShapeRenderer(customScatterShapeRenderer);
        // A transparent highlight color means selection shows only the marker, not crosshair
        // lines.
        dataSet.setHighLightColor(0);
        dataSet.setDrawValues(false);
        dataSet.setValueTextSize(10.0F);
        d.addDataSet(dataSet);
        return d;
    }

    /**
     * 生成蜡烛图数据
     */
    private CandleData generateCandleData(List<ChartDataModel> dataModels) {
        CandleData d = new CandleData();
        float maxValue;
        float minValue;
        ArrayList<CandleEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < dataModels.size(); i++) {
            maxValue = TorreVikUtil.getMaxNum(dataModels.get(i).getList());
            minValue = TorreVikUtil.getMinNum(dataModels.get(i).getList());
            // High and open both get the maximum, and low and close both get the minimum, so open
            // is above close whenever max exceeds min. MPAndroidChart then treats the candle as
            // decreasing, which is why only the decreasing color is set. When max equals min the
            // candle is neutral.
            yVals1.add(new CandleEntry(i, maxValue, minValue, maxValue, minValue));
        }

        CandleDataSet set1 = new CandleDataSet(yVals1, "Candle DataSet");
        set1.setDecreasingColor(getResources().getColor(R.color.public_red_dot));
        set1.setHighLightColor(0);
        // Bar space is a fraction of each x slot left empty, which narrows the candle bodies.
        set1.setBarSpace(0.35f);
        set1.setValueTextSize(10.0F);
        set1.setDrawValues(false);
        d.addDataSet(set1);
        return d;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Day mode (0) matches no case, so the line chart's marker content is left unchanged and
        // mEntryArrayList is never read there.
        switch (mDateType) {
            case 1:
                // The x index picks both the weekday label and the stored average; index 2 shows
                // getWeek2(2) followed by the average label and, for example, "68bpm".
                mCustomMarkerView.setContent(DateUtil.getWeek2((int) e.getX()) + " " + StringUtils.getString(R.string.public_average_heart_rate) + (int) mEntryArrayList.get((int) e.getX()).getY() + "bpm");
                break;
            case 2:
                // The month view numbers days from 1, so x = 4 is shown as day 5.
                mCustomMarkerView.setContent((int) e.getX() + 1 + StringUtils.getString(R.string.public_day) + " " + StringUtils.getString(R.string.public_average_heart_rate) + (int) mEntryArrayList.get((int) e.getX()).getY() + "bpm");
                break;
            case 3:
                // The index is shifted by one before DateUtil.getDate converts it, as in the month
                // case.
                mCustomMarkerView.setContent(DateUtil.getDate((int) e.getX() + 1) + " " + StringUtils.getString(R.string.public_average_heart_rate) + (int) mEntryArrayList.get((int) e.getX()).getY() + "bpm");
                break;
        }
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * 头部选择时间事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTimeEvent selectTimeEvent) {
        // Stored before requesting so later refreshes, manual records and resting-rate navigation
        // use the new time.
        mSelectTime = selectTimeEvent.getTime();
        mRequestPresenter.getHeartRateData(selectTimeEvent.getTime(), mDateType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Only refresh type 20 triggers a reload here; other types are ignored.
        if (refreshEvent.getType() == 20) {
            mRequestPresenter.getHeartRateData(mSelectTime, mDateType);
        }
    }

    @Override
    public void onCustomItemClick(String itemContent) {
        // Unlike onItemClick, this path opens manual recording without checking the item.
        manuallyRecord();
    }
}
