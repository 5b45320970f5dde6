package com.lw.commonsdk.contracts;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonres.R;
import com.lw.commonsdk.gen.BloodPressureEntity;
import com.lw.commonsdk.gen.BloodPressureEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.commonsdk.gen.MainCardEntityDao;
import com.lw.commonsdk.gen.MenstrualEntity;
import com.lw.commonsdk.gen.MenstrualEntityDao;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.gen.WeightEntityDao;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.MenstrualModel;
import com.lw.commonsdk.models.PublicListModel;
import com.lw.commonsdk.models.WeightModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public interface HomeContract {

    class Presenter extends RequestContract.Presenter<View> {
        private List<Integer> mPregnancyPro;
        private List<Integer> mPregnancyPro1;
        private List<Integer> mPregnancyPro2;
        private List<Integer> mPregnancyPro3;

        /**
         * This loads the weights in the 24-hour window starting at startTime. Time.between
         * includes both ends, and entries with IsDelete 2 are skipped.
         */
        public void getWeightDataToday(long startTime) {
            List<Float> list = new ArrayList<>();
            // A day in milliseconds is 86,400,000, which still fits in an int.
            long endTime = startTime + (1000 * 60 * 60 * 24);
            List<WeightEntity> weightEntities;
            WeightEntityDao weightEntityDao;
            weightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
            weightEntities = weightEntityDao.queryBuilder()
                    .where(WeightEntityDao.Properties.Time.between(startTime,
                            endTime), (WeightEntityDao.Properties.IsDelete.notEq(2)))
                    .orderDesc(WeightEntityDao.Properties.Time, WeightEntityDao.Properties.Id)
                    .list();
            if (weightEntities==null){
                weightEntities=new ArrayList<>();
            }
            // The query is newest-first, and reversing it makes the list oldest-first. The latest
            // reading is then the last element, and the start and end times below read from each
            // end.
            Collections.reverse(weightEntities);
            float latestWeight = 0;
            if (weightEntities.size() > 0) {
                latestWeight = weightEntities.get(weightEntities.size() - 1).getWeightValue();
                for (WeightEntity weightEntity : weightEntities) {
                    String weight = TorreVikUtil.getWeightByUnit(weightEntity.getWeightValue());
                    // The last two characters of the formatted string are dropped before parsing.
                    list.add(Float.parseFloat(weight.substring(0, weight.length() - 2)));
                }
            }

            WeightModel weightModel = new WeightModel();
            weightModel.setWeightEntityList(weightEntities);
            // With no readings, both the start and end time fall back to now.
            weightModel.setStartTime(weightEntities.size() > 0 ? weightEntities.get(0).getTime() : System.currentTimeMillis());
            weightModel.setEndTime(weightEntities.size() > 0 ? weightEntities.get(weightEntities.size() - 1).getTime() : System.currentTimeMillis());
            weightModel.setList(list);
            weightModel.setModels(weightEntities.size() == 0 ? new ArrayList<>() : getWeightModelList(0, weightEntities, new ArrayList<>()));
            String bmiLevel;
            // With no reading there is no BMI, and latestBmi and bmiLevel stay unset.
            if (latestWeight != 0) {
                // height is stored in centimetres
                float userHeightValue = SharedPreferencesUtil.getInstance().getUserHeightValue() / 100.0F;
                // BMI is kilograms over metres squared, floored to one decimal. For example, 70 kg
                // at 175 cm gives 22.857, which becomes 22.8 and falls in the standard band (18.5
                // up to 24).
                float bmi = BigDecimal.valueOf(latestWeight / userHeightValue / userHeightValue).setScale(1, BigDecimal.ROUND_FLOOR).floatValue();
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
            // The weight unit follows the distance label: anything other than "km" shows pounds.
            boolean km = StringUtils.equals(
                    (SharedPreferencesUtil.getInstance().getLabelDistance()),
                    "km");
            // Order in a switch does not matter. dateType 2 and every unlisted value use the month
            // start.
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
            // Each pass is one bucket, and startTime = endTime chains them back to back. Both
            // bounds are exclusive, so a record exactly on a bucket edge is not counted.
            for (int i = 0; i < days; i++) {
                endTime = startTime + (1000 * 60 * 60 * 24);
                if (dateType == 3){
                    // For the yearly view each bucket is one month instead of one day.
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
                    weightEntities.add(weightEntity);
                    floatList.add(weightEntity.getWeightValue());
                    allList.add(weightEntity.getWeightValue());
                }
                list.add(TorreVikUtil.getMaxNum(floatList));
                list1.add(TorreVikUtil.getMinNum(floatList));
                float average = TorreVikUtil.getFloatAvgNum(floatList);
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(average));
                double doubleAvg = bigDecimal.doubleValue();
                if (!km) {
                    // This is the kilograms-to-pounds factor, so 70 kg becomes about 154.3 lb. It
                    // is applied when the distance label is not "km".
                    doubleAvg *= 2.2046225f;
                }
                // The bucket average is rounded half-up to one decimal.
                float avg = new BigDecimal(String.valueOf(doubleAvg)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                avgList.add(avg);
                // Only buckets with data are kept here, so the diff below compares the first and
                // last days that have readings, not empty days.
                if (avg > 0) avgListHasData.add(avg);
                startTime = endTime;
            }

            float average;
            List<Float> floatList = new ArrayList<>();
            // This averages every record, not the bucket averages, so days with more readings
            // weigh more. For 70 and 72 on one day and 80 on another it gives 74, not 75.5.
            average = TorreVikUtil.getFloatAvgNum(allList);
            average *= (km ? 1f : 2.2046225f);
            average = new BigDecimal(String.valueOf(average)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            float diff = 0.0f;
            // The diff is the last bucket average minus the first. For example, 70.2 then 69.5
            // gives -0.7. With fewer than two buckets holding data it stays 0.
            if (avgListHasData.size() > 1) {
                float a1 = avgListHasData.get(avgListHasData.size() - 1);
                float a2 = avgListHasData.get(0);
                diff = (a1 - a2);
            }
            // Index 0 is the diff. For dateType other than 0, the max and min of the bucket
            // averages follow.
            floatList.add(new BigDecimal(String.valueOf(diff)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            if (dateType != 0) {
                floatList.add(TorreVikUtil.getMaxNum(avgList));
                floatList.add(TorreVikUtil.getMinNum(new ArrayList<>(avgList)));
            }
            if (!km) {
                if (dateType == 0) {
                    // For dateType 0 the raw readings themselves are sent to the view, so they
                    // need the unit conversion that avgList already received.
                    for (int i = 0; i < allList.size(); i++) {
                        String weight = TorreVikUtil.getWeightByUnit(allList.get(i));
                        allList.set(i, Float.parseFloat(weight.substring(0, weight.length() - 2)));
                    }
                }
            }
            mView.renderListData(dateType == 0 ? allList : avgList, average, weightEntities.size() > 0 ? getWeightModelList(dateType, weightEntities, floatList) : new ArrayList<>(), 12, 0);
        }

        public void getMenstrualState(MainCardEntityDao mMainCardEntityDao) {
            MainCardEntity mainMenstrualEntity = mMainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.eq(7)).build().unique();
            mView.renderMainData(mainMenstrualEntity, 7);
        }

        /**
         * This is true once any menstrual record exists.
         */
        public boolean isSettingMenstrualState() {
            return DbManager.getDaoSession().getMenstrualEntityDao().count() > 0;
        }

        public void getMainMenstrualState() {
            String menstrualState = "";
            MenstrualEntityDao mMenstrualEntityDao = DbManager.getDaoSession().getMenstrualEntityDao();
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(System.currentTimeMillis());
            // Today's entry is loaded by its day id.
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
            for (int i = 18; i > 3; i--) {
                mPregnancyPro3.add(i * 2 - 1);
            }
            if (entity != null) {
                mode = entity.getMode();
                state = entity.getType();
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
                                // This is the number of whole intervals since the latest start, so
                                // the interval must be non-zero. For example, an interval of 28
                                // and inter of 60 give mode1 2. The next start is then 56 days
                                // after firstTime and the one after that is 84 days after.
                                int mode1 = inter / mensList;
                                long nextFirstMensTime = firstTime + mode1 * mensList * (1000L * 60 * 60 * 24);
                                long nextSecondMensTime = firstTime + (mode1 + 1) * mensList * (1000L * 60 * 60 * 24);
                                // The two predicted times feed only this log line, not the state
                                // or text.
                                LogUtils.d("第几次预测：---》" + mode1 + "----相距天数：---》" + inter + "-----第一次预测日期：----》" + nextFirstMensTime + "-----------下一次预测时间：-------》" + nextSecondMensTime);
                                // state is shown as 1 when the entry is on or after the latest
                                // recorded period start.
                                if (entity.getTime() >= SharedPreferencesUtil.getInstance().getMenstrualLatest()) {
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
                            // The day count cycles through the three-entry table. days % 3 - 1
                            // gives 0, 1 or -1, and -1 maps to index 2. For example, days 1 gives
                            // 3, days 2 gives 4, and days 3 gives 2.
                            int day = entity.getDays() % 3 - 1;
                            menstrualState = String.format(StringUtils.getString(R.string.public_probability_of_pregnancy1), mPregnancyPro.get(day == -1 ? 2 : day)) + "%";
                            cycleData = mPregnancyPro.get(day == -1 ? 2 : day);
                        } else {
                            // This indexes a ten-entry table, so getDays() must be 1..10.
                            menstrualState = String.format(StringUtils.getString(R.string.public_probability_of_pregnancy2), mPregnancyPro2.get(entity.getDays() - 1)) + "%";
                            cycleData = mPregnancyPro2.get(entity.getDays() - 1);
                        }
                        break;
                    case 2:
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
                // There is no entry for today. The lowest and highest day ids decide whether the
                // stored records reach today or later.
                MenstrualEntity menstrualEntityMax = mMenstrualEntityDao.queryBuilder().orderDesc(MenstrualEntityDao.Properties.Id).limit(1).unique();
                MenstrualEntity menstrualEntityMin = mMenstrualEntityDao.queryBuilder().orderAsc(MenstrualEntityDao.Properties.Id).limit(1).unique();
                if (menstrualEntityMax != null && menstrualEntityMin != null && (menstrualEntityMax.getId() >= DateUtil.getTimeId(mCalendar) || menstrualEntityMin.getId() >= DateUtil.getTimeId(mCalendar))) {
                    mode = SharedPreferencesUtil.getInstance().getMenstrualMode();
                    state = -1;
                    if (mode == 0) {
                        if (mMenstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Id.ge(Long.valueOf(DateUtil.getTimeId(mCalendar)))).count() == 0) {
                            menstrualState = StringUtils.getString(R.string.public_pregnancy_state);
                        } else {
                            long mTime = System.currentTimeMillis();
                            mTime = DateUtil.getHourTime(mTime, 0);
                            // The +1 keeps the start-of-day instant out of the ge bound. Only
                            // entries of type 1 or 2 count as the next period.
                            MenstrualEntity menstrualEntity = mMenstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Time.ge(mTime + 1), MenstrualEntityDao.Properties.Type.in(2, 1)).orderAsc(MenstrualEntityDao.Properties.Time).limit(1).unique();
                            if (menstrualEntity != null) {
                                // cycleData becomes the number of days until that next period
                                // entry.
                                cycleData = (int) DateUtil.getDaysIntervalCycle(mTime + 1, DateUtil.getHourTime(menstrualEntity.getTime(), 0) + 1);
                                menstrualState = String.format(StringUtils.getString(R.string.public_menstruation_next_until_interval), cycleData);
                            } else {
                                menstrualState = StringUtils.getString(R.string.public_pregnancy_state);
                            }
                        }
                    } else if (mode == 2) {
                        menstrualState = StringUtils.getString(R.string.public_pregnancy_status);
                    } else if (mode == 1) {
                        List<MenstrualEntity> menstrualEntityList = mMenstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Id.lt(DateUtil.getTimeId(mCalendar))).orderDesc(MenstrualEntityDao.Properties.Id).list();
                        if (menstrualEntityList.size() > 0) {
                            MenstrualEntity latestMenstrualEntity=menstrualEntityList.get(0);
                            int days = (int) DateUtil.getDaysIntervalCycle(DateUtil.getHourTime(latestMenstrualEntity.getTime(), 1), DateUtil.getHourTime(mCalendar.getTimeInMillis(), 1));
                            // This gives 0..8 for days 1..9. A remainder of -1 (days 0) falls back
                            // to index 9, the last entry. For example, days 3 gives index 2, which
                            // is 16 in mPregnancyPro1 and 31 in mPregnancyPro3.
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
                        // When nothing exists on or after today, this overrides the text from the
                        // branches above. cycleData and state keep their values.
                        if (mMenstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Id.ge(Long.valueOf(DateUtil.getTimeId(mCalendar)))).count() == 0) {
                            menstrualState = StringUtils.getString(R.string.public_pregnancy_state);
                        }
                    } else {
                        menstrualState = StringUtils.getString(R.string.public_menstrual_state);
                    }
                } else {
                    menstrualState = StringUtils.getString(R.string.public_not_data);
                    // mode 10 with state -2 marks "no data", apart from the -1 defaults.
                    mode = 10;
                    state = -2;
                }
            }
            MainCardEntityDao mMainCardEntityDao = DbManager.getDaoSession().getMainCardEntityDao();
            // This is the same id 7 card row read in getMenstrualState. It must exist, because it
            // is updated without a null check.
            MainCardEntity mainMenstrualEntity = DbManager.getDaoSession().getMainCardEntityDao().queryBuilder().where(MainCardEntityDao.Properties.Id.eq(7)).build().unique();
            mainMenstrualEntity.setData(menstrualState);
            mainMenstrualEntity.setTime(System.currentTimeMillis());
            mMainCardEntityDao.save(mainMenstrualEntity);
            MenstrualModel menstrualModel = new MenstrualModel(mode, state, cycleData, menstrualState);
            mView.renderMainMenstrual(menstrualModel);
        }

        public void getBloodPressureData(long time) {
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
                // With no readings a single placeholder row with a null time and zero values is
                // sent, so the view always gets a non-empty list.
                publicListModels.add(new PublicListModel(null, 0, 0, 2, 3));
            }
            ((View) mView).renderBloodPressureData(publicListModels);
        }

        public void getSpoData(long time, int dateType) {
            switch (dateType) {
                case 0:
                    // The +1 moves the start one millisecond past the hour-0 time.
                    Long startTime = DateUtil.getHourTime(time, 0) + 1;
                    getTodaySpoData(startTime);
                    break;
                case 1:
                    getSpoData(time, 7, dateType);
                    break;
                case 2:
                    // The monthly view uses one bucket per day of that month. Unlisted dateType
                    // values do nothing.
                    getSpoData(time, DateUtil.getMonthDays(time), dateType);
                    break;
                case 3:
                    getSpoData(time, 12, dateType);
                    break;
            }
        }

    }
}
