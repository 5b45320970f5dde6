/*
 * Binds the home screen's health cards (heart rate, weight, blood oxygen, menstrual cycle, sleep,
 * temperature, blood pressure, stress), with each item type mapped to its own layout, and acts as
 * the view for a home, a stress and a blood-pressure presenter. For each card, convert asks the
 * home presenter for the latest record time and stores it in the item. A time of 0 selects the
 * empty placeholder. A positive time keeps that card's chart, list or text views in fields and
 * asks a presenter for data. The render callbacks then draw into those fields. A callback
 * therefore needs convert to have bound its card first, because the fields are assigned only
 * there. The heart-rate, weight and stress cards all write mLineChart, so line-chart callbacks
 * draw into whichever of those cards was bound last.
 */
package com.lw.module_home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.contracts.kt.BloodPressureContract;
import com.lw.commonsdk.contracts.kt.StressContract;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.MenstrualModel;
import com.lw.commonsdk.models.SleepModel;
import com.lw.commonsdk.models.WeightModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.ViewRoundUtil;
import com.lw.commonsdk.weight.TempIndicatorView;
import com.lw.commonsdk.weight.chart.CustomBarChart;
import com.lw.module_home.R;
import com.lw.module_home.entity.BloodPressureLevelEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing the three view contracts lets the presenters created in the constructor call the
 * render methods below directly on this adapter.
 */
public class CardAdapter extends BaseMultiItemQuickAdapter<MainCardEntity, BaseViewHolder> implements HomeContract.View, StressContract.View, BloodPressureContract.View {
    private final HomeContract.Presenter mPresenter;
    /**
     * Reassigned by the heart-rate, weight and stress branches of convert, so it always refers to
     * the chart of the most recently bound of those cards.
     */
    private LineChart mLineChart; //心率 体重 压力
    private RecyclerView mRclMenstrual;
    private RecyclerView mSleepRclView;
    /**
     * Assigned only by the blood-oxygen branch and read only by renderSpoListData.
     */
    private CustomBarChart mBarChart;
    /**
     * A new instance is created on every sleep-card bind, and renderSleepData fills whichever
     * instance is current.
     */
    private SleepAdapter sleepAdapter;
    private TextView mSleepDate;
    private TextView mSleepTime;
    private TextView mMenstrualState;
    private TextView mMenstrualDate;
    private RecyclerView mRclBloodPressure;
    private TextView tvStressData;
    private TextView tvStressLabel;
    private Group groupMenstrual;
    private Group groupEmpty;
    private Group groupData;
    private final StressContract.Presenter mStressPresenter;
    private final BloodPressureContract.Presenter mBloodPressurePresenter;

