/*
 * Shows step statistics for one date range in a RecyclerView whose headers hold a bar chart and a
 * summary preview. initialize builds the chart header, then asks the request presenter for steps
 * data. The answer arrives through renderTodayStepsData or renderPeriodStepsData, which both pass
 * into initData to fill the chart and attach the matching preview header. A SelectTimeEvent
 * repeats the request for a new time. A separate user presenter handles step-target changes, whose
 * results reach renderSportFlag and renderDistanceFlag. mDateType, fixed from the fragment
 * arguments, chooses between the daily and the period layout throughout.
 */
package com.lw.module_home.fragment;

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

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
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
 * Description: 步数
 */
public class StepsFragment extends BaseRequestFragment<HomeContract.Presenter> implements HomeContract.View, UserContract.View, OnChartValueSelectedListener, OnItemClickListener {
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    private CirclePercentView mProgressView;
    private DataRecordAdapter mDataRecordAdapter;
    private CustomMarkerView mCustomMarkerView;
    private CustomBarChart mCustomBarChart;
    private int mTotalStep;
    private TextView mTvTitle;
    private TextView mTvCurrentData;
    private TextView mTvDataLabel;
    private ImageView mIvTargetIcon;
    private UserContract.Presenter mPresenter;
    private TextView mTvProgress;
    private int mDateType;
    private View headerPreview;
    private TextView mTvStepDistance, mTvTargetName, mTvModuleName, mTvLabel;
    private ConstraintLayout mConstraintLayout;
    private LinearLayout mLinearLayout;
    private ImageView mIvTargetSettingIcon;


    /**
     * Stores the range type under "date_type"; initialize falls back to 0 when no arguments exist,
     * and 0 selects the daily layout in initData.
     */
    public static StepsFragment newInstance(int type) {
        StepsFragment fragment = new StepsFragment();
        Bundle args = new Bundle();
        args.putInt("date_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Enabled so that onEvent can receive SelectTimeEvent posts.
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
        // The user presenter is created here and given this view directly, so target-setting
        // results come from it rather than from mRequestPresenter.
        mPresenter = new UserContract.Presenter();
        mPresenter.mView = this;
        mDataRecordAdapter = new DataRecordAdapter();
        // The marker must exist before renderHeaderChart runs, because that method attaches it to
        // the bar chart; it gets the same range type and the same 5 that getStepsData and
        // initBarChart receive.
        mCustomMarkerView = new CustomMarkerView(getActivity(), mDateType, 5, getResources().getColor(R.color.public_yellow));
        mRecyclerView.setAdapter(mDataRecordAdapter);
        mRecyclerView.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        // The chart header takes index 0 so that initData can place the preview header at index 1
        // beneath it.
        mDataRecordAdapter.setHeaderView(renderHeaderChart(), 0);
        // The first load uses the current time; later loads come from onEvent with a selected
        // time.
        mRequestPresenter.getStepsData(mDateType, System.currentTimeMillis(), 5);
        mDataRecordAdapter.setOnItemClickListener(this);
    }

    /**
     * 初始化柱状图
     */
    private View renderHeaderChart() {
        // Inflated against the RecyclerView without attaching it, so the adapter places it; the
        // views found here are the ones initData toggles between the empty state and the chart.
        ViewGroup headerChart = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_bar_chart, mRecyclerView, false);
        mTvStepDistance = headerChart.findViewById(R.id.tv_step_distance);
        mCustomBarChart = headerChart.findViewById(R.id.bar_chart);
        mLinearLayout = headerChart.findViewById(R.id.layout_state_empty);
        mTvLabel = headerChart.findViewById(R.id.tv_label);
        mTvModuleName = headerChart.findViewById(R.id.tv_module_name);
        TextView mEmptyData = headerChart.findViewById(R.id.tv_empty_subtitle);
        mEmptyData.setText(R.string.public_not_steps);
        mConstraintLayout = headerChart.findViewById(R.id.constraint_layout);
        mCustomBarChart.setOnChartValueSelectedListener(this);
        mCustomMarkerView.setChartView(mCustomBarChart);
        mCustomBarChart.setMarker(mCustomMarkerView);
        mTvModuleName.setText(getString(R.string.public_steps));
        mTvLabel.setText(StringUtils.getString(R.string.public_step));
        return headerChart;
    }

