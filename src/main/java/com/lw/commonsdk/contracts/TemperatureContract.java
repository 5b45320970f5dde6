/*
 * Reads body temperature records from the local greenDAO database and turns them into chart
 * series, summary figures and manual-record lists for a temperature screen, and writes manual
 * entries back. The View gets results through three callbacks that do nothing by default, so an
 * implementer overrides only the ones it shows. Presenter.getTemperatureData sends a period type
 * either to a one-day query or to a bucketed range query, and both paths end in
 * getTemperatureModelList, which builds the same three record cards. Rows are hidden by setting
 * isDelete rather than removed, and manual entries carry isManually = 1. Dialog edits and
 * deletions post a SyncDataEvent for card index 8.
 */
package com.lw.commonsdk.contracts;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonres.R;
import com.lw.commonsdk.dialog.WeightDialog;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.TemperatureEntity;
import com.lw.commonsdk.gen.TemperatureEntityDao;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.ManuallyRecordModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.SyncDataUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public interface TemperatureContract {
    /**
     * Receives the prepared data from Presenter; each callback is a no-op unless the screen
     * overrides it.
     */
    interface View extends RequestContract.View {
        /**
         * 渲染体温按天数据
         */
        default void renderTemperatureTodayData(List<Float> yaxisList,
                                                List<String> stateList,
                                                List<Long> timeList,
                                                float currentData,
                                                List<DataRecordModel> entity,
                                                int dataType) {

        }

        /**
         * 渲染体温按时间范围数据
         */
        default void renderTemperatureRangeData(List<ChartDataModel> yaxisList,
                                                int size,
                                                List<DataRecordModel> temperatureModelList,
                                                float maxData) {

        }

        /**
         * 渲染手动记录列表
         */
        default void renderTemperatureManuallyRecordList(List<ManuallyRecordModel> manuallyRecordModels) {

        }
    }

    /**
     * Reads and writes through DbManager's session on the calling thread and pushes results to
     * mView, which the base presenter supplies.
     */
    class Presenter extends RequestContract.Presenter<TemperatureContract.View> {

        /**
         * 根据时间范围获取体温数据
         * @param type 类型（0：今天，1：按周，2：按月，3：按年）
         * @param time 时间戳
         */
        public void getTemperatureData(int type,long time,int dataType) {
            // Any type other than 0 to 3 falls through without calling the view.
            switch (type) {
                case 0:
                    // The day view starts from the value DateUtil.getHourTime returns for hour 0
                    // of the given time; the dataType argument is not passed on.
                    getTodayTemperatureData(DateUtil.getHourTime(time,0));
                    break;
                case 1:
                    // Seven buckets, each one day long, starting at the week start computed in the
                    // range method.
                    getTemperatureData(time,7,type,dataType);
                    break;
                case 2:
                    // One bucket per day of the month containing time, for example 30 buckets for
                    // a 30-day month.
                    int days = DateUtil.getMonthDays(time);
                    getTemperatureData(time,days,type,dataType);
                    break;
                case 3:
                    // Twelve buckets; for type 3 the range method makes each bucket end at
                    // DateUtil.getMonthEndTime rather than one day later.
                    getTemperatureData(time,12,type,dataType);
                    break;
            }
        }

        /**
         * Builds the one-day chart: device readings become the series and the latest three manual
         * entries become the first record card.
         */
        private void getTodayTemperatureData(long time){
            TemperatureEntityDao temperatureEntityDao = DbManager.getDaoSession().getTemperatureEntityDao();

            List<Float> yaxisList = new ArrayList<>();
            List<Long> xaxisList = new ArrayList<>();
            List<String> stateList = new ArrayList<>();
            // Only rows with a device MAC count as device readings, inside the half-open window
            // [time, time + 86,400,000 ms); Id breaks ties between equal times.
            List<TemperatureEntity> allTemperatureEntityList = temperatureEntityDao.queryBuilder()
                    .where(TemperatureEntityDao.Properties.Time.ge(time),
                            TemperatureEntityDao.Properties.Time.lt(time + 24 * 60 * 60 * 1000L),
                            TemperatureEntityDao.Properties.DeviceMac.isNotNull(),
                            TemperatureEntityDao.Properties.IsDelete.notEq(1))
                    .orderDesc(TemperatureEntityDao.Properties.Time, TemperatureEntityDao.Properties.Id).list();
            // Manual entries use an inclusive upper bound from DateUtil.getHourTime, and the
            // descending order plus limit(3) keeps the three newest.
            List<TemperatureEntity> manuallyList = temperatureEntityDao.queryBuilder().where(TemperatureEntityDao.Properties.Time.ge(time), TemperatureEntityDao.Properties.Time.le(DateUtil.getHourTime(time + 1,24)),
                    TemperatureEntityDao.Properties.IsDelete.notEq(1),TemperatureEntityDao.Properties.IsManually.eq(1)).orderDesc(TemperatureEntityDao.Properties.Time).limit(3).list();
            // Both lists were fetched newest first, so reversing gives chronological order for the
            // chart axes and for the card list.
            Collections.reverse(manuallyList);
            Collections.reverse(allTemperatureEntityList);
            for(TemperatureEntity temperatureEntity: allTemperatureEntityList){
                yaxisList.add(temperatureEntity.getTemperature());
                xaxisList.add(temperatureEntity.getTime());
            }
            // After the reversal the last element is the most recent reading; with no readings the
            // current value is 0.
            float currentData = yaxisList.size() > 0 ? yaxisList.get(yaxisList.size() - 1) : 0f;
            List<Float> tempData = new ArrayList<>();
            // Statistics are taken over the raw readings of the day; stateList is passed on empty.
            float max = TorreVikUtil.getMaxNum(yaxisList);
            float min = TorreVikUtil.getMinNum(yaxisList);
            float avg = TorreVikUtil.getFloatAvgNum(yaxisList);
            // BigDecimal is built from the float's string form and floored to one decimal, so
            // 36.78 becomes 36.7; the order average, highest, lowest must match the titles in
            // getTemperatureModelList.
            tempData.add(new BigDecimal(String.valueOf(avg)).setScale(1, BigDecimal.ROUND_FLOOR).floatValue());
            tempData.add(new BigDecimal(String.valueOf(max)).setScale(1, BigDecimal.ROUND_FLOOR).floatValue());
            tempData.add(new BigDecimal(String.valueOf(min)).setScale(1, BigDecimal.ROUND_FLOOR).floatValue());
            // Type 0 picks the today-overview title, and the device name is left empty for the day
            // view.
            mView.renderTemperatureTodayData(yaxisList,stateList, xaxisList, currentData, getTemperatureModelList(0,"",tempData, manuallyList),18);
        }
        /**
         * Splits the period into consecutive buckets, each covering (time, timei], and collects
         * the series per bucket, the readings used for the statistics, and the manual entries.
         */
        private void getTemperatureData(long startTime,int days,int type,int dataType) {
            TemperatureEntityDao temperatureEntityDao = DbManager.getDaoSession().getTemperatureEntityDao();

            List<ChartDataModel> yaxisList = new ArrayList<>();
            List<TemperatureEntity> temperatureEntityList = new ArrayList<>();
            int size = 0;
            String deviceName = "";
            List<Float> maxDataList = new ArrayList<>();
            List<Float> minDataList = new ArrayList<>();
            List<Float> avgDataList = new ArrayList<>();
            long time = startTime;
            // The default branch sits before case 3 but only catches types other than 1 and 3, so
            // type 2 uses the month start.
            switch(type) {
                case 1:
                    time = DateUtil.getWeekStartTime(startTime);
                    break;
                default:
                    time = DateUtil.getMonthStartTime(startTime);
                    break;
                case 3:
                    time = DateUtil.getYearStartTime(startTime);
                    break;
            }
            for(int i = 0; i < days; i++) {
                // The int product 24 * 60 * 60 * 1000 = 86,400,000 fits in an int, and the sum is
                // computed as long because time is long.
                long timei = time + 24 * 60 * 60 * 1000;
                if(type == 3) {
                    // For the year view, i selects the month whose end time closes this bucket.
                    timei = DateUtil.getMonthEndTime(time,i);
                }
                // Keeps at most the three newest manual entries per bucket; after the reversal
                // they are appended in time order, so the whole list stays chronological across
                // buckets.
                List<TemperatureEntity> tempTemperatureEntityList = temperatureEntityDao.queryBuilder().where(TemperatureEntityDao.Properties.Time.gt(time),
                        TemperatureEntityDao.Properties.Time.le(timei),TemperatureEntityDao.Properties.IsDelete.notEq(1),TemperatureEntityDao.Properties.IsManually.eq(1))
                        .orderDesc(TemperatureEntityDao.Properties.Time).limit(3).list();
                if(tempTemperatureEntityList != null){
                    Collections.reverse(tempTemperatureEntityList);
                    temperatureEntityList.addAll(tempTemperatureEntityList);
                }
                List<Float> floats = new ArrayList<>();
                List<Float> bloodOxygenEntities1 = new ArrayList<>();
                // All device readings in the bucket, manual or not, feed the chart series and the
                // statistics.
                List<TemperatureEntity> bloodOxygenEntities = temperatureEntityDao.queryBuilder().where(TemperatureEntityDao.Properties.Time.gt(time),
                        TemperatureEntityDao.Properties.Time.le(timei),TemperatureEntityDao.Properties.DeviceMac.isNotNull(),
                        TemperatureEntityDao.Properties.IsDelete.notEq(1)).build().list();
                // deviceName ends up as the name on the last reading of the last non-empty bucket.
                for(TemperatureEntity temperatureEntity: bloodOxygenEntities){
                    size++;
                    deviceName = temperatureEntity.getDeviceName();
                    floats.add(temperatureEntity.getTemperature());
                    bloodOxygenEntities1.add(temperatureEntity.getTemperature());
                    avgDataList.add(temperatureEntity.getTemperature());
                }
                // size counts every reading plus one per bucket, so seven buckets holding ten
                // readings give 17.
                size ++;
                // Per-bucket extremes are collected here, and the overall highest and lowest are
                // taken from them (a bucket without a reading has no lowest). The average uses
                // every raw reading, not per-bucket averages.
                maxDataList.add(TorreVikUtil.getMaxNum(bloodOxygenEntities1));
                if(!bloodOxygenEntities1.isEmpty()) {
                    minDataList.add(TorreVikUtil.getMinNum(bloodOxygenEntities1));
                }
                // The bucket index i is the x position and the bucket's readings are its values;
                // empty buckets still add an entry so the x positions stay contiguous.
                yaxisList.add(new ChartDataModel(i, floats));
                // The next bucket starts where this one ended, so no reading falls into two
                // buckets.
                time = timei;
            }
            List<Float> tempData = new ArrayList<>();
            float max = TorreVikUtil.getMaxNum(maxDataList);
            float min = TorreVikUtil.getMinNum(minDataList);
            float avg = TorreVikUtil.getFloatAvgNum(avgDataList);
            tempData.add(new BigDecimal(String.valueOf(avg)).setScale(1, BigDecimal.ROUND_FLOOR).floatValue());
            tempData.add(new BigDecimal(String.valueOf(max)).setScale(1, BigDecimal.ROUND_FLOOR).floatValue());
            tempData.add(new BigDecimal(String.valueOf(min)).setScale(1, BigDecimal.ROUND_FLOOR).floatValue());
            // Only the last three manual entries of the whole period are shown, and they are the
            // newest because the list is chronological; the final argument is tempData.get(0), the
            // floored average.
            mView.renderTemperatureRangeData(yaxisList,size,getTemperatureModelList(type,deviceName,tempData, temperatureEntityList.size() <= 3 ? temperatureEntityList : temperatureEntityList.subList(temperatureEntityList.size() - 3,temperatureEntityList.size())), tempData.get(0));
        }
        /**
         * Lists every manual entry in the chosen period, newest first, with a header row before
         * the first entry of each day.
         */
        public void getTemperatureManuallyData(long startTime, int type) {
            List<TemperatureEntity> temperatureEntityList = new ArrayList<>();
            long time = startTime;
            long timei;
            switch (type) {
                case 0:
                    // The lower bound is exclusive, so adding 1 ms lets the query include an entry
                    // stamped exactly at the day start.
                    time = DateUtil.getHourTime(time,0) + 1;
                    timei = DateUtil.getHourTime(time,24);
                    break;
                case 1:
                    time = DateUtil.getWeekStartTime(startTime);
                    // 86,400,000 × 7 = 604,800,000 still fits in an int before being added to the
                    // long start time.
                    timei = time + 24 * 60 * 60 * 1000 * 7;
                    break;
                case 2:
                    int days = DateUtil.getMonthDays(startTime);
                    time = DateUtil.getMonthStartTime(startTime);
                    // The L suffix makes the month length in milliseconds long arithmetic, for
                    // example 31 days giving 2,678,400,000.
                    timei = time + 24 * 60 * 60 * 1000L * days;
                    break;
                default:
                    // Types 3 and above use the year window; the extra 1000 ms moves the exclusive
                    // lower bound one second past the year start.
                    time = DateUtil.getYearStartTime(startTime) + 1000;
                    timei = DateUtil.getYearEndTime(time);
                    break;
            }
            TemperatureEntityDao temperatureEntityDao = DbManager.getDaoSession().getTemperatureEntityDao();
            // Both bounds are exclusive here, unlike the inclusive upper bound the range buckets
            // use.
            List<TemperatureEntity> tempTemperatureEntityList = temperatureEntityDao.queryBuilder().where(TemperatureEntityDao.Properties.Time.gt(time),
                    TemperatureEntityDao.Properties.Time.lt(timei),TemperatureEntityDao.Properties.IsDelete.notEq(1),TemperatureEntityDao.Properties.IsManually.eq(1))
                    .orderDesc(TemperatureEntityDao.Properties.Time).list();
            if(tempTemperatureEntityList != null){
                temperatureEntityList.addAll(tempTemperatureEntityList);
            }
            List<ManuallyRecordModel> manuallyRecordModelList = new ArrayList<>();
            // temptemp holds the day key of the previous entry; because the list is sorted by
            // time, entries of one day are adjacent and share one header.
            long temptemp = 0;
            if(temperatureEntityList != null && temperatureEntityList.size() > 0){
                for(int i = 0; i < temperatureEntityList.size(); i++){
                    // The day key is the day-start value plus 1, the same shift used for the type
                    // 0 window.
                    long tt = DateUtil.getHourTime(temperatureEntityList.get(i).getTime(),0) + 1;
                    if(temptemp != tt) {
                        temptemp = tt;
                        // A header row has id -1 and the flag true, and it takes the time and
                        // value of the first, newest entry of its day.
                        manuallyRecordModelList.add(new ManuallyRecordModel(-1, 1, true, temperatureEntityList.get(i).getTime(), ""+temperatureEntityList.get(i).getTemperature()));
                    }
                    // Each entry row keeps the database id so a later delManuallyData call can
                    // find it.
                    manuallyRecordModelList.add(new ManuallyRecordModel(temperatureEntityList.get(i).getId(), 1, false, temperatureEntityList.get(i).getTime(), ""+temperatureEntityList.get(i).getTemperature()));
                }
            } else {
                // An empty period yields one placeholder row of kind 2 with id -1 and time 0, so
                // the list is never empty.
                manuallyRecordModelList.add(new ManuallyRecordModel(-1, 2,false, 0, ""));
            }
            mView.renderTemperatureManuallyRecordList(manuallyRecordModelList);
        }

        /**
         * Soft-deletes one entry: the row stays but queries that filter isDelete != 1 skip it; an
         * unknown id changes nothing.
         */
        public void delManuallyData(long ids) {
            TemperatureEntityDao temperatureEntityDao = DbManager.getDaoSession().getTemperatureEntityDao();
            TemperatureEntity temperatureEntity = temperatureEntityDao.queryBuilder().where(TemperatureEntityDao.Properties.Id.eq(ids)).unique();
            if(temperatureEntity != null) {
                temperatureEntity.setIsDelete(1);
                temperatureEntityDao.update(temperatureEntity);
            }
            // The refresh event is posted even when no row matched, with card index 8 for
            // temperature.
            List<Integer> refreshCardIndex1 = new ArrayList<>();
            refreshCardIndex1.add(8);
            EventBus.getDefault().post(new SyncDataEvent( 1,refreshCardIndex1));
        }
        /**
         * 获取体温数据记录列表
         */
        private List<DataRecordModel> getTemperatureModelList(int dataType,String deviceName,List<Float> data,List<TemperatureEntity> temperatureEntityList){
            // Returns exactly three cards in a fixed order: manual entries, device name, and
            // overview statistics.
            List<DataRecordModel> temperatureModelList = new ArrayList<>();
            // The unit is read on each call from SharedPreferencesUtil, so the cards follow the
            // current setting.
            String unit = SharedPreferencesUtil.getInstance().isCentigradeUnit() ? "℃" : "℉";
            String[] tempTitle;
            // dataType only selects the overview title: 0 today, 1 week, 3 year, and any other
            // value month.
            switch (dataType){
                case 0:
                    tempTitle = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_today_overview)};
                    break;
                case 1:
                    tempTitle = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_week_overview)};
                    break;
                case 3:
                    tempTitle = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_year_overview)};
                    break;
                default:
                    tempTitle = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_month_overview)};
                    break;
            }

            for(int i = 0; i < 3; i++){
                DataRecordModel t = new DataRecordModel();
                t.setTitle(tempTitle[i]);
                t.setProgress(false);
                t.setRightIcon(false);
                switch (i){
                    case 0:
                        // Reverses the caller's list in place, so chronological input is shown
                        // newest first; when a subList is passed, its backing list is reordered
                        // too.
                        Collections.reverse(temperatureEntityList);
                        t.setType(2);
                        t.setRightIcon(true);
                        List<PublicEntity> publicEntityListTemp = new ArrayList<>();
                        for(int j = 0; j < temperatureEntityList.size(); j++){
                            // Each entry shows its time formatted with DateUtil pattern 6, and a
                            // stored 0 is shown as "--" rather than "0.0".
                            PublicEntity publicEntity = new PublicEntity(-2, 0, DateUtil.format(temperatureEntityList.get(j).getTime(), 6),temperatureEntityList.get(j).getTemperature() != 0 ? temperatureEntityList.get(j).getTemperature() + unit : "--", 3, false, 0);
                            publicEntityListTemp.add(publicEntity);
                        }
                        t.setEntityList(publicEntityListTemp);
                        break;
                    case 1:
                        // The middle card shows only its title, the device name, which is empty in
                        // the day view.
                        t.setType(1);
                        break;
                    case 2:
                        t.setType(2);
                        List<PublicEntity> publicEntityList = new ArrayList<>();
                        // data must have at least three values in the order average, highest,
                        // lowest, because index j pairs each value with title j.
                        String[] title = new String[]{StringUtils.getString(com.lw.commonsdk.R.string.public_average),
                                StringUtils.getString(com.lw.commonsdk.R.string.public_highest),
                                StringUtils.getString(com.lw.commonsdk.R.string.public_lowest)
                        };
                        for (int j = 0; j < title.length; j++){
                            // A value of exactly 0 is shown as "--", so an empty period shows
                            // dashes instead of zeros.
                            PublicEntity publicEntity = new PublicEntity(-1, 0, title[j],
                                    data.get(j) != 0 ? String.valueOf(data.get(j)) : "--", unit,
                                    0,false,true,0);
                            publicEntityList.add(publicEntity);
                        }
                        t.setEntityList(publicEntityList);
                        break;
                }
                temperatureModelList.add(t);
            }

            return temperatureModelList;
        }

        /**
         * 设置体温数据对话框
         */
        public void setTemperatureData(Context context, List<String> ddata1,List<String> decimalDigits,int currentItem1, int decimalDigits1, Long id, long timestamp) {
            // Created once per dialog and shared by the callback, which appends card index 8
            // before posting the refresh.
            List<Integer> refreshCardIndex = new ArrayList<>();
            // The title appends the current unit symbol; the value lists and the two selected
            // indices are given by the caller.
            WeightDialog weightDialog = new WeightDialog(context, ddata1, decimalDigits, context.getString(com.lw.commonsdk.R.string.public_temp) + "("+(SharedPreferencesUtil.getInstance().isCentigradeUnit() ? "℃" : "℉")+")", currentItem1, decimalDigits1, 18);
            weightDialog.setCallback(new Callback() {
                @Override
                public void renderContent(String s) {
                    // A new object is built even for an edit, carrying the given id so the DAO
                    // targets that row.
                    TemperatureEntity temperatureEntity = new TemperatureEntity();
                    temperatureEntity.setId(id);
                    temperatureEntity.setIsManually(1);
                    boolean centigradeUnit = SharedPreferencesUtil.getInstance().isCentigradeUnit();
                    float num = 0;
                    try {
                        // Both unit symbols are stripped before parsing, so "37.5℃" and "99.5℉"
                        // both parse.
                        float result = Float.parseFloat(
                                s.replace("℃","").replace("℉","")
                        );
                        if(centigradeUnit) {
                            num = result;
                        } else {
                            // Fahrenheit input is converted to Celsius before storing, for example
                            // 98.6 becomes (98.6 − 32) / 1.8 = 37.0.
                            num = (result - 32) / 1.8f;
                        }
                        temperatureEntity.setTemperatureStr(String.valueOf(num));
                    } catch (Exception e) {
                        // Any parse failure stores "0", which the cards later show as "--".
                        temperatureEntity.setTemperatureStr("0");
                    }
                    if(id == null) {
                        temperatureEntity.setTime(System.currentTimeMillis());
                        // The second call overwrites the current time, so a new entry always gets
                        // the caller's timestamp.
                        temperatureEntity.setTime(timestamp);
                        // greenDAO's save inserts when the id is null, so a new row and key are
                        // created here.
                        DbManager.getDaoSession().getTemperatureEntityDao().save(temperatureEntity);
                    } else {
                        temperatureEntity.setTime(timestamp);
                        // isSync is read from this newly built entity; 1 marks it deleted and sets
                        // sync state 2, 0 keeps it visible, and 2 marks it deleted.
                        if(temperatureEntity.getIsSync() == 1) {
                            temperatureEntity.setIsDelete(1);
                            temperatureEntity.setIsSync(2);
                        } else if(temperatureEntity.getIsSync() == 0) {
                            temperatureEntity.setIsDelete(0);
                        } else if(temperatureEntity.getIsSync() == 2) {
                            temperatureEntity.setIsDelete(1);
                        }
                        DbManager.getDaoSession().getTemperatureEntityDao().update(temperatureEntity);
                    }
                    // Uploads the temperature data kind 18, then notifies card 8 so other screens
                    // refresh.
                    SyncDataUtil.getInstance().uploadData(null,18);
                    refreshCardIndex.add(8);
                    EventBus.getDefault().post(new SyncDataEvent( 1,refreshCardIndex));
                    // Reloads the day view for the edited timestamp's day, whichever period the
                    // screen was showing before.
                    getTemperatureData(0,timestamp,18);
                }
            });
            weightDialog.show();
        }
    }
}
