package com.lw.commonsdk.contracts;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.CalendarView;
import com.lw.commonres.R;
import com.lw.module_device.adapter.DeviceListAdapter;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.entities.BaseListResponseEntity;
import com.lw.commonsdk.entities.BaseResponseEntity;
import com.lw.commonsdk.entities.WeatherEntity;
import com.lw.commonsdk.gen.BloodOxygenEntity;
import com.lw.commonsdk.gen.BloodOxygenEntityDao;
import com.lw.commonsdk.gen.BloodPressureEntity;
import com.lw.commonsdk.gen.BloodPressureEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.gen.SleepEntity;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.StressEntity;
import com.lw.commonsdk.gen.StressEntityDao;
import com.lw.commonsdk.gen.TemperatureEntity;
import com.lw.commonsdk.gen.TemperatureEntityDao;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.gen.WatchTotalEntity;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.gen.WeightEntityDao;
import com.lw.commonsdk.models.DeviceModel;
import com.lw.commonsdk.rx.ResponseObserver;
import com.lw.commonsdk.rx.RetryWithDelay;
import com.lw.commonsdk.rx.Transformer;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

public interface HomeContract {

    /**
     * Presenter for the home screen. It marks calendar days that have stored data, builds the
     * device list popup, refreshes the greeting on a timer, loads the weather and fetches the
     * watch-face list.
     */
    class Presenter extends RequestContract.Presenter<View> {
        private CustomPopupWindow mCustomPopupWindow;
        /**
         * Holds the pending greeting timer set by downTime.
         */
        private Disposable mDisposable;


