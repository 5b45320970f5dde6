/*
 * Presenter for workout screens. It reads stored sport rows through DbManager's DAO session, turns
 * them into SportModel objects (converting kilometres to miles when the distance label is not
 * "km"), and hands the results to View callbacks. It also builds a calendar popup for picking a
 * day, week or month, which reports the choice through renderSportSelectTime. For live tracking it
 * provides a one-second ticker, a one-shot exit timer, GPS signal grading from satellite status,
 * and detection of completed kilometre or mile splits. State is kept in fields and shared between
 * calls: the popup and its title view, the range-selection flag, the ticker and exit-timer
 * subscriptions, and the GPS listener or callback. The GPS listener or callback must be registered
 * by gpsSignal before removeGpsStatusListener can unregister it.
 */
package com.lw.commonsdk.contracts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.CalendarView;
import com.lw.commonsdk.R;
import com.lw.commonsdk.adapter.CalendarMonthAdapter;
import com.lw.commonsdk.calendar.CustomRangeMonthView;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.SportDetailsEntity;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.models.MonthModel;
import com.lw.commonsdk.models.SportDetailsModel;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.SyncDataUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Groups the View callbacks and the Presenter that drives them for the sport record, detail,
 * calendar and live-tracking screens.
 */
public interface SportContract {
    /**
     * Every callback has an empty default body, so an implementing screen overrides only the ones
     * it uses; any other call from the presenter does nothing.
     */
    interface View extends RequestContract.View {
        /**
         * getSportData passes true when it rebuilds the first page after a refresh and false when
         * it delivers a further page, so an implementation can replace or append.
         */
        default void renderSportData(List<SportModel> sportList, boolean isRefresh) {
        }

        /**
         * Receives the model built by getSportDetailsData; for an unknown id the model is new and
         * only its default values are set.
         */
        default void renderSportDetailsData(SportModel model) {
        }

        default void renderSportTotalData(List<SportModel> sportList, String times) {
        }

        /**
         * Called by getTotalData and getModelTotalData with a record count, distance in kilometres
         * or miles according to the distance label, calories, and total duration divided by 60 and
         * rounded.
         */
        default void renderTotalData(int sportTimes, float sportDistance, float sportCalorie, int sportDuration) {
        }

        /**
         * Receives the epoch milliseconds of the day or month the user picked in the calendar
         * popup.
         */
        default void renderSportSelectTime(long time) {
        }

        /**
         * Receives the tiles that startSport builds for a new session: each holds an icon code, a
         * starting value, a label and a unit.
         */
        default void renderGpsData(List<SportDetailsModel> list) {

        }

        /**
         * Receives each value emitted by the startCountdown ticker, about once a second.
         */
        default void renderGpsTime(long time) {

        }

        default void renderUnlockCountdown(int time) {

        }

        /**
         * Receives a grade from gpsSignal: -1 for weak or stopped, then 0, 1 and 2 for stronger
         * signal.
         */
        default void renderGpsSignal(int gpsSignal) {

        }

        default void onSuccess() {

        }

        default void onFail() {

        }

        default void renderNoMore() {

        }

        /**
         * May receive null when no row passes the gone and delete filters.
         */
        default void renderSportLast(SportModel sportModel) {
        }

        /**
         * Called by the exitTimeCountDown timer once its delay has passed.
         */
        default void renderExitTime() {

        }

        /**
         * Receives the time taken for the newest whole kilometre, in the same unit as the t
         * argument to addDistance.
         */
        default void renderMetricPace(int currentTime) {

        }

        /**
         * Receives the time taken for the newest whole mile (1609.34 distance units), in the same
         * unit as addDistance's t.
         */
        default void renderImperialPace(int currentTime) {

        }

        /**
         * typePace is 0 for the metric remainder and 1 for the imperial remainder; currentTime is
         * the time spent since the last recorded split.
         */
        default void renderLastPace(int typePace, int currentTime) {

        }
    }

    /**
     * mView comes from RequestContract.Presenter. Every method here calls it directly without a
     * null check, so the view must be attached before any of them runs.
     */
    class Presenter extends RequestContract.Presenter<View> {
        /**
         * Subscription of the one-second ticker; dispose() cancels it.
         */
        private Disposable mDisposable;
        /**
         * Guards startCountdown so a second call cannot start a second ticker while one is
         * running.
         */
        private boolean isCountDown;
        /**
         * Next value the ticker hands to renderGpsTime. Only getAndIncrement touches it, so the
         * count resumes from its last value after dispose() and a later startCountdown.
         */
        private AtomicLong mLastTick = new AtomicLong(0);
        /**
         * Used below API 24 (N); gpsSignal sets either this field or mCallback, never both in one
         * call.
         */
        private GpsStatus.Listener mListener;
        /**
         * Used on API 24 (N) and above; removeGpsStatusListener unregisters whichever object
         * gpsSignal stored last.
         */
        private GnssStatus.Callback mCallback;
        /**
         * Subscription of the one-shot exit timer; it is replaced on every exitTimeCountDown call.
         */
        private Disposable mExitTimeDisposable;
        /**
         * Flag for the week-range listener in initCalendar. Cleared when the popup opens; set
         * after every range callback.
         */
        private boolean isSelect;
        /**
         * Kept in a field so click handlers created inside the popup's content listener can
         * dismiss the popup later.
         */
        private CustomPopupWindow mCustomPopupWindow;
        /**
         * Title view of the open popup. The pager and month listeners rewrite it as the user moves
         * between years or months.
         */
        private TextView mTextView;
        private int mSportTime = 0;
        private double currentMetricPace = 0;
        private double currentImperialPace = 0;


        /**
         * Returns the Time of the newest row, including rows marked gone or deleted. If the table
         * is empty it returns the current clock time.
         */
        public long getSportLastTime() {
            // No detachAll here, so the DAO may hand back an entity it already holds in memory.
            SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
            SportEntity sportEntity = sportEntityDao.queryBuilder()
                    .orderDesc(SportEntityDao.Properties.Time)
                    .limit(1)
                    .unique();
            if (sportEntity != null) {
                return sportEntity.getTime();
            }
            return System.currentTimeMillis();
        }

