/*
 * Shows calorie totals for one period type: a bar chart header, plus a preview header that shows
 * either a daily target with a progress ring or a period summary. initialize adds the chart header
 * and requests step data. The presenter then calls back renderTodayStepsData or
 * renderPeriodStepsData. Both callbacks funnel into initData, which toggles the empty state, fills
 * the chart and re-inserts the preview header below it. Changing the calorie target goes through a
 * separate UserContract presenter that answers in renderCalFlag, and a SelectTimeEvent reloads the
 * data for another time.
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for two presenters: the base class's mRequestPresenter (HomeContract) loads and
 * charts data, and mPresenter (UserContract) handles the calorie target.
 */
public class CalorieFragment extends BaseRequestFragment<HomeContract.Presenter> implements HomeContract.View, UserContract.View, OnChartValueSelectedListener, OnItemClickListener {
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created by hand in initialize and linked back through its mView field, so its callbacks such
     * as renderCalFlag land on this fragment.
     */
    private UserContract.Presenter mPresenter;
    private DataRecordAdapter mDataRecordAdapter;
    /**
     * Taken from the "date_type" argument, defaulting to 0. A value of 0 selects the daily target
     * preview in initData; any other value selects the period summary.
     */
    private int mDateType;
    /**
     * Built lazily by the first render callback, so the preview layout is fixed by whichever
     * callback arrives first. Both render helpers also assign it themselves.
     */
    private View headerPreview;
    private TextView mTvCalorie, mTvModuleName, mTvLabel, mTvTitle, mTvTargetName, mTvDataLabel, mTvCurrentData, mTvProgress;
    private ImageView mIvTargetIcon, mIvTargetSettingIcon;
    private LinearLayout mLinearLayout;
    private ConstraintLayout mConstraintLayout;
    private CirclePercentView mProgressView;
    private CustomBarChart mCustomBarChart;
    /**
     * Only set by renderTodayStepsData; renderCalFlag divides it by the stored target to redraw
     * the ring.
     */
    private float mTotalCalories;
    private CustomMarkerView mCustomMarkerView;

    /**
     * Arguments go through a Bundle so the date type survives fragment recreation; initialize
     * reads it back under the same "date_type" key.
     */
    public static CalorieFragment newInstance(int dateType) {
        CalorieFragment fragment = new CalorieFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("date_type", dateType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returning true opts this fragment into EventBus handling in the base class, which the
     * SelectTimeEvent subscriber at the end of the class depends on.
     */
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
        mDateType = getArguments() != null ? getArguments().getInt("date_type") : 0;
        mPresenter = new UserContract.Presenter();
        mPresenter.mView = this;
        mDataRecordAdapter = new DataRecordAdapter();
        // The marker must exist before renderHeaderChart runs, because that method attaches it to
        // the chart. The value 6 is the same one passed to getStepsData and initBarChart, so keep
        // the three in step.
        mCustomMarkerView = new CustomMarkerView(getActivity(), mDateType, 6, getResources().getColor(R.color.public_yellow));
        mRecyclerView.setAdapter(mDataRecordAdapter);
        mRecyclerView.setBackgroundColor(ColorUtils.getColor(com.lw.module_home.R.color.public_light_grey));
        // The chart header always sits at index 0, and initData inserts the preview at index 1
        // beneath it.
        mDataRecordAdapter.setHeaderView(renderHeaderChart(), 0);
        // Starts the first load for the current time; the result arrives through one of the render
        // callbacks.
        mRequestPresenter.getStepsData(mDateType, System.currentTimeMillis(), 6);
        mDataRecordAdapter.setOnItemClickListener(this);
    }

    /**
     * Inflates the chart header without attaching it, keeps references to the total text, chart,
     * empty-state and content layouts, and wires the chart's selection listener and marker.
     */
    private View renderHeaderChart() {
        @SuppressLint("InflateParams") ViewGroup headerChart = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_bar_chart, mRecyclerView, false);
        mTvCalorie = headerChart.findViewById(R.id.tv_step_distance);
        mCustomBarChart = headerChart.findViewById(R.id.bar_chart);
        mLinearLayout = headerChart.findViewById(R.id.layout_state_empty);
        mTvLabel = headerChart.findViewById(R.id.tv_label);
        mTvModuleName = headerChart.findViewById(R.id.tv_module_name);
        TextView mTvEmpty = headerChart.findViewById(R.id.tv_empty_subtitle);
        mTvEmpty.setText(R.string.public_not_calorie);
        mConstraintLayout = headerChart.findViewById(R.id.constraint_layout);
        mCustomBarChart.setOnChartValueSelectedListener(this);
        mCustomMarkerView.setChartView(mCustomBarChart);
        mCustomBarChart.setMarker(mCustomMarkerView);
        mTvModuleName.setText(getString(R.string.public_kcal));
        mTvLabel.setText(StringUtils.getString(R.string.public_label_calorie));
        return headerChart;
    }

