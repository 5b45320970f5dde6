package com.lw.commonsdk.contracts;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.gen.BloodOxygenEntity;
import com.lw.commonsdk.gen.BloodOxygenEntityDao;
import com.lw.commonsdk.gen.BloodPressureEntity;
import com.lw.commonsdk.gen.BloodPressureEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.commonsdk.gen.MainCardEntityDao;
import com.lw.commonsdk.gen.SleepEntity;
import com.lw.commonsdk.gen.SleepEntityDao;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.gen.SleepStateEntityDao;
import com.lw.commonsdk.gen.SportDetailsEntity;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.gen.StressEntity;
import com.lw.commonsdk.gen.StressEntityDao;
import com.lw.commonsdk.gen.TemperatureEntity;
import com.lw.commonsdk.gen.TemperatureEntityDao;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.gen.WeightEntityDao;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface HomeContract {
    /**
     * Presenter that fills the home cards and charts from the local database and hands each result
     * to mView; every public method ends by calling exactly one render method.
     */
    class Presenter extends RequestContract.Presenter<HomeContract.View> {
        /**
         * 处理血氧
         */
        public void getMainSpoData(MainCardEntityDao mMainCardEntityDao) {
            // Card row 5 must already exist: unique() gives null when no row matches, and the
            // setters and save below need a real object.
            MainCardEntity mainSpoEntity = mMainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.eq(5)).build().unique();
            BloodOxygenEntityDao bloodOxygenEntityDao = DbManager.getDaoSession().getBloodOxygenEntityDao();
            BloodOxygenEntity bloodOxygenEntity =
                    bloodOxygenEntityDao.queryBuilder()
                            .where(BloodOxygenEntityDao.Properties.Oxygen.gt(80), BloodOxygenEntityDao.Properties.IsDelete.notEq(1))
                            .orderDesc(BloodOxygenEntityDao.Properties.Time).limit(1)
                            .build().unique();
            // With no qualifying reading the card keeps its previous time, data and label but is
            // still saved and rendered.
            if (bloodOxygenEntity != null) {
                mainSpoEntity.setTime(bloodOxygenEntity.getTime());
                mainSpoEntity.setData(String.valueOf(bloodOxygenEntity.getOxygen()));
                mainSpoEntity.setLabel("%");
            }
            // save() inserts or updates by key, so the fixed card id stays a single row.
            mMainCardEntityDao.save(mainSpoEntity);
            LogUtils.d("clx", "------mainSpoEntity" + mainSpoEntity.getId());
            mView.renderMainData(mainSpoEntity, 5);
        }

        /**
         * 处理体温
         */
        public void getMainTemperatureData(MainCardEntityDao mMainCardEntityDao) {
            MainCardEntity mainSpoEntity = mMainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.eq(8)).build().unique();
            TemperatureEntityDao temperatureEntityDao = DbManager.getDaoSession().getTemperatureEntityDao();
            TemperatureEntity temperatureEntity = temperatureEntityDao.queryBuilder()
                    .where(TemperatureEntityDao.Properties.IsDelete.notEq(1))
                    .orderDesc(TemperatureEntityDao.Properties.Time)
                    .limit(1).build().unique();
            if (temperatureEntity != null) {
                mainSpoEntity.setTime(temperatureEntity.getTime());
                mainSpoEntity.setData(String.valueOf(temperatureEntity.getTemperature()));
                // Only the label follows the unit setting; the stored temperature value is written
                // unchanged.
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
            MainCardEntity mainStressEntity = mMainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.eq(9)).build().unique();
            StressEntityDao stressEntityDao = DbManager.getDaoSession().getStressEntityDao();
            StressEntity stressEntity = stressEntityDao.queryBuilder().where(StressEntityDao.Properties.IsDelete.notEq(1)).orderDesc(StressEntityDao.Properties.Time).limit(1).build().unique();
            if (stressEntity != null) {
                mainStressEntity.setTime(stressEntity.getTime());
                // No label is set, so the stress card keeps whatever label it already had.
                mainStressEntity.setData(String.valueOf(stressEntity.getStress()));
            }
            mMainCardEntityDao.save(mainStressEntity);
            mView.renderMainData(mainStressEntity, 9);
        }

        /**
         * 运动
         */
        public void getSportData(long time) {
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
                    // For any distance label other than "km" the value is scaled by 0.62, e.g.
                    // 10.0 becomes 6.2.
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
                            // Sport types other than 1 to 4 fall through the switch and leave
                            // speed at the model default.
                            sportModel.setSpeed(0);
                            break;
                    }

                    List<Integer> heartRate = new ArrayList<>();
                    for (SportDetailsEntity sportDetailEntity : sportEntity.getSportDetails()) {
                        // Heart rates of 30 or below are dropped from the sport's list.
                        if (sportDetailEntity.getHeartRate() > 30) {
                            heartRate.add(sportDetailEntity.getHeartRate());
                        }
                    }
                    sportModel.setHeartRate(heartRate);
                    models.add(sportModel);
                }
            } else {
                // An empty day still renders one model, with type 2 instead of 1, so the view
                // always receives a non-empty list.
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
                    // Type 15 ignores the default: it is the current time when hasDataByType(15)
                    // is true, otherwise always 0.
                    if (hasDataByType(15)) {
                        time = System.currentTimeMillis();
                    } else {
                        time = 0;
                    }

                    break;
                case 4:
                    SleepEntityDao sleepEntityDao = DbManager.getDaoSession().getSleepEntityDao();
                    SleepStateEntityDao sleepStateEntityDao = DbManager.getDaoSession().getSleepStateEntityDao();
                    // Takes the sleep state with the latest EndTime whose Status is not 3; with
                    // none, the default time is kept.
                    SleepStateEntity sleepStateEntity = sleepStateEntityDao.queryBuilder().where(SleepStateEntityDao.Properties.Status.notEq(3)).orderDesc(SleepStateEntityDao.Properties.EndTime).limit(1).unique();
                    if (sleepStateEntity != null) {
                        long id = sleepStateEntity.getSId();

                        List<SleepEntity> sleepEntityList = sleepEntityDao.queryBuilder().orderDesc(SleepEntityDao.Properties.Time).list();
                        if (sleepEntityList != null) {
                            // Sleep records are scanned newest first, and the first one that is
                            // either from device firm 2 or matches the state's sId decides the
                            // result.
                            for (SleepEntity sleepEntity : sleepEntityList) {
                                if (sleepEntity.getDeviceFirm() == 2) {
                                    time = sleepStateEntity.getStartTime();
                                    break;
                                } else if (sleepEntity.getId().equals(id)) {
                                    time = sleepEntity.getId();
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
            // A dateType outside 0 to 3 renders nothing.
            switch (dateType) {
                case 0:
                    // The +1 moves every window of the day one millisecond past the
                    // getHourTime(time, 0) value.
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

            int splitInterval;
            if (SharedPreferencesUtil.getInstance().getSdkType() == 1) {
                // 查询区间约 20 分钟，每次前移 10 分钟
                splitInterval = 1199000;
            } else {
                // 600000ms 为 10 分钟
                splitInterval = 10 * 60 * 1000;
            }

            // 86,400,000 ms, a full day; the product still fits in int.
            long to = 24 * 3600 * 1000;
            String address = "";
            int endStressRate = 0;

            List<HeartDateEntity> heartRateList = heartDateEntityDao.queryBuilder()
                    .where(HeartDateEntityDao.Properties.Time.ge(startTime), HeartDateEntityDao.Properties.Time.lt(startTime + to),
                            HeartDateEntityDao.Properties.IsDelete.notEq(1))
                    .build().list();

            for (HeartDateEntity entity : heartRateList) {
                // Values of 30 or below are left out of the day's average, maximum and minimum.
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

            // The query returns the newest three first; reversing lists them oldest first.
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

            // 6 * 24 = 144 steps; with 600,000 ms steps they end exactly 24 hours after the start.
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


                // The same 30 threshold as the statistics: a low or missing reading becomes 0 in
                // both lists, keeping rateList and floatList the same length.
                if (heartDateEntity == null || heartDateEntity.getHeartDateNum() <= 30) {
                    rateList.add(0);
                    floatList.add((float) 0);
                } else {
                    // address and endStressRate end up holding the last valid slot's device name
                    // and value, or "" and 0 if no slot had one.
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
            // getModelList receives the statistics in the order average, maximum, minimum.
            list.add(avgIntegerNum);
            list.add(maxIntegerNum);
            list.add(minIntegerNum);

            // For the resting value, a missing record becomes 0 when isSupportRestingHR is set and
            // -1 when it is not; a stored record is passed as is.
            mView.renderListData(floatList, endStressRate, getModelList(0, address, list, heartDateManuallyEntityList != null ? heartDateManuallyEntityList : new ArrayList<>()),
                    1, SPUtils.getInstance().getBoolean("isSupportRestingHR") ? heartRateEntity == null ? 0 : heartRateEntity.getHeartDateNum() : heartRateEntity == null ? -1 : heartRateEntity.getHeartDateNum());
        }

    }
}