    /**
     * Each presenter gets this adapter as its view before any request is made, so callbacks
     * triggered from convert have a target.
     */
    public CardAdapter() {
        mPresenter = new HomeContract.Presenter();
        mPresenter.mView = this;

        mStressPresenter = new StressContract.Presenter();
        mStressPresenter.mView = this;

        mBloodPressurePresenter = new BloodPressureContract.Presenter();
        mBloodPressurePresenter.mView = this;

        // The first argument is the value MainCardEntity.getItemType returns, and it must match
        // the case labels in convert. An item whose type is not registered here has no layout to
        // inflate.
        addItemType(2, R.layout.home_item_heart_rate);//心率
        addItemType(4, R.layout.home_item_weight);//体重
        addItemType(5, R.layout.home_item_spo);//血氧
        addItemType(7, R.layout.home_item_menstrual_cycle);//月经周期
        addItemType(3, R.layout.home_item_main_sleep);//睡眠
        addItemType(8, R.layout.home_item_main_temp);//体温
        addItemType(6, R.layout.home_item_main_blood_pressure);//血压
        addItemType(9, R.layout.home_item_stress);//压力

        // Only the menstrual card's eye icon reports child clicks. Handling them is left to the
        // listener set on the adapter from outside.
        addChildClickViewIds(R.id.iv_menstrual_visible);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainCardEntity item) {
        // Every branch first refreshes item.setTime from the presenter. All later visibility
        // checks in that branch read this refreshed value, not the one the item arrived with.
        switch (item.getItemType()) {
            case 2:
                // 0 means no stored record. Only a positive time triggers a data request. A
                // negative time would still show the data group but load nothing.
                item.setTime(mPresenter.getLastRecordTime(1, false));
                // With time 0 the data group, the bpm label and any date are hidden, and the empty
                // icon and no-data text appear instead. With any other time it is the reverse, and
                // the date is formatted with pattern 4.
                helper
                        .setText(R.id.tv_data, item.getData())
                        .setGone(R.id.group, item.getTime() == 0)
                        .setGone(R.id.iv_empty, item.getTime() != 0)
                        .setGone(R.id.tv_no_data, item.getTime() != 0)
                        .setGone(R.id.tv_label, item.getTime() != 0 ? false : true)
                        .setText(R.id.tv_label, "bpm")
                        .setText(R.id.tv_date, item.getTime() == 0 ? StringUtils.getString(R.string.public_not_data) : DateUtil.format(item.getTime(), 4));
                mLineChart = helper.getView(R.id.chart);
                // An empty no-data text keeps the chart blank instead of showing the chart
                // library's default message while the presenter's data is pending.
                mLineChart.setNoDataText("");
                if (item.getTime() > 0) {
                    // The chart field must be assigned above before this call, because the result
                    // is drawn through a callback into mLineChart.
                    mPresenter.getHeartRateData(item.getTime(), 0);
                }
                break;
            case 4://体重
                item.setTime(mPresenter.getLastRecordTime(12, false));
                helper
                        .setText(R.id.tv_data, item.getData())
                        .setGone(R.id.group, item.getTime() == 0)
                        .setGone(R.id.iv_empty, item.getTime() != 0)
                        .setGone(R.id.tv_no_data, item.getTime() == 0 ? false : true)
                        .setText(R.id.tv_label, !StringUtils.equals("- -", item.getData()) ? SharedPreferencesUtil.getInstance().getLabelWeight() : item.getData())
                        .setText(R.id.tv_date, item.getTime() == 0 ? StringUtils.getString(R.string.public_not_data) : DateUtil.format(item.getTime(), 4));
                mLineChart = helper.getView(R.id.chart);
                mLineChart.setNoDataText("");
                if (item.getTime() > 0) {
                    mPresenter.getWeightData(item.getTime(), 0);
                }
                break;
            case 5: //血氧
                item.setTime(mPresenter.getLastRecordTime(2, false));
                helper
                        .setText(R.id.tv_data, item.getData())
                        .setGone(R.id.group, item.getTime() == 0)
                        .setGone(R.id.iv_empty, item.getTime() != 0)
                        .setGone(R.id.tv_no_data, item.getTime() == 0 ? false : true)
                        .setText(R.id.tv_label, "%")
                        .setText(R.id.tv_date, item.getTime() == 0 ? StringUtils.getString(R.string.public_not_data) : DateUtil.format(item.getTime(), 4));
                // This card uses a bar chart rather than the shared line chart, so
                // renderSpoListData draws only into this view.
                mBarChart = helper.getView(R.id.chart);
                mBarChart.setNoDataText("");
                if (item.getTime() > 0) {
                    mPresenter.getSpoData(item.getTime(), 0);
                }
                break;
            case 7:
                item.setTime(mPresenter.getLastRecordTime(15, false));

                mRclMenstrual = (RecyclerView) helper.getView(R.id.rcl_menstrual);
                // Forwards every touch on the inner list to the card's root view, so taps and
                // presses over the list still act on the whole card. The return value tells the
                // list whether the event was consumed.
                mRclMenstrual.setOnTouchListener((v, event) -> helper.itemView.onTouchEvent(event));

                mMenstrualState = helper.getView(R.id.tv_menstrual_state);
                mMenstrualDate = helper.getView(R.id.tv_date);
                // The list, state and date show only when getIsGone() is true and a record exists.
                // The empty icon shows when getIsGone() is true and no record exists. tv_menstrual
                // shows only when getIsGone() is true.
                helper
                        .setImageResource(R.id.iv_menstrual_visible, item.getIsGone() ? R.mipmap.ic_menstrual_eye_close : R.mipmap.ic_menstrual_eye_open)
                        .setGone(R.id.tv_menstrual, !item.getIsGone())
                        .setGone(R.id.rcl_menstrual, item.getIsGone() && item.getTime() > 0 ? false : true)
                        .setGone(R.id.tv_menstrual_state, item.getIsGone() && item.getTime() > 0 ? false : true)
                        .setGone(R.id.tv_date, item.getIsGone() && item.getTime() > 0 ? false : true)
                        .setGone(R.id.iv_menstrual_gone, !item.getIsGone() ? false : true)
                        .setGone(R.id.tv_no_data, !item.getIsGone() ? true : item.getTime() > 0 ? true : false)
                        .setGone(R.id.iv_empty, item.getIsGone() && item.getTime() <= 0 ? false : true);
                if (item.getTime() > 0) {
                    // Takes no time argument. The result arrives in renderMainMenstrual, which
                    // writes into the list and the two text views kept just above.
                    mPresenter.getMainMenstrualState();
                }
                break;

            case 3://睡眠
                item.setTime(mPresenter.getLastRecordTime(4, false));
                mSleepDate = helper.getView(R.id.tv_date);
                mSleepTime = helper.getView(R.id.tv_data);
                mSleepRclView = helper.getView(R.id.recycler_view);
                // A horizontal layout manager and a fresh SleepAdapter are set on every bind. Any
                // earlier sleep bars are dropped until renderSleepData fills the new adapter.
                mSleepRclView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                helper.setGone(R.id.group, item.getTime() == 0)
                        .setGone(R.id.iv_empty, item.getTime() != 0)
                        .setGone(R.id.tv_no_data, item.getTime() == 0 ? false : true);

                // Rounds the sleep bar strip with a 5dp corner radius.
                ViewRoundUtil.setRoundRect(mSleepRclView, SizeUtils.dp2px(5));
                sleepAdapter = new SleepAdapter();
                mSleepRclView.setAdapter(sleepAdapter);
                if (item.getTime() > 0) {
                    mPresenter.getLastSleepData();
                }
                break;
            case 8:
                item.setTime(mPresenter.getLastRecordTime(18, false));
                // True selects Celsius for both the label and the indicator range below.
                boolean unitSymbol = SharedPreferencesUtil.getInstance().isCentigradeUnit();
                helper.setGone(R.id.group, item.getTime() == 0)
                        .setGone(R.id.iv_empty, item.getTime() != 0)
                        .setGone(R.id.tv_no_data, item.getTime() != 0)
                        .setText(R.id.tv_data, item.getData())
                        .setText(R.id.tv_label, unitSymbol ? "℃" : "℉")
                        .setVisible(R.id.indicator_temp, item.getTime() == 0 ? false : true)
                        .setText(R.id.tv_date, item.getTime() == 0 ? StringUtils.getString(R.string.public_not_data) : DateUtil.format(item.getTime(), 4));

                if (item.getTime() != 0) {
                    float temperature = 0;
                    try {
                        // If parsing fails, temperature stays 0. That is below both minimums, so
                        // the indicator shows 0.
                        temperature = Float.parseFloat(item.getData());
                    } catch (Exception ignored) {

                    }
                    // Celsius range 34–39, Fahrenheit range 93.2–102.2; readings outside the range
                    // are clamped to 0 or 100.
                    float min = unitSymbol ? 34 : 93.2f;
                    float max = unitSymbol ? 39 : 102.2f;

                    // progress is a percentage between min and max
                    int progress;
                    if (temperature < min) {
                        progress = 0;
                    } else if (temperature > max) {
                        progress = 100;
                    } else {
                        // The result is truncated toward zero. For example, 36.5 ℃ gives (36.5 -
                        // 34) / (39 - 34) * 100 = 50, and 37.99 ℃ gives 79.8, shown as 79.
                        progress = (int) ((temperature - min) / (max - min) * 100);
                    }
                    TempIndicatorView tempIndicatorView = helper.getView(R.id.indicator_temp);
                    tempIndicatorView.setProgress(progress);
                }
                break;
            case 9: //压力
                item.setTime(mPresenter.getLastRecordTime(14, false));
                int value = 0;
                try {
                    // Non-numeric data such as a placeholder leaves value at 0, and that 0 is what
                    // getPressureState receives for the label.
                    value = Integer.parseInt(item.getData());
                } catch (Exception ignore) {
                }
                helper
                        .setText(R.id.tv_data, item.getData())
                        .setGone(R.id.group, item.getTime() == 0)
                        .setGone(R.id.iv_empty, item.getTime() != 0)
                        .setGone(R.id.tv_no_data, item.getTime() != 0)
                        .setGone(R.id.tv_label, item.getTime() != 0 ? false : true)
                        .setText(R.id.tv_label, TorreVikUtil.getPressureState(value))
                        .setText(R.id.tv_date, item.getTime() == 0 ? StringUtils.getString(R.string.public_not_data) : DateUtil.format(item.getTime(), 4));
                mLineChart = helper.getView(R.id.chart);
                mLineChart.setNoDataText("");

                // Both text views are kept so renderListStressData can replace the value and label
                // set here with the latest reading it receives.
                tvStressData = helper.getView(R.id.tv_data);
                tvStressLabel = helper.getView(R.id.tv_label);
                if (item.getTime() > 0) {
                    mStressPresenter.getData(item.getTime(), 0);
                }
                break;
            case 6:
                item.setTime(mPresenter.getLastRecordTime(3, false));
                helper
                        .setText(R.id.tv_data, item.getData())
                        .setGone(R.id.group, item.getTime() == 0)
                        .setGone(R.id.iv_empty, item.getTime() != 0)
                        .setGone(R.id.tv_no_data, item.getTime() == 0 ? false : true)
                        .setText(R.id.tv_label, "mmHg")
                        .setText(R.id.tv_date, item.getTime() == 0 ? StringUtils.getString(R.string.public_not_data) : DateUtil.format(item.getTime(), 4));
                mRclBloodPressure = (RecyclerView) helper.getView(R.id.recycler_view);
                mRclBloodPressure.setOnTouchListener((v, event) -> helper.itemView.onTouchEvent(event));
                // Five columns so that the five level entries built by
                // initBloodPressureLevelStateData fit in a single row.
                mRclBloodPressure.setLayoutManager(new GridLayoutManager(getContext(), 5));

                if (item.getTime() > 0) {
                    // The result arrives in renderListBpData, which sets an adapter on the list
                    // kept above.
                    mBloodPressurePresenter.getData(item.getTime(), 0);
                }
                break;
        }
    }

