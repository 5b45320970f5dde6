/*
 * Turns locally stored health records into chart series, summary rows and home-card values for the
 * screens that implement View, and builds the pickers, popups and charts those screens show. View
 * declares empty default callbacks. Presenter reads the DAO session synchronously, buckets
 * readings by hour, half hour, day or month from a period start, and pushes the results through
 * mView. Several getters also save MainCardEntity rows looked up by fixed ids, post EventBus
 * events or start uploads after writes. A one-shot timer from downTime calls getNowTime to refresh
 * the greeting, and downTime also fetches weather over the network.
 */
package com.lw.commonsdk.contracts;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.gyf.cactus.Cactus;
import com.haibin.calendarview.CalendarView;
import com.lw.commonres.R;
import com.lw.commonsdk.BuildConfig;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.adapter.CalendarMonthAdapter;
import com.lw.module_device.adapter.DeviceListAdapter;
import com.lw.commonsdk.calendar.CustomRangeMonthView;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.dialog.TimePickerDialog;
import com.lw.commonsdk.dialog.WeightDialog;
import com.lw.commonsdk.dialog.WheelViewDialog;
import com.lw.commonsdk.entities.BaseListResponseEntity;
import com.lw.commonsdk.entities.BaseResponseEntity;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.entities.WeatherEntity;
import com.lw.commonsdk.event.RefreshWeight;
import com.lw.commonsdk.event.SelectTimeEvent;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.gen.BloodOxygenEntity;
import com.lw.commonsdk.gen.BloodOxygenEntityDao;
import com.lw.commonsdk.gen.BloodPressureEntity;
import com.lw.commonsdk.gen.BloodPressureEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.commonsdk.gen.MainCardEntityDao;
import com.lw.commonsdk.gen.MenstrualEntity;
import com.lw.commonsdk.gen.MenstrualEntityDao;
import com.lw.commonsdk.gen.SleepEntity;
import com.lw.commonsdk.gen.SleepEntityDao;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.gen.SleepStateEntityDao;
import com.lw.commonsdk.gen.SportDetailsEntity;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.StepEntityDao;
import com.lw.commonsdk.gen.StressEntity;
import com.lw.commonsdk.gen.StressEntityDao;
import com.lw.commonsdk.gen.TemperatureEntity;
import com.lw.commonsdk.gen.TemperatureEntityDao;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.gen.WatchTotalEntity;
import com.lw.commonsdk.gen.WatchTotalEntityDao;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.gen.WeightEntityDao;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.DeviceModel;
import com.lw.commonsdk.models.ManuallyRecordModel;
import com.lw.commonsdk.models.MenstrualModel;
import com.lw.commonsdk.models.MonthModel;
import com.lw.commonsdk.models.PublicListModel;
import com.lw.commonsdk.models.SleepModel;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.models.StepsModel;
import com.lw.commonsdk.models.WeightModel;
import com.lw.commonsdk.rx.ResponseObserver;
import com.lw.commonsdk.rx.RetryWithDelay;
import com.lw.commonsdk.rx.Transformer;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.SyncDataUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.weight.chart.XFormattedValue;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Groups the screen callbacks with the presenter that feeds them; the only state lives in
 * Presenter's fields.
 */
public interface HomeContract {

    /**
     * Every callback here has an empty default body, so a screen overrides just the ones it draws,
     * and the presenter can call the rest without effect. Data getters call these on whatever
     * thread ran them; the greeting refresh fired by downTime's timer is observed on the Android
     * main thread.
     */
    interface View extends RequestContract.View {
        /**
         * content is one of eight hour-of-day greeting strings chosen in getNowTime; time is
         * DateUtil.getNextHourTime for the moment the greeting was picked.
         */
        default void renderGreetings(String content, long time) {
        }

        /**
         * getWeather calls this with isRefresh true on success. On failure, city holds the
         * unknown-weather string, weather is empty, all three temperatures are 9999 and isRefresh
         * is false.
         */
        default void renderWeather(String city, int weatherIcon, String weather, int temperature, int highTemperature, int lowTemperature, boolean isRefresh) {
        }

        /**
         * Receives the list from the first page, of page size 20, of the watch-face request made
         * in getDial.
         */
        default void renderNewDial(List<WatchFaceEntity> entities) {
        }

        /**
         * stepsModels has 24 entries indexed by hour, with hourly calories above 1 floored. The
         * three totals may come from the newest WatchTotalEntity rather than the hourly sums.
         * models is empty, or holds two rows: percent of target, then the target value.
         */
        default void renderTodayStepsData(List<StepsModel> stepsModels, int totalStep, float totalDistance, float totalCalories, List<DataRecordModel> models) {
        }

        /**
         * The order here is totalCalories before totalDistance, the reverse of
         * renderTodayStepsData. stepsModels has one entry per day, or per month in the year view,
         * and models is empty or holds one average row.
         */
        default void renderPeriodStepsData(List<StepsModel> stepsModels, int totalStep, float totalCalories, float totalDistance, List<DataRecordModel> models) {
        }

        /**
         * Shared by the heart-rate day view (dataType 1) and the weight range views (dataType 12).
         * For heart rate, avgNum carries the value of the latest non-empty 10-minute slot rather
         * than a mean, and restingHeartRate is 0 or -1 when no resting reading exists. Weight
         * passes its period mean and 0.
         */
        default void renderListData(List<Float> list, float avgNum, List<DataRecordModel> models, int dataType, int restingHeartRate) {
        }

        /**
         * list and markerList are parallel, one entry per half-hour slot, 48 in all. avgNum is a
         * mean in getTodayTempData but the newest reading above 80 in getTodaySpoData; both
         * callers pass dataType 2.
         */
        default void renderSpoListData(List<Float> list, List<String> markerList, int avgNum, List<DataRecordModel> models, int dataType) {

        }

        /**
         * Day weight view: oldest-first records, their values in the chosen unit, first and last
         * record times, summary rows, and the BMI fields when a record exists.
         */
        default void renderWightModelData(WeightModel weightModel) {
        }

        /**
         * chartDataModels holds one bucket per day, or per month in the year view. count is the
         * reading total for heart rate but readings plus one per bucket for oxygen. avgNum is the
         * integer mean of the period's readings.
         */
        default void renderRangeData(List<ChartDataModel> chartDataModels, int count, List<DataRecordModel> models, int avgNum) {
        }

        /**
         * Called from the calendar popups with the tapped day, the first day of the picked month,
         * or the picked year with month and day kept from the default calendar.
         */
        default void renderSelectTime(long time){
        }

        /**
         * type repeats the MainCardEntity id that was refreshed, as filled in by the getMain
         * methods below: 2 heart rate, 3 sleep, 4 weight, 5 oxygen, 6 blood pressure, 7 menstrual,
         * 8 temperature, 9 stress.
         */
        default void renderMainData(MainCardEntity entity, int type) {
        }

        /**
         * A day with records gives one type-1 model per sport record, newest first; an empty day
         * gives a single type-2 model carrying no data.
         */
        default void renderSportData(List<SportModel> sportModels) {
        }

        default void renderHeartRateData(List<PublicListModel> entities) {
        }

        /**
         * entities holds one segment per sleep state with its share of the span from first start
         * to last end. mainList holds four shares in the order deep, light, eye movement, nap.
         * models is empty or holds one device row, and model carries the totals.
         */
        default void renderSleepData(List<SleepModel> entities, List<SleepModel> mainList, List<DataRecordModel> models, SleepModel model) {
        }

        /**
         * avgSleepTime is seconds per night that had sleep segments; avgNapTime is seconds per
         * day, in the year view per distinct nap day, that had naps. Either is 0 when nothing
         * counted.
         */
        default void renderSleepRangeData(List<ChartDataModel> chartDataModels, List<DataRecordModel> models, int avgSleepTime, long avgNapTime) {
        }

        /**
         * Weight records of one day, newest first, as built in getWeightRecordData.
         */
        default void renderWeightData(List<PublicEntity> entities) {

        }

        default void renderNewAddWeightData(PublicEntity entity, Long id) {
        }

        default void renderOxyData(List<PublicListModel> models) {
        }

        /**
         * One type-1 model per reading of the day, built as time, getDb(), getSb(), 1, 3, or a
         * single type-2 placeholder with a null time when the day is empty.
         */
        default void renderBloodPressureData(List<PublicListModel> models) {
        }

        /**
         * content is exactly the string the wheel dialog returned; type is echoed back unchanged
         * from menstrualSetting.
         */
        default void renderMenstrualDays(String days, int type) {
        }

        /**
         * Millisecond time chosen in the picker opened by setRemindTime.
         */
        default void renderRemindTime(long time) {
        }

        /**
         * type is 26 when the last-period title was shown, any other value for the due-date title,
         * both passed through from menstrualLatest.
         */
        default void renderDate(long date, int type) {
        }

        default void renderMenstrualType(String content) {
        }

        /**
         * Receives getWatchType and getMacAddress of the tapped DeviceModel; the popup stays open
         * after the tap.
         */
        default void renderDeviceInfo(String deviceName, String mac) {
        }

        default void renderMainSport(MainCardEntity mainCardEntity) {
        }

        /**
         * mode, state and cycleData follow the branches of getMainMenstrualState; mode 10 with
         * state -2 means no menstrual entity qualified at all.
         */
        default void renderMainMenstrual(MenstrualModel menstrualModel) {
        }

        /**
         * Header rows, flagged true with type 1, start each new day; an empty range yields one
         * type-2 placeholder row.
         */
        default void renderManuallyRecordList(List<ManuallyRecordModel> manuallyRecordModels) {
        }
    }


    /**
     * Holds popup, timer and picker state between calls. The data getters query the DAO session on
     * the calling thread and call mView directly, so a main-thread caller waits for the whole
     * query loop, which for a heart-rate day runs well over 140 queries.
     */
    class Presenter extends RequestContract.Presenter<View> {
        /**
         * True once a range-select callback has fired in the day calendar; a later range start
         * while it is set re-snaps the selection to that day's week. initCalendar resets it for
         * each new popup.
         */
        private boolean isSelect;
        /**
         * The popup most recently built by initCalendar or initDeviceList; each build replaces the
         * reference, and the listeners dismiss through it.
         */
        private CustomPopupWindow mCustomPopupWindow;
        /**
         * Pending one-shot greeting timer from downTime; weatherDisposable disposes it, and
         * downTime replaces it with each new timer.
         */
        private Disposable mDisposable;
        /**
         * Time of the third range-select callback in the current popup; used as the picked week
         * when calendarType is 1.
         */
        private long mFirstTime;
        /**
         * Six empty labels handed to TimePickerDialog; rebuilt together with mList on every picker
         * call.
         */
        List<String> mLabel;
        /**
         * Six column flags, 1 or 0, for TimePickerDialog; created on first use, then cleared and
         * refilled by setRemindTime and menstrualLatest.
         */
        List<Integer> mList;
        /**
         * Table rebuilt on each getMainMenstrualState call as [3, 4, 2], indexed by days % 3 - 1
         * with -1 mapped to index 2.
         */
        private List<Integer> mPregnancyPro;
        /**
         * Ten values 12, 14, ..., 30, indexed by days since the last entity, modulo 10, in
         * menstrual mode 1.
         */
        private List<Integer> mPregnancyPro1;
        /**
         * Ten fixed values indexed by days - 1 for mode-1 entities whose type is neither 1 nor 2.
         */
        private List<Integer> mPregnancyPro2;
        /**
         * Fifteen values 35, 33, ..., 7; the code reads indexes 0 to 9.
         */
        private List<Integer> mPregnancyPro3;
        /**
         * Counts range-select callbacks since the day popup was built; more than two makes
         * onCalendarSelect use mFirstTime.
         */
        private int mSelectCount;
        /**
         * Header text of the open month or day popup, updated as the user pages.
         */
        private TextView mTextView;

        /**
         * type picks the period: 0 is the selected day in 24 hourly buckets, 1 a 7-day week, 2 the
         * month with DateUtil.getMonthDays days, 3 twelve months; any other type renders nothing.
         * dataType picks the metric the summary rows describe: 5 steps, 11 distance, 6 calories.
         */
        public void getStepsData(int type, long time, int dataType) {
            switch (type) {
                case 0:
                    getTodayStepData(time, dataType);
                    break;
                case 1:
                    getStepData(time, 7, type, dataType);
                    break;
                case 2:
                    getStepData(time, DateUtil.getMonthDays(time), type, dataType);
                    break;
                case 3:
                    getStepData(time, 12, type, dataType);
                    break;
            }
        }

        /**
         * 获取选中日按小时统计的步数、距离、卡路里
         *
         * @param time 选中日
         */
        private void getTodayStepData(long time, int dataType) {
            WatchTotalEntityDao watchTotalEntityDao = DbManager.getDaoSession().getWatchTotalEntityDao();
            // If today has no total row yet, a zeroed one is saved so later lookups for
            // that day find a row. This also resets the cached current step count to 0.
            WatchTotalEntity watchTotalEntity1 = watchTotalEntityDao.queryBuilder().where(WatchTotalEntityDao.Properties.Time.between(DateUtil.getHourTime(time, 0), DateUtil.getHourTime(time, 24))).limit(1).build().unique();
            // Only today gets a placeholder row; a past day without a total row stays without one
            // and keeps the hourly sums below as its totals.
            if (watchTotalEntity1 == null && DateUtil.isToday(time)) {
                //大实例空补零
                WatchTotalEntity watchTotalEntity = new WatchTotalEntity();
                // A null id makes save insert a new row instead of updating an existing one.
                watchTotalEntity.setId(null);
                watchTotalEntity.setSteps(0);
                watchTotalEntity.setDistance(0);
                watchTotalEntity.setCalorie(0);
                watchTotalEntity.setDeepSleep(0L);
                watchTotalEntity.setLightSleep(0L);
                watchTotalEntity.setTime(time);
                watchTotalEntityDao.save(watchTotalEntity);
                // This cached step count is what sdkType 6 reads as today's steps further down.
                SharedPreferencesUtil.getInstance().setNowStep(watchTotalEntity.getSteps());
            }

            StepEntityDao stepEntityDao = DbManager.getDaoSession().getStepEntityDao();
            List<StepsModel> dataList = new ArrayList<>();
            int step = 0;
            float calories = 0, distance = 0;
            // One query per hour from 0:00 to 24:00; each slice adds a StepsModel even when empty,
            // so the chart receives exactly 24 points indexed by hour.
            for (int i = 0; i < 24; i++) {    //计算时间片
                List<StepEntity> stepEntityList = stepEntityDao.queryBuilder().where(StepEntityDao.Properties.Time.between(DateUtil.getHourTime(time, i), DateUtil.getHourTime(time, i + 1))).list();
                int itemStep = 0;
                float itemCal = 0, itemDis = 0;
                for (StepEntity stepEntity : stepEntityList) {
                    itemStep += stepEntity.getStep();
                    itemDis += stepEntity.getDistance();
                    itemCal += stepEntity.getCalories();
                }
                // Day totals start as the sum of the hourly buckets; below they may be replaced
                // for today or extended for sdkType 5.
                step += itemStep;
                calories += itemCal;
                distance += itemDis;
                dataList.add(new StepsModel(i, itemStep, itemDis, itemCal));
            }
            //大于1的卡路里向下取整
            for (StepsModel stepsModel : dataList) {
                // Only the per-hour models are floored; the day totals keep their fractions.
                // Building the BigDecimal from the float's string keeps 12.7 as 12.7 before
                // flooring to 12, while 0.6 is left as it is.
                stepsModel.setCalories(stepsModel.getCalories() > 1.0f
                        ? new BigDecimal(String.valueOf(stepsModel.getCalories())).setScale(0, RoundingMode.FLOOR).floatValue()
                        : stepsModel.getCalories());
            }
            // For today the newest total row, by highest id, overrides the hourly sums: its
            // distance and calorie values are divided by 1000, so 3250 becomes 3.25. Steps come
            // from the cached count when sdkType is 6, otherwise from the row.
            if (DateUtil.isToday(time)) {
                Long startTime = DateUtil.getHourTime(time, 0), endTime = DateUtil.getHourTime(time, 24);
                WatchTotalEntity watchTotalEntity = watchTotalEntityDao.queryBuilder().where(WatchTotalEntityDao.Properties.Time.between(startTime, endTime)).orderDesc(WatchTotalEntityDao.Properties.Id).limit(1).build().unique();
                if (watchTotalEntity != null) {
                    step = SharedPreferencesUtil.getInstance().getSdkType() == 6 ? SharedPreferencesUtil.getInstance().getNowStep() : watchTotalEntity.getSteps();
                    // Dividing by 1000 always terminates, so BigDecimal.divide needs no scale or
                    // rounding mode here.
                    distance = new BigDecimal(watchTotalEntity.getDistance()).divide(new BigDecimal(1000)).floatValue();
                    calories = watchTotalEntity.getCalorie() / 1000.0f;
                }
            }
            //该类型设备还需要再加上运动记录中的数据
            if (SharedPreferencesUtil.getInstance().getSdkType() == 5) {
                SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
                List<SportEntity> sportEntityList = sportEntityDao.queryBuilder().where(SportEntityDao.Properties.Time.between(DateUtil.getHourTime(time, 0), DateUtil.getHourTime(time, 24))).list();
                for (SportEntity sportEntity : sportEntityList) {
                    step += sportEntity.getSteps();
                    distance += sportEntity.getDistance();
                    calories += sportEntity.getCalories();
                }
            }

            List<DataRecordModel> dataList1 = new ArrayList<>();
            // Summary rows exist only when some total is positive; otherwise models reaches the
            // view empty.
            if (step > 0 || calories > 0.0f || distance > 0) {
                String percent = "";
                String title = "";
                int color = 0;
                int bgColor = 0;
                // Two passes: i == 0 builds the progress row with the capped percentage, i == 1
                // the target row. Title and colors are chosen per dataType, and the colors set in
                // the first pass carry into the second row.
                for (int i = 0; i < 2; i++) {
                    switch (i) {
                        case 0:
                            double targetPercent = 0;
                            switch (dataType) {
                                case 5:
                                    // Steps against the step target, e.g. 6500 of 8000 gives
                                    // 81.25. A zero target with positive steps gives Infinity,
                                    // which the cap below turns into 100.
                                    targetPercent = Double.parseDouble(String.valueOf(step)) / Double.parseDouble(String.valueOf(SharedPreferencesUtil.getInstance().getUserFlagStep())) * 100;
                                    title = StringUtils.getString(R.string.public_today_steps_target);
                                    color = ContextCompat.getColor(TorreVikApplication.getInstance(), R.color.public_chart_step);
                                    bgColor = ContextCompat.getColor(TorreVikApplication.getInstance(), R.color.public_step_progress_bg);
                                    break;
                                case 11:
                                    // Distance is compared in the chosen unit. With km the target
                                    // is getUserFlagDistance() / 1000; otherwise distance is
                                    // converted by 0.62137 and the target rounded to whole miles,
                                    // so a 5 km target becomes 3 and 3.22 km walked (2.0 miles)
                                    // gives 66.
                                    float formatDistance = StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ? distance : 0.62137f * distance;
                                    double distanceFlag = Double.parseDouble(String.valueOf(SharedPreferencesUtil.getInstance().getUserFlagDistance() / 1000));
                                    targetPercent = Double.parseDouble(String.valueOf(formatDistance)) / (StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ? distanceFlag : (int) Math.round(0.62137f * distanceFlag)) * 100;
                                    title = StringUtils.getString(R.string.public_today_distance_target);
                                    color = ContextCompat.getColor(TorreVikApplication.getInstance(), R.color.public_chart_distance);
                                    bgColor = ContextCompat.getColor(TorreVikApplication.getInstance(), R.color.public_distance_progress_bg);
                                    break;
                                case 6:
                                    // Calories against the calorie target. A dataType other than
                                    // 5, 11 or 6 leaves the percentage at 0 and the title empty.
                                    targetPercent = Double.parseDouble(String.valueOf(calories)) / Double.parseDouble(String.valueOf(SharedPreferencesUtil.getInstance().getUserFlagCal())) * 100;
                                    title = StringUtils.getString(R.string.public_today_calorie_target);
                                    color = ContextCompat.getColor(TorreVikApplication.getInstance(), R.color.public_chart_calorie);
                                    bgColor = ContextCompat.getColor(TorreVikApplication.getInstance(), R.color.public_calorie_progress_bg);
                                    break;
                            }
                            if (targetPercent > 100) {
                                targetPercent = 100;
                            }
                            // The int cast truncates, so 81.9 shows as "81".
                            percent = String.valueOf((int) targetPercent);
                            break;
                        case 1:
                            switch (dataType) {
                                case 5:
                                    percent = SharedPreferencesUtil.getInstance().getUserFlagStep() + "";
                                    title = StringUtils.getString(R.string.public_target_steps);
                                    break;
                                case 11:
                                    // The target row shows the distance goal, in whole miles when
                                    // the label is not km: an 8 km goal becomes Math.round(4.97),
                                    // which is 5.
                                    float userFlagDis = SharedPreferencesUtil.getInstance().getUserFlagDistance() / 1000;
                                    boolean isKm = StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km");
                                    if (!isKm) {
                                        userFlagDis = Math.round(userFlagDis * 0.62137);
                                    }
                                    percent = String.valueOf((int) userFlagDis);
                                    title = StringUtils.getString(R.string.public_target_distance);
                                    break;
                                case 6:
                                    percent = SharedPreferencesUtil.getInstance().getUserFlagCal() + "";
                                    title = StringUtils.getString(R.string.public_target_calorie);
                                    break;
                            }
                            break;
                    }
                    // Both rows use type 0; only the first has the progress flag set.
                    DataRecordModel item = new DataRecordModel();
                    item.setTitle(title);
                    item.setNotes(percent);
                    item.setProgressColor(color);
                    item.setProgressBgColor(bgColor);
                    item.setProgress(i == 0);
                    item.setType(0);
                    dataList1.add(item);
                }
            }
            // The view is rendered first; a fresh GoogleFitContract presenter is then created on
            // each call to sync the daily data.
            mView.renderTodayStepsData(dataList, step, distance, calories, dataList1);

            GoogleFitContract.Presenter googleFitPresenter = new GoogleFitContract.Presenter();
            googleFitPresenter.syncDailyData();
        }

