/*
 * Shows walking distance for one period type as a bar chart header plus either a daily target
 * preview with a progress ring or a period summary header. The unit preference is read once in
 * initialize. When it is not "km", every total, bar and target is multiplied by 0.62137 to show
 * miles. The presenter returns data through renderTodayStepsData or renderPeriodStepsData, which
 * convert the total and pass it to initData to fill the chart and re-insert the preview. Changing
 * the distance target goes through a UserContract presenter and returns in renderDistanceFlag, and
 * a SelectTimeEvent reloads data for another time.
 */
package com.lw.module_home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SelectTimeEvent;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.StepsModel;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.CirclePercentView;
import com.lw.commonsdk.weight.chart.CustomBarChart;
import com.lw.commonsdk.weight.chart.CustomMarkerView;
import com.lw.module_home.R;
import com.lw.module_home.R2;
import com.lw.module_home.adapter.DataRecordAdapter;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for the base class's HomeContract presenter (mRequestPresenter) for data and
 * for a UserContract presenter (mPresenter) for the distance target.
 */
public class DistanceFragment extends BaseRequestFragment<HomeContract.Presenter> implements HomeContract.View, UserContract.View, OnChartValueSelectedListener, OnItemClickListener {
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    private UserContract.Presenter mPresenter;
    private DataRecordAdapter mDataRecordAdapter;
    /**
     * Read from the "date_type" argument with 0 as the default. A value of 0 selects the daily
     * target preview branch in initData, and anything else selects the period summary.
     */
    private int mDateType;
    private ConstraintLayout mConstraintLayout;
    private LinearLayout mLinearLayout;
    /**
     * Created on the first render callback and reused afterwards, so whichever callback arrives
     * first decides which preview layout is used.
     */
    private View headerPreview;
    /**
     * After a render callback, this holds the total in the display unit (kilometres or miles).
     * renderDistanceFlag compares it against a target converted the same way.
     */
    private float mTotalDistance;
    private TextView mTvDistance, mTvModuleName, mTvLabel, mTvTitle, mTvTargetName, mTvDataLabel, mTvCurrentData, mTvProgress;
    /**
     * Fixed in initialize from the stored distance label. A later unit change has no effect here
     * until the fragment runs initialize again.
     */
    private boolean isMetric;
    private ImageView mIvTargetIcon, mIvTargetSettingIcon;
    /**
     * Formats totals with exactly two decimals, always rounded down. For example, 3.456 becomes
     * "3.45" and 1 becomes "1.00".
     */
    private DecimalFormat mDecimalFormat;
    private CirclePercentView mProgressView;
    private CustomBarChart mCustomBarChart;
    /**
     * Keeps the unconverted total from the latest render callback.
     */
    private float mMTotalDistance;
    private CustomMarkerView mCustomMarkerView;

    public static DistanceFragment newInstance(int dateType) {
        DistanceFragment fragment = new DistanceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("date_type", dateType);
        fragment.setArguments(bundle);
        return fragment;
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
        // A missing arguments bundle falls back to type 0.
        mDateType = getArguments() != null ? getArguments().getInt("date_type") : 0;
        mPresenter = new UserContract.Presenter();
        mPresenter.mView = this;
        isMetric = StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km");
        // A fixed US locale keeps '.' as the decimal separator whatever the device language. The
        // later applyPattern("0.00") sets both the minimum and maximum fraction digits to 2.
        mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        mDecimalFormat.setMaximumFractionDigits(2);
        mDecimalFormat.setGroupingSize(0);
        mDecimalFormat.applyPattern("0.00");
        // FLOOR truncates instead of rounding, so 6.2137 shows as "6.21" and 0.999 shows as
        // "0.99".
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);

