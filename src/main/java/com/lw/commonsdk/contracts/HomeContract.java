package com.lw.commonsdk.contracts;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonres.R;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.commonsdk.gen.MainCardEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.StepEntityDao;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.gen.WatchTotalEntity;
import com.lw.commonsdk.gen.WatchTotalEntityDao;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.gen.WeightEntityDao;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.ManuallyRecordModel;
import com.lw.commonsdk.models.MenstrualModel;
import com.lw.commonsdk.models.PublicListModel;
import com.lw.commonsdk.models.SleepModel;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.models.StepsModel;
import com.lw.commonsdk.models.WeightModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Contract between the home screens and their presenter.
 */
public interface HomeContract {

    /**
     * Every render callback has an empty default, so a screen overrides only the ones it shows and
     * the presenter can call any of them without checks.
     */
    interface View extends RequestContract.View {
        default void renderGreetings(String content, long time) {
        }

        default void renderWeather(String city, int weatherIcon, String weather, int temperature, int highTemperature, int lowTemperature, boolean isRefresh) {
        }

        default void renderNewDial(List<WatchFaceEntity> entities) {
        }

        default void renderTodayStepsData(List<StepsModel> stepsModels, int totalStep, float totalDistance, float totalCalories, List<DataRecordModel> models) {
        }

        default void renderPeriodStepsData(List<StepsModel> stepsModels, int totalStep, float totalCalories, float totalDistance, List<DataRecordModel> models) {
        }

        default void renderListData(List<Float> list, float avgNum, List<DataRecordModel> models, int dataType, int restingHeartRate) {
        }

        default void renderSpoListData(List<Float> list, List<String> markerList, int avgNum, List<DataRecordModel> models, int dataType) {

        }

        default void renderWightModelData(WeightModel weightModel) {
        }

        default void renderRangeData(List<ChartDataModel> chartDataModels, int count, List<DataRecordModel> models, int avgNum) {
        }

        default void renderSelectTime(long time){
        }

        default void renderMainData(MainCardEntity entity, int type) {
        }

        default void renderSportData(List<SportModel> sportModels) {
        }

        default void renderHeartRateData(List<PublicListModel> entities) {
        }

        default void renderSleepData(List<SleepModel> entities, List<SleepModel> mainList, List<DataRecordModel> models, SleepModel model) {
        }

        default void renderSleepRangeData(List<ChartDataModel> chartDataModels, List<DataRecordModel> models, int avgSleepTime, long avgNapTime) {
        }

        default void renderWeightData(List<PublicEntity> entities) {

        }

        default void renderNewAddWeightData(PublicEntity entity, Long id) {
        }

        default void renderOxyData(List<PublicListModel> models) {
        }

        default void renderBloodPressureData(List<PublicListModel> models) {
        }

        default void renderMenstrualDays(String days, int type) {
        }

        default void renderRemindTime(long time) {
        }

        default void renderDate(long date, int type) {
        }

        default void renderMenstrualType(String content) {
        }

        default void renderDeviceInfo(String deviceName, String mac) {
        }

        default void renderMainSport(MainCardEntity mainCardEntity) {
        }

        default void renderMainMenstrual(MenstrualModel menstrualModel) {
        }

        default void renderManuallyRecordList(List<ManuallyRecordModel> manuallyRecordModels) {
        }
    }


    /**
     * Builds the home and step views from the local database. Results go to mView, which must be
     * attached before any public method is called.
     */
    class Presenter extends RequestContract.Presenter<View> {
        private boolean isSelect;
        private CustomPopupWindow mCustomPopupWindow;
        private Disposable mDisposable;
        private long mFirstTime;
        List<String> mLabel;
        List<Integer> mList;
        private List<Integer> mPregnancyPro;
        private List<Integer> mPregnancyPro1;
        private List<Integer> mPregnancyPro2;
        private List<Integer> mPregnancyPro3;
        private int mSelectCount;
        private TextView mTextView;

