/*
 * Connects the app to a CRP watch connection in both directions. Public methods turn saved
 * settings, notifications, alarms, weather and watch-face data into CRPBleConnection calls. Nested
 * listener classes turn watch callbacks into greenDAO rows and EventBus events. One lazily created
 * instance owns a single object of each listener, and addConnectorListener and receiveMessage
 * attach those objects to a connection. syncData sends the history queries and starts a 5 s timer
 * that posts an empty SyncDataEvent unless a listener calls stopOutTime first. Static device
 * fields stamp stored health rows, and static currentProgress is shared by all watch-face
 * transfers.
 */
package com.lw.commonsdk.sdk;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.bean.CRPAlarmClockInfo;
import com.crrepa.ble.conn.bean.CRPBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPCustomizeWatchFaceInfo;
import com.crrepa.ble.conn.bean.CRPDrinkWaterPeriodInfo;
import com.crrepa.ble.conn.bean.CRPFutureWeatherInfo;
import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPMessageInfo;
import com.crrepa.ble.conn.bean.CRPMovementHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo;
import com.crrepa.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.crrepa.ble.conn.bean.CRPSedentaryReminderPeriodInfo;
import com.crrepa.ble.conn.bean.CRPSleepActionInfo;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.bean.CRPStepInfo;
import com.crrepa.ble.conn.bean.CRPStepsCategoryInfo;
import com.crrepa.ble.conn.bean.CRPTodayWeatherInfo;
import com.crrepa.ble.conn.bean.CRPUserInfo;
import com.crrepa.ble.conn.bean.CRPWatchFaceBackgroundInfo;
import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo;
import com.crrepa.ble.conn.listener.CRPBleConnectionStateListener;
import com.crrepa.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.crrepa.ble.conn.listener.CRPBloodPressureChangeListener;
import com.crrepa.ble.conn.listener.CRPCameraOperationListener;
import com.crrepa.ble.conn.listener.CRPDeviceBatteryListener;
import com.crrepa.ble.conn.listener.CRPFileTransListener;
import com.crrepa.ble.conn.listener.CRPFindPhoneListener;
import com.crrepa.ble.conn.listener.CRPHeartRateChangeListener;
import com.crrepa.ble.conn.listener.CRPPhoneOperationListener;
import com.crrepa.ble.conn.listener.CRPSleepActionChangeListener;
import com.crrepa.ble.conn.listener.CRPSleepChangeListener;
import com.crrepa.ble.conn.listener.CRPStepChangeListener;
import com.crrepa.ble.conn.listener.CRPStepsCategoryChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDynamicRateType;
import com.lw.commonsdk.R;
import com.lw.commonsdk.entities.DialCustomEntity;
import com.lw.commonsdk.entities.WeatherEntity;
import com.lw.commonsdk.event.HealthDataEvent;
import com.lw.commonsdk.event.ProgressEvent;
import com.lw.commonsdk.event.ReceiveEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.gen.AlarmEntity;
import com.lw.commonsdk.gen.BloodOxygenEntity;
import com.lw.commonsdk.gen.BloodPressureEntity;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.gen.SleepEntity;
import com.lw.commonsdk.gen.SleepEntityDao;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.StepEntityDao;
import com.lw.commonsdk.gen.WatchTotalEntity;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StepsUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CRPSdk {

    /**
     * Assigned only inside getInstance and never cleared, so the listener objects below live as
     * long as the process.
     */
    private static CRPSdk mCRPSdk;
    /**
     * These four device fields are read when the class loads and again in addConnectorListener, so
     * entities saved here carry the watch that connected last.
     */
    private static int mDeviceFirm = SharedPreferencesUtil.getInstance().getSdkType();
    private static String mDeviceName = SharedPreferencesUtil.getInstance().getConnectName();
    private static String mDeviceMac = SharedPreferencesUtil.getInstance().getBluetoothAddress();
    private static String mDeviceNum = SharedPreferencesUtil.getInstance().getDeviceNum();

    /**
     * One listener object per callback kind, created with the instance and reused for every
     * connection passed to addConnectorListener or receiveMessage. Any state these objects hold,
     * such as the refreshCardIndex lists, therefore carries over from one connection to the next.
     */
    private final LWCRPStepChangeListener mStepChangeListener = new LWCRPStepChangeListener();

    private final LWCRPStepsCategoryChangeListener mStepsCategoryChangeListener = new LWCRPStepsCategoryChangeListener();
    private final LWCRPHeartRateChangeListener mHeartRateChangListener = new LWCRPHeartRateChangeListener();
    private final LWCRPSleepChangeListener mSleepChangeListener = new LWCRPSleepChangeListener();
    private final LWCRPSleepActionChangeListener mSleepActionChangeListener = new LWCRPSleepActionChangeListener();
    private final LWCRPBloodOxygenChangeListener mBloodOxygenChangeListener = new LWCRPBloodOxygenChangeListener();
    private final LWCRPBloodPressureChangeListener mBloodPressureChangeListener = new LWCRPBloodPressureChangeListener();
    private final LWCRPFindPhoneListener mFindPhoneListener = new LWCRPFindPhoneListener();
    private final LWCRPCameraOperationListener mCRPCameraOperationListener = new LWCRPCameraOperationListener();
    private final LWCRPPhoneOperationListener mCRPPhoneOperationListener = new LWCRPPhoneOperationListener();
    private final LWCRPFileTransListener mCRPFileTransListener = new LWCRPFileTransListener();
    private final LWCRPBleConnectionStateListener mStateListener=new LWCRPBleConnectionStateListener();

    /**
     * Highest transfer progress seen in the current watch-face upload. It is static, so every
     * LWCRPFileTransListener reads and writes the same value, and it is set back to 0 when a
     * transfer completes or fails.
     */
    private static int currentProgress = 0;
    /**
     * Handle of the no-data timer started by syncData. Each syncData call overwrites it, and
     * stopOutTime disposes only the timer it points to at that moment.
     */
    public Disposable mOutTimeDisposable;

    /**
     * Creates the instance lazily, checking for null both outside and inside a synchronized block
     * so that concurrent first calls build one object. The lock taken is the CoolHotSdk class
     * monitor, not this class's own.
     */
    public static CRPSdk getInstance() {
        if (mCRPSdk == null) {
            synchronized (CoolHotSdk.class) {
                if (mCRPSdk == null) {
                    mCRPSdk = new CRPSdk();
                }
            }
        }
        return mCRPSdk;
    }

    //添加监听
    public void addConnectorListener(CRPBleConnection crpBleConnection) {
        // Reloads the device identity from SharedPreferencesUtil before wiring the listeners, so
        // rows saved after this call are tagged with the watch now connecting. Only the
        // connection-state, step, step-category, heart-rate, sleep, blood-oxygen and
        // blood-pressure listeners are set here. The find-phone, camera and phone-operation
        // listeners are set by receiveMessage.
        mDeviceFirm = SharedPreferencesUtil.getInstance().getSdkType();
        mDeviceName = SharedPreferencesUtil.getInstance().getConnectName();
        mDeviceMac = SharedPreferencesUtil.getInstance().getBluetoothAddress();
        mDeviceNum = SharedPreferencesUtil.getInstance().getDeviceNum();
        crpBleConnection.setConnectionStateListener(mStateListener);
        crpBleConnection.setStepChangeListener(mStepChangeListener);
        crpBleConnection.setStepsCategoryListener(mStepsCategoryChangeListener);
        crpBleConnection.setHeartRateChangeListener(mHeartRateChangListener);
        crpBleConnection.setSleepChangeListener(mSleepChangeListener);
        crpBleConnection.setBloodOxygenChangeListener(mBloodOxygenChangeListener);
        crpBleConnection.setBloodPressureChangeListener(mBloodPressureChangeListener);
    }

    //获取手环的电量
    public void requestBattery(CRPBleConnection crpBleConnection) {
        // A null connection makes this a no-op. Otherwise it subscribes to battery updates and
        // installs a new anonymous listener on every call. Each reading is posted as RefreshEvent
        // type 7 with the raw power, and the boolean flag is true only when power is above 100.
        if (crpBleConnection != null) {
            crpBleConnection.subscribeDeviceBattery();
            crpBleConnection.setDeviceBatteryListener(new CRPDeviceBatteryListener() {
                @Override
                public void onSubscribe(boolean success) {
                    LogUtils.d("-------订阅电量成功");
                }

                @Override
                public void onDeviceBattery(int power) {
                    EventBus.getDefault().post(new RefreshEvent(7, true, power > 100, power));
                }
            });
            // The query is issued after the listener is installed, so its reply already has a
            // handler.
            crpBleConnection.queryDeviceBattery();
        }
    }

    //接收手表发来的操作
    public void receiveMessage(CRPBleConnection crpBleConnection) {
        // Attaches the shared listeners for actions that start on the watch: find phone, camera
        // shutter, and music or call control.
        crpBleConnection.setFindPhoneListener(mFindPhoneListener);
        crpBleConnection.setCameraOperationListener(mCRPCameraOperationListener);
        crpBleConnection.setPhoneOperationListener(mCRPPhoneOperationListener);
    }

    //获取固件版本
    public void firmwareInfo(CRPBleConnection crpBleConnection) {
        LogUtils.d("clx", "获取设备版本");
    }

    //设置用户信息
    public void setUserInfo(CRPBleConnection crpBleConnection, int heightCm, int weightKg, int age, boolean isMan) {
        // Arguments go to CRPUserInfo as weightKg first, then heightCm, then sex, then age. Sex is
        // encoded as 0 for a man and 1 otherwise.
        CRPUserInfo cRPuserInfo = new CRPUserInfo(weightKg, heightCm, isMan ? 0 : 1, age);
        crpBleConnection.sendUserInfo(cRPuserInfo);
        LogUtils.d("clx", "设置用户信息");
    }

    //设置运动目标
    public void setExerciseTarget(CRPBleConnection crpBleConnection, int stepsGoal) {
        LogUtils.d("clx", "设置运动目标");
        crpBleConnection.sendGoalSteps(stepsGoal);
    }

    //同步数据
    public void syncData(CRPBleConnection crpBleConnection) {
        //步数
        crpBleConnection.syncStep();
        //分时步数
        crpBleConnection.queryStepsCategory(2);
        // Step categories are requested as 2 and then 0. onStepsCategoryChange stores a reply with
        // dateType 0 at today's offset and a reply with any other dateType one day back.
        crpBleConnection.queryStepsCategory(0);
        //心率
        crpBleConnection.queryPastHeartRate();
        // on24HourMeasureResult stores only the TODAY and YESTERDAY heart-rate types. The movement
        // query feeds onMovementMeasureResult, which saves workouts.
        crpBleConnection.queryTodayHeartRate(1);
        crpBleConnection.queryMovementHeartRate();
        //睡眠
        crpBleConnection.syncPastSleep((byte) 4);
        // Past sleep is requested as code 4, then code 3, then today. addSleepData keeps a day
        // only if its base time is later than the newest stored sleep row. Asking for the oldest
        // day first therefore lets all three days be saved when replies arrive in request order;
        // in the reverse order the newer day would block the older ones.
        crpBleConnection.syncPastSleep((byte) 3);
        crpBleConnection.syncSleep();
        //超时后通知无数据
        mOutTimeDisposable = Flowable.timer(5000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Runs on the main thread 5000 ms after syncData unless stopOutTime disposed
                    // the timer first. The SyncDataEvent with code 0 and an empty index list
                    // reports that nothing new arrived. Timer errors go to the empty handler and
                    // are dropped.
                    List<Integer> index = new ArrayList<>();
                    EventBus.getDefault().post(new SyncDataEvent(0, index));
                }, throwable -> {
                });
    }

    //闹钟
    public void updateAlarm(CRPBleConnection crpBleConnection, int index) {
        // Reads every stored alarm and picks the one at position index in loadAll's order. With no
        // alarms it returns quietly, but an index past the end throws IndexOutOfBoundsException.
        // The same index becomes the alarm id on the watch.
        List<AlarmEntity> mList = DbManager.getDaoSession().getAlarmEntityDao().loadAll();
        if (mList.size() < 1) {
            return;
        }
        AlarmEntity entity = mList.get(index);
        CRPAlarmClockInfo crpAlarmClockInfo = new CRPAlarmClockInfo();
        // weekIndex is a comma list of day numbers 0–6, folded into a bit mask where day d adds
        // 1<<d; for example "0,2,4" gives 1+4+16 = 21. Numbers outside 0–6 add nothing. A repeated
        // day is added twice, so "1,1" gives 4, the same as day 2. A non-numeric entry throws and
        // is caught, keeping only the days summed before it. An empty weekIndex leaves 0.
        int weekNum = 0;
        try {
            if (!StringUtils.isEmpty(entity.getWeekIndex())) {
                String[] split = entity.getWeekIndex().split(",");
                for (int i = 0; i < split.length; i++) {
                    int w = Integer.parseInt(split[i]);
                    switch (w) {
                        case 0:
                            weekNum += 1;
                            break;
                        case 1:
                            weekNum += 2;
                            break;
                        case 2:
                            weekNum += 4;
                            break;
                        case 3:
                            weekNum += 8;
                            break;
                        case 4:
                            weekNum += 16;
                            break;
                        case 5:
                            weekNum += 32;
                            break;
                        case 6:
                            weekNum += 64;
                            break;
                    }
                }
            }
        } catch (Exception e) {

        }
        // Only hour and minute are taken from the stored time, and the alarm date is set to the
        // current moment.
        Calendar c = DateUtil.getDate(entity.getTime());
        crpAlarmClockInfo.setId(index);
        crpAlarmClockInfo.setRepeatMode(weekNum);
        crpAlarmClockInfo.setHour(c.get(Calendar.HOUR_OF_DAY));
        crpAlarmClockInfo.setMinute(c.get(Calendar.MINUTE));
        crpAlarmClockInfo.setDate(new Date());
        crpAlarmClockInfo.setEnable(entity.getOpen());
        crpBleConnection.sendAlarmClock(crpAlarmClockInfo);
    }

    //消息通知
    public void sendNotification(CRPBleConnection crpBleConnection, int type, String info, String userName) {
        // crpType starts equal to type, so any app type not listed in the switch is sent
        // unchanged. A non-empty userName is prefixed as "name:info" before the message is built.
        int crpType = type;
        if (!StringUtils.isEmpty(userName)) {
            info = userName + ":" + info;
        }
        // Maps app notification types to watch message types. For example, 4 becomes 35, 5 becomes
        // 34, 7 becomes 6, 11 becomes 7 and 101 becomes 0, while 8, 10, 12, 13, 14 and 15 all
        // share 128.
        switch (type) {
            case 1:
                crpType = 1;
                break;
            case 2:
                crpType = 2;
                break;
            case 3:
                crpType = 3;
                break;
            case 4:
                crpType = 35;
                break;
            case 5:
                crpType = 34;
                break;
            case 6:
                crpType = 4;
                break;
            case 7:
                crpType = 6;
                break;
            case 8:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
                crpType = 128;
                break;
            case 9:
                crpType = 9;
                break;
            case 11:
                crpType = 7;
                break;
            case 101:
                crpType = 0;
                break;
        }
        CRPMessageInfo crpMessageInfo = new CRPMessageInfo();
        crpMessageInfo.setMessage(info);
        crpMessageInfo.setType(crpType);
        crpMessageInfo.setVersionCode(174);
        crpMessageInfo.setHs(false);
        crpMessageInfo.setSmallScreen(true);
        crpBleConnection.sendMessage(crpMessageInfo);
    }

    //挂断电话
    public void closeCall(CRPBleConnection crpBleConnection) {
        crpBleConnection.sendCall0ffHook();
    }

    //久坐提醒
    public void sitRemind(CRPBleConnection crpBleConnection, Calendar startc, Calendar endc, int interval) {
        // The on/off state comes from the saved sitting preference rather than from a parameter,
        // and the period is sent afterwards either way. Only the hour of each Calendar is used, so
        // minutes are dropped. interval is turned into a byte by TorreVikUtil.intToByte.
        crpBleConnection.sendSedentaryReminder(SharedPreferencesUtil.getInstance().isSitting());
        CRPSedentaryReminderPeriodInfo sedentaryReminderPeriodInfo = new CRPSedentaryReminderPeriodInfo();
        byte startByte = TorreVikUtil.intToByte(startc.get(Calendar.HOUR_OF_DAY));
        sedentaryReminderPeriodInfo.setStartHour(startByte);
        byte endByte = TorreVikUtil.intToByte(endc.get(Calendar.HOUR_OF_DAY));
        LogUtils.d("clx", "-------久坐：" + startByte + "------" + endByte);
        sedentaryReminderPeriodInfo.setEndHour(endByte);
        sedentaryReminderPeriodInfo.setPeriod(TorreVikUtil.intToByte(interval));
        crpBleConnection.sendSedentaryReminderPeriod(sedentaryReminderPeriodInfo);
    }

    //喝水提醒
    public void drinkWaterRemind(CRPBleConnection crpBleConnection, Calendar startc, Calendar endc, int interval) {
        // When the saved drink-water preference is on, this sends start hour, start minute and
        // interval with enable set. When it is off, only the disable command goes out and the
        // Calendars are not read.
        boolean isRemind = SharedPreferencesUtil.getInstance().isDrinkWaterRemind();
        if (isRemind) {
            CRPDrinkWaterPeriodInfo drinkWaterPeriodInfo = new CRPDrinkWaterPeriodInfo();
            drinkWaterPeriodInfo.setStartHour(startc.get(Calendar.HOUR_OF_DAY));
            drinkWaterPeriodInfo.setStartMinute(startc.get(Calendar.MINUTE));
            drinkWaterPeriodInfo.setEnable(isRemind);
            drinkWaterPeriodInfo.setPeriod(interval);
            crpBleConnection.enableDrinkWaterReminder(drinkWaterPeriodInfo);
        } else {
            crpBleConnection.disableDrinkWaterReminder();
        }
    }

    //勿扰模式
    public void dnd(CRPBleConnection crpBleConnection, Calendar startC, Calendar endC) {
        // With do-not-disturb off, the end is set to the start time, giving a zero-length window;
        // a start of 22:30 sends 22:30–22:30. With it on, the real end time is sent. The window is
        // sent in both cases.
        boolean isRemind = SharedPreferencesUtil.getInstance().isDndRemind();
        CRPPeriodTimeInfo periodTimeInfo = new CRPPeriodTimeInfo();
        periodTimeInfo.setStartHour(startC.get(Calendar.HOUR_OF_DAY));
        periodTimeInfo.setStartMinute(startC.get(Calendar.MINUTE));
        periodTimeInfo.setEndHour(isRemind ? endC.get(Calendar.HOUR_OF_DAY) : startC.get(Calendar.HOUR_OF_DAY));
        periodTimeInfo.setEndMinute(isRemind ? endC.get(Calendar.MINUTE) : startC.get(Calendar.MINUTE));
        crpBleConnection.sendDoNotDistrubTime(periodTimeInfo);
    }

    //定时心率
    public void healthMonitor(CRPBleConnection crpBleConnection) {
        // Enables timed heart-rate measurement with the argument 10 when the saved health
        // preference is on, and disables it otherwise.
        boolean isRemind = SharedPreferencesUtil.getInstance().isHealthRemind();
        if (isRemind) {
            crpBleConnection.enableTimingMeasureHeartRate(10);
        } else {
            crpBleConnection.disableTimingMeasureHeartRate();
        }
    }

    //翻腕亮屏
    public void wristLighting(CRPBleConnection crpBleConnection, Calendar calendarStart, Calendar calendarEnd) {
        // The raise-to-wake on/off comes from preferences, and the window comes from the hour and
        // minute of the two Calendars. Both are sent on every call.
        crpBleConnection.sendQuickView(SharedPreferencesUtil.getInstance().isWristLight());
        crpBleConnection.sendQuickViewTime(new CRPPeriodTimeInfo(calendarStart.get(Calendar.HOUR_OF_DAY),
                calendarStart.get(Calendar.MINUTE),
                calendarEnd.get(Calendar.HOUR_OF_DAY),
                calendarEnd.get(Calendar.MINUTE)));
    }

    //恢复出厂设置
    public void restoreFactory(CRPBleConnection crpBleConnection, Callback callback) {
        // callback.onSuccess runs right after reset() returns, without waiting for any reply from
        // the watch.
        crpBleConnection.reset();
        callback.onSuccess();
    }

    //设置系统语言
    public void setLanguage(CRPBleConnection crpBleConnection) {
        crpBleConnection.sendDeviceLanguage(TorreVikUtil.getCRPLanguageType());
    }

    //发送天气
    public void setWeather(CRPBleConnection crpBleConnection, String city, long temp, int currentTemperature,
                           int highTemperature, int lowTemperature, int weatherCode,
                           List<WeatherEntity.ForecastBean> forecast) {
        // A null connection skips everything. Today's weather carries only the mapped condition
        // code and currentTemperature. Each forecast entry becomes one future bean with a mapped
        // code and its high and low, in list order. forecast must be non-null whenever the
        // connection is, or the loop throws.
        if (crpBleConnection != null) {
            CRPTodayWeatherInfo crpTodayWeatherInfo = new CRPTodayWeatherInfo();
            crpTodayWeatherInfo.setWeatherId(getWeatherCode(weatherCode));
            crpTodayWeatherInfo.setTemp(currentTemperature);
            crpBleConnection.sendTodayWeather(crpTodayWeatherInfo);
            CRPFutureWeatherInfo crpFutureWeatherInfo = new CRPFutureWeatherInfo();
            List<CRPFutureWeatherInfo.FutureBean> futureBeans = new ArrayList<>();
            for (WeatherEntity.ForecastBean wb : forecast) {
                CRPFutureWeatherInfo.FutureBean futureBean = new CRPFutureWeatherInfo.FutureBean();
                futureBean.setWeatherId(getWeatherCode(wb.getCode()));
                futureBean.setHighTemperature(wb.getTemp_high());
                futureBean.setLowTemperature(wb.getTemp_low());
                futureBeans.add(futureBean);
            }
            crpFutureWeatherInfo.setFuture(futureBeans);
            crpBleConnection.sendFutureWeather(crpFutureWeatherInfo);
        }

    }

    /**
     * Converts app weather codes 0–15 to watch codes, grouping several inputs onto one output; 7
     * gives 3, 12 gives 4 and 15 gives 1. Any code outside 0–15 is returned unchanged.
     */
    private int getWeatherCode(int weatherCode) {
        switch (weatherCode) {
            case 0:
            case 1:
                return 5;
            case 2:
                return 0;
            case 3:
                return 2;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return 3;
            case 10:
            case 11:
            case 12:
            case 13:
                return 4;
            case 14:
                return 6;
            case 15:
                return 1;
        }
        return weatherCode;
    }

    //温度单位（0摄氏度、1华氏度）和公英制
    public void otherSetting(CRPBleConnection crpBleConnection, Context context) {

        // The temperature unit byte is 0 for Celsius and 1 otherwise. The metric-system byte is 1
        // only when the saved unit label equals the public_british string resource resolved
        // through the given context, and 0 otherwise.
        boolean isC = SharedPreferencesUtil.getInstance().isCentigradeUnit();
        crpBleConnection.sendTempUnit(TorreVikUtil.intToByte(isC ? 0 : 1));
        boolean isM = StringUtils.equals(context.getString(R.string.public_british), SharedPreferencesUtil.getInstance().getLabel());
        crpBleConnection.sendMetricSystem(isM ? (byte) 1 : (byte) 0);

    }

    //女性健康
    public void setWomenHealthy(CRPBleConnection crpBleConnection, Calendar startTime, int physiologcalEffectDays, int pmsDays,
                                int physiologcalPeriodDays) {
        CRPPhysiologcalPeriodInfo physiologcalPeriodInfo = new CRPPhysiologcalPeriodInfo();
        crpBleConnection.sendPhysiologcalPeriod(physiologcalPeriodInfo);
    }

    public void syncDial(CRPBleConnection cRPBleConnection, File file) {
        // Uploads a watch-face file. Progress, completion and failure reach subscribers as
        // ProgressEvents through the shared mCRPFileTransListener.
        CRPCustomizeWatchFaceInfo watchFaceInfo =
                new CRPCustomizeWatchFaceInfo(3183, file);
        cRPBleConnection.sendWatchFace(watchFaceInfo, mCRPFileTransListener, 30);
    }

    public void sendDialLayout(CRPBleConnection crpBleConnection, DialCustomEntity layout) {
        // Copies size, thumbnail size, text colour and the content above and below the time from
        // the entity. The time position is fixed at 1 and compression at LZO.
        CRPWatchFaceLayoutInfo layoutInfo = new CRPWatchFaceLayoutInfo();
        layoutInfo.setTimePosition(1);
        layoutInfo.setHeight(layout.getHeight());
        layoutInfo.setWidth(layout.getWidth());
        layoutInfo.setThumWidth(layout.getThumWidth());
        layoutInfo.setThumHeight(layout.getThumHeight());
        layoutInfo.setTextColor(layout.getColor());
        layoutInfo.setTimeTopContent(layout.getTimeTopContent());
        layoutInfo.setTimeBottomContent(layout.getTimeBottomContent());
        layoutInfo.setBackgroundPictureMd5("00000000000000000000000000000000");
        layoutInfo.setCompressionType(CRPWatchFaceLayoutInfo.CompressionType.LZO);
        crpBleConnection.sendWatchFaceLayout(layoutInfo);
    }

    public void startCreateDial(CRPBleConnection crpBleConnection, DialCustomEntity entity) {
        // Asks the watch for its layout first so the image matches the device. The background is
        // scaled to the reported width and height, and that result is scaled again to the
        // thumbnail size and made round. Both images are sent with the watch's own compression
        // type, and upload progress flows through mCRPFileTransListener.
        crpBleConnection.queryWatchFaceLayout(crpWatchFaceLayoutInfo -> {
            Bitmap br = TorreVikUtil.changeBitmapSize(entity.getBgBitmap(), crpWatchFaceLayoutInfo.getWidth(), crpWatchFaceLayoutInfo.getHeight());
            Bitmap bg = TorreVikUtil.changeBitmapSize(br, crpWatchFaceLayoutInfo.getThumWidth(), crpWatchFaceLayoutInfo.getThumHeight());
            CRPWatchFaceBackgroundInfo watchFaceInfo =
                    new CRPWatchFaceBackgroundInfo(br, TorreVikUtil.toRoundBitmap(bg), crpWatchFaceLayoutInfo.getCompressionType());
            crpBleConnection.sendWatchFaceBackground(watchFaceInfo, mCRPFileTransListener);
        });
    }

    //音乐播放
    public void nowMusicInfo(CRPBleConnection crpBleConnection, boolean isPlay, String musicName, int currentVolume) {
        LogUtils.d("playState:" + isPlay + "\nmusicName:" + musicName + "\nstreamVolume:" + currentVolume);
        // Play state (1 playing, 0 paused) and title are sent only for a non-empty song name,
        // while the volume is sent every time.
        if (!StringUtils.isEmpty(musicName)) {
            byte state = (byte) (isPlay ? 1 : 0);
            crpBleConnection.setMusicPlayerState(state);
            crpBleConnection.sendSongTitle(musicName);
        }
        crpBleConnection.sendCurrentVolume(currentVolume);
    }

    public void stopOutTime() {
        // The null check lets this run before any syncData. Disposing an already finished timer
        // has no further effect.
        if (mOutTimeDisposable != null) {
            mOutTimeDisposable.dispose();
        }
    }

    /*********************************************SDK各种监听状态***********************************/
    //*********************************连接状态监听************************************

    static class LWCRPBleConnectionStateListener implements CRPBleConnectionStateListener{

        @Override
        public void onConnectionStateChange(int state) {
            // Maps SDK connection states to the app codes passed to
            // SdkManager.initConnectionState: 0 and 3 become 2, 1 becomes 3, 2 becomes 1, and any
            // other state becomes 0.
            int connectState=0;
            switch (state){
                case 0:
                case 3:
                    connectState=2;
                    break;
                case 1:
                    connectState=3;
                    break;
                case 2:
                    connectState=1;
                    break;
            }
            SdkManager.getInstance().initConnectionState(connectState);
        }
    }

    //步数监听
    static class LWCRPStepChangeListener implements CRPStepChangeListener {
        /**
         * Time the last WatchTotalEntity was saved. It is static, and because it starts at 0 the
         * first step change after launch is always saved.
         */
        private static long lastCTime = 0;

        @Override
        public void onStepChange(CRPStepInfo stepInfo) {
            // Every step change is posted as a type-0 HealthDataEvent, with distance divided by
            // 1000, and the step count is stored as the current step.
            HealthDataEvent event = new HealthDataEvent();
            event.setType(0);
            event.setTotalStep(stepInfo.getSteps());
            event.setTotalCalorie(stepInfo.getCalories());
            event.setTotalDistance(stepInfo.getDistance() / 1000.0);
            EventBus.getDefault().post(event);
            //5分钟插入一条数据
            long curTime = System.currentTimeMillis();
            //保存当前步数
            SharedPreferencesUtil.getInstance().setNowStep(stepInfo.getSteps());
            // A database snapshot is written at most once per 300000 ms (5 minutes); changes in
            // between update only the event and the saved step count.
            if (curTime - lastCTime >= 300000L) {
                WatchTotalEntity watchTotalEntity = new WatchTotalEntity();
                watchTotalEntity.setId(null);
                watchTotalEntity.setTime(curTime);
                watchTotalEntity.setSteps(stepInfo.getSteps());
                // The snapshot stores calories multiplied by 1000 and the raw distance, whereas
                // the event shows raw calories and distance divided by 1000.
                watchTotalEntity.setCalorie(stepInfo.getCalories() * 1000);
                watchTotalEntity.setDistance(stepInfo.getDistance());
                DbManager.getDaoSession().getWatchTotalEntityDao().save(watchTotalEntity);
                lastCTime = curTime;
            }
        }

        @Override
        public void onPastStepChange(int timeType, CRPStepInfo stepInfo) {
            switch (timeType) {
                default:
                    LogUtils.d("clx", "timeType:" + timeType +
                            "time: " + stepInfo.getTime() +
                            "\nsteps: " + stepInfo.getSteps() +
                            "\nDistance:" + stepInfo.getDistance() +
                            "\nCalories:" + stepInfo.getCalories());
                    break;
            }
        }
    }

    static class LWCRPStepsCategoryChangeListener implements CRPStepsCategoryChangeListener {
        /**
         * Index 0 is appended on each save and the list is never cleared, so every posted
         * SyncDataEvent carries the same growing list object; after three saves it holds [0, 0,
         * 0].
         */
        List<Integer> refreshCardIndex = new ArrayList<>();

        @Override
        public void onStepsCategoryChange(CRPStepsCategoryInfo stepsCategoryInfo) {
            // A dateType of 0 is stored at today's offset and any other value one day back.
            saveSteps(stepsCategoryInfo.getStepsList(), stepsCategoryInfo.getTimeInterval(),
                    stepsCategoryInfo.getDateType() == 0 ? 0 : 1);
            LogUtils.d("\ngetDateType" + stepsCategoryInfo.getDateType() +
                    "\ngetTimeInterval: " + stepsCategoryInfo.getTimeInterval() +
                    "\nstepsListSize: " + stepsCategoryInfo.getStepsList().size() +
                    "\nonStepsCategoryChange: " + stepsCategoryInfo.getStepsList());

        }

        /**
         * 步数入库
         *
         * @param list     数据具体值
         * @param interval 间隔时间
         * @param daybefor 哪一天
         */
        private void saveSteps(List<Integer> list, int interval, int daybefor) {
            StepEntityDao stepEntityDao = DbManager.getDaoSession().getStepEntityDao();
            // The time of the row with the highest Id is used as a watermark. A slot is kept only
            // if its count is positive and its time is later than that watermark, so syncing the
            // same day again adds only newer slots.
            StepEntity lastEntity = stepEntityDao.queryBuilder().orderDesc(StepEntityDao.Properties.Id).limit(1).build().unique();
            long lastTime = 0L;
            if (null != lastEntity) {
                lastTime=lastEntity.getTime();
            }
            // The base is DateUtil.getHourTime(now, 0) plus 1 ms, moved back 86400000 ms per day
            // of daybefor using int arithmetic, which stays in range for these small offsets. Time
            // advances before each entry, so entry i lands at base + (i + 1) × interval minutes;
            // with interval 30, the first entry is at base + 30 min and the third at base + 90
            // min.
            long minTime = DateUtil.getHourTime(System.currentTimeMillis(), 0) + 1L-86400000 * daybefor;
            List<StepEntity> stepEntities = new ArrayList<>();
            for (Integer data : list) {
                minTime = minTime+60000 * interval;
                if (data > 0&&minTime>lastTime) {
                    // Distance and calories are derived from the step count through StepsUtil. The
                    // entity also keeps them as integers scaled by 1000, 100000 and 1000.
                    float distance = StepsUtil.step2Km(data);
                    float calorie = StepsUtil.km2Calories(distance);
                    StepEntity stepEntity = new StepEntity(minTime,minTime,
                            data, distance, calorie,mDeviceFirm,mDeviceName,
                            mDeviceMac,mDeviceNum,(int) (distance * 1000.0F), (int) (distance * 100000.0F), (int) (calorie * 1000.0F),
                            0,0);
                    stepEntities.add(stepEntity);
                }

            }

            // Only a non-empty batch cancels the no-data timer, writes all rows with
            // insertOrReplace in one transaction and posts SyncDataEvent code 1.
            if (stepEntities.size() > 0) {
                getInstance().stopOutTime();
                stepEntityDao.insertOrReplaceInTx(stepEntities);
                refreshCardIndex.add(0);
                EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
            }
        }
    }

    static class LWCRPHeartRateChangeListener implements CRPHeartRateChangeListener {
        /**
         * Holds refresh indexes 2 for heart rate and 1 for workouts. Like the step list, it is
         * appended to and never cleared.
         */
        List<Integer> refreshCardIndex = new ArrayList<>();

        @Override
        public void onMeasuring(int heartRate) {
            LogUtils.d("clx", "-------onMeasuring" + heartRate);
        }

        @Override
        public void onOnceMeasureComplete(int heartRate) {
            LogUtils.d("clx", "-------onOnceMeasureComplete");
        }

        @Override
        public void onMeasureComplete(CRPHistoryDynamicRateType crpHistoryDynamicRateType, CRPHeartRateInfo crpHeartRateInfo) {
            LogUtils.d("运动心率开始时间：" + DateUtil.format(crpHeartRateInfo.getStartTime(), 1) +
                    "运动心率值：" + crpHeartRateInfo.getHeartRateList());
        }

        @Override
        public void on24HourMeasureResult(CRPHeartRateInfo crpHeartRateInfo) {
            // The type goes through its name back into HeartRateType. TODAY is saved at offset 0
            // and YESTERDAY at offset 1; any other type is only logged.
            switch (CRPHeartRateInfo.HeartRateType.valueOf(crpHeartRateInfo.getHeartRateType().toString())) {
                case TODAY_HEART_RATE:
                    saveHeartRate(crpHeartRateInfo.getHeartRateList(), crpHeartRateInfo.getTimeInterval(), 0);
                    break;
                case YESTERDAY_HEART_RATE:
                    saveHeartRate(crpHeartRateInfo.getHeartRateList(), crpHeartRateInfo.getTimeInterval(), 1);
                    break;
            }
            LogUtils.d("getStartTime: " + DateUtil.format(crpHeartRateInfo.getStartTime(), 1)
                    + "\ngetTimeInterval: " + crpHeartRateInfo.getTimeInterval()
                    + "\ngetHeartRateType: " + crpHeartRateInfo.getHeartRateType()
                    + "\ngetHeartRateListSize: " + crpHeartRateInfo.getHeartRateList().size()
                    + "\ngetHeartRateList: " +
                    crpHeartRateInfo.getHeartRateList().toString()
            );
        }

        /**
         * 心率入库
         *
         * @param heartDataList 数据具体值
         * @param time_interval 间隔时间
         * @param daybefor      哪一天
         */
        private void saveHeartRate(List<Integer> heartDataList, int time_interval, int daybefor) {
            // Uses the highest-Id heart row's time as a watermark and the same base time as
            // saveSteps, placing slot i at base + (i + 1) × time_interval minutes. The last list
            // element is never stored, and values of 30 or less are skipped. For [0, 72, 80] with
            // interval 5, only 72 is saved, at base + 10 min.
            HeartDateEntityDao heartDateEntityDao = DbManager.getDaoSession().getHeartDateEntityDao();
            HeartDateEntity lastEntity = heartDateEntityDao.queryBuilder().orderDesc(HeartDateEntityDao.Properties.Id).limit(1).build().unique();
            long lastTime = 0;
            if (null != lastEntity) {
                lastTime=lastEntity.getTime();
            }
            long minTime = DateUtil.getHourTime(System.currentTimeMillis(), 0) + 1L - 86400000 * daybefor;
            List<HeartDateEntity> heartDateEntities = new ArrayList<>();
            for (int i = 0; i < heartDataList.size(); i++) {
                if (i != heartDataList.size() - 1) {
                    minTime = minTime+60000 * time_interval;
                    if (heartDataList.get(i) > 30 && minTime>lastTime ) {
                        HeartDateEntity heartDateEntity = new HeartDateEntity(null, minTime, heartDataList.get(i),0,0, mDeviceFirm,
                                mDeviceName, mDeviceMac, mDeviceNum, 0,0);
                        heartDateEntities.add(heartDateEntity);
                    }
                }

            }
            if (heartDateEntities.size() > 0) {
                heartDateEntityDao.saveInTx(heartDateEntities);
            }
            // Unlike the other listeners, this cancels the timer and posts index 2 even when no
            // row was saved.
            getInstance().stopOutTime();
            refreshCardIndex.add(2);
            EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
        }

        @Override
        public void onMovementMeasureResult(List<CRPMovementHeartRateInfo> list) {
            List<SportEntity> sportEntities = new ArrayList<>();
            SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
            // The watermark here is the latest stored workout Time. A record is kept only if it
            // started after that time and has a non-zero valid time.
            SportEntity lastEntity = sportEntityDao.queryBuilder().orderDesc(SportEntityDao.Properties.Time).limit(1).build().unique();
            long sportStartTime = 0L;
            if (null != lastEntity) {
                sportStartTime=lastEntity.getTime();
            }
            for (CRPMovementHeartRateInfo info : list) {
                LogUtils.d("运动数据getStartTime:" + DateUtil.format(info.getStartTime(), 1) + "\nsportStartTime：" +
                        DateUtil.format(sportStartTime, 1) +
                        "\n持续时间：" + info.getValidTime() + "\n运动类型：" + info.getType());
                if (info.getStartTime()>sportStartTime&&info.getValidTime() != 0) {
                    SportEntity sportEntity = new SportEntity();
                    sportEntity.setDistance(info.getDistance() / 1000F);
                    int sportType = 0;
                    // Maps device sport types to app codes; for example 0 becomes 3, both 1 and 20
                    // become 1, and 17 becomes 28. Types not listed stay 0.
                    switch (info.getType()) {
                        case 0:
                            sportType = 3;
                            break;
                        case 1:
                        case 20:
                            sportType = 1;
                            break;
                        case 2:
                            sportType = 2;
                            break;
                        case 3:
                            sportType = 9;
                            break;
                        case 4:
                            sportType = 13;
                            break;
                        case 5:
                            sportType = 5;
                            break;
                        case 6:
                            sportType = 10;
                            break;
                        case 7:
                            sportType = 6;
                            break;
                        case 12:
                            sportType = 8;
                            break;
                        case 15:
                            sportType = 20;
                            break;
                        case 16:
                            sportType = 7;
                            break;
                        case 17:
                            sportType = 28;
                            break;
                        case 18:
                            sportType = 18;
                            break;
                        case 19:
                            sportType = 19;
                            break;
                    }
                    sportEntity.setType(sportType);
                    sportEntity.setTime(info.getStartTime());
                    // The id equals the start time, so insertOrReplace overwrites a workout with
                    // the same start instead of adding a second row.
                    sportEntity.setId(info.getStartTime());
                    sportEntity.setCalories(info.getCalories());
                    sportEntity.setSteps(info.getSteps());
                    sportEntity.setDuration(info.getValidTime());
                    sportEntity.setDeviceFirm(mDeviceFirm);
                    sportEntity.setDeviceName(mDeviceName);
                    sportEntity.setDeviceMac(mDeviceMac);
                    sportEntities.add(sportEntity);
                }
            }
            // Only a non-empty batch cancels the timer, is written in one transaction and posts
            // index 1.
            if (sportEntities.size() > 0) {
                getInstance().stopOutTime();
                DbManager.getDaoSession().getSportEntityDao().insertOrReplaceInTx(sportEntities);
                refreshCardIndex.add(1);
                EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
            }
        }
    }

    static class LWCRPSleepChangeListener implements CRPSleepChangeListener {
        /**
         * Holds refresh index 3 for sleep. It is appended on each save and never cleared.
         */
        List<Integer> refreshCardIndex = new ArrayList<>();

        @Override
        public void onSleepChange(CRPSleepInfo info) {
            addSleepData(info, 0);
        }

        @Override
        public void onPastSleepChange(int i, CRPSleepInfo info) {
            // Past-sleep code 3 is stored one day back and code 4 two days back. These match the
            // syncPastSleep(4) and syncPastSleep(3) requests in syncData, and any other code is
            // ignored.
            switch (i) {
                case 3:
                    addSleepData(info, 1);
                    break;
                case 4:
                    addSleepData(info, 2);
                    break;
            }
        }

        /**
         * 睡眠入库
         */
        private void addSleepData(CRPSleepInfo info, int dayBefore) {
            if (info != null) {
                LogUtils.d("clx", "有睡眠数据");
                SleepEntityDao sleepEntityDao = DbManager.getDaoSession().getSleepEntityDao();
                // The watermark is the latest stored sleep Time. A night is saved only when its
                // base time is later and details are present, so calling again for a day already
                // stored adds nothing.
                SleepEntity lastEntity = sleepEntityDao.queryBuilder().orderDesc(SleepEntityDao.Properties.Time).limit(1).build().unique();
                long lastTime = 0;
                if (null != lastEntity) {
                    lastTime=lastEntity.getTime();
                }
                // Same base time as the step and heart paths, moved back one day per dayBefore.
                long minTime = DateUtil.getHourTime(System.currentTimeMillis(), 0) + 1L-86400000 * dayBefore;
                if (minTime>lastTime&&info.getDetails()!=null){
                    SleepEntity sleepEntity = new SleepEntity(null, minTime, mDeviceFirm,
                    mDeviceName, mDeviceMac, mDeviceNum, 0, 0);
                    // insertOrReplace returns the row id, which links every SleepStateEntity built
                    // below to this night.
                    Long sleepId = DbManager.getDaoSession().getSleepEntityDao().insertOrReplace(sleepEntity);
                    List<SleepStateEntity> sleepStateEntities = new ArrayList<>();
                    for (CRPSleepInfo.DetailBean detail : info.getDetails()) {
                        long startTime = 0;
                        long endTime = 0;
                        // Detail times are minutes. A value above 720 (12:00) is placed on the
                        // evening before the base day, and anything else on the base day itself. A
                        // start of 1380 gives base − 1 day + 23 h, and an end of 420 gives base +
                        // 7 h.
                        if (detail.getStartTime() > 12 * 60) {
                            startTime = minTime - 86400000L + detail.getStartTime() * 60 * 1000;

                        } else {
                            startTime = minTime + detail.getStartTime() * 60 * 1000;
                        }
                        if (detail.getEndTime() > 12 * 60) {
                            endTime = minTime - 86400000L + detail.getEndTime() * 60 * 1000;
                        } else {
                            endTime = detail.getEndTime() * 60 * 1000 + minTime;
                        }
                        // Device sleep type 0 maps to 3, 1 maps to 2, and any other value stays 1.
                        int sleepType = 1;
                        switch (detail.getType()) {
                            case 0:
                                sleepType = 3;
                                break;
                            case 1:
                                sleepType = 2;
                                break;
                        }
                        SleepStateEntity entity = new SleepStateEntity(startTime, sleepId, sleepType, startTime, endTime, false, false);
                        sleepStateEntities.add(entity);
                    }
                    // The timer is cancelled and the state rows are written in one transaction
                    // only on this branch.
                    getInstance().stopOutTime();
                    DbManager.getDaoSession().getSleepStateEntityDao().insertOrReplaceInTx(sleepStateEntities);
                    refreshCardIndex.add(3);
                    EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
                }

            }
        }
    }

    static class LWCRPSleepActionChangeListener implements CRPSleepActionChangeListener {
        @Override
        public void onSleepActionChange(CRPSleepActionInfo crpSleepActionInfo) {
            // Sleep action data is only logged, never stored.
            int hour = crpSleepActionInfo.getHour();
            LogUtils.d("clx", "onSleepActionChange Hour: " + hour);
            List<Integer> actionList = crpSleepActionInfo.getActionList();
            for (Integer data : actionList) {
                LogUtils.d("clx", "onSleepActionChange action: " + data);
            }
        }
    }

    static class LWCRPBloodOxygenChangeListener implements CRPBloodOxygenChangeListener {
        List<Integer> refreshCardIndex = new ArrayList<>();

        @Override
        public void onTimingMeasure(int state) {
            LogUtils.d("clx", "onTimingMeasure: " + state);
        }

        @Override
        public void onBloodOxygenChange(int bloodOxygen) {
            LogUtils.d("clx", "onBloodOxygenChange" + bloodOxygen);
            // Only readings from 91 to 99 are stored, each stamped with the phone's current time,
            // and they post index 5. Any other reading is only logged.
            if (bloodOxygen > 90 && bloodOxygen < 100) {
                getInstance().stopOutTime();
                BloodOxygenEntity bloodOxygenEntity = new BloodOxygenEntity(null, System.currentTimeMillis(), bloodOxygen,
                        0, 0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0);
                DbManager.getDaoSession().getBloodOxygenEntityDao().save(bloodOxygenEntity);
                refreshCardIndex.add(5);
                EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
            }
        }

        @Override
        public void onTimingMeasureResult(CRPBloodOxygenInfo crpBloodOxygenInfo) {
            LogUtils.d("clx", "onTimingMeasureResult: " + crpBloodOxygenInfo.getList().size());
            LogUtils.d("clx", "onTimingMeasureResult: " + crpBloodOxygenInfo.getList().toString());
        }
    }

    static class LWCRPBloodPressureChangeListener implements CRPBloodPressureChangeListener {
        List<Integer> refreshCardIndex = new ArrayList<>();

        @Override
        public void onBloodPressureChange(int sbp, int dbp) {
            LogUtils.d("clx", "sbp: " + sbp + ",dbp: " + dbp);
            // A reading where either value is 255 is skipped. Other readings are saved with the
            // phone's current time, passing dbp before sbp to the constructor, and post index 6.
            if (sbp != 255 && dbp != 255) {
                getInstance().stopOutTime();
                BloodPressureEntity bloodPressureEntity = new BloodPressureEntity(null, System.currentTimeMillis(), dbp, sbp,
                        0, 0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum,
                        0, 0);
                DbManager.getDaoSession().getBloodPressureEntityDao().save(bloodPressureEntity);
                refreshCardIndex.add(6);
                EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
            }
        }
    }

    //*********************************查找手机**********************************
    static class LWCRPFindPhoneListener implements CRPFindPhoneListener {
        @Override
        public void onFindPhone() {
            LogUtils.d("clx", "onFindPhone");
            TorreVikUtil.findPhone();
        }

        @Override
        public void onFindPhoneComplete() {
            LogUtils.d("clx", "onFindPhoneComplete");
        }
    }

    //*********************************拍照**********************************
    static class LWCRPCameraOperationListener implements CRPCameraOperationListener {
        @Override
        public void onTakePhoto() {
            // A shutter press from the watch is forwarded as ReceiveEvent 8.
            EventBus.getDefault().post(new ReceiveEvent(8));
        }


    }
    //*********************************控制手机音乐和电话**********************************

    static class LWCRPPhoneOperationListener implements CRPPhoneOperationListener {
        @Override
        public void onOperationChange(int operation) {
            // Watch operation codes map to TorreVikUtil actions: 0, 6 and 7 give musicControl(3);
            // 1 gives musicControl(4); 2 gives musicControl(5); 3 ends the call; 4 gives
            // musicControl(6); 5 gives musicControl(7). Any other code does nothing.
            switch (operation) {
                case 0:
                case 6:
                case 7:
                    TorreVikUtil.musicControl(3);
                    break;
                case 1:
                    TorreVikUtil.musicControl(4);
                    break;
                case 2:
                    TorreVikUtil.musicControl(5);
                    break;
                case 3:
                    TorreVikUtil.endCall();
                    break;
                case 4:
                    TorreVikUtil.musicControl(6);
                    break;
                case 5:
                    TorreVikUtil.musicControl(7);
                    break;
            }
        }
    }

    static class LWCRPFileTransListener implements CRPFileTransListener {

        @Override
        public void onTransProgressStarting() {

        }

        @Override
        public void onTransProgressChanged(int progress) {
            // Progress below the highest value already seen is dropped, so within one transfer
            // subscribers see a value that never goes down. ProgressEvent status 202 carries that
            // value.
            if (currentProgress > progress) {
                return;
            }
            currentProgress = progress;
            EventBus.getDefault().post(new ProgressEvent(1, 202, currentProgress));
        }

        @Override
        public void onTransCompleted() {
            // Resets the shared progress so the next transfer starts from 0, then posts status
            // 200.
            currentProgress = 0;
            EventBus.getDefault().post(new ProgressEvent(1, 200, 0));

        }

        @Override
        public void onError(int i) {
            // Also resets progress, then posts status 201 with the sync-failed string resource id
            // in the value slot.
            currentProgress = 0;
            EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_sync_fail));

        }
    }
}