    @Override
    public void renderGreetings(String content, long time) {
        // Delegates to the contract's default implementation, so greetings have no effect on this
        // adapter beyond what that default does.
        HomeContract.View.super.renderGreetings(content, time);
    }

    @Override
    public void renderListData(List<Float> date, float allValue, List<DataRecordModel> list, int state, int restingHeartRate) {
        // State 1 draws the heart-rate curve and state 3 draws the blood-pressure curve. Any other
        // state is ignored.
        switch (state) {
            case 1:  //心率
                mPresenter.initMainLineChart(mLineChart,
                        LineDataSet.Mode.LINEAR,
                        date,
                        30,
                        (int) (TorreVikUtil.getMaxNum(date).floatValue() / 10) * 10 + 10,
                        getContext().getResources().getColor(R.color.public_red),
                        true,
                        0,
                        2,
                        false,
                        false,
                        getContext().getResources().getColor(R.color.public_red), 3);
                break;
            case 3: //血压
                // Uses a fixed 0–180 axis in the pressure blue colour, drawn into whatever chart
                // mLineChart currently holds.
                mPresenter.initMainLineChart(mLineChart,
                        LineDataSet.Mode.LINEAR,
                        date,
                        0,
                        180,
                        getContext().getResources().getColor(R.color.public_pressure_blue),
                        true,
                        0,
                        2,
                        false,
                        true,
                        getContext().getResources().getColor(R.color.public_pressure_blue), 1);
                break;
        }
    }