        /**
         * Buckets steps, distance and calories from the period start into weeksOrMonth slices,
         * days for week and month and calendar months for type 3, then builds one average row.
         */
        private void getStepData(long time, int weeksOrMonth, int type, int dataType) {
            StepEntityDao stepEntityDao = DbManager.getDaoSession().getStepEntityDao();
            List<StepsModel> dataList = new ArrayList<>();
            long startTime = 0;
            String dayType = "";
            // type picks the period start and the average label. Case 2 and default share the
            // month branch, and type 3 still reaches its own case even though it is listed after
            // default.
            switch (type) {
                case 1:
                    startTime = DateUtil.getWeekStartTime(time);
                    switch (dataType) {
                        case 5:
                            dayType = StringUtils.getString(R.string.public_week_avg_step);

                            break;
                        case 11:
                            dayType = StringUtils.getString(R.string.public_week_avg_distance);

                            break;
                        case 6:
                            dayType = StringUtils.getString(R.string.public_week_avg_calorie);

                            break;
                    }
                    break;
                case 2:
                default:
                    startTime = DateUtil.getMonthStartTime(time);
                    switch (dataType) {
                        case 5:
                            dayType = StringUtils.getString(R.string.public_month_avg_step);
                            break;
                        case 11:
                            dayType = StringUtils.getString(R.string.public_month_avg_distance);
                            break;
                        case 6:
                            dayType = StringUtils.getString(R.string.public_month_avg_calorie);
                            break;
                    }
                    break;
                case 3:
                    startTime = DateUtil.getYearStartTime(time);
                    switch (dataType) {
                        case 5:
                            dayType = StringUtils.getString(R.string.public_year_avg_step);
                            break;
                        case 11:
                            dayType = StringUtils.getString(R.string.public_year_avg_distance);
                            break;
                        case 6:
                            dayType = StringUtils.getString(R.string.public_year_avg_calorie);
                            break;
                    }
                    break;
            }

            // One day in milliseconds, 86,400,000, which fits in an int.
            long one = 24 * 60 * 60 * 1000;
            int step, dayCount = 0;
            int sumStep = 0;
            float sumDistance = 0;
            float sumCalories = 0;
            for (int i = 0; i < weeksOrMonth; i++) {    //计算时间片
                step = 0;
                float distance = 0;
                float calories = 0;
                long endTime;
                // Year slices end at DateUtil.getMonthEndTime(startTime, i), day slices 24 hours
                // later; each end becomes the next start, so slices follow one another without
                // gaps.
                if (type == 3) {
                    endTime = DateUtil.getMonthEndTime(startTime, i);
                } else {
                    endTime = startTime + one;
                }
                List<StepEntity> stepEntityList = stepEntityDao.queryBuilder().where(StepEntityDao.Properties.Time.gt(startTime), StepEntityDao.Properties.Time.lt(endTime)).list();
                for (StepEntity stepEntity : stepEntityList) {
                    step += stepEntity.getStep();
                    distance += stepEntity.getDistance();
                    calories += stepEntity.getCalories();
                }
                // dayCount counts slices with steps, so averages are per active day or month:
                // 30,000 steps over 4 active days of a week average 7,500, not 4,285.
                if (step > 0) {
                    dayCount++;
                }
                dataList.add(new StepsModel(i, step, distance, calories));
                startTime = endTime;
            }
            for (StepsModel stepsModel : dataList) {
                sumStep += stepsModel.getStep();
                sumCalories += stepsModel.getCalories();
                sumDistance += stepsModel.getDistance();
            }
            List<DataRecordModel> dataList1 = new ArrayList<>();
            if (sumStep > 0 || sumCalories > 0.0f || sumDistance > 0) {
                DataRecordModel stepsBean = new DataRecordModel();
                stepsBean.setTitle(dayType);
                String dayStep = "";
                // Guards the divisions below when distance or calories exist but no slice had
                // steps.
                if (dayCount == 0) {
                    dayCount = 1;
                }
                switch (dataType) {
                    case 5:
                        // Integer division; an average that truncates to 0 is shown as "1", e.g. 3
                        // steps over 4 active days.
                        dayStep = sumStep / dayCount == 0 ? 1 + "" : sumStep / dayCount + "";
                        break;
                    case 11:
                        // Distance uses a US number format, so the decimal separator is a dot,
                        // with at most two decimals rounded down: 12.349 km gives "12.34". For
                        // miles the sum is multiplied by 0.62137 before dividing.
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
                        decimalFormat.setMaximumFractionDigits(2);
                        decimalFormat.setGroupingSize(0);
                        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
                        dayStep = decimalFormat.format(StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ? sumDistance / dayCount : (double) sumDistance * 0.62137 / dayCount);
                        break;
                    case 6:
                        // Calories are truncated to int before dividing, with the same 0-to-"1"
                        // rule as steps.
                        dayStep = (int) sumCalories / dayCount == 0 ? 1 + "" : (int) sumCalories / dayCount + "";
                        break;
                }
                stepsBean.setNotes(dayStep);
                stepsBean.setProgress(false);
                stepsBean.setRightIcon(true);
                stepsBean.setType(0);
                dataList1.add(stepsBean);
            }

            // Passes sumCalories before sumDistance, matching renderPeriodStepsData's parameter
            // order.
            mView.renderPeriodStepsData(dataList, sumStep, sumCalories, sumDistance, dataList1);
        }

        /**
         * Refreshes home card 2 from the newest non-deleted heart rate above 30 bpm, saves and
         * renders it, then requests heart-rate sync through a fresh GoogleFitContract presenter.
         */
        public void getMainHeartRateData(MainCardEntityDao mainCardEntityDao) {
            // Card rows are looked up by fixed id; this method reads and writes the row with id 2.
            MainCardEntity mainHeartDateCardEntity = mainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.eq(2)).build().unique();
            HeartDateEntityDao heartDateEntityDao = DbManager.getDaoSession().getHeartDateEntityDao();
            // Readings of 30 or below are passed over, and isDelete 1 marks a heart rate removed
            // through delManuallyData.
            HeartDateEntity heartDateEntity = heartDateEntityDao.queryBuilder().where(HeartDateEntityDao.Properties.HeartDateNum.gt(30), HeartDateEntityDao.Properties.IsDelete.notEq(1)).orderDesc(HeartDateEntityDao.Properties.Time).limit(1).build().unique();
            // Without a qualifying reading the card keeps its stored values but is still saved and
            // rendered.
            if (heartDateEntity != null) {
                mainHeartDateCardEntity.setTime(heartDateEntity.getTime());
                mainHeartDateCardEntity.setData(String.valueOf(heartDateEntity.getHeartDateNum()));
                mainHeartDateCardEntity.setLabel("bpm");
            }
            mainCardEntityDao.save(mainHeartDateCardEntity);
            LogUtils.d("clx","------mainHeartDateCardEntity"+mainHeartDateCardEntity.getId());

            mView.renderMainData(mainHeartDateCardEntity, 2);

            //同步到 Google Fit
            GoogleFitContract.Presenter googleFitPresenter = new GoogleFitContract.Presenter();
            googleFitPresenter.syncHeartRateData();
        }

        /**
         * Sleep card 3 only gets the time of the last sleep record, or now when none exists; it is
         * rendered here but not saved.
         */
        public void getMainSleepData(MainCardEntityDao mainCardEntityDao) {
            MainCardEntity mainSleepCardEntity = mainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.eq(3)).build().unique();
            long time = getLastRecordTime(4);
            mainSleepCardEntity.setTime(time);