        /**
         * 将数据库中有数据的地方圆点标记出来
         *
         * @param calendarView 日期控件
         * @param map          map，用于存储显示到日期控件上的数据
         * @param type         数据类型
         */
        public void getAllData(CalendarView calendarView, Map<String, com.haibin.calendarview.Calendar> map, int type) {
            // One Calendar in the default time zone is reused for every record. Each timestamp is
            // bucketed into its local calendar day.
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            switch (type) {
                // Types 5 and 6 mark the union of two tables: a day counts if either a watch total
                // with steps above 0 or a step record with step above 0 falls on it. Both loops
                // fill the same map, so the second setSchemeDate call repaints with both sets.
                case 5:
                case 6:
                    List<WatchTotalEntity> watchTotalEntityList = DbManager.getDaoSession().getWatchTotalEntityDao().loadAll();
                    List<StepEntity> stepEntityList = DbManager.getDaoSession().getStepEntityDao().loadAll();
                    if (watchTotalEntityList != null) {
                        for (WatchTotalEntity watchTotalEntity : watchTotalEntityList) {
                            calendar.setTimeInMillis(watchTotalEntity.getTime());
                            int year = calendar.get(java.util.Calendar.YEAR);
                            // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12. For
                            // example, MONTH 0 becomes 1 for January.
                            int month = calendar.get(java.util.Calendar.MONTH) + 1;
                            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                            if (watchTotalEntity.getSteps() > 0) {
                                // The key is the scheme calendar's string form, so several records
                                // on the same day collapse into one mark. The map is never cleared
                                // here, so marks already in the caller's map stay.
                                map.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
                            }
                        }
                        // Called after the loop even when the list is empty, so the view is
                        // repainted with whatever the map already holds.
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
                        // This call receives the map already holding the watch-total days, so it
                        // does not drop them.
                        calendarView.setSchemeDate(map);
                    }
                    break;
                case 4:
                    List<SleepEntity> sleepEntityList = DbManager.getDaoSession().getSleepEntityDao().loadAll();
                    if (sleepEntityList != null) {
                        for (SleepEntity sleepEntity : sleepEntityList) {
                            boolean isWakeUp = true;
                            calendar.setTimeInMillis(sleepEntity.getTime());
                            int year = calendar.get(java.util.Calendar.YEAR);
                            int month = calendar.get(java.util.Calendar.MONTH) + 1;
                            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                            calendar.get(java.util.Calendar.HOUR_OF_DAY);
                            for (SleepStateEntity sleepStateEntity : sleepEntity.getState()) {
                                // A day is marked only if at least one state has a status other
                                // than 3; a record whose states are all 3, or whose state list is
                                // empty, leaves its day unmarked.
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
            // A fresh instance is built on every call, so the map key and the map value are
            // separate objects for the same date.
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
            switch (type) {
                case 4:
                    // Sleep needs more than 10 state rows (11 or more) to count as having data.
                    // Menstrual data needs just one row. Every other type reports false.
                    return DbManager.getDaoSession().getSleepStateEntityDao().count() > 10;
                case 15:
                    return DbManager.getDaoSession().getMenstrualEntityDao().count() > 0;
                default:
                    return false;
            }
        }

        /**
         * The popup is only built here, not shown, and each call replaces the one stored before.
         * Tapping an item passes that device's watch type and MAC address to the view.
         */
        public void initDeviceList(Activity activity, List<DeviceModel> list) {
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
            // Every hour from 0 to 23 falls into exactly one case, so hello is never left empty.
            // For example, 23:00 through 02:59 gives the late-night greeting, and 03:00 through
            // 05:59 gives early morning.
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
            // The pending timer is cancelled before the view is told the next hour time, so an old
            // timer cannot fire after a new one is set.
            weatherDisposable();
            mView.renderGreetings(hello, DateUtil.getNextHourTime(calendar));
        }

        /**
         * 取消循环刷新
         */
        public void weatherDisposable() {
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
            // The weather is fetched only when the delay is more than one second. A shorter delay
            // just arms the timer, so the greeting refreshes without a network request.
            if (time > 1000) {
                getWeather(isSyncWeather);
            }
            // When the timer fires it calls getNowTime, which disposes this stored timer before
            // rendering the next greeting. This is the disposable that weatherDisposable cancels.
            mDisposable = Flowable.timer(time, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> getNowTime(), throwable -> {

                    });
        }


        public void getWeather(boolean isSyncWeather) {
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
                            // Log-to-file is switched on when ext is present and isDebug is any
                            // value other than 1. A null ext leaves the log setting as it was.
                            if (o.getExt() != null && o.getExt().getIsDebug() != 1) {
                                LogUtils.getConfig().setLog2FileSwitch(true);
                            }
                            String Location = o.getData().getCurrent().getLocation_name();
                            String weatherStr = StringUtils.getString(R.string.public_weather_unknown);
                            int weatherPic = R.mipmap.ic_home_unknown;
                            // Codes outside 0 to 15 keep the unknown text and icon set above.
                            // Codes 7, 8 and 9 all map to the heavy-rain text with the
                            // moderate-rain icon.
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
                            if (isSyncWeather) {
                                // The watch gets the raw weather code and the forecast, not the
                                // mapped text, and it gets them only when isSyncWeather is true.
                                // The text field is sent empty.
                                SdkManager.getInstance().setWeather(data.getCurrent().getTemperature(), data.getCurrent().getTemp_high(), data.getCurrent().getTemp_low(), data.getCurrent().getCode(), "", data.getForecast());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the view gets the unknown label as the location, an empty
                            // description, 9999 for current, high and low temperature, and false
                            // as the last flag.
                            mView.renderWeather(StringUtils.getString(R.string.public_weather_unknown), R.mipmap.ic_home_unknown, "", 9999, 9999, 9999, false);
                        }
                    });
        }

        /**
         * 获取表盘列表
         */
        public void getDial() {
            // With no stored device number, no dial request is made and the view is not updated.
            if (StringUtils.isEmpty(SharedPreferencesUtil.getInstance().getDeviceNum())) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("adaptNum", SharedPreferencesUtil.getInstance().getDeviceNum());
                jsonObject.put("classifyType", 1);
                jsonObject.put("enablePay", 2);
                // Only the first page of 20 watch faces is requested.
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
                            mView.renderNewDial(o.getData().getList());
                        }
                    });
        }
    }
}