    @Override
    public void renderSpoListData(List<Float> date, List<String> xAxisData, int allValue, List<DataRecordModel> list, int state) {
        List<ChartDataModel> chartDataModels = new ArrayList<>();
        // Wraps the whole series in a single ChartDataModel with id 1, because initBarChart takes
        // a list of series.
        chartDataModels.add(new ChartDataModel(1, date));
        mPresenter.initBarChart(mBarChart,
                chartDataModels,
                2,
                0,
                true,
                true,
                false,
                false);
    }

    @Override
    public void renderWightModelData(WeightModel weightModel) {
        // Pads the axis by 10 on each side of the data range after truncating to int. For example,
        // weights from 60.4 to 72.8 give an axis from 50 to 82.
        int min = TorreVikUtil.getMinNum(weightModel.getList()).intValue() - 10;
        int max = TorreVikUtil.getMaxNum(weightModel.getList()).intValue() + 10;
        mPresenter.initMainLineChart(mLineChart,
                LineDataSet.Mode.LINEAR,
                weightModel.getList(),
                min,
                max,
                getContext().getResources().getColor(R.color.public_blue),
                true,
                0,
                5,
                true,
                false,
                getContext().getResources().getColor(R.color.public_red),
                3);
    }

    @Override
    public void renderMainMenstrual(MenstrualModel menstrualModel) {

        // A cycle type of -2 shows the "- -" placeholder in larger text and hides the list. It
        // returns before any adapter is built, so the list keeps its previous adapter.
        if (menstrualModel.getCycleType() == -2) {
            mMenstrualState.setText("- -");
            mMenstrualState.setTextSize(24);
            mMenstrualDate.setText(R.string.public_not_data);
            mRclMenstrual.setVisibility(View.GONE);
            return;
        } else {
            // A new adapter and list are built on every callback, so cells from an earlier cycle
            // never carry over.
            MenstrualMainAdapter menstrualMainAdapter = new MenstrualMainAdapter();
            List<MenstrualModel> list = new ArrayList<>();
            mMenstrualState.setText(menstrualModel.getMenstrualState());
            mMenstrualState.setTextSize(12);
            mMenstrualDate.setText(DateUtil.format(System.currentTimeMillis(), 4));
            // The cycle mode picks the grid. Modes 0 and 10 use one column per configured
            // menstrual day, mode 1 uses a single cell and mode 2 uses three cells. Any other mode
            // sets an empty list and no layout manager in this call.
            switch (menstrualModel.getCycleMode()) {
                case 0:
                    ViewRoundUtil.setRoundRect(mRclMenstrual, SizeUtils.dp2px(0));
                    // The configured day count becomes the span count. It must be at least 1,
                    // because GridLayoutManager rejects smaller span counts.
                    mRclMenstrual.setLayoutManager(new GridLayoutManager(getContext(), SharedPreferencesUtil.getInstance().getMenstrualDays()));
                    switch (menstrualModel.getCycleType()) {
                        // Only cycle type 1 keeps the model's cycle data in each cell. Every other
                        // type passes 0 in its place.
                        case 1:
                            for (int i = 0; i < SharedPreferencesUtil.getInstance().getMenstrualDays(); i++) {
                                list.add(new MenstrualModel(menstrualModel.getCycleMode(), menstrualModel.getCycleType(), menstrualModel.getCycleData(), menstrualModel.getMenstrualState()));
                            }
                            break;
                        default:
                            for (int i = 0; i < SharedPreferencesUtil.getInstance().getMenstrualDays(); i++) {
                                list.add(new MenstrualModel(menstrualModel.getCycleMode(), menstrualModel.getCycleType(), 0, menstrualModel.getMenstrualState()));
                            }
                            break;
                    }

                    break;
                case 1:
                    ViewRoundUtil.setRoundRect(mRclMenstrual, SizeUtils.dp2px(5));
                    list.add(new MenstrualModel(menstrualModel.getCycleMode(), menstrualModel.getCycleType(), menstrualModel.getCycleData(), menstrualModel.getMenstrualState()));
                    mRclMenstrual.setLayoutManager(new GridLayoutManager(getContext(), 1));
                    break;
                case 10:
                    // Unlike the other modes, this one makes no rounding call, so the list keeps
                    // whatever corner rounding it had before.
                    mRclMenstrual.setLayoutManager(new GridLayoutManager(getContext(), SharedPreferencesUtil.getInstance().getMenstrualDays()));
                    for (int i = 0; i < SharedPreferencesUtil.getInstance().getMenstrualDays(); i++) {
                        list.add(new MenstrualModel(menstrualModel.getCycleMode(), menstrualModel.getCycleType(), menstrualModel.getCycleData(), menstrualModel.getMenstrualState()));
                    }
                    break;
                case 2:
                    ViewRoundUtil.setRoundRect(mRclMenstrual, SizeUtils.dp2px(5));
                    // Exactly three identical cells are added to match the three-column grid set
                    // below.
                    for (int i = 0; i < 3; i++) {
                        list.add(new MenstrualModel(menstrualModel.getCycleMode(), menstrualModel.getCycleType(), menstrualModel.getCycleData(), menstrualModel.getMenstrualState()));
                    }
                    mRclMenstrual.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    break;
            }
            menstrualMainAdapter.setList(list);
            mRclMenstrual.setAdapter(menstrualMainAdapter);
        }
    }

