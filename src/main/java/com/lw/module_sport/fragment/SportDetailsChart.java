/*
 * Shows the detail charts for one recorded workout: heart rate with time-in-zone bars, per-split
 * pace rows, cadence with average step length, and calories. newInstance stores the workout id,
 * and initialize builds the number formats and Paint, sets static labels and asks the presenter
 * for the data. The presenter answers through renderSportDetailsData, which fills each section or
 * hides it when its data is missing. Each line chart is styled and filled through setChartData.
 * getChartBitmap later snapshots whichever sections ended up visible into one image, so it depends
 * on both initialize and a finished render.
 */
package com.lw.module_sport.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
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
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SVPictureUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.chart.CustomMarkerView;
import com.lw.module_sport.R;
import com.lw.module_sport.R2;
import com.lw.module_sport.adapter.SportHeartZoneAdapter;
import com.lw.module_sport.adapter.SportPaceAdapter;
import com.lw.module_sport.callback.IChartBitmapCallBack;
import com.lw.module_sport.entity.HeartZoneEntity;
import com.lw.module_sport.entity.PaceModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the View side of SportContract: the fragment asks mRequestPresenter for data and
 * receives it back through renderSportDetailsData.
 */
public class SportDetailsChart extends BaseRequestFragment<SportContract.Presenter> implements SportContract.View,OnChartValueSelectedListener {

