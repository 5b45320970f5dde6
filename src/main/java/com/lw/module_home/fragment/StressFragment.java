/*
 * Shows stress readings for one period as a RecyclerView whose first header is either a day line
 * chart (date type 0) or a combined scatter-and-candle chart for longer ranges. The request
 * presenter is asked for data on creation, when a SelectTimeEvent picks a new time and when a
 * RefreshEvent of type 26 arrives. It answers through renderListStressData for the day view or
 * renderRangeStressData for ranges. Each render trims the record list it receives, feeding some
 * entries to header widgets and the rest to DataRecordAdapter as rows. Per-bucket averages kept in
 * markerList let chart taps show the date and mean, and manual-measurement rows open
 * ManuallyRecordActivity for the selected time.
 */
package com.lw.module_home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.lw.commonsdk.contracts.kt.StressContract;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SelectTimeEvent;
import com.lw.commonsdk.interfaces.CustomClickListener;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.StressPercentModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.weight.chart.CustomCombinedChart;
import com.lw.commonsdk.weight.chart.CustomMarkerView;
import com.lw.commonsdk.weight.chart.CustomScatterShapeRenderer;
import com.lw.commonsdk.weight.chart.XFormattedValue;
import com.lw.module_home.R;
import com.lw.module_home.R2;
import com.lw.module_home.activity.ManuallyRecordActivity;
import com.lw.module_home.adapter.DataPreviewAdapter;
import com.lw.module_home.adapter.DataRecordAdapter;
import com.lw.module_home.adapter.PressureAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Module - stress pressure
 */