            mView.renderMainData(mainSleepCardEntity, 3);
        }

        public void getMainWeightData(MainCardEntityDao mainCardEntityDao) {
            // Weight card 4 takes the newest record whose isDelete is not 2. deleteWeightData
            // marks removed weights with 2, so rows edited through setWeightData, which carry
            // isDelete 1, still count.
            MainCardEntity mainWeightCardEntity = mainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.eq(4)).build().unique();
            WeightEntityDao weightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
            WeightEntity weightEntity = weightEntityDao.queryBuilder()
                    .where(
                            WeightEntityDao.Properties.IsDelete.notEq(2))
                    .orderDesc(WeightEntityDao.Properties.Time)
                    .limit(1)
                    .build()
                    .unique();
            if (weightEntity != null) {
                mainWeightCardEntity.setTime(weightEntity.getTime());
                // The record's weight (kg) in the weight unit now chosen, e.g. "142.6lb" for 64.7
                // kg with label "lb"; the label's length is cut off to leave the number.
                String weight = TorreVikUtil.getWeightByUnit(weightEntity.getWeightValue());
                mainWeightCardEntity.setData(weight.substring(0, weight.length() - SharedPreferencesUtil.getInstance().getLabelWeight().length()));
                mainWeightCardEntity.setLabel(SharedPreferencesUtil.getInstance().getLabelWeight());

                // With a record present, the profile weight is pushed to the server on each card
                // refresh, because force is true.
                checkLastWeight(true);
                // Stores the unit-labelled string again, the same value checkLastWeight has just
                // written.
                SharedPreferencesUtil.getInstance().setUserWeight(weight);
            } else {
                // No weights: time 0 and a "- -" placeholder, so an earlier value does not stay on
                // the card.
                mainWeightCardEntity.setTime(0L);
                mainWeightCardEntity.setData("- -");
                mainWeightCardEntity.setLabel("");
            }
            mainCardEntityDao.save(mainWeightCardEntity);
            mView.renderMainData(mainWeightCardEntity, 4);
        }

        /**
         * 处理血氧
         */
        public void getMainSpoData(MainCardEntityDao mMainCardEntityDao) {
            // Oxygen card 5 takes the newest non-deleted reading above 80; lower readings are
            // passed over.
            MainCardEntity mainSpoEntity = mMainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.eq(5)).build().unique();
            BloodOxygenEntityDao bloodOxygenEntityDao = DbManager.getDaoSession().getBloodOxygenEntityDao();
            BloodOxygenEntity bloodOxygenEntity =
                    bloodOxygenEntityDao.queryBuilder()
                            .where(BloodOxygenEntityDao.Properties.Oxygen.gt(80), BloodOxygenEntityDao.Properties.IsDelete.notEq(1))
                            .orderDesc(BloodOxygenEntityDao.Properties.Time).limit(1)
                            .build().unique();
            // Without a qualifying reading the card keeps its previous text but is still saved and
            // rendered.
            if (bloodOxygenEntity != null) {
                mainSpoEntity.setTime(bloodOxygenEntity.getTime());
                mainSpoEntity.setData(String.valueOf(bloodOxygenEntity.getOxygen()));
                mainSpoEntity.setLabel("%");
            }
            mMainCardEntityDao.save(mainSpoEntity);
            LogUtils.d("clx", "------mainSpoEntity" + mainSpoEntity.getId());
            mView.renderMainData(mainSpoEntity, 5);
        }

        /**
         * 处理体温
         */
        public void getMainTemperatureData(MainCardEntityDao mMainCardEntityDao) {
            // Temperature card 8 takes the newest non-deleted record; only the unit label follows
            // the Celsius preference, and the stored number is shown unchanged.
            MainCardEntity mainSpoEntity = mMainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.eq(8)).build().unique();
            TemperatureEntityDao temperatureEntityDao = DbManager.getDaoSession().getTemperatureEntityDao();
            TemperatureEntity temperatureEntity = temperatureEntityDao.queryBuilder()
                    .where(TemperatureEntityDao.Properties.IsDelete.notEq(1))
                    .orderDesc(TemperatureEntityDao.Properties.Time)
                    .limit(1).build().unique();
            if (temperatureEntity != null) {
                mainSpoEntity.setTime(temperatureEntity.getTime());
                mainSpoEntity.setData(String.valueOf(temperatureEntity.getTemperature()));
                mainSpoEntity.setLabel(SharedPreferencesUtil.getInstance().isCentigradeUnit() ? "℃" : "℉");
            }
            mMainCardEntityDao.save(mainSpoEntity);
            LogUtils.d("clx", "------mainSpoEntity" + mainSpoEntity.getId());
            mView.renderMainData(mainSpoEntity, 8);
        }


        /**
         * 处理血压
         */
        public void getMainBpData(MainCardEntityDao mMainCardEntityDao) {
            // Blood pressure card 6 shows getSb() and getDb() joined by a slash, e.g. "120/80",
            // with the label mmHg.
            MainCardEntity mainBloodPressureCardEntity = mMainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.eq(6)).build().unique();
            BloodPressureEntityDao bloodPressureEntityDao = DbManager.getDaoSession().getBloodPressureEntityDao();
            BloodPressureEntity bloodPressureEntity = bloodPressureEntityDao.queryBuilder()
                    .where(BloodPressureEntityDao.Properties.IsDelete.notEq(1))
                    .orderDesc(BloodPressureEntityDao.Properties.Time).limit(1).build().unique();
            if (bloodPressureEntity != null) {
                mainBloodPressureCardEntity.setTime(bloodPressureEntity.getTime());
                mainBloodPressureCardEntity.setData(bloodPressureEntity.getSb() + "/" + bloodPressureEntity.getDb());
                mainBloodPressureCardEntity.setLabel("mmHg");
            }

            mMainCardEntityDao.save(mainBloodPressureCardEntity);
            mView.renderMainData(mainBloodPressureCardEntity, 6);
        }

        /**
         * 压力
         */
        public void getMainStressData(MainCardEntityDao mMainCardEntityDao) {
            // Stress card 9 shows the newest non-deleted stress value; its label stays whatever
            // the stored card already had.
            MainCardEntity mainStressEntity = mMainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.eq(9)).build().unique();
            StressEntityDao stressEntityDao = DbManager.getDaoSession().getStressEntityDao();
            StressEntity stressEntity = stressEntityDao.queryBuilder().where(StressEntityDao.Properties.IsDelete.notEq(1)).orderDesc(StressEntityDao.Properties.Time).limit(1).build().unique();
            if (stressEntity != null) {
                mainStressEntity.setTime(stressEntity.getTime());
                mainStressEntity.setData(String.valueOf(stressEntity.getStress()));
            }
            mMainCardEntityDao.save(mainStressEntity);
            mView.renderMainData(mainStressEntity, 9);
        }

        /**
         * 运动
         */
        public void getSportData(long time) {
            // Lists the selected day's sport records, newest first, as type-1 SportModels, or a
            // single type-2 placeholder when the day has none.
            SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
            List<SportModel> models = new ArrayList<>();
            List<SportEntity> sportEntityList =
                    sportEntityDao.queryBuilder()
                            .where(SportEntityDao.Properties.Time.between(DateUtil.getHourTime(time, 0), DateUtil.getHourTime(time, 24)))
                            .orderDesc(SportEntityDao.Properties.Time)
                            .build()
                            .list();
            if (sportEntityList.size() > 0) {
                for (SportEntity sportEntity : sportEntityList) {
                    SportModel sportModel = new SportModel();
                    sportModel.setId(sportEntity.getId());
                    sportModel.setType(1);
                    sportModel.setCalories(sportEntity.getCalories());
                    // Without the km label the distance is scaled by 62/100, e.g. 10.0 becomes
                    // 6.2.
                    sportModel.setDistance(StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ? sportEntity.getDistance() : sportEntity.getDistance() * 62.0F / 100.0F);
                    sportModel.setTime(sportEntity.getTime());
                    sportModel.setSportType(sportEntity.getType());
                    sportModel.setDuration(sportEntity.getDuration());
                    switch (sportEntity.getType()) {
                        case 1:
                        case 3:
                        case 4:
                            // 平均速度
                            float speed = sportEntity.getDistance() / sportEntity.getDuration() * 3600.0F;
                            sportModel.setSpeed(speed);
                            break;
                        case 2:
                            sportModel.setSpeed(0);
                            break;
                    }

                    // Only detail heart rates above 30 are kept for the model's heart-rate list.
                    List<Integer> heartRate = new ArrayList<>();
                    for (SportDetailsEntity sportDetailEntity : sportEntity.getSportDetails()) {
                        if (sportDetailEntity.getHeartRate() > 30) {
                            heartRate.add(sportDetailEntity.getHeartRate());
                        }
                    }
                    sportModel.setHeartRate(heartRate);
                    models.add(sportModel);
                }
            } else {
                SportModel sportModel = new SportModel();
                sportModel.setType(2);
                models.add(sportModel);
            }
            mView.renderSportData(models);
        }

        /**
         * 获取指定类型上条数据的最后一条时间
         */
        public long getLastRecordTime(int type, boolean isDateIsNull) {
            long time = 0;
            if(isDateIsNull){
                // 默认给当前时间
                time = System.currentTimeMillis();
            }
            switch (type) {
                case 1:
                    HeartDateEntity heartDateEntity = DbManager.getDaoSession().getHeartDateEntityDao().queryBuilder()
                            .where(HeartDateEntityDao.Properties.IsDelete.eq(0))
                            .orderDesc(HeartDateEntityDao.Properties.Time).limit(1).unique();
                    if (heartDateEntity != null) {
                        time = heartDateEntity.getTime();
                    }
                    break;

                case 2:
                    BloodOxygenEntity bloodOxygenEntity = DbManager.getDaoSession().getBloodOxygenEntityDao().queryBuilder()
                            .where(BloodOxygenEntityDao.Properties.IsDelete.eq(0))
                            .orderDesc(BloodOxygenEntityDao.Properties.Time).limit(1).unique();
                    if (bloodOxygenEntity != null) {
                        time = bloodOxygenEntity.getTime();
                    }
                    break;
                case 3:
                    BloodPressureEntity bloodPressureEntity = DbManager.getDaoSession().getBloodPressureEntityDao().queryBuilder()
                            .where(BloodPressureEntityDao.Properties.IsDelete.eq(0))
                            .orderDesc(BloodPressureEntityDao.Properties.Time).limit(1).unique();
                    if (bloodPressureEntity != null) {
                        time = bloodPressureEntity.getTime();
                    }
                    break;

                case 14:
                    StressEntity stressEntity = DbManager.getDaoSession().getStressEntityDao().queryBuilder()
                            .where(StressEntityDao.Properties.IsDelete.eq(0))
                            .orderDesc(StressEntityDao.Properties.Time)
                            .limit(1)
                            .unique();
                    if (stressEntity != null) {
                        time = stressEntity.getTime();
                    }
                    break;
                case 15:
                    // Type 15 has no record time: it returns now when any menstrual entity exists
                    // and 0 otherwise, even when isDateIsNull asked for now.
                    if (hasDataByType(15)) {
                        time = System.currentTimeMillis();
                    } else {
                        time = 0;
                    }

                    break;
                // Sleep uses the newest state whose status is not 3, by end time, then walks sleep
                // entities newest first. The first entity reached that either has deviceFirm 2 or
                // owns that state's sId decides the result: the state's start time for firm 2, the
                // entity's own time otherwise.
                case 4:
                    SleepEntityDao sleepEntityDao = DbManager.getDaoSession().getSleepEntityDao();
                    SleepStateEntityDao sleepStateEntityDao = DbManager.getDaoSession().getSleepStateEntityDao();
                    SleepStateEntity sleepStateEntity = sleepStateEntityDao.queryBuilder().where(SleepStateEntityDao.Properties.Status.notEq(3)).orderDesc(SleepStateEntityDao.Properties.EndTime).limit(1).unique();
                    if (sleepStateEntity != null) {
                        long id = sleepStateEntity.getSId();

                        List<SleepEntity> sleepEntityList = sleepEntityDao.queryBuilder().orderDesc(SleepEntityDao.Properties.Time).list();
                        if (sleepEntityList != null) {
                            for (SleepEntity sleepEntity : sleepEntityList) {
                                if (sleepEntity.getDeviceFirm() == 2) {
                                    time = sleepStateEntity.getStartTime();
                                    break;
                                } else if (sleepEntity.getId().equals(id)) {
                                    time = sleepEntity.getTime();
                                    break;
                                }
                            }
                        }


                    }
                    break;
                case 12:
                    WeightEntity weightEntity = DbManager.getDaoSession().getWeightEntityDao().queryBuilder()
                            .where(WeightEntityDao.Properties.IsDelete.lt(2))
                            .orderDesc(WeightEntityDao.Properties.Time).limit(1).unique();
                    if (weightEntity != null) {
                        time = weightEntity.getTime();
                    }
                    break;
                case 18:

                    TemperatureEntity temperatureEntity = DbManager.getDaoSession().getTemperatureEntityDao().queryBuilder()
                            .where(TemperatureEntityDao.Properties.IsDelete.eq(0))
                            .orderDesc(TemperatureEntityDao.Properties.Time).limit(1).unique();
                    if (temperatureEntity != null) {
                        time = temperatureEntity.getTime();
                    }
                    break;
            }
            return time;
        }

        /**
         * 获取指定类型上条数据的最后一条时间,没有数据默认为当前时间
         */
        public long getLastRecordTime(int type) {
            return getLastRecordTime(type, true);
        }

        /**
         * 获取心率数据
         *
         * @param dateType 0：日，1：周，2：月，3：年
         */
        public void getHeartRateData(long time, int dateType) {
            switch (dateType) {
                case 0:
                    getTodayHeartRateData(DateUtil.getHourTime(time, 0) + 1);
                    break;
                case 1:
                    getHeartRateData(time, 7, dateType);
                    break;
                case 2:
                    getHeartRateData(time, DateUtil.getMonthDays(time), dateType);
                    break;
                case 3:
                    getHeartRateData(time, 12, dateType);
                    break;
            }
        }

        /**
         * 获取当日心率数据
         * <p>
         * 1. 就算没数据，也会有默认值
         */
        private void getTodayHeartRateData(long startTime) {
            HeartDateEntityDao heartDateEntityDao = DbManager.getDaoSession().getHeartDateEntityDao();

            List<Integer> rateList = new ArrayList<>();
            List<Float> floatList = new ArrayList<>();

            List<Integer> temp = new ArrayList<>();

            // Slot width depends on sdkType, but the loop below makes 144 slots either way and
            // covers 24 hours, because the start advances by 600,000 ms on both paths.
            int splitInterval;
            if (SharedPreferencesUtil.getInstance().getSdkType() == 1) {
                // 查询区间约 20 分钟，每次前移 10 分钟
                splitInterval = 1199000;
            } else {
                // 600000ms 为 10 分钟
                splitInterval = 10 * 60 * 1000;
            }

            // 24 hours in milliseconds, 86,400,000, within int range.
            long to = 24 * 3600 * 1000;
            String address = "";
            int endStressRate = 0;

            // All non-deleted readings of the 24 hours from startTime; those above 30 feed the
            // average, highest and lowest of the overview.
            List<HeartDateEntity> heartRateList = heartDateEntityDao.queryBuilder()
                    .where(HeartDateEntityDao.Properties.Time.ge(startTime), HeartDateEntityDao.Properties.Time.lt(startTime + to),
                            HeartDateEntityDao.Properties.IsDelete.notEq(1))
                    .build().list();

            for (HeartDateEntity entity : heartRateList) {
                if (entity.getHeartDateNum() > 30) {
                    temp.add(entity.getHeartDateNum());
                }
            }

            // 最近三条手动测量数据
            List<HeartDateEntity> heartDateManuallyEntityList =
                    heartDateEntityDao.queryBuilder().where(
                                    HeartDateEntityDao.Properties.Time.gt(startTime),
                                    HeartDateEntityDao.Properties.Time.le(DateUtil.getHourTime(startTime, 24)),
                                    HeartDateEntityDao.Properties.IsManually.eq(1),
                                    HeartDateEntityDao.Properties.IsDelete.notEq(1))
                            .orderDesc(HeartDateEntityDao.Properties.Time)
                            .limit(3)
                            .list();

            // Oldest first here; getModelList reverses the list in place again before building
            // rows.
            Collections.reverse(heartDateManuallyEntityList);

            // 静息
            HeartDateEntity heartRateEntity =
                    heartDateEntityDao.queryBuilder().where(
                                    HeartDateEntityDao.Properties.Time.gt(startTime),
                                    HeartDateEntityDao.Properties.Time.le(startTime + to),
                                    HeartDateEntityDao.Properties.IsManually.eq(2),
                                    HeartDateEntityDao.Properties.IsDelete.notEq(1))
                            .orderDesc(HeartDateEntityDao.Properties.Time)
                            .limit(1)
                            .build().unique();

            // Each slot takes its newest reading. For sdkType 1 the windows overlap: slot 0 spans
            // [t, t + 1,199,000) and slot 1 starts at t + 600,000, so one reading can appear in
            // two slots.
            for (int i = 0; i < 6 * 24; i++) {
                long stratTime2 = startTime + splitInterval;

                HeartDateEntity heartDateEntity =
                        heartDateEntityDao.queryBuilder()
                                .where(HeartDateEntityDao.Properties.Time.ge(startTime),
                                        HeartDateEntityDao.Properties.Time.lt(stratTime2),
                                        HeartDateEntityDao.Properties.IsDelete.notEq(1))
                                .orderDesc(HeartDateEntityDao.Properties.Time)
                                .limit(1)
                                .build().unique();


                // A missing slot or a value of 30 or below is drawn as 0. Otherwise the value
                // becomes endStressRate, so after the loop it holds the latest non-empty slot, and
                // address the latest device name.
                if (heartDateEntity == null || heartDateEntity.getHeartDateNum() <= 30) {
                    rateList.add(0);
                    floatList.add((float) 0);
                } else {
                    address = heartDateEntity.getDeviceName();
                    rateList.add(heartDateEntity.getHeartDateNum());
                    endStressRate = heartDateEntity.getHeartDateNum();
                    floatList.add((float) heartDateEntity.getHeartDateNum());
                }


                startTime = stratTime2;
                if (SharedPreferencesUtil.getInstance().getSdkType() == 1) {
                    // 下一段从 10 分钟后开始
                    startTime = stratTime2 - 599000;
                }

            }

            List<Integer> list = new ArrayList<>();
            int maxIntegerNum = TorreVikUtil.getMaxIntegerNum(temp);
            int minIntegerNum = TorreVikUtil.getMinIntegerNum(temp);
            int avgIntegerNum = TorreVikUtil.getAvgIntegerNum(temp);
            // Overview order is average, highest, lowest, matching the titles built in
            // getModelList.
            list.add(avgIntegerNum);
            list.add(maxIntegerNum);
            list.add(minIntegerNum);

            // With the isSupportRestingHR preference set, a missing resting reading is sent as 0,
            // otherwise as -1.
            mView.renderListData(floatList, endStressRate, getModelList(0, address, list, heartDateManuallyEntityList != null ? heartDateManuallyEntityList : new ArrayList<>()),
                    1, SPUtils.getInstance().getBoolean("isSupportRestingHR") ? heartRateEntity == null ? 0 : heartRateEntity.getHeartDateNum() : heartRateEntity == null ? -1 : heartRateEntity.getHeartDateNum());
        }

        /**
         * 获取指定时间段内心率范围数据
         */
        private void getHeartRateData(long time, int days, int dateType) {
            HeartDateEntityDao heartDateEntityDao = DbManager.getDaoSession().getHeartDateEntityDao();
            List<ChartDataModel> chartDataModels = new ArrayList<>();
            List<HeartDateEntity> heartDateManuallyEntityList = new ArrayList<>();
            List<Integer> maxList = new ArrayList<>();
            List<Integer> minList = new ArrayList<>();
            List<Integer> avgList = new ArrayList<>();
            List<Integer> allList = new ArrayList<>();
            // One day in milliseconds, 86,400,000, fits in int.
            int time_d = 1000 * 60 * 60 * 24;
            int count = 0;
            long temp = 0;
            String deviceName = "";

            // dateType 0 falls back to the month start; the public dispatcher sends day views to
            // getTodayHeartRateData instead.
            switch (dateType) {
                case 1:
                    temp = DateUtil.getWeekStartTime(time);
                    break;
                case 3:
                    temp = DateUtil.getYearStartTime(time);
                    break;
                case 2:
                case 0:
                default:
                    temp = DateUtil.getMonthStartTime(time);
                    break;
            }

            // Each bucket ends one day later, or at DateUtil.getMonthEndTime for the year view,
            // and its end becomes the next start.
            for (int i = 0; i < days; i++) {
                long dayTime;
                if (dateType == 3) {
                    dayTime = DateUtil.getMonthEndTime(temp, i);
                } else {
                    dayTime = temp + time_d;
                }
                List<Integer> list = new ArrayList<>();

                // Up to three newest manual readings per bucket, reversed to oldest first and
                // appended, so the accumulated list runs oldest to newest across buckets.
                List<HeartDateEntity> heartManually7 = heartDateEntityDao.queryBuilder()
                        .where(HeartDateEntityDao.Properties.Time.gt(temp),
                                HeartDateEntityDao.Properties.Time.lt(dayTime),
                                HeartDateEntityDao.Properties.IsManually.eq(1),
                                HeartDateEntityDao.Properties.IsDelete.notEq(1)).orderDesc(HeartDateEntityDao.Properties.Time).limit(3).list();
                if (heartManually7 != null) {
                    Collections.reverse(heartManually7);
                    heartDateManuallyEntityList.addAll(heartManually7);
                }

                List<Float> floatList = new ArrayList<>();
                List<HeartDateEntity> heartDateEntities = heartDateEntityDao.queryBuilder()
                        .where(HeartDateEntityDao.Properties.Time.gt(temp), HeartDateEntityDao.Properties.Time.lt(dayTime), HeartDateEntityDao.Properties.IsDelete.notEq(1))
                        .build().list();
                // Here every non-deleted reading counts, including values of 30 or below; count
                // totals readings across the whole period.
                for (HeartDateEntity heartDateEntity : heartDateEntities) {
                    count++;
                    deviceName = heartDateEntity.getDeviceName();
                    list.add(heartDateEntity.getHeartDateNum());
                    floatList.add((float) heartDateEntity.getHeartDateNum());
                }


                //获取区间最大值、最小值、平均值
                maxList.add(TorreVikUtil.getMaxIntegerNum(list));
                // An empty bucket still adds a highest value but no lowest, so empty days do not
                // pull the overall lowest down.
                if (!list.isEmpty()) minList.add(TorreVikUtil.getMinIntegerNum(list));
                avgList.add(TorreVikUtil.getAvgIntegerNum(list));
                allList.addAll(list);

                chartDataModels.add(new ChartDataModel(i, floatList));
                temp = dayTime;
            }
            List<Integer> integerList = new ArrayList<>();
            // 计算整个区间最大值、最小值、平均值
            float max = TorreVikUtil.getMaxIntegerNum(maxList);
            float min = TorreVikUtil.getMinIntegerNum(minList);
            int avg = TorreVikUtil.getAvgIntegerNum(allList);
            integerList.add(avg);
            integerList.add((int) max);
            integerList.add((int) min);

            List<HeartDateEntity> mHeartManually;
            // Keeps the last three entries, which are the newest three manual readings of the
            // period since buckets were walked oldest first.
            if (heartDateManuallyEntityList.size() <= 3) {
                mHeartManually = heartDateManuallyEntityList;
            } else {
                mHeartManually = heartDateManuallyEntityList.subList(heartDateManuallyEntityList.size() - 3, heartDateManuallyEntityList.size());
            }
            mView.renderRangeData(chartDataModels, count, getModelList(dateType, deviceName, integerList, mHeartManually), avg);
        }

        /**
         * Marks one manual reading as deleted by id, type 1 heart rate or 2 oxygen, with isDelete
         * 1, then refreshes the matching home card. An unknown id still refreshes the card; other
         * types do nothing.
         */
        public void delManuallyData(int type, long id) {
            switch (type) {
                case 1:
                    HeartDateEntityDao heartDateEntityDao = DbManager.getDaoSession().getHeartDateEntityDao();
                    HeartDateEntity heartDateEntity = heartDateEntityDao.queryBuilder().where(HeartDateEntityDao.Properties.Id.eq(id)).unique();
                    if (heartDateEntity != null) {
                        heartDateEntity.setIsDelete(1);
                        heartDateEntityDao.update(heartDateEntity);
                    }
                    getMainHeartRateData(DbManager.getDaoSession().getMainCardEntityDao());
                    break;
                case 2:
                    BloodOxygenEntityDao bloodOxygenEntityDao = DbManager.getDaoSession().getBloodOxygenEntityDao();
                    BloodOxygenEntity bloodOxygenEntity = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Id.eq(id)).unique();
                    if (bloodOxygenEntity != null) {
                        bloodOxygenEntity.setIsDelete(1);
                        bloodOxygenEntityDao.update(bloodOxygenEntity);
                    }
                    getMainSpoData(DbManager.getDaoSession().getMainCardEntityDao());
                    break;
                default:
                    break;
            }
        }

        /**
         * Lists the period's manual heart readings newest first, with a header row before each new
         * day.
         */
        public void getHeartManuallyList(long time, int dateType) {
            List<HeartDateEntity> heartDateManuallyEntityList = new ArrayList<>();
            long startTime = 0;
            long endTime = 0;
            // Week is 7 days from the week start, 604,800,000 ms, still within int; month uses its
            // own day count; day starts 1 ms after 0:00; year and other values start 1 s after the
            // year start.
            switch (dateType) {
                case 1:
                    startTime = DateUtil.getWeekStartTime(time);
                    endTime = startTime + 1000 * 60 * 60 * 24 * 7;
                    break;
                case 2:
                    int monthDays = DateUtil.getMonthDays(time);
                    startTime = DateUtil.getMonthStartTime(time);
                    endTime = startTime + 1000L * 60 * 60 * 24 * monthDays;
                    break;
                case 0:
                    startTime = DateUtil.getHourTime(time, 0) + 1;
                    endTime = DateUtil.getHourTime(startTime, 24);
                    break;
                case 3:
                default:
                    startTime = DateUtil.getYearStartTime(time) + 1000;
                    endTime = DateUtil.getYearEndTime(startTime);
                    break;
            }
            heartDateManuallyEntityList = DbManager.getDaoSession().getHeartDateEntityDao().queryBuilder().where(
                    HeartDateEntityDao.Properties.Time.gt(startTime),
                    HeartDateEntityDao.Properties.Time.lt(endTime),
                    HeartDateEntityDao.Properties.IsManually.eq(1),
                    HeartDateEntityDao.Properties.IsDelete.notEq(1))
                    .orderDesc(HeartDateEntityDao.Properties.Time).list();
            List<ManuallyRecordModel> data = new ArrayList<>();
            long temp = 0;
            // temp starts at 0, so the first record always gets a header; later records get one
            // when their day start plus 1 differs. Three readings on two days give five rows.
            if (heartDateManuallyEntityList != null && heartDateManuallyEntityList.size() > 0) {
                for (int i = 0; i < heartDateManuallyEntityList.size(); i++) {
                    long hourTime = DateUtil.getHourTime(heartDateManuallyEntityList.get(i).getTime(), 0);
                    long out = hourTime + 1;
                    if (temp != out) {
                        temp = out;
                        // Header rows use id -1 and carry the time and value of that day's first
                        // listed reading.
                        data.add(new ManuallyRecordModel(-1, 1, true, heartDateManuallyEntityList.get(i).getTime(), heartDateManuallyEntityList.get(i).getHeartDateNum() + ""));
                    }
                    data.add(new ManuallyRecordModel(heartDateManuallyEntityList.get(i).getId(), 1, false, heartDateManuallyEntityList.get(i).getTime(), heartDateManuallyEntityList.get(i).getHeartDateNum() + ""));
                }
            } else {
                // Empty period: one type-2 row with id -1 and time 0.
                data.add(new ManuallyRecordModel(-1, 2, false, 0, ""));
            }
            mView.renderManuallyRecordList(data);
        }

        /**
         * 构建心率记录详情列表数据
         */
        private List<DataRecordModel> getModelList(int mDateType, String deviceName, List<Integer> heartRate, List<HeartDateEntity> heartRateManually) {
            List<DataRecordModel> models = new ArrayList<>();

            String[] title;
            // Only the overview title varies with mDateType; 2 and unknown values use the month
            // title.
            switch (mDateType) {
                case 1:
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_week_overview)};
                    break;
                case 3:
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_year_overview)};
                    break;
                case 0:
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_today_overview)};
                    break;
                case 2:
                default:
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_month_overview)};
                    break;
            }

            for (int i = 0; i < 3; i++) {
                DataRecordModel model = new DataRecordModel();
                model.setTitle(title[i]);
                model.setProgress(false);
                model.setRightIcon(false);

                switch (i) {
                    case 0:
                        // Reverses the caller's list in place; callers pass it oldest first, so
                        // the rows come out newest first.
                        Collections.reverse(heartRateManually);
                        model.setType(2);
                        model.setRightIcon(true);
                        List<PublicEntity> entitiesManually = new ArrayList<>();
                        for (int k = 0; k < heartRateManually.size(); k++) {
                            // A value of 0 shows "--bpm", anything else the number followed by
                            // "BPM".
                            entitiesManually.add(new PublicEntity(-2, 0, DateUtil.format(heartRateManually.get(k).getTime(), 6), heartRateManually.get(k).getHeartDateNum() != 0 ? heartRateManually.get(k).getHeartDateNum() + "BPM" : "--bpm", "BPM", 3, false, true, 0));
                        }
                        model.setEntityList(entitiesManually);
                        break;
                    case 1:
                        model.setType(1);
                        break;
                    case 2:
                        model.setType(2);
                        List<PublicEntity> entities = new ArrayList<>();
                        String[] title1 = {StringUtils.getString(R.string.public_average), StringUtils.getString(R.string.public_highest), StringUtils.getString(R.string.public_lowest)};
                        for (int j = 0; j < 3; j++) {
                            // heartRate must hold three values in the order average, highest,
                            // lowest; 0 is shown as "0".
                            entities.add(new PublicEntity(-1, 0, title1[j], heartRate.get(j) != 0 ? String.valueOf(heartRate.get(j)) : "0", "BPM", 0, false, true, 0));
                        }
                        model.setEntityList(entities);
                        break;
                    default:
                        break;
                }
                models.add(model);
            }
            return models;
        }

        /**
         * Opens the day sleep view at the last sleep record, or today when there is none.
         */
        public void getLastSleepData() {
            int dateType = 0;
            long time = getLastRecordTime(4);
            getSleepData(time, dateType);
        }

        /**
         * dateType 1 and 2 use the daily range builder, 3 the monthly year builder, and 0 the day
         * view starting 1 ms after 0:00; other values do nothing.
         */
        public void getSleepData(long time, int dateType) {
            int days = 0;
            switch (dateType) {
                case 1:
                    days = 7;
                    getSleepData(time, days, dateType);
                    break;
                case 2:
                    days = DateUtil.getMonthDays(time);
                    getSleepData(time, days, dateType);
                    break;
                case 3:
                    days = 12;
                    getSleepYearData(time, days, dateType);
                    break;
                case 0:
                    time = DateUtil.getHourTime(time, 0) + 1;
                    getTodaySleepData(time);
                    break;
                default:
                    break;
            }
        }

        /**
         * Merges the sleep entities stamped within the day into one night: states are sorted, naps
         * split off, leading and trailing wake trimmed, then stage totals, per-segment shares and
         * four summary shares are computed.
         */
        private void getTodaySleepData(Long time) {
            SleepEntityDao sleepEntityDao = DbManager.getDaoSession().getSleepEntityDao();
            DbManager.getDaoSession().getSleepStateEntityDao();
            // SleepEntity rows whose Time falls in the day, both ends included; their states are
            // pooled whatever device recorded them.
            List<SleepEntity> sleepEntities = sleepEntityDao.queryBuilder().where(SleepEntityDao.Properties.Time.between(DateUtil.getHourTime(time, 0), DateUtil.getHourTime(time, 24))).build().list();
            List<SleepModel> sleepModels = new ArrayList<>();
            List<SleepModel> mainSleepModels = new ArrayList<>();
            List<DataRecordModel> models = new ArrayList<>();
            long total;
            long deepTime = 0;
            long lightTime = 0;
            long wakeUpTime = 0;
            long eyeMovementTime = 0;
            long napTime = 0;

            boolean isPeak_wake = true;
            boolean isPeak_eye = true;

            SleepModel model = new SleepModel();

            List<Integer> deviceFirm = new ArrayList<>();
            List<String> deviceName = new ArrayList<>();
            List<String> deviceMac = new ArrayList<>();

            List<SleepStateEntity> sleepStateEntities = new ArrayList<>();
            for (SleepEntity sleepEntity : sleepEntities) {
                // The model's sdk type ends up as the last entity's deviceFirm.
                model.setSdkType(sleepEntity.getDeviceFirm());
                deviceFirm.add(sleepEntity.getDeviceFirm());
                deviceName.add(sleepEntity.getDeviceName());
                deviceMac.add(sleepEntity.getDeviceMac());
                sleepStateEntities.addAll(sleepEntity.getState());
            }

            try {
                // Sorted by end time, then by start time. If sorting throws, the failure is logged
                // and the list is used in its current order.
                Collections.sort(sleepStateEntities, new Comparator<SleepStateEntity>() {
                    @Override
                    public int compare(SleepStateEntity o1, SleepStateEntity o2) {
                        int result = Long.compare(o1.getEndTime(), o2.getEndTime());
                        return result != 0 ? result : Long.compare(o1.getStartTime(), o2.getStartTime());
                    }

                    @Override
                    public boolean equals(Object obj) {
                        return false;
                    }
                });
            } catch (Exception e) {
                LogUtils.d("排序造成闪退");
            }

            // Each device list is de-duplicated on its own.
            TorreVikUtil.removeDuplicate(deviceName);
            TorreVikUtil.removeDuplicate(deviceMac);
            TorreVikUtil.removeDuplicate2(deviceFirm);

            // Status 5 segments are summed as nap time and then removed, so the trims and the span
            // below see night sleep alone.
            for (SleepStateEntity sleepStateEntity : sleepStateEntities) {
                if (sleepStateEntity.getStatus() == 5) {
                    long diff = sleepStateEntity.getEndTime() - sleepStateEntity.getStartTime();
                    napTime += diff;
                }
            }

            for (Iterator<SleepStateEntity> it = sleepStateEntities.iterator(); it.hasNext(); ) {
                SleepStateEntity sleepStateEntity = it.next();
                if (sleepStateEntity.getStatus() == 5) {
                    it.remove();
                }
            }

            // 去掉开头连续的清醒记录
            for (Iterator<SleepStateEntity> it = sleepStateEntities.iterator(); it.hasNext(); ) {
                SleepStateEntity sleepStateEntity = it.next();
                // isPeak_wake turns false at the first non-wake state and stays false, so just the
                // leading run of status 3 is removed.
                if (sleepStateEntity.getStatus() == 3 && isPeak_wake == true) {
                    it.remove();
                } else {
                    isPeak_wake = false;
                }
            }

            // 去掉末尾连续的清醒记录
            Collections.reverse(sleepStateEntities);
            for (Iterator<SleepStateEntity> it = sleepStateEntities.iterator(); it.hasNext(); ) {
                SleepStateEntity sleepStateEntity = it.next();
                // The same trim on the reversed list removes the trailing wake run; the second
                // reverse restores chronological order.
                if (sleepStateEntity.getStatus() == 3 && isPeak_eye == true) {
                    it.remove();
                } else {
                    isPeak_eye = false;
                }
            }
            Collections.reverse(sleepStateEntities);

            if (sleepStateEntities.size() > 0) {
                SleepStateEntity first = sleepStateEntities.get(0);//排序好了，这里直接把第一条数据和最后一条数据拿出来即可
                SleepStateEntity last = sleepStateEntities.get(sleepStateEntities.size() - 1);

                // Span from the first segment's start to the last one's end; each segment's share
                // is its length over this span, so 2 h of deep sleep in an 8 h span gives 0.25.
                total = last.getEndTime() - first.getStartTime();
                long start = first.getStartTime().longValue();

                model.setStartTime(first.getStartTime());
                model.setEndTime(last.getEndTime());

                for (SleepStateEntity sleepStateEntity : sleepStateEntities) {
                    long diff = sleepStateEntity.getEndTime() - sleepStateEntity.getStartTime();
                    switch (sleepStateEntity.getStatus()) {
                        case 1:
                            deepTime += diff;
                            break;
                        case 2:
                            lightTime += diff;
                            break;
                        case 3:
                            wakeUpTime += diff;
                            break;
                        case 4:
                            eyeMovementTime += diff;
                            break;
                        default:

                            break;
                    }

                    float end = Float.valueOf(diff) * 1f / total;
                    sleepModels.add(new SleepModel(sleepStateEntity.getStatus(), sleepStateEntity.getStartTime(), sleepStateEntity.getEndTime(), sleepStateEntity.getStatus(), end));
                }
                ///////整晚睡眠总时长
                total = deepTime + lightTime + eyeMovementTime;//没有醒
                total += napTime;
                LogUtils.d("夜间睡眠总时间：" + DateUtil.getHourMinute2(total - napTime) + "\n深睡：" + DateUtil.getHourMinute2(deepTime) + "\n浅睡：" + DateUtil.getHourMinute2(lightTime) + "\n小睡总时长：" + DateUtil.getHourMinute2(napTime));

                // Shares are taken of this total, so deep, light, eye movement and nap add up to 1
                // before the adjustment below.
                float deep = (float) deepTime / (float) total;
                float light = (float) lightTime / (float) total;
                float eye = (float) eyeMovementTime / (float) total;
                float short_nap = (float) napTime / (float) total;
                float over = 0;

                // Any share of deep or light sleep over 0.85 is moved to nap if there is any nap,
                // else to eye movement, else to light. Nap or eye movement is then raised to at least
                // 0.1, taken from light. For example, deep 0.9, light 0.08, nap 0.02 gives over 0.05,
                // nap 0.07, then nap 0.1 and light 0.05.
                if (deep > 0.85) {
                    over = (float) (deep - 0.85);
                }

                if (light > 0.85) {
                    over = (float) (light - 0.85);
                }

                if (short_nap > 0) {
                    short_nap += over;
                    if (short_nap < 0.1) {
                        light -= (0.1f - short_nap);
                        short_nap = 0.1f;
                    }
                } else if (eye > 0) {
                    eye += over;
                    if (eye < 0.1) {
                        light -= (0.1f - eye);
                        eye = 0.1f;
                    }
                } else {
                    light += over;
                }

                // Summary shares are emitted in a fixed order: deep, light, eye movement, nap.
                mainSleepModels.add(new SleepModel(1, 0, 0, 1, deep));
                mainSleepModels.add(new SleepModel(2, 0, 0, 2, light));
                mainSleepModels.add(new SleepModel(4, 0, 0, 4, eye));
                mainSleepModels.add(new SleepModel(5, 0, 0, 5, short_nap));


                model.setTotalSleep(total);
                // nightTotalSleep excludes naps; totalSleep includes them.
                model.setNightTotalSleep(total - napTime);
                model.setDeepSleep(deepTime);
                model.setLightSleep(lightTime);
                model.setWakeSleep(wakeUpTime);
                model.setEyeMovement(eyeMovementTime);
                model.setNapTime(napTime);

                DataRecordModel dataRecordModel = new DataRecordModel();
                // The record row is titled with the first device name and carries the
                // de-duplicated device lists.
                dataRecordModel.setTitle(deviceName.size() > 0 ? deviceName.get(0) : "");
                dataRecordModel.setDeviceFirm(deviceFirm);
                dataRecordModel.setDeviceName(deviceName);
                dataRecordModel.setDeviceMac(deviceMac);
                dataRecordModel.setType(1);
                models.add(dataRecordModel);
            } else {
                // A nap-only day shows a single nap share of 0.99, total sleep equal to nap time,
                // and the passed day start plus 1 as end time; with no sleep at all the model
                // stays empty.
                if (napTime > 0) {
                    mainSleepModels.add(new SleepModel(5, 0, 0, 5, 0.99f));
                    model.setTotalSleep(napTime);
                    model.setEndTime(time);
                    model.setNapTime(napTime);
                }
            }

            mView.renderSleepData(sleepModels, mainSleepModels, models, model);
            // Sleep sync is requested after rendering, through a fresh GoogleFitContract
            // presenter.
            new GoogleFitContract.Presenter().syncSleepData();
        }

        /**
         * 获取曲线图的睡眠数据和列表数据（按天统计）
         *
         * @param startDate 选择的时间
         * @param dateRange 天数
         * @param dateType  1:周 3:年 其他:月
         */
        private void getSleepData(long startDate, int dateRange, int dateType) {
            // Walks dateRange 24-hour days from the period start. Each day's sleep is processed
            // like the day view but without summary shares, giving one ChartDataModel per day and
            // the period averages.
            SleepEntityDao sleepEntityDao = DbManager.getDaoSession().getSleepEntityDao();
            DbManager.getDaoSession().getSleepStateEntityDao();

            List<ChartDataModel> chartDataModels = new ArrayList<>();
            List<DataRecordModel> models = new ArrayList<>();

            long startTime = 0;
            long endTime = 0;
            long totalTime = 0;
            long napTotalTime = 0;
            int sleepNum = 0, napNum = 0;
            long graphTime = 24 * 3600000L;

            List<Integer> deviceFirm = new ArrayList<>();
            List<String> deviceName = new ArrayList<>();
            List<String> deviceMac = new ArrayList<>();

            // dateType 3 starts at the year start, though the dispatcher sends years to
            // getSleepYearData; 2 and other values use the month start.
            switch (dateType) {
                case 1:
                    startTime = DateUtil.getWeekStartTime(startDate);
                    break;
                case 2:
                    startTime = DateUtil.getMonthStartTime(startDate);
                    break;
                case 3:
                    startTime = DateUtil.getYearStartTime(startDate);
                    break;
                default:
                    startTime = DateUtil.getMonthStartTime(startDate);
                    break;
            }

            for (int dataRangeItem = 0; dataRangeItem < dateRange; dataRangeItem++) {
                long deepTime = 0, lightTime = 0, wakeUpTime = 0, eyeMovementTime = 0;
                long napTime = 0;
                ChartDataModel chartDataModel = new ChartDataModel();
                chartDataModel.setId(dataRangeItem);
                endTime = startTime + graphTime;

                List<SleepEntity> sleepEntities = sleepEntityDao
                        .queryBuilder()
                        .where(SleepEntityDao.Properties.Time.between(startTime, endTime))
                        .build()
                        .list();

                //所有睡眠数据
                List<SleepStateEntity> sleepStateEntities = new ArrayList<>();

                // Device lists accumulate across the whole range and are de-duplicated after each
                // day.
                for (SleepEntity sleepEntity : sleepEntities) {
                    deviceFirm.add(sleepEntity.getDeviceFirm());
                    deviceName.add(sleepEntity.getDeviceName());
                    deviceMac.add(sleepEntity.getDeviceMac());
                    sleepStateEntities.addAll(sleepEntity.getState());
                }
                //按结束时间排序
                Collections.sort(sleepStateEntities, new Comparator<SleepStateEntity>() {
                    @Override
                    public int compare(SleepStateEntity o1, SleepStateEntity o2) {
                        int result = Long.compare(o1.getEndTime(), o2.getEndTime());
                        return result != 0 ? result : Long.compare(o1.getStartTime(), o2.getStartTime());
                    }

                    @Override
                    public boolean equals(Object obj) {
                        return false;
                    }
                });

                TorreVikUtil.removeDuplicate(deviceName);
                TorreVikUtil.removeDuplicate(deviceMac);
                TorreVikUtil.removeDuplicate2(deviceFirm);
                // napTime is per day; napNum counts days with any nap, and napTotalTime sums their
                // nap times.
                for (SleepStateEntity state : sleepStateEntities) {
                    if (state.getStatus() == 5) {
                        long napTimeStore = state.getEndTime() - state.getStartTime();
                        //每日小睡总时长
                        napTime += napTimeStore;
                    }
                }

                if (napTime > 0) {
                    napNum++;
                    napTotalTime += napTime;
                }
                //删除所有小睡数据
                Iterator<SleepStateEntity> iterator = sleepStateEntities.iterator();
                while (iterator.hasNext()) {
                    SleepStateEntity x = iterator.next();
                    if (x.getStatus() == 5) {
                        iterator.remove();
                    }
                }
                boolean isFirstSleep = true;
                //去除前面的清醒睡眠数据
                for (Iterator x = sleepStateEntities.iterator(); x.hasNext(); ) {
                    SleepStateEntity state = (SleepStateEntity) x.next();
                    if (state.getStatus() == 3) {
                        if (isFirstSleep) {
                            x.remove();
                        } else {
                            isFirstSleep = false;
                        }
                    } else {
                        isFirstSleep = false;
                    }
                }
                //去除后面清醒状态
                isFirstSleep = true;
                //颠倒列表顺序
                Collections.reverse(sleepStateEntities);
                for (Iterator x = sleepStateEntities.iterator(); x.hasNext(); ) {
                    SleepStateEntity state = (SleepStateEntity) x.next();
                    if (state.getStatus() == 3) {
                        if (isFirstSleep) {
                            x.remove();
                        } else {
                            isFirstSleep = false;
                        }
                    } else {
                        isFirstSleep = false;
                    }
                }
                Collections.reverse(sleepStateEntities);
                if (sleepStateEntities.size() > 0) {
                    long startSleepTime = sleepStateEntities.get(0).getStartTime();
                    long endSleepTime = sleepStateEntities.get(sleepStateEntities.size() - 1).getEndTime();

                    // Deep, light and eye movement add to this day's stage times and to the
                    // period's totalTime; wake is charted but not counted as sleep.
                    for (SleepStateEntity recordSubModel : sleepStateEntities) {

                        long noMSleepTime = recordSubModel.getEndTime() - recordSubModel.getStartTime();
                        switch (recordSubModel.getStatus()) {
                            case 1:
                                deepTime += noMSleepTime;
                                totalTime += noMSleepTime;
                                break;
                            case 2:
                                lightTime += noMSleepTime;
                                totalTime += noMSleepTime;
                                break;
                            case 3:
                                wakeUpTime += noMSleepTime;
                                break;
                            case 4:
                                eyeMovementTime += noMSleepTime;
                                totalTime += noMSleepTime;
                                break;
                        }
                    }

                    chartDataModel.setDeepSleep(deepTime);
                    chartDataModel.setLightSleep(lightTime);
                    chartDataModel.setEyeMovement(eyeMovementTime);
                    chartDataModel.setWake(wakeUpTime);
                    chartDataModel.setStartSleepTime(startSleepTime);
                    chartDataModel.setEndSleepTime(endSleepTime);
                    // Uses the first deviceFirm collected so far in the range, which may come from
                    // an earlier day.
                    chartDataModel.setSdkType(deviceFirm.get(0));

                    // sleepNum counts days with any segment left after trimming.
                    sleepNum++;
                } else {
                    // A day without segments gets zero stages and no start or end time.
                    chartDataModel.setDeepSleep(deepTime);
                    chartDataModel.setLightSleep(lightTime);
                    chartDataModel.setEyeMovement(eyeMovementTime);
                    chartDataModel.setWake(wakeUpTime);
                }
                startTime = endTime;
                chartDataModels.add(chartDataModel);
            }
            // One record row for the whole range, titled with the first device name.
            if (sleepNum > 0) {
                DataRecordModel recordModel = new DataRecordModel();
                recordModel.setTitle(deviceName.size()>0?deviceName.get(0):"");

                recordModel.setDeviceFirm(deviceFirm);
                recordModel.setDeviceName(deviceName);
                recordModel.setDeviceMac(deviceMac);

                recordModel.setType(1);
                models.add(recordModel);
            }

            // Averages are returned in seconds: 75,600,000 ms over 3 nights gives 25,200 s, which
            // is 7 h. With no nights or no nap days the matching average is 0.
            mView.renderSleepRangeData(chartDataModels, models, sleepNum == 0 ? 0 : (int) (totalTime / sleepNum / 1000), napNum == 0 ? 0 : (int) (napTotalTime / napNum / 1000));
        }

            /**
             * 获取年睡眠曲线图和列表数据（按月统计）
             *
             * @param startDate 选择的时间
             * @param dateRange 月数
             * @param dateType  日期类型
             */
            private void getSleepYearData ( long startDate, int dateRange, int dateType){
                SleepEntityDao sleepEntityDao = DbManager.getDaoSession().getSleepEntityDao();

                List<ChartDataModel> chartDataModels = new ArrayList<>();
                List<DataRecordModel> models = new ArrayList<>();

                long startTime = 0;
                long endTime = 0;
                long deepTime = 0, lightTime = 0, wakeUpTime = 0, eyeMovementTime = 0, totalTime = 0;
                int sleepNum = 0, napNum = 0;
                long curDay = 0, napTime = 0, napTotalTime = 0;
                long graphTime = 24 * 3600000L;

                List<Integer> deviceFirm = new ArrayList<>();
                List<String> deviceName = new ArrayList<>();
                List<String> deviceMac = new ArrayList<>();

                // The day walk starts at the year containing startDate, and month lengths are read
                // for the same start date.
                startTime = DateUtil.getYearStartTime(startDate);

                //遍历月
                for (int dataRangeItem = 0; dataRangeItem < dateRange; dataRangeItem++) {
                    ChartDataModel chartDataModel = new ChartDataModel();
                    chartDataModel.setId(dataRangeItem);
                    // Stage times and napTime reset per month; totalTime, sleepNum and napNum run
                    // across the year.
                    deepTime = lightTime = wakeUpTime = eyeMovementTime = 0;
                    napTime = 0;
                    //遍历月包含的天数
                    for (int i = 0; i < DateUtil.getMonthDays2(startDate, dataRangeItem); i++) {

                        endTime = startTime + graphTime;

                        List<SleepEntity> sleepEntities = sleepEntityDao
                                .queryBuilder()
                                .where(SleepEntityDao.Properties.Time.between(startTime, endTime))
                                .build()
                                .list();

                        List<SleepStateEntity> sleepStateEntities = new ArrayList<>();
                        for (SleepEntity sleepEntity : sleepEntities) {
                            deviceFirm.add(sleepEntity.getDeviceFirm());
                            deviceName.add(sleepEntity.getDeviceName());
                            deviceMac.add(sleepEntity.getDeviceMac());

                            sleepStateEntities.addAll(sleepEntity.getState());
                        }
                        //按结束时间排序
                        Collections.sort(sleepStateEntities, new Comparator<SleepStateEntity>() {
                            @Override
                            public int compare(SleepStateEntity o1, SleepStateEntity o2) {
                                int result = Long.compare(o1.getEndTime(), o2.getEndTime());
                                return result != 0 ? result : Long.compare(o1.getStartTime(), o2.getStartTime());
                            }

                            @Override
                            public boolean equals(Object obj) {
                                return false;
                            }
                        });
                        TorreVikUtil.removeDuplicate2(deviceFirm);
                        TorreVikUtil.removeDuplicate(deviceName);
                        TorreVikUtil.removeDuplicate(deviceMac);

                        for (SleepStateEntity state : sleepStateEntities) {
                            if (state.getStatus() == 5) {
                                long napTimeStore = state.getEndTime() - state.getStartTime();
                                napTime += napTimeStore;
                                //统计有小睡的天数
                                if (!DateUtil.equalDay(curDay, state.getStartTime()) && napTimeStore > 0) {
                                    napNum++;
                                    curDay = state.getStartTime();
                                }
                            }
                        }
                        //删除所有小睡数据
                        Iterator<SleepStateEntity> iterator = sleepStateEntities.iterator();
                        while (iterator.hasNext()) {
                            SleepStateEntity x = iterator.next();
                            if (x.getStatus() == 5) {
                                iterator.remove();
                            }
                        }
                        boolean isFirstSleep = true;

                        //去除前面的清醒睡眠数据
                        for (Iterator x = sleepStateEntities.iterator(); x.hasNext(); ) {
                            SleepStateEntity state = (SleepStateEntity) x.next();
                            if (state.getStatus() == 3) {
                                if (isFirstSleep) {
                                    x.remove();
                                } else {
                                    isFirstSleep = false;
                                }
                            } else {
                                isFirstSleep = false;
                            }
                        }
                        //去除后面清醒状态
                        isFirstSleep = true;
                        //颠倒列表顺序
                        Collections.reverse(sleepStateEntities);
                        for (Iterator x = sleepStateEntities.iterator(); x.hasNext(); ) {
                            SleepStateEntity state = (SleepStateEntity) x.next();
                            if (state.getStatus() == 3) {
                                if (isFirstSleep) {
                                    x.remove();
                                } else {
                                    isFirstSleep = false;
                                }
                            } else {
                                isFirstSleep = false;
                            }
                        }
                        Collections.reverse(sleepStateEntities);
                        if (sleepStateEntities.size() > 0) {
                            SleepStateEntity startSleep = sleepStateEntities.get(0);
                            SleepStateEntity endSleep = sleepStateEntities.get(sleepStateEntities.size() - 1);


                            for (SleepStateEntity recordSubModel : sleepStateEntities) {

                                long sleepTime = recordSubModel.getEndTime() - recordSubModel.getStartTime();
                                switch (recordSubModel.getStatus()) {
                                    case 1:
                                        deepTime += sleepTime;
                                        totalTime += sleepTime;
                                        break;
                                    case 2:
                                        lightTime += sleepTime;
                                        totalTime += sleepTime;
                                        break;
                                    case 3:
                                        wakeUpTime += sleepTime;
                                        break;
                                    case 4:
                                        eyeMovementTime += sleepTime;
                                        totalTime += sleepTime;
                                        break;
                                }
                            }
                            // sleepNum counts days that still have segments after trimming.
                            sleepNum++;
                        }

                        startTime = endTime;
                    }
                    // The month's nap time joins the year's nap total.
                    napTotalTime += napTime;

                    chartDataModel.setDeepSleep(deepTime);
                    chartDataModel.setLightSleep(lightTime);
                    chartDataModel.setEyeMovement(eyeMovementTime);
                    chartDataModel.setWake(wakeUpTime);
                    // First deviceFirm seen so far in the year, or 0 before any sleep entity.
                    chartDataModel.setSdkType(deviceFirm.size()>0?deviceFirm.get(0):0);

                    chartDataModels.add(chartDataModel);
                }
                if (sleepNum > 0) {
                    DataRecordModel recordModel = new DataRecordModel();
                    recordModel.setTitle(deviceName.size()>0?deviceName.get(0):"");

                    recordModel.setDeviceFirm(deviceFirm);
                    recordModel.setDeviceName(deviceName);
                    recordModel.setDeviceMac(deviceMac);

                    recordModel.setType(1);
                    models.add(recordModel);
                }

                // Same second-based averages as the daily builder, per night and per nap day.
                mView.renderSleepRangeData(chartDataModels, models,
                        sleepNum == 0 ? 0 : (int) (totalTime / sleepNum / 1000),
                        napNum == 0 ? 0 : (int) (napTotalTime / napNum / 1000));
            }

        /**
         * 添加体重数据
         *
         * @param content  体重内容
         * @param dateTime 记录时间
         */
        public void addWeightData(String content, long dateTime) {
            // Inserts a new weight from the picker text, converted to metric by getMetricWeight,
            // then announces it and starts an upload.
            WeightEntityDao weightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
            WeightEntity weightEntity = new WeightEntity();
            float weight = TorreVikUtil.getMetricWeight(content);
            weightEntity.setWeightValue(weight);
            // The numeric value is also kept as text; the unit-labelled weight string is not set
            // on this path.
            weightEntity.setWeightValueStr(String.valueOf(weight));
            weightEntity.setId(null);
            weightEntity.setIsDelete(0);
            weightEntity.setTime(dateTime);
            // New rows start with isDelete 0 and isSync 0.
            weightEntity.setIsSync(0);
            weightEntityDao.insert(weightEntity);
            // Posts the record time first, then a SyncDataEvent listing index 4, the weight card
            // id used by getMainWeightData, then requests upload type 12.
            EventBus.getDefault().post(new SelectTimeEvent(dateTime));
            List<Integer> refreshCardIndex = new ArrayList<>();
            refreshCardIndex.add(4);
            EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
            SyncDataUtil.getInstance().uploadData(null, 12);
        }

        /**
         * 检查最新一条体重数据，与本地用户体重不一致（或强制）时更新用户信息
         *
         * @param force 是否强制更新
         */
        public void checkLastWeight(boolean force) {
            WeightEntityDao weightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
            WeightEntity weightEntity = weightEntityDao.queryBuilder()
                    .where(WeightEntityDao.Properties.IsDelete.notEq(2))
                    .orderDesc(WeightEntityDao.Properties.Time)
                    .limit(1)
                    .build()
                    .unique();
            SharedPreferencesUtil mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
            // The profile weight is stored as a unit-labelled string; getMetricWeight turns it
            // back into kilograms for the comparison.
            float currentWeight = TorreVikUtil.getMetricWeight(mSharedPreferencesUtil.getUserWeight());
            if (weightEntity == null) {
                return;
            }
            // Exact float comparison: unless forced, nothing is written or sent when the newest
            // record equals the profile weight.
            if (!force && weightEntity.getWeightValue() == currentWeight) {
                return;
            }
            // Local profile weight is written, in the unit now chosen, before the server update
            // is requested.
            mSharedPreferencesUtil.setUserWeight(TorreVikUtil.getWeightByUnit(weightEntity.getWeightValue()));
            UserContract.Presenter mRequestPresenter = new UserContract.Presenter();
            long birthday;
            //毫秒时间戳转换为秒
            if (String.valueOf(mSharedPreferencesUtil.getUserBirthday()).length() > 10) {
                birthday = mSharedPreferencesUtil.getUserBirthday() / 1000;
            } else {
                birthday = mSharedPreferencesUtil.getUserBirthday();
            }
            // Profile sex 0 is sent as 2 and any other value as 1; height comes from preferences
            // and weight from the record in kilograms.
            mRequestPresenter.updateUserInfo(mSharedPreferencesUtil.getUserAvatars(), birthday,
                    mSharedPreferencesUtil.getUserName(), mSharedPreferencesUtil.getUserSex() == 0 ? 2 : 1,
                    mSharedPreferencesUtil.getUserHeightValue(), weightEntity.getWeightValue());
        }

        /**
         * 删除体重数据（标记为删除）
         *
         * @param entity 列表数据
         */
        public void deleteWeightData(PublicEntity entity) {
            // Builds a fresh entity from the list row instead of loading the stored one, sets
            // isDelete 2 and isSync 0, and updates by id; weight queries in this file skip
            // isDelete 2.
            WeightEntityDao weightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
            WeightEntity weightEntity = new WeightEntity();
            weightEntity.setWeight(entity.getNotes());
            weightEntity.setId(entity.getDataId());
            weightEntity.setIsDelete(2);
            weightEntity.setTime(entity.getDataTime());
            weightEntity.setIsSync(0);
            weightEntityDao.update(weightEntity);
            List<Integer> refreshCardIndex = new ArrayList<>();
            refreshCardIndex.add(4);
            // Card 4 is asked to refresh; no upload is started here, unlike addWeightData.
            EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
        }

        /**
         * 获取当天体重列表数据
         *
         * @param time 选择的时间
         */
        public void getWeightRecordData(long time) {
            // The day runs from 0:00 for 24 hours, both ends included; records are newest first,
            // ties broken by higher id.
            long startTime = DateUtil.getHourTime(time, 0);
            long graphTime = 24 * 3600000L;
            long endTime = startTime + graphTime;
            WeightEntityDao weightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
            List<PublicEntity> publicEntities = new ArrayList<>();
            List<WeightEntity> weightEntities = weightEntityDao
                    .queryBuilder()
                    .where(WeightEntityDao.Properties.Time.between(startTime, endTime),
                            WeightEntityDao.Properties.IsDelete.notEq(2))
                    .orderDesc(WeightEntityDao.Properties.Time, WeightEntityDao.Properties.Id)
                    .list();
            for (WeightEntity weightEntity : weightEntities) {
                // Each row carries id, time, time formatted with DateUtil.format style 6, and the
                // stored weight text.
                publicEntities.add(new PublicEntity(weightEntity.getId(), weightEntity.getTime(), 0,
                        DateUtil.format(weightEntity.getTime(), 6), weightEntity.getWeight(), 0, false, true, 0));
            }
            mView.renderWeightData(publicEntities);
        }

        /**
         * 弹出体重选择框，保存或更新体重数据
         */
        public void setWeightData(Context context, List<String> data1, List<String> data2, int currentItem1,
                                  int currentItem2, Long id, long time) {
            // Created once per dialog, so each confirm appends another 4 to the same list before
            // posting it.
            List<Integer> refreshCardIndex = new ArrayList<>();
            WeightDialog weightDialog = new WeightDialog(context, data1, data2,
                    context.getString(R.string.public_weight) + "("
                            + SharedPreferencesUtil.getInstance().getLabelWeight() + ")", currentItem1, currentItem2, 12);
            weightDialog.setCallback(new Callback() {
                @Override
                public void renderContent(String content) {
                    // content is in the chosen unit; the numeric column stores its metric value.
                    WeightEntity weightEntity = new WeightEntity();
                    weightEntity.setId(id);
                    weightEntity.setWeight(content);
                    float weight = TorreVikUtil.getMetricWeight(content);
                    weightEntity.setWeightValue(weight);
                    weightEntity.setWeightValueStr(String.valueOf(weight));
                    // A null id inserts a record at the chosen time, the first setTime being
                    // overwritten by the second; the profile weight follows only when that time is
                    // today.
                    if (id == null) {
                        LogUtils.d("clx", "-----保存新数据");
                        weightEntity.setTime(System.currentTimeMillis());
                        weightEntity.setTime(time);
                        DbManager.getDaoSession().getWeightEntityDao().save(weightEntity);
                        if (DateUtil.isToday(time)) {
                            SharedPreferencesUtil.getInstance().setUserWeight(content);
                        }
                    } else {
                        LogUtils.d("clx", "-----更新数据库数据");
                        weightEntity.setTime(time);
                        // Edits copy isSync from the stored row: 1 becomes isDelete 1 with isSync
                        // 2, 0 keeps isDelete 0, and 2 keeps isDelete 1.
                        WeightEntity storedEntity = DbManager.getDaoSession().getWeightEntityDao().load(id);
                        if (storedEntity != null) {
                            weightEntity.setIsSync(storedEntity.getIsSync());
                        }
                        if (weightEntity.getIsSync() == 1) {
                            weightEntity.setIsDelete(1);
                            weightEntity.setIsSync(2);
                        } else if (weightEntity.getIsSync() == 0) {
                            weightEntity.setIsDelete(0);
                        } else if (weightEntity.getIsSync() == 2) {
                            weightEntity.setIsDelete(1);
                        }
                        DbManager.getDaoSession().getWeightEntityDao().update(weightEntity);
                    }
                    // After either path: upload, card 4 refresh, a RefreshWeight event for the
                    // chosen time, and a reload of that day's weight view.
                    SyncDataUtil.getInstance().uploadData(null, 12);
                    refreshCardIndex.add(4);
                    EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
                    EventBus.getDefault().post(new RefreshWeight(time));
                    Presenter.this.getWeightData(time, 0);
                }
            });
            weightDialog.show();
        }

        /**
         * 当天体重记录是否已超过上限
         *
         * @param time 选择的时间
         */
        public boolean getWeightIsAddFull(long time) {
            // Counts non-deleted records in the 24-hour day, both ends included; the day is full
            // at six or more, and the ordering has no effect on the count.
            long startTime = DateUtil.getHourTime(time, 0);
            long graphTime = 24 * 3600000L;
            long endTime = startTime + graphTime;
            WeightEntityDao weightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
            return weightEntityDao
                    .queryBuilder()
                    .where(WeightEntityDao.Properties.Time.between(startTime, endTime),
                            WeightEntityDao.Properties.IsDelete.notEq(2))
                    .orderDesc(WeightEntityDao.Properties.Time, WeightEntityDao.Properties.Id)
                    .count() > 5;
        }

        /**
         * 获取体重数据
         *
         * @param time     选择的时间
         * @param dateType 0:天 1:周 2:月 3:年
         */
        public void getWeightData(long time, int dateType) {
            // 0 is the day view starting 1 ms after 0:00, 1 a week, 2 the month, 3 twelve months;
            // other values do nothing.
            switch (dateType) {
                case 0:
                    getWeightDataToday(DateUtil.getHourTime(time, 0) + 1);
                    break;
                case 1:
                    getWeightData(time, 7, dateType);
                    break;
                case 2:
                    getWeightData(time, DateUtil.getMonthDays(time), dateType);
                    break;
                case 3:
                    getWeightData(time, 12, dateType);
                    break;
                default:
                    break;
            }
        }

        /**
         * Builds the day weight model from records in [startTime, startTime + 24 h], reversed to
         * oldest first; BMI uses the newest record.
         */
        public void getWeightDataToday(long startTime) {
            List<Float> list = new ArrayList<>();
            long endTime = startTime + (1000 * 60 * 60 * 24);
            List<WeightEntity> weightEntities;
            WeightEntityDao weightEntityDao;
            weightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
            weightEntities = weightEntityDao.queryBuilder()
                    .where(WeightEntityDao.Properties.Time.between(startTime,
                            endTime), (WeightEntityDao.Properties.IsDelete.notEq(2)))
                    .orderDesc(WeightEntityDao.Properties.Time, WeightEntityDao.Properties.Id)
                    .list();
            // Keeps the steps below working on an empty list.
            if (weightEntities==null){
                weightEntities=new ArrayList<>();
            }
            Collections.reverse(weightEntities);
            float latestWeight = 0;
            if (weightEntities.size() > 0) {
                // The newest record's metric value drives the BMI.
                latestWeight = weightEntities.get(weightEntities.size() - 1).getWeightValue();
                for (WeightEntity weightEntity : weightEntities) {
                    String weight = TorreVikUtil.getWeightByUnit(weightEntity.getWeightValue());
                    // Drops the last two characters, the unit label, of the unit-labelled string,
                    // so "142.6lb" gives 142.6.
                    list.add(Float.parseFloat(weight.substring(0, weight.length() - 2)));
                }
            }

            WeightModel weightModel = new WeightModel();
            weightModel.setWeightEntityList(weightEntities);
            // Without records both times default to now.
            weightModel.setStartTime(weightEntities.size() > 0 ? weightEntities.get(0).getTime() : System.currentTimeMillis());
            weightModel.setEndTime(weightEntities.size() > 0 ? weightEntities.get(weightEntities.size() - 1).getTime() : System.currentTimeMillis());
            weightModel.setList(list);
            // Summary rows are built only when there are records.
            weightModel.setModels(weightEntities.size() == 0 ? new ArrayList<>() : getWeightModelList(0, weightEntities, new ArrayList<>()));
            String bmiLevel;
            if (latestWeight != 0) {
                // height is stored in centimetres
                float userHeightValue = SharedPreferencesUtil.getInstance().getUserHeightValue() / 100.0F;
                // BMI is kilograms over metres squared, floored to one decimal: 70 kg at 175 cm
                // gives 22.857, stored as 22.8, which falls in the standard band.
                float bmi = BigDecimal.valueOf(latestWeight / userHeightValue / userHeightValue).setScale(1, BigDecimal.ROUND_FLOOR).floatValue();
                // Bands: 28 and up, 24 up to 28, 18.5 up to 24, and below 18.5. Without a record
                // the BMI fields stay unset.
                if (bmi >= 28) {
                    bmiLevel = StringUtils.getString(R.string.public_high);
                } else if (bmi >= 24) {
                    bmiLevel = StringUtils.getString(R.string.public_high_side);
                } else if (bmi >= 18.5) {
                    bmiLevel = StringUtils.getString(R.string.public_standard);
                } else {
                    bmiLevel = StringUtils.getString(R.string.public_low);
                }
                weightModel.setLatestBmi(bmi);
                weightModel.setBmiLevel(bmiLevel);
            }
            mView.renderWightModelData(weightModel);
        }

        /**
         * Buckets weights into days or, for the year view, months, and renders per-bucket averages
         * with change, highest and lowest values.
         */
        private void getWeightData(long time, int days, int dateType) {
            WeightEntityDao weightEntityDao;
            List<WeightEntity> weightEntities;
            weightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
            weightEntities = new ArrayList<>();
            List<Float> allList = new ArrayList<>();
            List<Float> list = new ArrayList<>();
            List<Float> list1 = new ArrayList<>();
            List<Float> avgList = new ArrayList<>();
            List<Float> avgListHasData = new ArrayList<>();
            long startTime = 0, endTime;
            int length = 0;
            // The unit switch here reads the distance label: anything but "km" converts kilograms
            // to pounds with 2.2046225.
            boolean km = StringUtils.equals(
                    (SharedPreferencesUtil.getInstance().getLabelDistance()),
                    "km");
            switch (dateType) {
                case 1:
                    startTime = DateUtil.getWeekStartTime(time);
                    break;
                default:
                    startTime = DateUtil.getMonthStartTime(time);
                    break;
                case 3:
                    startTime = DateUtil.getYearStartTime(time);
                    // computed but not applied to startTime
                    long offsetStartTime = startTime + 1000;
                    break;
            }
            for (int i = 0; i < days; i++) {
                // Day buckets end 24 hours later, year buckets at
                // DateUtil.getMonthEndTime(startTime, i); both bounds are strict and isDelete 2
                // rows are skipped.
                endTime = startTime + (1000 * 60 * 60 * 24);
                if (dateType == 3){
                    endTime=DateUtil.getMonthEndTime(startTime,i);
                }
                List<Float> floatList = new ArrayList<>();
                List<WeightEntity> weightDateEntities = weightEntityDao.queryBuilder()
                        .where(WeightEntityDao.Properties.Time.gt(startTime),
                                WeightEntityDao.Properties.Time.lt(endTime),
                                WeightEntityDao.Properties.IsDelete.notEq(2))
                        .build().list();
                for (WeightEntity weightEntity : weightDateEntities) {
                    length++;
                    // Each reading also goes into weightEntities and allList for the period
                    // summary.
                    weightEntities.add(weightEntity);
                    floatList.add(weightEntity.getWeightValue());
                    allList.add(weightEntity.getWeightValue());
                }
                list.add(TorreVikUtil.getMaxNum(floatList));
                list1.add(TorreVikUtil.getMinNum(floatList));
                float average = TorreVikUtil.getFloatAvgNum(floatList);
                // The bucket average is converted and rounded half up to one decimal, e.g. 70.25
                // kg gives 154.9 lb.
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(average));
                double doubleAvg = bigDecimal.doubleValue();
                if (!km) {
                    doubleAvg *= 2.2046225f;
                }
                float avg = new BigDecimal(String.valueOf(doubleAvg)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                avgList.add(avg);
                // Only buckets with a positive average count for the change and lowest values.
                if (avg > 0) avgListHasData.add(avg);
                startTime = endTime;
            }

            float average;
            List<Float> floatList = new ArrayList<>();
            // The period average pools every reading, then converts and rounds like the bucket
            // averages.
            average = TorreVikUtil.getFloatAvgNum(allList);
            average *= (km ? 1f : 2.2046225f);
            average = new BigDecimal(String.valueOf(average)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            float diff = 0.0f;
            // Change is the last non-empty bucket average minus the first, e.g. 71.0 then 69.5
            // gives -1.5; with fewer than two such buckets it stays 0.
            if (avgListHasData.size() > 1) {
                float a1 = avgListHasData.get(avgListHasData.size() - 1);
                float a2 = avgListHasData.get(0);
                diff = (a1 - a2);
            }
            floatList.add(new BigDecimal(String.valueOf(diff)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            if (dateType != 0) {
                // Highest comes from all bucket averages, lowest from the non-empty ones, so an
                // empty bucket's 0 does not become the lowest.
                floatList.add(TorreVikUtil.getMaxNum(avgList));
                floatList.add(TorreVikUtil.getMinNum(new ArrayList<>(avgListHasData)));
            }
            if (!km) {
                if (dateType == 0) {
                    for (int i = 0; i < allList.size(); i++) {
                        String weight = TorreVikUtil.getWeightByUnit(allList.get(i));
                        allList.set(i, Float.parseFloat(weight.substring(0, weight.length() - 2)));
                    }
                }
            }
            // Range views send the bucket averages; getWeightModelList gets [change, highest,
            // lowest] and shows a plus sign on a change of zero or more.
            mView.renderListData(dateType == 0 ? allList : avgList, average, weightEntities.size() > 0 ? getWeightModelList(dateType, weightEntities, floatList) : new ArrayList<>(), 12, 0);
        }

        /**
         * Re-renders the stored menstrual card, id 7, without recomputing it.
         */
        public void getMenstrualState(MainCardEntityDao mMainCardEntityDao) {
            MainCardEntity mainMenstrualEntity = mMainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.eq(7)).build().unique();
            mView.renderMainData(mainMenstrualEntity, 7);
        }

        /**
         * True once any menstrual entity exists.
         */
        public boolean isSettingMenstrualState() {
            return DbManager.getDaoSession().getMenstrualEntityDao().count() > 0;
        }

        /**
         * Derives today's menstrual card text and model, from today's entity when one exists,
         * otherwise from the nearest stored entities and the saved mode, then saves card 7 and
         * renders.
         */
        public void getMainMenstrualState() {
            String menstrualState = "";
            MenstrualEntityDao mMenstrualEntityDao = DbManager.getDaoSession().getMenstrualEntityDao();
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(System.currentTimeMillis());
            // Entities are keyed by DateUtil.getTimeId of a day, so load finds today's entity
            // directly.
            MenstrualEntity entity = mMenstrualEntityDao.load(DateUtil.getTimeId(mCalendar));
            int cycleData = -1;
            mPregnancyPro = new ArrayList<>();
            mPregnancyPro1 = new ArrayList<>();
            mPregnancyPro2 = new ArrayList<>();
            mPregnancyPro3 = new ArrayList<>();
            int state = -1;
            int mode = -1;
            // pregnancy probability tables (percent)
            mPregnancyPro.add(3);
            mPregnancyPro.add(4);
            mPregnancyPro.add(2);
            // mPregnancyPro1 becomes 12, 14, ..., 30.
            for (int i = 6; i < 16; i++) {
                mPregnancyPro1.add(i * 2);
            }
            mPregnancyPro2.add(35);
            mPregnancyPro2.add(48);
            mPregnancyPro2.add(66);
            mPregnancyPro2.add(74);
            mPregnancyPro2.add(88);
            mPregnancyPro2.add(90);
            mPregnancyPro2.add(87);
            mPregnancyPro2.add(72);
            mPregnancyPro2.add(51);
            mPregnancyPro2.add(43);
            // mPregnancyPro3 becomes 35, 33, ..., 7.
            for (int i = 18; i > 3; i--) {
                mPregnancyPro3.add(i * 2 - 1);
            }
            if (entity != null) {
                mode = entity.getMode();
                state = entity.getType();
                // Entity mode 0: types 1 and 2 show the day count once the entity is on or after
                // the saved latest-period time, and type 3 shows the ovulation text; cycleData is
                // the entity's day count.
                switch (entity.getMode()) {
                    case 0:
                        menstrualState = StringUtils.getString(R.string.public_menstrual_state);
                        cycleData = entity.getDays();
                        switch (entity.getType()) {
                            case 1:
                                if (entity.getTime() >= SharedPreferencesUtil.getInstance().getMenstrualLatest()) {
                                    menstrualState = String.format(StringUtils.getString(R.string.public_day_2), entity.getDays());
                                }
                                break;
                            case 2:
                                long firstTime = SharedPreferencesUtil.getInstance().getMenstrualLatest();
                                int mensList = SharedPreferencesUtil.getInstance().getMenstrualInterval();
                                int inter = (int) DateUtil.getDaysIntervalCycle(firstTime, entity.getTime());
                                // This cycle arithmetic is only logged: 45 days with a 28-day
                                // interval gives mode1 1, so the logged predictions are 28 and 56
                                // days after the latest period.
                                int mode1 = inter / mensList;
                                long nextFirstMensTime = firstTime + mode1 * mensList * (1000L * 60 * 60 * 24);
                                long nextSecondMensTime = firstTime + (mode1 + 1) * mensList * (1000L * 60 * 60 * 24);
                                LogUtils.d("第几次预测：---》" + mode1 + "----相距天数：---》" + inter + "-----第一次预测日期：----》" + nextFirstMensTime + "-----------下一次预测时间：-------》" + nextSecondMensTime);
                                if (entity.getTime() >= SharedPreferencesUtil.getInstance().getMenstrualLatest()) {
                                    // A type-2 day on or after the latest period is reported as
                                    // state 1.
                                    state = 1;
                                    menstrualState = String.format(StringUtils.getString(R.string.public_day_2), entity.getDays());
                                }
                                break;
                            case 3:
                                menstrualState = StringUtils.getString(R.string.public_period_of_ovulation);
                                break;
                        }
                        break;
                    case 1:
                        if (entity.getType() == 1 || entity.getType() == 2) {
                            // Index is days % 3 - 1 with -1 mapped to 2: days 4 gives index 0
                            // (value 3), days 5 index 1 (4), days 3 index 2 (2).
                            int day = entity.getDays() % 3 - 1;
                            menstrualState = String.format(StringUtils.getString(R.string.public_probability_of_pregnancy1), mPregnancyPro.get(day == -1 ? 2 : day)) + "%";
                            cycleData = mPregnancyPro.get(day == -1 ? 2 : day);
                        } else {
                            // Other types read mPregnancyPro2 at days - 1, so days must lie
                            // between 1 and 10.
                            menstrualState = String.format(StringUtils.getString(R.string.public_probability_of_pregnancy2), mPregnancyPro2.get(entity.getDays() - 1)) + "%";
                            cycleData = mPregnancyPro2.get(entity.getDays() - 1);
                        }
                        break;
                    case 2:
                        // Mode 2 maps types 4, 5 and 6 to cycleData 0, 1 and 2; other types leave
                        // the text empty.
                        switch (entity.getType()) {
                            case 4:
                                cycleData = 0;
                                menstrualState = StringUtils.getString(R.string.public_pregnancy_early);
                                break;
                            case 5:
                                cycleData = 1;
                                menstrualState = StringUtils.getString(R.string.public_pregnancy_mid_period);
                                break;
                            case 6:
                                cycleData = 2;
                                menstrualState = StringUtils.getString(R.string.public_pregnancy_late);
                                break;
                        }
                        break;
                }
            } else {
                MenstrualEntity menstrualEntityMax = mMenstrualEntityDao.queryBuilder().orderDesc(MenstrualEntityDao.Properties.Id).limit(1).unique();
                MenstrualEntity menstrualEntityMin = mMenstrualEntityDao.queryBuilder().orderAsc(MenstrualEntityDao.Properties.Id).limit(1).unique();
                // Without an entity for today, this branch runs when the highest or lowest id is
                // on or after today's id, which holds whenever some entity is dated today or
                // later.
                if (menstrualEntityMax != null && menstrualEntityMin != null && (menstrualEntityMax.getId() >= DateUtil.getTimeId(mCalendar) || menstrualEntityMin.getId() >= DateUtil.getTimeId(mCalendar))) {
                    // The saved mode decides from here; state stays -1 unless mode 1 sets it.
                    mode = SharedPreferencesUtil.getInstance().getMenstrualMode();
                    state = -1;
                    if (mode == 0) {
                        if (mMenstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Id.ge(Long.valueOf(DateUtil.getTimeId(mCalendar)))).count() == 0) {
                            menstrualState = StringUtils.getString(R.string.public_pregnancy_state);
                        } else {
                            long mTime = System.currentTimeMillis();
                            mTime = DateUtil.getHourTime(mTime, 0);
                            // Finds the earliest type-1 or type-2 entity from today on; cycleData
                            // is the day count from today to it.
                            MenstrualEntity menstrualEntity = mMenstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Time.ge(mTime + 1), MenstrualEntityDao.Properties.Type.in(2, 1)).orderAsc(MenstrualEntityDao.Properties.Time).limit(1).unique();
                            if (menstrualEntity != null) {
                                cycleData = (int) DateUtil.getDaysIntervalCycle(mTime + 1, DateUtil.getHourTime(menstrualEntity.getTime(), 0) + 1);
                                menstrualState = String.format(StringUtils.getString(R.string.public_menstruation_next_until_interval), cycleData);
                            } else {
                                menstrualState = StringUtils.getString(R.string.public_pregnancy_state);
                            }
                        }
                    } else if (mode == 2) {
                        menstrualState = StringUtils.getString(R.string.public_pregnancy_status);
                    } else if (mode == 1) {
                        // Mode 1 reads the newest entity before today and the days since it;
                        // dayRemainder is days % 10 - 1 with -1 mapped to index 9. Three days
                        // after a type-1 entity reads mPregnancyPro1[2], which is 16; ten days or
                        // more read index 9, which is 30.
                        List<MenstrualEntity> menstrualEntityList = mMenstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Id.lt(DateUtil.getTimeId(mCalendar))).orderDesc(MenstrualEntityDao.Properties.Id).list();
                        if (menstrualEntityList.size() > 0) {
                            MenstrualEntity latestMenstrualEntity=menstrualEntityList.get(0);
                            int days = (int) DateUtil.getDaysIntervalCycle(DateUtil.getHourTime(latestMenstrualEntity.getTime(), 1), DateUtil.getHourTime(mCalendar.getTimeInMillis(), 1));
                            int dayRemainder = days % 10 - 1;
                            state=latestMenstrualEntity.getType();
                            if (latestMenstrualEntity.getType() == 1 || latestMenstrualEntity.getType() == 2) {
                                if (days >= 10) {
                                    menstrualState = String.format(StringUtils.getString(R.string.public_probability_of_pregnancy3), mPregnancyPro1.get(9)) + "%";
                                    cycleData = mPregnancyPro1.get(9);
                                    state=-1;
                                } else {
                                    menstrualState = String.format(StringUtils.getString(R.string.public_probability_of_pregnancy3), mPregnancyPro1.get(dayRemainder == -1 ? 9 : dayRemainder)) + "%";
                                    cycleData = mPregnancyPro1.get(dayRemainder == -1 ? 9 : dayRemainder);
                                    state=-1;
                                }
                            } else if (latestMenstrualEntity.getType() == 3) {
                                // Type 3 reads mPregnancyPro3 the same way, where index 9 is 17;
                                // state keeps the entity's type 3 only in the ten-days-or-more
                                // branch.
                                if (days >= 10) {
                                    menstrualState = String.format(StringUtils.getString(R.string.public_probability_of_pregnancy3), mPregnancyPro3.get(9)) + "%";
                                    cycleData = mPregnancyPro3.get(9);
                                } else {
                                    menstrualState = String.format(StringUtils.getString(R.string.public_probability_of_pregnancy3), mPregnancyPro3.get(dayRemainder == -1 ? 9 : dayRemainder)) + "%";
                                    cycleData = mPregnancyPro3.get(dayRemainder == -1 ? 9 : dayRemainder);
                                    state=-1;
                                }
                            } else {
                                menstrualState = StringUtils.getString(R.string.public_pregnancy_state);
                            }
                        } else {
                            menstrualState = StringUtils.getString(R.string.public_pregnancy_state);
                        }
                        // The default state text wins when no entity is dated today or later.
                        if (mMenstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Id.ge(Long.valueOf(DateUtil.getTimeId(mCalendar)))).count() == 0) {
                            menstrualState = StringUtils.getString(R.string.public_pregnancy_state);
                        }
                    } else {
                        menstrualState = StringUtils.getString(R.string.public_menstrual_state);
                    }
                } else {
                    // No qualifying entity at all: the no-data text, mode 10, state -2.
                    menstrualState = StringUtils.getString(R.string.public_not_data);
                    mode = 10;
                    state = -2;
                }
            }
            MainCardEntityDao mMainCardEntityDao = DbManager.getDaoSession().getMainCardEntityDao();
            // Card 7 is re-read and stamped with the current time, so its time marks this refresh
            // rather than any record.
            MainCardEntity mainMenstrualEntity = DbManager.getDaoSession().getMainCardEntityDao().queryBuilder().where(MainCardEntityDao.Properties.Id.eq(7)).build().unique();
            mainMenstrualEntity.setData(menstrualState);
            mainMenstrualEntity.setTime(System.currentTimeMillis());
            mMainCardEntityDao.save(mainMenstrualEntity);
            MenstrualModel menstrualModel = new MenstrualModel(mode, state, cycleData, menstrualState);
            mView.renderMainMenstrual(menstrualModel);
        }

        public void getBloodPressureData(long time) {
            // Lists the day's blood pressure readings in stored order; the model constructor
            // receives getDb() before getSb().
            BloodPressureEntityDao bloodPressureEntityDao = DbManager.getDaoSession().getBloodPressureEntityDao();
            List<BloodPressureEntity> bloodPressureEntities = bloodPressureEntityDao.queryBuilder()
                    .where(BloodPressureEntityDao.Properties.Time.between(DateUtil.getHourTime(time, 0), DateUtil.getHourTime(time, 24)))
                    .build().list();
            List<PublicListModel> publicListModels = new ArrayList<>();
            if (bloodPressureEntities != null && bloodPressureEntities.size() > 0) {
                for (BloodPressureEntity bloodPressureEntity : bloodPressureEntities) {
                    publicListModels.add(new PublicListModel(bloodPressureEntity.getTime(), bloodPressureEntity.getDb(), bloodPressureEntity.getSb(), 1, 3));
                }
            } else {
                publicListModels.add(new PublicListModel(null, 0, 0, 2, 3));
            }
            ((View) mView).renderBloodPressureData(publicListModels);
        }

        public void getSpoData(long time, int dateType) {
            // Oxygen views by dateType 0 to 3; the day view starts 1 ms after 0:00, and range
            // views use their day count or twelve months.
            switch (dateType) {
                case 0:
                    Long startTime = DateUtil.getHourTime(time, 0) + 1;
                    getTodaySpoData(startTime);
                    break;
                case 1:
                    getSpoData(time, 7, dateType);
                    break;
                case 2:
                    getSpoData(time, DateUtil.getMonthDays(time), dateType);
                    break;
                case 3:
                    getSpoData(time, 12, dateType);
                    break;
            }
        }

        public void getTempData(long dateTime, int dateType) {

            // Dispatches like getSpoData, but to getTodayTempData and the getTempData range
            // builder.
            switch (dateType) {
                case 0://Day
                    getTodayTempData(DateUtil.getHourTime(dateTime, 0) + 1);
                    break;
                case 1://Week
                    getTempData(dateTime, 7, dateType);
                    break;
                case 2://Month
                    getTempData(dateTime, DateUtil.getMonthDays(dateTime), dateType);
                    break;
                case 3://Year
                    getTempData(dateTime, 12, dateType);
                    break;
            }
        }

        private void getTodayTempData(Long startTime) {
            // Builds 48 half-hour slots from oxygen readings with isManually 0: each slot charts
            // its newest value and a time-range marker with min and max, and the overview uses the
            // day's automatic non-deleted readings.
            BloodOxygenEntityDao bloodOxygenEntityDao = DbManager.getDaoSession().getBloodOxygenEntityDao();
            List<Float> list = new ArrayList<>();
            List<Integer> listAll = new ArrayList<>();
            List<String> listMarker = new ArrayList<>();
            // 30 minutes, so 48 slots cover 24 hours.
            long stepTime = 1 * 60 * 1000L * 30;
            long end = startTime + 24 * 60 * 60 * 1000L;
            int oxyMax = 0;
            int oxyMin = 0;
            int allNum = 48;
            int actualNum = 0;
            String deviceName = "";
            List<BloodOxygenEntity> allBloodOxygenEntityList = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.ge(startTime), BloodOxygenEntityDao.Properties.Time.lt(end), BloodOxygenEntityDao.Properties.IsManually.eq(0), BloodOxygenEntityDao.Properties.IsDelete.notEq(1)).orderDesc(BloodOxygenEntityDao.Properties.Time).list();
            //Collect all automatic measurements of the day
            for (BloodOxygenEntity bloodOxygenEntity :
                    allBloodOxygenEntityList) {
                listAll.add(bloodOxygenEntity.getOxygen());

            }

            //Get data recorded manually
            List<BloodOxygenEntity> bloodOxygenEntities = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.ge(startTime), BloodOxygenEntityDao.Properties.Time.le(DateUtil.getHourTime(startTime, 24)), BloodOxygenEntityDao.Properties.IsManually.eq(1), BloodOxygenEntityDao.Properties.IsDelete.notEq(1)).orderDesc(BloodOxygenEntityDao.Properties.Time).limit(3).list();
            // Up to three newest manual readings, reversed to oldest first; getSpoModelList
            // reverses them again.
            Collections.reverse(bloodOxygenEntities);

            for (int i = 0; i < allNum; i++) {
                List<BloodOxygenEntity> bloodOxygenEntityList = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.ge(startTime), BloodOxygenEntityDao.Properties.Time.lt(startTime + stepTime), BloodOxygenEntityDao.Properties.IsManually.eq(0)).orderDesc(BloodOxygenEntityDao.Properties.Time).build().list();

                if (bloodOxygenEntityList != null && bloodOxygenEntityList.size() > 0) {
                    actualNum = actualNum + 1;
                    deviceName = bloodOxygenEntityList.get(0).getDeviceName();
                    bloodOxygenEntityList.get(0).getDeviceMac();
                    // The slot list is newest first, so index 0 is the slot's latest reading.
                    list.add((float) bloodOxygenEntityList.get(0).getOxygen());
                    List<Float> rangeList = new ArrayList<>();
                    for (BloodOxygenEntity entity : bloodOxygenEntityList) {
                        rangeList.add(entity.getOxygen() * 1.0f);
                    }
                    // Marker text: start and end in DateUtil.format style 6, two spaces, then the
                    // slot's lowest and highest, ending like "95%-98%"; empty slots get the times
                    // alone.
                    listMarker.add(DateUtil.format(startTime, 6) + "-" + DateUtil.format(startTime + stepTime, 6) + "  " + TorreVikUtil.getMinNum(rangeList).intValue() + "%-" + TorreVikUtil.getMaxNum(rangeList).intValue() + "%");
                } else {
                    actualNum = actualNum + 1;
                    list.add(0f);
                    listMarker.add(DateUtil.format(startTime, 6) + "-" + DateUtil.format(startTime + stepTime, 6) + "  ");
                }
                startTime = startTime + stepTime;
            }
            List<Integer> integerList = new ArrayList<>();
            oxyMax = TorreVikUtil.getMaxIntegerNum(listAll);
            oxyMin = TorreVikUtil.getMinIntegerNum(listAll);
            int oxyAvg = TorreVikUtil.getAvgIntegerNum(listAll);

            integerList.add(oxyAvg);
            integerList.add(oxyMax);
            integerList.add(oxyMin);
            // avgNum here is the integer mean of the day's automatic readings.
            mView.renderSpoListData(list, listMarker, oxyAvg, getSpoModelList(0, deviceName, integerList, bloodOxygenEntities == null ? new ArrayList<>() : bloodOxygenEntities), 2);
        }

        private void getTempData(long dateTime, int dateNum, int dateType) {
            // Buckets oxygen readings with isManually 0 into days or months, keeps up to three
            // manual readings per bucket, and renders the chart with overview rows from
            // getTempModelList.
            BloodOxygenEntityDao bloodOxygenEntityDao = DbManager.getDaoSession().getBloodOxygenEntityDao();
            List<ChartDataModel> rectDataList = new ArrayList<>();
            List<BloodOxygenEntity> manuallyList = new ArrayList<>();
            List<Integer> oxyMaxList = new ArrayList<>();
            List<Integer> oxyMinList = new ArrayList<>();
            List<Integer> oxyAvgList = new ArrayList<>();
            // 24 hours in milliseconds.
            long stepTime = 1 * 60 * 60 * 1000L * 24;
            long end;

            Random random = new Random();
            int oxyMax = 0;
            int oxyMin = 0;
            int oxyAvg = 0;
            int actualNum = 0;
            String deviceName = "";

            long startTime = 0;

            switch (dateType) {
                case 1://Week
                    startTime = DateUtil.getWeekStartTime(dateTime);
                    break;
                default://Month
                    startTime = DateUtil.getMonthStartTime(dateTime);
                    break;
                case 3://Year
                    startTime = DateUtil.getYearStartTime(dateTime);
                    break;
            }
            for (int i = 0; i < dateNum; i++) {
                List<BloodOxygenEntity> bloodOxygenEntityList;
                if (dateType == 3) {
                    end = DateUtil.getMonthEndTime(startTime, i);
                } else {
                    end = startTime + stepTime;
                }


                List<Float> list = new ArrayList<>();
                List<Integer> oxyList = new ArrayList<>();
                //Get data recorded manually
                bloodOxygenEntityList = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.gt(startTime), BloodOxygenEntityDao.Properties.Time.le(end), BloodOxygenEntityDao.Properties.IsManually.eq(1), BloodOxygenEntityDao.Properties.IsDelete.notEq(1)).orderDesc(BloodOxygenEntityDao.Properties.Time).limit(3).list();
                if (bloodOxygenEntityList != null) {
                    Collections.reverse(bloodOxygenEntityList);
                    manuallyList.addAll(bloodOxygenEntityList);
                }


                bloodOxygenEntityList = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.gt(startTime), BloodOxygenEntityDao.Properties.Time.le(end), BloodOxygenEntityDao.Properties.IsManually.eq(0)).build().list();


                for (BloodOxygenEntity bloodOxygenEntity : bloodOxygenEntityList) {
                    actualNum = actualNum + 1;
                    deviceName = bloodOxygenEntity.getDeviceName();
                    list.add((float) bloodOxygenEntity.getOxygen());
                    oxyList.add(bloodOxygenEntity.getOxygen());
                    oxyAvgList.add(bloodOxygenEntity.getOxygen());
                }
                // actualNum counts readings and then one more per bucket: 10 readings over a week
                // give 17.
                actualNum = actualNum + 1;
                // A bucket without a reading adds no lowest, so it takes no part in the overall min.
                oxyMaxList.add(TorreVikUtil.getMaxIntegerNum(oxyList));
                if (!oxyList.isEmpty()) oxyMinList.add(TorreVikUtil.getMinIntegerNum(oxyList));

                rectDataList.add(new ChartDataModel(i, list));
                startTime = end;
            }

            List<Integer> integerList = new ArrayList<>();
            oxyMax = TorreVikUtil.getMaxIntegerNum(oxyMaxList);
            oxyMin = TorreVikUtil.getMinIntegerNum(oxyMinList);
            oxyAvg = TorreVikUtil.getAvgIntegerNum(oxyAvgList);
            integerList.add(oxyAvg);
            integerList.add(oxyMax);
            integerList.add(oxyMin);

            // Only the last three accumulated manual readings reach the rows.
            mView.renderRangeData(rectDataList, actualNum, getTempModelList(dateType, deviceName, integerList, manuallyList.size() <= 3 ? manuallyList : manuallyList.subList(manuallyList.size() - 3, manuallyList.size())), oxyAvg);
        }


        //get blood oxygen data with manual recording
        public void getSpoManuallyList(long dateTime, int dateType) {
            // Manual oxygen readings of the period, newest first, with a header row of id -2
            // before each new day; an empty period gives one type-2 row with id -1.
            long startTime = 0;
            long end = 0;
            // Ranges: day from 1 ms after 0:00, week 7 days, month its own day count, any other
            // dateType the year from 1 s after its start.
            switch (dateType) {
                case 0://Day
                    startTime = DateUtil.getHourTime(dateTime, 0) + 1;
                    end = DateUtil.getHourTime(startTime, 24);
                    break;
                case 1://Week
                    startTime = DateUtil.getWeekStartTime(dateTime);
                    end = startTime + 7 * 1 * 60 * 60 * 1000L * 24;
                    break;
                case 2://Month
                    int monthDays = DateUtil.getMonthDays(dateTime);
                    startTime = DateUtil.getMonthStartTime(dateTime);
                    end = startTime + monthDays * 1 * 60 * 60 * 1000L * 24;
                    break;
                default://Year
                    startTime = DateUtil.getYearStartTime(dateTime) + 1000;
                    end = DateUtil.getYearEndTime(startTime);
                    break;
            }

            List<BloodOxygenEntity> bloodOxygenEntities = DbManager.getDaoSession().getBloodOxygenEntityDao().queryBuilder().where(BloodOxygenEntityDao.Properties.Time.gt(startTime), BloodOxygenEntityDao.Properties.Time.lt(end), BloodOxygenEntityDao.Properties.IsManually.eq(1), BloodOxygenEntityDao.Properties.IsDelete.notEq(1)).orderDesc(BloodOxygenEntityDao.Properties.Time).list();
            List<ManuallyRecordModel> list = new ArrayList<>();
            long time = 0;
            if (bloodOxygenEntities != null && bloodOxygenEntities.size() > 0) {
                for (int i = 0; i < bloodOxygenEntities.size(); i++) {
                    long itemTime = DateUtil.getHourTime(bloodOxygenEntities.get(i).getTime(), 0) + 1;
                    if (time != itemTime) {
                        time = itemTime;
                        list.add(new ManuallyRecordModel(-2L, 1, true, bloodOxygenEntities.get(i).getTime(), bloodOxygenEntities.get(i).getOxygen() + ""));
                    }
                    list.add(new ManuallyRecordModel(bloodOxygenEntities.get(i).getId(), 1, false, bloodOxygenEntities.get(i).getTime(), bloodOxygenEntities.get(i).getOxygen() + ""));
                }
            } else {
                list.add(new ManuallyRecordModel(-1L, 2, false, 0, ""));
            }
            mView.renderManuallyRecordList(list);
        }

        private void getTodaySpoData(Long startTime) {
            // Same 48-slot day layout as getTodayTempData, but manual and automatic non-deleted
            // readings both feed the slots and the overview.
            BloodOxygenEntityDao bloodOxygenEntityDao = DbManager.getDaoSession().getBloodOxygenEntityDao();
            List<Float> list = new ArrayList<>();
            List<Integer> listAll = new ArrayList<>();
            List<String> listMarker = new ArrayList<>();
            long stepTime = 1 * 60 * 1000L * 30;
            long end = startTime + 24 * 60 * 60 * 1000L;
            int oxyMax = 0;
            int oxyMin = 0;
            int allNum = 48;
            int actualNum = 0;
            String deviceName = "";

            List<BloodOxygenEntity> allBloodOxygenEntityList = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.ge(startTime), BloodOxygenEntityDao.Properties.Time.lt(end), BloodOxygenEntityDao.Properties.IsDelete.notEq(1)).orderDesc(BloodOxygenEntityDao.Properties.Time).list();
            //Collect all measurements of the day and the latest value above 80
            int autoNum = 0;
            for (BloodOxygenEntity bloodOxygenEntity :
                    allBloodOxygenEntityList) {
                listAll.add(bloodOxygenEntity.getOxygen());
                // The list is newest first, so autoNum ends as the newest reading above 80, or 0
                // when there is none; it is sent as avgNum.
                if (autoNum == 0 && bloodOxygenEntity.getOxygen() > 80) {
                    autoNum = bloodOxygenEntity.getOxygen();
                }
            }

            //Get data recorded manually
            List<BloodOxygenEntity> bloodOxygenEntities = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.ge(startTime), BloodOxygenEntityDao.Properties.Time.le(DateUtil.getHourTime(startTime, 24)), BloodOxygenEntityDao.Properties.IsManually.eq(1), BloodOxygenEntityDao.Properties.IsDelete.notEq(1)).orderDesc(BloodOxygenEntityDao.Properties.Time).limit(3).list();
            Collections.reverse(bloodOxygenEntities);

            for (int i = 0; i < allNum; i++) {
                List<BloodOxygenEntity> bloodOxygenEntityList = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.ge(startTime), BloodOxygenEntityDao.Properties.Time.lt(startTime + stepTime), BloodOxygenEntityDao.Properties.IsDelete.notEq(1)).orderDesc(BloodOxygenEntityDao.Properties.Time).build().list();

                if (bloodOxygenEntityList != null && bloodOxygenEntityList.size() > 0) {
                    actualNum = actualNum + 1;
                    deviceName = bloodOxygenEntityList.get(0).getDeviceName();
                    bloodOxygenEntityList.get(0).getDeviceMac();
                    list.add((float) bloodOxygenEntityList.get(0).getOxygen());
                    List<Float> rangeList = new ArrayList<>();
                    for (BloodOxygenEntity entity : bloodOxygenEntityList) {
                        rangeList.add(entity.getOxygen() * 1.0f);
                    }
                    listMarker.add(DateUtil.format(startTime, 6) + "-" + DateUtil.format(startTime + stepTime, 6) + "  " + TorreVikUtil.getMinNum(rangeList).intValue() + "%-" + TorreVikUtil.getMaxNum(rangeList).intValue() + "%");
                } else {
                    actualNum = actualNum + 1;
                    list.add(0f);
                    listMarker.add(DateUtil.format(startTime, 6) + "-" + DateUtil.format(startTime + stepTime, 6) + "  ");
                }
                startTime = startTime + stepTime;
            }

            List<Integer> integerList = new ArrayList<>();
            oxyMax = TorreVikUtil.getMaxIntegerNum(listAll);
            oxyMin = TorreVikUtil.getMinIntegerNum(listAll);
            int oxyAvg = TorreVikUtil.getAvgIntegerNum(listAll);

            integerList.add(oxyAvg);
            integerList.add(oxyMax);
            integerList.add(oxyMin);

            mView.renderSpoListData(list, listMarker, autoNum, getSpoModelList(0, deviceName, integerList, bloodOxygenEntities == null ? new ArrayList<>() : bloodOxygenEntities), 2);
        }

        private void getSpoData(long dateTime, int dateNum, int dateType) {
            // Same bucket walk as the getTempData range builder, except that every non-deleted
            // reading, manual ones included, feeds the chart and overview.
            BloodOxygenEntityDao bloodOxygenEntityDao = DbManager.getDaoSession().getBloodOxygenEntityDao();
            List<ChartDataModel> rectDataList = new ArrayList<>();
            List<BloodOxygenEntity> manuallyList = new ArrayList<>();
            List<Integer> oxyMaxList = new ArrayList<>();
            List<Integer> oxyMinList = new ArrayList<>();
            List<Integer> oxyAvgList = new ArrayList<>();
            long stepTime = 1 * 60 * 60 * 1000L * 24;
            long end;

            Random random = new Random();
            int oxyMax = 0;
            int oxyMin = 0;
            int oxyAvg = 0;
            int actualNum = 0;
            String deviceName = "";

            long startTime = 0;

            switch (dateType) {
                case 1://Week
                    startTime = DateUtil.getWeekStartTime(dateTime);
                    break;
                default://Month
                    startTime = DateUtil.getMonthStartTime(dateTime);
                    break;
                case 3://Year
                    startTime = DateUtil.getYearStartTime(dateTime);
                    break;
            }
            for (int i = 0; i < dateNum; i++) {
                if (dateType == 3) {
                    end = DateUtil.getMonthEndTime(startTime, i);
                } else {
                    end = startTime + stepTime;
                }
                List<Float> list = new ArrayList<>();
                List<Integer> oxyList = new ArrayList<>();
                List<BloodOxygenEntity> bloodOxygenEntityList = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.gt(startTime), BloodOxygenEntityDao.Properties.Time.le(end), BloodOxygenEntityDao.Properties.IsManually.eq(1), BloodOxygenEntityDao.Properties.IsDelete.notEq(1)).orderDesc(BloodOxygenEntityDao.Properties.Time).limit(3).list();
                if (bloodOxygenEntityList != null) {
                    Collections.reverse(bloodOxygenEntityList);
                    manuallyList.addAll(bloodOxygenEntityList);
                }
                bloodOxygenEntityList = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.gt(startTime), BloodOxygenEntityDao.Properties.Time.le(end), BloodOxygenEntityDao.Properties.IsDelete.notEq(1)).build().list();
                for (BloodOxygenEntity bloodOxygenEntity : bloodOxygenEntityList) {
                    actualNum = actualNum + 1;
                    deviceName = bloodOxygenEntity.getDeviceName();
                    list.add((float) bloodOxygenEntity.getOxygen());
                    oxyList.add(bloodOxygenEntity.getOxygen());
                    oxyAvgList.add(bloodOxygenEntity.getOxygen());
                }
                // One extra count per bucket, as in getTempData: 10 readings over a week give 17.
                actualNum = actualNum + 1;
                oxyMaxList.add(TorreVikUtil.getMaxIntegerNum(oxyList));
                if (!oxyList.isEmpty()) oxyMinList.add(TorreVikUtil.getMinIntegerNum(oxyList));

                rectDataList.add(new ChartDataModel(i, list));
                startTime = end;
            }

            List<Integer> integerList = new ArrayList<>();
            oxyMax = TorreVikUtil.getMaxIntegerNum(oxyMaxList);
            oxyMin = TorreVikUtil.getMinIntegerNum(oxyMinList);
            oxyAvg = TorreVikUtil.getAvgIntegerNum(oxyAvgList);
            integerList.add(oxyAvg);
            integerList.add(oxyMax);
            integerList.add(oxyMin);

            mView.renderRangeData(rectDataList, actualNum, getSpoModelList(dateType, deviceName, integerList, manuallyList.size() <= 3 ? manuallyList : manuallyList.subList(manuallyList.size() - 3, manuallyList.size())), oxyAvg);
        }

        //获取血氧手动测量记录列表
        public void getTempManuallyList(long startTime, int dateType) {
            // Same grouping as getSpoManuallyList; the startTime parameter is replaced by the
            // period start before querying.
            List<BloodOxygenEntity> bloodOxygenEntities = new ArrayList<>();
            long endTime;
            long dayTime = 24 * 60 * 60 * 1000L;
            switch (dateType) {
                case 1://当前周
                    startTime = DateUtil.getWeekStartTime(startTime);
                    endTime = startTime + 7 * dayTime;
                    break;
                case 2://当前月
                    int days = DateUtil.getMonthDays(startTime);
                    startTime = DateUtil.getMonthStartTime(startTime);
                    endTime = startTime + days * dayTime;
                    break;
                case 0://当前天
                    startTime = DateUtil.getHourTime(startTime, 0) + 1;
                    endTime = DateUtil.getHourTime(startTime, 24);
                    break;
                default://当前年
                    startTime = DateUtil.getYearStartTime(startTime) + 1000;
                    endTime = DateUtil.getYearEndTime(startTime);
                    break;
            }
            bloodOxygenEntities = DbManager.getDaoSession().getBloodOxygenEntityDao().queryBuilder()
                    .where(BloodOxygenEntityDao.Properties.Time.gt(startTime), BloodOxygenEntityDao.Properties.Time.lt(endTime),
                            BloodOxygenEntityDao.Properties.IsManually.eq(1), BloodOxygenEntityDao.Properties.IsDelete.notEq(1))
                    .orderDesc(BloodOxygenEntityDao.Properties.Time).list();
            List<ManuallyRecordModel> list = new ArrayList<>();
            if (bloodOxygenEntities != null && bloodOxygenEntities.size() > 0) {
                long currentTime = 0;//标题时间
                for (int i = 0; i < bloodOxygenEntities.size(); i++) {
                    long time = DateUtil.getHourTime(bloodOxygenEntities.get(i).getTime(), 0) + 1;
                    if (currentTime != time) {
                        currentTime = time;
                        list.add(new ManuallyRecordModel(-2, 1, true, bloodOxygenEntities.get(i).getTime(), bloodOxygenEntities.get(i).getOxygen() + ""));
                    }
                    list.add(new ManuallyRecordModel(bloodOxygenEntities.get(i).getId(), 1, false, bloodOxygenEntities.get(i).getTime(), bloodOxygenEntities.get(i).getOxygen() + ""));
                }
            } else {
                list.add(new ManuallyRecordModel(-1, 2, false, 0, ""));
            }
            mView.renderManuallyRecordList(list);
        }

        /**
         * 获取血氧记录数据模型
         */
        private List<DataRecordModel> getTempModelList(int dateType, String deviceName, List<Integer> spo, List<BloodOxygenEntity> bloodOxygenEntities) {
            // Three oxygen rows built with the shorter PublicEntity constructor: manual entries
            // show "N%" or "--%", and overview values carry "%" in the value, with "--%" for 0.
            List<DataRecordModel> models = new ArrayList<>();
            String[] title;
            switch (dateType) {
                case 0://当前天
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_today_overview)};
                    break;
                case 1://当前周
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_week_overview)};
                    break;
                case 3://当前年
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_year_overview)};
                    break;
                default://当前月
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_month_overview)};
                    break;
            }
            DataRecordModel model;
            for (int i = 0; i < 3; i++) {
                model = new DataRecordModel();
                model.setTitle(title[i]);
                model.setProgress(false);
                model.setRightIcon(false);
                switch (i) {
                    case 0://血氧
                        // In-place reverse of the caller's list, turning the oldest-first input
                        // newest first.
                        Collections.reverse(bloodOxygenEntities);
                        model.setType(2);
                        model.setRightIcon(true);
                        List<PublicEntity> entitiesManually = new ArrayList<>();
                        for (int j = 0; j < bloodOxygenEntities.size(); j++) {
                            entitiesManually.add(new PublicEntity(-2, 0, DateUtil.format(bloodOxygenEntities.get(j).getTime(), 6), (bloodOxygenEntities.get(j).getOxygen() != 0 ? (bloodOxygenEntities.get(j).getOxygen() + "%") : "--%"), 3, false, 0));
                        }
                        model.setEntityList(entitiesManually);
                        break;
                    case 1:
                        model.setType(1);
                        break;
                    case 2:
                        model.setType(2);
                        List<PublicEntity> entities = new ArrayList<>();
                        String[] title1 = new String[]{StringUtils.getString(R.string.public_avg_spo), StringUtils.getString(R.string.public_highest_spo), StringUtils.getString(R.string.public_lowest_spo)};
                        for (int j = 0; j < 3; j++) {
                            entities.add(new PublicEntity(-1, 0, title1[j], spo.get(j) != 0 ? spo.get(j) + "%" : "--%", 0, false, 0));
                        }
                        model.setEntityList(entities);
                        break;
                }
                models.add(model);
            }
            return models;
        }

        /**
         * 获取血氧数据模型
         */
        private List<DataRecordModel> getSpoModelList(int dateType, String deviceName, List<Integer> spo, List<BloodOxygenEntity> bloodOxygenEntities) {
            // Three oxygen rows: manual measurements, device name, overview. Overview values are
            // bare numbers with "%" as the unit argument, and 0 becomes "--%".
            List<DataRecordModel> models = new ArrayList<>();
            String[] title;
            switch (dateType) {
                case 0://当前天
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_today_overview)};
                    break;
                case 1://当前周
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_week_overview)};
                    break;
                case 3://当前年
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_year_overview)};
                    break;
                default://当前月
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_month_overview)};
                    break;
            }
            DataRecordModel model;
            for (int i = 0; i < 3; i++) {
                model = new DataRecordModel();
                model.setTitle(title[i]);
                model.setProgress(false);
                model.setRightIcon(false);
                switch (i) {
                    case 0://手动测量
                        Collections.reverse(bloodOxygenEntities);
                        model.setType(2);
                        model.setRightIcon(true);
                        List<PublicEntity> entitiesManually = new ArrayList<>();
                        for (int j = 0; j < bloodOxygenEntities.size(); j++) {
                            entitiesManually.add(new PublicEntity(-2, 0, DateUtil.format(bloodOxygenEntities.get(j).getTime(), 6), (bloodOxygenEntities.get(j).getOxygen() != 0 ? (bloodOxygenEntities.get(j).getOxygen() + "%") : "--%"), 3, false, true, 0));
                        }
                        model.setEntityList(entitiesManually);
                        break;
                    case 1:
                        model.setType(1);
                        break;
                    case 2://概览
                        model.setType(2);
                        List<PublicEntity> entities = new ArrayList<>();
                        String[] title1 = new String[]{StringUtils.getString(R.string.public_average), StringUtils.getString(R.string.public_highest), StringUtils.getString(R.string.public_lowest)};
                        // spo must hold average, highest and lowest in that order.
                        for (int j = 0; j < 3; j++) {
                            entities.add(new PublicEntity(-1, 0, title1[j], spo.get(j) != 0 ? String.valueOf(spo.get(j)) : "--%", "%", 0, false, true, 0));
                        }
                        model.setEntityList(entities);
                        break;
                }
                models.add(model);
            }
            return models;
        }

        /**
         * 获取体重数据模型
         */
        private List<DataRecordModel> getWeightModelList(int dateType, List<WeightEntity> weightEntities, List<Float> weights) {
            // Two rows sharing one title: a type-1 header and a type-2 row whose entries are the
            // day's records or the range's change, highest and lowest.
            List<DataRecordModel> models = new ArrayList<>();
            String title;
            switch (dateType) {
                case 0://当前天
                    title = StringUtils.getString(R.string.public_weight_record_today);
                    break;
                case 1://当前周
                    title = StringUtils.getString(R.string.public_week_overview);
                    break;
                case 3://当前年
                    title = StringUtils.getString(R.string.public_year_overview);
                    break;
                default://当前月
                    title = StringUtils.getString(R.string.public_month_overview);
                    break;
            }
            DataRecordModel model;
            for (int i = 0; i < 2; i++) {
                model = new DataRecordModel();
                model.setTitle(title);
                model.setProgress(false);
                // The right icon is shown only for the day view.
                model.setRightIcon(dateType == 0);
                switch (i) {
                    case 0://体重
                        model.setType(1);
                        break;
                    case 1:
                        model.setType(2);
                        List<PublicEntity> entities = new ArrayList<>();
                        String[] title1 = new String[]{StringUtils.getString(R.string.public_change), StringUtils.getString(R.string.public_highest), StringUtils.getString(R.string.public_lowest)};
                        String label;
                        switch (dateType) {
                            case 0://当前天
                                // Reverses the caller's oldest-first list in place, so day entries
                                // come out newest first.
                                Collections.reverse(weightEntities);
                                for (int j = 0; j < weightEntities.size(); j++) {
                                    entities.add(new PublicEntity(weightEntities.get(j).getId(), weightEntities.get(j).getTime(), 0, DateUtil.format(weightEntities.get(j).getTime(), 6), weightEntities.get(j).getWeight(), 3, false, true, 0));
                                }
                                break;
                            default:
                                label = SharedPreferencesUtil.getInstance().getLabelWeight();
                                for (int j = 0; j < 3; j++) {
                                    // weights must hold change, highest, lowest; change gets a
                                    // plus sign unless negative, so -1.5 shows "-1.5" and 0.0
                                    // shows "+0.0".
                                    entities.add(new PublicEntity(-1, 0, title1[j], (j == 0 ? weights.get(j) < 0 ? String.valueOf(weights.get(j)) : "+" + String.valueOf(weights.get(j)) : String.valueOf(weights.get(j))), label, 0, false, true, 0));
                                }
                                break;
                        }
                        model.setEntityList(entities);
                        break;
                }
                models.add(model);
            }
            return models;
        }

        /**
         * 生理期设置
         */
        public void menstrualSetting(Context activity, List<String> list, String cur, String title, int currentItem, int type) {
            // Opens a wheel dialog over list starting at currentItem; the picked string returns
            // through renderMenstrualDays with type unchanged.
            WheelViewDialog mWheelViewDialog = new WheelViewDialog(activity, list, cur, title, currentItem, type);
            mWheelViewDialog.setCallback(new Callback() {


                @Override
                public void renderContent(String content) {
                    mView.renderMenstrualDays(content, type);
                }
            });
            mWheelViewDialog.show();
        }

        /**
         * 设置提醒时间
         *
         * @param context
         */
        public void setRemindTime(Context context, String title, Calendar calendar, int dateType, boolean isGoneMin, boolean isShowYear) {
            // Builds six column flags for TimePickerDialog: with isShowYear the first five are 1
            // and the last 0; otherwise positions 3 and 4 are 1, except that position 4 is 0 when
            // isGoneMin. isShowYear false with isGoneMin true gives [0, 0, 0, 1, 0, 0].
            if (mList == null) {
                mList = new ArrayList<>();
                mLabel = new ArrayList<>();
            } else {
                mList.clear();
                mLabel.clear();
            }
            for (int i = 0; i < 6; i++) {
                if (isShowYear && i != 5) {
                    mList.add(1);
                } else {
                    if (i == 3 || i == 4) {
                        if (isGoneMin && i == 4) {
                            mList.add(0);
                        } else {
                            mList.add(1);
                        }
                    } else {
                        mList.add(0);
                    }
                }
                mLabel.add("");
            }
            TimePickerDialog timePickerDialog = new TimePickerDialog(context, title, calendar, dateType, 24, mList, mLabel);
            timePickerDialog.show();
            // The callback is attached after show(); the picked time goes to renderRemindTime.
            timePickerDialog.setCallback(new Callback() {
                @Override
                public void renderStarEndTime(long time) {
                    mView.renderRemindTime(time);
                }
            });
        }

        /**
         * 设置最近和预产期
         *
         * @param context
         */
        public void menstrualLatest(Activity context, Calendar selectedDate, int type) {
            // Flags become [1, 1, 1, 0, 0, 0]; type 26 selects the last-period title, any other
            // type the due-date title, and the picked time returns through renderDate with type.
            if (mList == null) {
                mList = new ArrayList<>();
                mLabel = new ArrayList<>();
            } else {
                mList.clear();
                mLabel.clear();
            }
            for (int i = 0; i < 6; i++) {
                if (i == 0 || i == 1 || i == 2) {
                    mList.add(1);
                } else {
                    mList.add(0);
                }
                mLabel.add("");
            }
            TimePickerDialog timePickerDialog = new TimePickerDialog(context, context.getString(type == 26 ? R.string.public_menstrual_latest : R.string.public_set_due_date), selectedDate, type, 20, mList, mLabel);
            timePickerDialog.show();
            timePickerDialog.setCallback(new Callback() {
                @Override
                public void renderStarEndTime(long time) {
                    mView.renderDate(time, type);
                }
            });
        }

        /**
         * 获取日期
         *
         * @param curYear
         * @param curMonth
         * @return
         */
        public String getDate(int curYear, int curMonth) {
            // Months 2 to 12 map to their names, anything else to January. A Chinese locale gives
            // year, a full-width comma, then month; others give month, a comma, then year.
            String month;
            switch (curMonth) {
                case 2:
                    month = StringUtils.getString(R.string.public_february);
                    break;
                case 3:
                    month = StringUtils.getString(R.string.public_march);
                    break;
                case 4:
                    month = StringUtils.getString(R.string.public_april);
                    break;
                case 5:
                    month = StringUtils.getString(R.string.public_may);
                    break;
                case 6:
                    month = StringUtils.getString(R.string.public_june);
                    break;
                case 7:
                    month = StringUtils.getString(R.string.public_july);
                    break;
                case 8:
                    month = StringUtils.getString(R.string.public_august);
                    break;
                case 9:
                    month = StringUtils.getString(R.string.public_september);
                    break;
                case 10:
                    month = StringUtils.getString(R.string.public_october);
                    break;
                case 11:
                    month = StringUtils.getString(R.string.public_november);
                    break;
                case 12:
                    month = StringUtils.getString(R.string.public_december);
                    break;
                default:
                    month = StringUtils.getString(R.string.public_january);
                    break;
            }
            String date;
            if (DateUtil.isChinese()) {
                date = curYear + "，" + month;
            } else {
                date = month + ',' + curYear;
            }
            return date;
        }

        //刷新计步通知
        public void refreshNotification() {
            // Percent of the step target, capped at 100 and floored: 4321 of 8000 gives 54. A zero
            // target with positive steps gives Infinity, which the cap turns into 100.
            int nowStep = SharedPreferencesUtil.getInstance().getNowStep();
            int userFlagStep = SharedPreferencesUtil.getInstance().getUserFlagStep();
            double step = Double.parseDouble(String.valueOf(nowStep));
            double flagStep = Double.parseDouble(String.valueOf(userFlagStep));
            double percentage = step / flagStep * 100;
            if (percentage > 100) {
                percentage = 100;
            }
            LogUtils.d("clx", "当前步数：" + nowStep + "目标步数：" + userFlagStep);
            // Registers Cactus against the application with a visible notification whose content
            // carries current steps, the target and the completion percentage; channel id and name
            // are both the app name.
            Cactus.getInstance().isDebug(BuildConfig.DEBUG)
                    .setChannelId(StringUtils.getString(R.string.app_name))
                    .setServiceId(100000018)
                    .setBackgroundMusicEnabled(false)
                    .hideNotification(false)
                    .hideNotificationAfterO(false)
                    .setOnePixEnabled(true)
                    .setChannelName(StringUtils.getString(R.string.app_name))
                    .setMusicEnabled(false)
                    .setContent(StringUtils.getString(R.string.public_now_steps) + nowStep + "," + StringUtils.getString(R.string.public_flag_steps) + userFlagStep + "," + StringUtils.getString(R.string.public_flag_complete) + "：" + (int) Math.floor(percentage) + "%").register(TorreVikApplication.getInstance());
        }


        /**
         * 初始化柱状图，Y轴最小值为1
         *
         * @param barChart
         * @param chartDataModel
         * @param dataType
         * @param isGoneX
         * @param isGoneY
         * @param isMany
         */
        public void initBarChart(BarChart barChart, List<ChartDataModel> chartDataModel, int dataType, int dateType, boolean isGoneX, boolean isGoneY, boolean isMany, boolean isTouch) {
            // Shorthand that sets the Y axis minimum to 1 by passing isReduce true.
            initBarChart(barChart, chartDataModel, dataType, dateType, isGoneX, isGoneY, isMany, isTouch, true);
        }

        /**
         * 初始化X、Y轴
         *
         * @param barChart
         * @param chartDataModel
         * @param dataType
         * @param isGoneX
         * @param isGoneY
         */
        public void initBarChart(BarChart barChart, List<ChartDataModel> chartDataModel, int dataType, int dateType, boolean isGoneX, boolean isGoneY, boolean isMany, boolean isTouch, boolean isReduce) {
            // Single-series bars come from the first model's list, or stacked sleep bars, one per
            // model, when that list is null. chartDataModel must be non-empty, since get(0) is
            // read for the X range.
            XFormattedValue xFormattedValue = new XFormattedValue();
            barChart.setTouchEnabled(isTouch);
            barChart.getLegend().setEnabled(false);
            barChart.getDescription().setEnabled(false);
            barChart.setDoubleTapToZoomEnabled(false);
            barChart.setPinchZoom(false);
            barChart.setScaleEnabled(false);
            // Values sit above bars unless both axes are hidden; setDrawValues(false) below turns
            // value labels off in both cases.
            barChart.setDrawValueAboveBar(!(isGoneX && isGoneY));
            YAxis yAxisRight = barChart.getAxisRight();
            yAxisRight.setEnabled(false);
            yAxisRight.setDrawTopYLabelEntry(false);
            YAxis yAxisLeft = barChart.getAxisLeft();
            // isMany hides the Y labels; isGoneY colors them 0, which is transparent.
            yAxisLeft.setDrawLabels(!isMany);
            yAxisLeft.setLabelCount(5, true);
            yAxisLeft.setTextSize(12);
            yAxisLeft.setTextColor(isGoneY ? 0 : ColorUtils.getColor(R.color.public_text_gray));
            yAxisLeft.setGridColor(0);
            yAxisLeft.setDrawAxisLine(false);
            yAxisLeft.setLabelCount(5);
            if (isReduce) {
                yAxisLeft.setAxisMinimum(1f);
            } else {
                yAxisLeft.setAxisMinimum(0);
            }
            // This grid color replaces the 0 set a few lines above.
            yAxisLeft.setGridColor(isGoneY ? 0 : Color.parseColor("#EBEBEBFF"));
            yAxisLeft.setGridLineWidth(0.5f);
            yAxisLeft.setAxisLineColor(Color.parseColor("#EBEBEBFF"));
            yAxisLeft.setAxisLineWidth(1f);
            yAxisLeft.enableGridDashedLine(5f, 10f, 20f);
            yAxisLeft.setDrawGridLines(true);

            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(isGoneX ? 0 : ColorUtils.getColor(R.color.public_text_gray));
            xAxis.setAxisMinimum(-0.3f);
            // The X range runs from -0.3 to the model count for isMany, otherwise to the first
            // model's list size.
            xAxis.setAxisMaximum(isMany ? chartDataModel.size() : chartDataModel.get(0).getList().size());
            xAxis.setTextSize(10);
            xAxis.setLabelCount(isMany ? chartDataModel.size() : chartDataModel.get(0).getList().size(), false);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            xFormattedValue.setDateType(dateType);
            xAxis.setValueFormatter(xFormattedValue);

            List<BarEntry> entries = new ArrayList<>();
            BarDataSet dataSet;
            // A non-null list on the first model means single-series data; its color depends on
            // dataType 2, 11 or 6, with yellow for 5 and anything else.
            if (chartDataModel.get(0).getList() != null) {
                for (int i = 0; i < chartDataModel.get(0).getList().size(); i++) {
                    entries.add(new BarEntry(i, chartDataModel.get(0).getList().get(i)));
                }
                dataSet = new BarDataSet(entries, "");
                switch (dataType) {
                    case 2:
                        dataSet.setColors(new int[]{ColorUtils.getColor(R.color.public_orange_spo_main)});
                        break;
                    case 11:
                        dataSet.setColors(new int[]{ColorUtils.getColor(R.color.public_chart_distance)});
                        break;
                    case 6:
                        dataSet.setColors(new int[]{ColorUtils.getColor(R.color.public_chart_calorie_top)});
                        break;
                    case 5:
                        dataSet.setColors(new int[]{ColorUtils.getColor(R.color.public_yellow)});
                        break;
                    default:
                        dataSet.setColors(new int[]{ColorUtils.getColor(R.color.public_yellow)});
                        break;
                }
                dataSet.setStackLabels(new String[]{"0"});
            } else {
                for (int i = 0; i < chartDataModel.size(); i++) {
                    float deepSleep = chartDataModel.get(i).getDeepSleep();
                    float lightSleep = chartDataModel.get(i).getLightSleep();
                    float eyeMovement = chartDataModel.get(i).getEyeMovement();
                    float wake = chartDataModel.get(i).getWake();
                    // Stack order is deep, light, eye movement, wake, matching the colors and the
                    // stack labels "3" down to "0".
                    entries.add(new BarEntry(i, new float[]{deepSleep, lightSleep, eyeMovement, wake}));
                }
                dataSet = new BarDataSet(entries, "");
                dataSet.setColors(ColorUtils.getColor(R.color.public_deep_sleep), ColorUtils.getColor(R.color.public_light_sleep),
                        ColorUtils.getColor(R.color.public_eye_movement), ColorUtils.getColor(R.color.public_yellow));
                dataSet.setStackLabels(new String[]{"3", "2", "1", "0"});
            }
            dataSet.setDrawValues(false);
            dataSet.setForm(Legend.LegendForm.SQUARE);
            dataSet.setHighlightEnabled(true);
            // Highlighting stays on but with alpha 0, so a tap selects a bar without drawing an
            // overlay.
            dataSet.setHighLightAlpha(0);
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            BarData data = new BarData(dataSets);
            // Narrower bars for the week view.
            data.setBarWidth(dateType == 1 ? 0.4f : 0.55f);
            barChart.setData(data);
            barChart.invalidate();//刷新控件
        }

		private void rangSelect(CalendarView calendarView, long time) {
			// Switches the calendar to range mode and selects the week containing time, from the
			// week start plus 1 s to 7 days later minus 1 s; months are shifted to 1-based for the
			// calendar library.
			calendarView.setMonthView(CustomRangeMonthView.class);
			calendarView.setSelectRangeMode();
			long startTimeStamp = DateUtil.getWeekStartTime(time) + 1000;
			Calendar start = Calendar.getInstance();
			start.setTimeInMillis(startTimeStamp);
			// 一周之后再减1秒，作为本周的结束时间
			long endTimeStemp = startTimeStamp + 7 * 24 * 60 * 60 * 1000 - 1000;
			Calendar end = Calendar.getInstance();
			end.setTimeInMillis(endTimeStemp);
			calendarView.setSelectCalendarRange(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1,
					start.get(Calendar.DAY_OF_MONTH), end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1,
					end.get(Calendar.DAY_OF_MONTH));
		}

		/**
		 * calendarType 2:月份选择 3:年份选择 其他:日历选择（1 为按周范围选择）
		 */
		public void initCalendar(Activity activity, Map<String, com.haibin.calendarview.Calendar> map,
				Calendar defaultCalendar, int calendarType, int dataType) {
			// map is the caller's scheme map; clearing it first lets getAllData rebuild the day
			// marks from scratch.
			map.clear();
			// Resets the range-select flag for the new popup.
			isSelect = false;
			Calendar nowTime = Calendar.getInstance();
			nowTime.setTimeInMillis(System.currentTimeMillis());

			int layoutId;
			switch (calendarType) {
				case 2:
					layoutId = R.layout.public_calendar_month_popup;
					break;

				case 3:
					layoutId = R.layout.public_calendar_year_popup;
					break;

				default:
					layoutId = R.layout.public_calendar_popup;
					break;
			}

			// The listener runs against the inflated content view: the outer root dismisses, and
			// the inner roots get empty click listeners so taps inside are consumed there.
			mCustomPopupWindow = CustomPopupWindow.builder().contentView(CustomPopupWindow.inflateView(activity, layoutId))
					.customListener(contentView -> {
						ConstraintLayout constraintLayout = (ConstraintLayout) contentView.findViewById(R.id.constrain_root);
						constraintLayout.setOnClickListener(v -> mCustomPopupWindow.dismiss());
						switch (calendarType) {
							case 2:
								LinearLayout linearLayout3 = (LinearLayout) contentView.findViewById(R.id.ll_root);
								mTextView = (TextView) contentView.findViewById(R.id.tv_time);
								linearLayout3.setOnClickListener(v -> {});
								mTextView.setText(String.valueOf(defaultCalendar.get(Calendar.YEAR)));

								ViewPager viewPager = (ViewPager) contentView.findViewById(R.id.view_pager);
								viewPager.setAdapter(new PagerAdapter() {
									@Override
									public int getCount() {
										// 150 pages, page p being year 1900 + p.
										return 150;
									}

									@Override
									public boolean isViewFromObject(android.view.View view, Object o) {
										return view == o;
									}

									@Override
									public Object instantiateItem(ViewGroup container, final int position) {
										CalendarMonthAdapter adapter = new CalendarMonthAdapter();
										RecyclerView recyclerView = new RecyclerView(activity);
										recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
										container.addView(recyclerView);
										recyclerView.setAdapter(adapter);
										for (int i = 1; i <= 12; i++) {
											//position + 1900 是否小于当前年份 大于当前年的月份都不能选择
											boolean isAfter = position + 1900 < nowTime.get(Calendar.YEAR) ? false : position + 1900 == nowTime.get(Calendar.YEAR) ? !(i <= nowTime.get(Calendar.MONTH) + 1) : true;
											boolean isSelect = (defaultCalendar.get(Calendar.YEAR) == position + 1900) && (defaultCalendar.get(Calendar.MONTH) + 1 == i);
											MonthModel monthModel = new MonthModel(position + 1900, i, isSelect, isAfter);
											adapter.addData(monthModel);
										}
										adapter.setOnItemClickListener((adapter1, view, position1) -> {
											MonthModel monthModel = adapter.getItem(position1);
											if (monthModel.isAfter()) {
												return;
											}
											// Mutates the caller's defaultCalendar to day 1 of the
											// picked month before rendering.
											defaultCalendar.set(Calendar.YEAR, 1900 + viewPager.getCurrentItem());
											defaultCalendar.set(Calendar.MONTH, monthModel.getMonth() - 1);
											defaultCalendar.set(Calendar.DAY_OF_MONTH, 1);
											mView.renderSelectTime(defaultCalendar.getTimeInMillis());
											mCustomPopupWindow.dismiss();

										});
										return recyclerView;
									}

									@Override
									public void destroyItem(ViewGroup container, int position, Object object) {
										container.removeView((android.view.View) object);
									}
								});
								// Opens on the default year's page; paging updates the header
								// year.
								viewPager.setCurrentItem(defaultCalendar.get(Calendar.YEAR) - 1900);
								viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
									@Override
									public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

									}

									@Override
									public void onPageSelected(int position) {
										mTextView.setText(String.valueOf(1900 + position));
									}

									@Override
									public void onPageScrollStateChanged(int state) {

									}
								});
								break;
							case 3:
								RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.rl_root);
								WheelView wheelView = (WheelView) contentView.findViewById(R.id.wheel_view);
								relativeLayout.setOnClickListener(v -> {});
								List<String> list = new ArrayList<>();
								int start = 1900;
								int defaultPosition = 0;
								// 151 entries, 1900 to 2050; defaultPosition stays 0 when the
								// default year lies outside that span.
								for (int i = 0; i < 151; i++) {
									list.add(String.valueOf(start + i));
									if (start + i == defaultCalendar.get(Calendar.YEAR)) {
										defaultPosition = i;
									}
								}
								Typeface typeface = Typeface.create("normal", R.style.public_TextView_Black);
								wheelView.setAdapter(new ArrayWheelAdapter<>(list));//设置数据源
								wheelView.setCyclic(false);//不循环
								wheelView.setCurrentItem(defaultPosition);//初始化时显示的数据
								wheelView.setItemsVisibleCount(5);
								wheelView.setLineSpacingMultiplier(3f);
								wheelView.setTextColorOut(activity.getResources().getColor(R.color.public_text_gray));
								wheelView.setTextColorCenter(activity.getResources().getColor(R.color.public_white));
								wheelView.isCenterLabel(true);
								wheelView.setDividerColor(Color.TRANSPARENT);
								wheelView.setTypeface(typeface);
								wheelView.setOnItemSelectedListener(index -> {
									// Years after the current one are ignored and the popup stays
									// open; otherwise the year is set on defaultCalendar, keeping
									// its month and day.
									if (Integer.parseInt(list.get(index)) > nowTime.get(Calendar.YEAR)) {
										return;
									}
									mCustomPopupWindow.dismiss();
									defaultCalendar.set(Calendar.YEAR, Integer.parseInt(list.get(index)));
									mView.renderSelectTime(defaultCalendar.getTimeInMillis());
								});
								break;
							default:
								// Range callbacks are counted afresh for each day popup.
								mSelectCount = 0;
								LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.ll_root);
								constraintLayout.setOnClickListener(v -> mCustomPopupWindow.dismiss());
								linearLayout.setOnClickListener(v -> {});
								mTextView = (TextView) contentView.findViewById(R.id.tv_time);
								CalendarView calendarView = (CalendarView) contentView.findViewById(R.id.calendarView);
								mTextView.setText(getDate(defaultCalendar.get(Calendar.YEAR), defaultCalendar.get(Calendar.MONTH) + 1));
								calendarView.setDefaultMonthViewSelectDay();
								calendarView.setOnMonthChangeListener((year, month) -> mTextView.setText(getDate(year, month)));
								calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
									@Override
									public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {
									}

									@Override
									public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isOutOfMinRange) {
									}

									@Override
									public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
										// The third range callback's time is remembered in
										// mFirstTime. A range start arriving after an earlier
										// callback re-snaps the selection to the tapped day's
										// week.
										mSelectCount++;
										if (mSelectCount == 3) {
											mFirstTime = calendar.getTimeInMillis();
										}
										if (!isEnd && isSelect) {
											isSelect = false;
											rangSelect(calendarView, calendar.getTimeInMillis());
										}
										isSelect = true;
									}
								});
								calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
									@Override
									public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

									}

									@Override
									public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
										// Week mode renders defaultCalendar, replaced by
										// mFirstTime once more than two range callbacks came in;
										// other modes render the tapped day.
										if (calendarType == 1) {
											if (mSelectCount > 2) {
												defaultCalendar.setTimeInMillis(mFirstTime);
											}
											mView.renderSelectTime(defaultCalendar.getTimeInMillis());
										} else {
											mView.renderSelectTime(calendar.getTimeInMillis());
										}
										if (mCustomPopupWindow != null) {
											mCustomPopupWindow.dismiss();
										}
									}
								});
								// calendarType 1 starts in range mode on the default week, others
								// in single mode scrolled to the default day; both then mark days
								// with data.
								if (calendarType == 1) {
									rangSelect(calendarView, defaultCalendar.getTimeInMillis());
								} else {
									calendarView.setSelectSingleMode();
									calendarView.scrollToCalendar(defaultCalendar.get(Calendar.YEAR), defaultCalendar.get(Calendar.MONTH) + 1, defaultCalendar.get(Calendar.DAY_OF_MONTH));
								}
								getAllData(calendarView, map, dataType);

						}
					}).isWidthWrap(false).isHeightWrap(false).isOutsideTouch(true).build();

			mCustomPopupWindow.show();
		}

		//限制Y轴数值范围
		public void initMainLineChart(LineChart lineChart, int dataType, List<Float> entryList,
									  int color, boolean isGoneXY, int dateType, int count) {
			// Fixed Y range: dataType 1 uses 30 to 180, anything else 1 to 100. Entries are
			// indexed 0 to n-1 and drawn as a cubic curve without circles over a gradient fill
			// from color to white.
			XFormattedValue xFormattedValue = new XFormattedValue();
			lineChart.setTouchEnabled(!isGoneXY);
			Legend legend = lineChart.getLegend();
			legend.setEnabled(false);
			// 隐藏XY时不允许拖拽
			lineChart.setDragEnabled(!isGoneXY);
			Description description = lineChart.getDescription();
			description.setEnabled(false);
			//双击缩放关闭
			lineChart.setDoubleTapToZoomEnabled(false);
			//缩放关闭
			lineChart.setPinchZoom(false);
			lineChart.setScaleEnabled(false);

			YAxis rightAxis = lineChart.getAxisRight();
			rightAxis.setEnabled(false);
			rightAxis.setDrawTopYLabelEntry(false);

			YAxis leftAxis = lineChart.getAxisLeft();
			// 文字大小
			leftAxis.setTextSize(12);
			//页面隐藏字体不显示
			leftAxis.setTextColor(isGoneXY ? Color.TRANSPARENT : ColorUtils.getColor(R.color.public_text_gray));
			leftAxis.setLabelCount(5, true);
			leftAxis.setGridColor(Color.TRANSPARENT);
			leftAxis.setDrawAxisLine(false);
			leftAxis.setGridColor(Color.TRANSPARENT);
			// 颜色设置，隐藏轴线
			leftAxis.setGridLineWidth((float) 0.5);
			leftAxis.setAxisLineColor(Color.TRANSPARENT);
			leftAxis.setAxisLineWidth(1f);
			// 网格线为虚线 参数：实线长度，间隔长度，偏移
			leftAxis.enableGridDashedLine(5, 10, 20);
			leftAxis.setDrawGridLines(true);
			leftAxis.setLabelCount(count);
			leftAxis.setAxisMinimum(dataType == 1 ? 30 : 1);
			leftAxis.setAxisMaximum(dataType == 1 ? 180 : 100);

			XAxis xAxis = lineChart.getXAxis();
			xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
			xAxis.setTextColor(isGoneXY ? Color.TRANSPARENT : ColorUtils.getColor(R.color.public_text_gray));
			xAxis.setTextSize(10);
			// One forced X label per entry; the formatter gets dateType, dataType and the entry
			// count.
			xAxis.setLabelCount(entryList.size(), true);
			//X轴不绘制线条
			xAxis.setDrawGridLines(false);
			xAxis.setDrawAxisLine(false);
			xFormattedValue.setDateType(dateType);
			xFormattedValue.setDataType(dataType);
			xFormattedValue.setCount(entryList.size());
			xAxis.setValueFormatter(xFormattedValue);
			xAxis.setDrawGridLines(false);
			xAxis.setDrawAxisLine(false);
			List<Entry> mList = new ArrayList<>();
			for (int i = 0; i < entryList.size(); i++) {
				mList.add(new Entry(i, entryList.get(i)));
			}
			LineDataSet lineDataSet = new LineDataSet(mList, null);
			// 设置曲线为圆滑的线
			lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
			// 数据点的点击时，是否添加高亮的指示线。
			lineDataSet.setDrawHighlightIndicators(false);
			// 数字字体是否显示
			lineDataSet.setDrawValues(false);
			// 设置圆点半径
			lineDataSet.setCircleRadius(0);
			//设置label圆点大小
			lineDataSet.setFormSize(0);
			lineDataSet.setValues(mList);// 设置数据,
			lineDataSet.setForm(Legend.LegendForm.CIRCLE);// 设置显示样式为圆形
			lineDataSet.setColor(color);// 折线颜色
			// 不显示折线图顶点的圆点
			lineDataSet.setDrawCircles(false);
			// 显示折线下部的颜色
			lineDataSet.setDrawFilled(true);
			// 设置折线下部颜色样式为渐变
			lineDataSet.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
					new int[]{color, ColorUtils.getColor(R.color.public_white)}));
			LineData lineData = new LineData(lineDataSet);
			lineChart.setData(lineData);
			lineChart.invalidate();// 刷新
		}

		//限制Y轴数值范围
		public void initMainLineChart(LineChart lineChart, LineDataSet.Mode mode, List<Float> entryList, int min,
									  int max, int color, boolean isGoneXY, int dateType, int count,
									  boolean isDrawCircle, boolean isDrawFill, int circleColor, int lineWidth) {
			// Variant with caller-supplied curve mode, Y range, label count, line width and circle
			// color; the X axis is disabled, circles have radius 3, and both the circle hole and
			// the fill follow isDrawFill.
			XFormattedValue xFormattedValue = new XFormattedValue();
			lineChart.setTouchEnabled(!isGoneXY);
			Legend legend = lineChart.getLegend();
			legend.setEnabled(false);
			//隐藏XY时禁止拖拽
			lineChart.setDragEnabled(!isGoneXY);
			Description description = lineChart.getDescription();
			description.setEnabled(false);
			//双击缩放关闭
			lineChart.setDoubleTapToZoomEnabled(false);
			//缩放关闭
			lineChart.setPinchZoom(false);
			lineChart.setScaleEnabled(false);

			YAxis rightAxis = lineChart.getAxisRight();
			rightAxis.setEnabled(false);
			rightAxis.setDrawTopYLabelEntry(false);

			YAxis leftAxis = lineChart.getAxisLeft();
			// 文字大小
			leftAxis.setTextSize(12);
			//页面隐藏字体不显示
			leftAxis.setTextColor(isGoneXY ? Color.TRANSPARENT : ColorUtils.getColor(R.color.public_text_gray));
			leftAxis.setLabelCount(count, true);
			leftAxis.setGridColor(Color.TRANSPARENT);
			leftAxis.setDrawAxisLine(false);
			leftAxis.setGridColor(Color.TRANSPARENT);
			// 颜色设置，隐藏轴线
			leftAxis.setGridLineWidth((float) 0.5);
			leftAxis.setAxisLineColor(Color.TRANSPARENT);
			leftAxis.setAxisLineWidth(1f);
			// 网格线为虚线 参数：实线长度，间隔长度，偏移
			leftAxis.enableGridDashedLine(5, 10, 20);
			leftAxis.setDrawGridLines(true);
			leftAxis.setAxisMinimum(min);
			leftAxis.setAxisMaximum(max);

			XAxis xAxis = lineChart.getXAxis();
			xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
			xAxis.setTextColor(isGoneXY ? Color.TRANSPARENT : ColorUtils.getColor(R.color.public_text_gray));
			xAxis.setTextSize(10);
			xAxis.setLabelCount(entryList.size(), true);
			xFormattedValue.setDateType(dateType);
			xFormattedValue.setCount(entryList.size());
			xAxis.setValueFormatter(xFormattedValue);
			xAxis.setDrawGridLines(false);
			xAxis.setDrawAxisLine(false);
			xAxis.setEnabled(false);
			List<Entry> mList = new ArrayList<>();
			for (int i = 0; i < entryList.size(); i++) {
				mList.add(new Entry(i, entryList.get(i)));
			}
			LineDataSet lineDataSet = new LineDataSet(mList, null);
			// 设置曲线模式
			lineDataSet.setMode(mode);
			// 数据点的点击时，是否添加高亮的指示线。
			lineDataSet.setDrawHighlightIndicators(false);
			// 数字字体是否显示
			lineDataSet.setDrawValues(false);
			//设置label圆点大小
			lineDataSet.setFormSize(0);
			lineDataSet.setValues(mList);// 设置数据,
			lineDataSet.setForm(Legend.LegendForm.CIRCLE);// 设置显示样式为圆形
			lineDataSet.setColor(color);// 折线颜色
			lineDataSet.setLineWidth(lineWidth);
			// 是否显示折线图顶点的圆点
			lineDataSet.setDrawCircles(isDrawCircle);
			lineDataSet.setCircleColor(circleColor);
			// 是否显示折线下部的颜色
			lineDataSet.setDrawFilled(isDrawFill);
			// 设置圆点半径
			lineDataSet.setCircleRadius(3);
			lineDataSet.setDrawCircleHole(isDrawFill);
			// 设置折线下部颜色样式为渐变
			lineDataSet.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
					new int[]{color, ColorUtils.getColor(R.color.public_white)}));
			LineData lineData = new LineData(lineDataSet);
			lineChart.setData(lineData);
			lineChart.invalidate();// 刷新
		}

        /**
         * 将数据库中有数据的地方圆点标记出来
         *
         * @param calendarView 日期控件
         * @param map          map，用于存储显示到日期控件上的数据
         * @param type         数据类型
         */
        public void getAllData(CalendarView calendarView, Map<String, com.haibin.calendarview.Calendar> map, int type) {
            // Dates come from the default-zone Calendar. Each day with data becomes a scheme entry
            // keyed by the library calendar's toString, so several records on one day collapse
            // into one mark.
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            switch (type) {
                // Steps and calories both mark days having a total row with positive steps or a
                // step record with a positive step count.
                case 5:
                case 6:
                    List<WatchTotalEntity> watchTotalEntityList = DbManager.getDaoSession().getWatchTotalEntityDao().loadAll();
                    List<StepEntity> stepEntityList = DbManager.getDaoSession().getStepEntityDao().loadAll();
                    if (watchTotalEntityList != null) {
                        for (WatchTotalEntity watchTotalEntity : watchTotalEntityList) {
                            calendar.setTimeInMillis(watchTotalEntity.getTime());
                            int year = calendar.get(java.util.Calendar.YEAR);
                            int month = calendar.get(java.util.Calendar.MONTH) + 1;
                            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                            if (watchTotalEntity.getSteps() > 0) {
                                map.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
                            }
                        }
                        calendarView.setSchemeDate(map);
                    }
                    if (stepEntityList != null) {
                        for (StepEntity stepEntity : stepEntityList) {
                            calendar.setTimeInMillis(stepEntity.getTime());
                            int year = calendar.get(java.util.Calendar.YEAR);
                            int month = calendar.get(java.util.Calendar.MONTH) + 1;
                            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                            if (stepEntity.getStep() > 0) {
                                map.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
                            }
                        }
                        calendarView.setSchemeDate(map);
                    }
                    break;
                case 4:
                    List<SleepEntity> sleepEntityList = DbManager.getDaoSession().getSleepEntityDao().loadAll();
                    if (sleepEntityList != null) {
                        for (SleepEntity sleepEntity : sleepEntityList) {
                            // A sleep entity marks its day when some state is not wake (status 3);
                            // an entity with no states stays unmarked.
                            boolean isWakeUp = true;
                            calendar.setTimeInMillis(sleepEntity.getTime());
                            int year = calendar.get(java.util.Calendar.YEAR);
                            int month = calendar.get(java.util.Calendar.MONTH) + 1;
                            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                            calendar.get(java.util.Calendar.HOUR_OF_DAY);
                            for (SleepStateEntity sleepStateEntity : sleepEntity.getState()) {
                                if (sleepStateEntity.getStatus() != 3) {
                                    isWakeUp = false;
                                }
                            }
                            if (!isWakeUp) {
                                map.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
                            }
                        }
                        calendarView.setSchemeDate(map);
                    }
                    break;
                // The other types mark each day with a record passing the delete filter:
                // temperature, blood pressure and stress isDelete below 1, heart rate and oxygen
                // isDelete not 1, weight isDelete below 2. Unlisted types mark nothing.
                case 18:
                    List<TemperatureEntity> temperatureEntityList = DbManager.getDaoSession()
                            .getTemperatureEntityDao().queryBuilder()
                            .where(TemperatureEntityDao.Properties.IsDelete.lt(1))
                            .list();
                    if (temperatureEntityList != null) {
                        for (TemperatureEntity temperatureEntity : temperatureEntityList) {
                            calendar.setTimeInMillis(temperatureEntity.getTime());
                            int year = calendar.get(java.util.Calendar.YEAR);
                            int month = calendar.get(java.util.Calendar.MONTH) + 1;
                            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                            map.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
                        }
                        calendarView.setSchemeDate(map);
                    }
                    break;
                case 1:
                    List<HeartDateEntity> heartDateEntityList = DbManager.getDaoSession()
                            .getHeartDateEntityDao().queryBuilder()
                            .where(HeartDateEntityDao.Properties.IsDelete.notEq(1))
                            .list();
                    if (heartDateEntityList != null) {
                        for (HeartDateEntity heartDateEntity : heartDateEntityList) {
                            calendar.setTimeInMillis(heartDateEntity.getTime());
                            int year = calendar.get(java.util.Calendar.YEAR);
                            int month = calendar.get(java.util.Calendar.MONTH) + 1;
                            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                            map.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
                        }
                        calendarView.setSchemeDate(map);
                    }
                    break;
                case 2:
                    List<BloodOxygenEntity> bloodOxygenEntityList = DbManager.getDaoSession()
                            .getBloodOxygenEntityDao().queryBuilder()
                            .where(BloodOxygenEntityDao.Properties.IsDelete.notEq(1))
                            .list();
                    if (bloodOxygenEntityList != null) {
                        for (BloodOxygenEntity bloodOxygenEntity : bloodOxygenEntityList) {
                            calendar.setTimeInMillis(bloodOxygenEntity.getTime());
                            int year = calendar.get(java.util.Calendar.YEAR);
                            int month = calendar.get(java.util.Calendar.MONTH) + 1;
                            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                            map.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
                        }
                        calendarView.setSchemeDate(map);
                    }
                    break;
                case 3:
                    List<BloodPressureEntity> bloodPressureEntityList = DbManager.getDaoSession()
                            .getBloodPressureEntityDao().queryBuilder()
                            .where(BloodPressureEntityDao.Properties.IsDelete.lt(1)).list();
                    if (bloodPressureEntityList != null) {
                        for (BloodPressureEntity bloodPressureEntity : bloodPressureEntityList) {
                            calendar.setTimeInMillis(bloodPressureEntity.getTime());
                            int year = calendar.get(java.util.Calendar.YEAR);
                            int month = calendar.get(java.util.Calendar.MONTH) + 1;
                            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                            map.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
                        }
                        calendarView.setSchemeDate(map);
                    }
                    break;
                case 12:
                    List<WeightEntity> weightEntityList = DbManager.getDaoSession()
                            .getWeightEntityDao().queryBuilder()
                            .where(WeightEntityDao.Properties.IsDelete.lt(2))
                            .list();
                    if (weightEntityList != null) {
                        for (WeightEntity weightEntity : weightEntityList) {
                            calendar.setTimeInMillis(weightEntity.getTime());
                            int year = calendar.get(java.util.Calendar.YEAR);
                            int month = calendar.get(java.util.Calendar.MONTH) + 1;
                            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                            map.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
                        }
                        calendarView.setSchemeDate(map);
                    }
                    break;
                case 14:
                    List<StressEntity> stressEntityList = DbManager.getDaoSession()
                            .getStressEntityDao().queryBuilder()
                            .where(StressEntityDao.Properties.IsDelete.lt(1))
                            .list();
                    if (stressEntityList != null) {
                        for (StressEntity stressEntity : stressEntityList) {
                            calendar.setTimeInMillis(stressEntity.getTime());
                            int year = calendar.get(java.util.Calendar.YEAR);
                            int month = calendar.get(java.util.Calendar.MONTH) + 1;
                            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                            map.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
                        }
                        calendarView.setSchemeDate(map);
                    }
                    break;
            }
        }

        /**
         * 日期控件上标记日期的方法
         *
         * @param year  年
         * @param month 月
         * @param day   日
         * @return 返回
         */
        private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day) {
            // Only year, month and day are set; the same fields build both the map key and the
            // value.
            com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
            return calendar;
        }

        /**
         * 是否有数据的判断
         *
         * @param type 要判断哪一个功能，对应的type
         * @return 是否有数据
         */
        public boolean hasDataByType(int type) {
            // Sleep counts as present only with more than 10 stored states, menstrual with at
            // least one entity; every other type reports false.
            switch (type) {
                case 4:
                    return DbManager.getDaoSession().getSleepStateEntityDao().count() > 10;
                case 15:
                    return DbManager.getDaoSession().getMenstrualEntityDao().count() > 0;
                default:
                    return false;
            }
        }

        public void initDeviceList(Activity activity, List<DeviceModel> list) {
            // Builds the device popup and keeps it in mCustomPopupWindow; a tap renders the
            // device's watch type and MAC without dismissing.
            mCustomPopupWindow = CustomPopupWindow.builder()
                    .contentView(CustomPopupWindow.inflateView(activity, R.layout.public_layout_round_recycler_view))
                    .customListener(contentView -> {
                        RecyclerView rv = contentView.findViewById(R.id.recycler_view);
                        DeviceListAdapter deviceListAdapter = new DeviceListAdapter();
                        rv.setAdapter(deviceListAdapter);
                        deviceListAdapter.setList(list);
                        deviceListAdapter.setOnItemClickListener((adapter, view, position) -> {
                            DeviceModel deviceModel = (DeviceModel) adapter.getItem(position);
                            mView.renderDeviceInfo(deviceModel.getWatchType(), deviceModel.getMacAddress());
                        });
                    })
                    .isOutsideTouch(true)
                    .isHeightWrap(false)
                    .isWidthWrap(false)
                    .build();
        }


        public void getNowTime() {
            String hello = "";
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int hourOfDay = calendar.get(java.util.Calendar.HOUR_OF_DAY);
            // Greeting by hour: 23 to 2, 3 to 5, 6 to 7, 8 to 10, 11 to 12, 13 to 16, 17 to 18, 19
            // to 22; 14:30 gives the afternoon string.
            switch (hourOfDay) {
                case 0:
                case 1:
                case 2:
                case 23:
                    hello = StringUtils.getString(R.string.public_late_at_night);
                    break;
                case 3:
                case 4:
                case 5:
                    hello = StringUtils.getString(R.string.public_early_morning);
                    break;
                case 6:
                case 7:
                    hello = StringUtils.getString(R.string.public_morning);
                    break;
                case 8:
                case 9:
                case 10:
                    hello = StringUtils.getString(R.string.public_morning2);
                    break;
                case 11:
                case 12:
                    hello = StringUtils.getString(R.string.public_noon);
                    break;
                case 13:
                case 14:
                case 15:
                case 16:
                    hello = StringUtils.getString(R.string.public_afternoon);
                    break;
                case 17:
                case 18:
                    hello = StringUtils.getString(R.string.public_evening);
                    break;
                case 19:
                case 20:
                case 21:
                case 22:
                    hello = StringUtils.getString(R.string.public_night);
                    break;
            }
            // The pending timer is disposed before the greeting is rendered with the next-hour
            // time.
            weatherDisposable();
            mView.renderGreetings(hello, DateUtil.getNextHourTime(calendar));
        }

        /**
         * 取消循环刷新
         */
        public void weatherDisposable() {
            // Disposing an already disposed timer is harmless, and the reference is kept.
            if (mDisposable != null) {
                mDisposable.dispose();
            }
        }

        /**
         * 设置循环刷新
         *
         * @param time 刷新时间
         */
        public void downTime(long time, boolean isSyncWeather) {
            LogUtils.d("距离下次刷新时间：" + DateUtil.getHourMinute(time) + "\n" + "是否刷新天气：" + isSyncWeather);
            // Fetches weather right away when the delay exceeds one second.
            if (time > 1000) {
                getWeather(isSyncWeather);
            }
            // Schedules one getNowTime call after time ms, observed on the main thread; timer
            // errors are dropped. The new timer replaces mDisposable.
            mDisposable = Flowable.timer(time, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> getNowTime(), throwable -> {

                    });
        }


        public void getWeather(boolean isSyncWeather) {
            // Requests weather for the stored longitude and latitude, in that argument order,
            // retried through RetryWithDelay(2, 1).
            RemoteDataStore.getInstance()
                    .getWeather(SharedPreferencesUtil.getInstance().getLng(), SharedPreferencesUtil.getInstance().getLat())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseResponseEntity<WeatherEntity>>(this) {
                        @Override
                        public void successful(BaseResponseEntity<WeatherEntity> o) {
                            if (o.getExt() != null) {
                                o.getExt().getAppMode();
                            }
                            // When ext is present and isDebug is not 1, logging to file is
                            // switched on.
                            if (o.getExt() != null && o.getExt().getIsDebug() != 1) {
                                LogUtils.getConfig().setLog2FileSwitch(true);
                            }
                            String Location = o.getData().getCurrent().getLocation_name();
                            String weatherStr = StringUtils.getString(R.string.public_weather_unknown);
                            int weatherPic = R.mipmap.ic_home_unknown;
                            // Codes 0 to 15 map to a text and an icon, several codes sharing one
                            // pair; any other code keeps the unknown text and icon.
                            switch (o.getData().getCurrent().getCode()) {
                                case 0:
                                case 1:
                                    weatherStr = StringUtils.getString(R.string.public_sunny);
                                    weatherPic = R.mipmap.ic_home_sunny;
                                    break;
                                case 2:
                                    weatherStr = StringUtils.getString(R.string.public_partly_cloudy);
                                    weatherPic = R.mipmap.ic_home_cloudy;
                                    break;
                                case 3:
                                    weatherStr = StringUtils.getString(R.string.public_cloudy_day);
                                    weatherPic = R.mipmap.ic_home_cloudyday;
                                    break;
                                case 4:
                                    weatherStr = StringUtils.getString(R.string.public_shower);
                                    weatherPic = R.mipmap.ic_home_shower;
                                    break;
                                case 5:
                                    weatherStr = StringUtils.getString(R.string.public_thundershower);
                                    weatherPic = R.mipmap.ic_home_thundershower;
                                    break;
                                case 6:
                                    weatherStr = StringUtils.getString(R.string.public_light_rain);
                                    weatherPic = R.mipmap.ic_home_lightrain;
                                    break;
                                case 7:
                                case 8:
                                case 9:
                                    weatherStr = StringUtils.getString(R.string.public_heavy_rain);
                                    weatherPic = R.mipmap.ic_home_moderaterain;
                                    break;
                                case 10:
                                    weatherStr = StringUtils.getString(R.string.public_sleet);
                                    weatherPic = R.mipmap.ic_home_sleet;
                                    break;
                                case 11:
                                    weatherStr = StringUtils.getString(R.string.public_small_snow);
                                    weatherPic = R.mipmap.ic_home_lightsnow;
                                    break;
                                case 12:
                                case 13:
                                    weatherStr = StringUtils.getString(R.string.public_heavy_snow);
                                    weatherPic = R.mipmap.ic_home_heavysnow;
                                    break;
                                case 14:
                                    weatherStr = StringUtils.getString(R.string.public_sandstorm);
                                    weatherPic = R.mipmap.ic_home_dust;
                                    break;
                                case 15:
                                    weatherStr = StringUtils.getString(R.string.public_smog);
                                    weatherPic = R.mipmap.ic_home_fog;
                                    break;
                            }
                            mView.renderWeather(Location, weatherPic, weatherStr, o.getData().getCurrent().getTemperature(),
                                    o.getData().getCurrent().getTemp_high(), o.getData().getCurrent().getTemp_low(), true);
                            LogUtils.d("weatherStr:" + weatherStr +
                                    "\nisSyncWeather:" + isSyncWeather +
                                    "\nTeperature:" + o.getData().getCurrent().getTemperature()
                            );
                            WeatherEntity data = o.getData();
                            // With isSyncWeather the current values and the forecast are also
                            // pushed through SdkManager.setWeather, with an empty string argument.
                            if (isSyncWeather) {
                                SdkManager.getInstance().setWeather(data.getCurrent().getTemperature(), data.getCurrent().getTemp_high(), data.getCurrent().getTemp_low(), data.getCurrent().getCode(), "", data.getForecast());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failure renders the unknown text as the city, an empty description
                            // and 9999 for all three temperatures, with isRefresh false.
                            mView.renderWeather(StringUtils.getString(R.string.public_weather_unknown), R.mipmap.ic_home_unknown, "", 9999, 9999, 9999, false);
                        }
                    });
        }

        /**
         * 获取表盘列表
         */
        public void getDial() {
            // Without a device number no request is made.
            if (StringUtils.isEmpty(SharedPreferencesUtil.getInstance().getDeviceNum())) {
                return;
            }
            // Fixed query for the first page of 20 watch faces with the device number as adaptNum;
            // a JSONException only prints its trace, and the body built so far is still sent.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("adaptNum", SharedPreferencesUtil.getInstance().getDeviceNum());
                jsonObject.put("classifyType", 1);
                jsonObject.put("enablePay", 2);
                jsonObject.put("page", 1);
                jsonObject.put("pageSize", 20);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance()
                    .getDialClassify(body)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseListResponseEntity<WatchFaceEntity>>(this) {
                        @Override
                        public void successful(BaseListResponseEntity<WatchFaceEntity> o) {
                            // The list goes to renderNewDial; failures are handled by
                            // ResponseObserver.
                            mView.renderNewDial(o.getData().getList());
                        }
                    });
        }
    }

}
