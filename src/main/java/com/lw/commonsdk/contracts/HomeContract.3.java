package com.lw.commonsdk.contracts;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonres.R;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.gen.BloodOxygenEntity;
import com.lw.commonsdk.gen.BloodOxygenEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.gen.SleepEntity;
import com.lw.commonsdk.gen.SleepEntityDao;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.ManuallyRecordModel;
import com.lw.commonsdk.models.SleepModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public interface HomeContract {

    class Presenter extends RequestContract.Presenter<View> {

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
            // 86,400,000 ms per day still fits in an int.
            int time_d = 1000 * 60 * 60 * 24;
            int count = 0;
            long temp = 0;
            String deviceName = "";

            // dateType 1 buckets by day from the week start, 3 buckets by month from the year
            // start, and anything else buckets by day from the month start.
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

            // Each bucket ends where the next one begins, because temp is advanced to dayTime at
            // the end of the loop.
            for (int i = 0; i < days; i++) {
                long dayTime;
                if (dateType == 3) {
                    dayTime = DateUtil.getMonthEndTime(temp, i);
                } else {
                    dayTime = temp + time_d;
                }
                List<Integer> list = new ArrayList<>();

                // Keeps the 3 newest manual, non-deleted readings in the bucket, then reverses
                // them to ascending time.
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
                for (HeartDateEntity heartDateEntity : heartDateEntities) {
                    // count covers all non-deleted readings over the range. deviceName ends up as
                    // that of the last reading read.
                    count++;
                    deviceName = heartDateEntity.getDeviceName();
                    list.add(heartDateEntity.getHeartDateNum());
                    floatList.add((float) heartDateEntity.getHeartDateNum());
                }


                //获取区间最大值、最小值、平均值
                maxList.add(TorreVikUtil.getMaxIntegerNum(list));
                minList.add(TorreVikUtil.getMinIntegerNum(list));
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
            // The order avg, max, min matches the average/highest/lowest labels in getModelList.
            integerList.add(avg);
            integerList.add((int) max);
            integerList.add((int) min);

            List<HeartDateEntity> mHeartManually;
            // Each bucket adds at most its latest 3 manual readings, oldest first. Only the last 3
            // across the whole range are kept.
            if (heartDateManuallyEntityList.size() <= 3) {
                mHeartManually = heartDateManuallyEntityList;
            } else {
                mHeartManually = heartDateManuallyEntityList.subList(heartDateManuallyEntityList.size() - 3, heartDateManuallyEntityList.size());
            }
            mView.renderRangeData(chartDataModels, count, getModelList(dateType, deviceName, integerList, mHeartManually), avg);
        }

        /**
         * type 1 is heart rate and type 2 is blood oxygen. Deletion only sets IsDelete to 1. The
         * main card is refreshed even when no row matches the id.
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

        public void getHeartManuallyList(long time, int dateType) {
            List<HeartDateEntity> heartDateManuallyEntityList = new ArrayList<>();
            long startTime = 0;
            long endTime = 0;
            switch (dateType) {
                case 1:
                    startTime = DateUtil.getWeekStartTime(time);
                    endTime = startTime + 1000 * 60 * 60 * 24 * 7;
                    break;
                case 2:
                    int monthDays = DateUtil.getMonthDays(time);
                    startTime = DateUtil.getMonthStartTime(time);
                    // 1000L keeps this in long: 31 days is 2,678,400,000 ms, above the int limit
                    // of 2,147,483,647. The week case still fits in int at 604,800,000 ms.
                    endTime = startTime + 1000L * 60 * 60 * 24 * monthDays;
                    break;
                case 0:
                    // Day view: from just after the day start to hour 24 of that day. The year
                    // view likewise starts 1000 ms after the year start.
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
            // Rows come newest first. A header row (id -1, header flag true) goes in whenever a
            // reading falls on a different day start than the one before. Since temp starts at 0,
            // the first reading always gets a header.
            if (heartDateManuallyEntityList != null && heartDateManuallyEntityList.size() > 0) {
                for (int i = 0; i < heartDateManuallyEntityList.size(); i++) {
                    long hourTime = DateUtil.getHourTime(heartDateManuallyEntityList.get(i).getTime(), 0);
                    long out = hourTime + 1;
                    if (temp != out) {
                        temp = out;
                        data.add(new ManuallyRecordModel(-1, 1, true, heartDateManuallyEntityList.get(i).getTime(), heartDateManuallyEntityList.get(i).getHeartDateNum() + ""));
                    }
                    data.add(new ManuallyRecordModel(heartDateManuallyEntityList.get(i).getId(), 1, false, heartDateManuallyEntityList.get(i).getTime(), heartDateManuallyEntityList.get(i).getHeartDateNum() + ""));
                }
            } else {
                // With no readings, a single type 2 placeholder row is shown.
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

            // Always three cards, in the same order as title: manual readings, device, overview.
            for (int i = 0; i < 3; i++) {
                DataRecordModel model = new DataRecordModel();
                model.setTitle(title[i]);
                model.setProgress(false);
                model.setRightIcon(false);

                switch (i) {
                    case 0:
                        // This reverses the caller's list in place, so manual readings are shown
                        // newest first.
                        Collections.reverse(heartRateManually);
                        model.setType(2);
                        model.setRightIcon(true);
                        List<PublicEntity> entitiesManually = new ArrayList<>();
                        for (int k = 0; k < heartRateManually.size(); k++) {
                            // A reading of 0 is shown as "--bpm".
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

        public void getLastSleepData() {
            int dateType = 0;
            long time = getLastRecordTime(4);
            getSleepData(time, dateType);
        }

        /**
         * 1 = week (7 days), 2 = month, 3 = year (12 months), 0 = a single day. Any other value
         * renders nothing.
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
                    // Normalized to 1 ms after the day start, so getTodaySleepData reads the whole
                    // day.
                    time = DateUtil.getHourTime(time, 0) + 1;
                    getTodaySleepData(time);
                    break;
                default:
                    break;
            }
        }

        private void getTodaySleepData(Long time) {
            SleepEntityDao sleepEntityDao = DbManager.getDaoSession().getSleepEntityDao();
            DbManager.getDaoSession().getSleepStateEntityDao();
            // between is inclusive, so records at exactly hour 0 or hour 24 are included.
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
                // The SDK type ends up as that of the last sleep record read.
                model.setSdkType(sleepEntity.getDeviceFirm());
                deviceFirm.add(sleepEntity.getDeviceFirm());
                deviceName.add(sleepEntity.getDeviceName());
                deviceMac.add(sleepEntity.getDeviceMac());
                sleepStateEntities.addAll(sleepEntity.getState());
            }

            // If the sort throws, the exception is only logged, and processing goes on with the
            // list in its current order.
            try {
                Collections.sort(sleepStateEntities, new Comparator<SleepStateEntity>() {
                    @Override
                    public int compare(SleepStateEntity o1, SleepStateEntity o2) {
                        if (o1.getEndTime() > o2.getEndTime())
                            return 1;
                        else if (o1.getStartTime().equals(o2.getStartTime()))
                            return 0;
                        else
                            return -1;
                    }

                    @Override
                    public boolean equals(Object obj) {
                        return false;
                    }
                });
            } catch (Exception e) {
                LogUtils.d("排序造成闪退");
            }

            // Device lists are deduplicated before they go to the record card.
            TorreVikUtil.removeDuplicate(deviceName);
            TorreVikUtil.removeDuplicate(deviceMac);
            TorreVikUtil.removeDuplicate2(deviceFirm);

            // Naps (status 5) are summed first and then removed. This way they do not set the
            // first and last segments that bound the night.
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
                if (sleepStateEntity.getStatus() == 3 && isPeak_eye == true) {
                    it.remove();
                } else {
                    isPeak_eye = false;
                }
            }
            Collections.reverse(sleepStateEntities);

            // A non-empty list here holds at least one segment that is neither wake nor nap.
            if (sleepStateEntities.size() > 0) {
                SleepStateEntity first = sleepStateEntities.get(0);//排序好了，这里直接把第一条数据和最后一条数据拿出来即可
                SleepStateEntity last = sleepStateEntities.get(sleepStateEntities.size() - 1);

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

                    // Each segment's share of the first-to-last span, from first start to last
                    // end.
                    float end = Float.valueOf(diff) * 1f / total;
                    sleepModels.add(new SleepModel(sleepStateEntity.getStatus(), sleepStateEntity.getStartTime(), sleepStateEntity.getEndTime(), sleepStateEntity.getStatus(), end));
                }
                ///////整晚睡眠总时长
                total = deepTime + lightTime + eyeMovementTime;//没有醒
                total += napTime;
                LogUtils.d("夜间睡眠总时间：" + DateUtil.getHourMinute2(total - napTime) + "\n深睡：" + DateUtil.getHourMinute2(deepTime) + "\n浅睡：" + DateUtil.getHourMinute2(lightTime) + "\n小睡总时长：" + DateUtil.getHourMinute2(napTime));

                float deep = (float) deepTime / (float) total;
                float light = (float) lightTime / (float) total;
                float eye = (float) eyeMovementTime / (float) total;
                float short_nap = (float) napTime / (float) total;
                float over = 0;

                // Any share of deep sleep over 0.85 is moved to nap if there is any nap, else to
                // eye movement, else to light. Nap or eye movement is then raised to at least 0.1,
                // taken from light. For example, deep 0.9, light 0.08, nap 0.02 gives over 0.05,
                // nap 0.07, then nap 0.1 and light 0.05.
                if (deep > 0.85) {
                    over = (float) (deep - 0.85);
                }

                if (light > 0.85) {
                    over = (float) (deep - 0.85);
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

                // The ring holds deep, light, eye movement and nap only. Wake is left out.
                mainSleepModels.add(new SleepModel(1, 0, 0, 1, deep));
                mainSleepModels.add(new SleepModel(2, 0, 0, 2, light));
                mainSleepModels.add(new SleepModel(4, 0, 0, 4, eye));
                mainSleepModels.add(new SleepModel(5, 0, 0, 5, short_nap));


                model.setTotalSleep(total);
                // Night sleep excludes naps.
                model.setNightTotalSleep(total - napTime);
                model.setDeepSleep(deepTime);
                model.setLightSleep(lightTime);
                model.setWakeSleep(wakeUpTime);
                model.setEyeMovement(eyeMovementTime);
                model.setNapTime(napTime);

                DataRecordModel dataRecordModel = new DataRecordModel();
                dataRecordModel.setTitle(deviceName.size() > 0 ? deviceName.get(0) : "");
                dataRecordModel.setDeviceFirm(deviceFirm);
                dataRecordModel.setDeviceName(deviceName);
                dataRecordModel.setDeviceMac(deviceMac);
                dataRecordModel.setType(1);
                models.add(dataRecordModel);
            } else {
                // Only naps, or nothing, were recorded. A nap-only day shows one nap slice of 0.99
                // and ends at the queried day time. No record card is added.
                if (napTime > 0) {
                    mainSleepModels.add(new SleepModel(5, 0, 0, 5, 0.99f));
                    model.setTotalSleep(napTime);
                    model.setEndTime(time);
                    model.setNapTime(napTime);
                }
            }

            mView.renderSleepData(sleepModels, mainSleepModels, models, model);
            // Sleep is synced after every render, including empty days.
            new GoogleFitContract.Presenter().syncSleepData();
        }

    }
}
