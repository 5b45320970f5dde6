/*
 * Fragment that shows blood pressure records for one date granularity, chosen by the "date_type"
 * argument, as a list whose first header is a two-line chart. On initialize it requests data from
 * the presenter for the last recorded time, and the presenter answers through renderListBpData or
 * renderRangeBpData. Both callbacks store the two series and run initData, which toggles the empty
 * state, adds the preview grid header when there is a value, trims the record models and rebuilds
 * the chart. EventBus time-selection and refresh events re-request data for the stored selectTime.
 * Tapping a chart point fills the marker from the stored lists by the point's x index, and
 * manual-measurement items open ManuallyRecordActivity.
 */
package com.lw.module_home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.contracts.kt.BloodPressureContract;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SelectTimeEvent;
import com.lw.commonsdk.gen.BloodPressureEntity;
import com.lw.commonsdk.interfaces.CustomClickListener;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.DeviceModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.weight.chart.CustomMarkerView;
import com.lw.commonsdk.weight.chart.XFormattedValue;
import com.lw.module_home.R;
import com.lw.module_home.R2;
import com.lw.module_home.activity.ManuallyRecordActivity;
import com.lw.module_home.adapter.DataPreviewAdapter;
import com.lw.module_home.adapter.DataRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the contract view, the chart's selection listener, and both item and custom click
 * listener of the record adapter.
 */
public class BloodPressureFragment extends BaseRequestFragment<BloodPressureContract.Presenter> implements BloodPressureContract.View, OnChartValueSelectedListener, OnItemClickListener, CustomClickListener {

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    private DataPreviewAdapter dataPreviewAdapter;
    private LineChart mLineChart;
    private View headerPreview;
    private LinearLayout mLinearLayout;
    private ConstraintLayout mConstraintLayout;
    private CustomMarkerView mCustomMarkerView;
    private DataRecordAdapter mDataRecordAdapter;
    private List<DeviceModel> mDeviceModels;
    private TextView mTvPreviewTitle, mTvBloodPressure, tvModuleName;
    private RecyclerView mRclPreview;
    /**
     * 0 picks the "blood pressure" title and the half-hour marker labels; 1, 2 and 3 pick the
     * other marker formats in onValueSelected and the average title.
     */
    private int mDateType;
    private List<BloodPressureEntity> mBloodPressureEntities;
    /**
     * Last series received from the presenter; onValueSelected indexes them by entry x, and
     * initLineChart uses the size of bpDbList as the x-axis maximum.
     */
    private List<Float> bpDbList, bpSbList;
    private HomeContract.Presenter mHomeContractPresenter;
    /**
     * Time sent with every data request and with the manual record intent; it starts at the
     * presenter's last record time and is replaced on each SelectTimeEvent.
     */
    private long selectTime;

    /**
     * The value stored under "date_type" is read back in initialize, which falls back to 0 when
     * there are no arguments.
     */
    public static BloodPressureFragment newInstance(int dateType) {
        BloodPressureFragment bloodPressureFragment = new BloodPressureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("date_type", dateType);
        bloodPressureFragment.setArguments(bundle);
        return bloodPressureFragment;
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
        mHomeContractPresenter = new HomeContract.Presenter();
        // The number 3 is reused as the data type for the marker, the x formatter and the manual
        // record intent.
        selectTime = mHomeContractPresenter.getLastRecordTime(3);
        //日期类型
        mDateType = getArguments() != null ? getArguments().getInt("date_type") : 0;
        mDataRecordAdapter = new DataRecordAdapter();
        mDeviceModels = new ArrayList<>();
        bpDbList = new ArrayList<>();
        bpSbList = new ArrayList<>();
        // The marker must exist before renderHeaderChart runs, because that method attaches it to
        // the chart.
        mCustomMarkerView = new CustomMarkerView(getActivity(), mDateType, 3, getResources().getColor(R.color.public_divider));
        mRecyclerView.setAdapter(mDataRecordAdapter);
        mRecyclerView.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        // The chart header sits at index 0 so that initData can insert the preview header at index
        // 1 beneath it.
        mDataRecordAdapter.setHeaderView(renderHeaderChart(), 0);
        // The request is sent after the adapter and chart header are set, because the render
        // callbacks write into those views.
        mRequestPresenter.getData(selectTime, mDateType);
        mDataRecordAdapter.setOnItemClickListener(this);
        mDataRecordAdapter.setCustomClickListener(this);
    }

