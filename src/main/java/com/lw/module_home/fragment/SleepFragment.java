/*
 * Shows one period of sleep data: a day view (date type 0) with a scatter timeline of sleep
 * segments and a stage-share list, or a bar-chart view for wider ranges. initialize builds the
 * header that matches the date type, then asks the presenter for data. The presenter answers
 * through renderSleepData or renderSleepRangeData, which rebuild the footers, record list and
 * chart. A SelectTimeEvent repeats the request for another time. Chart taps read state saved while
 * the data was rendered: mSleepXModels maps a timeline x position back to an index in
 * mChartSleepModels, and mChartDataModels is indexed directly by bar x.
 */
package com.lw.module_home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.event.SelectTimeEvent;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.DeviceModel;
import com.lw.commonsdk.models.SleepModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.chart.CustomMarkerView;
import com.lw.commonsdk.weight.chart.CustomSleepMarkerView;
import com.lw.commonsdk.weight.chart.CustomSleepScatterShapeRenderer;
import com.lw.module_home.R;
import com.lw.module_home.R2;
import com.lw.module_home.adapter.DataRecordAdapter;
import com.lw.module_home.adapter.SleepRecordAdapter;
import com.lw.module_home.model.SleepXModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the listener for both charts and as the click listener for the
 * record list.
 */
public class SleepFragment extends BaseRequestFragment<HomeContract.Presenter> implements HomeContract.View, OnChartValueSelectedListener, OnItemClickListener {

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    private TextView mTvSleep;
    private BarChart mBarChart;
    private ScatterChart mScatterChart;
    private LinearLayout mLinearLayout;
    private TextView mDaySleepEyeMovement;
    private ConstraintLayout mConstraintLayout;
    private TextView mStartTime;
    private TextView mEndTime;
    private TextView mYearSleepEyeMovement;
    /**
     * 0 selects the daily layout and any other value the bar-chart layout; every branch between
     * the two layouts tests this field.
     */
    private int mDateType;//日期类型
    private CustomMarkerView mCustomMarkerView;
    private CustomSleepMarkerView mSleepMarkerView;
    private CustomSleepScatterShapeRenderer mCustomSleepScatterShapeRenderer;

    private List<DeviceModel> mDeviceModels;

    /**
     * Stage-share rows built by initData for the nested record list, refilled on each daily load.
     */
    private List<SleepModel> mSleepModels;
    /**
     * Daily sleep segments in timeline order; onValueSelected indexes into this list through
     * mSleepXModels.
     */
    private List<SleepModel> mChartSleepModels;
    private List<ChartDataModel> mChartDataModels;
    private SleepRecordAdapter mSleepRecordAdapter;
    private DataRecordAdapter mDataRecordAdapter;
    /**
     * Running x position while timeline points are laid out; reset at the start of each
     * generateToDayData call.
     */
    private double lastX;

    private int mSleepRemark;

    /**
     * Pairs of segment index and rounded x position, one added per plotted segment, used to
     * resolve a tapped point.
     */
    private List<SleepXModel> mSleepXModels;
    /**
     * Daily summary from the last load; its SDK type decides whether the eye-movement label is
     * shown in the marker.
     */
    private SleepModel mSleepModel;
    private int mSdkType;