public class StressFragment extends BaseRequestFragment<StressContract.Presenter> implements StressContract.View,
        OnChartValueSelectedListener, OnItemClickListener, CustomClickListener {

    /**
     * Root list; every header and every record row lives in this RecyclerView through
     * DataRecordAdapter.
     */
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    // single day
    private PressureAdapter mPressureAdapter;
    /**
     * Assigned only by renderHeaderChart, so both stay null when the fragment renders a range
     * chart.
     */
    private RecyclerView mRvPressure, mRvPreview;
    /**
     * Like the pressure lists, only the day header has this card.
     */
    private CardView mCardViewPressure;
    /**
     * Assigned by whichever header was inflated; initData and initCombinedChart show it only when
     * the average is positive.
     */
    private ConstraintLayout mConstraintLayout;
    /**
     * In range mode mTvPressure points at the tv_heart_rate view of the combined header and shows
     * the period average instead of the current value.
     */
    private TextView mTvLabel, mTvPressure;
    private LineChart mLineChart;
    /**
     * Empty-state layout, shown instead of the chart when the average is zero or below.
     */
    private LinearLayout mLinearLayout;
    /**
     * Created in initialize before any header so renderHeaderChart can attach it to the line
     * chart; in range mode it is reattached to the combined chart on every render.
     */
    private CustomMarkerView mCustomMarkerView;
    // week & month & year
    private CustomCombinedChart mCustomCombinedChart;

    /**
     * Created by renderHeaderChart in day mode or by renderHeaderPreview in range mode, so in
     * range mode it is null until the first renderRangeStressData call.
     */
    private DataPreviewAdapter dataPreviewAdapter;
    private DataRecordAdapter mDataRecordAdapter;
    /**
     * Separate from mRequestPresenter, which loads the data; this one supplies the last record
     * time and sets up the day line chart.
     */
    private HomeContract.Presenter mHomePresenter;

    /**
     * 0 selects the day line chart; any other value selects the combined chart and is passed on to
     * the x formatter, the scatter renderer and the marker text switch.
     */
    private int mDateType;     //The tab type
    /**
     * Starts at the last stress record time, is replaced by each SelectTimeEvent, and is sent to
     * manual recording.
     */
    private long selectTime;
    private TextView tvModuleName;
    /**
     * Holds the average of every chart bucket, zero ones included, so index i matches x value i of
     * the combined chart for marker lookups.
     */
    private List<Integer> markerList;

    private RecyclerView mRclPreview;
    /**
     * Inflated once on the first range render, then detached and re-added at position 1 on each
     * render only when the average is positive.
     */
    private View headerPreview;
    private TextView mTvPreviewTitle;

    /**
     * Module - stress pressure
     *
     * @param pageType type
     * @return module stress fragment
     */
    public static StressFragment newInstance(int pageType) {
        StressFragment fragment = new StressFragment();
        Bundle args = new Bundle();
        // Stored under date_type, which initialize reads back into mDateType.
        args.putInt("date_type", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean useEventBus() {
        // Needed for the @Subscribe handlers below to receive SelectTimeEvent and RefreshEvent.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_layout_recycler_view;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        markerList = new ArrayList<>();
        mHomePresenter = new HomeContract.Presenter();
        // 14 is the stress data type
        selectTime = mHomePresenter.getLastRecordTime(14);
        if (getArguments() != null) {
            mDateType = getArguments().getInt("date_type");
        }
        mDataRecordAdapter = new DataRecordAdapter();
        mPressureAdapter = new PressureAdapter();
        // Built before the header because renderHeaderChart attaches it to the line chart.
        mCustomMarkerView = new CustomMarkerView(getActivity(), mDateType, 14,
                getResources().getColor(R.color.public_pressure_relax));
        mRecyclerView.setAdapter(mDataRecordAdapter);
        mRecyclerView.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        // The chart header goes at position 0 so the range preview header can later sit at
        // position 1 below it.
        mDataRecordAdapter.setHeaderView(mDateType == 0 ? renderHeaderChart() : renderHeaderCombinedChart(), 0);
        // Results come back through renderListStressData or renderRangeStressData, which rely on
        // the header views bound just above.
        mRequestPresenter.getData(selectTime, mDateType);
        mDataRecordAdapter.setOnItemClickListener(this);
        mDataRecordAdapter.setCustomClickListener(this);
    }

    /**
     * Inflates the day header, binds its views, and wires the line chart to this fragment's
     * selection callback and the marker view; the preview grid uses three columns.
     */
    private View renderHeaderChart() {
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.home_header_pressure_chart, mRecyclerView, false);
        mTvLabel = headerView.findViewById(R.id.tv_label);
        mTvPressure = headerView.findViewById(R.id.tv_pressure);
        mLineChart = headerView.findViewById(R.id.chart);
        mLinearLayout = headerView.findViewById(R.id.layout_state_empty);
        mCardViewPressure = headerView.findViewById(R.id.card_view);
        mRvPressure = headerView.findViewById(R.id.rv_pressure);
        mRvPreview = headerView.findViewById(R.id.rv_preview);
        mConstraintLayout = headerView.findViewById(R.id.constraint_layout);

        mLineChart.setOnChartValueSelectedListener(this);
        mCustomMarkerView.setChartView(mLineChart);
        mLineChart.setMarker(mCustomMarkerView);

        mRvPressure.setAdapter(mPressureAdapter);
        mRvPreview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        dataPreviewAdapter = new DataPreviewAdapter();
        mRvPreview.setAdapter(dataPreviewAdapter);

        return headerView;
    }

    /**
     * Inflates the range header, which has no pressure card; the label starts empty until a
     * positive average arrives.
     */
    private View renderHeaderCombinedChart() {
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.home_header_combined_chart, mRecyclerView, false);
        mTvLabel = headerView.findViewById(R.id.tv_label);
        mTvLabel.setText("");
        tvModuleName = headerView.findViewById(R.id.tv_module_name);
        tvModuleName.setText(R.string.public_pressure_mean);
        mTvPressure = headerView.findViewById(R.id.tv_heart_rate);
        mLinearLayout = headerView.findViewById(R.id.layout_state_empty);
        TextView mEmptyData = headerView.findViewById(R.id.tv_empty_subtitle);
        mConstraintLayout = headerView.findViewById(R.id.constraint_layout);

        // The marker is not attached here; initCombinedChart attaches it after the data is set.
        mCustomCombinedChart = headerView.findViewById(R.id.chart);
        mCustomCombinedChart.setOnChartValueSelectedListener(this);
        mEmptyData.setText(R.string.public_pressure_not_data);


        return headerView;
    }


    /**
     * Builds the three-column preview grid for range mode and points dataPreviewAdapter at a new
     * adapter bound to this grid.
     */
    private View renderHeaderPreview() {
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.home_header_preview, mRecyclerView, false);
        mTvPreviewTitle = headerView.findViewById(R.id.tv_title);
        mRclPreview = headerView.findViewById(R.id.recycler_view);
        mRclPreview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        dataPreviewAdapter = new DataPreviewAdapter();
        mRclPreview.setAdapter(dataPreviewAdapter);
        return headerView;
    }

    /**
     * render List stress data
     *
     * @param times   times
     * @param max     max
     * @param min     min
     * @param avg     avg
     * @param current current
     * @param list    data
     */
    @Override
    public void renderListStressData(List<Float> times, int max, int min, int avg, int current,
                                     List<? extends DataRecordModel> list, int dataType) {
        // initData takes avg before min and max, so the order differs from this method's
        // parameters.
        initData(times, avg, min, max, current, list);
    }

    /**
     * render Range stress data
     *
     * @param entityList data entity list
     * @param avg        avg
     * @param recordList data record entity List
     * @param count      count
     */
    @Override
    public void renderRangeStressData(List<? extends ChartDataModel> entityList, int count, List<? extends DataRecordModel> recordList, int avg) {
        // Created only once, so repeated range renders reuse the same preview header and adapter.
        if (headerPreview == null) {
            headerPreview = renderHeaderPreview();
        }
        initCombinedChart(entityList, count, recordList, avg);
    }

    @Override
    public void renderGreetings(String greetings, long time) {
    }

    /**
     * init data
     *
     * @param times   times
     * @param avg     avg
     * @param min     min
     * @param max     max
     * @param current current
     * @param list    data
     */
    private void initData(List<Float> times, int avg, int min, int max, int current, List<? extends DataRecordModel> list) {
        // The list is edited in place, so it must be mutable and still have an index 2 after this
        // first removal. Trace with entries a,b,c,d,e: removing index 2 gives a,b,d,e; d is
        // dropped too if it has no entities; a feeds the preview grid, b feeds the percent list,
        // and after b and a are removed the adapter shows d,e or just e.
        list.remove(2);

        // A zero or negative average is the no-data case: only the empty-state layout shows and
        // the line chart is not set up.
        if (avg <= 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mCardViewPressure.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mCardViewPressure.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.VISIBLE);
            mHomePresenter.initMainLineChart(mLineChart, 14, times,
                    getResources().getColor(R.color.public_pressure_relax), false, 0, 5);
            // Shows the current value with its state text from TorreVikUtil.
            mTvPressure.setText(String.valueOf(current));
            mTvLabel.setText(TorreVikUtil.getPressureState(current));
            List<StressPercentModel> models;
            // Entry 1 carries the stress percent breakdown; with fewer than two entries the
            // adapter gets an empty list.
            if (list.size() > 1) {
                models = list.get(1).getStressPercentModels();
            } else {
                models = new ArrayList<>();
            }
            mPressureAdapter.setList(models);
        }
        // Removed only when empty, so an item with no entities never reaches the record adapter.
        if (list.get(2).getEntityList().isEmpty()) {
            list.remove(2);
        }
        // Entry 0 goes to the preview grid before removal; removing index 1 before index 0 keeps
        // the first removal from shifting the second target.
        dataPreviewAdapter.setList(list.get(0).getEntityList());
        list.remove(1);
        list.remove(0);
        mDataRecordAdapter.setList(list);
    }


    /**
     * week & month & year chart
     *
     * @param entityList       data
     * @param count            count
     * @param dataRecordModels data record
     * @param avg              avg
     */

    private void initCombinedChart(List<? extends ChartDataModel> entityList, int count, List<? extends DataRecordModel> dataRecordModels, int avg) {
        // Detached first so the later setHeaderView re-adds it only when the average is positive;
        // otherwise it stays off the list.
        mDataRecordAdapter.removeHeaderView(headerPreview);

        // As in the day view, a zero or negative average shows only the empty-state layout.
        if (avg <= 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.VISIBLE);
            mTvPressure.setText(String.valueOf(avg));
            mTvLabel.setText(TorreVikUtil.getPressureState(avg));

            // Position 1 puts the preview under the chart header at position 0.
            mDataRecordAdapter.setHeaderView(headerPreview, 1);
            // Entry 2 supplies the preview title and grid items and is read before it is removed.
            mTvPreviewTitle.setText(dataRecordModels.get(2).getTitle());
            dataPreviewAdapter.setList(dataRecordModels.get(2).getEntityList());
        }
        // Trace with entries a,b,c,d: removing index 2 then index 1 leaves a,d; a is dropped if it
        // has no entities, otherwise kept with its entities cleared, so the adapter gets d or a,d.
        // At least three entries are required.
        dataRecordModels.remove(2);
        dataRecordModels.remove(1);
        if (dataRecordModels.get(0).getEntityList().size() <= 0) {
            dataRecordModels.remove(0);
        } else {
            dataRecordModels.get(0).getEntityList().clear();
        }
        mDataRecordAdapter.setList(dataRecordModels);

        XFormattedValue xFormattedValue = new XFormattedValue();

        // Dragging stays on while all zooming is off, so the chart keeps its fitted scale.
        mCustomCombinedChart.setTouchEnabled(true);
        mCustomCombinedChart.getLegend().setEnabled(false);
        mCustomCombinedChart.setDragEnabled(true);
        mCustomCombinedChart.getDescription().setEnabled(false);
        mCustomCombinedChart.setDoubleTapToZoomEnabled(false);
        mCustomCombinedChart.setPinchZoom(false);
        mCustomCombinedChart.setScaleEnabled(false);

        // Only the left axis is drawn.
        YAxis rightYAxis = mCustomCombinedChart.getAxisRight();
        rightYAxis.setEnabled(false);
        rightYAxis.setDrawTopYLabelEntry(false);

        YAxis leftYAxis = mCustomCombinedChart.getAxisLeft();
        leftYAxis.setTextSize(12f);
        leftYAxis.setTextColor(getResources().getColor(com.lw.commonres.R.color.public_text_gray));
        leftYAxis.setLabelCount(5, true);
        leftYAxis.setGridColor(Color.TRANSPARENT);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setGridColor(Color.TRANSPARENT);
        leftYAxis.setGridLineWidth(0.5f);
        leftYAxis.setAxisLineColor(Color.TRANSPARENT);
        leftYAxis.setAxisLineWidth(1f);
        leftYAxis.enableGridDashedLine(5, 10, 20);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setLabelCount(5);
        // Stress is plotted on a fixed 0 to 100 scale whatever the data range.
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setAxisMaximum(100f);

        XAxis xAxis = mCustomCombinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(com.lw.commonres.R.color.public_text_gray));
        // -0.3 leaves room left of the first candle at x 0, and the size as maximum leaves room
        // right of the last one at size minus 1; for 7 buckets the axis spans -0.3 to 7.
        xAxis.setAxisMinimum(-0.3f);
        xAxis.setAxisMaximum(entityList.size());
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(entityList.size(), false);
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xFormattedValue.setDateType(mDateType);
        xFormattedValue.setCount(7);
        xAxis.setValueFormatter(xFormattedValue);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        // Scatter dots mark each bucket's average and candles span its min to max; both use the
        // bucket index as x.
        CombinedData data = new CombinedData();
        ScatterData scatterData = generateScatterData(entityList);
        data.setData(scatterData);
        CandleData candleData = generateCandleData(entityList);
        data.setData(candleData);
        mCustomCombinedChart.setData(data);

        // Attached after setData and again on each render, because the chart is rebuilt with new
        // data each time.
        mCustomMarkerView.setChartView(mCustomCombinedChart);
        mCustomCombinedChart.setMarker(mCustomMarkerView);
        mCustomCombinedChart.invalidate();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only a type-2 row whose title equals the manual-measurement string opens manual
        // recording; other rows do nothing.
        DataRecordModel recordModel = (DataRecordModel) adapter.getData().get(position);
        if (recordModel.getType() == 2
                && StringUtils.equals(StringUtils.getString(R.string.public_manual_measurement), recordModel.getTitle())) {
            manuallyRecord();
        }
    }

    private void manuallyRecord() {
        // The record screen gets the selected time, the same data type 14 used for loading, and
        // the current date type.
        Intent intent = new Intent(getActivity(), ManuallyRecordActivity.class);
        intent.putExtra("manually_start_time", selectTime);
        intent.putExtra("data_type", 14);
        intent.putExtra("date_type", mDateType);
        startActivity(intent);
    }

    private ScatterData generateScatterData(List<? extends ChartDataModel> dataList) {
        // Cleared first because the chart is rebuilt on each range render and markerList must
        // match the new buckets.
        markerList.clear();
        ScatterData d = new ScatterData();
        ArrayList<Entry> entries = new ArrayList<>();

        for (int index = 0; index < dataList.size(); index++) {
            int avg = TorreVikUtil.getAvgNum(dataList.get(index).getList());
            // Zero averages get no dot but still go into markerList, so list index and x stay
            // aligned. For averages 0, 40, 55 dots appear at x 1 and 2, and selecting x 2 reads
            // 55.
            if (avg > 0)
                entries.add(new Entry(index, avg));
            markerList.add(avg);
        }

        ScatterDataSet scatterDataSet = new ScatterDataSet(entries, "Scatter DataSet");
        scatterDataSet.setColors(new int[]{getResources().getColor(R.color.public_stress_chart_flag)});
        CustomScatterShapeRenderer scatterShapeRenderer = new CustomScatterShapeRenderer();
        scatterShapeRenderer.setDateType(mDateType);
        scatterDataSet.setShapeRenderer(scatterShapeRenderer);
        // A transparent highlight hides the selection line while the marker still appears.
        scatterDataSet.setHighLightColor(Color.TRANSPARENT);
        scatterDataSet.setDrawValues(false);
        scatterDataSet.setValueTextSize(10f);
        d.addDataSet(scatterDataSet);
        return d;
    }

    private CandleData generateCandleData(List<? extends ChartDataModel> entityList) {
        CandleData d = new CandleData();
        ArrayList<CandleEntry> entries = new ArrayList<>();

        for (int index = 0; index < entityList.size(); index++) {
            float maxNum = TorreVikUtil.getMaxNum(entityList.get(index).getList());
            float minNum = TorreVikUtil.getMinNum(entityList.get(index).getList());
            int avg = TorreVikUtil.getAvgNum(entityList.get(index).getList());
            // Open is set to max and close to min, so each candle with max above min counts as
            // decreasing in MPAndroidChart and is drawn in the relax color set below, with its
            // body covering the whole min to max range.
            if (avg > 0)
                entries.add(new CandleEntry(index, maxNum, minNum, maxNum, minNum));
        }

        CandleDataSet candleDataSet = new CandleDataSet(entries, "Candle DataSet");
        candleDataSet.setDecreasingColor(getResources().getColor(R.color.public_pressure_relax));
        candleDataSet.setHighLightColor(Color.TRANSPARENT);
        candleDataSet.setBarSpace(0.35f);
        candleDataSet.setValueTextSize(10f);
        candleDataSet.setDrawValues(false);
        d.addDataSet(candleDataSet);
        return d;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // x means a different unit per date type, and the range types read the mean from
        // markerList at index x.
        switch (mDateType) {
            case 0:
                // Day x counts ten-minute slots: x 9 gives 9*10*60*1000 = 5,400,000 ms, or 90
                // minutes, before formatting. The float x is truncated to long before multiplying.
                mCustomMarkerView.setContent(DateUtil.getHourMinute2((long) e.getX() * 10 * 60 * 1000)
                        + " " + (int) e.getY() + TorreVikUtil.getPressureState((int) e.getY()));
                break;
            case 1:
                // Week x is passed straight to DateUtil.getWeek2, with the mean from markerList at
                // the same index.
                mCustomMarkerView.setContent(DateUtil.getWeek2((int) e.getX())
                        + " " + StringUtils.getString(R.string.public_pressure_mean) + markerList.get((int) e.getX()));
                break;
            case 2:
                // Int addition runs before string concatenation, so zero-based x 4 shows 5
                // followed by the day string.
                mCustomMarkerView.setContent((int) e.getX() + 1 + StringUtils.getString(R.string.public_day) + " "
                        + StringUtils.getString(R.string.public_pressure_mean) + markerList.get((int) e.getX()));
                break;
            case 3:
                // Year x plus 1 is passed to DateUtil.getDate to label the bucket.
                mCustomMarkerView.setContent(DateUtil.getDate((int) e.getX() + 1)
                        + " " + StringUtils.getString(R.string.public_pressure_mean) + markerList.get((int) e.getX()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTimeEvent event) {
        // Stored before reloading so later refreshes and manual recording use the new time.
        selectTime = event.getTime();
        mRequestPresenter.getData(event.getTime(), mDateType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Only refresh type 26 reloads, and it reuses the last selected time.
        if (event.getType() == 26) {
            mRequestPresenter.getData(selectTime, mDateType);
        }
    }

    @Override
    public void onCustomItemClick(String itemContent) {
        // Opens manual recording for any custom item click, without the title check that
        // onItemClick applies.
        manuallyRecord();
    }
}
