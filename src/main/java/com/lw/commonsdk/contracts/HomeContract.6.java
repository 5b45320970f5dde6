package com.lw.commonsdk.contracts;

import com.lw.commonsdk.gen.BloodOxygenEntity;
import com.lw.commonsdk.gen.BloodOxygenEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.ManuallyRecordModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public interface HomeContract {

    public class Presenter extends RequestContract.Presenter<HomeContract.View> {

        /**
         * Day, week, month and year map to 0 to 3. Any other dateType renders nothing.
         */
        public void getTempData(long dateTime, int dateType) {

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

        /**
         * Builds the day chart from automatic readings in 48 half-hour slots, plus day-wide avg,
         * max and min and the latest three manual records.
         */
        private void getTodayTempData(Long startTime) {
            BloodOxygenEntityDao bloodOxygenEntityDao = DbManager.getDaoSession().getBloodOxygenEntityDao();
            List<Float> list = new ArrayList<>();
            List<Integer> listAll = new ArrayList<>();
            List<String> listMarker = new ArrayList<>();
            // 30 min = 1,800,000 ms, and 48 slots * 1,800,000 = 86,400,000 ms, so the slots cover
            // exactly the window up to end.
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
            // The query takes the three newest manual records, and reversing puts them oldest to
            // newest.
            Collections.reverse(bloodOxygenEntities);

            // Every slot adds exactly one chart value and one marker, so both lists always have 48
            // entries with matching indexes.
            for (int i = 0; i < allNum; i++) {
                List<BloodOxygenEntity> bloodOxygenEntityList = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.ge(startTime), BloodOxygenEntityDao.Properties.Time.lt(startTime + stepTime), BloodOxygenEntityDao.Properties.IsManually.eq(0)).orderDesc(BloodOxygenEntityDao.Properties.Time).build().list();

                if (bloodOxygenEntityList != null && bloodOxygenEntityList.size() > 0) {
                    actualNum = actualNum + 1;
                    deviceName = bloodOxygenEntityList.get(0).getDeviceName();
                    bloodOxygenEntityList.get(0).getDeviceMac();
                    // The slot query is newest first, so the chart shows the latest reading in the
                    // slot.
                    list.add((float) bloodOxygenEntityList.get(0).getOxygen());
                    List<Float> rangeList = new ArrayList<>();
                    for (BloodOxygenEntity entity : bloodOxygenEntityList) {
                        rangeList.add(entity.getOxygen() * 1.0f);
                    }
                    // The marker holds the slot's time span followed by the min% and max% of all
                    // readings in it.
                    listMarker.add(DateUtil.format(startTime, 6) + "-" + DateUtil.format(startTime + stepTime, 6) + "  " + TorreVikUtil.getMinNum(rangeList).intValue() + "%-" + TorreVikUtil.getMaxNum(rangeList).intValue() + "%");
                } else {
                    actualNum = actualNum + 1;
                    // An empty slot is plotted as 0 and its marker has no range text.
                    list.add(0f);
                    listMarker.add(DateUtil.format(startTime, 6) + "-" + DateUtil.format(startTime + stepTime, 6) + "  ");
                }
                // The startTime parameter serves as the slot cursor. After the loop it points to
                // the end of the day, not its start.
                startTime = startTime + stepTime;
            }
            List<Integer> integerList = new ArrayList<>();
            oxyMax = TorreVikUtil.getMaxIntegerNum(listAll);
            oxyMin = TorreVikUtil.getMinIntegerNum(listAll);
            int oxyAvg = TorreVikUtil.getAvgIntegerNum(listAll);

            // The order avg, max, min is kept when handed to the view.
            integerList.add(oxyAvg);
            integerList.add(oxyMax);
            integerList.add(oxyMin);
            mView.renderSpoListData(list, listMarker, oxyAvg, getSpoModelList(0, deviceName, integerList, bloodOxygenEntities == null ? new ArrayList<>() : bloodOxygenEntities), 2);
        }

        /**
         * Builds one bucket per day (week, month) or per month (year) from automatic readings.
         * dateNum is the bucket count.
         */
        private void getTempData(long dateTime, int dateNum, int dateType) {
            BloodOxygenEntityDao bloodOxygenEntityDao = DbManager.getDaoSession().getBloodOxygenEntityDao();
            List<ChartDataModel> rectDataList = new ArrayList<>();
            List<BloodOxygenEntity> manuallyList = new ArrayList<>();
            List<Integer> oxyMaxList = new ArrayList<>();
            List<Integer> oxyMinList = new ArrayList<>();
            List<Integer> oxyAvgList = new ArrayList<>();
            // 24 h = 86,400,000 ms.
            long stepTime = 1 * 60 * 60 * 1000L * 24;
            long end;

            Random random = new Random();
            int oxyMax = 0;
            int oxyMin = 0;
            int oxyAvg = 0;
            int actualNum = 0;
            String deviceName = "";

            long startTime = 0;

            // The default branch sits before case 3, but Java still sends 3 to its own case. Every
            // other value, including 2, starts at the month start.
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
                // Year buckets end at each month's end, which varies in length. Week and month
                // buckets are fixed at 24 h.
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


                // There is no ordering here, so readings within a bucket keep whatever order the
                // query returns.
                bloodOxygenEntityList = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.gt(startTime), BloodOxygenEntityDao.Properties.Time.le(end), BloodOxygenEntityDao.Properties.IsManually.eq(0)).build().list();


                for (BloodOxygenEntity bloodOxygenEntity : bloodOxygenEntityList) {
                    actualNum = actualNum + 1;
                    deviceName = bloodOxygenEntity.getDeviceName();
                    list.add((float) bloodOxygenEntity.getOxygen());
                    oxyList.add(bloodOxygenEntity.getOxygen());
                    oxyAvgList.add(bloodOxygenEntity.getOxygen());
                }
                actualNum = actualNum + 1;
                // One entry is added per bucket, even an empty one. Whatever getMaxIntegerNum and
                // getMinIntegerNum return for an empty list also takes part in the overall max and
                // min.
                oxyMaxList.add(TorreVikUtil.getMaxIntegerNum(oxyList));
                oxyMinList.add(TorreVikUtil.getMinIntegerNum(oxyList));

                rectDataList.add(new ChartDataModel(i, list));
                startTime = end;
            }

            List<Integer> integerList = new ArrayList<>();
            oxyMax = TorreVikUtil.getMaxIntegerNum(oxyMaxList);
            oxyMin = TorreVikUtil.getMinIntegerNum(oxyMinList);
            // This averages every automatic reading in the range, not the per-bucket averages.
            oxyAvg = TorreVikUtil.getAvgIntegerNum(oxyAvgList);
            integerList.add(oxyAvg);
            integerList.add(oxyMax);
            integerList.add(oxyMin);

            // manuallyList holds up to three records per bucket, oldest first, with buckets in
            // ascending order. Its last three entries are therefore the latest three manual
            // records in the whole range.
            mView.renderRangeData(rectDataList, actualNum, getTempModelList(dateType, deviceName, integerList, manuallyList.size() <= 3 ? manuallyList : manuallyList.subList(manuallyList.size() - 3, manuallyList.size())), oxyAvg);
        }


        //get blood oxygen data with manual recording
        public void getSpoManuallyList(long dateTime, int dateType) {
            long startTime = 0;
            long end = 0;
            switch (dateType) {
                case 0://Day
                    startTime = DateUtil.getHourTime(dateTime, 0) + 1;
                    end = DateUtil.getHourTime(startTime, 24);
                    break;
                case 1://Week
                    startTime = DateUtil.getWeekStartTime(dateTime);
                    // 7 days = 604,800,000 ms.
                    end = startTime + 7 * 1 * 60 * 60 * 1000L * 24;
                    break;
                case 2://Month
                    int monthDays = DateUtil.getMonthDays(dateTime);
                    startTime = DateUtil.getMonthStartTime(dateTime);
                    // For 31 days this is 31 * 3600 * 1000 = 2,678,400,000 ms. That exceeds the
                    // int range, so the 1000L is what keeps the product in long.
                    end = startTime + monthDays * 1 * 60 * 60 * 1000L * 24;
                    break;
                default://Year
                    // Starting 1000 ms later together with the gt bound below keeps readings at
                    // the exact year start out of the range.
                    startTime = DateUtil.getYearStartTime(dateTime) + 1000;
                    end = DateUtil.getYearEndTime(startTime);
                    break;
            }

            // Both bounds are exclusive.
            List<BloodOxygenEntity> bloodOxygenEntities = DbManager.getDaoSession().getBloodOxygenEntityDao().queryBuilder().where(BloodOxygenEntityDao.Properties.Time.gt(startTime), BloodOxygenEntityDao.Properties.Time.lt(end), BloodOxygenEntityDao.Properties.IsManually.eq(1), BloodOxygenEntityDao.Properties.IsDelete.notEq(1)).orderDesc(BloodOxygenEntityDao.Properties.Time).list();
            List<ManuallyRecordModel> list = new ArrayList<>();
            long time = 0;
            if (bloodOxygenEntities != null && bloodOxygenEntities.size() > 0) {
                for (int i = 0; i < bloodOxygenEntities.size(); i++) {
                    // The list is newest first, so records of the same day are contiguous. A
                    // header row with id -2 is inserted only when the day key changes, which gives
                    // one header per day carrying that day's latest time and value.
                    long itemTime = DateUtil.getHourTime(bloodOxygenEntities.get(i).getTime(), 0) + 1;
                    if (time != itemTime) {
                        time = itemTime;
                        list.add(new ManuallyRecordModel(-2L, 1, true, bloodOxygenEntities.get(i).getTime(), bloodOxygenEntities.get(i).getOxygen() + ""));
                    }
                    list.add(new ManuallyRecordModel(bloodOxygenEntities.get(i).getId(), 1, false, bloodOxygenEntities.get(i).getTime(), bloodOxygenEntities.get(i).getOxygen() + ""));
                }
            } else {
                // With no records, the view gets a single placeholder row with id -1 and type 2
                // instead of an empty list.
                list.add(new ManuallyRecordModel(-1L, 2, false, 0, ""));
            }
            mView.renderManuallyRecordList(list);
        }

        /**
         * Same layout as getTodayTempData, but it counts manual readings too and reports the
         * latest reading above 80.
         */
        private void getTodaySpoData(Long startTime) {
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
                // The list is newest first, so this keeps the latest reading above 80, or 0 if
                // there is none. Unlike the temp variant, manual readings count too.
                if (autoNum == 0 && bloodOxygenEntity.getOxygen() > 80) {
                    autoNum = bloodOxygenEntity.getOxygen();
                }
            }

            //Get data recorded manually
            List<BloodOxygenEntity> bloodOxygenEntities = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.ge(startTime), BloodOxygenEntityDao.Properties.Time.le(DateUtil.getHourTime(startTime, 24)), BloodOxygenEntityDao.Properties.IsManually.eq(1), BloodOxygenEntityDao.Properties.IsDelete.notEq(1)).orderDesc(BloodOxygenEntityDao.Properties.Time).limit(3).list();
            Collections.reverse(bloodOxygenEntities);

            for (int i = 0; i < allNum; i++) {
                // Unlike getTodayTempData, there is no IsManually filter, so manual readings are
                // charted as well.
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

            // autoNum is passed where getTodayTempData passes the day's average.
            mView.renderSpoListData(list, listMarker, autoNum, getSpoModelList(0, deviceName, integerList, bloodOxygenEntities == null ? new ArrayList<>() : bloodOxygenEntities), 2);
        }

        /**
         * Same as getTempData, but the buckets include manual readings.
         */
        private void getSpoData(long dateTime, int dateNum, int dateType) {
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
                // This covers every non-deleted reading, manual and automatic, in the bucket.
                bloodOxygenEntityList = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.gt(startTime), BloodOxygenEntityDao.Properties.Time.le(end), BloodOxygenEntityDao.Properties.IsDelete.notEq(1)).build().list();
                for (BloodOxygenEntity bloodOxygenEntity : bloodOxygenEntityList) {
                    actualNum = actualNum + 1;
                    deviceName = bloodOxygenEntity.getDeviceName();
                    list.add((float) bloodOxygenEntity.getOxygen());
                    oxyList.add(bloodOxygenEntity.getOxygen());
                    oxyAvgList.add(bloodOxygenEntity.getOxygen());
                }
                actualNum = actualNum + 1;
                oxyMaxList.add(TorreVikUtil.getMaxIntegerNum(oxyList));
                oxyMinList.add(TorreVikUtil.getMinIntegerNum(oxyList));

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
    }
}