    /**
     * Builds the daily preview with a target icon, the current value, a progress ring and a
     * percentage. Tapping the target-setting area asks mPresenter to pick a new calorie target,
     * which comes back in renderCalFlag.
     */
    private View renderHeaderTodayPreview() {
        @SuppressLint("InflateParams") ViewGroup headerView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_sport_day_preview, mRecyclerView, false);
        this.headerPreview = headerView;
        mIvTargetIcon = headerView.findViewById(R.id.iv_target_icon);
        mTvTargetName = headerView.findViewById(R.id.tv_target_name);
        mTvCurrentData = headerView.findViewById(R.id.tv_current_data);
        mTvDataLabel = headerView.findViewById(R.id.tv_data_label);
        mIvTargetSettingIcon = headerView.findViewById(R.id.iv_target_setting_icon);
        mProgressView = headerView.findViewById(R.id.progress_steps_view);
        mTvProgress = headerView.findViewById(R.id.tv_progress);
        mIvTargetIcon.setImageResource(R.mipmap.ic_step_target);
        mIvTargetSettingIcon.setImageResource(R.mipmap.ic_calorie_target_set);
        mTvTargetName.setText(StringUtils.getString(R.string.public_calorie_target));
        mTvDataLabel.setText(StringUtils.getString(R.string.public_label_calorie));
        final View viewById = headerView.findViewById(R.id.v_target_setting);
        viewById.setOnClickListener(v -> mPresenter.selectCalFlag(getActivity()));
        return headerView;
    }

    /**
     * Builds the period preview, which has only a title and the current value; it has no ring or
     * percentage views.
     */
    private View renderHeaderPreview() {
        @SuppressLint("InflateParams") ViewGroup headerView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_sport_preview, mRecyclerView, false);
        this.headerPreview = headerView;
        mIvTargetIcon = headerView.findViewById(R.id.iv_target_icon);
        mTvTitle = headerView.findViewById(R.id.tv_title);
        mTvCurrentData = headerView.findViewById(R.id.tv_current_data);
        mTvDataLabel = headerView.findViewById(R.id.tv_data_label);
        mIvTargetIcon.setImageResource(R.mipmap.ic_step_avg);
        mTvDataLabel.setText(StringUtils.getString(R.string.public_label_calorie));
        return headerView;
    }

    /**
     * Stores the total for later progress updates in renderCalFlag, then renders with
     * totalCalories as the figure that decides empty versus filled.
     */
    @Override
    public void renderTodayStepsData(List<StepsModel> stepsModels, int totalStep, float totalDistance, float totalCalories, List<DataRecordModel> dataRecordModels) {
        mTotalCalories = totalCalories;
        if (headerPreview == null) {
            headerPreview = renderHeaderTodayPreview();
        }
        initData(stepsModels, totalCalories, dataRecordModels);
    }

    /**
     * Unlike the today callback, this one leaves mTotalCalories unchanged.
     */
    @Override
    public void renderPeriodStepsData(List<StepsModel> stepsModels, int totalStep, float totalCalories, float totalDistance, List<DataRecordModel> dataRecordModels) {
        if (headerPreview == null) {
            headerPreview = renderHeaderPreview();
        }
        initData(stepsModels, totalCalories, dataRecordModels);
    }

    /**
     * The totalStep parameter receives the calorie total from both callers.
     */
    private void initData(List<StepsModel> stepsModels, float totalStep, List<DataRecordModel> dataRecordModels) {
        final List<Float> dataList = new ArrayList<>();
        // The preview header is removed first so that the re-add at index 1 does not stack a
        // second copy on repeated loads.
        mDataRecordAdapter.removeHeaderView(headerPreview);
        // A total of exactly 0 shows the empty-state layout and skips the chart and preview
        // entirely, so the preview header stays removed.
        if (totalStep == 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.VISIBLE);
            // Values below 1 show "<1" and larger values are truncated: 0.4 gives "<1" and 12.7
            // gives "12". Because 0 was handled above, the final 0 branch only catches negative
            // totals.
            mTvCalorie.setText(String.valueOf((totalStep > 0 ? (totalStep < 1 ? "<1" : (int) totalStep) : 0)));
            for (StepsModel stepsModel : stepsModels) {
                dataList.add(stepsModel.getCalories());
            }
            final List<ChartDataModel> chartDataModels = new ArrayList<>();
            final ChartDataModel chartDataModel = new ChartDataModel(1, dataList);
            chartDataModels.add(chartDataModel);
            // Draws one data series made of the per-bucket calorie values, in the same input order
            // as stepsModels.
            mRequestPresenter.initBarChart(mCustomBarChart, chartDataModels, 6, mDateType, false, false, false, true, false);
            if (mDateType == 0) {
                // When the connected device name contains "LW22", the daily preview is not
                // re-added and stays removed.
                if (!SharedPreferencesUtil.getInstance().getConnectName().contains("LW22")) {
                    mDataRecordAdapter.setHeaderView(headerPreview, 1);
                    // The daily branch needs at least two records: record 1's notes supply the
                    // current value, and record 0's notes must parse as a float percentage.
                    mTvCurrentData.setText(dataRecordModels.get(1).getNotes());
                    // A background colour of 0 means no colour was supplied, so the ring keeps its
                    // existing colours.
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
        // Records are read above before the shared list is cleared, and the adapter then receives
        // it empty, so no record rows appear under the headers.
        dataRecordModels.clear();
        mDataRecordAdapter.setList(dataRecordModels);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    /**
     * Runs after a new target is chosen. It calls setExerciseTarget on the SDK, posts
     * RefreshEvent(3, true), then recomputes the ring from mTotalCalories and the stored target.
     */
    @Override
    public void renderCalFlag(String calFlag) {
        SdkManager.getInstance().setExerciseTarget();
        EventBus.getDefault().post(new RefreshEvent(3, true));
        // The float to String to double round trip widens the stored values to double before the
        // division.
        double currentCal = Double.parseDouble(String.valueOf(mTotalCalories));
        double targetCal = Double.parseDouble(String.valueOf(SharedPreferencesUtil.getInstance().getUserFlagCal()));
        // For example, 250 current and 500 target gives 50%, and 600 against 500 gives 120, which
        // is capped at 100. The label shows the integer part.
        double progress = currentCal / targetCal * 100;
        if (progress > 100) {
            progress = 100;
        }
        mProgressView.setPercentage((float) progress);
        mTvCurrentData.setText(String.valueOf(calFlag));
        mTvProgress.setText((int) progress + "%");
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Delivered on the main thread. It reloads with the chosen time and the same type value 6, and
     * the result re-renders through the callbacks above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTimeEvent event) {
        mRequestPresenter.getStepsData(mDateType, event.getTime(), 6);
    }
}