    private View renderHeaderChart() {
        // Inflating with the RecyclerView as parent but not attaching gives the header correct
        // layout params before the adapter adds it.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_blood_pressure_chart, mRecyclerView, false);
        tvModuleName = viewGroup.findViewById(R.id.tv_module_name);
        mTvBloodPressure = viewGroup.findViewById(R.id.tv_blood_pressure);
        mLineChart = viewGroup.findViewById(R.id.chart);
        mLinearLayout = viewGroup.findViewById(R.id.layout_state_empty);
        mConstraintLayout = viewGroup.findViewById(R.id.constraint_layout);
        mLineChart.setOnChartValueSelectedListener(this);
        mCustomMarkerView.setChartView(mLineChart);
        mLineChart.setMarker(mCustomMarkerView);
        return viewGroup;
    }

    private View renderHeaderPreview() {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_preview, mRecyclerView, false);
        mTvPreviewTitle = viewGroup.findViewById(R.id.tv_title);
        mRclPreview = viewGroup.findViewById(R.id.recycler_view);
        // Preview entries are laid out three per row; this header is built lazily, once, by the
        // first render callback.
        mRclPreview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        dataPreviewAdapter = new DataPreviewAdapter();
        mRclPreview.setAdapter(dataPreviewAdapter);
        return viewGroup;
    }

    @Override
    public void renderGreetings(String content, long time) {

    }

    @Override
    public void renderListBpData(List<Float> dbList, List<Float> sbList, int minLastSbNum, int minLastDbNum, String minLastStateName, List<? extends DataRecordModel> modelList, int recentRecordNumber) {
        if (headerPreview == null) {
            headerPreview = renderHeaderPreview();
        }
        // Stored before initData because initLineChart reads bpDbList's size and later chart taps
        // read both lists.
        bpSbList = sbList;
        bpDbList = dbList;
        initData(dbList, sbList, minLastSbNum, minLastDbNum, minLastStateName, modelList);
    }

    @Override
    public void renderRangeBpData(List<Float> dbList, List<Float> sbList, int minAvgSbNum, int minAvgDbNum, String minAvgStateName, List<? extends DataRecordModel> modelList, int recentRecordNumber) {
        if (headerPreview == null) {
            headerPreview = renderHeaderPreview();
        }
        bpSbList = sbList;
        bpDbList = dbList;
        initData(dbList, sbList, minAvgSbNum, minAvgDbNum, minAvgStateName, modelList);
    }

    private void initData(List<Float> dbList, List<Float> sbList, int sbnum, int dbnum, String stateName, List<? extends DataRecordModel> modelList) {
        // Removing the preview first ensures it is re-added at most once, and only when there is a
        // value to show.
        mDataRecordAdapter.removeHeaderView(headerPreview);
        //没有有效数值时显示空状态
        if (sbnum <= 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.VISIBLE);
            //设置头部标题，最新血压或平均血压
            tvModuleName.setText(getString(mDateType == 0 ? R.string.public_blood_pressure : R.string.public_avg_blood_pressure));
            // Shows dbnum first, so dbnum 80 and sbnum 120 display as "80/120".
            mTvBloodPressure.setText(dbnum + "/" + sbnum);
            //设置预览标题和需要显示的数据
            mDataRecordAdapter.setHeaderView(headerPreview, 1);
            // Item 2 of modelList supplies the preview title and entries, so the list needs at
            // least three items here.
            mTvPreviewTitle.setText(modelList.get(2).getTitle());
            dataPreviewAdapter.setList(modelList.get(2).getEntityList());

        }
        // Index 2 is removed before index 0 so the first removal does not shift the second;
        // [A,B,C,D] becomes [A,B,D] and then [B,D]. This mutates the caller's list.
        modelList.remove(2);
        modelList.remove(0);
        // The item now first (originally index 1) is dropped when it has no entities; outside the
        // day view a non-empty one is kept but its entities are cleared.
        if (mDateType == 0) {
            if (modelList.get(0).getEntityList() == null || modelList.get(0).getEntityList().isEmpty()) {
                modelList.remove(0);
            }
        } else {
            if (modelList.get(0).getEntityList() == null || modelList.get(0).getEntityList().isEmpty()) {
                modelList.remove(0);
            } else {
                modelList.get(0).getEntityList().clear();
            }
        }
        initLineChart(mLineChart, dbList, sbList);
        mDataRecordAdapter.setList(modelList);
    }

    private void initLineChart(LineChart mLineChart, List<Float> chartDbList, List<Float> chartSbList) {
        XFormattedValue xFormattedValue = new XFormattedValue();
        // 是否能够触摸
        mLineChart.setTouchEnabled(true);
        mLineChart.getLegend().setEnabled(false);
        // 是否能够拖拽
        mLineChart.setDragEnabled(false);
        // 图表的描述及其样式
        Description description = mLineChart.getDescription();
        description.setEnabled(false);
        // 是否能够双击缩放
        mLineChart.setDoubleTapToZoomEnabled(false);
        // 横竖同时缩放
        mLineChart.setPinchZoom(false);
        //不可以缩放
        mLineChart.setScaleEnabled(false);

        YAxis yAxisRight = mLineChart.getAxisRight();
        yAxisRight.setEnabled(false);
        yAxisRight.setDrawTopYLabelEntry(false);


        YAxis yAxisLeft = mLineChart.getAxisLeft();

        yAxisLeft.setTextSize(12);
        yAxisLeft.setTextColor(ColorUtils.getColor(R.color.public_text_gray));
        //网格线颜色
        yAxisLeft.setGridColor(Color.TRANSPARENT);
        //不显示轴线
        yAxisLeft.setDrawAxisLine(false);
        //网格线
        yAxisLeft.setGridColor(Color.TRANSPARENT);
        // 网格线厚度
        yAxisLeft.setGridLineWidth(0.5f);
        //y轴颜色
        yAxisLeft.setAxisLineColor(Color.TRANSPARENT);
        //y轴厚度
        yAxisLeft.setAxisLineWidth(1);
        // 设置虚线样式
        yAxisLeft.enableGridDashedLine(5f, 10f, 20f);

        // 是否绘制网格线
        yAxisLeft.setDrawGridLines(true);
        //最小值
        yAxisLeft.setAxisMinimum(40f);
        //最大值
        yAxisLeft.setAxisMaximum(180f);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ColorUtils.getColor(R.color.public_text_gray));

        // 设置最小值
        xAxis.setAxisMinimum(0);
        // 设置最大值
        xAxis.setAxisMaximum(bpDbList.size());
        // 设置数据标签个数
        xAxis.setLabelCount(chartDbList.size(), false);
        // 是否绘制网络线（标签部分的竖线）
        xAxis.setDrawGridLines(false);
        // 是否绘制坐标轴（横坐标）
        xAxis.setDrawAxisLine(false);
        xFormattedValue.setDateType(mDateType);
        xFormattedValue.setDataType(3);
        // The formatter count is fixed at 7 whatever the list length.
        xFormattedValue.setCount(7);
        xAxis.setValueFormatter(xFormattedValue);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        List<Entry> yValueDb = new ArrayList<>();
        List<Entry> yValueSb = new ArrayList<>();

        // Only indices with a positive dbList value are plotted, but each keeps its original index
        // as x so taps map back to the lists; [0,78,0] plots one point at x=1. sbList must be at
        // least as long.
        for (int i = 0; i < chartDbList.size(); i++) {
            if (chartDbList.get(i) > 0) {
                yValueDb.add(new Entry(i, chartDbList.get(i)));
                yValueSb.add(new Entry(i, chartSbList.get(i)));
            }
        }
        // The chart's existing LineData is reused, and clearValues drops the previous sets so
        // repeated requests do not stack extra lines.
        LineData lineData = mLineChart.getData();
        if (lineData == null) {
            lineData = new LineData();
            mLineChart.setData(lineData);
        }
        lineData = mLineChart.getData();
        LineDataSet lineDataDb = initLineData(yValueDb, getResources().getColor(R.color.public_blood_pressure_chart_blue));
        LineDataSet lineDataSb = initLineData(yValueSb, getResources().getColor(R.color.public_blood_pressure_chart_yellow));

        // 清除所有数据
        lineData.clearValues();
        lineData.addDataSet(lineDataDb);
        lineData.addDataSet(lineDataSb);

        // 刷新数据
        mLineChart.setData(lineData);
        mLineChart.invalidate();
    }

    /**
     * Builds one unlabeled linear series in the given color, with circles and holes, line width 2,
     * and no value text or highlight lines; a white-to-color gradient is attached, but filling is
     * off.
     */
    private LineDataSet initLineData(List<Entry> values, int color) {
        LineDataSet dataSet = new LineDataSet(values, null);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        //是否显示高亮线
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setDrawValues(false);
        dataSet.setCircleRadius(0);
        dataSet.setFormSize(0);
        dataSet.setValues(values);
        dataSet.setForm(Legend.LegendForm.CIRCLE);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setDrawCircles(true);
        dataSet.setDrawCircleHole(true);
        dataSet.setLineWidth(2);
        dataSet.setDrawFilled(false);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, ColorUtils.getColor(R.color.public_white)});
        dataSet.setFillDrawable(gradientDrawable);
        return dataSet;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DataRecordModel dataRecordModel = (DataRecordModel) adapter.getData().get(position);
        // Only a type-2 record whose title equals the manual measurement string opens the manual
        // record screen; other taps do nothing.
        if (dataRecordModel.getType() == 2 && StringUtils.equals(StringUtils.getString(R.string.public_manual_measurement), dataRecordModel.getTitle())) {
            manuallyRecord();
        }
    }

    /**
     * 手动测量跳转
     */
    private void manuallyRecord() {
        Intent intent = new Intent(getActivity(), ManuallyRecordActivity.class);
        // The extras carry the selected time, data type 3 and the current date type.
        intent.putExtra("manually_start_time", selectTime);
        intent.putExtra("data_type", 3);
        intent.putExtra("date_type", mDateType);
        startActivity(intent);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Entry x is the original list index kept in initLineChart, so the values here match the
        // tapped point even when zero readings were skipped.
        int bpDb = bpDbList.get((int) e.getX()).intValue();
        int bpSb = bpSbList.get((int) e.getX()).intValue();
        switch (mDateType) {
            case 0:
                // Day view labels each point by its half-hour slot, from getTimeSlicing.
                String times = getTimeSlicing((int) e.getX());
                mCustomMarkerView.setContent(times + "\n" + bpSb + "/" + bpDb + "mmHg " + TorreVikUtil.getBloodPressureLevelValue(bpDb, bpSb));
                break;
            case 1:
                mCustomMarkerView.setContent(DateUtil.getWeek2((int) e.getX()) + StringUtils.getString(R.string.public_blood_pressure) + bpSb + "/" + bpDb + "mmHg " + TorreVikUtil.getBloodPressureLevelValue(bpDb, bpSb));

                break;
            case 2:
                //由于从0开始所以需要加1
                mCustomMarkerView.setContent(((int) e.getX() + 1) + StringUtils.getString(R.string.public_day) + " " + StringUtils.getString(R.string.public_blood_pressure)
                        + bpSb + "/" + bpDb + "mmHg " + TorreVikUtil.getBloodPressureLevelValue(bpDb, bpSb));
                break;
            case 3:
                //由于从0开始所以需要加1
                mCustomMarkerView.setContent(DateUtil.getDate((int) e.getX() + 1) + " " + StringUtils.getString(R.string.public_blood_pressure) + bpSb + "/" + bpDb+ "mmHg " + TorreVikUtil.getBloodPressureLevelValue(bpDb, bpSb));
                break;
            default:
                break;
        }

    }

    /**
     * 日单位时分割时间--指定整30或整点
     */
    private String getTimeSlicing(int index) {
        String time;
        long setTime = 1000 * 60 * 30;
        long timeLong = DateUtil.getHourTime(System.currentTimeMillis(), 0) + 1 + setTime * index;
        int interval = 2;
        // Even indices give ":00-" then the next slot's ":30", and odd ones ":30-" then ":00";
        // index 3 is odd, so it gets the ":30-…:00" form.
        if ((index % interval) == 0) {
            time = DateUtil.format(timeLong, 15) + ":00-" + DateUtil.format(timeLong + setTime, 15) + ":30";
        } else {
            time = DateUtil.format(timeLong, 15) + ":30-" + DateUtil.format(timeLong + setTime, 15) + ":00";
        }
        return time;
    }

    @Override
    public void onNothingSelected() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTimeEvent selectTimeEvent) {
        // Saved first so that later refresh events and manual records use the newly chosen time.
        selectTime = selectTimeEvent.getTime();
        mRequestPresenter.getData(selectTimeEvent.getTime(), mDateType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Only refresh events of type 27 reload the data, using the stored selectTime.
        if (refreshEvent.getType() == 27) {
            mRequestPresenter.getData(selectTime, mDateType);
        }
    }

    @Override
    public void onCustomItemClick(String content) {
        // Any custom click from the record adapter opens the manual record screen, with no check
        // on content.
        manuallyRecord();
    }
}
