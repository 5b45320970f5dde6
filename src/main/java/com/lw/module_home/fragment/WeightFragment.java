/*
 * Shows weight history for one date type, chosen by the "date_type" argument, as a RecyclerView.
 * The list has a line-chart header, then a preview header, then record rows. initialize builds the
 * list and asks the presenter for data. The presenter answers through renderWightModelData (a
 * WeightModel carrying BMI) or renderListData (averaged values), and both funnel into initData,
 * which redraws the chart through initLineChart, re-inserts the preview header and fills the rows.
 * selectTime is the shared day cursor that drives the first query, the add button, the record
 * screen and RefreshWeight events.
 */
package com.lw.module_home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.LineChart;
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
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.event.RefreshWeight;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.interfaces.CustomClickListener;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.WeightModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.chart.CustomMarkerView;
import com.lw.commonsdk.weight.chart.XFormattedValue;
import com.lw.module_home.R;
import com.lw.module_home.R2;
import com.lw.module_home.activity.WeightAddActivity;
import com.lw.module_home.activity.WeightRecordActivity;
import com.lw.module_home.adapter.DataPreviewAdapter;
import com.lw.module_home.adapter.DataRecordAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeightFragment extends BaseRequestFragment<HomeContract.Presenter> implements HomeContract.View, UserContract.View, OnChartValueSelectedListener, OnItemClickListener, CustomClickListener {

    private LineChart mChart;
    @BindView(R2.id.btn_add_weight)
    Button mBtnAddWeight;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * A value of 0 turns on the add button, the start and end time labels, the BMI preview and the
     * marker's time list. Any other value shows averaged data with the grid preview instead.
     */
    private int mDateType;
    private DataRecordAdapter mDataRecordAdapter;
    private TextView mTvLabel;
    private ArrayList<Entry> mEntryArrayList;
    private LinearLayout mLinearLayout;
    /**
     * Created once by whichever render callback runs first and then reused, so its type (BMI
     * preview or grid preview) is fixed for the fragment's life.
     */
    private View headerPreview;
    private TextView mTvEndTime;
    private TextView mTvStartTime;
    /**
     * Wheel positions matching the weight parsed by setWeight; they keep their old value when the
     * parsed text matches no item.
     */
    private int mCurrentItem1;
    private int mCurrentItem2;
    /**
     * Picker items that setWeight clears and rebuilds on every call: whole numbers in mData1, ".0"
     * to ".9" in mData2.
     */
    private List<String> mData1;
    private List<String> mData2;
    private TextView mTvWeight;
    private TextView mTvBmiLevel;
    private TextView mTvBmi;
    /**
     * Day being viewed. It is set from the presenter at start, moved by the add button and by
     * RefreshWeight events (date type 0 only), and passed as "select_date" to the add and record
     * screens.
     */
    private long selectTime;
    /**
     * Mirrors the latest WeightModel entities. initLineChart reads it to build the marker's time
     * list, so it must be refilled before initData runs.
     */
    private List<WeightEntity> weightEntityList;
    /**
     * After initData for date type 0, this holds the time of the last entity in weightEntityList;
     * it stays unchanged when that list is empty.
     */
    private long lastWeightTime;
    private int wightDataSize;
    private CustomMarkerView mCustomMarkerView;
    private DataPreviewAdapter dataPreviewAdapter;
    private RecyclerView mRclPreview;
    private TextView mTvPreviewTitle;
    private ConstraintLayout mConstraintLayout;
    private TextView tvModuleName;
    private CustomPopupWindow mCustomPopupWindow;

    /**
     * The date type travels in the fragment arguments so it survives recreation; initialize reads
     * it back under the same "date_type" key.
     */
    public static WeightFragment newInstance(int dateType) {
        WeightFragment weightFragment = new WeightFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("date_type", dateType);
        weightFragment.setArguments(bundle);
        return weightFragment;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_weight;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {

        mData1 = new ArrayList<>();
        mData2 = new ArrayList<>();
        weightEntityList = new ArrayList<>();
        // Missing arguments fall back to date type 0.
        mDateType = getArguments() != null ? getArguments().getInt("date_type") : 0;
        mDataRecordAdapter = new DataRecordAdapter();
        // The marker must exist before renderHeaderChart runs, because that method attaches it to
        // the chart; reordering these lines would dereference null.
        mCustomMarkerView = new CustomMarkerView(getActivity(), mDateType, 12, getResources().getColor(R.color.public_blue));
        mRecyclerView.setAdapter(mDataRecordAdapter);
        mRecyclerView.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        // The chart header takes index 0; initData later inserts the preview header at index 1 so
        // it always sits below the chart.
        mDataRecordAdapter.setHeaderView(renderHeaderChart(), 0);
        // The first query starts from the time the presenter reports for the last record, and the
        // result arrives asynchronously through one of the render callbacks.
        selectTime = mRequestPresenter.getLastRecordTime(12);
        mRequestPresenter.getWeightData(selectTime, mDateType);
        mDataRecordAdapter.setOnItemClickListener(this);
        mDataRecordAdapter.setCustomClickListener(this);
        mDataRecordAdapter.addFooterView(ViewRenderFooterChart());
        // The button is shown only for date type 0 and is never hidden here, so its default
        // visibility comes from the layout.
        if (mDateType == 0) {
            mBtnAddWeight.setVisibility(View.VISIBLE);
        }
        mBtnAddWeight.setOnClickListener(v -> {
            // A selected time past the cutoff that DateUtil.getHourTime gives for now with 24
            // cannot be recorded, so a hint popup explains this instead of opening the add screen.
            if (selectTime > DateUtil.getHourTime(System.currentTimeMillis(), 24)) {
                mCustomPopupWindow = CustomPopupWindow.builder().contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_hint_popup))
                        .customListener(contentView -> {
                            contentView.findViewById(R.id.tv_ok).setVisibility(View.GONE);
                            contentView.findViewById(R.id.tv_title).setVisibility(View.GONE);
                            contentView.findViewById(R.id.vBottom).setVisibility(View.GONE);
                            contentView.findViewById(R.id.v_bottom_line).setVisibility(View.GONE);
                            // The popup has no OK button or title, so tapping anywhere on its root
                            // is the only way to dismiss it.
                            contentView.findViewById(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mCustomPopupWindow.dismiss();
                                }
                            });
                            TextView tvMessage = contentView.findViewById(R.id.tv_message);
                            tvMessage.setText(R.string.public_weight_un_recordable);
                        }).isHeightWrap(false).isWidthWrap(false).build();
                mCustomPopupWindow.show();
            } else {
                // The add screen opens only while the list holds five or fewer rows; otherwise the
                // tap does nothing.
                if (mDataRecordAdapter.getData().size() <= 5) {
                    if (DateUtil.isToday(selectTime)) {
                        selectTime = System.currentTimeMillis();
                    } else {
                        long now = System.currentTimeMillis();
                        // Whole days between the start of the selected day and the start of today,
                        // both normalised with hour 0.
                        long count = DateUtil.getDaysIntervalCycle(DateUtil.getHourTime(selectTime, 0), DateUtil.getHourTime(now, 0));
                        // 86400000 is milliseconds per day, and count is a long, so the product
                        // cannot overflow int. Example: count 2 gives now − 172,800,000, which is
                        // the current time of day two days back.
                        selectTime = now - 86400000 * count;
                    }
                    Intent intent = new Intent(getActivity(), WeightAddActivity.class);
                    // The add screen receives the selected time.
                    intent.putExtra("select_date", selectTime);
                    startActivity(intent);
                }
            }
        });
    }

    private View renderHeaderChart() {
        // Inflating against mRecyclerView without attaching supplies the right layout params,
        // while the adapter adds the view itself as a header.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_weight_chart, mRecyclerView, false);
        mTvWeight = viewGroup.findViewById(R.id.tv_weight_last);
        mTvLabel = viewGroup.findViewById(R.id.tv_label);
        // The label shows the unit string stored in preferences, the same value setWeight compares
        // with "kg".
        mTvLabel.setText(SharedPreferencesUtil.getInstance().getLabelWeight());
        tvModuleName = viewGroup.findViewById(R.id.tv_module_name);
        mChart = viewGroup.findViewById(R.id.chart);
        mTvStartTime = viewGroup.findViewById(R.id.tv_start_time);
        mTvEndTime = viewGroup.findViewById(R.id.tv_end_time);
        mLinearLayout = viewGroup.findViewById(R.id.layout_state_empty);
        mConstraintLayout = viewGroup.findViewById(R.id.constraint_layout);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setTouchEnabled(true);
        mCustomMarkerView.setChartView(mChart);
        mChart.setMarker(mCustomMarkerView);
        // Start and end times appear only for date type 0, which is why renderListData can pass
        // placeholder times.
        mTvStartTime.setVisibility(mDateType == 0 ? View.VISIBLE : View.GONE);
        mTvEndTime.setVisibility(mDateType == 0 ? View.VISIBLE : View.GONE);
        return viewGroup;
    }

    /**
     * BMI header used on the date type 0 path; initData writes mTvBmi and mTvBmiLevel only when
     * the date type is 0.
     */
    private View renderHeaderTodayPreview() {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_weight_day_preview, mRecyclerView, false);
        mTvBmi = viewGroup.findViewById(R.id.tv_bmi);
        mTvBmiLevel = viewGroup.findViewById(R.id.tv_rating);
        return viewGroup;
    }

    private View renderHeaderPreview() {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_preview, mRecyclerView, false);
        mTvPreviewTitle = viewGroup.findViewById(R.id.tv_title);
        mRclPreview = viewGroup.findViewById(R.id.recycler_view);
        // The preview grid lays out the entities of the second model in three columns.
        mRclPreview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        dataPreviewAdapter = new DataPreviewAdapter();
        mRclPreview.setAdapter(dataPreviewAdapter);
        return viewGroup;
    }

    /**
     * Transparent spacer of public_105dp height, added as a footer, that leaves blank space after
     * the last row.
     */
    private View ViewRenderFooterChart() {
        View footerView = new View(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.public_105dp));
        footerView.setLayoutParams(params);
        footerView.setBackgroundColor(getContext().getResources().getColor(R.color.public_color_transparent));
        return footerView;
    }


    /**
     * Parses a weight string shaped as whole part, one decimal digit and a two-character suffix.
     * It fills the two picker wheels, selects the matching positions and hands them to the
     * presenter with the record id and time. Strings shorter than four characters throw.
     */
    private void setWeight(Long id, long time, String mWeight) {
        mData1.clear();
        mData2.clear();

        // Drops the last four characters, for example "72.5kg" becomes "72", so only the whole
        // part is matched against the first wheel.
        String substring = mWeight.substring(0, mWeight.length() - 4);
        LogUtils.d("clx", "-------substring1：" + substring);
        if (StringUtils.equals("kg", SharedPreferencesUtil.getInstance().getLabelWeight())) {
            // The kg wheel runs from 30 to 250 (221 items); the index is the value minus 30, so
            // "72" selects position 42.
            for (int i = 30; i < 251; i++) {
                mData1.add(String.valueOf(i));
                if (StringUtils.equals(String.valueOf(i), substring)) {
                    mCurrentItem1 = i - 30;
                }
            }
        } else {
            // Any unit other than "kg" uses a wheel from 60 to 552, and the index is the value
            // minus 60.
            for (int i = 60; i < 553; i++) {
                mData1.add(String.valueOf(i));
                if (StringUtils.equals(String.valueOf(i), substring)) {
                    mCurrentItem1 = i - 60;
                }
            }
        }

        for (int i = 0; i < 10; i++) {
            mData2.add("." + i);
            // The third character from the end is the decimal digit, for example '5' in "72.5kg",
            // which selects ".5" at position 5.
            if (StringUtils.equals(String.valueOf(i), mWeight.substring(mWeight.length() - 3, mWeight.length() - 2))) {
                mCurrentItem2 = i;
            }
        }

        (mRequestPresenter).setWeightData(getActivity(), mData1, mData2, mCurrentItem1, mCurrentItem2, id, time);
    }

    /**
     * Path for date type 0 data. It creates the BMI preview header on first use and re-enables the
     * add button. It copies the entities before initData because initLineChart reads them, and
     * passes 0 as the average since that value is only shown for other date types.
     */
    @Override
    public void renderWightModelData(WeightModel weightModel) {
        if (headerPreview == null) {
            headerPreview = renderHeaderTodayPreview();
        }
        mBtnAddWeight.setEnabled(true);
        weightEntityList.clear();
        weightEntityList.addAll(weightModel.getWeightEntityList());
        initData(weightModel.getList(), weightModel.getModels(), 0f, weightModel.getLatestBmi(), weightModel.getBmiLevel(), weightModel.getStartTime(), weightModel.getEndTime());
    }

    /**
     * Path for aggregated data, where the grid preview header is used. The BMI fields get neutral
     * values and both times are now, because those views are hidden or unused for these date
     * types.
     */
    @Override
    public void renderListData(List<Float> list, float aveNum, List<DataRecordModel> models, int dateType, int restingHeartRate) {
        if (headerPreview == null) {
            headerPreview = renderHeaderPreview();
        }
        initData(list, models, aveNum, 0f, "", System.currentTimeMillis(), System.currentTimeMillis());
    }

    /**
     * Rebuilds every view that depends on data. An empty models list switches to the empty state
     * and clears the rows. Otherwise it expects a non-empty list (its last value is displayed)
     * and, for date types other than 0, at least two models.
     */
    private void initData(List<Float> list, List<DataRecordModel> models, float aveNum, float bmi, String bmiLevel, long startTime, long endTime) {
        // Removing the preview header first stops repeated refreshes from stacking duplicate
        // headers before it is re-added at index 1.
        mDataRecordAdapter.removeHeaderView(headerPreview);
        if (mDateType == 0) {
            wightDataSize = list.size();
            // The loop leaves lastWeightTime at the time of the final entity.
            for (int i = 0; i < weightEntityList.size(); i++) {
                lastWeightTime = weightEntityList.get(i).getTime();
            }
        }
        if (models.size() == 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.GONE);
            mDataRecordAdapter.setList(new ArrayList<>());
        } else {
            mTvStartTime.setText(DateUtil.format(startTime, 6));
            mTvEndTime.setText(DateUtil.format(endTime, 6));
            mLinearLayout.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.VISIBLE);
            initLineChart(mChart, list, getResources().getColor(R.color.public_blue), false, mDateType, 5);
            // Date type 0 shows the newest value, the last element of list; other types show the
            // average.
            mTvWeight.setText(mDateType == 0 ? String.valueOf(list.get(list.size() - 1)) : String.valueOf(aveNum));
            mDataRecordAdapter.setHeaderView(headerPreview, 1);
            if (mDateType == 0) {
                mTvBmi.setText(String.valueOf(bmi));
                mTvBmiLevel.setText(bmiLevel);
                tvModuleName.setText(StringUtils.getString(R.string.public_weight_last));
            } else {
                // Model 1 feeds the grid preview and is removed before model 0, because removing 0
                // first would shift the indices and drop the wrong model.
                mTvPreviewTitle.setText(models.get(1).getTitle());
                dataPreviewAdapter.setList(models.get(1).getEntityList());
                tvModuleName.setText(StringUtils.getString(R.string.public_weight_avg));
                models.remove(1);
            }
            // The first model is never shown as a row, so only the remaining models reach the
            // adapter.
            models.remove(0);
            mDataRecordAdapter.setList(models);
        }
    }


    /**
     * For date type 0, tapping the first row opens the record screen for the selected day; other
     * rows and other date types do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (mDateType == 0) {
            if (position == 0) {
                startActivity(new Intent(getActivity(), WeightRecordActivity.class).putExtra("select_date", selectTime));
            }
        }
    }

    /**
     * Draws mData as a smoothed line with a gradient fill. Each value's list index becomes its x
     * coordinate. The y range is padded 10 units around the positive values. For date type 0, the
     * marker receives the entity times in reversed order.
     */
    public void initLineChart(LineChart chart, List<Float> mData, int lineColor, boolean isGoneXY, int mDateType, int labelCount) {

        if (mDateType == 0) {//1时间类型转换
            List<Long> mTimeList = new ArrayList<>();
            for (int i = 0; i < weightEntityList.size(); i++) {
                mTimeList.add(weightEntityList.get(i).getTime());
            }
            // The times are reversed so their order lines up with the chart values the marker
            // shows.
            Collections.reverse(mTimeList);
            mCustomMarkerView.setTimeList(mTimeList);

        }

        // Zero means "not yet set": the first positive value seeds minNum, then min and max
        // follow, truncated to int.
        int minNum = 0;//最小的数
        int maxNum = 0;//最大的数
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            // Non-positive values get no entry but keep their index, so gaps appear at their x
            // positions instead of shifting later points left.
            if (mData.get(i) > 0) {
                if (minNum == 0) {
                    minNum = mData.get(i).intValue();
                }
                maxNum = mData.get(i) > maxNum ? mData.get(i).intValue() : maxNum;
                minNum = mData.get(i) < minNum ? mData.get(i).intValue() : minNum;
                entries.add(new Entry(i, mData.get(i)));
            }
        }
        XFormattedValue xFormattedValue = new XFormattedValue();


        chart.setTouchEnabled(!isGoneXY);
        chart.getLegend().setEnabled(false);//左下图例删除
        chart.setDragEnabled(!isGoneXY);//是否可以拖拽
        chart.getDescription().setEnabled(false);//不显示表的默认描述文字
        //双击缩放
        chart.setDoubleTapToZoomEnabled(false);
        // 是否可以捏拉放大
        chart.setPinchZoom(false);
        // 是否可以缩放
        chart.setScaleEnabled(false);
        //右边Y轴
        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setEnabled(false);//隐藏右侧表
        yAxisRight.setDrawTopYLabelEntry(false);

        //左边Y轴
        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setTextSize(12);
        yAxisLeft.setTextColor(isGoneXY ? Color.TRANSPARENT : ColorUtils.getColor(R.color.public_text_gray));//字体颜色
        //标签数目及是否均匀
        yAxisLeft.setLabelCount(5, false);
        // 网格线颜色
        yAxisLeft.setGridColor(Color.TRANSPARENT);
        // 是否显示纵坐标的线
        yAxisLeft.setDrawAxisLine(false);
        // 网格线颜色
        yAxisLeft.setGridColor(Color.TRANSPARENT);
        //网格线宽
        yAxisLeft.setGridLineWidth(0.5f);
        yAxisLeft.setAxisLineColor(Color.TRANSPARENT);
        yAxisLeft.setAxisLineWidth(1f);
        yAxisLeft.enableGridDashedLine(5f, 10f, 20f);
        yAxisLeft.setDrawGridLines(true);
        //标签数目
        yAxisLeft.setLabelCount(labelCount, true);
        // Example: values 0, 70.6 and 68.2 give min 68 and max 70, so the axis runs from 58 to 80.
        // If every value is 0, it runs from −10 to 10.
        yAxisLeft.setAxisMinimum(minNum - 10);
        yAxisLeft.setAxisMaximum(maxNum + 10);
        // Y轴标签的水平偏移
        yAxisLeft.setXOffset(10);


        //标签的设置
        XAxis xAxis = chart.getXAxis();
        // The x-axis labels are hidden for date type 0, where the marker shows each point's time
        // instead.
        xAxis.setEnabled(mDateType == 0 ? false : true);
        //标签的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(isGoneXY ? Color.TRANSPARENT : ColorUtils.getColor(R.color.public_text_gray));
        xAxis.setAxisMinimum(0);
        // The x range spans exactly the indices of mData, so a single value gives a zero-width
        // range from 0 to 0.
        xAxis.setAxisMaximum(mData.size() - 1);
        xAxis.setSpaceMin(1);
        xAxis.setTextSize(10);
        //每个点都显示标签
        xAxis.setLabelCount(mData.size(), false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // 设置X轴间隔为1
        xAxis.setGranularity(1f);

        xFormattedValue.setDateType(mDateType);
        xFormattedValue.setDataType(12);
        xFormattedValue.setCount(mData.size());
        xAxis.setValueFormatter(xFormattedValue);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // A null label is fine because the legend is disabled above.
        LineDataSet lineDataSet = new LineDataSet(entries, null);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setDrawHighlightIndicators(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setCircleColor(ColorUtils.getColor(R.color.public_red));
        lineDataSet.setFormSize(0f);
        lineDataSet.setValues(entries);
        lineDataSet.setForm(Legend.LegendForm.CIRCLE);
        //是否显示点
        lineDataSet.setDrawCircles(true);
        lineDataSet.setDrawCircleHole(false);
        //设置折现或虚线颜色和粗细
        lineDataSet.setColor(lineColor);
        lineDataSet.setLineWidth(2f);


        //启用,不启用没有颜色
        lineDataSet.setDrawFilled(true);
        // 设置渐变色
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{ColorUtils.getColor(R.color.public_weight_line_start), ColorUtils.getColor(R.color.public_weight_line_end)});
        lineDataSet.setFillDrawable(gradientDrawable);
        LineData lineData = new LineData(lineDataSet);
        chart.setData(lineData);
        chart.invalidate();
    }

    /**
     * Selecting a point needs no handling here; the chart itself draws the marker for the
     * highlighted entry.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {


    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Each RefreshWeight reloads data for the event's time. Only date type 0 also moves
     * selectTime, so other date types keep their original cursor while still re-querying.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshWeight event) {
        if (mDateType == 0) {
            selectTime = event.getTime();
        }
        mRequestPresenter.getWeightData(event.getTime(), mDateType);
    }

    /**
     * The message is ignored. For date type 0, any custom click from a row opens the record screen
     * for the selected day, the same as tapping the first row.
     */
    @Override
    public void onCustomItemClick(String message) {
        if (mDateType == 0) {
            startActivity(new Intent(getActivity(), WeightRecordActivity.class).putExtra("select_date", selectTime));
        }
    }
}
