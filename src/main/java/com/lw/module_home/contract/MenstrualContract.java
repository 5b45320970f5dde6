/*
 * Builds and shows a calendar of period, predicted period, ovulation and pregnancy days, stored as
 * one MenstrualEntity row per day and keyed by DateUtil.getTimeId. The presenter's write methods,
 * saveMenstrualData, savePregnancy and endMenstrual, first delete a range of rows and then insert
 * or replace new day rows. They then call getMenstrualRecord, which reloads every row, turns each
 * into a colored calendar scheme keyed by its date, and hands the map to the view.
 * saveMenstrualData and savePregnancy also push the stored cycle settings to SdkManager and stamp
 * the main card row with id 7 with the current time. getDate and inMenstrualGroup are read-only
 * helpers.
 */
package com.lw.module_home.contract;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.Calendar;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.commonsdk.gen.MainCardEntityDao;
import com.lw.commonsdk.gen.MenstrualEntity;
import com.lw.commonsdk.gen.MenstrualEntityDao;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_home.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MenstrualContract {
    /**
     * The default body does nothing, so a view only has to override renderMenstrualData if it
     * shows the calendar.
     */
    interface View extends RequestContract.View {
        default void renderMenstrualData(Map<String, Calendar> map) {
        }
    }

    /**
     * getMenstrualRecord reports through the inherited mView. Every write method ends by calling
     * it, so each one needs a view attached.
     */
    class Presenter extends RequestContract.Presenter<MenstrualContract.View> {

        public void saveMenstrualData(Context context) {
            // The value read from getMenstrualDays goes into cycle and is used as the number of
            // days in a period. The value from getMenstrualInterval goes into menses and is used
            // as the gap in days between period starts.
            int cycle = SharedPreferencesUtil.getInstance().getMenstrualDays();
            int menses = SharedPreferencesUtil.getInstance().getMenstrualInterval();
            // menstrualLatest is the start of the most recent period in epoch milliseconds. Every
            // generated day is offset from it.
            long menstrualLatest = SharedPreferencesUtil.getInstance().getMenstrualLatest();
            int mode = SharedPreferencesUtil.getInstance().getMenstrualMode();
            // The device fields are copied onto every generated row, so the rows record which
            // device was connected when they were written.
            int mDeviceFirm = SharedPreferencesUtil.getInstance().getSdkType();
            String mDeviceName = SharedPreferencesUtil.getInstance().getConnectName();
            String mDeviceMac = SharedPreferencesUtil.getInstance().getBluetoothAddress();
            String mDeviceNum = SharedPreferencesUtil.getInstance().getDeviceNum();

            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTimeInMillis(menstrualLatest);
            Long id = DateUtil.getTimeId(calendar);
            MenstrualEntityDao menstrualEntityDao = DbManager.getDaoSession().getMenstrualEntityDao();
            // Rows keyed after the latest period start are removed, and rows up to and including
            // that day are kept as history. The new prediction then replaces the future.
            List<MenstrualEntity> list = menstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Id.gt(id)).list();
            menstrualEntityDao.deleteInTx(list);
            List<MenstrualEntity> list2 = menstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Mode.eq(2)).list();
            // Every pregnancy-mode row (mode 2) is removed whatever its date, because saving the
            // cycle data ends a pregnancy record.
            menstrualEntityDao.deleteInTx(list2);
            // The fixed 86,400,000 ms step means each generated day has the same time of day as
            // menstrualLatest.
            long DAY = 24 * 60 * 60 * 1000l;
            List<MenstrualEntity> menstrualEntityList = new ArrayList<>();
            //排卵期
            for (int cal = 1; cal < 4; cal++) {
                for (int i = 0; i < 10; i++) {
                    // The window starts 19 days before each predicted period start. With menses 28
                    // and cal 1, i = 0..9 gives days 9 to 18 after menstrualLatest. With cal 2 it
                    // gives days 37 to 46.
                    long time = menstrualLatest + (i * DAY) + (menses * DAY * cal - 19 * DAY);
                    calendar.setTimeInMillis(time);
                    // With menses 17 and cal 1, i = 0 and 1 would land 2 and 1 days before
                    // menstrualLatest. With menses 18, i = 0 would land 1 day before it. Those
                    // days are skipped. The condition ignores cal, so the same i values are also
                    // skipped in later windows.
                    if (!((i == 0 && menses == 17) || (i == 1 && menses == 17)) && !(menses == 18 && i == 0)) {
                        // Type 3 marks ovulation. The days argument, i + 1, numbers the day within
                        // the window starting from 1.
                        MenstrualEntity entity = new MenstrualEntity(DateUtil.getTimeId(calendar), time, mode, 3, 0, 0, 0, null, (i + 1), mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0);
                        menstrualEntityList.add(entity);
                    }
                }
            }
            //预测的月经期
            for (int cal = 1; cal < 4; cal++) {
                for (int i = 0; i < cycle; i++) {
                    long time = menstrualLatest + (i * DAY) + (menses * DAY * cal);
                    calendar.setTimeInMillis(time);
                    // Type 2 marks a predicted period. Its days field counts from 1 within each
                    // predicted period.
                    MenstrualEntity entity = new MenstrualEntity(DateUtil.getTimeId(calendar), time, mode, 2, 0, 0, 0, null, (i + 1), mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0);
                    menstrualEntityList.add(entity);
                }
            }
            //当前月经期，写入数据
            for (int i = 0; i < cycle; i++) {
                long time = menstrualLatest + (i * DAY);
                calendar.setTimeInMillis(time);
                MenstrualEntity entity = new MenstrualEntity(DateUtil.getTimeId(calendar), time, mode, 1, 0, 0, 0, null, (i + 1), mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0);
                menstrualEntityList.add(entity);
            }
            // This runs in a single transaction. Rows whose day key already exists are
            // overwritten, so earlier history on the same day is replaced.
            menstrualEntityDao.insertOrReplaceInTx(menstrualEntityList);
            // The calendar is re-rendered before the SDK sync, so the view is updated even before
            // the settings are pushed.
            getMenstrualRecord(context);
            // The loops above moved calendar forward, so it has to be reset to the period start
            // before it is sent to the SDK.
            calendar.setTimeInMillis(menstrualLatest);
            SdkManager.getInstance().womenHealthy(calendar, cycle, menses, mode);
            MainCardEntityDao mMainCardEntityDao = DbManager.getDaoSession().getMainCardEntityDao();
            // Only the main card row with id 7 is touched. Its time is set to now each time the
            // cycle data is saved.
            MainCardEntity mainMenstrualEntity = DbManager.getDaoSession().getMainCardEntityDao().queryBuilder().where(MainCardEntityDao.Properties.Id.eq(7)).build().unique();
            mainMenstrualEntity.setTime(System.currentTimeMillis());
            mMainCardEntityDao.save(mainMenstrualEntity);
        }

        /**
         * Rebuilds the full calendar from the stored rows on every call. Nothing is cached between
         * calls.
         */
        public void getMenstrualRecord(Context context) {
            MenstrualEntityDao menstrualEntityDao = DbManager.getDaoSession().getMenstrualEntityDao();
            List<MenstrualEntity> menstrualEntityList = menstrualEntityDao.loadAll();
            // Keys are the scheme Calendar's toString for that date. If two rows fall on the same
            // date, the one that loadAll returns later overwrites the earlier one.
            Map<String, Calendar> schemeMap = new HashMap<>();
            for (MenstrualEntity entity : menstrualEntityList) {
                java.util.Calendar calendarCenter = java.util.Calendar.getInstance();
                calendarCenter.setTimeInMillis(entity.getTime());
                int year = calendarCenter.get(java.util.Calendar.YEAR);
                int month = calendarCenter.get(java.util.Calendar.MONTH) + 1;
                int day = calendarCenter.get(java.util.Calendar.DAY_OF_MONTH);
                // Modes 0 and 1 show only types 1 to 3, and mode 2 shows only types 4 to 6. Any
                // other pairing of mode and type is left off the map.
                switch (entity.getMode()) {
                    case 0:
                    case 1: {
                        switch (entity.getType()) {
                            case 1: {//月经期
                                // The scheme Calendar is built twice with the same arguments: one
                                // copy supplies the key string and the other is the value.
                                schemeMap.put(getSchemeCalendar(
                                        year, month, day, context.getResources().getColor(R.color.public_red),
                                        context.getString(R.string.public_menstruation)
                                ).toString(), getSchemeCalendar(
                                        year, month, day, context.getResources().getColor(R.color.public_red),
                                        context.getString(R.string.public_menstruation)
                                ));
                                break;
                            }
                            case 2: {//预测月经期
                                // A predicted day already in the past is drawn solid red with the
                                // "menstruation" label, the same as a recorded period day. Only
                                // days still ahead keep the paler "predicted" look.
                                if (entity.getTime() < System.currentTimeMillis()) {
                                    schemeMap.put(getSchemeCalendar(
                                            year, month, day, context.getResources().getColor(R.color.public_red),
                                            context.getString(R.string.public_menstruation)
                                    ).toString(), getSchemeCalendar(
                                            year, month, day, context.getResources().getColor(R.color.public_red),
                                            context.getString(R.string.public_menstruation)
                                    ));
                                } else {
                                    schemeMap.put(getSchemeCalendar(
                                            year, month, day, context.getResources().getColor(R.color.public_transparent_red),
                                            context.getString(R.string.public_predicting_menstrual_period)
                                    ).toString(), getSchemeCalendar(
                                            year, month, day, context.getResources().getColor(R.color.public_transparent_red),
                                            context.getString(R.string.public_predicting_menstrual_period)
                                    ));
                                }
                                break;
                            }
                            case 3: {//排卵期
                                // Ovulation days reuse the light-sleep color resource.
                                schemeMap.put(getSchemeCalendar(
                                        year, month, day, context.getResources().getColor(R.color.public_light_sleep),
                                        context.getString(R.string.public_period_of_ovulation)
                                ).toString(), getSchemeCalendar(
                                        year, month, day, context.getResources().getColor(R.color.public_light_sleep),
                                        context.getString(R.string.public_period_of_ovulation)
                                ));
                                break;
                            }
                        }
                        break;
                    }
                    case 2: {
                        switch (entity.getType()) {
                            case 4: {//妊娠早期
                                schemeMap.put(getSchemeCalendar(
                                        year, month, day, context.getResources().getColor(R.color.public_pale_yellow),
                                        context.getString(R.string.public_pregnancy_early)
                                ).toString(), getSchemeCalendar(
                                        year, month, day, context.getResources().getColor(R.color.public_pale_yellow),
                                        context.getString(R.string.public_pregnancy_early)
                                ));
                                break;
                            }
                            case 5: {//妊娠中期
                                schemeMap.put(getSchemeCalendar(
                                        year, month, day, context.getResources().getColor(R.color.public_moderate_yellow),
                                        context.getString(R.string.public_pregnancy_mid_period)
                                ).toString(), getSchemeCalendar(
                                        year, month, day, context.getResources().getColor(R.color.public_moderate_yellow),
                                        context.getString(R.string.public_pregnancy_mid_period)
                                ));
                                break;
                            }
                            case 6: {//妊娠晚期
                                schemeMap.put(getSchemeCalendar(
                                        year, month, day, context.getResources().getColor(R.color.public_orange_spo),
                                        context.getString(R.string.public_pregnancy_late)
                                ).toString(), getSchemeCalendar(
                                        year, month, day, context.getResources().getColor(R.color.public_orange_spo),
                                        context.getString(R.string.public_pregnancy_late)
                                ));
                                break;
                            }
                        }
                        break;
                    }
                }
            }
            // The map is always delivered, even when empty, so the view can clear an old calendar.
            mView.renderMenstrualData(schemeMap);

        }

        /**
         * month is expected to be 1 to 12, because getMenstrualRecord adds 1 to the zero-based
         * Calendar.MONTH. The scheme color set here overrides the view's default marker color.
         */
        private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
            Calendar calendar = new Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
            calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
            calendar.setScheme(text);
            return calendar;
        }

        /**
         * This replaces every row keyed on or after startTime's day with one pregnancy-mode row
         * per day. Rows before that day are kept.
         */
        public void savePregnancy(Context context, long startTime, long endTime) {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            Long id = DateUtil.getTimeId(calendar);
            MenstrualEntityDao menstrualEntityDao = DbManager.getDaoSession().getMenstrualEntityDao();
            List<MenstrualEntity> list = menstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Id.ge(id)).list();
            menstrualEntityDao.deleteInTx(list);
            long DAY = 24 * 60 * 60 * 1000l;
            List<MenstrualEntity> pregnancyList = new ArrayList<>();
            // The number of rows is whatever DateUtil.getDaysInterval returns. If it is zero or
            // negative, nothing is inserted, but the rows from startTime onward have already been
            // deleted.
            int days = DateUtil.getDaysInterval(startTime, endTime);
            int mDeviceFirm = SharedPreferencesUtil.getInstance().getSdkType();
            String mDeviceName = SharedPreferencesUtil.getInstance().getConnectName();
            String mDeviceMac = SharedPreferencesUtil.getInstance().getBluetoothAddress();
            String mDeviceNum = SharedPreferencesUtil.getInstance().getDeviceNum();
            for (int i = 0; i < days; i++) {
                long time = startTime + i * DAY;//从开始到结束时间
                calendar.setTimeInMillis(time);
                // Day indexes 0 to 84 get type 4, 85 to 188 get type 5, and 189 onward get type 6.
                // For example, i = 100 is type 5. The days field is 0 for every pregnancy row.
                if (i < 85) {
                    MenstrualEntity entity = new MenstrualEntity(DateUtil.getTimeId(calendar), time, 2, 4, 0, 0, 0, null, 0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0);
                    pregnancyList.add(entity);
                } else if (85 <= i && i < 189) {
                    MenstrualEntity entity = new MenstrualEntity(DateUtil.getTimeId(calendar), time, 2, 5, 0, 0, 0, null, 0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0);
                    pregnancyList.add(entity);
                } else {
                    MenstrualEntity entity = new MenstrualEntity(DateUtil.getTimeId(calendar), time, 2, 6, 0, 0, 0, null, 0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0);
                    pregnancyList.add(entity);
                }
            }
            // Inserted in one transaction before the re-render, so getMenstrualRecord already sees
            // the new pregnancy days.
            menstrualEntityDao.insertOrReplaceInTx(pregnancyList);
            getMenstrualRecord(context);
            calendar.setTimeInMillis(startTime);
            // The SDK receives the stored cycle settings from SharedPreferencesUtil, with
            // startTime as the date, instead of any pregnancy values.
            SdkManager.getInstance().womenHealthy(calendar,
                    SharedPreferencesUtil.getInstance().getMenstrualDays(),
                    SharedPreferencesUtil.getInstance().getMenstrualInterval(),
                    SharedPreferencesUtil.getInstance().getMenstrualMode());
            MainCardEntityDao mainCardEntityDao = DbManager.getDaoSession().getMainCardEntityDao();
            MainCardEntity mainMenstrualEntity = DbManager.getDaoSession().getMainCardEntityDao().queryBuilder().where(MainCardEntityDao.Properties.Id.eq(7)).build().unique();
            mainMenstrualEntity.setTime(System.currentTimeMillis());
            mainCardEntityDao.save(mainMenstrualEntity);
        }


        /**
         * Marks time as the last period day. If that day has no row or only an ovulation row, the
         * latest earlier period forward is extended. Otherwise the period days that follow it are
         * trimmed.
         */
        public void endMenstrual(Context context, long time) {
            int mDeviceFirm = SharedPreferencesUtil.getInstance().getSdkType();
            String mDeviceName = SharedPreferencesUtil.getInstance().getConnectName();
            String mDeviceMac = SharedPreferencesUtil.getInstance().getBluetoothAddress();
            String mDeviceNum = SharedPreferencesUtil.getInstance().getDeviceNum();
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTimeInMillis(time);
            final long DAY = 24 * 60 * 60 * 1000L;
            MenstrualEntityDao menstrualEntityDao = DbManager.getDaoSession().getMenstrualEntityDao();
            // The row for the chosen day is looked up directly by its day key, so only an exact
            // day match counts.
            MenstrualEntity menstrualEntity = menstrualEntityDao.load(DateUtil.getTimeId(calendar));
            if (menstrualEntity == null || menstrualEntity.getType() == 3) {
                // extend the latest period record up to the chosen day
                List<MenstrualEntity> menstrualEntityList = new ArrayList<>();
                // Finds rows of any type except 3 keyed on or before the chosen day, newest first.
                // list.get(0) is the latest of them.
                List<MenstrualEntity> list = menstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Id.le(DateUtil.getTimeId(calendar)), MenstrualEntityDao.Properties.Type.notEq(3)).orderDesc(MenstrualEntityDao.Properties.Time).list();

                if (list.size() > 0) {
                    // If the latest such row falls 3 days before the chosen day, i runs from 1 to
                    // 3. That adds type-1 rows on each of the next three days, with days values
                    // continuing from that row's count.
                    int days = DateUtil.getDaysInterval(list.get(0).getTime(), time);
                    for (int i = 1; i < days + 1; i++) {
                        long time1 = list.get(0).getTime() + i * DAY;
                        calendar.setTimeInMillis(time1);
                        // The mode comes from the stored setting and not from the row being
                        // extended. insertOrReplaceInTx then overwrites any ovulation rows on
                        // these days.
                        MenstrualEntity entity1 = new MenstrualEntity(DateUtil.getTimeId(calendar), time1, SharedPreferencesUtil.getInstance().getMenstrualMode(), 1, 0, 0, 0, null, list.get(0).getDays() + i, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0);
                        menstrualEntityList.add(entity1);

                    }
                }
                menstrualEntityDao.insertOrReplaceInTx(menstrualEntityList);

            } else {
                // drop the remaining non-ovulation days after the chosen day
                int mDays = SharedPreferencesUtil.getInstance().getMenstrualDays();
                // The scan length is derived from the stored period length plus 6, minus the
                // chosen row's day count. For example, mDays 5 and days 3 give 8, so the next 7
                // days are checked. Math.abs keeps the count from going negative.
                int deleteDays = Math.abs((mDays + 6) - menstrualEntity.getDays());
                for (int i = 1; i < deleteDays; i++) {
                    calendar.setTimeInMillis(time + i * DAY);
                    MenstrualEntity entity = menstrualEntityDao.load(DateUtil.getTimeId(calendar));
                    // Days with no row, and ovulation rows, are left alone. Every other type on
                    // those days is deleted, including predicted days.
                    if (entity != null && entity.getType() != 3) {
                        menstrualEntityDao.delete(entity);
                    }

                }
            }
            getMenstrualRecord(context);

        }

        /**
         * The month is turned into a localized name. Month 1, and any value outside 2 to 12, gives
         * January.
         */
        public String getDate(int curYear, int curMonth) {
            String date, monthString;
            switch (curMonth) {
                case 1:
                default:
                    monthString = StringUtils.getString(com.lw.commonsdk.R.string.public_january);
                    break;
                case 2:
                    monthString = StringUtils.getString(com.lw.commonsdk.R.string.public_february);
                    break;
                case 3:
                    monthString = StringUtils.getString(com.lw.commonsdk.R.string.public_march);
                    break;
                case 4:
                    monthString = StringUtils.getString(com.lw.commonsdk.R.string.public_april);
                    break;
                case 5:
                    monthString = StringUtils.getString(com.lw.commonsdk.R.string.public_may);
                    break;
                case 6:
                    monthString = StringUtils.getString(com.lw.commonsdk.R.string.public_june);
                    break;
                case 7:
                    monthString = StringUtils.getString(com.lw.commonsdk.R.string.public_july);
                    break;
                case 8:
                    monthString = StringUtils.getString(com.lw.commonsdk.R.string.public_august);
                    break;
                case 9:
                    monthString = StringUtils.getString(com.lw.commonsdk.R.string.public_september);
                    break;
                case 10:
                    monthString = StringUtils.getString(com.lw.commonsdk.R.string.public_october);
                    break;
                case 11:
                    monthString = StringUtils.getString(com.lw.commonsdk.R.string.public_november);
                    break;
                case 12:
                    monthString = StringUtils.getString(com.lw.commonsdk.R.string.public_december);
                    break;
            }
            // The Chinese layout puts the year first with a full-width comma. Other languages put
            // the month first with an ASCII comma, for example "January,2024".
            if (DateUtil.isChinese()) {
                date = curYear + "，" + monthString;
            } else {
                date = monthString + "," + curYear;
            }
            return date;
        }

        /**
         * Returns true only when the table has rows and the largest day key is on or after the
         * given day's key. The check on the smallest key cannot change the result, since the
         * smallest key never exceeds the largest.
         */
        public boolean inMenstrualGroup(long time) {
            java.util.Calendar mCalendar = java.util.Calendar.getInstance();
            mCalendar.setTimeInMillis(time);
            MenstrualEntityDao mMenstrualEntityDao = DbManager.getDaoSession().getMenstrualEntityDao();
            // These are single-row queries ordered by Id. When the table is empty both return
            // null, and the method returns false.
            MenstrualEntity menstrualEntityMax = mMenstrualEntityDao.queryBuilder().orderDesc(MenstrualEntityDao.Properties.Id).limit(1).unique();
            MenstrualEntity menstrualEntityMin = mMenstrualEntityDao.queryBuilder().orderAsc(MenstrualEntityDao.Properties.Id).limit(1).unique();
            return menstrualEntityMax != null && menstrualEntityMin != null && (menstrualEntityMax.getId() >= DateUtil.getTimeId(mCalendar) || menstrualEntityMin.getId() >= DateUtil.getTimeId(mCalendar));

        }
    }
}