    /**
     * The date type travels in the arguments bundle so it is still there when the fragment is
     * recreated.
     */
    public static SleepFragment newInstance(int dateType) {
        SleepFragment sleepFragment = new SleepFragment();
        Bundle args = new Bundle();
        args.putInt("date_type", dateType);
        sleepFragment.setArguments(args);
        return sleepFragment;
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
    protected void initialize(Bundle bundle) {
        // With no arguments the fragment falls back to the daily layout.
        mDateType = getArguments() != null ? getArguments().getInt("date_type") : 0;
        // Read once; renderHeaderChart uses it to choose the remark text.
        mSdkType = SharedPreferencesUtil.getInstance().getSdkType();
        mDataRecordAdapter = new DataRecordAdapter();
        mSleepRecordAdapter = new SleepRecordAdapter();
        mSleepModels = new ArrayList<>();
        mSleepXModels = new ArrayList<>();
        mCustomSleepScatterShapeRenderer = new CustomSleepScatterShapeRenderer();
        mDeviceModels = new ArrayList<>();
        // Both markers are created before the headers because the header builders attach them to
        // their charts.
        mCustomMarkerView = new CustomMarkerView(getActivity(), mDateType, 4,
                getResources().getColor(R.color.public_deep_sleep));
        mSleepMarkerView = new CustomSleepMarkerView(getActivity(), mDateType, 4,
                getResources().getColor(R.color.public_deep_sleep));
        mRecyclerView.setAdapter(mDataRecordAdapter);
        mRecyclerView.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        // Only one header is built, so only that header's view fields get assigned; in the range
        // layout mScatterChart, mStartTime and mEndTime are never bound.
        mDataRecordAdapter.setHeaderView(mDateType == 0 ? renderHeaderChart() : renderHeaderCombinedChart(), 0);
        // First load for the most recent recorded time; the same category value 4 is passed to the
        // markers and to the presenter's bar-chart setup.
        mRequestPresenter.getSleepData(mRequestPresenter.getLastRecordTime(4), mDateType);
        mDataRecordAdapter.setOnItemClickListener(this);
    }

    /**
     * Binds the daily header views and wires the scatter chart to this listener and its marker.
     */
    private View renderHeaderChart() {
        ViewGroup viewParent = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_sleep_chart, mRecyclerView, false);
        mTvSleep = viewParent.findViewById(R.id.tv_sleep);
        TextView tvSleepRemark = viewParent.findViewById(R.id.tv_sleep_remark);
        mDaySleepEyeMovement = viewParent.findViewById(R.id.tv_eye_movement);
        mStartTime = viewParent.findViewById(R.id.tv_start_time);
        mEndTime = viewParent.findViewById(R.id.tv_end_time);
        mScatterChart = viewParent.findViewById(R.id.chart);
        mLinearLayout = viewParent.findViewById(R.id.layout_state_empty);
        mConstraintLayout = viewParent.findViewById(R.id.constraint_layout);
        mScatterChart.setOnChartValueSelectedListener(this);
        mCustomMarkerView.setChartView(mScatterChart);
        mScatterChart.setMarker(mCustomMarkerView);
        TextView tvModuleName = viewParent.findViewById(R.id.tv_module_name);
        // In the daily layout the title shows night sleep time; otherwise it shows average sleep.
        tvModuleName.setText(StringUtils.getString(mDateType != 0 ? R.string.public_avg_sleep : R.string.public_night_sleep_time));
        // SDK types 1 and 5 share one remark text; every other type gets the default one.
        switch (mSdkType) {
            case 1:
            case 5:
                mSleepRemark = R.string.public_sleep_remark2;
                break;
            default:
                mSleepRemark = R.string.public_sleep_remark;
                break;
        }
        tvSleepRemark.setText(mSleepRemark);
        return viewParent;
    }

