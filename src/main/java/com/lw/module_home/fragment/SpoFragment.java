/*
 * Shows a fragment of percentage readings on a fixed 80–100 axis, with a list of record cards
 * below. initialize reads the date type and adds a chart header at position 0: a scatter chart for
 * date type 0, or a combined scatter-and-candle chart for any other type. It then asks the
 * presenter for data at the last record time. The presenter answers through renderSpoListData or
 * renderRangeData, which switch the header between empty state and chart, fill the average, insert
 * a three-column preview header at position 1 and trim the record list. SelectTimeEvent and
 * RefreshEvent re-request data, chart taps set marker text from markerList or mEntryArrayList, and
 * manual-measurement clicks open ManuallyRecordActivity with the current selectTime.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.ScatterChart;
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
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SelectTimeEvent;
import com.lw.commonsdk.interfaces.CustomClickListener;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.DeviceModel;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpoFragment extends BaseRequestFragment<HomeContract.Presenter>implements HomeContract.View,
        OnChartValueSelectedListener, OnItemClickListener, CustomClickListener {

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * List adapter for the record cards. The chart header sits at header position 0, and the
     * preview header is inserted at position 1 whenever there is data.
     */
    private DataRecordAdapter mDataRecordAdapter;
    private DataPreviewAdapter dataPreviewAdapter;
    /**
     * Marker strings from the latest presenter response, indexed by the integer x of a tapped
     * point when the date type is 0.
     */
    private List<String>markerList;
    private List<DeviceModel> mDeviceModels;
    private CustomCombinedChart mCustomCombinedChart;
    private CustomPopupWindow mCustomPopupWindow;
    /**
     * Time used for every data request and passed to the manual record screen. It starts at the
     * presenter's last record time for data type 2 and is replaced by each SelectTimeEvent.
     */
    private long selectTime;
    /**
     * Per-point averages built by generateScatterData, kept so onValueSelected can read the
     * average at a tapped x for date types 1 to 3.
     */
    private ArrayList<Entry> mEntryArrayList;
    private ConstraintLayout mConstraintLayout;
    private TextView mTvSpo;
    private TextView tvModuleName;
    private TextView mTvLabel;
    private ScatterChart mScatterChart;
    private CustomMarkerView mCustomMarkerView;

    private TextView mTvPreviewTitle;
    private RecyclerView mRclPreview;
    /**
     * Preview header, created lazily on the first presenter response and then reused. It is
     * removed and re-added on every render rather than rebuilt.
     */
    private View headerPreview;
    /**
     * Date type from the fragment arguments. It stays 0 when no arguments were set, which selects
     * the single-day scatter layout.
     */
    private int mDateType;

    /**
     * Stores the type under "date_type", the key initialize reads back into mDateType.
     */
    public static SpoFragment newInstance(int type) {
        SpoFragment fragment = new SpoFragment();
        Bundle bundle =new Bundle();
        bundle.putInt("date_type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Empty-state container from whichever header was inflated. It is shown instead of
     * mConstraintLayout when a render finds no data.
     */
    private LinearLayout mLinearLayout;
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
        //记录上次的测量时间
        selectTime = mRequestPresenter.getLastRecordTime(2);
        if(getArguments()!=null){
            mDateType=getArguments().getInt("date_type");
        }
        //记录保存
        mDataRecordAdapter = new DataRecordAdapter();
        mDeviceModels = new ArrayList<>();
        markerList = new ArrayList<>();
        mCustomMarkerView = new CustomMarkerView(getActivity(), mDateType, 2,getResources().getColor(R.color.public_orange_spo));
        mRecyclerView.setAdapter(mDataRecordAdapter);
        mRecyclerView.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        // Header index 0 holds the chart, which keeps index 1 free for the preview header added
        // when data arrives.
        mDataRecordAdapter.setHeaderView(mDateType == 0 ? renderHeaderChart(): renderHeaderCombinedChart(),0);

        // Asynchronous request; the result comes back through renderSpoListData or
        // renderHeaderCombinedChart's counterpart renderRangeData, depending on the presenter.
        mRequestPresenter.getSpoData(selectTime,mDateType);
         mDataRecordAdapter.setOnItemClickListener(this);
         mDataRecordAdapter.setCustomClickListener(this);
    }

    /**
     * Binds the single-day header views into fields shared with the render methods and wires the
     * tap listener and marker to the scatter chart. tvModuleName here is a local variable, so the
     * field of that name stays unset on this path.
     */
    private View renderHeaderChart() {
        ViewGroup header = ((ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.home_header_spo_chart, mRecyclerView, false));
        mTvLabel = header.findViewById(R.id.tv_label);
        mTvLabel.setText("%");
        mTvSpo = header.findViewById(R.id.tv_spo);
        mScatterChart = header.findViewById(R.id.chart);
        mLinearLayout= header.findViewById(R.id.layout_state_empty);
        ((TextView) header.findViewById(R.id.tv_empty_subtitle)).setText(R.string.public_spo_not_data);
        mConstraintLayout= header.findViewById(R.id.constraint_layout);
        TextView tvModuleName = header.findViewById(R.id.tv_module_name);
        tvModuleName.setText(StringUtils.getString(R.string.public_spo_percent));

        mScatterChart.setOnChartValueSelectedListener(this);
        mCustomMarkerView.setChartView(mScatterChart);
        mScatterChart.setMarker(mCustomMarkerView);
        return header;
    }

    /**
     * Binds the multi-day header. mTvSpo points to the tv_heart_rate view of this layout, and the
     * marker view is attached later in initCombinedChart, once data exists.
     */
    private View renderHeaderCombinedChart() {
        ViewGroup header = ((ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.home_header_combined_chart, mRecyclerView, false));
        mTvLabel = header.findViewById(R.id.tv_label);
        tvModuleName = header.findViewById(R.id.tv_module_name);
        tvModuleName.setText(R.string.public_avg_spo);
        mTvLabel.setText("%");
        mTvSpo = header.findViewById(R.id.tv_heart_rate);
        mLinearLayout= header.findViewById(R.id.layout_state_empty);
        TextView mEmptyData = header.findViewById(R.id.tv_empty_subtitle);
        mConstraintLayout= header.findViewById(R.id.constraint_layout);
        mCustomCombinedChart = header.findViewById(R.id.chart);
        mCustomCombinedChart.setOnChartValueSelectedListener(this);
        mEmptyData.setText(R.string.public_spo_not_data);
        return header;
    }

    @Override
    public void renderSpoListData(List<Float> list, List<String> markerList, int avgNum, List<DataRecordModel> models, int dataType) {
        this.markerList.clear();
        this.markerList.addAll(markerList);
        if(headerPreview == null) {
            headerPreview = renderHeaderPreview();
        }
        initData(list, avgNum, models);
    }

    /**
     * Inflates the preview header with a three-column grid of entries; the caller keeps it in
     * headerPreview so it is built only once.
     */
    private View renderHeaderPreview() {
        ViewGroup header = ((ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.home_header_preview, mRecyclerView, false));
        mTvPreviewTitle = header.findViewById(R.id.tv_title);
        mRclPreview = header.findViewById(R.id.recycler_view);
        mRclPreview.setLayoutManager(new GridLayoutManager(getContext(),3));
        dataPreviewAdapter = new DataPreviewAdapter();
        mRclPreview.setAdapter(dataPreviewAdapter);
        return header;
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void renderRangeData(List<ChartDataModel> chartModels, int allQuotaNum, List<DataRecordModel> models, int avgSpo) {
        if(headerPreview == null) {
            headerPreview = renderHeaderPreview();
        }
        initCombinedChart(chartModels, allQuotaNum, models, avgSpo);
    }

    /**
     * Decides between empty state and chart by the largest value, so a list of all zeros counts as
     * no data. Removing the preview header first stops a duplicate when it is added again, and
     * keeps it absent in the empty case. Trace with models [A, B, C, D]: the first removal gives
     * [A, C, D], the preview reads C, the second removal gives [A, D], and A is dropped too if its
     * entity list is empty.
     */
    private void initData(List<Float> allQuotaNum, int avgSpo, List<DataRecordModel> models) {
        models.remove(1);
        mDataRecordAdapter.removeHeaderView(headerPreview);
        if(TorreVikUtil.getMaxNum(allQuotaNum) <= 0) {
          //无数据、展示空状态
             mLinearLayout.setVisibility(View.VISIBLE);
             mConstraintLayout.setVisibility(View.GONE);
        }else {
             mLinearLayout.setVisibility(View.GONE);
             mConstraintLayout.setVisibility(View.VISIBLE);
             //1、绘制图表
             initScatterChart(allQuotaNum);
             //2、填充平均数据
             mTvSpo.setText(String.valueOf(avgSpo));
            //3、添加预览数据
            mDataRecordAdapter.setHeaderView(headerPreview,1);
            mTvPreviewTitle.setText(models.get(1).getTitle());
            dataPreviewAdapter.setList(models.get(1).getEntityList());
        }
        //list 的remove是位置偏移的一直删第一个
        models.remove(1);
        if(models.get(0).getEntityList().size() <= 0) {
            models.remove(0);
        }
        mDataRecordAdapter.setList(models);
    }

    /**
     * The Y axis is fixed at 80 to 100 with five labels. The X axis runs from -0.3 to the list
     * size, so with 24 values it spans -0.3 to 24: the point at x 0 is not drawn on the edge, and
     * there is one unit of space after the last point at 23. The formatter gets the date type,
     * data type 2 and the point count to turn indexes into labels.
     */
    private void initScatterChart(List<Float> allQuotaNum) {

        XFormattedValue xFormattedValue = new XFormattedValue();
        mScatterChart.setTouchEnabled(true);
        mScatterChart.getLegend().setEnabled(false);
        mScatterChart.setDragEnabled(true);
        mScatterChart.getDescription().setEnabled(false);
        // Disable scaling
        mScatterChart.setDoubleTapToZoomEnabled(false);
        mScatterChart.setPinchZoom(false);
        mScatterChart.setScaleEnabled(false);

        YAxis rightAxis = mScatterChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawTopYLabelEntry(false);
        //坐标轴
        YAxis leftAxis = mScatterChart.getAxisLeft();
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(getResources().getColor(com.lw.commonres.R.color.public_text_gray));
        leftAxis.setLabelCount(5,true);
        leftAxis.setGridColor(Color.TRANSPARENT);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(Color.TRANSPARENT);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.enableGridDashedLine(5f, 10f, 20f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(5);
        leftAxis.setAxisMinimum(80);
        leftAxis.setAxisMaximum(100);
        XAxis  xAxis = mScatterChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(com.lw.commonres.R.color.public_text_gray));
        xAxis.setAxisMinimum(-0.3f);
        xAxis.setAxisMaximum(allQuotaNum.size());
        xAxis.setTextSize(10);
        xAxis.setLabelCount(allQuotaNum.size(),false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xFormattedValue.setDateType(mDateType);
        xFormattedValue.setDataType(2);
        xFormattedValue.setCount(allQuotaNum.size());
        xAxis.setValueFormatter(xFormattedValue);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        // invalidate is needed after setData for the new points to be drawn.
        mScatterChart.setData(generateToDayScatterData(allQuotaNum));
        mScatterChart.invalidate();
    }

    /**
     * Here the empty test is the average, not the maximum. Preview data comes from index 2. Trace
     * with [A, B, C, D]: removing index 2 first gives [A, B, D], so index 1 still points at B, and
     * removing it leaves [A, D]. A is then dropped if empty, otherwise its entity list is cleared
     * but the card stays.
     */
    private void initCombinedChart(List<ChartDataModel> chartModels, int allQuotaNum, List<DataRecordModel> models, int avgSpo) {
        mDataRecordAdapter.removeHeaderView(headerPreview);
        if(avgSpo<=0) {
            //无数据、展示空状态
            mLinearLayout.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.GONE);
        }else {
            mLinearLayout.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.VISIBLE);
            //1、填充平均值
            mTvSpo.setText(String.valueOf(avgSpo));
            //2、添加预览数据
            mDataRecordAdapter.setHeaderView(headerPreview,1);
            mTvPreviewTitle.setText(models.get(2).getTitle());
            dataPreviewAdapter.setList(models.get(2).getEntityList());
        }
        //list 的remove是位置偏移的一直删第一个
        models.remove(2);
        models.remove(1);
        if(models.get(0).getEntityList().size() <= 0) {
            models.remove(0);
        }else {
            models.get(0)
                    .getEntityList().clear();
        }
        mDataRecordAdapter.setList(models);

        XFormattedValue xFormattedValue = new XFormattedValue();
        mCustomCombinedChart.setTouchEnabled(true);
        mCustomCombinedChart.getLegend().setEnabled(false);
        mCustomCombinedChart.setDragEnabled(true);
        mCustomCombinedChart.getDescription().setEnabled(false);
        // Disable scaling
        mCustomCombinedChart.setDoubleTapToZoomEnabled(false);
        mCustomCombinedChart.setPinchZoom(false);
        mCustomCombinedChart.setScaleEnabled(false);

        YAxis rightAxis = mCustomCombinedChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawTopYLabelEntry(false);
        //坐标轴
        YAxis leftAxis = mCustomCombinedChart.getAxisLeft();
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(getResources().getColor(com.lw.commonres.R.color.public_text_gray));
        leftAxis.setLabelCount(5,true);
        leftAxis.setGridColor(Color.TRANSPARENT);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(Color.TRANSPARENT);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.enableGridDashedLine(5f, 10f, 20f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(5);
        leftAxis.setAxisMinimum(80);
        leftAxis.setAxisMaximum(100);
        XAxis  xAxis = mCustomCombinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(com.lw.commonres.R.color.public_text_gray));
        xAxis.setAxisMinimum(-0.3f);
        xAxis.setAxisMaximum(chartModels.size());
        xAxis.setTextSize(10);
        xAxis.setLabelCount(chartModels.size(),false);
        xAxis.setTextSize(10);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xFormattedValue.setDateType(mDateType);
        // The label count for the formatter is fixed at 7 here, while the axis label count follows
        // chartModels.size().
        xFormattedValue.setCount(7);
        xAxis.setValueFormatter(xFormattedValue);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Both data sets use the model index as x, so each candle (the min–max spread) and its
        // scatter point (the average) line up on the same slot.
        CombinedData combinedData = new CombinedData();
        combinedData.setData(generateScatterData(chartModels));
        combinedData.setData(generateCandleData(chartModels));

        mCustomCombinedChart.setData(combinedData);

        // The marker view is attached to this chart only now, after data is set. It is the same
        // instance used by the scatter header.
        mCustomMarkerView.setChartView(mCustomCombinedChart); // For bounds control
        mCustomCombinedChart.setMarker(mCustomMarkerView); // Set the marker to the chart
        mCustomCombinedChart.invalidate();


    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opens manual recording only for a card whose type is 2 and whose title equals the manual
        // measurement string. Other cards do nothing.
        DataRecordModel model= (DataRecordModel) adapter.getData().get(position);
        if(model.getType()==2&&StringUtils.equals(StringUtils.getString(R.string.public_manual_measurement),model.getTitle())){
            manuallyRecord();
        }
    }

    /**
     * data_type 2 matches the 2 used for getLastRecordTime and the marker view, and selectTime
     * gives the screen the currently shown time.
     */
    private void manuallyRecord() {
        Intent intent = new Intent(getActivity(), ManuallyRecordActivity.class);
        intent.putExtra("manually_start_time", selectTime);
        intent.putExtra("data_type", 2);
        intent.putExtra("date_type",mDateType);
        startActivity(intent);
    }

    /**
     * Uses the list index as x, so a tapped point's x is also its position in markerList for the
     * marker text.
     */
    private ScatterData generateToDayScatterData(List<Float> dataList) {

        ScatterData scatterData = new ScatterData();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            entries.add(new Entry(i, dataList.get(i)));
        }
        ScatterDataSet dSet = new ScatterDataSet(entries, "Scatter DataSet");
        dSet.setColors(new int[]{getResources().getColor(R.color.public_orange_spo)});
        dSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        dSet.setHighLightColor(Color.TRANSPARENT);
        dSet.setDrawValues(false);
        dSet.setScatterShapeSize(10f);
        scatterData.addDataSet(dSet);
        return scatterData;
    }

    /**
     * Each x gets the average of that model's list. The entries are also kept in mEntryArrayList
     * for marker lookups. The shape renderer is told the date type before the set is drawn.
     */
    private ScatterData generateScatterData(List<ChartDataModel> chartModels) {

        ScatterData scatterData = new ScatterData();
        mEntryArrayList = new ArrayList<>();


        for (int i = 0; i < chartModels.size(); i++) {
            mEntryArrayList.add(new Entry(i, TorreVikUtil.getAvgNum(chartModels.get(i).getList())));
        }
        ScatterDataSet dSet = new ScatterDataSet(mEntryArrayList, "Scatter DataSet");
        dSet.setColors(new int[]{getResources().getColor(R.color.public_yellow)});
        CustomScatterShapeRenderer customScatterShapeRenderer = new CustomScatterShapeRenderer();
        customScatterShapeRenderer.setDateType(mDateType);
        dSet.setShapeRenderer(customScatterShapeRenderer);
        dSet.setHighLightColor(Color.TRANSPARENT);
        dSet.setDrawValues(false);
        dSet.setValueTextSize(10f);
        scatterData.addDataSet(dSet);

        return scatterData;
    }

    /**
     * Each entry uses high as both shadow top and open, and low as both shadow bottom and close.
     * For example, high 98 and low 91 gives open 98 above close 91, a decreasing candle, so the
     * decreasing colour set below is the one drawn.
     */
    private CandleData generateCandleData(List<ChartDataModel> chartModels) {

        CandleData d = new CandleData();
        ArrayList<CandleEntry> entries = new ArrayList<>();
        for (int index = 0; index < chartModels.size(); index++) {
            float high = TorreVikUtil.getMaxNum(chartModels.get(index).getList());
            float low =  TorreVikUtil.getMinNum(chartModels.get(index).getList());
            entries.add(new CandleEntry(index, high, low, high, low));
        }

        CandleDataSet set = new CandleDataSet(entries, "Candle DataSet");
        set.setDecreasingColor(getResources().getColor(R.color.public_orange_spo));
        set.setHighLightColor(Color.TRANSPARENT);
        set.setBarSpace(0.35f);
        set.setValueTextSize(10f);
        set.setDrawValues(false);

        d.addDataSet(set);
        return d;
    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        switch (mDateType) {
            case 0:
                mCustomMarkerView.setContent(markerList.get((int)e.getX()));
                break;
            case 1:
                mCustomMarkerView.setContent(DateUtil.getWeek2((int)e.getX()) + " " + StringUtils.getString(R.string.public_avg_spo) + (int)mEntryArrayList.get((int)e.getX()).getY()+"%");
                break;
            case 2:
                mCustomMarkerView.setContent(((int)e.getX()+1)+ StringUtils.getString(R.string.public_day) + " " + StringUtils.getString(R.string.public_avg_spo) + (int)mEntryArrayList.get((int)e.getX()).getY()+"%");
                break;
            case 3:
                mCustomMarkerView.setContent(DateUtil.getDate((int)e.getX()+1) + " " + StringUtils.getString(R.string.public_avg_spo) + (int)mEntryArrayList.get((int)e.getX()).getY()+"%");
                break;
            default:
        }
    }

    /**
     * Runs on the main thread because the request it starts ends in view updates. It stores the
     * time first so later refreshes and manual records use it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTimeEvent timeEvent) {
        this.selectTime = timeEvent.getTime();
        mRequestPresenter.getSpoData(timeEvent.getTime(),mDateType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Only refresh type 21 reloads this fragment, and it uses the currently selected time.
        if(refreshEvent.getType()==21){
            mRequestPresenter.getSpoData(selectTime,mDateType);
        }
    }

    @Override
    public void onCustomItemClick(String content) {
        manuallyRecord();
    }
}