        /**
         * type picks the period: 0 is the selected day by hour, 1 a week of 7 days, 2 a month of
         * as many days as that month has, 3 a year of 12 months. Any other type renders nothing.
         * dataType picks the card metric: 5 steps, 11 distance, 6 calories.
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
            // If the selected day has no total row yet, a zeroed one is saved so later lookups for
            // that day find a row. This also resets the cached current step count to 0.
            WatchTotalEntity watchTotalEntity1 = watchTotalEntityDao.queryBuilder().where(WatchTotalEntityDao.Properties.Time.between(DateUtil.getHourTime(time, 0), DateUtil.getHourTime(time, 24))).limit(1).build().unique();
            if (watchTotalEntity1 == null) {
                //大实例空补零
                WatchTotalEntity watchTotalEntity = new WatchTotalEntity();
                watchTotalEntity.setId(null);
                watchTotalEntity.setSteps(0);
                watchTotalEntity.setDistance(0);
                watchTotalEntity.setCalorie(0);
                watchTotalEntity.setDeepSleep(0L);
                watchTotalEntity.setLightSleep(0L);
                watchTotalEntity.setTime(time);
                watchTotalEntityDao.save(watchTotalEntity);
                SharedPreferencesUtil.getInstance().setNowStep(watchTotalEntity.getSteps());
            }

            StepEntityDao stepEntityDao = DbManager.getDaoSession().getStepEntityDao();
            List<StepsModel> dataList = new ArrayList<>();
            int step = 0;
            float calories = 0, distance = 0;
            // Builds 24 hourly slices, always one entry per hour, even when the hour is empty. Day
            // totals are summed here, before the per-hour rounding below.
            for (int i = 0; i < 24; i++) {    //计算时间片
                List<StepEntity> stepEntityList = stepEntityDao.queryBuilder().where(StepEntityDao.Properties.Time.between(DateUtil.getHourTime(time, i), DateUtil.getHourTime(time, i + 1))).list();
                int itemStep = 0;
                float itemCal = 0, itemDis = 0;
                for (StepEntity stepEntity : stepEntityList) {
                    itemStep += stepEntity.getStep();
                    itemDis += stepEntity.getDistance();
                    itemCal += stepEntity.getCalories();
                }
                step += itemStep;
                calories += itemCal;
                distance += itemDis;
                dataList.add(new StepsModel(i, itemStep, itemDis, itemCal));
            }
            //大于1的卡路里向下取整
            for (StepsModel stepsModel : dataList) {
                // Only the per-hour chart values are floored, so 12.7 becomes 12 while 0.6 stays
                // 0.6. The day totals keep their fractions.
                stepsModel.setCalories(stepsModel.getCalories() > 1.0f
                        ? new BigDecimal(String.valueOf(stepsModel.getCalories())).setScale(0, RoundingMode.FLOOR).floatValue()
                        : stepsModel.getCalories());
            }
            // For today, the summed totals are replaced by the newest total row (highest id).
            // Distance and calorie are stored scaled by 1000, so 2350 becomes 2.35 and 85400
            // becomes 85.4.
            if (DateUtil.isToday(time)) {
                Long startTime = DateUtil.getHourTime(time, 0), endTime = DateUtil.getHourTime(time, 24);
                WatchTotalEntity watchTotalEntity = watchTotalEntityDao.queryBuilder().where(WatchTotalEntityDao.Properties.Time.between(startTime, endTime)).orderDesc(WatchTotalEntityDao.Properties.Id).limit(1).build().unique();
                if (watchTotalEntity != null) {
                    // SDK type 6 takes today's steps from the cached value instead of the total
                    // row.
                    step = SharedPreferencesUtil.getInstance().getSdkType() == 6 ? SharedPreferencesUtil.getInstance().getNowStep() : watchTotalEntity.getSteps();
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
            // When all three totals are zero, no record cards are built and an empty list is
            // rendered.
            if (step > 0 || calories > 0.0f || distance > 0) {
                String percent = "";
                String title = "";
                int color = 0;
                int bgColor = 0;
                // Builds two cards: i == 0 is the progress card with the percent of target, i == 1
                // the target card. color and bgColor are not reset, so the second card carries the
                // first card's colors.
                for (int i = 0; i < 2; i++) {
                    switch (i) {
                        case 0:
                            double targetPercent = 0;
                            switch (dataType) {
                                case 5:
                                    // Example: 4500 steps against a target of 10000 gives 45.
                                    targetPercent = Double.parseDouble(String.valueOf(step)) / Double.parseDouble(String.valueOf(SharedPreferencesUtil.getInstance().getUserFlagStep())) * 100;
                                    title = StringUtils.getString(R.string.public_today_steps_target);
                                    color = ContextCompat.getColor(TorreVikApplication.getInstance(), R.color.public_chart_step);
                                    bgColor = ContextCompat.getColor(TorreVikApplication.getInstance(), R.color.public_step_progress_bg);
                                    break;
                                case 11:
                                    // 0.62137 converts kilometres to miles. In miles the target is
                                    // rounded to whole miles first, so a 10 km target compares
                                    // against 6.
                                    float formatDistance = StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ? distance : 0.62137f * distance;
                                    double distanceFlag = Double.parseDouble(String.valueOf(SharedPreferencesUtil.getInstance().getUserFlagDistance() / 1000));
                                    targetPercent = Double.parseDouble(String.valueOf(formatDistance)) / (StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ? distanceFlag : (int) Math.round(0.62137f * distanceFlag)) * 100;
                                    title = StringUtils.getString(R.string.public_today_distance_target);
                                    color = ContextCompat.getColor(TorreVikApplication.getInstance(), R.color.public_chart_distance);
                                    bgColor = ContextCompat.getColor(TorreVikApplication.getInstance(), R.color.public_distance_progress_bg);
                                    break;
                                case 6:
                                    targetPercent = Double.parseDouble(String.valueOf(calories)) / Double.parseDouble(String.valueOf(SharedPreferencesUtil.getInstance().getUserFlagCal())) * 100;
                                    title = StringUtils.getString(R.string.public_today_calorie_target);
                                    color = ContextCompat.getColor(TorreVikApplication.getInstance(), R.color.public_chart_calorie);
                                    bgColor = ContextCompat.getColor(TorreVikApplication.getInstance(), R.color.public_calorie_progress_bg);
                                    break;
                            }
                            // Capped at 100, then truncated, so 99.9 shows as 99.
                            if (targetPercent > 100) {
                                targetPercent = 100;
                            }
                            percent = String.valueOf((int) targetPercent);
                            break;
                        case 1:
                            switch (dataType) {
                                case 5:
                                    percent = SharedPreferencesUtil.getInstance().getUserFlagStep() + "";
                                    title = StringUtils.getString(R.string.public_target_steps);
                                    break;
                                case 11:
                                    float userFlagDis = SharedPreferencesUtil.getInstance().getUserFlagDistance() / 1000;
                                    boolean isKm = StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km");
                                    if (!isKm) {
                                        // The target is shown rounded to whole miles when the
                                        // label is not "km", matching the divisor used for the
                                        // percent above.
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
            mView.renderTodayStepsData(dataList, step, distance, calories, dataList1);

            // Google Fit sync runs only after the view has been rendered.
            GoogleFitContract.Presenter googleFitPresenter = new GoogleFitContract.Presenter();
            googleFitPresenter.syncDailyData();
        }

        private void getStepData(long time, int weeksOrMonth, int type, int dataType) {
            StepEntityDao stepEntityDao = DbManager.getDaoSession().getStepEntityDao();
            List<StepsModel> dataList = new ArrayList<>();
            long startTime = 0;
            String dayType = "";
            // Any type other than 1 or 3 uses the month start, including type 0 if it ever reaches
            // here.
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

            // One day in milliseconds, 86,400,000. Week and month slices step by exactly this
            // amount from the period start.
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
                // Year slices run month by month, with each slice ending where that month ends.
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
                // Only slices with steps count toward the average. Slices with only distance or
                // calories are left out.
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
                // Keeps the division defined when there is distance or calorie data but no slice
                // has steps.
                if (dayCount == 0) {
                    dayCount = 1;
                }
                switch (dataType) {
                    case 5:
                        // Example: 21000 steps over 3 active days gives 7000. An average that
                        // truncates to 0 is shown as 1.
                        dayStep = sumStep / dayCount == 0 ? 1 + "" : sumStep / dayCount + "";
                        break;
                    case 11:
                        // The US locale keeps the decimal point as '.' whatever the device locale.
                        // With no grouping and FLOOR to 2 digits, 12.3456 becomes "12.34".
                        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
                        decimalFormat.setMaximumFractionDigits(2);
                        decimalFormat.setGroupingSize(0);
                        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
                        dayStep = decimalFormat.format(StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ? sumDistance / dayCount : (double) sumDistance * 0.62137 / dayCount);
                        break;
                    case 6:
                        // Calories are cut to whole numbers before averaging, and an average of 0
                        // is shown as 1, as for steps.
                        dayStep = (int) sumCalories / dayCount == 0 ? 1 + "" : (int) sumCalories / dayCount + "";
                        break;
                }
                stepsBean.setNotes(dayStep);
                stepsBean.setProgress(false);
                stepsBean.setRightIcon(true);
                stepsBean.setType(0);
                dataList1.add(stepsBean);
            }

            // This callback takes calories before distance, the reverse of renderTodayStepsData.
            mView.renderPeriodStepsData(dataList, sumStep, sumCalories, sumDistance, dataList1);
        }

        /**
         * Fills home card 2 with the latest heart rate above 30 bpm that is not marked deleted
         * (IsDelete == 1). With no such reading, the card is saved and rendered unchanged.
         */
        public void getMainHeartRateData(MainCardEntityDao mainCardEntityDao) {
            MainCardEntity mainHeartDateCardEntity = mainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.eq(2)).build().unique();
            HeartDateEntityDao heartDateEntityDao = DbManager.getDaoSession().getHeartDateEntityDao();
            HeartDateEntity heartDateEntity = heartDateEntityDao.queryBuilder().where(HeartDateEntityDao.Properties.HeartDateNum.gt(30), HeartDateEntityDao.Properties.IsDelete.notEq(1)).orderDesc(HeartDateEntityDao.Properties.Time).limit(1).build().unique();
            if (heartDateEntity != null) {
                mainHeartDateCardEntity.setTime(heartDateEntity.getTime());
                mainHeartDateCardEntity.setData(String.valueOf(heartDateEntity.getHeartDateNum()));
                mainHeartDateCardEntity.setLabel("bpm");
            }
            mainCardEntityDao.save(mainHeartDateCardEntity);
            LogUtils.d("clx","------mainHeartDateCardEntity"+mainHeartDateCardEntity.getId());