    /**
     * Views injected from sport_fragment_details_chart; they are written only by
     * renderSportDetailsData, and the four section containers' visibility also drives
     * getChartBitmap.
     */
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R2.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R2.id.tv_pace_title)
    TextView mTvPaceTitle;
    /**
     * Pace section container; hidden when there are no pace splits or for sport types 2 and 17.
     */
    @BindView(R2.id.layout_pace_chart)
    View layoutPaceChart;
    @BindView(R2.id.tv_cadence_title)
    TextView mTvCadenceTitle;
    @BindView(R2.id.tv_avg_cadence)
    TextView mTvAvgCadence;
    @BindView(R2.id.tv_high_cadence)
    TextView mTvHighCadence;
    @BindView(R2.id.tv_low_cadence)
    TextView mTvLowCadence;
    @BindView(R2.id.tv_avg_cadence_label)
    TextView mTvAvgCadenceLabel;
    @BindView(R2.id.tv_high_cadence_label)
    TextView mTvHighCadenceLabel;
    @BindView(R2.id.tv_low_cadence_label)
    TextView mTvLowCadenceLabel;
    @BindView(R2.id.chart_cadence)
    LineChart mChartCadence;
    @BindView(R2.id.layout_cadence)
    View layoutCadence;
    @BindView(R2.id.tv_heart_rate_title)
    TextView mTvHeartRateTitle;
    @BindView(R2.id.tv_avg_heart_rate)
    TextView mTvAvgHeartRate;
    @BindView(R2.id.tv_height_heart_rate)
    TextView mTvHeightHeartRate;
    @BindView(R2.id.tv_low_heart_rate)
    TextView mTvLowHeartRate;
    @BindView(R2.id.tv_avg_label)
    TextView mTvAvgLabel;
    @BindView(R2.id.tv_height_label)
    TextView mTvHeightLabel;
    @BindView(R2.id.tv_low_label)
    TextView mTvLowLabel;
    @BindView(R2.id.chart_heart)
    LineChart mChartHeart;
    @BindView(R2.id.layout_heart_chart)
    View mLayoutHeartChart;
    /**
     * Heart-rate zone list; its adapter is replaced on every render.
     */
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_heart_rate_range)
    TextView mTvRateRange;
    @BindView(R2.id.tv_calorie_title)
    TextView mTvCalorieTitle;
    @BindView(R2.id.layout_calorie_chart)
    View layoutCalorieChart;
    @BindView(R2.id.chart_calorie)
    LineChart mChartCalorie;
    @BindView(R2.id.tv_active_calorie_label)
    TextView mTvActiveCalorieLabel;
    @BindView(R2.id.tv_active_calorie)
    TextView mTvActiveCalorie;
    @BindView(R2.id.tv_avg_calorie_label)
    TextView mTvAvgCalorieLabel;
    @BindView(R2.id.tv_avg_calorie)
    TextView mTvAvgCalorie;
    @BindView(R2.id.tv_avg_pace_label)
    TextView mTvAvgPaceLabel;
    @BindView(R2.id.tv_high_pace_label)
    TextView mTvHighPaceLabel;
    @BindView(R2.id.tv_low_pace_label)
    TextView mTvLowPaceLabel;
    @BindView(R2.id.tv_avg_pace)
    TextView mTvAvgPace;
    @BindView(R2.id.tv_high_pace)
    TextView mTvHighPace;
    @BindView(R2.id.tv_low_pace)
    TextView mTvLowPace;
    /**
     * Pace split list; it receives a header row, one row per split and an optional footer.
     */
    @BindView(R2.id.pace_recycler_view)
    RecyclerView mPaceRecyclerView;

    /**
     * Created anew inside renderSportDetailsData each time heart data is present, so a stale list
     * never survives a second render.
     */
    private SportHeartZoneAdapter mSportHeartZoneAdapter;

    private SportPaceAdapter mSportPaceAdapter;
    /**
     * Index 0 is always the header row, so split i is stored at index i + 1.
     */
    private List<PaceModel> mPaceModels;
    /**
     * Formats with up to two decimals, truncating through FLOOR rounding; built in initialize.
     */
    private DecimalFormat mDecimalFormat;
    /**
     * Formats whole numbers with FLOOR rounding, so 95.9 becomes "95"; used for calories and the
     * fallback cadence.
     */
    private DecimalFormat mDecimalFormat1;

    /**
     * The id is stored under "sport_id", the key initialize reads back. A null Long would throw
     * NullPointerException when unboxed into putLong.
     */
    public static SportDetailsChart newInstance(Long sportId) {
        SportDetailsChart fragment = new SportDetailsChart();
        Bundle bundle = new Bundle();
        bundle.putLong("sport_id", sportId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sport_fragment_details_chart;
    }

    /**
     * Runs after the views are bound, since it writes to labels before requesting data. The
     * formats must exist before the presenter replies, because renderSportDetailsData uses
     * mDecimalFormat1.
     */
    @Override
    protected void initialize(Bundle savedInstanceState) {
        // A US-English locale keeps '.' as the decimal separator whatever the device language; a
        // grouping size of 0 keeps digits unseparated, so 1234.567 prints as "1234.56" rather than
        // with a thousands separator.
        mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        mDecimalFormat.setMaximumFractionDigits(2);
        mDecimalFormat.setGroupingSize(0);
        mDecimalFormat1 = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        mDecimalFormat1.setMaximumFractionDigits(0);
        mDecimalFormat1.setGroupingSize(0);

        // FLOOR truncates positive values instead of rounding them, so 2.789 prints as "2.78" and
        // 0.999 with no decimals as "0".
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
        mDecimalFormat1.setRoundingMode(RoundingMode.FLOOR);
        // getArguments is only populated when the fragment was built through newInstance.
        long sportId = getArguments().getLong("sport_id");
        mTvAvgLabel.setText(getString(R.string.public_average_heart_rate));
        mTvHeightLabel.setText(getString(R.string.public_max_heart_rate));
        mTvLowLabel.setText(getString(R.string.public_min_heart_rate));
        mTvCalorieTitle.setText(StringUtils.getString(R.string.public_calories) + "(kcal)");
        mTvAvgCalorieLabel.setText(getString(R.string.public_average_calorie) + "/min");
        mTvActiveCalorieLabel.setText(getString(R.string.public_active_calorie));
        // Starts the load; the result comes back through renderSportDetailsData.
        mRequestPresenter.getSportDetailsData(sportId);
        // The Paint is kept for getChartBitmap, which overwrites its colour before each use, so
        // calling that method before initialize would hit a null field.
        paint=new Paint();
        paint.setAntiAlias(true);paint.setColor(Color.WHITE);paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Turns on touch so taps can highlight entries, then attaches the marker. The listener
     * installed here has empty bodies, so a selection only shows the marker.
     */
    private void setMarkView(LineChart lineChart, CustomMarkerView mv) {
        //点击支持
        lineChart.setTouchEnabled(true);
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {
            }
        });

        // The marker is given its chart before it is installed, so it can reference that chart.
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

    }

    /**
     * Fills the four sections in order: heart, pace, cadence and calories. Each is shown only when
     * its own data passes a check and is hidden otherwise, so a later getChartBitmap sees exactly
     * the sections rendered here.
     */
    @Override
    public void renderSportDetailsData(SportModel heart) {
        // Any distance label other than "km" is treated as imperial.
        boolean metric = StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance());
        mTvHeartRateTitle.setText(StringUtils.getString(R.string.public_pulse) + "(bpm)");

        mTvTime.setText(DateUtil.format(heart.getTime(), 5));
        mTvStartTime.setText(DateUtil.format(heart.getTime(), 6));
        // The end time adds the duration scaled by 1000 to the start, as seconds to milliseconds;
        // 1800 s of duration moves the end time 1,800,000 ms forward.
        mTvEndTime.setText(DateUtil.format(heart.getTime() + heart.getDuration() * 1000, 6));
        //心率
        if (heart.getHeartRate() != null && heart.getHeartRate().size() > 0 && Collections.max(heart.getHeartRate()) > 0) {
            // Reached only when at least one sample is positive, so an all-zero list hides the
            // section rather than drawing a flat line.
            mLayoutHeartChart.setVisibility(View.VISIBLE);
            // Max starts at 0 and min at the first sample; the positivity check above guarantees
            // the max ends up being a real sample.
            int maxHeartRate = 0;
            int minHeartRate = heart.getHeartRate().get(0);
            int total = 0;
            for (int hr : heart.getHeartRate()) {
                total += hr;
                if (maxHeartRate < hr) {
                    maxHeartRate = hr;
                }

                if (minHeartRate > hr) {
                    minHeartRate = hr;
                }
            }

            // Integer division truncates: samples 70, 71 and 73 give total 214 and an average of
            // 71.
            int avgHeartRate = total / heart.getHeartRate().size();
            // A non-zero stored average takes precedence over the average computed from the
            // samples.
            mTvAvgHeartRate.setText(heart.getAvgHeartRate() == 0 ? String.valueOf(avgHeartRate) : String.valueOf(heart.getAvgHeartRate()));
            mTvHeightHeartRate.setText(String.valueOf(maxHeartRate));
            mTvLowHeartRate.setText(String.valueOf(minHeartRate));
            setChartData(heart.getHeartRate(), mChartHeart);
            //心率区间
            List<Integer> zoneTimeList = new ArrayList<>();
            mSportHeartZoneAdapter = new SportHeartZoneAdapter();
            mRecyclerView.setAdapter(mSportHeartZoneAdapter);
            // The five zone values are scaled by 60 before display; the percentages below are
            // unaffected, because both numerator and total carry the same factor.
            zoneTimeList.add(heart.getWarmUpEsTime() * 60);
            zoneTimeList.add(heart.getFatBurningTime() * 60);
            zoneTimeList.add(heart.getAerobicEnduranceTime() * 60);
            zoneTimeList.add(heart.getAnaerobicTime() * 60);
            zoneTimeList.add(heart.getHighAerobicEnduranceTime() * 60);
            // Equals the sum of zoneTimeList and is the divisor below; with non-negative zone
            // values it is non-zero here, since this branch runs only when some zone is non-zero.
            int timeTotal = heart.getWarmUpEsTime() * 60 + heart.getFatBurningTime() * 60 + heart.getAerobicEnduranceTime() * 60 + heart.getAnaerobicTime() * 60 + heart.getHighAerobicEnduranceTime() * 60;
            // With every zone at zero the range label is hidden and the adapter gets no list, so
            // the zone bars stay empty.
            if (Collections.max(zoneTimeList) == 0) {
                mTvRateRange.setVisibility(View.GONE);
            } else {
                int mTotalPercent = 0;
                List<HeartZoneEntity> list = new ArrayList<>();
                // Five iterations read only title[0..4], so the zone order in zoneTimeList must
                // match the first five title entries.
                for (int i = 0; i < 5; i++) {
                    HeartZoneEntity entity = new HeartZoneEntity();
                    entity.setZoneLabel(getString(title[i]));
                    entity.setZoneTime(zoneTimeList.get(i));
                    // The share is rounded half-up to two decimals, then stored as parts per
                    // thousand in steps of 10; for example 7 of 30 gives 0.2333, which rounds to
                    // 0.23 and is stored as 230.
                    float percent = zoneTimeList.get(i) * 1.0f / timeTotal;
                    BigDecimal percentDecimal = new BigDecimal(percent).setScale(2, BigDecimal.ROUND_HALF_UP);
                    float floatPercent = percentDecimal.floatValue();
                    entity.setZonePg((int) (floatPercent * 1000));
                    // The running total measures the rounding drift, which the next loop corrects.
                    mTotalPercent += entity.getZonePg();
                    list.add(entity);
                }

                //总比例不等于1000时，把差值补到第一个比例超过100的区间上
                try {
                    // The first zone above 100 (10%) absorbs the whole rounding difference so the
                    // shares sum to 1000. Setting the total to 1000 afterwards stops later zones
                    // from adjusting again. For example, three equal zones of 330 each total 990,
                    // so the first becomes 340. If no zone exceeds 100, the drift is left as is.
                    for (HeartZoneEntity entity:list){
                        if(entity.getZonePg() > 100){
                            if(mTotalPercent < 1000){
                                entity.setZonePg(entity.getZonePg() + (1000 - mTotalPercent));
                            }else if(mTotalPercent > 1000){
                                entity.setZonePg(entity.getZonePg() - (mTotalPercent - 1000));
                            }
                            mTotalPercent = 1000;
                        }
                    }
                }catch (Exception e){
                    LogUtils.d("运动心率区间异常："+e.toString());
                }
                // Only the corrected list reaches the adapter.
                mSportHeartZoneAdapter.setList(list);
            }
        } else {
            mLayoutHeartChart.setVisibility(View.GONE);
        }
        // Needs at least one split and excludes sport types 2 and 17; the cadence block below uses
        // the same exclusion.
        if (heart.getPace() != null && heart.getPace().size() > 0 && heart.getSportType() != 2 && heart.getSportType() != 17) {
            //配速图表
            layoutPaceChart.setVisibility(View.VISIBLE);
            String title = StringUtils.getString(R.string.public_pace) + "(" +
                    (metric ? "/" + StringUtils.getString(R.string.public_kilometre) :
                            "/" + StringUtils.getString(R.string.public_miles)) + ")";
            mTvPaceTitle.setText(title);
            // The names are the reverse of the values: maxPace holds the smallest number and
            // minPace the largest. The smaller time per distance unit is the one shown under the
            // "max pace" label.
            int maxPace = Collections.min(heart.getPace());
            int minPace = Collections.max(heart.getPace());
            mTvHighPace.setText(DateUtil.getMinuteSecond(maxPace));
            // With a single split the largest and smallest are the same value, so "--" is shown
            // instead of repeating it.
            mTvLowPace.setText(heart.getPace().size() == 1 ? "--" : DateUtil.getMinuteSecond(minPace));
            mPaceModels = new ArrayList<>();
            // A header row with level 0 and bar value 0 goes first; split rows are numbered from
            // 1.
            PaceModel PaceModel = new PaceModel(metric ? "km" : "mi", 0, title, 0);
            mPaceModels.add(PaceModel);
            float pacePg;
            for (int i = 0; i < heart.getPace().size(); i++) {
                Integer pace = heart.getPace().get(i);
                int paceLevel = 0;
                // Level 0 marks the smallest pace value, 1 the largest and 2 everything else. When
                // every split is equal, all of them take level 0 because the first test wins.
                if (pace == maxPace) {
                    paceLevel = 0;
                } else if (pace == minPace) {
                    paceLevel = 1;
                } else {
                    paceLevel = 2;
                }
                // Bar length is relative to the largest pace, which becomes 100; a split of 300
                // against a largest of 400 gives 75.
                pacePg = pace * 1.0f / minPace * 100;
                mPaceModels.add(new PaceModel(i + 1 + "", pacePg, DateUtil.getMinuteSecond(pace), paceLevel));
            }
            mSportPaceAdapter = new SportPaceAdapter(mPaceModels);
            mPaceRecyclerView.setAdapter(mSportPaceAdapter);
            // A positive leftover time adds a footer row numbered after the last full split,
            // labelled with the partial distance and its duration.
            if (heart.getLastPaceTime() > 0) {
                mSportPaceAdapter.setFooterView(renderFooter(String.valueOf(heart.getPace().size() + 1),
                        metric ? "<1km，" + StringUtils.getString(R.string.public_duration) + "：" + DateUtil.getMinuteSecond(heart.getLastPaceTime()) :
                                "<1mi," + StringUtils.getString(R.string.public_duration) + "：" +DateUtil.getMinuteSecond(heart.getLastPaceTime())));
            }
            mTvAvgPaceLabel.setText(getString(R.string.public_avg_pace));
            mTvHighPaceLabel.setText(getString(R.string.public_max_pace));
            mTvLowPaceLabel.setText(getString(R.string.public_min_pace));

            // The average comes from the stored value, not from the split list.
            String pace = DateUtil.getMinuteSecond(heart.getAvgPace());
            mTvAvgPace.setText(pace);


        } else {
            layoutPaceChart.setVisibility(View.GONE);
        }
        // Shares the sport-type exclusion with the pace block; this branch also sets the cadence
        // title and stats.
        if (heart.getCadence() != null && heart.getCadence().size() > 0 && heart.getSportType() != 2 && heart.getSportType() != 17) {
            int maxCadence = 0;
            List<Integer> stepList = new ArrayList<>();
            // Zero samples are dropped only for the visibility decision and the fallback maximum;
            // the chart at the end still plots the full list, zeros included.
            for (int step : heart.getCadence()) {
                if (step != 0) {
                    stepList.add(step);
                }
            }
            //步频
            if (stepList.size() > 0) {
                layoutCadence.setVisibility(View.VISIBLE);
                // A non-zero stored maximum wins over the largest non-zero sample.
                maxCadence = heart.getMaxCadence() == 0 ? Collections.max(stepList) : heart.getMaxCadence();
                mTvHighCadence.setText(String.valueOf(maxCadence));
            } else {
                layoutCadence.setVisibility(View.GONE);
                mTvHighCadence.setText(String.valueOf(0));
            }
            mTvCadenceTitle.setText(StringUtils.getString(R.string.public_steps_rate) + "(" + getString(R.string.public_avg_steps_rate_label) + ")");

            // Without a stored average, cadence is computed from the total steps and duration by
            // getAvgStepsRate.
            String cadence = heart.getAvgCadence() == 0 ? getAvgStepsRate(heart.getSteps(), heart.getDuration()) : String.valueOf(heart.getAvgCadence());
            mTvAvgCadence.setText(cadence);
            //步长
            float single = heart.getSteps() == 0 ? 0 : heart.getDistance() * 1000 / heart.getSteps() * 100;
            mTvAvgCadenceLabel.setText(getString(R.string.public_avg_steps_rate));
            mTvHighCadenceLabel.setText(getString(R.string.public_max_cadence));
            mTvLowCadenceLabel.setText(String.format("%s%s", getString(R.string.public_avg_steps_range) + "/", metric ? "cm" : "in"));
            // Multiplying by 0.394 converts to inches and the cast truncates, so 83.3 shows as 83
            // in metric or 32 in imperial.
            mTvLowCadence.setText(String.valueOf((int) (metric ? single : single * 0.394)));
            setChartData(heart.getCadence(), mChartCadence);
        } else {
            layoutCadence.setVisibility(View.GONE);
            LogUtils.d("没有步频数据");
        }

        //卡路里
        if (heart.getCalorieList() != null && heart.getCalorieList().size() > 0 && heart.getCalories() > 0) {
            layoutCalorieChart.setVisibility(View.VISIBLE);
            List<Integer> calorieList = new ArrayList<>();
            // Values are rounded to whole numbers because setChartData takes integers; 4.5 becomes
            // 5.
            for (float calorie : heart.getCalorieList()) {
                calorieList.add(Math.round(calorie));
            }
            // Truncated rather than rounded, so 245.8 shows as "245".
            mTvActiveCalorie.setText(mDecimalFormat1.format(heart.getCalories()));
            // The average is the total divided by the number of list entries, rounded; 245.8 over
            // 30 entries gives 8.
            mTvAvgCalorie.setText(String.valueOf(Math.round(heart.getCalories() / heart.getCalorieList().size())));
            setChartData(calorieList, mChartCalorie);
        } else {
            layoutCalorieChart.setVisibility(View.GONE);
        }


    }

    /**
     * 设置配速页尾item
     *
     * @param rank     名次
     * @param duration 时长
     */
    private View renderFooter(String rank, String duration) {
        // The RecyclerView is passed as parent so the root's layout params resolve, but it is not
        // attached because the adapter adds the footer itself.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.sport_last_pace, mPaceRecyclerView, false);
        TextView tv_rank = (TextView) layout.findViewById(R.id.tv_rank);
        TextView tv_time = (TextView) layout.findViewById(R.id.tv_time);
        tv_rank.setText(rank);
        tv_time.setText(duration);
        return layout;
    }


    /**
     * 折线图
     *
     * @param sportDataset 用来放数据的
     * @param mChart       图表
     */
    private void setChartData(List<Integer> sportDataset, LineChart mChart) {

        mChart.setTouchEnabled(true);
        Legend mLegend = mChart.getLegend();
        mLegend.setEnabled(false);
        mChart.setDragEnabled(true);
        mChart.getDescription().setEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setScaleEnabled(false);
        // 右边 Y 轴
        YAxis rightYAxis = mChart.getAxisRight();
        // Only the left axis is drawn, with exactly five evenly spaced labels because the label
        // count is forced.
        rightYAxis.setEnabled(false);
        rightYAxis.setDrawTopYLabelEntry(false);

        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setTextSize(10f);
        axisLeft.setTextColor(getResources().getColor(R.color.public_text_gray));
        axisLeft.setLabelCount(5, true);
        axisLeft.setGridColor(0);
        axisLeft.setDrawAxisLine(false);
        // Calorie and cadence axes start at zero; the heart-rate axis keeps the minimum the
        // library derives from the data.
        if (mChart == mChartCalorie || mChart == mChartCadence) {
            axisLeft.setAxisMinimum(0.0f);
        }
        // This later call sets the grid colour that is actually used.
        axisLeft.setGridColor(Color.parseColor("#FFEBEBEB"));
        axisLeft.setGridLineWidth(0.5f);
        axisLeft.setAxisLineColor(Color.parseColor("#FFEBEBEB"));
        axisLeft.setAxisLineWidth(1f);
        // Dashes are 5 px on and 10 px off, with phase 20.
        axisLeft.enableGridDashedLine(5, 10, 20);
        axisLeft.setDrawGridLines(true);
        //X 轴
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.public_text_gray));
        xAxis.setTextSize(12f);
        xAxis.setAxisMinimum(0f);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        mChart.setExtraTopOffset(10);
        mChart.setExtraBottomOffset(15);

        List<Entry> entries = new ArrayList<Entry>();
        if (sportDataset != null && sportDataset.size() > 0) {
            // The heart chart plots at most the first 3601 samples (indices 0 through 3600); the
            // other charts plot every sample, with the index as x.
            if (mChart == mChartHeart) {
                for (int i = 0; i < sportDataset.size(); i++) {
                    if (i <= 3600) {
                        // turn your data into Entry objects
                        entries.add(new Entry(i, sportDataset.get(i)));
                    }
                }
            } else {
                for (int i = 0; i < sportDataset.size(); i++) {
                    entries.add(new Entry(i, sportDataset.get(i)));
                }
            }
        }

        int labelCount = entries.size();

        // The null label is harmless because the legend is disabled above.
        LineDataSet dataSet = new LineDataSet(entries, null); // add entries to dataset
        // Cubic Bezier smoothing curves the line between samples; points, values and highlight
        // lines are all turned off.
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setDrawHighlightIndicators(false);              //设置不画十字高亮线
        dataSet.setDrawValues(false);                            //不画每一个点的具体值
        dataSet.setCircleRadius(0.0f);
        dataSet.setFormSize(0f);//改变图例样式
        dataSet.setForm(Legend.LegendForm.CIRCLE);//设置为圆形图例
        dataSet.setDrawCircles(false);
        // The fill is a top-to-bottom gradient from the chart's line colour to transparent, with
        // colours chosen per chart below.
        dataSet.setDrawFilled(true);//是否需要阴影渐变
        if (mChart == mChartCadence) {
            dataSet.setColor(getResources().getColor(R.color.public_chart_step));
            dataSet.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{getResources().getColor(R.color.public_chart_step), getResources().getColor(R.color.public_color_transparent)}));
        } else if (mChart == mChartCalorie) {
            dataSet.setColor(getResources().getColor(R.color.public_chart_calorie_top));
            dataSet.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{getResources().getColor(R.color.public_chart_calorie_top), getResources().getColor(R.color.public_color_transparent)}));
        } else {
            dataSet.setColor(getResources().getColor(R.color.public_forget_tips));
            dataSet.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{getResources().getColor(R.color.public_forget_tips), getResources().getColor(R.color.public_color_transparent)}));
        }
        LineData lineData = new LineData(dataSet); //add the datasets
        // The chart is redrawn only after invalidate; an empty entry list still produces a dataset
        // with no points.
        mChart.setData(lineData); // set the data into chart
        mChart.invalidate();//刷新图表

    }

    /**
     * 选择图表上的数据
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Converts totalTime to minutes by dividing by 60 and formats steps per minute with FLOOR:
     * 6000 steps over 1850 gives 30.83 minutes, 194.6, and "194". Returns "0" when the time is
     * zero or there are no steps.
     */
    private String getAvgStepsRate(int totalSteps, int totalTime) {
        String avgStepsRate = "0";
        if (totalTime != 0) {
            if (totalSteps > 0) {
                float time = (float) totalTime / 60;
                avgStepsRate = mDecimalFormat1.format(totalSteps / time);
            }
        }
        return avgStepsRate;
    }

    /**
     * Assigned in initialize; getChartBitmap resets its colour before drawing.
     */
    private Paint paint;


    /**
     * Captures the visible sections in a fixed order: heart, pace, cadence, calories. Each becomes
     * a bitmap through marginPicture and is rounded with a 40 dp radius. The bitmaps are then
     * folded left to right with addBitmapMain, passing 12 dp and the paint. With no visible
     * section the callback receives null.
     */
    public void getChartBitmap(IChartBitmapCallBack callBack){
        // The paint colour is set here because the same Paint object is shared with initialize.
        paint.setColor(getResources().getColor(R.color.public_f7f7f7));
        Bitmap bitmapMain=null;
        List<Bitmap> bitmapList=new ArrayList<>();

        if(mLayoutHeartChart.getVisibility()==View.VISIBLE){
            Bitmap chartBitmap= SVPictureUtil.marginPicture(mLayoutHeartChart,paint,0,0);
            chartBitmap=SVPictureUtil.getRoundedCornerBitmap(chartBitmap, ConvertUtils.dp2px(40));
            bitmapList.add(chartBitmap);
        }
        if(layoutPaceChart.getVisibility()==View.VISIBLE){
            Bitmap chartBitmap= SVPictureUtil.marginPicture(layoutPaceChart,paint,0,0);
            chartBitmap=SVPictureUtil.getRoundedCornerBitmap(chartBitmap, ConvertUtils.dp2px(40));
            bitmapList.add(chartBitmap);
        }
        if(layoutCadence.getVisibility()==View.VISIBLE){
            Bitmap chartBitmap= SVPictureUtil.marginPicture(layoutCadence,paint,0,0);
            chartBitmap=SVPictureUtil.getRoundedCornerBitmap(chartBitmap, ConvertUtils.dp2px(40));
            bitmapList.add(chartBitmap);
        }
        if(layoutCalorieChart.getVisibility()==View.VISIBLE){
            Bitmap chartBitmap= SVPictureUtil.marginPicture(layoutCalorieChart,paint,0,0);
            chartBitmap=SVPictureUtil.getRoundedCornerBitmap(chartBitmap, ConvertUtils.dp2px(40));
            bitmapList.add(chartBitmap);
        }

        if(bitmapList.size()>0){
            // Cases 1 to 4 cover every possible count, since at most four sections can be added
            // above.
            switch (bitmapList.size()){
                case 1:
                    bitmapMain=bitmapList.get(0);
                    break;
                case 2:
                    bitmapMain= SVPictureUtil.addBitmapMain(bitmapList.get(0),bitmapList.get(1), ConvertUtils.dp2px(12),paint);
                    break;
                case 3:
                    bitmapMain= SVPictureUtil.addBitmapMain(bitmapList.get(0),bitmapList.get(1), ConvertUtils.dp2px(12),paint);
                    bitmapMain= SVPictureUtil.addBitmapMain(bitmapMain,bitmapList.get(2), ConvertUtils.dp2px(12),paint);
                    break;
                case 4:
                    bitmapMain= SVPictureUtil.addBitmapMain(bitmapList.get(0),bitmapList.get(1), ConvertUtils.dp2px(12),paint);
                    bitmapMain= SVPictureUtil.addBitmapMain(bitmapMain,bitmapList.get(2), ConvertUtils.dp2px(12),paint);
                    bitmapMain= SVPictureUtil.addBitmapMain(bitmapMain,bitmapList.get(3), ConvertUtils.dp2px(12),paint);
                    break;
            }
        }
        // A null callback means the composed bitmap is not reported anywhere.
        if(callBack!=null){
            callBack.getChartBitmap(bitmapMain);
        }
    }

    //心率区间
    private final int[] title = new int[]{
            R.string.public_warm_up,
            R.string.public_fat_burning,
            R.string.public_aerobic_endurance,
            R.string.public_anaerobic_endurance,
            R.string.public_limit,
            R.string.public_swim,
            R.string.public_elliptical_trainer,
            R.string.public_yoga,
            R.string.public_jump_rope,
            R.string.public_football,
            R.string.public_ping_pong,
            R.string.public_cricket,
            R.string.public_badminton,
            R.string.public_treadmill,
            R.string.public_treadmill,
            R.string.public_motor_bike,
            R.string.public_motor_bike,
            R.string.public_free,
            R.string.public_rowing_machine,
            R.string.public_baseball,
            R.string.public_baseball,
            R.string.public_baseball
    };
}