        /**
         * 获取运动数据
         *
         * @param refresh    是否刷新
         * @param pageNumber 页数
         * @param sportType  运动类型
         * @param time       查询月份内的时间
         */
        public void getSportData(boolean refresh, int pageNumber, int sportType, long time) {
            List<SportModel> sportList = new ArrayList<>();
            DbManager.getDaoSession().getSportEntityDao();
            List<SportEntity> list = new ArrayList<>();
            // Type groups: 0 means every type; 1 means codes 1, 15 and 14; 2 means 24, 3 and 31; 3
            // means 2, 16, 17 and 28. Any other sportType leaves the list empty, so the code takes
            // the empty path (empty() on refresh, renderNoMore on paging).
            if (sportType == 0) {
                list.addAll(getDbList(time));
            } else if (sportType == 1) {
                list.addAll(getDbList(time, 1, 15, 14));
            } else if (sportType == 2) {
                list.addAll(getDbList(time, 24, 3, 31));
            } else if (sportType == 3) {
                list.addAll(getDbList(time, 2, 16, 17, 28));
            }

            // Refresh path: calls complete() when there are rows, or empty() with the no-data
            // message when there are none. It then always renders the list with isRefresh true,
            // even when the list is empty.
            if (refresh) {
                if (list.size() > 0) {
                    mView.complete();
                    SportModel sportModel;
                    for (SportEntity sportEntity : list) {
                        // getDbList already excludes Gone rows in SQL, so this check only matters
                        // if an entity changed in memory after loading.
                        if (sportEntity.getGone()) {
                            continue;
                        }
                        sportModel = new SportModel();
                        float distance;
                        // When the label is not "km", distance is multiplied by 0.62137 (miles per
                        // kilometre). For example, 5.0 becomes 3.10685.
                        if (StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km")) {
                            distance = sportEntity.getDistance();
                        } else {
                            distance = (float) (sportEntity.getDistance() * 0.62137);
                        }

                        sportModel.setId(sportEntity.getId());
                        sportModel.setTime(sportEntity.getTime());
                        sportModel.setDuration(sportEntity.getDuration());
                        sportModel.setDistance(distance);
                        sportModel.setSource(sportEntity.getSportSource());
                        sportModel.setDeviceMac(sportEntity.getDeviceMac());
                        getSportType(sportModel, sportEntity.getType());
                        sportModel.setCalories(sportEntity.getCalories());
                        // Speed uses the unconverted distance even when miles are shown. Example:
                        // distance 5 over duration 1800 gives 5/1800*3600 = 10. Because the
                        // division is done in float, a zero duration yields Infinity (or NaN when
                        // the distance is also 0) rather than an exception.
                        float speed = (sportEntity.getDistance() / sportEntity.getDuration()) * 3600;
                        sportModel.setSportType(sportEntity.getType());
                        sportModel.setSpeed(speed);

                        // Keeps only rows whose Time falls in the same month as the requested
                        // time. This matches the range getDbList already applied.
                        if (DateUtil.equalMonth(sportEntity.getTime(), time)) {
                            sportList.add(sportModel);
                        }
                    }

                    mView.onSuccess();
                } else {
                    mView.empty(StringUtils.getString(R.string.public_not_data));
                }
                mView.renderSportData(sportList, true);
            } else {
                // Paging path: it neither calls complete() nor empty(). An empty result only
                // triggers renderNoMore, and a non-empty one renders with isRefresh false before
                // onSuccess.
                if (list.size() > 0) {
                    SportModel sportModel;
                    for (SportEntity sportEntity : list) {
                        if (sportEntity.getGone()) {
                            continue;
                        }

                        sportModel = new SportModel();
                        getSportType(sportModel, sportEntity.getType());
                        sportModel.setId(sportEntity.getId());
                        sportModel.setTime(sportEntity.getTime());
                        sportModel.setDuration(sportEntity.getDuration());
                        float distance;
                        if (StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km")) {
                            distance = sportEntity.getDistance();
                        } else {
                            distance = (float) (sportEntity.getDistance() * 0.62137);
                        }

                        sportModel.setDistance(distance);
                        sportModel.setSource(sportEntity.getSportSource());
                        sportModel.setDeviceMac(sportEntity.getDeviceMac());
                        sportModel.setSportType(sportEntity.getType());
                        sportModel.setCalories(sportEntity.getCalories());
                        float speed = (sportEntity.getDistance() / sportEntity.getDuration()) * 3600;
                        sportModel.setSpeed(speed);

                        if (DateUtil.equalMonth(sportEntity.getTime(), time)) {
                            sportList.add(sportModel);
                        }
                    }

                    mView.renderSportData(sportList, false);
                    mView.onSuccess();
                } else {
                    mView.renderNoMore();
                }
            }

            // Runs after either path, so the month totals for the same group and month are
            // re-rendered with every list load.
            getModelTotalData(sportType, time);
        }

        /**
         * Loads rows of one calendar month. The varargs hold type codes to match with IN; no codes
         * means all types. Rows marked Gone or with IsDelete equal to 2 are left out.
         */
        private List<SportEntity> getDbList(long time, Object... o) {
            SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
            // Detaches every entity the DAO holds in memory before querying, so rows changed
            // elsewhere are read again instead of reused.
            sportEntityDao.detachAll();
            // The start bound is one second after the value DateUtil returns for the month start.
            // Both bounds are inclusive because the query uses between.
            long monthStartTime = DateUtil.getMonthStartTime(time) + 1000;
            long monthEndTime = DateUtil.getMonthEndTime(time, DateUtil.getCurMonth(time));
            List<SportEntity> list;
            // o is null only if a caller passes an explicit null array; both null and an empty
            // array take the all-types query.
            if (o != null && o.length != 0) {
                list = sportEntityDao.queryBuilder()
                        .where(SportEntityDao.Properties.Type.in(o), SportEntityDao.Properties.Time.between(monthStartTime, monthEndTime),
                                SportEntityDao.Properties.Gone.eq(0), SportEntityDao.Properties.IsDelete.notEq(2))
                        .build().list();
            } else {
                list = sportEntityDao.queryBuilder()
                        .where(SportEntityDao.Properties.Time.between(monthStartTime, monthEndTime),
                                SportEntityDao.Properties.Gone.eq(0), SportEntityDao.Properties.IsDelete.notEq(2))
                        .build().list();
            }
            // The query has no ORDER BY, so the list is simply the reverse of the order the
            // database returned.
            Collections.reverse(list);
            return list;
        }

        /**
         * 获取最新运动数据
         */
        public void getSportLast() {
            SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
            // Detached first, so the entity and its detail list are read fresh.
            sportEntityDao.detachAll();
            SportEntity sportEntity = sportEntityDao.queryBuilder()
                    .where(SportEntityDao.Properties.Gone.eq(0), SportEntityDao.Properties.IsDelete.notEq(2))
                    .orderDesc(SportEntityDao.Properties.Time)
                    .limit(1)
                    .build()
                    .unique();
            SportModel sportModel = null;
            if (sportEntity != null) {
                sportModel = getSportModel(sportEntity, sportEntity.getType());
            }
            mView.renderSportLast(sportModel);
        }

        /**
         * Fills name, icon and type from the code. When an entity is given, it also copies its
         * figures and collects heart-rate samples above 30. When the entity is null, the id, time
         * and numeric figures are zeroed.
         */
        private SportModel getSportModel(SportEntity sportEntity, int sportType) {
            SportModel sportModel = new SportModel();
            getSportType(sportModel, sportType);
            sportModel.setSportType(sportType);
            if (sportEntity != null) {
                sportModel.setId(sportEntity.getId());
                sportModel.setTime(sportEntity.getTime());
                sportModel.setDuration(sportEntity.getDuration());
                float distance = sportEntity.getDistance();
                sportModel.setDistance(distance);
                sportModel.setCalories(sportEntity.getCalories());
                // Same float formula as in getSportData. Example: distance 3 over duration 900
                // gives 12; a zero duration gives Infinity or NaN.
                float speed = (sportEntity.getDistance() / sportEntity.getDuration()) * 3600;
                sportModel.setSpeed(speed);

                List<Integer> heartRate = new ArrayList<>();
                for (SportDetailsEntity sportDetails : sportEntity.getSportDetails()) {
                    // Samples of 30 or less are left out of the heart-rate series; everything
                    // above is kept in detail order.
                    if (sportDetails.getHeartRate() > 30) {
                        heartRate.add(sportDetails.getHeartRate());
                    }
                }
                sportModel.setHeartRate(heartRate);
            } else {
                sportModel.setId(0L);
                sportModel.setTime(0L);
                sportModel.setDistance(0f);
                sportModel.setCalories(0f);
                sportModel.setSpeed(0f);
            }
            return sportModel;
        }