    @Override
    public void renderSleepData(List<SleepModel> list, List<SleepModel> mainAdapterList, List<DataRecordModel> dataRecord, SleepModel sleepModel) {
        // The end time is shown only when some sleep was recorded. A total of 0 shows the no-data
        // text instead.
        mSleepDate.setText(sleepModel.getTotalSleep() == 0 ? getContext().getString(R.string.public_not_data) : DateUtil.format(sleepModel.getEndTime(), 4));
        long time = sleepModel.getTotalSleep();
        if (time == 0) {
            mSleepTime.setText("- -");
        } else {
            // The formatter receives the 12sp font size in pixels and the black colour resource,
            // and the resulting styled text goes straight into the view.
            mSleepTime.setText(TorreVikUtil.getFormatSleepTime(time, getContext().getResources().getDimensionPixelSize(R.dimen.public_font_12sp), R.color.public_text_black));
        }
        // An empty list is swapped for one placeholder entry, so the strip still draws a bar
        // instead of staying blank.
        sleepAdapter.setList(mainAdapterList.size() == 0 ? createEmptySleepModel() : mainAdapterList);
    }

    private List<SleepModel> createEmptySleepModel() {
        List<SleepModel> list = new ArrayList<>();
        // A single placeholder entry built from fixed values. It is used only when the presenter
        // supplies no sleep segments.
        SleepModel sleepModel = new SleepModel(-1, 0L, 24L, -1, 1.0F);
        list.add(sleepModel);
        return list;
    }

