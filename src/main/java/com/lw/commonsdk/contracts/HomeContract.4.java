package com.lw.commonsdk.contracts;

import android.content.Context;
import com.blankj.utilcode.util.LogUtils;
import com.lw.commonres.R;
import com.lw.commonsdk.dialog.WeightDialog;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.RefreshWeight;
import com.lw.commonsdk.event.SelectTimeEvent;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.SleepEntity;
import com.lw.commonsdk.gen.SleepEntityDao;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.gen.WeightEntityDao;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.SyncDataUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public interface HomeContract {

    /**
     * Reads sleep and weight data from the local database and hands the results to mView.
     */
    class Presenter extends RequestContract.Presenter<View> {

        /**
         * 获取曲线图的睡眠数据和列表数据（按天统计）
         *
         * @param startDate 选择的时间
         * @param dateRange 天数
         * @param dateType  1:周 3:年 其他:月
         */
        private void getSleepData(long startDate, int dateRange, int dateType) {
            SleepEntityDao sleepEntityDao = DbManager.getDaoSession().getSleepEntityDao();
            DbManager.getDaoSession().getSleepStateEntityDao();

            List<ChartDataModel> chartDataModels = new ArrayList<>();
            List<DataRecordModel> models = new ArrayList<>();

            long startTime = 0;
            long endTime = 0;
            long totalTime = 0;
            long napTotalTime = 0;
            int sleepNum = 0, napNum = 0;
            // 86,400,000 ms is one day. Windows advance by this fixed step from the period start
            // rather than by calendar day boundaries.
            long graphTime = 24 * 3600000L;

            List<Integer> deviceFirm = new ArrayList<>();
            List<String> deviceName = new ArrayList<>();
            List<String> deviceMac = new ArrayList<>();

            // Case 2 and the default both start at the month start. Type 3 starts the daily
            // windows at the year start.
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

            // There is one chart entry per day, and its id is the day index 0..dateRange-1. When
            // dateRange is 0 the chart is empty and both averages are 0.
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

                // The device lists collect across every day of the range, not per day, so the
                // summary below reflects all days.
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
                        if (o1.getEndTime() > o2.getEndTime()) {
                            return 1;
                        } else if (o1.getStartTime().equals(o2.getStartTime())) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }

                    @Override
                    public boolean equals(Object obj) {
                        return false;
                    }
                });

                TorreVikUtil.removeDuplicate(deviceName);
                TorreVikUtil.removeDuplicate(deviceMac);
                TorreVikUtil.removeDuplicate2(deviceFirm);
                for (SleepStateEntity state : sleepStateEntities) {
                    if (state.getStatus() == 5) {
                        long napTimeStore = state.getEndTime() - state.getStartTime();
                        //每日小睡总时长
                        napTime += napTimeStore;
                    }
                }

                // A day adds to napNum at most once, however many naps it holds.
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
                // Only the leading run of wake (status 3) states is dropped, because isFirstSleep
                // stays true until the first non-wake state. Wake states between sleep states stay
                // in the list and count as wake time. Example: [3,3,2,3,1,3] becomes [2,3,1,3]
                // here, and [2,3,1] after the trailing pass.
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
                // Reversing first lets the same front-trim loop remove trailing wake states. The
                // second reverse restores time order, which the first/last reads below depend on.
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
                // An empty list means the day had only naps, only wake, or no records. Such a day
                // leaves sleepNum unchanged and gets no start or end sleep time.
                if (sleepStateEntities.size() > 0) {
                    long startSleepTime = sleepStateEntities.get(0).getStartTime();
                    long endSleepTime = sleepStateEntities.get(sleepStateEntities.size() - 1).getEndTime();

                    for (SleepStateEntity recordSubModel : sleepStateEntities) {

                        long noMSleepTime = recordSubModel.getEndTime() - recordSubModel.getStartTime();
                        // totalTime counts status 1, 2 and 4 but not wake (3). It is not reset per
                        // day, so it covers the whole range.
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
                    // The SDK type is taken from the first device collected so far in the range,
                    // not necessarily from this day's records.
                    chartDataModel.setSdkType(deviceFirm.get(0));

                    sleepNum++;
                } else {
                    // A day without sleep still gets a zeroed entry, so the chart keeps one slot
                    // per day.
                    chartDataModel.setDeepSleep(deepTime);
                    chartDataModel.setLightSleep(lightTime);
                    chartDataModel.setEyeMovement(eyeMovementTime);
                    chartDataModel.setWake(wakeUpTime);
                }
                // Each window starts where the last ended, leaving no gap between days.
                startTime = endTime;
                chartDataModels.add(chartDataModel);
            }
            // A single summary record is added only when at least one day had sleep. Its title is
            // the first device name collected.
            if (sleepNum > 0) {
                DataRecordModel recordModel = new DataRecordModel();
                recordModel.setTitle(deviceName.size()>0?deviceName.get(0):"");

                recordModel.setDeviceFirm(deviceFirm);
                recordModel.setDeviceName(deviceName);
                recordModel.setDeviceMac(deviceMac);

                recordModel.setType(1);
                models.add(recordModel);
            }

            // Averages are in seconds per counted day, with 0 when nothing was counted. Example:
            // totalTime 50,400,000 ms over sleepNum 2 gives 25,200 s. Nap average: napTotalTime
            // over days that had naps.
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
                // Chart entries are per month, each summing that month's daily windows. startTime
                // runs on continuously, so each month begins where the previous month's last day
                // ended.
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

                startTime = DateUtil.getYearStartTime(startDate);

                //遍历月
                for (int dataRangeItem = 0; dataRangeItem < dateRange; dataRangeItem++) {
                    ChartDataModel chartDataModel = new ChartDataModel();
                    chartDataModel.setId(dataRangeItem);
                    // Only the per-month stage totals are reset here. totalTime and sleepNum run
                    // for the whole year and sleepNum counts sleeping days, so the average sent to
                    // the view is per sleeping day, not per month.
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
                                if (o1.getEndTime() > o2.getEndTime()) {
                                    return 1;
                                } else if (o1.getStartTime().equals(o2.getStartTime())) {
                                    return 0;
                                } else {
                                    return -1;
                                }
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
                        // sleepNum rises once per day with remaining non-nap, non-wake-trimmed
                        // states, not once per month.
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
                            sleepNum++;
                        }

                        startTime = endTime;
                    }
                    // Nap time is summed per month into the year total. The month's chart entry
                    // carries no nap value.
                    napTotalTime += napTime;

                    chartDataModel.setDeepSleep(deepTime);
                    chartDataModel.setLightSleep(lightTime);
                    chartDataModel.setEyeMovement(eyeMovementTime);
                    chartDataModel.setWake(wakeUpTime);
                    // The SDK type falls back to 0 when no device has been seen yet in the year.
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
            WeightEntityDao weightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
            WeightEntity weightEntity = new WeightEntity();
            // The stored value is whatever getMetricWeight returns. checkLastWeight applies the
            // same conversion before it compares.
            float weight = TorreVikUtil.getMetricWeight(content);
            weightEntity.setWeightValue(weight);
            weightEntity.setWeightValueStr(String.valueOf(weight));
            // A null id lets the DAO assign a new key, so each call adds a row.
            weightEntity.setId(null);
            weightEntity.setIsDelete(0);
            weightEntity.setTime(dateTime);
            weightEntity.setIsSync(0);
            // The insert happens before the events are posted, so listeners that reload from the
            // database see the new row.
            weightEntityDao.insert(weightEntity);
            EventBus.getDefault().post(new SelectTimeEvent(dateTime));
            List<Integer> refreshCardIndex = new ArrayList<>();
            // Card index 4 is the one asked to refresh after a weight change, here and in
            // deleteWeightData and setWeightData.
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
            // Takes the newest record by time among those not marked deleted (isDelete 2).
            WeightEntity weightEntity = weightEntityDao.queryBuilder()
                    .where(WeightEntityDao.Properties.IsDelete.notEq(2))
                    .orderDesc(WeightEntityDao.Properties.Time)
                    .limit(1)
                    .build()
                    .unique();
            SharedPreferencesUtil mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
            float currentWeight = TorreVikUtil.getMetricWeight(mSharedPreferencesUtil.getUserWeight());
            if (weightEntity == null) {
                return;
            }
            // Profile weight is converted with the same getMetricWeight as stored values, so the
            // exact float comparison is made in one unit. A null latest record returns before any
            // update, even when force is set.
            if (!force && weightEntity.getWeightValue() == currentWeight) {
                return;
            }
            // Local profile weight is written before the server update is requested.
            mSharedPreferencesUtil.setUserWeight(weightEntity.getWeight());
            UserContract.Presenter mRequestPresenter = new UserContract.Presenter();
            long birthday;
            //毫秒时间戳转换为秒
            if (String.valueOf(mSharedPreferencesUtil.getUserBirthday()).length() > 11) {
                birthday = mSharedPreferencesUtil.getUserBirthday() / 1000;
            } else {
                birthday = mSharedPreferencesUtil.getUserBirthday();
            }
            // A stored sex of 0 is sent as 2, and any other value is sent as 1.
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
            // This is a soft delete. The row stays, and isDelete 2 hides it from every query in
            // this presenter.
            WeightEntityDao weightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
            WeightEntity weightEntity = new WeightEntity();
            weightEntity.setWeight(entity.getNotes());
            weightEntity.setId(entity.getDataId());
            weightEntity.setIsDelete(2);
            weightEntity.setTime(entity.getDataTime());
            weightEntity.setIsSync(0);
            // Rows are matched on the DataId passed in. isSync is reset to 0 on the marked row.
            weightEntityDao.update(weightEntity);
            List<Integer> refreshCardIndex = new ArrayList<>();
            refreshCardIndex.add(4);
            EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
        }

        /**
         * 获取当天体重列表数据
         *
         * @param time 选择的时间
         */
        public void getWeightRecordData(long time) {
            // The day window spans 24 hours from getHourTime(time, 0), and deleted rows are
            // excluded.
            long startTime = DateUtil.getHourTime(time, 0);
            long graphTime = 24 * 3600000L;
            long endTime = startTime + graphTime;
            WeightEntityDao weightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
            List<PublicEntity> publicEntities = new ArrayList<>();
            // Newest first, with records at the same time ordered by id descending.
            List<WeightEntity> weightEntities = weightEntityDao
                    .queryBuilder()
                    .where(WeightEntityDao.Properties.Time.between(startTime, endTime),
                            WeightEntityDao.Properties.IsDelete.notEq(2))
                    .orderDesc(WeightEntityDao.Properties.Time, WeightEntityDao.Properties.Id)
                    .list();
            for (WeightEntity weightEntity : weightEntities) {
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
            List<Integer> refreshCardIndex = new ArrayList<>();
            WeightDialog weightDialog = new WeightDialog(context, data1, data2,
                    context.getString(R.string.public_weight) + "("
                            + SharedPreferencesUtil.getInstance().getLabelWeight() + ")", currentItem1, currentItem2, 12);
            weightDialog.setCallback(new Callback() {
                @Override
                public void renderContent(String content) {
                    WeightEntity weightEntity = new WeightEntity();
                    weightEntity.setId(id);
                    weightEntity.setWeight(content);
                    float weight = TorreVikUtil.getMetricWeight(content);
                    weightEntity.setWeightValue(weight);
                    weightEntity.setWeightValueStr(String.valueOf(weight));
                    if (id == null) {
                        LogUtils.d("clx", "-----保存新数据");
                        weightEntity.setTime(System.currentTimeMillis());
                        weightEntity.setTime(time);
                        DbManager.getDaoSession().getWeightEntityDao().save(weightEntity);
                        // The profile weight follows a new record only when that record is dated
                        // today.
                        if (DateUtil.isToday(time)) {
                            SharedPreferencesUtil.getInstance().setUserWeight(content);
                        }
                    } else {
                        LogUtils.d("clx", "-----更新数据库数据");
                        weightEntity.setTime(time);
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
                    SyncDataUtil.getInstance().uploadData(null, 12);
                    refreshCardIndex.add(4);
                    EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
                    EventBus.getDefault().post(new RefreshWeight(time));
                    // Reloads the single-day view (type 0) for the record's time after saving.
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
            long startTime = DateUtil.getHourTime(time, 0);
            long graphTime = 24 * 3600000L;
            long endTime = startTime + graphTime;
            WeightEntityDao weightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
            // Returns true at 6 or more non-deleted records in the day window, since the count
            // must exceed 5. The ordering has no effect on the count.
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
            // Week uses 7 daily slots, month uses the number of days in the month, and year uses
            // 12 slots. Any other dateType does nothing.
            switch (dateType) {
                case 0:
                    // Passes a time 1 ms after the getHourTime(time, 0) value.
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
    }
}