        /**
         * Builds the full detail model for one record. When no row has this id, an empty
         * SportModel is still rendered.
         */
        public void getSportDetailsData(Long id) {
            List<Integer> heartRateList = new ArrayList<>();
            SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
            SportEntity sportEntity = sportEntityDao.queryBuilder().where(SportEntityDao.Properties.Id.eq(id)).build().unique();
            SportModel sportModel = new SportModel();
            if (sportEntity != null) {
                sportModel.setTime(sportEntity.getTime());
                sportModel.setDistance(sportEntity.getDistance());
                sportModel.setSportType(sportEntity.getType());
                getSportType(sportModel, sportEntity.getType());
                sportModel.setDuration(sportEntity.getDuration());
                sportModel.setCalories(sportEntity.getCalories());

                // Speed is distance divided by duration in hours, converted to miles when the
                // label is not "km". Example: 10 over 3600 gives 10 in km mode and 6.2137 in mile
                // mode.
                if (StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance())) {
                    sportModel.setSpeed(sportEntity.getDistance() / (sportEntity.getDuration() / 3600f));
                } else {
                    sportModel.setSpeed((float) ((sportEntity.getDistance() * 0.62137) / (sportEntity.getDuration() / 3600f)));
                }

                sportModel.setSteps(sportEntity.getSteps());
                sportModel.setWarmUpEsTime(sportEntity.getWarmUpEsTime());
                sportModel.setFatBurningTime(sportEntity.getFatBurningTime());
                sportModel.setAerobicEnduranceTime(sportEntity.getAerobicEnduranceTime());
                sportModel.setHighAerobicEnduranceTime(sportEntity.getHighAerobicEnduranceTime());
                sportModel.setAnaerobicTime(sportEntity.getAnaerobicTime());

                for (SportDetailsEntity sportDetails : sportEntity.getSportDetails()) {
                    if (sportDetails.getHeartRate() > 30) {
                        heartRateList.add(sportDetails.getHeartRate());
                    }
                }
                sportModel.setHeartRate(heartRateList);

                // Cadence and pace lists are built only when the stored distance is positive.
                // Without distance they stay at whatever SportModel holds by default.
                if (sportModel.getDistance() > 0) {
                    // One cadence value per detail row, taken from that row's step count.
                    List<Integer> cadenceList = new ArrayList<>();
                    for (SportDetailsEntity sportDetails : sportEntity.getSportDetails()) {
                        cadenceList.add(sportDetails.getSteps());
                    }
                    sportModel.setCadence(cadenceList);

                    List<Integer> timeList = new ArrayList<>();
                    String[] paceList;
                    // The pace strings hold split times joined by "-". For example, "300-310-295"
                    // becomes [300, 310, 295]. Every token must parse as an int, or
                    // Integer.valueOf throws NumberFormatException. An empty or null string yields
                    // no splits.
                    boolean flag = StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance());
                    if (flag) {
                        if (StringUtils.isEmpty(sportEntity.getMetricPace())) {
                            paceList = new String[0];
                        } else {
                            paceList = sportEntity.getMetricPace().split("-");
                        }

                        for (String time : paceList) {
                            timeList.add(Integer.valueOf(time));
                        }

                        // The short pace value is copied as stored; it is the one for the unit
                        // that matches the distance label.
                        sportModel.setLastPaceTime(sportEntity.getShortMetricPace());
                    } else {
                        if (StringUtils.isEmpty(sportEntity.getImperialPace())) {
                            paceList = new String[0];
                        } else {
                            paceList = sportEntity.getImperialPace().split("-");
                        }
                        for (String time : paceList) {
                            timeList.add(Integer.valueOf(time));
                        }
                        sportModel.setLastPaceTime(sportEntity.getShortImperialPace());
                    }
                    sportModel.setPace(timeList);

                    // Average pace is duration divided by distance in the shown unit, capped at
                    // 5999. Example: 1800 over 5 km gives 360; in miles it is 1800/3.10685, about
                    // 579.4, stored as 579.
                    sportModel.setAvgPace((int) Math.min(5999, sportEntity.getDuration() / (flag ? sportModel.getDistance() : (sportModel.getDistance() * 0.62137))));
                }

                // Calories for each detail row, in detail order; no rows are filtered out here.
                List<Float> calorieList = new ArrayList<>();
                for (SportDetailsEntity sportDetails : sportEntity.getSportDetails()) {
                    calorieList.add(sportDetails.getCalories());
                }
                sportModel.setCalorieList(calorieList);