    /**
     * Binds the range header views and wires the bar chart to this listener and its marker; the
     * daily-only time and eye-movement fields are not bound here.
     */
    private View renderHeaderCombinedChart() {
        ViewGroup viewParent = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_sleep_bar_chart, mRecyclerView, false);
        mTvSleep = viewParent.findViewById(R.id.tv_sleep);
        mBarChart = viewParent.findViewById(R.id.bar_chart);
        mLinearLayout = viewParent.findViewById(R.id.layout_state_empty);
        TextView mEmptyData = viewParent.findViewById(R.id.tv_empty_subtitle);
        mYearSleepEyeMovement = viewParent.findViewById(R.id.tv_eye_movement);
        mConstraintLayout = viewParent.findViewById(R.id.constraint_layout);
        mBarChart.setOnChartValueSelectedListener(this);
        mSleepMarkerView.setChartView(mBarChart);
        mBarChart.setMarker(mSleepMarkerView);
        mEmptyData.setText(R.string.public_sleep_not_data);
        return viewParent;
    }

    /**
     * Builds the footer that hosts the stage-share list in its own nested RecyclerView.
     */
    private View renderFooterView() {
        ViewGroup viewParent = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.public_layout_round_recycler_view, mRecyclerView, false);
        RecyclerView recyclerView = viewParent.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(mSleepRecordAdapter);
        // Headers are cleared first because this footer is rebuilt on every daily load and the
        // adapter is reused, so the title would otherwise stack up.
        mSleepRecordAdapter.removeAllHeaderView();
        mSleepRecordAdapter.addHeaderView(renderTitleView(recyclerView));
        return viewParent;
    }

    /**
     * Footer showing nap duration; tapping its top area routes to the introduction screen with
     * introduce type 13 and a sleep title.
     */
    private View renderNapView(long times) {
        ViewGroup viewParent = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_footer_nap_view, mRecyclerView, false);
        TextView tvNapTime = viewParent.findViewById(R.id.tv_nap_time);
        tvNapTime.setText(TorreVikUtil.getFormatSleepTime(times, getResources().getDimensionPixelSize(R.dimen.public_font_16sp), R.color.public_text_gray));
        viewParent.findViewById(R.id.v_top).setOnClickListener(v -> ARouter.getInstance().build("/app/IntroduceActivity")
                .withString("ac_title", getString(R.string.public_sleep_introduce))
                .withInt("ext_introduce_type", 13)
                .navigation());
        return viewParent;
    }

    /**
     * One footer layout with two meanings: total sleep with the sum icon in the daily layout,
     * average nap with the nap icon in the range layout.
     */
    private View renderTotalView(long times) {
        ViewGroup viewParent = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_footer_total_view, mRecyclerView, false);
        TextView tvTotal = viewParent.findViewById(R.id.tv_current_data);
        tvTotal.setText(TorreVikUtil.getFormatSleepTime(times, getResources().getDimensionPixelSize(R.dimen.public_font_16sp), R.color.public_text_gray));
        ImageView ivIcon = viewParent.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(mDateType == 0 ? R.mipmap.ic_sleep_sum : R.mipmap.ic_sleep_nap);
        TextView tvTitle = viewParent.findViewById(R.id.tv_title);
        tvTitle.setText(StringUtils.getString(mDateType == 0 ? R.string.public_sleep_total_time : R.string.public_avg_nap));
        return viewParent;
    }

    private View renderTitleView(RecyclerView recyclerView) {
        ViewGroup viewParent = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.home_header_sleep_night_title, recyclerView, false);
        return viewParent;
    }

    //加载日睡眠数据
    @Override
    public void renderSleepData(List<SleepModel> data, List<SleepModel> lastRecodeData, List<DataRecordModel> mDataRecords, SleepModel sleepModel) {
        // Kept so taps on the timeline can read each segment's start, end and state.
        mChartSleepModels = data;
        mSleepModel = sleepModel;
        // Footers are dropped before rebuilding; without this each reload would append another set
        // of footers.
        mDataRecordAdapter.removeAllFooterView();
        initData(data, mDataRecords, sleepModel);
        // The eye-movement label appears only for SDK type 2 data.
        mDaySleepEyeMovement.setVisibility(sleepModel.getSdkType() == 2 ? View.VISIBLE : View.GONE);
        mStartTime.setText(DateUtil.format(sleepModel.getStartTime(), 6));
        mEndTime.setText(DateUtil.format(sleepModel.getEndTime(), 6));
    }

    //加载周、月、年数据
    @Override
    public void renderSleepRangeData(List<ChartDataModel> data, List<DataRecordModel> mDataRecords, int avgSleepTime, long avgNapTime) {
        mChartDataModels = data;
        mDataRecordAdapter.removeAllFooterView();
        initBarChart(data, mDataRecords, avgNapTime, avgSleepTime);
    }

    /**
     * Builds the daily footers and the stage-share list from the summary, then sets the record
     * list and redraws the timeline. Content is shown when night sleep exceeds 1 or a nap is
     * present; with a nap but night sleep of 1 or less, the chart area shows the empty state while
     * the nap footer is still added.
     */
    private void initData(List<SleepModel> data, List<DataRecordModel> mDataRecords, SleepModel sleepModel) {
        if (sleepModel.getNightTotalSleep() > 1 || sleepModel.getNapTime() != 0) {
            mScatterChart.clear();
            mSleepModels.clear();
            float sleepPercentage = 0;
            // Night sleep that is too short for a breakdown hides the chart area but still leaves
            // room for the nap footers below.
            if (sleepModel.getNightTotalSleep() <= 1) {
                mLinearLayout.setVisibility(View.VISIBLE);
                mConstraintLayout.setVisibility(View.GONE);
            } else {
                mDataRecordAdapter.addFooterView(renderFooterView());
                mLinearLayout.setVisibility(View.GONE);
                mConstraintLayout.setVisibility(View.VISIBLE);
                // Builds four stage rows in a fixed order: deep (1), light (2), eye movement
                // (state 4) and wake (state 3), so the light row is always second in the list.
                for (int i = 1; i < 5; i++) {
                    SleepModel mSleepModel = new SleepModel();
                    mSleepModel.setSleepState(i);
                    // Shares are measured against night sleep plus wake time, so the wake row has
                    // a share of its own.
                    mSleepModel.setNightTotalSleep(sleepModel.getNightTotalSleep() + sleepModel.getWakeSleep());
                    mSleepModel.setTotalSleep(sleepModel.getTotalSleep());
                    switch (i) {
                        case 1:
                            mSleepModel.setSleepTime(sleepModel.getDeepSleep());
                            break;
                        case 2:
                            mSleepModel.setSleepTime(sleepModel.getLightSleep());
                            break;
                        case 3:
                            mSleepModel.setSleepState(4);
                            mSleepModel.setSleepTime(sleepModel.getEyeMovement());
                            break;
                        case 4:
                            mSleepModel.setSleepState(3);
                            mSleepModel.setSleepTime(sleepModel.getWakeSleep());
                            break;
                    }
                    // Example: deep 100, light 100, eye movement 100, wake 0 gives a denominator
                    // of 300, and each of the first three rounds to 0.33.
                    float percentage = ((float) mSleepModel.getSleepTime()) / mSleepModel.getNightTotalSleep();
                    // new BigDecimal(float) takes the float's exact binary value, and setScale
                    // then rounds it half-up to two decimals.
                    BigDecimal bigDecimal = new BigDecimal(percentage);
                    percentage = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    sleepPercentage += percentage;
                    mSleepModel.setPercentage(percentage);
                    // The eye-movement row is listed only for SDK type 2 data; the deep, light and
                    // wake rows are always added.
                    if (sleepModel.getSdkType() == 2 || mSleepModel.getSleepState() != 4) {
                        mSleepModels.add(mSleepModel);
                    }
                }
                // Per-row rounding can leave a total that is not exactly 1; the gap is pushed onto
                // the light-sleep row so the shares add up. In the example above 0.99 becomes 1.00
                // by raising light from 0.33 to 0.34.
                try {
                    SleepModel lightSleepModel = mSleepModels.get(1);
                    BigDecimal bigDecimal = new BigDecimal(sleepPercentage);
                    sleepPercentage = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    if (sleepPercentage < 1) {
                        lightSleepModel.setPercentage((lightSleepModel.getPercentage() + (1 - sleepPercentage)));
                    } else if (sleepPercentage > 1) {
                        lightSleepModel.setPercentage((lightSleepModel.getPercentage() - (sleepPercentage - 1)));
                    }
                } catch (Exception e) {
                    LogUtils.d("睡眠百分比补偿异常");
                }
                mSleepRecordAdapter.setList(mSleepModels);
            }
            if (sleepModel.getNapTime() > 0) {
                mDataRecordAdapter.addFooterView(renderNapView(sleepModel.getNapTime()));
            }
            // The total footer appears only when both a nap and night sleep are present, under the
            // nap footer.
            if (sleepModel.getNapTime() > 0 && sleepModel.getNightTotalSleep() > 1) {
                mDataRecordAdapter.addFooterView(renderTotalView(sleepModel.getTotalSleep()));
            }
            mTvSleep.setText(TorreVikUtil.getFormatSleepTime(sleepModel.getNightTotalSleep(),
                    getResources().getDimensionPixelSize(R.dimen.public_font_16sp),
                    R.color.public_text_gray));
        } else {
            mLinearLayout.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.GONE);
        }
        // The record list is replaced and its first item is then removed from the adapter.
        mDataRecordAdapter.setList(mDataRecords);
        mDataRecordAdapter.remove(0);
        // The timeline is rebuilt on every load, including the empty branch, where the chart has
        // not been cleared first.
        initScatterChart(data);
    }

    /**
     * Sets up interaction (touch and drag on, every zoom off) and hides both axes by drawing their
     * labels, lines and grid in transparent colour. The Y range 0 to 5 holds the stage rows at
     * 0.5, 1.5, 2.5 and 3.5.
     */
    private void initScatterChart(List<SleepModel> data) {
        mScatterChart.setTouchEnabled(true);
        mScatterChart.getLegend().setEnabled(false);
        mScatterChart.setDragEnabled(true);
        mScatterChart.getDescription().setEnabled(false);
        mScatterChart.setDoubleTapToZoomEnabled(false);
        mScatterChart.setPinchZoom(false);
        mScatterChart.setScaleEnabled(false);

        YAxis rightAxis = mScatterChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawTopYLabelEntry(false);

        YAxis yAxis = mScatterChart.getAxisLeft();
        yAxis.setTextSize(12f);
        yAxis.setTextColor(Color.TRANSPARENT);
        yAxis.setLabelCount(5, true);
        yAxis.setGridColor(Color.TRANSPARENT);
        yAxis.setDrawAxisLine(false);
        yAxis.setGridColor(Color.TRANSPARENT);
        yAxis.setGridLineWidth(0.5f);
        yAxis.setAxisLineColor(Color.TRANSPARENT);
        yAxis.setAxisLineWidth(1f);
        // Dashed grid lines are set up even though the grid colour is transparent.
        yAxis.enableGridDashedLine(5, 10, 20);
        yAxis.setDrawGridLines(true);
        yAxis.setLabelCount(5);
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(5); //设置Y轴的最大值
        XAxis xAxis = mScatterChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置x轴显示位置
        xAxis.setTextColor(Color.TRANSPARENT);
        xAxis.setAxisMinimum(0f);
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(false); //不绘制格网线
        xAxis.setDrawAxisLine(false); //不绘制轴线
        xAxis.setGranularity(1f);//设置最小间隔，防止当放大时，出现重复标签。
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        //给表设置数据
        mScatterChart.setData(generateToDayData(data));
        // 刷新图表
        mScatterChart.invalidate();
    }

    /**
     * Range view: the empty state depends only on average sleep, while the chart and headline are
     * filled when either average is positive.
     */
    private void initBarChart(List<ChartDataModel> data, List<DataRecordModel> listData, Long napTime, int sleepData) {
        mLinearLayout.setVisibility(sleepData <= 0 ? View.VISIBLE : View.GONE);
        mConstraintLayout.setVisibility(sleepData > 0 ? View.VISIBLE : View.GONE);
        if (sleepData > 0 || napTime > 0) {
            if (napTime > 0) {
                // The nap average is multiplied by 1000 before formatting; in the range layout
                // this footer reads as average nap.
                mDataRecordAdapter.addFooterView(renderTotalView(napTime * 1000));
            }
            // The long literal keeps the multiplication out of int range; for example 27000
            // becomes 27,000,000, and a plain int product would overflow once the average passed
            // 2,147,483.
            mTvSleep.setText(TorreVikUtil.getFormatSleepTime(sleepData * 1000L,
                    getResources().getDimensionPixelSize(R.dimen.public_font_16sp),
                    R.color.public_text_gray));
            mRequestPresenter.initBarChart(mBarChart, data, 4, mDateType, false, true, true, true);
        }
        // The eye-movement label is shown when any record lists device firmware 2; nothing here
        // hides it again.
        for (DataRecordModel sleepModel : listData) {
            for (Integer integer : sleepModel.getDeviceFirm()) {
                if (integer == 2) {
                    mYearSleepEyeMovement.setVisibility(View.VISIBLE);
                }
            }
        }
        // The record list is emptied before it reaches the adapter, so the range layout shows no
        // record rows.
        listData.clear();
        mDataRecordAdapter.setList(listData);
    }

    /**
     * Only the first row responds, asking the presenter to show the device list backed by
     * mDeviceModels.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (position == 0) {
            DataRecordModel mDataRecordModel = (DataRecordModel) adapter.getItem(position);
            mRequestPresenter.initDeviceList(getActivity(), mDeviceModels);
        }
    }

    /**
     * Turns segments into one single-point dataset each, so every point gets its own colour and
     * label. Each point's x is the running total of ceil(share × segment count). Example with four
     * segments at 0.1, 0.5, 0.3 and 0.1: 0.4→1, 2.0→2, 1.2→2 and 0.4→1 give x = 1, 3, 5 and 6.
     */
    private ScatterData generateToDayData(List<SleepModel> data) {
        lastX = 0;
        ScatterData mScatterData = new ScatterData();
        for (int j = 0; j < data.size(); j++) {
            ScatterDataSet scatterDataSet = null;
            ArrayList<Entry> dataOne = new ArrayList<>();
            // A zero share adds nothing, so that segment shares its x with the previous one.
            double percentage = Math.ceil((data.get(j).getPercentage() * data.size()));
            lastX = (float) (lastX + percentage);
            // mSleepXModels is appended to and never cleared here, so entries from earlier loads
            // stay in the list.
            mSleepXModels.add(new SleepXModel(j, (int) lastX));
            switch (data.get(j).getType()) {
                //睡眠状态 1=深睡 2=浅睡 3=清醒 其他=眼动
                case 1:
                    dataOne.add(new Entry((float) lastX, 0.5f));
                    scatterDataSet = new ScatterDataSet(dataOne, "deepSleep");
                    scatterDataSet.setColor(getResources().getColor(R.color.public_deep_sleep));
                    break;
                case 2:
                    dataOne.add(new Entry((float) lastX, 1.5f));
                    scatterDataSet = new ScatterDataSet(dataOne, "lightSleep");
                    scatterDataSet.setColor(getResources().getColor(R.color.public_light_sleep));
                    break;
                case 3:
                    dataOne.add(new Entry((float) lastX, 3.5f));
                    scatterDataSet = new ScatterDataSet(dataOne, "wake");
                    scatterDataSet.setColor(getResources().getColor(R.color.public_yellow));
                    break;
                default:
                    dataOne.add(new Entry((float) lastX, 2.5f));
                    scatterDataSet = new ScatterDataSet(dataOne, "eye_movement");
                    scatterDataSet.setColor(getResources().getColor(R.color.public_eye_movement));
                    break;
            }
            //点的样式 com.github.mikephil.charting.charts.ScatterChart.ScatterShape
            scatterDataSet.setScatterShape(ScatterChart.ScatterShape.SQUARE);
            //自定义睡眠控点大小
            mCustomSleepScatterShapeRenderer.setMaxX((float) lastX);
            //分配渲染器
            scatterDataSet.setShapeRenderer(mCustomSleepScatterShapeRenderer);

            //选中时颜色
            scatterDataSet.setHighLightColor(Color.TRANSPARENT);
            //不显示值
            scatterDataSet.setDrawValues(false);
            mScatterData.addDataSet(scatterDataSet);
        }
        return mScatterData;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        String state;
        String startTimeStr, endTimeStr;
        if (mDateType == 0) {
            int index = 0;
            // The loop scans every pair without breaking, so when two segments share an x the
            // later one wins; with no match index stays 0.
            for (SleepXModel mSleepX : mSleepXModels) {
                if ((int) e.getX() == mSleepX.getX()) {
                    index = mSleepX.getId();
                }
            }
            startTimeStr = DateUtil.format(mChartSleepModels.get(index).getStartTime(), 6);
            endTimeStr = DateUtil.format(mChartSleepModels.get(index).getEndTime(), 6);
            switch (mChartSleepModels.get(index).getSleepState()) {
                //睡眠状态 1=深睡 2=浅睡 3=清醒 其他=眼动
                case 1:
                    state = StringUtils.getString(R.string.public_deep_sleep);
                    mCustomMarkerView.setEndColor(getResources().getColor(R.color.public_deep_sleep));
                    break;
                case 2:
                    state = StringUtils.getString(R.string.public_light_sleep);
                    mCustomMarkerView.setEndColor(getResources().getColor(R.color.public_light_sleep));
                    break;
                case 3:
                    state = StringUtils.getString(R.string.public_revive);
                    mCustomMarkerView.setEndColor(getResources().getColor(R.color.public_yellow));
                    break;
                default:
                    // Eye movement is labelled only for SDK type 2; for other types this state
                    // shows no text, only the colour.
                    state = mSleepModel.getSdkType() == 2 ? StringUtils.getString(R.string.public_eye_movement) : "";
                    mCustomMarkerView.setEndColor(getResources().getColor(R.color.public_eye_movement));
                    break;
            }
            mCustomMarkerView.setContent(startTimeStr + "~" + endTimeStr + " " + state + DateUtil.getHourMinute(mChartSleepModels.get(index).getEndTime() - mChartSleepModels.get(index).getStartTime()));
        } else {
            //周、月、年
            int index = (int) e.getX();
            // A bar with neither deep nor light sleep clears the marker text.
            if (mChartDataModels.get(index).getDeepSleep() == 0 && mChartDataModels.get(index).getLightSleep() == 0) {
                mSleepMarkerView.setContent("");
            } else {
                // Deep and light sleep are always summed; eye movement is added only for SDK type
                // 2, and the spaces are removed from the formatted duration.
                mSleepMarkerView.setContent(DateUtil.getHourMinute(mChartDataModels.get(index).getDeepSleep() + mChartDataModels.get(index).getLightSleep() + (mChartDataModels.get(index).getSdkType() == 2 ? mChartDataModels.get(index).getEyeMovement() : 0L)).replace(" ", ""));
            }
        }
    }

    /**
     * Clearing a selection leaves the marker content unchanged.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * Runs on the main thread because the presenter's answer rebuilds views; the date type stays
     * the one this fragment was created with.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTimeEvent eventBusMessage) {
        mRequestPresenter.getSleepData(eventBusMessage.getTime(), mDateType);
    }
}