            // The type passed to the view matches the card id.
            mView.renderMainData(mainHeartDateCardEntity, 2);

            //同步到 Google Fit
            GoogleFitContract.Presenter googleFitPresenter = new GoogleFitContract.Presenter();
            googleFitPresenter.syncHeartRateData();
        }

        /**
         * Card 3 only gets its time updated, from getLastRecordTime(4). It is rendered but not
         * saved.
         */
        public void getMainSleepData(MainCardEntityDao mainCardEntityDao) {
            MainCardEntity mainSleepCardEntity = mainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.eq(3)).build().unique();
            long time = getLastRecordTime(4);
            mainSleepCardEntity.setTime(time);

            mView.renderMainData(mainSleepCardEntity, 3);
        }

        /**
         * Fills home card 4 from the newest weight record. Here deletion is flagged by IsDelete ==
         * 2, not 1 as for heart rate.
         */
        public void getMainWeightData(MainCardEntityDao mainCardEntityDao) {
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
                // The stored weight string is expected to end with the current weight label. That
                // many characters are cut off to leave the number, so "70.5kg" with label "kg"
                // gives "70.5".
                mainWeightCardEntity.setData(weightEntity.getWeight().substring(0, weightEntity.getWeight().length() - SharedPreferencesUtil.getInstance().getLabelWeight().length()));
                mainWeightCardEntity.setLabel(SharedPreferencesUtil.getInstance().getLabelWeight());

                checkLastWeight(true);
                // The cached user weight keeps the full string, including the unit suffix.
                SharedPreferencesUtil.getInstance().setUserWeight(weightEntity.getWeight());
            } else {
                // With no weight record, the card shows the "- -" placeholder with time 0 and no
                // label.
                mainWeightCardEntity.setTime(0L);
                mainWeightCardEntity.setData("- -");
                mainWeightCardEntity.setLabel("");
            }
            mainCardEntityDao.save(mainWeightCardEntity);
            mView.renderMainData(mainWeightCardEntity, 4);
        }

    }

}