    /**
     * Builds entries for levels 5 down to 1 and flags the one equal to the level computed from the
     * two readings. For example, a computed level of 3 gives entries 5, 4, 3, 2, 1 with only the
     * third flagged. A level outside 1 to 5 leaves every entry unflagged.
     */
    private List<BloodPressureLevelEntity> initBloodPressureLevelStateData(int db, int sb) {

        int state = TorreVikUtil.getBloodPressureLevel(db, sb);
        List<BloodPressureLevelEntity> list = new ArrayList<>();
        for (int i = 5; i > 0; i--) {
            list.add(new BloodPressureLevelEntity(i, "", "", i == state));
        }
        return list;
    }

    @Override
    public void renderListStressData(List<Float> list, int max, int min, int validValue, int lastData, List<? extends DataRecordModel> dataRecordModels, int dataType) {
        // Uses a smooth curve whose axis runs from a fixed 2 up to the data's own maximum, with no
        // padding above it.
        mPresenter.initMainLineChart(mLineChart,
                LineDataSet.Mode.CUBIC_BEZIER,
                list,
                2,
                TorreVikUtil.getMaxNum(list).intValue(),
                ColorUtils.getColor(R.color.public_pressure_relax),
                true,
                0,
                5,
                false,
                true,
                ColorUtils.getColor(R.color.public_red), 1);
        // Replaces the text convert set from the item with the last reading the presenter reports,
        // and derives the label from that same value.
        tvStressData.setText(String.valueOf(lastData));
        tvStressLabel.setText(TorreVikUtil.getPressureState(lastData));
    }

    @Override
    public void renderRangeStressData(List<? extends ChartDataModel> list, int validValue, List<? extends DataRecordModel> dataRecordModels, int dataType) {

    }

    @Override
    public void renderListBpData(List<Float> db, List<Float> sb, int lastDb, int lastSb, String bpLevel, List<? extends DataRecordModel> dataRecordModels, int dataType) {
        // Only the last diastolic and systolic readings are used. The series lists and the level
        // string are not read here.
        BloodPressureLevelStateAdapter bloodPressureLevelStateAdapter = new BloodPressureLevelStateAdapter();
        bloodPressureLevelStateAdapter.setList(initBloodPressureLevelStateData(lastDb, lastSb));
        mRclBloodPressure.setAdapter(bloodPressureLevelStateAdapter);
    }

    @Override
    public void renderRangeBpData(List<Float> db, List<Float> sb, int lastDb, int lastSb, String bpLevel, List<? extends DataRecordModel> dataRecordModels, int dataType) {

    }
}