                sportModel.setSource(sportEntity.getSportSource());
                sportModel.setAvgHeartRate(sportEntity.getAvgHeartRate());
                sportModel.setAvgCadence(sportEntity.getAvgCadence());
                sportModel.setMaxCadence(sportEntity.getMaxCadence());
                sportModel.setDeviceFirm(sportEntity.getDeviceFirm());
            }
            mView.renderSportDetailsData(sportModel);
        }

        /**
         * Sets the display name, a white icon background and the record icon for a type code.
         * Codes with no case leave those three fields unchanged.
         */
        private void getSportType(SportModel sportModel, int sportType) {
            switch (sportType) {
                // Several codes share one label: 1 and 15, 2 and 17, 3 and 31, and 16 and 28. The
                // getSportData groups are built from these pairs.
                case 1:
                case 15:
                    sportModel.setSportName(StringUtils.getString(R.string.public_outdoor_run));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_outdoorrun);
                    break;
                case 2:
                case 17:
                    sportModel.setSportName(StringUtils.getString(R.string.public_outdoor_cycle));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_outdoorcycle);
                    break;
                case 3:
                case 31:
                    sportModel.setSportName(StringUtils.getString(R.string.public_outdoor_walk));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_outdoorwalk);
                    break;
                case 4:
                    sportModel.setSportName(StringUtils.getString(R.string.public_mountain));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_mountaineering);
                    break;
                case 5:
                    sportModel.setSportName(StringUtils.getString(R.string.public_basketball));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_basketball);
                    break;
                case 6:
                    sportModel.setSportName(StringUtils.getString(R.string.public_swim));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_swim);
                    break;
                case 7:
                    sportModel.setSportName(StringUtils.getString(R.string.public_elliptical_trainer));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_ellipticaltrainer);
                    break;
                case 8:
                    sportModel.setSportName(StringUtils.getString(R.string.public_yoga));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_yoga);
                    break;
                case 9:
                    sportModel.setSportName(StringUtils.getString(R.string.public_jump_rope));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_jumprope);
                    break;
                case 10:
                    sportModel.setSportName(StringUtils.getString(R.string.public_football));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_football);
                    break;
                case 11:
                    sportModel.setSportName(StringUtils.getString(R.string.public_ping_pong));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_tabletennis);
                    break;
                case 12:
                    sportModel.setSportName(StringUtils.getString(R.string.public_cricket));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_cricket);
                    break;
                case 13:
                    sportModel.setSportName(StringUtils.getString(R.string.public_badminton));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_badminton);
                    break;
                // Code 14 is grouped with 1 and 15 in sportType group 1 of getSportData and
                // getModelTotalData.
                case 14:
                    sportModel.setSportName(StringUtils.getString(R.string.public_indoor_run));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_indoorrun);
                    break;
                case 16:
                case 28:
                    sportModel.setSportName(StringUtils.getString(R.string.public_indoor_cycle));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_indoor_cycle);
                    break;
                case 18:
                    sportModel.setSportName(StringUtils.getString(R.string.public_free));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_freetraining);
                    break;
                case 19:
                    sportModel.setSportName(StringUtils.getString(R.string.public_rowing_machine));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_rowingmaching);
                    break;
                case 20:
                    sportModel.setSportName(StringUtils.getString(R.string.public_baseball));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_baseball);
                    break;
                case 21:
                    sportModel.setSportName(StringUtils.getString(R.string.public_strength_training));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_strengthtraining);
                    break;
                case 22:
                    sportModel.setSportName(StringUtils.getString(R.string.public_volleyball));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_volleyball);
                    break;
                case 23:
                    sportModel.setSportName(StringUtils.getString(R.string.public_taichi));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_taichi);
                    break;
                // Code 24 belongs to sportType group 2 together with 3 and 31.
                case 24:
                    sportModel.setSportName(StringUtils.getString(R.string.public_indoor_walk));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_walk);
                    break;
                case 25:
                    sportModel.setSportName(StringUtils.getString(R.string.public_step_training));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_steptraining);
                    break;
                case 26:
                    sportModel.setSportName(StringUtils.getString(R.string.public_horse_riding));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_horseriding);
                    break;
                case 27:
                    sportModel.setSportName(StringUtils.getString(R.string.public_hockey));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_hockey);
                    break;
                case 29:
                    sportModel.setSportName(StringUtils.getString(R.string.public_shuttlecock));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_shuttlecock);
                    break;
                case 30:
                    sportModel.setSportName(StringUtils.getString(R.string.public_boxing));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_boxing);
                    break;
                case 32:
                    sportModel.setSportName(StringUtils.getString(R.string.public_trail_running));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_trailrunning);
                    break;
                case 33:
                    sportModel.setSportName(StringUtils.getString(R.string.public_skiing));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_skiing);
                    break;
                case 34:
                    sportModel.setSportName(StringUtils.getString(R.string.public_gymnastics));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_gymnastics);
                    break;
                case 35:
                    sportModel.setSportName(StringUtils.getString(R.string.public_ice_hockey));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_icehockey);
                    break;
                case 36:
                    sportModel.setSportName(StringUtils.getString(R.string.public_taekwondo));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_taekwondo);
                    break;
                case 37:
                    sportModel.setSportName(StringUtils.getString(R.string.public_vo2max_test));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_vo2maxtest);
                    break;
                case 38:
                    sportModel.setSportName(StringUtils.getString(R.string.public_air_walker));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_airwalker);
                    break;
                case 39:
                    sportModel.setSportName(StringUtils.getString(R.string.public_hiking));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_hiking);
                    break;
                case 40:
                    sportModel.setSportName(StringUtils.getString(R.string.public_tennis));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_tennis);
                    break;
                case 41:
                    sportModel.setSportName(StringUtils.getString(R.string.public_dance));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_dance);
                    break;
                case 42:
                    sportModel.setSportName(StringUtils.getString(R.string.public_track_field));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_trackfield);
                    break;
                case 43:
                    sportModel.setSportName(StringUtils.getString(R.string.public_waist_training));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_abdominaltraining);
                    break;
                case 44:
                    sportModel.setSportName(StringUtils.getString(R.string.public_karate));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_karate);
                    break;
                case 45:
                    sportModel.setSportName(StringUtils.getString(R.string.public_cool_down));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_cooldown);
                    break;
                case 46:
                    sportModel.setSportName(StringUtils.getString(R.string.public_cross_training));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_crosstraining);
                    break;
                case 47:
                    sportModel.setSportName(StringUtils.getString(R.string.public_pilates));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_pilates);
                    break;
                case 48:
                    sportModel.setSportName(StringUtils.getString(R.string.public_cross_fit));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_crossfit);
                    break;
                case 49:
                    sportModel.setSportName(StringUtils.getString(R.string.public_functional));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_functionaltraining);
                    break;
                case 50:
                    sportModel.setSportName(StringUtils.getString(R.string.public_physical));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_physicaltraining);
                    break;
                case 51:
                    sportModel.setSportName(StringUtils.getString(R.string.public_archery));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_archery);
                    break;
                case 52:
                    sportModel.setSportName(StringUtils.getString(R.string.public_flexibility));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_flexibility);
                    break;
                case 53:
                    sportModel.setSportName(StringUtils.getString(R.string.public_mixed_cardio));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_mixedcardio);
                    break;
                case 54:
                    sportModel.setSportName(StringUtils.getString(R.string.public_latin_dance));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_latindance);
                    break;
                case 55:
                    sportModel.setSportName(StringUtils.getString(R.string.public_street_dance));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_streetdance);
                    break;
                case 56:
                    sportModel.setSportName(StringUtils.getString(R.string.public_kickboxing));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_kickboxing);
                    break;
                case 57:
                    sportModel.setSportName(StringUtils.getString(R.string.public_barre));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_barre);
                    break;
                case 58:
                    sportModel.setSportName(StringUtils.getString(R.string.public_aus_football));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_australianfootball);
                    break;
                case 59:
                    sportModel.setSportName(StringUtils.getString(R.string.public_martial_arts));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_martialarts);
                    break;
                case 60:
                    sportModel.setSportName(StringUtils.getString(R.string.public_stairs));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_stairs);
                    break;
                case 61:
                    sportModel.setSportName(StringUtils.getString(R.string.public_handball));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_handball);
                    break;
                case 62:
                    sportModel.setSportName(StringUtils.getString(R.string.public_bowling));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_bowling);
                    break;
                case 63:
                    sportModel.setSportName(StringUtils.getString(R.string.public_racquetball));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_racquetball);
                    break;
                case 64:
                    sportModel.setSportName(StringUtils.getString(R.string.public_curling));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_curling);
                    break;
                case 65:
                    sportModel.setSportName(StringUtils.getString(R.string.public_hunting));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_hunting);
                    break;
                case 66:
                    sportModel.setSportName(StringUtils.getString(R.string.public_snowboarding));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_snowboarding);
                    break;
                case 67:
                    sportModel.setSportName(StringUtils.getString(R.string.public_play));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_play);
                    break;
                case 68:
                    sportModel.setSportName(StringUtils.getString(R.string.public_american_football));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_americanfootball);
                    break;
                case 69:
                    sportModel.setSportName(StringUtils.getString(R.string.public_hand_cycling));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_handcycling);
                    break;
                case 70:
                    sportModel.setSportName(StringUtils.getString(R.string.public_fishing));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_fishing);
                    break;
                case 71:
                    sportModel.setSportName(StringUtils.getString(R.string.public_disc));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_discsports);
                    break;
                case 72:
                    sportModel.setSportName(StringUtils.getString(R.string.public_rugby));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_rugby);
                    break;
                case 73:
                    sportModel.setSportName(StringUtils.getString(R.string.public_golf));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_golf);
                    break;
                case 74:
                    sportModel.setSportName(StringUtils.getString(R.string.public_folk_dance));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_folkdance);
                    break;
                case 75:
                    sportModel.setSportName(StringUtils.getString(R.string.public_downhill_skiing));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_downhillskiing);
                    break;
                case 76:
                    sportModel.setSportName(StringUtils.getString(R.string.public_snow_sports));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_snowsports);
                    break;
                case 77:
                    sportModel.setSportName(StringUtils.getString(R.string.public_mind_body));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_mind);
                    break;
                case 78:
                    sportModel.setSportName(StringUtils.getString(R.string.public_core_training));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_coretraining);
                    break;
                case 79:
                    sportModel.setSportName(StringUtils.getString(R.string.public_skating));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_skating);
                    break;
                case 80:
                    sportModel.setSportName(StringUtils.getString(R.string.public_fitness_gaming));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_fitnessgaming);
                    break;
                case 81:
                    sportModel.setSportName(StringUtils.getString(R.string.public_aerobics));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_aerobics);
                    break;
                case 82:
                    sportModel.setSportName(StringUtils.getString(R.string.public_group_training));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_grouptraining);
                    break;
                case 83:
                    sportModel.setSportName(StringUtils.getString(R.string.public_kendo));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_kendo);
                    break;
                case 84:
                    sportModel.setSportName(StringUtils.getString(R.string.public_lacrosse));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_lacrosse);
                    break;
                case 85:
                    sportModel.setSportName(StringUtils.getString(R.string.public_rolling));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_rolling);
                    break;
                case 86:
                    sportModel.setSportName(StringUtils.getString(R.string.public_wrestling));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_wrestling);
                    break;
                case 87:
                    sportModel.setSportName(StringUtils.getString(R.string.public_fencing));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_fencing);
                    break;
                case 88:
                    sportModel.setSportName(StringUtils.getString(R.string.public_softball));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_softball);
                    break;
                case 89:
                    sportModel.setSportName(StringUtils.getString(R.string.public_single_bar));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_singlebar);
                    break;
                case 90:
                    sportModel.setSportName(StringUtils.getString(R.string.public_parallel_bars));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_parallelbars);
                    break;
                case 91:
                    sportModel.setSportName(StringUtils.getString(R.string.public_roller_skating));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_rolleskating);
                    break;
                case 92:
                    sportModel.setSportName(StringUtils.getString(R.string.public_hula_hoop));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_hulahoop);
                    break;
                case 93:
                    sportModel.setSportName(StringUtils.getString(R.string.public_darts));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_darts);
                    break;
                case 94:
                    sportModel.setSportName(StringUtils.getString(R.string.public_pickle_ball));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_pickleball);
                    break;
                case 95:
                    sportModel.setSportName(StringUtils.getString(R.string.public_sit_up));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_situp);
                    break;
                case 96:
                    sportModel.setSportName(StringUtils.getString(R.string.public_hiit));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_hiit);
                    break;
                case 97:
                    sportModel.setSportName(StringUtils.getString(R.string.public_treadmill));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_treadmill);
                    break;
                case 98:
                    sportModel.setSportName(StringUtils.getString(R.string.public_boating));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_boating);
                    break;
                case 99:
                    sportModel.setSportName(StringUtils.getString(R.string.public_judo));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_judo);
                    break;
                case 100:
                    sportModel.setSportName(StringUtils.getString(R.string.public_trampoline));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_trampoline);
                    break;
                case 101:
                    sportModel.setSportName(StringUtils.getString(R.string.public_skateboarding));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_skateboarding);
                    break;
                case 102:
                    sportModel.setSportName(StringUtils.getString(R.string.public_hoverboard));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_hoverboard);
                    break;
                case 103:
                    sportModel.setSportName(StringUtils.getString(R.string.public_blading));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_blading);
                    break;
                case 104:
                    sportModel.setSportName(StringUtils.getString(R.string.public_parkour));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_parkour);
                    break;
                case 105:
                    sportModel.setSportName(StringUtils.getString(R.string.public_diving));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_diving);
                    break;
                case 106:
                    sportModel.setSportName(StringUtils.getString(R.string.public_surfing));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_surfing);
                    break;
                case 107:
                    sportModel.setSportName(StringUtils.getString(R.string.public_snorkeling));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_snorkeling);
                    break;
                case 108:
                    sportModel.setSportName(StringUtils.getString(R.string.public_pull_up));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_pullup);
                    break;
                case 109:
                    sportModel.setSportName(StringUtils.getString(R.string.public_push_up));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_pushup);
                    break;
                case 110:
                    sportModel.setSportName(StringUtils.getString(R.string.public_planking));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_planking);
                    break;
                case 111:
                    sportModel.setSportName(StringUtils.getString(R.string.public_rock_climbing));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_rockclimbing);
                    break;
                case 112:
                    sportModel.setSportName(StringUtils.getString(R.string.public_high_jump));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_hightjump);
                    break;
                case 113:
                    sportModel.setSportName(StringUtils.getString(R.string.public_bungee_jumping));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_bungeejumping);
                    break;
                case 114:
                    sportModel.setSportName(StringUtils.getString(R.string.public_long_jump));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_longjump);
                    break;
                case 115:
                    sportModel.setSportName(StringUtils.getString(R.string.public_shooting));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_shooting);
                    break;
                case 116:
                    sportModel.setSportName(StringUtils.getString(R.string.public_marathon));
                    sportModel.setIconBg(ColorUtils.getColor(R.color.public_white));
                    sportModel.setIcon(R.mipmap.ic_record_marathon);
                    break;
            }
        }

        /**
         * Sums every stored row except those marked Gone or IsDelete equal to 2 (the values
         * deleteData writes). The count passed on is list.size().
         */
        public void getTotalData() {
            float distance = 0;
            float calorie = 0;
            int time = 0;
            SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
            List<SportEntity> list = sportEntityDao.queryBuilder()
                    .where(SportEntityDao.Properties.Gone.eq(0), SportEntityDao.Properties.IsDelete.notEq(2)).list();
            for (SportEntity sportEntity : list) {
                distance += sportEntity.getDistance();
                calorie += sportEntity.getCalories();
                time += sportEntity.getDuration();
            }

            // The count is the number of rows that pass the filter. 62137/100000 is the same
            // 0.62137 factor used elsewhere. Duration is summed and then rounded to the nearest
            // whole after dividing by 60; for example, 150 gives 2.5, which rounds to 3.
            mView.renderTotalData(list.size(), StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ?
                            distance : 62137.0F * distance / 100000.0F,
                    calorie, Math.round(time / 60f));
        }


        /**
         * Totals for one type group in the month that contains time. The queries here have no date
         * bound, so the month and the Gone and IsDelete filters are applied in Java over every row
         * of the group.
         */
        public void getModelTotalData(int sportType, long time) {
            float distance = 0;
            float calorie = 0;
            int number = 0;
            int time1 = 0;
            List<SportEntity> list = new ArrayList<>();
            SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
            List<SportEntity> list2 = new ArrayList<>();
            if (sportType == 0) {
                // Group 0 loads the whole table. Groups 1 to 3 run one query per type code. Any
                // other sportType leaves the list empty and renders zeros.
                list = sportEntityDao.loadAll();
            } else if (sportType == 1) {
                // The per-query ordering does not change the sums, since every matching row is
                // added regardless of position.
                list2 = sportEntityDao.queryBuilder().where(SportEntityDao.Properties.Type.eq(1)).orderDesc(SportEntityDao.Properties.Time).build().list();
                list.addAll(list2);

                list2 = sportEntityDao.queryBuilder().where(SportEntityDao.Properties.Type.eq(15)).orderDesc(SportEntityDao.Properties.Time).build().list();
                list.addAll(list2);

                list2 = sportEntityDao.queryBuilder().where(SportEntityDao.Properties.Type.eq(14)).orderDesc(SportEntityDao.Properties.Time).build().list();
                list.addAll(list2);
            } else if (sportType == 2) {
                list2 = sportEntityDao.queryBuilder().where(SportEntityDao.Properties.Type.eq(31)).orderDesc(SportEntityDao.Properties.Time).build().list();
                list.addAll(list2);

                list2 = sportEntityDao.queryBuilder().where(SportEntityDao.Properties.Type.eq(24)).orderDesc(SportEntityDao.Properties.Time).build().list();
                list.addAll(list2);

                list2 = sportEntityDao.queryBuilder().where(SportEntityDao.Properties.Type.eq(3)).orderDesc(SportEntityDao.Properties.Time).build().list();
                list.addAll(list2);
            } else if (sportType == 3) {
                list2 = sportEntityDao.queryBuilder().where(SportEntityDao.Properties.Type.eq(2)).orderDesc(SportEntityDao.Properties.Time).build().list();
                list.addAll(list2);

                list2 = sportEntityDao.queryBuilder().where(SportEntityDao.Properties.Type.eq(17)).orderDesc(SportEntityDao.Properties.Time).build().list();
                list.addAll(list2);

                list2 = sportEntityDao.queryBuilder().where(SportEntityDao.Properties.Type.eq(16)).orderDesc(SportEntityDao.Properties.Time).build().list();
                list.addAll(list2);

                list2 = sportEntityDao.queryBuilder().where(SportEntityDao.Properties.Type.eq(28)).orderDesc(SportEntityDao.Properties.Time).build().list();
                list.addAll(list2);
            }
            for (SportEntity sportEntity : list) {
                // Same exclusions as the SQL filters used elsewhere: rows marked Gone or with
                // IsDelete equal to 2 are skipped.
                if (sportEntity.getGone() || sportEntity.getIsDelete() == 2) {
                    continue;
                }
                if (DateUtil.equalMonth(sportEntity.getTime(), time)) {
                    distance += sportEntity.getDistance();
                    calorie += sportEntity.getCalories();
                    time1 += sportEntity.getDuration();
                    number++;
                }
            }

            // The distance conversion and the minute rounding match getTotalData, but the count
            // covers only rows of the given month.
            mView.renderTotalData(number, StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ?
                            distance : 62137.0F * distance / 100000.0F,
                    calorie, Math.round(time1 / 60f));
        }

        /**
         * 初始化日历弹窗
         * dataType 1 按周选择 2 按月选择
         */
        public void initCalendar(Activity mActivity, Map<String, com.haibin.calendarview.Calendar> map, java.util.Calendar
                instance, int dataType) {
            // The caller's marker map is cleared here and filled again by getAllData in the
            // default branch.
            map.clear();
            // Reset so the first range callback after opening only arms the flag and does not redo
            // the week selection.
            isSelect = false;
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.setTimeInMillis(System.currentTimeMillis());
            int layoutRes;
            switch (dataType) {
                case 2:
                    layoutRes = com.lw.commonres.R.layout.public_calendar_month_popup;
                    break;
                case 3:
                    layoutRes = com.lw.commonres.R.layout.public_calendar_year_popup;
                    break;
                default:
                    layoutRes = com.lw.commonres.R.layout.public_calendar_popup;
                    break;
            }
            // The click handlers below read mCustomPopupWindow when they fire, after build() has
            // assigned it.
            mCustomPopupWindow = CustomPopupWindow.builder()
                    .contentView(CustomPopupWindow.inflateView(mActivity, layoutRes))
                    .customListener(contentView -> {
                        ConstraintLayout constrainRoot = contentView.findViewById(com.lw.commonres.R.id.constrain_root);
                        // Tapping the outer root dismisses the popup.
                        constrainRoot.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                        switch (dataType) {
                            case 2:
                                LinearLayout llRoot1 = contentView.findViewById(com.lw.commonres.R.id.ll_root);
                                mTextView = contentView.findViewById(com.lw.commonres.R.id.tv_time);
                                // An empty listener on the inner container handles taps inside the
                                // panel, so they do not reach the outer dismiss handler.
                                llRoot1.setOnClickListener(v -> {
                                });
                                // The title starts as the year of instance and is updated by
                                // onPageSelected as pages change.
                                mTextView.setText(String.valueOf(instance.get(java.util.Calendar.YEAR)));
                                ViewPager viewPager = contentView.findViewById(com.lw.commonres.R.id.view_pager);
                                viewPager.setAdapter(new PagerAdapter() {
                                    @Override
                                    public int getCount() {
                                        // One page per year: page index plus 1900 gives the year,
                                        // so the 150 pages cover 1900 through 2049.
                                        return 150;
                                    }

                                    @Override
                                    public boolean isViewFromObject(@NonNull android.view.View arg0, @NonNull Object arg1) {
                                        return arg0 == arg1;
                                    }

                                    @NonNull
                                    @Override
                                    public Object instantiateItem(@NonNull ViewGroup container, int position) {
                                        CalendarMonthAdapter adapter = new CalendarMonthAdapter();
                                        // Each page builds a new four-column RecyclerView with its
                                        // own adapter and twelve month items.
                                        RecyclerView view = new RecyclerView(mActivity);
                                        view.setLayoutManager(new GridLayoutManager(mActivity, 4));
                                        container.addView(view);
                                        view.setAdapter(adapter);
                                        for (int i = 1; i <= 12; i++) {
                                            boolean isAfter;
                                            // isAfter marks months that cannot be chosen. Every
                                            // month of a past year is allowed. In the current
                                            // year, months after the current one are blocked.
                                            // Every month of a later year is blocked.
                                            if (position + 1900 < todayCalendar.get(Calendar.YEAR)) {
                                                isAfter = false;
                                            } else if (position + 1900 == todayCalendar.get(Calendar.YEAR)) {
                                                if (i > todayCalendar.get(Calendar.MONTH) + 1) {
                                                    isAfter = true;
                                                } else {
                                                    isAfter = false;
                                                }
                                            } else {
                                                isAfter = true;
                                            }
                                            boolean isSelect;
                                            // This local shadows the isSelect field; it only marks
                                            // the month that matches instance's year and month.
                                            if (instance.get(Calendar.YEAR) == position + 1900 && instance.get(Calendar.MONTH) + 1 == i) {
                                                isSelect = true;
                                            } else {
                                                isSelect = false;
                                            }
                                            MonthModel monthModel = new MonthModel(position + 1900, i, isSelect, isAfter);
                                            adapter.addData(monthModel);
                                        }

                                        adapter.setOnItemClickListener((baseQuickAdapter, view1, position1) -> {
                                            MonthModel monthModel = adapter.getItem(position1);
                                            // Taps on blocked months are ignored and leave the
                                            // popup open.
                                            if (monthModel.isAfter()) {
                                                return;
                                            }
                                            // The year comes from the pager's current item, which
                                            // is the visible page. Only the year and month of
                                            // instance change; its day and time of day stay as
                                            // they were.
                                            instance.set(Calendar.YEAR, viewPager.getCurrentItem() + 1900);
                                            instance.set(Calendar.MONTH, monthModel.getMonth() - 1);
                                            // instance is the caller's Calendar, so the caller
                                            // sees the new year and month as well as the returned
                                            // milliseconds.
                                            mView.renderSportSelectTime(instance.getTimeInMillis());
                                            mCustomPopupWindow.dismiss();
                                        });
                                        return view;
                                    }

                                    @Override
                                    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                                        container.removeView((android.view.View) object);
                                    }
                                });
                                // Opens on the page for instance's year. A year before 1900 gives
                                // a negative index, which ViewPager clamps to the first page.
                                viewPager.setCurrentItem(instance.get(Calendar.YEAR) - 1900);
                                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        mTextView.setText(String.valueOf(position + 1900));
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                                break;
                            default:
                                LinearLayout llRoot = contentView.findViewById(com.lw.commonres.R.id.ll_root);
                                constrainRoot.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                                llRoot.setOnClickListener(v -> {
                                });
                                mTextView = contentView.findViewById(com.lw.commonres.R.id.tv_time);
                                CalendarView calendarView = contentView.findViewById(com.lw.commonres.R.id.calendarView);
                                // getDate takes a 1-based month, so one is added to
                                // Calendar.MONTH.
                                mTextView.setText(getDate(instance.get(java.util.Calendar.YEAR), instance.get(java.util.Calendar.MONTH) + 1));
                                calendarView.setDefaultMonthViewSelectDay();
                                // Keeps the title in step with the month shown as the user swipes.
                                calendarView.setOnMonthChangeListener((year, month) -> mTextView.setText(getDate(year, month)));
                                calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                                    @Override
                                    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
                                    }

                                    @Override
                                    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                                        // A single-day pick is reported at once and closes the
                                        // popup.
                                        mView.renderSportSelectTime(calendar.getTimeInMillis());
                                        if (mCustomPopupWindow != null) {
                                            mCustomPopupWindow.dismiss();
                                        }
                                    }
                                });
                                calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
                                    @Override
                                    public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {
                                    }

                                    @Override
                                    public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isOutOfMinRange) {
                                    }

                                    // When a range start arrives while isSelect is true, the flag
                                    // is cleared and the selection is replaced by the whole week
                                    // containing the tapped day. After every range callback
                                    // isSelect is set to true.
                                    @Override
                                    public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
                                        LogUtils.d("clx", "----------isEnd:" + isEnd + "----isSelect:" + isSelect);
                                        if (!isEnd) {
                                            if (isSelect) {
                                                isSelect = false;
                                                rangSelect(calendarView, calendar.getTimeInMillis());
                                            }
                                        }
                                        isSelect = true;
                                    }
                                });
                                // Week mode opens with the week containing instance selected; any
                                // other type switches to single-day mode and scrolls to instance's
                                // date.
                                if (dataType == 1) {
                                    rangSelect(calendarView, instance.getTimeInMillis());
                                } else {
                                    calendarView.setSelectSingleMode();
                                    calendarView.scrollToCalendar(instance.get(java.util.Calendar.YEAR), instance.get(java.util.Calendar.MONTH) + 1, instance.get(java.util.Calendar.DAY_OF_MONTH));
                                }
                                getAllData(calendarView, map);
                                break;
                        }
                    })
                    .isWidthWrap(false)
                    .isHeightWrap(false)
                    .isOutsideTouch(true)
                    .build();
            mCustomPopupWindow.show();
        }

        /**
         * Switches the calendar to the custom range month view and range mode, then selects the
         * week that contains currentTime.
         */
        private void rangSelect(CalendarView calendarView, long currentTime) {
            calendarView.setMonthView(CustomRangeMonthView.class);
            calendarView.setSelectRangeMode();
            // Adds one second to DateUtil's week start, the same offset used for month starts in
            // getDbList.
            long weekStartTime = DateUtil.getWeekStartTime(currentTime) + 1000;
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(weekStartTime);
            // 604800000 毫秒为一周
            long weekEndTime = 604800000L - 1000 + weekStartTime;
            Calendar instance1 = Calendar.getInstance();
            instance1.setTimeInMillis(weekEndTime);
            LogUtils.d("clx", instance.get(java.util.Calendar.YEAR) + "-" + (instance.get(java.util.Calendar.MONTH) + 1) + "-" + instance.get(java.util.Calendar.DAY_OF_MONTH));
            LogUtils.d("clx", instance1.get(java.util.Calendar.YEAR) + "-" + (instance1.get(java.util.Calendar.MONTH) + 1) + "-" + instance1.get(java.util.Calendar.DAY_OF_MONTH));
            // The library takes 1-based months, hence the +1 on both ends.
            calendarView.setSelectCalendarRange(instance.get(java.util.Calendar.YEAR), instance.get(java.util.Calendar.MONTH) + 1, instance.get(java.util.Calendar.DAY_OF_MONTH),
                    instance1.get(java.util.Calendar.YEAR), instance1.get(java.util.Calendar.MONTH) + 1, instance1.get(java.util.Calendar.DAY_OF_MONTH));
        }

        /**
         * Adds a scheme marker for each day that has a HeartDateEntity row and gives the map to
         * the calendar. Entries with the same toString key overwrite each other, so each day
         * appears once.
         */
        public void getAllData(CalendarView calendarView, Map<String, com.haibin.calendarview.Calendar> sportSelectDate) {
            List<HeartDateEntity> list = DbManager.getDaoSession().getHeartDateEntityDao().loadAll();
            java.util.Calendar instance = java.util.Calendar.getInstance();
            if (list != null) {
                for (HeartDateEntity entity : list) {
                    // One Calendar is reused for every row; only its year, month and day are read.
                    instance.setTimeInMillis(entity.getTime());
                    int year = instance.get(Calendar.YEAR);
                    int month = instance.get(Calendar.MONTH) + 1;
                    int day = instance.get(Calendar.DAY_OF_MONTH);
                    sportSelectDate.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
                }
                calendarView.setSchemeDate(sportSelectDate);
            }
            calendarView.setSchemeDate(sportSelectDate);
        }

        /**
         * Only year, month and day are set; no scheme colour or text is attached.
         */
        private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day) {
            com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
            return calendar;
        }

        /**
         * month is 1-based. Any value outside 1 to 12 falls back to the January label.
         */
        public String getDate(int year, int month) {
            String monthStr;
            switch (month) {
                case 1:
                    monthStr = StringUtils.getString(R.string.public_january);
                    break;
                case 2:
                    monthStr = StringUtils.getString(R.string.public_february);
                    break;
                case 3:
                    monthStr = StringUtils.getString(R.string.public_march);
                    break;
                case 4:
                    monthStr = StringUtils.getString(R.string.public_april);
                    break;
                case 5:
                    monthStr = StringUtils.getString(R.string.public_may);
                    break;
                case 6:
                    monthStr = StringUtils.getString(R.string.public_june);
                    break;
                case 7:
                    monthStr = StringUtils.getString(R.string.public_july);
                    break;
                case 8:
                    monthStr = StringUtils.getString(R.string.public_august);
                    break;
                case 9:
                    monthStr = StringUtils.getString(R.string.public_september);
                    break;
                case 10:
                    monthStr = StringUtils.getString(R.string.public_october);
                    break;
                case 11:
                    monthStr = StringUtils.getString(R.string.public_november);
                    break;
                case 12:
                    monthStr = StringUtils.getString(R.string.public_december);
                    break;
                default:
                    monthStr = StringUtils.getString(R.string.public_january);
                    break;
            }
            String dateStr;
            // In Chinese the year comes first, joined by a full-width comma; otherwise the month
            // comes first, followed by a comma and the year.
            if (DateUtil.isChinese()) {
                dateStr = year + "，" + monthStr;
            } else {
                dateStr = monthStr + "," + year;
            }
            return dateStr;
        }

        /**
         * 获取运动菜单
         */
        public List<String> getSportMenu() {
            List<String> list = new ArrayList<>();
            list.add(StringUtils.getString(R.string.public_all_sports));
            list.add(StringUtils.getString(R.string.public_motion));
            list.add(StringUtils.getString(R.string.public_walk));
            list.add(StringUtils.getString(R.string.public_riding));
            return list;
        }

        /**
         * Soft delete: the row stays in the table with Gone true, IsDelete 2 and IsSync 1, so the
         * list and total queries skip it. An upload is then triggered with code 16.
         */
        public void deleteData(Long sportId) {
            SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
            // load returns null for an id with no row, and the setter on the next line would then
            // throw a NullPointerException.
            SportEntity sportEntity = sportEntityDao.load(sportId);
            sportEntity.setGone(true);
            sportEntity.setIsDelete(2);
            sportEntity.setIsSync(1);
            sportEntityDao.update(sportEntity);

            SyncDataUtil.getInstance().uploadData(null, 16);
        }

        /**
         * Builds the starting tiles for a session. With isBle: time, calories, pace (or speed when
         * sportType is 2), pulse, and steps; sportType 2 stops before steps. Without isBle: time,
         * pace or speed, and steps; again sportType 2 leaves out steps.
         */
        public void startSport(boolean isBle, int sportType) {
            List<SportDetailsModel> list = new ArrayList<>();
            if (isBle) {
                int n;
                // Example: isBle with sportType 2 gives n = 4, so indexes 0 to 3 produce time,
                // calories, speed and pulse.
                if (sportType == 2) {
                    n = 4;
                } else {
                    n = 5;
                }
                for (int i = 0; i < n; i++) {
                    int img;
                    String val;
                    String label;
                    String lableUnit = "";
                    switch (i) {
                        case 1:
                            img = 1;
                            val = "0";
                            lableUnit = "kcal";
                            label = StringUtils.getString(R.string.public_label_calorie);
                            break;
                        case 2:
                            if (sportType == 2) {
                                img = 4;
                                // The speed unit joins the distance label with "/h"; the pace unit
                                // puts "/" before the label.
                                lableUnit = SharedPreferencesUtil.getInstance().getLabelDistance() + "/h";
                                val = "0";
                                label = StringUtils.getString(R.string.public_speed);
                            } else {
                                img = 2;
                                lableUnit = "/" + SharedPreferencesUtil.getInstance().getLabelDistance();
                                val = "0";
                                label = StringUtils.getString(R.string.public_avg_pace);
                            }
                            break;
                        case 3:
                            img = 3;
                            val = "0";
                            lableUnit = "bpm";
                            label = StringUtils.getString(R.string.public_pulse);
                            break;
                        case 4:
                            img = 5;
                            val = "0";
                            label = StringUtils.getString(R.string.public_steps);
                            break;
                        // Index 0 lands in default and becomes the time tile starting at
                        // "00:00:00".
                        default:
                            img = 0;
                            val = "00:00:00";
                            label = StringUtils.getString(R.string.public_time);
                            break;
                    }
                    list.add(new SportDetailsModel(img, val, label, lableUnit));
                }
            } else {
                int n;
                if (sportType == 2) {
                    // Without isBle, sportType 2 gives two tiles (time and speed); other types
                    // give three (time, pace and steps).
                    n = 2;
                } else {
                    n = 3;
                }
                for (int i = 0; i < n; i++) {
                    String val;
                    String label;
                    int img;
                    String lableUnit = "";
                    switch (i) {
                        case 1:
                            if (sportType == 2) {
                                img = 4;
                                lableUnit = SharedPreferencesUtil.getInstance().getLabelDistance() + "/h";
                                val = "0";
                                label = StringUtils.getString(R.string.public_speed);
                            } else {
                                img = 2;
                                lableUnit = "/" + SharedPreferencesUtil.getInstance().getLabelDistance();
                                val = "0";
                                label = StringUtils.getString(R.string.public_avg_pace);
                            }
                            break;
                        case 2:
                            img = 5;
                            val = "0";
                            label = StringUtils.getString(R.string.public_steps);
                            break;
                        default:
                            img = 0;
                            val = "00:00:00";
                            label = StringUtils.getString(R.string.public_time);
                            break;
                    }
                    list.add(new SportDetailsModel(img, val, label, lableUnit));
                }
            }
            mView.renderGpsData(list);
        }

        /**
         * 开始计时
         */
        public void startCountdown() {
            // Calling again while the ticker runs does nothing; dispose() clears the flag so it
            // can be started again.
            if (isCountDown) {
                return;
            }
            // interval emits immediately and then every second. Its own counter is ignored: map
            // replaces each emission with mLastTick's value, so the first render shows the count
            // where the last run stopped. Errors are swallowed by the empty handler, and the
            // stream stops.
            mDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(aLong -> {
                        return mLastTick.getAndIncrement();
                    })
                    .subscribe(aLong -> {
                        //更新显示
                        LogUtils.d("clx", "计时器：" + String.valueOf(aLong));
                        mView.renderGpsTime(aLong);
                    }, throwable -> {
                    });
            // Set after subscribing; both calls run on the calling thread, so a second call sees
            // the flag.
            isCountDown = true;
        }

        /**
         * Stops the ticker and re-enables startCountdown. mLastTick is not reset, so the count
         * continues on the next start.
         */
        public void dispose() {
            LogUtils.d("clx", "关闭计时器：");
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            isCountDown = false;
        }

        @SuppressLint({"MissingPermission", "LogNotTimber", "Deprecated"})
        public void gpsSignal(LocationManager manager) {
            // 卫星状态信息
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Reused across updates: it is filled for one status, read, and then cleared.
                List<Float> float1List = new ArrayList<>();
                mCallback = new GnssStatus.Callback() {
                    @Override
                    public void onStarted() {
                        super.onStarted();
                        LogUtils.d("clx", "onStarted:");
                    }

                    @Override
                    public void onStopped() {
                        super.onStopped();
                        // The stop event is reported as the weakest grade.
                        mView.renderGpsSignal(-1);
                        LogUtils.d("clx", "onStopped:");
                    }

                    @Override
                    public void onFirstFix(int ttffMillis) {
                        super.onFirstFix(ttffMillis);
                        LogUtils.d("clx", "onFirstFix:");
                    }

                    @Override
                    public void onSatelliteStatusChanged(GnssStatus status) {
                        super.onSatelliteStatusChanged(status);
                        int satCount = status.getSatelliteCount();//卫星颗数
                        //遍历卫星，收集每颗卫星的载噪比
                        for (int i = 0; i < satCount; i++) {
                            float1List.add(status.getCn0DbHz(i));
                        }
                        // Grading by the strongest satellite: up to 28 gives -1, above 28 up to 34
                        // gives 0, above 34 up to 40 gives 1, and above 40 gives 2. Example: a
                        // maximum of 36.5 gives 1.
                        Float maxNum = TorreVikUtil.getMaxNum(float1List);
                        float1List.clear();
                        if (maxNum <= 28) {
                            mView.renderGpsSignal(-1);
                        } else if (maxNum > 28 && maxNum <= 34) {
                            mView.renderGpsSignal(0);
                        } else if (maxNum > 34 && maxNum <= 40) {
                            mView.renderGpsSignal(1);
                        } else {
                            mView.renderGpsSignal(2);
                        }
                    }
                };
                // The second argument is the optional Handler; null is passed.
                manager.registerGnssStatusCallback(mCallback, null);
            } else {
                mListener = event -> {
                    switch (event) {
                        case GpsStatus.GPS_EVENT_STARTED:
                            LogUtils.d("---------gps启动定位");
                            break;
                        case GpsStatus.GPS_EVENT_STOPPED:
                            LogUtils.d("---------gps结束定位");
                            break;
                        case GpsStatus.GPS_EVENT_FIRST_FIX:
                            LogUtils.d("---------gps开启定位");
                            break;
                        case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                            try {
                                // Older API path: the status is read from the manager on each
                                // satellite event.
                                GpsStatus gpsStatus = manager.getGpsStatus(null);//获取当前状态
                                // 获取卫星颗数的默认最大值
                                int maxSatellites = gpsStatus.getMaxSatellites();
                                // 创建一个迭代器保存所有卫星
                                Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                                int count = 0;
                                int resultCount = 0;
                                //遍历搜索到的卫星，每发现一颗增加1
                                while (iters.hasNext() && count <= maxSatellites) {
                                    GpsSatellite s = iters.next();
                                    if (s.usedInFix()) {
                                        resultCount++;
                                    }
                                    count++;
                                }
                                LogUtils.d("搜索到：" + count + "颗卫星");
                                LogUtils.d("有效卫星：" + resultCount + "颗");
                                // Grading by satellites used in the fix: fewer than 7 gives -1, 7
                                // or 8 gives 0, 9 or 10 gives 1, and 11 or more gives 2. Example:
                                // 9 gives 1.
                                if (resultCount < 7) {
                                    mView.renderGpsSignal(-1);
                                } else if (resultCount < 9) {
                                    mView.renderGpsSignal(0);
                                } else if (resultCount < 11) {
                                    mView.renderGpsSignal(1);
                                } else {
                                    mView.renderGpsSignal(2);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                };
                //给GPS设置一个状态监听器，监听GPS状态
                manager.addGpsStatusListener(mListener);
            }
        }

        @SuppressLint("Deprecated")
        public void removeGpsStatusListener(LocationManager manager) {
            // Unregisters through the same API branch that gpsSignal used. The fields keep their
            // references afterwards, so a second call unregisters the same object again.
            if (mListener != null || mCallback != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    manager.unregisterGnssStatusCallback(mCallback);
                } else {
                    manager.removeGpsStatusListener(mListener);
                }
            }
        }

        /**
         * One-shot timer: after time ms it calls renderExitTime on the main thread. Each call
         * cancels the previous timer and starts a new one.
         */
        public void exitTimeCountDown(long time) {
            // Cancelling first ensures at most one exit timer is pending.
            exitTimeDispose();
            mExitTimeDisposable = Flowable.timer(time, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        mView.renderExitTime();
                    });
        }

        /**
         * Safe to call before any timer was started; the field stays set after disposal.
         */
        public void exitTimeDispose() {
            if (mExitTimeDisposable != null) {
                mExitTimeDisposable.dispose();
            }
        }

        /**
         * Detects newly completed splits. Distance is treated as metres (1000 per kilometre,
         * 1609.34 per mile). pace1 and pace4 list the earlier metric and imperial split times
         * joined by "-", and t is the total elapsed time. Each unit reports at most one new split
         * per call.
         */
        public void addDistance(double distance, int t, boolean isLastData, String pace1, String pace4) {
            String[] paceList;
            if (StringUtils.isEmpty(pace1)) {
                paceList = new String[0];
            } else {
                paceList = pace1.split("-");
            }

            int metricTime = 0;
            for (String time : paceList) {
                // parseInt throws NumberFormatException on any token that is not a whole number,
                // including an empty token from "300--310".
                metricTime += Integer.parseInt(time);
            }
            // Example: pace1 "300-310" (two splits, sum 610), distance 3050 and t 920. Then 3050 -
            // 2000 = 1050, which is at least 1000, so renderMetricPace(310) reports the third
            // kilometre.
            if (distance - paceList.length * 1000 >= 1000) {
                int time = t - metricTime;
                mView.renderMetricPace(time);
                LogUtils.d("时间为：" + time + "\n当前配速：" + DateUtil.getMinuteSecond(time) + " 分钟/公里");
            }

            String[] paceList2;
            if (StringUtils.isEmpty(pace4)) {
                paceList2 = new String[0];
            } else {
                paceList2 = pace4.split("-");
            }

            int imperialTime = 0;
            for (String time : paceList2) {
                imperialTime += Integer.parseInt(time);
            }
            // Example: with pace4 empty and distance 3050, 3050 - 0 is at least 1609.34, so
            // renderImperialPace receives t minus 0, the whole elapsed time.
            if (distance - paceList2.length * 1609.34 >= 1609.34) {
                int time = t - imperialTime;
                mView.renderImperialPace(time);
                LogUtils.d("时间为：" + time + "\n当前配速：" + DateUtil.getMinuteSecond(time) + " 分钟/英里");
            }

            // On the final sample, a remaining partial split is reported if it is under one full
            // unit and more than 10 time units have passed since the last split. Example: pace1
            // "300-310-310" (sum 920), distance 3050 and t 1000 gives a remainder of 50 and
            // renderLastPace(0, 80).
            if (isLastData) {
                if (t - metricTime > 10 && distance - paceList.length * 1000 < 1000) {
                    mView.renderLastPace(0, t - metricTime);
                }

                // The same rule for the imperial remainder, reported with typePace 1.
                if (t - imperialTime > 10 && distance - paceList2.length * 1609.34 < 1609.34) {
                    mView.renderLastPace(1, t - imperialTime);
                }
            }
        }

    }

}