    /**
     * 每日头布局预览
     */
    private View renderHeaderTodayPreview() {
        // Daily layout with a progress ring; it returns a local view, and renderTodayStepsData
        // stores it in the headerPreview field.
        View headerPreview = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_sport_day_preview, mRecyclerView, false);
        mIvTargetIcon = headerPreview.findViewById(R.id.iv_target_icon);
        mTvTargetName = headerPreview.findViewById(R.id.tv_target_name);
        mTvCurrentData = headerPreview.findViewById(R.id.tv_current_data);
        mTvDataLabel = headerPreview.findViewById(R.id.tv_data_label);
        mIvTargetSettingIcon = headerPreview.findViewById(R.id.iv_target_setting_icon);
        mProgressView = headerPreview.findViewById(R.id.progress_steps_view);
        mTvProgress = headerPreview.findViewById(R.id.tv_progress);
        mIvTargetIcon.setImageResource(R.mipmap.ic_step_target);
        mIvTargetSettingIcon.setImageResource(R.mipmap.ic_step_targer_set);
        mTvTargetName.setText(StringUtils.getString(R.string.public_step_target));
        mTvDataLabel.setText(StringUtils.getString(R.string.public_step));
        // A tap on the target-setting area is handed to the user presenter's selectSportFlag.
        headerPreview.findViewById(R.id.v_target_setting).setOnClickListener(v -> mPresenter.selectSportFlag(getActivity()));
        return headerPreview;
    }

    /**
     * 运动统计头布局预览
     */
    private View renderHeaderPreview() {
        // Unlike the daily version, this assigns the field directly and has no progress ring, so
        // mProgressView and mTvProgress stay unset in the period layout.
        headerPreview = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.home_header_sport_preview, mRecyclerView, false);
        mIvTargetIcon = headerPreview.findViewById(R.id.iv_target_icon);
        mTvTitle = headerPreview.findViewById(R.id.tv_title);
        mTvCurrentData = headerPreview.findViewById(R.id.tv_current_data);
        mTvDataLabel = headerPreview.findViewById(R.id.tv_data_label);
        mIvTargetIcon.setImageResource(R.mipmap.ic_step_avg);
        mTvDataLabel.setText(StringUtils.getString(R.string.public_step));
        return headerPreview;
    }


    @Override
    public void renderTodayStepsData(List<StepsModel> data, int step, float totalDistance, float totalCalorie, List<DataRecordModel> dataRcoeds) {
        // The preview header is inflated once; later reloads reuse the same view, which initData
        // detaches and reattaches.
        if (headerPreview == null) {
            headerPreview = renderHeaderTodayPreview();
        }
        // When the distance unit is not "km" the total is scaled by 62/100, e.g. 10.0 becomes 6.2.
        initData(data, step, StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ? totalDistance : (float) (totalDistance * 62) / 100, dataRcoeds);
    }

    @Override
    public void renderPeriodStepsData(List<StepsModel> data, int averageStep, float totalCalor, float totalDistance, List<DataRecordModel> dataRcoeds) {
        if (headerPreview == null) {
            headerPreview = renderHeaderPreview();
        }
        // Same unit conversion as the daily path, applied to the period total.
        initData(data, averageStep, StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ? totalDistance : (float) (totalDistance * 62) / 100, dataRcoeds);
    }

    private void initData(List<StepsModel> data, int step, float totalDistance, List<DataRecordModel> dataRcoeds) {
        // Kept so renderSportFlag can recompute the target percentage without another request.
        mTotalStep = step;
        List<Float> datas = new ArrayList<>();
        // Removing first keeps repeated loads from stacking duplicate preview headers.
        mDataRecordAdapter.removeHeaderView(headerPreview);
        // A zero step value shows the empty-state layout and skips the chart and the preview
        // header entirely.
        if (step == 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.VISIBLE);
            mTvStepDistance.setText(String.valueOf(step));
            for (StepsModel entry : data) {
                // Each step count becomes one bar value, in list order.
                datas.add(Float.parseFloat(String.valueOf(entry.getStep())));
            }
            ArrayList<ChartDataModel> mData = new ArrayList<>();
            // Wrapped as a single series, with 1 as its first argument, for initBarChart.
            mData.add(new ChartDataModel(1, datas));
            mRequestPresenter.initBarChart(mCustomBarChart, mData, 5, mDateType, false, false, false, true);
            if (mDateType == 0) {
                // LW22 devices get no daily preview header
                if (!SharedPreferencesUtil.getInstance().getConnectName().contains("LW22")) {
                    mDataRecordAdapter.setHeaderView(headerPreview, 1);
                    // In the daily layout, item 1's notes hold the current-value text and item 0's
                    // notes hold the percentage, which must parse as a float for the ring.
                    mTvCurrentData.setText(dataRcoeds.get(1).getNotes());
                    // A zero background color leaves the ring's existing colors in place.
                    if (dataRcoeds.get(0).getProgressBgColor() != 0) {
                        mProgressView.setBgColor(dataRcoeds.get(0).getProgressBgColor());
                        mProgressView.setProgressColor(dataRcoeds.get(0).getProgressColor());
                    }
                    mProgressView.setPercentage(Float.parseFloat(dataRcoeds.get(0).getNotes()));
                    mTvProgress.setText(dataRcoeds.get(0).getNotes() + "%");
                }
            } else {
                mDataRecordAdapter.setHeaderView(headerPreview, 1);
                // The period layout reads both its title and its value from item 0.
                mTvTitle.setText(dataRcoeds.get(0).getTitle());
                mTvCurrentData.setText(dataRcoeds.get(0).getNotes());
            }
        }
        // The records list is emptied before it is handed to the adapter, so no record rows appear
        // below the headers; clear() also requires dataRcoeds to be a modifiable list.
        dataRcoeds.clear();
        mDataRecordAdapter.setList(dataRcoeds);
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }


    @Override
    public void renderSportFlag(String str) {
        // Pushes the target to the device SDK and posts RefreshEvent(3, true) before the ring is
        // updated locally.
        SdkManager.getInstance().setExerciseTarget();
        EventBus.getDefault().post(new RefreshEvent(3, true));
        // Percentage of the stored step target, e.g. 6000 steps against 8000 gives 75.0; a zero
        // target with a non-zero step count gives Infinity, which the cap below turns into 100.
        double percentage = Double.parseDouble(String.valueOf(mTotalStep)) / Double.parseDouble(String.valueOf(SharedPreferencesUtil.getInstance().getUserFlagStep())) * 100;
        if (percentage > 100) {
            percentage = 100;
        }
        mProgressView.setPercentage((float) percentage);
        mTvCurrentData.setText(String.valueOf(str));
        // Truncated to an int for the label, while the ring keeps the fractional value.
        mTvProgress.setText((int) percentage + "%");
    }

    @Override
    public void renderDistanceFlag(String distance) {
        SdkManager.getInstance().setExerciseTarget();
        // Replaces the notes of adapter item 2 with the distance followed by the current unit
        // label, e.g. "5" becomes "5km".
        DataRecordModel dataRecordModel = mDataRecordAdapter.getItem(2);
        dataRecordModel.setNotes(distance + SharedPreferencesUtil.getInstance().getLabelDistance());
        mDataRecordAdapter.setData(2, dataRecordModel);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // A chart selection is only logged here.
        LogUtils.d("clx", "------e:" + e + "Highlight:" + h);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTimeEvent event) {
        // Reloads for the chosen time while keeping this fragment's range type and the same 5 used
        // at startup.
        mRequestPresenter.getStepsData(mDateType, event.getTime(), 5);
    }

}