        mDataRecordAdapter = new DataRecordAdapter();
        // Must be created before renderHeaderChart, which attaches this marker to the chart. The
        // value 11 is shared with getStepsData and initBarChart.
        mCustomMarkerView = new CustomMarkerView(getActivity(), mDateType, 11, getResources().getColor(R.color.public_chart_distance));
        mRecyclerView.setAdapter(mDataRecordAdapter);
        mRecyclerView.setBackgroundColor(ColorUtils.getColor(com.lw.module_home.R.color.public_light_grey));
        // The chart header takes index 0, and the preview is later inserted at index 1.
        mDataRecordAdapter.setHeaderView(renderHeaderChart(), 0);
        // Requests data for the current time with type value 11; the reply comes through a render
        // callback.
        mRequestPresenter.getStepsData(mDateType, System.currentTimeMillis(), 11);
        mDataRecordAdapter.setOnItemClickListener(this);
    }

    /**
     * Inflates the chart header unattached, keeps the views that initData toggles and fills, and
     * attaches the selection listener and marker. The unit label shows the stored distance label
     * text.
     */
    private View renderHeaderChart() {
        @SuppressLint("InflateParams") ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_bar_chart, mRecyclerView, false);
        mTvDistance = viewGroup.findViewById(R.id.tv_step_distance);
        mCustomBarChart = viewGroup.findViewById(R.id.bar_chart);
        mLinearLayout = viewGroup.findViewById(R.id.layout_state_empty);
        mTvLabel = viewGroup.findViewById(R.id.tv_label);
        mTvModuleName = viewGroup.findViewById(R.id.tv_module_name);
        TextView mTvEmpty = viewGroup.findViewById(R.id.tv_empty_subtitle);
        mTvEmpty.setText(R.string.public_not_distance);
        mConstraintLayout = viewGroup.findViewById(R.id.constraint_layout);
        mCustomBarChart.setOnChartValueSelectedListener(this);
        mCustomMarkerView.setChartView(mCustomBarChart);
        mCustomBarChart.setMarker(mCustomMarkerView);
        mTvModuleName.setText(getString(R.string.public_distance));
        mTvLabel.setText(SharedPreferencesUtil.getInstance().getLabelDistance());
        return viewGroup;
    }

    /**
     * Builds the daily preview with a target name tinted in the distance chart colour, a progress
     * ring and a percentage. Tapping the target-setting area opens the distance target choice
     * through mPresenter, which answers in renderDistanceFlag.
     */
    private View renderHeaderTodayPreview() {
        @SuppressLint("InflateParams") ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_sport_day_preview, mRecyclerView, false);
        this.headerPreview = viewGroup;
        mIvTargetIcon = headerPreview.findViewById(R.id.iv_target_icon);
        mTvTargetName = headerPreview.findViewById(R.id.tv_target_name);
        mTvCurrentData = headerPreview.findViewById(R.id.tv_current_data);
        mTvDataLabel = headerPreview.findViewById(R.id.tv_data_label);
        mIvTargetSettingIcon = headerPreview.findViewById(R.id.iv_target_setting_icon);
        mProgressView = headerPreview.findViewById(R.id.progress_steps_view);
        mTvProgress = headerPreview.findViewById(R.id.tv_progress);
        mIvTargetIcon.setImageResource(R.mipmap.ic_step_target);
        mIvTargetSettingIcon.setImageResource(R.mipmap.ic_distance_target_set);
        mTvTargetName.setText(StringUtils.getString(R.string.public_distance_target));
        mTvTargetName.setTextColor(ColorUtils.getColor(com.lw.module_home.R.color.public_chart_distance));
        mTvDataLabel.setText(SharedPreferencesUtil.getInstance().getLabelDistance());
        final View viewById = headerPreview.findViewById(R.id.v_target_setting);
        viewById.setOnClickListener(v -> mPresenter.selectDistanceFlag(getActivity()));
        return viewGroup;
    }

    /**
     * Builds the period preview with a title and current value only; there is no ring or
     * percentage here.
     */
    private View renderHeaderPreview() {
        @SuppressLint("InflateParams") ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_sport_preview, mRecyclerView, false);
        this.headerPreview = viewGroup;
        mIvTargetIcon = headerPreview.findViewById(R.id.iv_target_icon);
        mTvTitle = headerPreview.findViewById(R.id.tv_title);
        mTvCurrentData = headerPreview.findViewById(R.id.tv_current_data);
        mTvDataLabel = headerPreview.findViewById(R.id.tv_data_label);
        mIvTargetIcon.setImageResource(R.mipmap.ic_step_avg);
        mTvDataLabel.setText(SharedPreferencesUtil.getInstance().getLabelDistance());
        return viewGroup;
    }

    /**
     * Converts the total before rendering: 10 km becomes 6.2137 when not metric, which initData
     * shows as "6.21".
     */
    @Override
    public void renderTodayStepsData(List<StepsModel> stepsModels, int totalStep, float totalDistance, float totalCalories, List<DataRecordModel> dataRecordModels) {
        if (headerPreview == null) {
            headerPreview = renderHeaderTodayPreview();
        }
        this.mTotalDistance = totalDistance;
        mMTotalDistance = mTotalDistance;
        // The conversion reads the totalDistance argument, not the field, so it is applied once
        // per call and never compounds.
        if (!isMetric) {
            mTotalDistance = 0.62137F * totalDistance;
        }
        initData(stepsModels, mTotalDistance, dataRecordModels);
    }

    /**
     * Follows the same conversion path as the today callback but builds the period preview on
     * first use.
     */
    @Override
    public void renderPeriodStepsData(List<StepsModel> stepsModels, int totalStep, float totalCalories, float totalDistance, List<DataRecordModel> dataRecordModels) {
        if (headerPreview == null) {
            headerPreview = renderHeaderPreview();
        }
        this.mTotalDistance = totalDistance;
        mMTotalDistance = mTotalDistance;
        if (!isMetric) {
            mTotalDistance = 0.62137F * totalDistance;
        }
        initData(stepsModels, mTotalDistance, dataRecordModels);
    }

    /**
     * The totalDistance argument is already in the display unit, while the per-bar values are
     * converted inside the loop.
     */
    private void initData(List<StepsModel> stepsModels, float totalDistance, List<DataRecordModel> dataRecordModels) {
        final List<Float> dataList = new ArrayList<>();
        // The preview is detached first so that the later re-insert at index 1 leaves exactly one
        // copy.
        mDataRecordAdapter.removeHeaderView(headerPreview);
        // An exact zero total shows the empty state, skips the chart, and leaves the preview
        // header detached.
        if (totalDistance == 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.VISIBLE);
            mTvDistance.setText(mDecimalFormat.format(totalDistance));
            for (StepsModel stepsModel : stepsModels) {
                // Each bar is converted separately with a double factor and then cast back to
                // float, so the bars match the unit of the total shown above them.
                dataList.add(isMetric ? stepsModel.getDistance() : (float) ((stepsModel.getDistance()) * 0.62137));
            }
            final List<ChartDataModel> chartDataModels = new ArrayList<>();
            final ChartDataModel chartDataModel = new ChartDataModel(1, dataList);
            chartDataModels.add(chartDataModel);
            mRequestPresenter.initBarChart(mCustomBarChart, chartDataModels, 11, mDateType, false, false, false, true, false);
            if (mDateType == 0) {
                // When the connected device name contains "LW22", the daily preview is left out.
                if (!SharedPreferencesUtil.getInstance().getConnectName().contains("LW22")) {
                    mDataRecordAdapter.setHeaderView(headerPreview, 1);
                    // Needs at least two records: record 1's notes are shown as the current value,
                    // and record 0's notes must parse as a float percentage.
                    mTvCurrentData.setText(dataRecordModels.get(1).getNotes());
                    // A zero background colour is treated as "not provided", and the ring keeps
                    // its current colours.
                    if (dataRecordModels.get(0).getProgressBgColor() != 0) {
                        mProgressView.setBgColor(dataRecordModels.get(0).getProgressBgColor());
                        mProgressView.setProgressColor(dataRecordModels.get(0).getProgressColor());
                    }
                    mProgressView.setPercentage(Float.parseFloat(dataRecordModels.get(0).getNotes()));
                    mTvProgress.setText(dataRecordModels.get(0).getNotes() + "%");
                }
            } else {
                mDataRecordAdapter.setHeaderView(headerPreview, 1);
                mTvTitle.setText(dataRecordModels.get(0).getTitle());
                mTvCurrentData.setText(dataRecordModels.get(0).getNotes());
            }
        }
        // Both preview branches read the records before this point. The list is then cleared and
        // handed to the adapter empty, so no rows appear under the headers.
        dataRecordModels.clear();
        mDataRecordAdapter.setList(dataRecordModels);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    /**
     * Runs after a new target is chosen. It calls setExerciseTarget on the SDK, posts
     * RefreshEvent(3, true), then recomputes the ring against the stored target.
     */
    @Override
    public void renderDistanceFlag(String distanceFlag) {
        SdkManager.getInstance().setExerciseTarget();
        EventBus.getDefault().post(new RefreshEvent(3, true));
        // The stored target is divided by 1000 in integer arithmetic, so 5500 gives 5 and any
        // remainder is dropped.
        int metricTotalDistance = SharedPreferencesUtil.getInstance().getUserFlagDistance() / 1000;
        // For miles the whole-kilometre target is converted and rounded: 5 × 0.62137 = 3.107,
        // which becomes 3.
        int totalDistance = (isMetric ? metricTotalDistance : (int) Math.round(metricTotalDistance * 0.62137));
        // For example, a total of 2.5 against a target of 5 gives 50%, and any result above 100 is
        // capped. The label shows the integer part.
        double progress = mTotalDistance / totalDistance * 100;
        if (progress > 100) {
            progress = 100;
        }
        mProgressView.setPercentage((float) progress);
        mTvCurrentData.setText(String.valueOf(distanceFlag));
        mTvProgress.setText(((int) progress) + "%");
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Delivered on the main thread. It reloads with the selected time and type 11, and the result
     * re-enters through the render callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTimeEvent event) {
        mRequestPresenter.getStepsData(mDateType, event.getTime(), 11);
    }
}
