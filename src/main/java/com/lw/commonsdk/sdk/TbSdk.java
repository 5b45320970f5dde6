/*
 * Bridges the app and a connected watch through WristbandManager, as a lazily created singleton
 * whose methods each build one watch request, subscribe to it with RxJava, and report the outcome
 * through EventBus posts, shared preferences or log lines. syncData pulls the watch's stored
 * records and parses each chunk by its data type on the io scheduler. It writes the rows through
 * the DAO session, then posts a SyncDataEvent listing the cards to refresh. Setter methods turn
 * preferences and Calendar ranges into watch config objects, and the matching getters copy the
 * watch config back into preferences. Firmware and custom dial updates go through DfuManager, the
 * dial path first building images with Glide and DialWriter. Live sport methods share mSportEntity
 * and mSportTimeId, so setSportEntity and sportStart must run before data is reported or the sport
 * is paused.
 */
package com.lw.commonsdk.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.htsmart.wristband2.WristbandManager;
import com.htsmart.wristband2.bean.WristbandAlarm;
import com.htsmart.wristband2.bean.WristbandContacts;
import com.htsmart.wristband2.bean.WristbandNotification;
import com.htsmart.wristband2.bean.WristbandVersion;
import com.htsmart.wristband2.bean.config.DrinkWaterConfig;
import com.htsmart.wristband2.bean.config.HandWashingReminderConfig;
import com.htsmart.wristband2.bean.config.HealthyConfig;
import com.htsmart.wristband2.bean.config.NotDisturbConfig;
import com.htsmart.wristband2.bean.config.SedentaryConfig;
import com.htsmart.wristband2.bean.config.TurnWristLightingConfig;
import com.htsmart.wristband2.bean.config.WarnHeartRateConfig;
import com.htsmart.wristband2.bean.data.BloodPressureData;
import com.htsmart.wristband2.bean.data.BloodPressureMeasureData;
import com.htsmart.wristband2.bean.data.HeartRateData;
import com.htsmart.wristband2.bean.data.OxygenData;
import com.htsmart.wristband2.bean.data.SleepData;
import com.htsmart.wristband2.bean.data.SleepItemData;
import com.htsmart.wristband2.bean.data.SportData;
import com.htsmart.wristband2.bean.data.SportItem;
import com.htsmart.wristband2.bean.data.StepData;
import com.htsmart.wristband2.bean.data.TemperatureData;
import com.htsmart.wristband2.bean.data.TodayTotalData;
import com.htsmart.wristband2.bean.weather.WeatherForecast;
import com.htsmart.wristband2.bean.weather.WeatherToday;
import com.htsmart.wristband2.dfu.DfuCallback;
import com.htsmart.wristband2.dfu.DfuManager;
import com.htsmart.wristband2.dial.DialDrawer;
import com.htsmart.wristband2.dial.DialWriter;
import com.htsmart.wristband2.packet.SyncDataParser;
import com.htsmart.wristband2.utils.Utils;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.R;
import com.lw.commonsdk.entities.ContactsEntity;
import com.lw.commonsdk.entities.DialCustomEntity;
import com.lw.commonsdk.entities.WeatherEntity;
import com.lw.commonsdk.event.AlarmEvent;
import com.lw.commonsdk.event.DeviceEvent;
import com.lw.commonsdk.event.ProgressEvent;
import com.lw.commonsdk.event.ReceiveEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SportRealTimeDataEvent;
import com.lw.commonsdk.event.SportRealTimeStatusEvent;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.gen.AlarmEntity;
import com.lw.commonsdk.gen.AlarmEntityDao;
import com.lw.commonsdk.gen.BloodOxygenEntity;
import com.lw.commonsdk.gen.BloodOxygenEntityDao;
import com.lw.commonsdk.gen.BloodPressureEntity;
import com.lw.commonsdk.gen.BloodPressureEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.gen.SleepEntity;
import com.lw.commonsdk.gen.SleepEntityDao;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.gen.SportDetailsEntity;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.TemperatureEntity;
import com.lw.commonsdk.gen.TemperatureEntityDao;
import com.lw.commonsdk.gen.WatchTotalEntity;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.quick_reply.SimUtil;
import com.lw.commonsdk.quick_reply.SmsUtil;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StepsUtil;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no connection of its own: every device call takes the WristbandManager as a parameter, and
 * the fields only keep subscriptions, the sync flag and live sport state between calls.
 */
public class TbSdk {
    /**
     * The one shared instance, assigned once by getInstance and never cleared.
     */
    private static TbSdk mTbSdk;
    /**
     * 运动
     */
    private SportEntity mSportEntity;

    /**
     * 是否在同步手表数据
     */
    private boolean isSynchronizing;
    /**
     * Subscription of the latest updateAlarm call; dispose() cancels it.
     */
    private Disposable mUpdateAlarmDisposable;
    /**
     * Subscription of the latest notification send; each send overwrites it, and dispose() does
     * not touch it.
     */
    private Disposable mNotificationDisposable;
    /**
     * Watch-message listener started by receiveMessage; dispose() cancels it.
     */
    private Disposable mReceiveInfoDisposable;
    /**
     * Connection-state listener; addConnectorListener disposes the old one before subscribing
     * again, so at most one listener from this class is active.
     */
    private Disposable mStateDisposable;
    /**
     * Quick-reply SMS listener started by receiveMessage; dispose() cancels it.
     */
    private Disposable mQuickReplyDisposable;
    /**
     * Subscription of the latest getAlarm request.
     */
    private Disposable mRequestAlarmDisposable;
    /**
     * Battery polling from requestBattery; while it is non-null and not disposed, a poll is
     * running and requestBattery will not start a second one.
     */
    private Disposable mSyncBattery;
    /**
     * Live sport status listener; getSportRealTimeStatus disposes the previous one before
     * replacing it.
     */
    private Disposable mSportStatusDisposable;
    /**
     * Live sport data listener; getSportRealTimeData disposes the previous one before replacing
     * it.
     */
    private Disposable mSportDisposable;
    /**
     * Subscription of the dial build chain in startCreateDial; the same field is handed to
     * DialWriter.execute while that chain runs.
     */
    private Disposable mCreateDialDisposable;

    /**
     * Creates the instance on the first call; the second null check inside the class lock makes a
     * thread that waited on the lock reuse the instance built by the thread before it instead of
     * making another.
     */
    public static TbSdk getInstance() {
        if (mTbSdk == null) {
            synchronized (TbSdk.class) {
                if (mTbSdk == null) {
                    mTbSdk = new TbSdk();
                }
            }
        }
        return mTbSdk;
    }

    /**
     * True from the start of syncData until its success or error callback runs, so callers can
     * tell whether a sync is still in flight.
     */
    public boolean isSynchronizing() {
        return isSynchronizing;
    }

    /**
     * Lets callers set or clear the flag directly; syncData also sets it when it starts and clears
     * it in both of its callbacks.
     */
    public void setSynchronizing(boolean synchronizing) {
        isSynchronizing = synchronizing;
    }

    /**
     * Live sport record read by getSportRealTimeData and pauseSport; it stays null until
     * setSportEntity is called.
     */
    public SportEntity getSportEntity() {
        return mSportEntity;
    }

    public void setSportEntity(SportEntity sportEntity) {
        mSportEntity = sportEntity;
    }


    /**
     * Pulls every record stored on the watch and saves it locally, tagging each row with the
     * device firm, name, MAC and number passed in. The watch stream emits raw chunks, and
     * flatMapCompletable parses and writes each one synchronously before returning an already
     * completed Completable, so chunks are handled one after another. Chunk types with no branch
     * are skipped. The subscription is kept in no field, so dispose() does not stop a running
     * sync.
     */
    public void syncData(WristbandManager wristbandManager, int deviceFirm, String deviceName, String deviceMac, String mDeviceNum) {
        // Set before subscribing so the flag already reads true while the asynchronous work and
        // its callbacks are pending.
        isSynchronizing = true;
        //通过这个list 刷新卡片
        List<Integer> refreshCardIndex = new ArrayList<>();
        // With delayError set to true, observeOn moves parsing and database writes onto the io
        // scheduler and lets chunks already received finish before an upstream error reaches the
        // subscriber.
        wristbandManager.syncData()
                .observeOn(Schedulers.io(), true)//不阻塞主线程
                .flatMapCompletable(syncDataRaw -> {
                    LogUtils.d("clx", "syncDataRaw:" + syncDataRaw.getDataType());
                    // Chunks for parserStepData: each StepData row uses its timestamp as both id
                    // and time, so syncing the same period again replaces rows through
                    // insertOrReplace instead of adding duplicates.
                    if (syncDataRaw.getDataType() == 1) {
                        LogUtils.d("分时步数");
                        List<StepData> dataList = SyncDataParser.parserStepData(syncDataRaw.getDatas(), syncDataRaw.getConfig());
                        if (dataList != null && dataList.size() > 0) {
                            // Firmware with the extended step extra already reports distance and
                            // calories, so they are stored directly. The other branch works them
                            // out from the steps with StepsUtil.
                            if (syncDataRaw.getConfig().getWristbandVersion().isExtStepExtra()) {
                                // The scaled int columns hold distance × 1000, distance × 100000
                                // and calories × 1000, truncated by the cast: a distance of 1.25
                                // gives 1250 and 125000, and 0.5 calories gives 500.
                                for (StepData stepData : dataList) {
                                    DbManager.getDaoSession().getStepEntityDao().insertOrReplace(
                                            new StepEntity((long) stepData.getTimeStamp(), (long) stepData.getTimeStamp(),
                                                    stepData.getStep(), stepData.getDistance(),
                                                    stepData.getCalories(), deviceFirm,
                                                    deviceName, deviceMac, mDeviceNum, (int) (stepData.getDistance() * 1000), (int) (stepData.getDistance() * 100000), (int) (stepData.getCalories() * 1000), 0, 0)
                                    );
                                }
                            } else {
                                SharedPreferencesUtil.getInstance().getUserHeight();
                                StepsUtil.getStepLength();
                                SharedPreferencesUtil.getInstance().getUserWeight();
                                // Distance here comes from StepsUtil.step2Km on the step count and
                                // calories from km2Calories on that distance, while the scaled int
                                // columns still use the distance and calories the watch reported.
                                for (StepData stepData : dataList) {
                                    DbManager.getDaoSession().getStepEntityDao().insertOrReplace(new StepEntity((long) stepData.getTimeStamp(),
                                            (long) stepData.getTimeStamp(),
                                            stepData.getStep(), StepsUtil.step2Km(stepData.getStep()),
                                            StepsUtil.km2Calories(StepsUtil.step2Km(stepData.getStep())),
                                            deviceFirm,
                                            deviceName,
                                            deviceMac,
                                            mDeviceNum,
                                            (int) (stepData.getDistance() * 1000), (int) (stepData.getDistance() * 100000), (int) (stepData.getCalories() * 1000), 0,0));
                                }
                            }
                        }
                    } else if (syncDataRaw.getDataType() == 16) { //运动数据
                        // Chunks for parserSportData; the card index is added before parsing, so
                        // the card refreshes even when the parser returns null.
                        refreshCardIndex.add(1);
                        List<SportData> datas = SyncDataParser.parserSportData(syncDataRaw.getDatas(), syncDataRaw.getConfig());
                        SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
                        if (datas != null) {
                            for (SportData data : datas) {
                                // One SportEntity per workout, keyed by its timestamp, so a repeat
                                // sync replaces the workout row rather than adding another.
                                SportEntity entity = new SportEntity();
                                entity.setId(data.getTimeStamp());
                                // Type 1 remains for any watch code that has no case in the
                                // switch.
                                int type = 1;
                                LogUtils.d("clx", "-----运动类型：" + data.getSportType());
                                // Reset to 0 so that sport types without a distance case store no
                                // distance, even when the watch reported one.
                                entity.setDistance(0);
                                // 手表运动类型 -> 本地运动类型，部分类型带距离
                                switch (data.getSportType()) {
                                    case 1:
                                        type = 17;
                                        break;
                                    case 5:
                                        entity.setDistance(data.getDistance());
                                        entity.setSmallDistance((int) (data.getDistance() * 1000));
                                        type = 15;
                                        break;
                                    case 9:
                                        entity.setDistance(data.getDistance());
                                        entity.setSmallDistance((int) (data.getDistance() * 1000));
                                        type = 14;
                                        break;
                                    case 13:
                                        entity.setDistance(data.getDistance());
                                        entity.setSmallDistance((int) (data.getDistance() * 1000));
                                        type = 3;
                                        break;
                                    case 17:
                                        entity.setDistance(data.getDistance());
                                        entity.setSmallDistance((int) (data.getDistance() * 1000));
                                        type = 4;
                                        break;
                                    case 21:
                                        type = 5;
                                        break;
                                    case 25:
                                        type = 6;
                                        break;
                                    case 29:
                                        type = 13;
                                        break;
                                    case 33:
                                        type = 10;
                                        break;
                                    case 37:
                                        type = 7;
                                        break;
                                    case 41:
                                        type = 8;
                                        break;
                                    case 45:
                                        type = 11;
                                        break;
                                    case 49:
                                        type = 9;
                                        break;
                                    case 53:
                                        type = 19;
                                        break;
                                    case 57:
                                        type = 28;
                                        break;
                                    case 65:
                                        type = 18;
                                        break;
                                    case 69:
                                        type = 40;
                                        break;
                                    case 73:
                                        type = 20;
                                        break;
                                    case 77:
                                        type = 72;
                                        break;
                                    case 81:
                                        type = 12;
                                        break;
                                    case 89:
                                        type = 21;
                                        break;
                                    case 93:
                                        entity.setDistance(data.getDistance());
                                        entity.setSmallDistance((int) (data.getDistance() * 1000));
                                        type = 24;
                                        break;
                                    case 97:
                                        type = 16;
                                        break;
                                    case 105:
                                        type = 41;
                                        break;
                                    case 109:
                                        type = 92;
                                        break;
                                    case 113:
                                        type = 73;
                                        break;
                                    case 117:
                                        type = 114;
                                        break;
                                    case 121:
                                        type = 95;
                                        break;
                                    case 125:
                                        type = 22;
                                        break;
                                    case 129:
                                        type = 104;
                                        entity.setDistance(data.getDistance());
                                        entity.setSmallDistance((int) (data.getDistance() * 1000));
                                        break;
                                    case 133:
                                        type = 39;
                                        entity.setDistance(data.getDistance());
                                        entity.setSmallDistance((int) (data.getDistance() * 1000));
                                        break;
                                    case 137:
                                        type = 27;
                                        break;
                                    case 141:
                                        type = 98;
                                        break;
                                    case 145:
                                        type = 96;
                                        break;
                                    case 149:
                                        type = 88;
                                        break;
                                    case 153:
                                        type = 32;
                                        entity.setDistance(data.getDistance());
                                        entity.setSmallDistance((int) (data.getDistance() * 1000));
                                        break;
                                    case 157:
                                        type = 33;
                                        break;
                                    case 161:
                                        type = 38;
                                        entity.setDistance(data.getDistance());
                                        entity.setSmallDistance((int) (data.getDistance() * 1000));
                                        break;
                                    case 165:
                                        type = 45;
                                        break;
                                    case 169:
                                        type = 46;
                                        break;
                                    case 173:
                                        type = 47;
                                        break;
                                    case 177:
                                        type = 48;
                                        break;
                                    case 181:
                                        type = 49;
                                        break;
                                    case 185:
                                        type = 50;
                                        break;
                                    case 189:
                                        type = 53;
                                        break;
                                    case 193:
                                        type = 54;
                                        break;
                                    case 197:
                                        type = 55;
                                        break;
                                    case 201:
                                        type = 56;
                                        break;
                                    case 205:
                                        type = 57;
                                        break;
                                    case 209:
                                        type = 58;
                                        break;
                                    case 213:
                                        type = 62;
                                        break;
                                    case 217:
                                        type = 63;
                                        break;
                                    case 221:
                                        type = 64;
                                        break;
                                    case 225:
                                        type = 66;
                                        break;
                                    case 229:
                                        type = 70;
                                        break;
                                    case 233:
                                        type = 71;
                                        break;
                                    case 237:
                                        type = 75;
                                        break;
                                    case 241:
                                        type = 78;
                                        break;
                                    case 245:
                                        type = 79;
                                        break;
                                    case 249:
                                        type = 80;
                                        break;
                                    case 253:
                                        type = 81;
                                        break;
                                    case 257:
                                        type = 82;
                                        break;
                                    case 261:
                                        type = 83;
                                        break;
                                    case 265:
                                        type = 87;
                                        break;
                                    case 269:
                                        type = 60;
                                        break;
                                    case 273:
                                        type = 68;
                                        break;
                                    case 277:
                                        type = 85;
                                        break;
                                    case 281:
                                        type = 94;
                                        break;
                                    case 285:
                                        type = 30;
                                        break;
                                    case 289:
                                        type = 36;
                                        break;
                                    case 293:
                                        type = 44;
                                        break;
                                    case 297:
                                        type = 52;
                                        break;
                                    case 301:
                                        type = 61;
                                        break;
                                    case 305:
                                        type = 69;
                                        break;
                                    case 309:
                                        type = 77;
                                        break;
                                    case 313:
                                        type = 86;
                                        break;
                                    case 317:
                                        type = 25;
                                        entity.setDistance(data.getDistance());
                                        entity.setSmallDistance((int) (data.getDistance() * 1000));
                                        break;
                                    case 321:
                                        type = 23;
                                        break;
                                    case 325:
                                        type = 34;
                                        break;
                                    case 329:
                                        type = 42;
                                        entity.setDistance(data.getDistance());
                                        entity.setSmallDistance((int) (data.getDistance() * 1000));
                                        break;
                                    case 333:
                                        type = 59;
                                        break;
                                    case 337:
                                        type = 67;
                                        break;
                                    case 341:
                                        type = 76;
                                        break;
                                    case 345:
                                        type = 84;
                                        break;
                                    case 349:
                                        type = 89;
                                        break;
                                    case 353:
                                        type = 90;
                                        break;
                                    case 357:
                                        type = 91;
                                        break;
                                    case 361:
                                        type = 93;
                                        break;
                                    case 365:
                                        type = 51;
                                        break;
                                    case 369:
                                        type = 26;
                                        break;
                                    case 373:
                                        type = 29;
                                        break;
                                    case 377:
                                        type = 35;
                                        break;
                                    case 381:
                                        type = 43;
                                        break;
                                    case 385:
                                        type = 37;
                                        break;
                                    case 389:
                                        type = 99;
                                        break;
                                    case 393:
                                        type = 100;
                                        break;
                                    case 397:
                                        type = 101;
                                        break;
                                    case 401:
                                        type = 102;
                                        break;
                                    case 405:
                                        type = 103;
                                        break;
                                    case 409:
                                        type = 97;
                                        entity.setDistance(data.getDistance());
                                        entity.setSmallDistance((int) (data.getDistance() * 1000));
                                        break;
                                    case 413:
                                        type = 105;
                                        break;
                                    case 417:
                                        type = 106;
                                        break;
                                    case 421:
                                        type = 107;
                                        break;
                                    case 425:
                                        type = 108;
                                        break;
                                    case 429:
                                        type = 109;
                                        break;
                                    case 433:
                                        type = 110;
                                        break;
                                    case 437:
                                        type = 111;
                                        break;
                                    case 441:
                                        type = 112;
                                        break;
                                    case 445:
                                        type = 113;
                                        break;
                                    case 449:
                                        type = 74;
                                        break;
                                    case 453:
                                        type = 65;
                                        break;
                                    case 457:
                                        type = 115;
                                        break;
                                    case 461:
                                        type = 116;
                                        entity.setDistance(data.getDistance());
                                        entity.setSmallDistance((int) (data.getDistance() * 1000));
                                        break;
                                }
                                entity.setType(type);
                                entity.setId(data.getTimeStamp());
                                entity.setTime(data.getTimeStamp());
                                LogUtils.d("getDistance:" + data.getDistance());
                                // Calories are also stored × 1000 as a truncated int, so 12.345
                                // becomes 12345.
                                entity.setCalories(data.getCalories());
                                entity.setSmallCalories((int) (data.getCalories() * 1000));
                                entity.setSteps(data.getSteps());
                                entity.setDuration(data.getDuration());

                                // Per-item detail rows, written in one transaction after the
                                // workout row is stored.
                                List<SportDetailsEntity> sportDetailsEntities = new ArrayList<>();
                                int warmTime = 0;
                                int fatTime = 0;
                                int aerobicTime = 0;
                                int highAerobicTime = 0;
                                int anaerobicTime = 0;
                                // Age is the difference of calendar years only, with the stored
                                // birthday multiplied by 1000 to reach milliseconds; a birthday
                                // still to come this year counts as a full year.
                                int year = DateUtil.getCurYear(System.currentTimeMillis()) - DateUtil.getCurYear(SharedPreferencesUtil.getInstance().getUserBirthday() * 1000L);
                                // Max heart rate is 220 minus age: age 30 gives 190, so the zone
                                // borders fall at 114, 133, 152 and 171 bpm (60, 70, 80 and 90 %).
                                int maxHearRate = 220 - year;
                                // Item index, used to space detail ids one minute apart from the
                                // workout start.
                                int i = 0;
                                for (SportItem item : data.getItems()) {
                                    // Readings of 0 or below count toward no zone but are still
                                    // stored as detail rows. The five ranges touch without
                                    // overlapping, so each positive reading adds one to exactly
                                    // one counter; with max 190, a reading of 140 is at least 133
                                    // and below 152, so it goes to aerobicTime.
                                    if (item.getHeartRate() > 0) {
                                        /**热身心率区间*/
                                        //热身：最高心率×60%以下；
                                        if (item.getHeartRate() < maxHearRate * 0.6) {
                                            warmTime += 1;
                                        }
                                        /**脂肪燃烧心率区间*/
                                        //脂肪：最高心率×60%~70%；
                                        if (item.getHeartRate() >= (maxHearRate * 0.6) && item.getHeartRate() < (maxHearRate * 0.7)) {
                                            fatTime += 1;
                                        }
                                        /**有氧耐力心率区间*/
                                        //有氧耐力：最高心率×70%~80%；
                                        if (item.getHeartRate() >= (maxHearRate * 0.7) && item.getHeartRate() < (maxHearRate * 0.8)) {
                                            aerobicTime += 1;
                                        }
                                        //无氧：最高心率×80%~90%
                                        if (item.getHeartRate() >= (maxHearRate * 0.8) && item.getHeartRate() < (maxHearRate * 0.9)) {
                                            anaerobicTime += 1;
                                        }
                                        //极限：最大心率90%以上
                                        if (item.getHeartRate() >= maxHearRate * 0.9) {
                                            highAerobicTime += 1;
                                        }
                                    }
                                    LogUtils.d("id:" + (data.getTimeStamp() + (i * 60000L)) + "Sid：" + (data.getTimeStamp()));
                                    // Detail id is the workout timestamp plus i minutes in
                                    // milliseconds (item 3 gives start + 180000); the second field
                                    // links the row to the workout id, and the last argument is
                                    // item distance × 1000 truncated.
                                    sportDetailsEntities.add(new SportDetailsEntity(data.getTimeStamp() + (i * 60000L), data.getTimeStamp(), item.getCalories(), item.getDistance(), item.getDuration(), item.getHeartRate(), item.getSteps(), 0, (int) (item.getDistance() * 1000)));
                                    i++;
                                }
                                LogUtils.d("获取区间" + warmTime, "fatTime" + fatTime, "aerobicTime" + aerobicTime, "highAerobicTime" + highAerobicTime, "anaerobicTime" + anaerobicTime);
                                //热身心率区间
                                entity.setWarmUpEsTime(warmTime);
                                //脂肪燃烧心率区间
                                entity.setFatBurningTime(fatTime);
                                //有氧耐力心率区间
                                entity.setAerobicEnduranceTime(aerobicTime);
                                //无氧耐力心率区间
                                entity.setAnaerobicTime(anaerobicTime);
                                //极限运动心率区间
                                entity.setHighAerobicEnduranceTime(highAerobicTime);

                                entity.setDeviceFirm(deviceFirm);
                                entity.setDeviceName(deviceName);
                                entity.setDeviceMac(deviceMac);
                                entity.setDeviceNum(mDeviceNum);
                                entity.setSportSource(2);
                                // insertOrReplace on the timestamp id lets a repeat sync overwrite
                                // the workout, and insertOrReplaceInTx does the same for its
                                // detail rows, whose ids derive from that timestamp.
                                sportEntityDao.insertOrReplace(entity);
                                DbManager.getDaoSession().getSportDetailsEntityDao().insertOrReplaceInTx(sportDetailsEntities);
                            }
                        }
                    } else if (syncDataRaw.getDataType() == 3) {//心率数据
                        //通过这个list 刷新卡片
                        refreshCardIndex.add(2);

                        // Chunks for parserHeartRateData are the automatic readings; only those
                        // newer than the latest stored reading are kept.
                        List<HeartRateData> datas = SyncDataParser.parserHeartRateData(syncDataRaw.getDatas());
                        HeartDateEntityDao heartDateEntityDao = DbManager.getDaoSession().getHeartDateEntityDao();
                        // The newest row by Time, of either kind, sets the cut-off, so manual
                        // readings stored earlier also move it; an empty table leaves the cut-off
                        // at 0 and keeps every reading.
                        HeartDateEntity heartDateEntity = heartDateEntityDao.queryBuilder().orderDesc(HeartDateEntityDao.Properties.Time).limit(1).build().unique();
                        long maxTimestamps = 0;
                        if (heartDateEntity != null) {
                            maxTimestamps = heartDateEntity.getTime();
                        }

                        List<HeartDateEntity> heartDateEntities = new ArrayList<>();
                        if (datas != null && datas.size() > 0) {
                            LogUtils.d("心率数据");
                            for (HeartRateData data : datas) {
                                // Readings at or before the cut-off are dropped: with a newest
                                // stored time of 1000, incoming times 900, 1000 and 1100 leave
                                // only 1100.
                                if (data.getTimeStamp() <= maxTimestamps)
                                    continue;
                                // A null id lets the DAO assign a key, so rows are kept apart only
                                // by the time check; the fourth argument is 0 here and 1 for
                                // manual readings.
                                heartDateEntities.add(new HeartDateEntity(null, data.getTimeStamp(), data.getHeartRate(), 0, 0, deviceFirm, deviceName, deviceMac, mDeviceNum, 0, 0));
                            }
                        }
                        if (heartDateEntities.size() > 0) {
                            heartDateEntityDao.saveInTx(heartDateEntities);
                        }
                    } else if (syncDataRaw.getDataType() == -125) {
                        // Chunks for parserHeartRateMeasure are stored with flag 1 and no cut-off
                        // check, so every reading in the chunk is saved; no card index is added
                        // for this type.
                        List<HeartRateData> datas = SyncDataParser.parserHeartRateMeasure(syncDataRaw);
                        HeartDateEntityDao heartDateEntityDao = DbManager.getDaoSession().getHeartDateEntityDao();

                        List<HeartDateEntity> heartDateEntities = new ArrayList<>();
                        if (datas != null && datas.size() > 0) {
                            LogUtils.d("手动测量心率数据");
                            for (HeartRateData data : datas) {
                                heartDateEntities.add(new HeartDateEntity(null, data.getTimeStamp(), data.getHeartRate(), 1, 0, deviceFirm, deviceName, deviceMac, mDeviceNum, 0, 0));
                            }
                        }
                        if (heartDateEntities.size() > 0) {
                            heartDateEntityDao.saveInTx(heartDateEntities);
                        }
                    } else if (syncDataRaw.getDataType() == 2) {
                        // Here the newest stored time only feeds the log line and nothing is
                        // skipped; repeats are absorbed instead because rows are keyed by
                        // timestamps.
                        List<SleepData> sleepDatas = SyncDataParser.parserSleepData(syncDataRaw.getDatas(), syncDataRaw.getConfig());
                        SleepEntityDao sleepEntityDao = DbManager.getDaoSession().getSleepEntityDao();
                        SleepEntity sleepEntity = sleepEntityDao.queryBuilder().orderDesc(SleepEntityDao.Properties.Time).limit(1).build().unique();
                        long maxTimestamps = 0;
                        if (sleepEntity != null) {
                            maxTimestamps = sleepEntity.getTime();
                        }
                        refreshCardIndex.add(3);
                        if (sleepDatas != null && sleepDatas.size() > 0) {
                            for (SleepData data : sleepDatas) {
                                LogUtils.d("clx", "睡眠数据生成时间：" + DateUtil.format(data.getTimeStamp(), 1) + "\n" +
                                        "数据库最后一条数据时间：" + DateUtil.format(maxTimestamps, 1));
                                // Each night is keyed by its timestamp and each stage by its start
                                // time, so a repeat sync replaces both instead of adding rows;
                                // each stage row points back to its night through the second
                                // field.
                                SleepEntity sleep = new SleepEntity(data.getTimeStamp(), (long) data.getTimeStamp(), deviceFirm, deviceName, deviceMac, mDeviceNum, 0, 0);
                                DbManager.getDaoSession().getSleepEntityDao().insertOrReplace(sleep);
                                for (SleepItemData sleepItemData : data.getItems()) {
                                    LogUtils.d("clx", "睡眠开始时间：" + DateUtil.format(sleepItemData.getStartTime(), 1) + "\n" +
                                            "睡眠结束时间：" + DateUtil.format(sleepItemData.getEndTime(), 1) + "\n" +
                                            "睡眠状态：" + sleepItemData.getStatus());
                                    DbManager.getDaoSession().getSleepStateEntityDao().insertOrReplace(
                                            new SleepStateEntity(sleepItemData.getStartTime(), (long) data.getTimeStamp(), sleepItemData.getStatus(), sleepItemData.getStartTime(), sleepItemData.getEndTime(), false, false));
                                }
                            }

                        }
                    } else if (syncDataRaw.getDataType() == 5) {
                        refreshCardIndex.add(6);

                        // Chunks for parserBloodPressureData; the newest row by id supplies the
                        // cut-off time, and readings at or before it are skipped in the same way
                        // as heart rate.
                        List<BloodPressureData> datas = SyncDataParser.parserBloodPressureData(syncDataRaw.getDatas());
                        BloodPressureEntityDao bloodPressureEntityDao = DbManager.getDaoSession().getBloodPressureEntityDao();

                        BloodPressureEntity bloodPressureEntity = bloodPressureEntityDao.queryBuilder().orderDesc(BloodPressureEntityDao.Properties.Id).limit(1).build().unique();
                        long maxTimestamps = 0;
                        if (bloodPressureEntity != null) {
                            maxTimestamps = bloodPressureEntity.getTime();
                        }
                        List<BloodPressureEntity> bloodPressureEntities = new ArrayList<>();
                        if (datas != null && datas.size() > 0) {
                            LogUtils.d("血压数据");
                            for (BloodPressureData data : datas) {
                                if (data.getTimeStamp() <= maxTimestamps)
                                    continue;
                                // Dbp is passed before sbp; the fifth argument is 0 for these
                                // automatic readings and 1 for manual ones.
                                bloodPressureEntities.add(new BloodPressureEntity(null, data.getTimeStamp(), data.getDbp(), data.getSbp(), 0, 0, deviceFirm, deviceName, deviceMac, mDeviceNum, 0, 0));
                            }
                            // saveInTx still runs when every reading was skipped, and then writes
                            // nothing.
                            bloodPressureEntityDao.saveInTx(bloodPressureEntities);
                        }
                    } else if (syncDataRaw.getDataType() == -123) {
                        // Chunks for parserBloodPressureMeasure are saved with flag 1 and no
                        // cut-off; their card index is added after the save, so a failing save
                        // skips it.
                        List<BloodPressureMeasureData> datas = SyncDataParser.parserBloodPressureMeasure(syncDataRaw);
                        BloodPressureEntityDao bloodPressureEntityDao = DbManager.getDaoSession().getBloodPressureEntityDao();
                        List<BloodPressureEntity> bloodPressureEntities = new ArrayList<>();
                        if (datas != null && datas.size() > 0) {
                            LogUtils.d("手动测量血压数据");
                            for (BloodPressureMeasureData data : datas) {
                                bloodPressureEntities.add(new BloodPressureEntity(null, data.getTimeStamp(), data.getDbp(), data.getSbp(), 1, 0, deviceFirm, deviceName, deviceMac, mDeviceNum, 0, 0));
                            }
                            bloodPressureEntityDao.saveInTx(bloodPressureEntities);
                        }
                        refreshCardIndex.add(6);
                    } else if (syncDataRaw.getDataType() == 4) {
                        // Chunks for parserOxygenData; the newest row by id gives the cut-off, and
                        // the card index is added before the data is checked, so an empty chunk
                        // still refreshes the card.
                        List<OxygenData> datas = SyncDataParser.parserOxygenData(syncDataRaw.getDatas());
                        BloodOxygenEntityDao bloodOxygenEntityDao = DbManager.getDaoSession().getBloodOxygenEntityDao();
                        BloodOxygenEntity bloodOxygenEntity = bloodOxygenEntityDao.queryBuilder().orderDesc(BloodOxygenEntityDao.Properties.Id).limit(1).build().unique();
                        long maxTimestamps = 0;
                        if (bloodOxygenEntity != null) {
                            maxTimestamps = bloodOxygenEntity.getTime();
                        }
                        List<BloodOxygenEntity> bloodOxygenEntities = new ArrayList<>();
                        refreshCardIndex.add(5);
                        if (datas != null && datas.size() > 0) {
                            LogUtils.d("血氧数据");
                            for (OxygenData data : datas) {
                                if (data.getTimeStamp() <= maxTimestamps)
                                    continue;
                                bloodOxygenEntities.add(new BloodOxygenEntity(null, data.getTimeStamp(), data.getOxygen(), 0, 0, deviceFirm, deviceName, deviceMac, mDeviceNum, 0));
                            }
                            bloodOxygenEntityDao.saveInTx(bloodOxygenEntities);
                        }
                    } else if (syncDataRaw.getDataType() == -124) {
                        // Chunks for parserOxygenMeasure are saved with flag 1 and no cut-off
                        // check.
                        List<OxygenData> datas = SyncDataParser.parserOxygenMeasure(syncDataRaw);
                        BloodOxygenEntityDao bloodOxygenEntityDao = DbManager.getDaoSession().getBloodOxygenEntityDao();
                        List<BloodOxygenEntity> bloodOxygenEntities = new ArrayList<>();
                        refreshCardIndex.add(5);
                        if (datas != null && datas.size() > 0) {
                            LogUtils.d("手动测量血氧数据");
                            for (OxygenData data : datas) {
                                bloodOxygenEntities.add(new BloodOxygenEntity(null, data.getTimeStamp(), data.getOxygen(), 1, 0, deviceFirm, deviceName, deviceMac, mDeviceNum, 0));
                            }
                            bloodOxygenEntityDao.saveInTx(bloodOxygenEntities);
                        }
                    } else if (syncDataRaw.getDataType() == 17) {
                        // Chunks for parserTemperatureData: the cut-off comes from the newest row
                        // by id, and body and wrist values are stored as strings through
                        // String.valueOf, so 36.5 becomes "36.5".
                        List<TemperatureData> datas = SyncDataParser.parserTemperatureData(syncDataRaw.getDatas());
                        TemperatureEntityDao temperatureEntityDao = DbManager.getDaoSession().getTemperatureEntityDao();
                        TemperatureEntity temperatureEntity = temperatureEntityDao.queryBuilder().orderDesc(TemperatureEntityDao.Properties.Id).limit(1).build().unique();
                        long maxTimestamps = 0;
                        if (temperatureEntity != null) {
                            maxTimestamps = temperatureEntity.getTime();
                        }
                        List<TemperatureEntity> temperatureEntities = new ArrayList<>();
                        refreshCardIndex.add(8);
                        if (datas != null && datas.size() > 0) {
                            LogUtils.d("体温数据");
                            for (TemperatureData data : datas) {
                                if (data.getTimeStamp() <= maxTimestamps)
                                    continue;
                                temperatureEntities.add(new TemperatureEntity((long) data.getTimeStamp(), (long) data.getTimeStamp(), String.valueOf(data.getBody()), String.valueOf(data.getWrist()), 0, 0, deviceFirm, deviceName, deviceMac, mDeviceNum, 0));
                            }
                            // The rows carry their id (the timestamp): save would update rows
                            // that are not there yet and store nothing, so they are inserted.
                            temperatureEntityDao.insertOrReplaceInTx(temperatureEntities);
                        }

                    } else if (syncDataRaw.getDataType() == -111) {
                        // Chunks for parserTemperatureMeasure are stored with flag 1; unlike the
                        // other manual branches, this one also applies the cut-off taken from the
                        // newest stored row.
                        List<TemperatureData> datas = SyncDataParser.parserTemperatureMeasure(syncDataRaw);
                        TemperatureEntityDao temperatureEntityDao = DbManager.getDaoSession().getTemperatureEntityDao();
                        TemperatureEntity temperatureEntity = temperatureEntityDao.queryBuilder().orderDesc(TemperatureEntityDao.Properties.Id).limit(1).build().unique();
                        long maxTimestamps = 0;
                        if (temperatureEntity != null) {
                            maxTimestamps = temperatureEntity.getTime();
                        }
                        List<TemperatureEntity> temperatureEntities = new ArrayList<>();
                        refreshCardIndex.add(8);
                        if (datas != null && datas.size() > 0) {
                            LogUtils.d("手动体温数据");
                            for (TemperatureData data : datas) {
                                if (data.getTimeStamp() <= maxTimestamps)
                                    continue;
                                temperatureEntities.add(new TemperatureEntity((long) data.getTimeStamp(), (long) data.getTimeStamp(), String.valueOf(data.getBody()), String.valueOf(data.getWrist()), 1, 0, deviceFirm, deviceName, deviceMac, mDeviceNum, 0));
                            }
                            // The rows carry their id (the timestamp): save would update rows
                            // that are not there yet and store nothing, so they are inserted.
                            temperatureEntityDao.insertOrReplaceInTx(temperatureEntities);
                        }

                    } else if (syncDataRaw.getDataType() == -1) {
                        // Chunks for parserTotalData give one summary; the null id makes save
                        // insert a new WatchTotalEntity row on every sync instead of replacing the
                        // last one.
                        refreshCardIndex.add(0);
                        LogUtils.d("总数据");
                        TodayTotalData totalData = SyncDataParser.parserTotalData(syncDataRaw.getDatas());
                        LogUtils.d("Distance:" + totalData.getDistance() + "Calorie：" + totalData.getCalorie());
                        WatchTotalEntity watchTotal = new WatchTotalEntity();
                        watchTotal.setId(null);
                        watchTotal.setTime(totalData.getTimeStamp());
                        watchTotal.setSteps(totalData.getStep());
                        watchTotal.setCalorie(totalData.getCalorie());
                        watchTotal.setDistance(totalData.getDistance());
                        watchTotal.setAvgHeartRate(totalData.getHeartRate());
                        watchTotal.setDeepSleep(totalData.getDeepSleep());
                        watchTotal.setLightSleep(totalData.getLightSleep());
                        // The step count also goes into preferences, so readers of the current
                        // step value see the watch total without querying the table.
                        SharedPreferencesUtil.getInstance().setNowStep(watchTotal.getSteps());
                        DbManager.getDaoSession().getWatchTotalEntityDao().save(watchTotal);
                    }

                    // Each chunk completes at once because the writes are synchronous; an
                    // exception thrown while parsing or writing fails the stream and reaches the
                    // error callback, and later chunks are not processed.
                    return Completable.complete();
                })
                .subscribe(() -> {
                            isSynchronizing = false;
                            EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
                            LogUtils.d("同步数据成功...");
                        }
                        , (throwable) -> {
                            isSynchronizing = false;
                            EventBus.getDefault().post(new SyncDataEvent(0, refreshCardIndex));
                            LogUtils.d("同步数据失败" + throwable.toString() + throwable.getMessage());
                        });
    }

    /**
     * Sends every locally stored alarm to the watch as one list and, on success, posts
     * DeviceEvent(17, 0) on the main thread; a failure is only logged.
     */
    public void updateAlarm(WristbandManager wristbandManager) {
        List<WristbandAlarm> mAlarmList = new ArrayList<>();
        List<AlarmEntity> alarmEntities = DbManager.getDaoSession().getAlarmEntityDao().loadAll();
        for (AlarmEntity alarmEntity : alarmEntities) {
            WristbandAlarm wristbandAlarm = new WristbandAlarm();
            // The id goes through a String into an int, so a null id or one beyond the int range
            // makes parseInt throw and aborts the whole update before anything is sent.
            wristbandAlarm.setAlarmId(Integer.parseInt(String.valueOf(alarmEntity.getId())));
            wristbandAlarm.setEnable(alarmEntity.getOpen());
            wristbandAlarm.setLabel(alarmEntity.getRemark());

            int mRepeat = 0;
            // weekIndex is a comma list of day numbers: 1 to 6 map to positions 0 to 5 and 0 maps
            // to position 6, so "1,3,0" enables positions 0, 2 and 6. An empty string leaves
            // repeat at 0, and a non-numeric entry makes parseInt throw.
            if (!StringUtils.isEmpty(alarmEntity.getWeekIndex())) {
                String[] repeats = alarmEntity.getWeekIndex().split(",");
                for (int i = 0; i < repeats.length; i++) {
                    int position;
                    if (Integer.parseInt(repeats[i]) == 0) {
                        position = 6;
                    } else {
                        position = Integer.parseInt(repeats[i]) - 1;
                    }
                    mRepeat = WristbandAlarm.setRepeatEnableIndex(mRepeat, position, true);
                }
                LogUtils.d(mRepeat);
            }

            wristbandAlarm.setRepeat(mRepeat);
            // Calendar.MONTH is zero-based and is sent as is; getAlarm hands the watch's month
            // straight back to Calendar.set, so the round trip stays consistent.
            Calendar calendar = DateUtil.getDate(alarmEntity.getTime());
            wristbandAlarm.setYear(calendar.get(Calendar.YEAR));
            wristbandAlarm.setMonth(calendar.get(Calendar.MONTH));
            wristbandAlarm.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            wristbandAlarm.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            wristbandAlarm.setMinute(calendar.get(Calendar.MINUTE));
            wristbandAlarm.setLabel(alarmEntity.getRemark());
            mAlarmList.add(wristbandAlarm);
            LogUtils.d("设置的闹钟时间：" + DateUtil.format(calendar.getTimeInMillis(), 1));
        }

        // Only the latest request's disposable is kept, and dispose() cancels it.
        mUpdateAlarmDisposable = wristbandManager.setAlarmList(mAlarmList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    EventBus.getDefault().post(new DeviceEvent(17, 0));
                    LogUtils.d("更新闹钟成功");
                }, throwable -> LogUtils.e("更新闹钟失败...."));
    }

    /**
     * Replaces the local alarm table with the watch's list: all rows are deleted, then rebuilt
     * with ids 1, 2, 3 and so on in the order the watch returns them; the day names come from the
     * passed context.
     */
    public void getAlarm(Context context, WristbandManager wristbandManager) {
        final List<AlarmEntity> list = new ArrayList<>();
        // Results are handled on the main thread, so the table is cleared and refilled there.
        mRequestAlarmDisposable = wristbandManager.requestAlarmList()
                .doOnSubscribe((disposable -> {

                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wristbandAlarms -> {
                    AlarmEntityDao alarmEntityDao = DbManager.getDaoSession().getAlarmEntityDao();
                    // Clearing happens before conversion, so an exception while converting leaves
                    // the table empty.
                    alarmEntityDao.deleteAll();
                    for (WristbandAlarm wristbandAlarm : wristbandAlarms) {
                        // Starts from the current time because Calendar.set with five fields
                        // leaves seconds and milliseconds untouched; those parts come from the
                        // moment of the response.
                        Calendar calendar = Calendar.getInstance();

                        StringBuilder weekIndex = new StringBuilder();
                        StringBuilder week = new StringBuilder();
                        // Positions 0–5 become day numbers 1–6 each followed by a comma, and
                        // position 6 becomes "0" with none: positions 0 and 6 give "1,0",
                        // positions 0 and 2 give "1,3,". String.split in updateAlarm drops the
                        // trailing empty piece, so both read back to the same positions.
                        for (int i = 0; i < 7; i++) {

                            LogUtils.d("i=：" + i + "\n当前数字：" + wristbandAlarm.getRepeat() + "\n是否打开" + WristbandAlarm.isRepeatEnableIndex(wristbandAlarm.getRepeat(), i));
                            if (WristbandAlarm.isRepeatEnableIndex(wristbandAlarm.getRepeat(), i)) {
                                weekIndex.append(i == 6 ? "0" : i + 1 + ",");
                                // The readable list uses DateUtil.getWeek with the same day
                                // numbers, each name followed by a space.
                                week.append(DateUtil.getWeek(context, i == 6 ? 0 : i + 1)).append(" ");
                            }
                        }
                        calendar.set(wristbandAlarm.getYear(), wristbandAlarm.getMonth(),
                                wristbandAlarm.getDay(), wristbandAlarm.getHour(), wristbandAlarm.getMinute());

                        long timeMillis = calendar.getTimeInMillis();
                        int remindType;
                        // 127 and 31 are masks with all seven and the lowest five bits set, and 0
                        // means no repeat; every other mask gives type 3. The default case sits
                        // before case 0 but does not change which case matches.
                        switch (wristbandAlarm.getRepeat()) {
                            case 127:
                                remindType = 1;
                                break;
                            case 31:
                                remindType = 2;
                                break;
                            default:
                                remindType = 3;
                                break;
                            case 0:
                                remindType = 0;
                                break;

                        }
                        // Ids come from the list size, so they run from 1 to n for this response
                        // regardless of the watch's own alarm ids.
                        AlarmEntity entity = new AlarmEntity((long) (list.size() + 1), timeMillis, remindType, weekIndex.toString(), week.toString(), wristbandAlarm.isEnable(), wristbandAlarm.getLabel());
                        list.add(entity);
                    }

                    // An empty response leaves the table empty; otherwise all rows go in with one
                    // insertInTx, which cannot clash with old ids since the table was cleared
                    // first.
                    if (list.size() == 0) {
                        alarmEntityDao.deleteAll();
                    } else {
                        alarmEntityDao.insertInTx(list);
                    }
                    // The same two events follow both success and failure, so listeners waiting
                    // for the alarm list always hear back.
                    EventBus.getDefault().post(new AlarmEvent(4));
                    EventBus.getDefault().post(new DeviceEvent(17, 0));
                }, throwable -> {
                    EventBus.getDefault().post(new AlarmEvent(4));
                    EventBus.getDefault().post(new DeviceEvent(17, 0));
                    LogUtils.e("获取闹钟失败:" + throwable.getMessage());
                });
    }

    /**
     * Cancels the alarm update, watch-message and quick-reply subscriptions only; battery polling
     * has disposeBattery, and the state and sport listeners are replaced when their methods run
     * again.
     */
    public void dispose() {
        if (mUpdateAlarmDisposable != null)
            mUpdateAlarmDisposable.dispose();
        if (mReceiveInfoDisposable != null)
            mReceiveInfoDisposable.dispose();
        if (mQuickReplyDisposable != null)
            mQuickReplyDisposable.dispose();
    }

    /**
     * 发送通知
     *
     * @param notificationType 通知类型
     * @param content          通知内容
     * @param name             来电名称
     * @param wristbandManager
     */
    public void sendNotification(int notificationType, String content, String name, WristbandManager wristbandManager) {
        // One WristbandNotification is created on first use and reused by later calls; each call
        // overwrites its type and content before sending.
        if (mWristbandNotification == null) {
            mWristbandNotification = new WristbandNotification();
        }
        // App types map to watch type bytes: 10 and 12 both map to 17, type 1 is the case that
        // sets the caller name, and 103 copies the content into the name as well.
        switch (notificationType) {
            case 1:
                mWristbandNotification.setName(name);
                mWristbandNotification.setType((byte) 4);
                break;
            case 2:
                mWristbandNotification.setType((byte) 6);
                break;
            case 3:
                mWristbandNotification.setType((byte) 5);
                break;
            case 4:
                mWristbandNotification.setType((byte) 8);
                break;
            case 5:
                mWristbandNotification.setType((byte) 7);
                break;
            case 6:
                mWristbandNotification.setType((byte) 12);
                break;
            case 7:
                mWristbandNotification.setType((byte) 10);
                break;
            case 8:
                mWristbandNotification.setType((byte) 9);
                break;
            case 9:
                mWristbandNotification.setType((byte) 13);
                break;
            case 10:
            case 12:
                mWristbandNotification.setType((byte) 17);
                break;
            case 11:
                mWristbandNotification.setType((byte) 16);
                break;
            case 13:
                mWristbandNotification.setType((byte) 14);
                break;
            case 14:
                mWristbandNotification.setType((byte) 21);
                break;
            case 15:
                mWristbandNotification.setType((byte) 19);
                break;
            case 16:
                mWristbandNotification.setType((byte) 34);
                break;
            case 17:
                mWristbandNotification.setType((byte) 33);
                break;
            case 18:
                mWristbandNotification.setType((byte) 15);
                break;
            case 19:
                mWristbandNotification.setType((byte) 18);
                break;
            case 21:
                mWristbandNotification.setType((byte) -1);
                break;
            case 101:
                mWristbandNotification.setType((byte) 1);
                break;
            case 102:
                mWristbandNotification.setType((byte) 3);
                break;
            case 103:
                mWristbandNotification.setName(content);
                mWristbandNotification.setType((byte) 25);
                break;
        }

        // Sent only while connected and while the notification setting in preferences is on;
        // otherwise the shared object is updated but nothing goes to the watch.
        mWristbandNotification.setContent(content);
        if (wristbandManager.isConnected() && SharedPreferencesUtil.getInstance().isNotificationRemind()) {
            mNotificationDisposable = wristbandManager.sendWristbandNotification(mWristbandNotification)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> LogUtils.d("通知推送成功-类型：" + notificationType), throwable -> LogUtils.d("通知栏消息 推送失败"));
        }
    }

    /**
     * 久坐提醒
     *
     * @param startCalendar
     * @param endCalendar
     * @param interval
     * @param wristbandManager
     */
    public void sitRemind(Calendar startCalendar, Calendar endCalendar, int interval, WristbandManager wristbandManager) {
        // Does nothing when disconnected. Times go to the watch as minutes since midnight: 08:30
        // gives 510 and 22:00 gives 1320.
        if (wristbandManager.isConnected()) {
            SedentaryConfig sedentaryConfig = new SedentaryConfig();
            sedentaryConfig.setStart(startCalendar.get(Calendar.HOUR_OF_DAY) * 60 + startCalendar.get(Calendar.MINUTE));
            sedentaryConfig.setEnd(endCalendar.get(Calendar.HOUR_OF_DAY) * 60 + endCalendar.get(Calendar.MINUTE));
            boolean lunchBreakRemind = SharedPreferencesUtil.getInstance().isLunchBreakRemind();
            boolean sitting = SharedPreferencesUtil.getInstance().isSitting();
            // The lunch-break quiet period is enabled only when both the sedentary reminder and
            // its lunch-break setting are on.
            sedentaryConfig.setNotDisturbEnable(sitting && lunchBreakRemind);
            sedentaryConfig.setEnable(sitting);
            sedentaryConfig.setInterval(interval);
            // The subscription is kept in no field, so it cannot be cancelled from this class; the
            // outcome is only logged.
            wristbandManager.setSedentaryConfig(sedentaryConfig)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> LogUtils.d("久坐提醒成功")
                            , throwable -> LogUtils.e("久坐提醒失败"));
        }
    }

    /**
     * Reads the whole watch config but copies only the sedentary enabled flag into preferences,
     * then posts DeviceEvent(4, 1 or 0); errors are swallowed, leaving preferences unchanged.
     */
    public void getSitRemind(WristbandManager wristbandManager) {
        if (wristbandManager.isConnected()) {
            wristbandManager.requestWristbandConfig()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(wristbandConfig -> {
                        SedentaryConfig config = wristbandConfig.getSedentaryConfig();
                        LogUtils.d("间隔时间：" + config.getInterval());
                        SharedPreferencesUtil.getInstance().setSitting(config.isEnable());
                        EventBus.getDefault().post(new DeviceEvent(4, config.isEnable() ? 1 : 0));
                    }, throwable -> {
                    });
        }
    }

    /**
     * Builds the drinking reminder from the two Calendar times in minutes since midnight, the
     * interval as passed and the enable flag from preferences; nothing is sent when disconnected.
     */
    public void drinkWaterRemind(Calendar startCalendar, Calendar endCalendar, int interval, WristbandManager wristbandManager) {
        if (wristbandManager.isConnected()) {
            DrinkWaterConfig drinkWaterConfig = new DrinkWaterConfig();
            drinkWaterConfig.setStart(startCalendar.get(Calendar.HOUR_OF_DAY) * 60 + startCalendar.get(Calendar.MINUTE));
            drinkWaterConfig.setEnd(endCalendar.get(Calendar.HOUR_OF_DAY) * 60 + endCalendar.get(Calendar.MINUTE));
            drinkWaterConfig.setInterval(interval);
            LogUtils.d("clx", "喝水间隔时间：" + interval);
            drinkWaterConfig.setEnable(SharedPreferencesUtil.getInstance().isDrinkWaterRemind());
            wristbandManager.setDrinkWaterConfig(drinkWaterConfig)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> LogUtils.d("喝水提醒成功")
                            , throwable -> LogUtils.e("喝水提醒失败"));
        }
    }

    public void getDrinkWaterRemind(WristbandManager wristbandManager) {
        if (wristbandManager.isConnected()) {
            wristbandManager.requestWristbandConfig()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(wristbandConfig -> {
                        // Only the enabled flag comes from the watch; the stored start and end are
                        // written back unchanged, with an empty string as the second argument.
                        DrinkWaterConfig drinkWaterConfig = wristbandConfig.getDrinkWaterConfig();
                        SharedPreferencesUtil.getInstance().setDrinkWaterRemind(drinkWaterConfig.isEnable(), "", SharedPreferencesUtil.getInstance().getDrinkWaterStart(), SharedPreferencesUtil.getInstance().getDrinkWaterEnd());
                        EventBus.getDefault().post(new DeviceEvent(5, drinkWaterConfig.isEnable() ? 1 : 0));
                    }, throwable -> {
                    });
        }
    }

    /**
     * Sends nothing unless connected and the firmware version reports hand-washing support;
     * isHandWashingRemind reads the same version flag.
     */
    public void handWashingRemind(Calendar startCalendar, Calendar endCalendar, int interval, WristbandManager wristbandManager) {
        if (wristbandManager.isConnected()) {
            if (wristbandManager.getWristbandConfig().getWristbandVersion().isExtHandWashingReminder()) {
                HandWashingReminderConfig handWashingReminderConfig = new HandWashingReminderConfig();
                handWashingReminderConfig.setStart(startCalendar.get(Calendar.HOUR_OF_DAY) * 60 + startCalendar.get(Calendar.MINUTE));
                handWashingReminderConfig.setEnd(endCalendar.get(Calendar.HOUR_OF_DAY) * 60 + endCalendar.get(Calendar.MINUTE));
                handWashingReminderConfig.setInterval(interval);
                handWashingReminderConfig.setEnable(SharedPreferencesUtil.getInstance().isHandWashingRemind());
                wristbandManager.setHandWashingReminderConfig(handWashingReminderConfig)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> LogUtils.d("洗手提醒设置成功")
                                , throwable -> LogUtils.e("洗手提醒设置失败"));
            }
        }
    }

    /**
     * Only firmware that reports not-disturb support gets the config; all-day mode is always off,
     * and the period mode follows the preference, with start and end in minutes since midnight.
     */
    public void dnd(Calendar startCalendar, Calendar endCalendar, WristbandManager wristbandManager) {
        if (wristbandManager.isConnected()) {
            WristbandVersion wristbandVersion;
            wristbandVersion = wristbandManager.getWristbandConfig().getWristbandVersion();
            if (wristbandVersion.isExtNotDisturb()) {
                NotDisturbConfig notDisturbConfig = new NotDisturbConfig();
                notDisturbConfig.setEnableAllDay(false);
                notDisturbConfig.setEnablePeriodTime(SharedPreferencesUtil.getInstance().isDndRemind());
                notDisturbConfig.setStart(startCalendar.get(Calendar.HOUR_OF_DAY) * 60 + startCalendar.get(Calendar.MINUTE));
                notDisturbConfig.setEnd(endCalendar.get(Calendar.HOUR_OF_DAY) * 60 + endCalendar.get(Calendar.MINUTE));
                wristbandManager.setNotDisturbConfig(notDisturbConfig)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> LogUtils.d("勿扰模式成功")
                                , throwable -> LogUtils.d("勿扰模式失败"));
            }
        }
    }

    /**
     * The version is read before the connection check and inside the try, so an exception while
     * reading it is logged and the method returns without asking the watch.
     */
    public void getDnd(WristbandManager wristbandManager) {
        try {
            WristbandVersion wristbandVersion = wristbandManager.getWristbandConfig().getWristbandVersion();
            if (wristbandManager.isConnected()) {
                if (wristbandVersion.isExtNotDisturb()) {
                    wristbandManager.requestNotDisturbConfig()
                            .subscribe(notDisturbConfig -> {
                                // Either mode on counts as on, so the single preference and the
                                // DeviceEvent(6, …) value do not tell all-day from period mode.
                                boolean remind = notDisturbConfig.isEnableAllDay() || notDisturbConfig.isEnablePeriodTime();
                                SharedPreferencesUtil.getInstance().setDndRemind(remind);
                                EventBus.getDefault().post(new DeviceEvent(6, remind ? 1 : 0));
                            }, throwable -> {
                            });
                }
            }
        } catch (Exception e) {
            LogUtils.d("获取手表标志位版本异常（勿扰）");
        }
    }

    /**
     * Sends the health monitoring window, interval and enable flag from preferences without
     * checking the connection first; success logs the current preference and failure the error.
     */
    public void healthMonitor(Calendar startCalendar, Calendar endCalendar, int interval, WristbandManager wristbandManager) {
        HealthyConfig healthyConfig = new HealthyConfig();
        healthyConfig.setStart(startCalendar.get(Calendar.HOUR_OF_DAY) * 60 + startCalendar.get(Calendar.MINUTE));
        healthyConfig.setEnd(endCalendar.get(Calendar.HOUR_OF_DAY) * 60 + endCalendar.get(Calendar.MINUTE));
        healthyConfig.setEnable(SharedPreferencesUtil.getInstance().isHealthRemind());
        healthyConfig.setInterval(interval);
        wristbandManager.setHealthyConfig(healthyConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> LogUtils.d("健康检测成功：" + SharedPreferencesUtil.getInstance().isHealthRemind())
                        , throwable -> LogUtils.e("心率检测失败" + throwable.toString()));
    }

    /**
     * Sends the raise-to-light window in minutes since midnight with the enable flag from
     * preferences; nothing is sent when disconnected.
     */
    public void wristLighting(Calendar startCalendar, Calendar endCalendar, WristbandManager mWristbandManager) {
        if (mWristbandManager.isConnected()) {
            TurnWristLightingConfig turnWristLightingConfig = new TurnWristLightingConfig();
            int start = startCalendar.get(Calendar.HOUR_OF_DAY) * 60 + startCalendar.get(Calendar.MINUTE);
            turnWristLightingConfig.setStart(start);
            int end = endCalendar.get(Calendar.HOUR_OF_DAY) * 60 + endCalendar.get(Calendar.MINUTE);
            turnWristLightingConfig.setEnd(end);
            turnWristLightingConfig.setEnable(SharedPreferencesUtil.getInstance().isWristLight());
            mWristbandManager.setTurnWristLightingConfig(turnWristLightingConfig)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> LogUtils.d("抬腕亮屏成功"), throwable -> LogUtils.e("抬腕亮屏成功失败"));
        }
    }

    /**
     * Copies the raise-to-light enabled flag into preferences and posts DeviceEvent(8, 1 or 0);
     * with no observeOn, the callback runs on the thread the library emits on.
     */
    public void getWristLighting(WristbandManager wristbandManager) {
        if (wristbandManager.isConnected()) {
            wristbandManager.requestWristbandConfig()
                    .subscribe(wristbandConfig -> {
                        TurnWristLightingConfig turnWristLightingConfig = wristbandConfig.getTurnWristLightingConfig();
                        SharedPreferencesUtil.getInstance().setWristLight(turnWristLightingConfig.isEnable());
                        EventBus.getDefault().post(new DeviceEvent(8, turnWristLightingConfig.isEnable() ? 1 : 0));
                    }, throwable -> {
                    });
        }
    }

    /**
     * Calls the callback only when connected; with no connection neither onSuccess nor onFail
     * runs.
     */
    public void restoreFactory(final Callback callback, WristbandManager wristbandManager) {
        if (wristbandManager.isConnected()) {
            wristbandManager.resetWristband()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback::onSuccess, throwable -> {
                        callback.onFail();
                    });
        }
    }

    /**
     * Sends the language type the library derives from the context, and logs the system language
     * on success.
     */
    public void setLanguage(Context context, WristbandManager wristbandManager) {
        if (wristbandManager.isConnected()) {
            wristbandManager.setLanguage(Utils.getSystemLanguageType(context))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> LogUtils.d("语言设置成功" + LanguageUtils.getSystemLanguage())
                            , throwable -> LogUtils.e("语言设置失败"));
        }
    }

    /**
     * Starts two listeners on the watch: one maps incoming message codes to phone-side actions on
     * the main thread, the other turns a chosen quick-reply text into an SMS to the current
     * caller. Calling it again replaces both stored disposables; dispose() cancels them.
     */
    public void receiveMessage(Context context, WristbandManager wristbandManager) {
        LogUtils.d("clx", "------------监听设备信息");
        mReceiveInfoDisposable = wristbandManager.observerWristbandMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    LogUtils.d("clx", "接收手表信息：" + integer);
                    // Codes with no case are ignored. Music codes 11 to 15 map to musicControl
                    // arguments 3, 5, 4, 6 and 7 in that order.
                    switch (integer) {
                        case 1:
                            TorreVikUtil.findPhone();
                            break;
                        case 2:
                            TorreVikUtil.endCall();
                            break;
                        case 3:
                            EventBus.getDefault().post(new ReceiveEvent(8));
                            break;
                        case 4:
                            // The camera page opens only while the app is in the foreground;
                            // otherwise the code is dropped.
                            if (AppUtils.isAppForeground()) {
                                ARouter.getInstance().build("/device/DeviceTakePicture").navigation();
                            }
                            break;
                        case 5:
                            EventBus.getDefault().post(new ReceiveEvent(12));
                            break;
                        case 6:
                            TorreVikUtil.cancelFindPhone();
                            break;
                        case 11:
                            TorreVikUtil.musicControl(3);
                            break;
                        case 12:
                            TorreVikUtil.musicControl(5);
                            break;
                        case 13:
                            TorreVikUtil.musicControl(4);
                            break;
                        case 14:
                            TorreVikUtil.musicControl(6);
                            break;
                        case 15:
                            TorreVikUtil.musicControl(7);
                            break;
                        case 16:
                            TorreVikUtil.silentSwitch(true);
                            break;
                        // Reloads six setting groups from the watch; each one stores its result in
                        // preferences and posts its own DeviceEvent.
                        case 21:
                            getDnd(wristbandManager);
                            getWristLighting(wristbandManager);
                            getSitRemind(wristbandManager);
                            getDrinkWaterRemind(wristbandManager);
                            getOtherSetting(wristbandManager);
                            getHeartRateWarning(wristbandManager);
                            break;
                        case 22:
                            getAlarm(context, wristbandManager);
                            break;
                    }
                }, throwable -> {

                });
        //快捷回复
        mQuickReplyDisposable = wristbandManager.observerHangUpSms()
                .subscribe(s -> {
                    // Empty text means nothing was chosen, so no SMS is sent and the call is left
                    // alone.
                    if (StringUtils.isEmpty(s))
                        return;
                    // Sending needs API 22 or later, where SIM subscription ids exist; on older
                    // versions the reply is dropped but the call is still ended.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        // The number held by the application wins; getCallNumber is the fallback
                        // and gives an empty string when none was set.
                        String number = TorreVikApplication.getInstance().getCallerNumber() != null ?
                                TorreVikApplication.getInstance().getCallerNumber() : getCallNumber();
                        SmsUtil.sendSms(SimUtil.getSubscriptionIdBySimId(), number, s);
                    }
                    TorreVikUtil.endCall();
                    LogUtils.d("wl", "快捷回复：" + s + ", 已发送！" + SimUtil.getSubscriptionIdBySimId());
                }, throwable -> {
                });
    }

    /**
     * Caller number set through setCallNumber and used as the quick-reply fallback.
     */
    private String mCallNumber;
    /**
     * Notification object shared across sendNotification calls.
     */
    private WristbandNotification mWristbandNotification;

    /**
     * Never returns null: an unset number comes back as an empty string.
     */
    public String getCallNumber() {
        return mCallNumber == null ? "" : mCallNumber;
    }

    public void setCallNumber(String callNumber) {
        mCallNumber = callNumber;
    }

    /**
     * Sends sex, age, height and weight only while connected; failure is only logged.
     */
    public void setUserInfo(WristbandManager wristbandManager, boolean sex, int age, float height, float weight) {
        if (wristbandManager.isConnected()) {
            wristbandManager.setUserInfo(sex, age, height, weight)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> LogUtils.d("设置用户信息成功"), throwable -> LogUtils.e("设置用户信息失败"));
        }
    }

    /**
     * Sends the step, distance and calorie targets only while connected.
     */
    public void setExerciseTarget(WristbandManager wristbandManager, int userFlagStep, int userFlagDistance, int userFlagCalories) {
        if (wristbandManager.isConnected()) {
            wristbandManager.setExerciseTarget(userFlagStep, userFlagDistance, userFlagCalories)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> LogUtils.d("设置运动目标成功"), throwable -> LogUtils.e("设置运动目标失败"));
        }
    }

    /**
     * Makes the watch signal itself; skipped when disconnected.
     */
    public void findDevice(WristbandManager wristbandManager) {
        if (wristbandManager.isConnected()) {
            wristbandManager.findWristband()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> LogUtils.d("查找设备成功"), throwable -> LogUtils.e("查找设备失败"));
        }
    }

    /**
     * Tells the watch to enter camera mode when isTake is true and leave it otherwise; the failure
     * log reads the same for both.
     */
    public void takePicture(WristbandManager wristbandManager, boolean isTake) {
        if (wristbandManager.isConnected()) {
            wristbandManager.setCameraStatus(isTake)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> LogUtils.d(isTake ? "进入拍照成功" : "退出拍照"), throwable -> LogUtils.d("进入拍照失败"));
        }
    }


    /**
     * Runs a firmware or dial upgrade with a new DfuManager each call, turning its callbacks into
     * ProgressEvent posts tagged with the given type. Errors become one string resource id, and
     * both error and success end with a reconnect to the saved Bluetooth address.
     */
    public void startDfu(Context context, String filePath, int type) {
        try {
            DfuManager mDfuManager = new DfuManager(context);
            mDfuManager.setDfuCallback(new DfuCallback() {
                @Override
                public void onError(int errorType, int errorCode) {
                    // Default message for any error type 0 to 4 whose code has no specific case;
                    // error types outside 0 to 4 use the sync-failure string instead.
                    int res = R.string.public_bluetooth_abnormal;

                    // For example, type 1 with code 3 picks the file-format message, type 2 with
                    // code 5 the enter-DFU failure, and type 2 with code 0 keeps the default.
                    if (errorType == 0) {
                        if (errorCode == 0) {
                            res = R.string.public_ble_not_support;
                        } else if (errorCode == 1) {
                            res = R.string.public_bt_not_open;
                        }
                    } else if (errorType == 1) {
                        if (errorCode == 0 || errorCode == 3) {
                            res = R.string.public_dfu_error_file_format;
                        } else if (errorCode == 1) {
                            res = R.string.public_dfu_error_file_not_exist;
                        } else if (errorCode == 4) {
                            res = R.string.public_dfu_error_file_download;
                        }
                    } else if (errorType == 2) {
                        if (errorCode != 0) {
                            if (errorCode == 2) {
                                res = R.string.public_dfu_error_low_battery;
                            } else if (errorCode == 3) {
                                res = R.string.public_device_disconnected;
                            } else {
                                res = R.string.public_dfu_error_enter_dfu_failed;
                            }
                        }
                    } else if (errorType == 3) {
                        if (errorCode == 0) {
                            res = R.string.public_dfu_error_scan_failed;
                        } else if (errorCode == 1) {
                            res = R.string.public_dfu_error_device_not_found;
                        }
                    } else if (errorType == 4) {
                        if (errorCode == 2147483646 ||
                                errorCode == 2147483645) {
                            res = R.string.public_dfu_error_service_not_ready;
                        }
                    } else {
                        res = R.string.public_sync_fail;
                    }
                    // The reconnect is requested before the failure event, which carries status
                    // 201 and the chosen string id.
                    SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), false);
                    EventBus.getDefault().post(new ProgressEvent(type, 201, res));
                    LogUtils.d("clx", "----onError:" + errorType + "onError:" + errorCode);
                }

                @Override
                public void onStateChanged(int state, boolean isCompleted) {
                    LogUtils.d("clx", "----onStateChanged:" + state + "onStateChanged:" + isCompleted);
                }

                @Override
                public void onProgressChanged(int progress) {
                    LogUtils.d("clx", "升级进度：" + progress);
                    // Progress events carry status 202 with the percentage.
                    EventBus.getDefault().post(new ProgressEvent(type, 202, progress));
                }

                @Override
                public void onSuccess() {
                    // Posts 202 with 100 before status 200, so listeners see progress complete
                    // before the finish status.
                    SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), false);
                    EventBus.getDefault().post(new ProgressEvent(type, 202, 100));
                    EventBus.getDefault().post(new ProgressEvent(type, 200, 0));
                    LogUtils.d("clx", "----onSuccess");
                }
            });
            mDfuManager.init();
            // Type 2 uses upgradeFirmware with true; every other type, including 1 from the dial
            // path, uses start with false.
            if (type == 2) {
                mDfuManager.upgradeFirmware(filePath, true);
            } else {
                mDfuManager.start(filePath, false);
            }
        } catch (Exception e) {
            LogUtils.d("clx", "固件升级异常：" + e.getMessage());

        }
    }


    /**
     * Builds a custom dial file from the bin file and two images, then uploads it through startDfu
     * as type 1. Every failure, from a missing file to a failed image load or write, posts
     * ProgressEvent(1, 201) with the sync-failure string; a disconnected watch gets a reconnect
     * request and a disconnect message instead.
     */
    public void startCreateDial(WristbandManager wristbandManager, Context context, File file, DialCustomEntity dialCustomEntity) {
        if (wristbandManager.isConnected()) {
            // A missing or absent file yields a null path, which makes the zip fail.
            String filePath = file == null || !file.exists() ? null : file.getAbsolutePath();
            // Single.error makes the zip fail at once, so a missing file goes straight to the
            // error callback.
            Single<String> fileSingle = filePath == null ? Single.<String>error(new Exception()) : Single.just(filePath);
            // The zip waits for both the path and the two bitmaps before creating the writer.
            mCreateDialDisposable = Single.zip(fileSingle, prepareBitmaps(context, dialCustomEntity), (s, bitmaps) -> {
                File binFile = new File(s);
                // The scale style is false only when the saved connection name contains the one
                // model string checked here.
                boolean scaleStyleH = !SharedPreferencesUtil.getInstance().getConnectName().contains("DIZO Watch 2");
                final DialWriter dialWriter = new DialWriter(binFile, bitmaps[0], bitmaps[1],
                        dialCustomEntity.getPosition(), scaleStyleH);
                // The copy lands beside the bin file with a "temp_" prefix: dial.bin in some
                // folder gives temp_dial.bin in that folder.
                File tempFile = new File(binFile.getParent(), "temp_" + binFile.getName());
                dialWriter.setCopyFile(tempFile);
                dialWriter.setAutoScalePreview(true);
                return dialWriter;
            })
                    .map(dialWriter -> dialWriter.execute(mCreateDialDisposable))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((file1) -> {
                        LogUtils.d("clx", "------开始自定义表盘升级");
                        // Upload progress and errors then arrive as ProgressEvent type 1, like the
                        // failure event.
                        TbSdk.getInstance().startDfu(context, file1.getAbsolutePath(), 1);

                    }, throwable -> {
                        EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_sync_fail));
                        LogUtils.d("clx", "------自定义表盘升级失败" + throwable.toString());
                    });

        } else {
            SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), false);
            EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_sync_dial_fail_disconnect));
        }
    }

    /**
     * Loads the background and style images, then draws the dial background into index 0 and the
     * preview into index 1, the order the DialWriter constructor takes them in; either load
     * failing fails the whole Single.
     */
    private Single<Bitmap[]> prepareBitmaps(Context context, DialCustomEntity entity) {
        return Single.zip(glideLoadBitmap(context, entity.getBackgroundUri()),
                glideLoadBitmap(context, entity.getStyleUri()), (background, style) -> {
                    Bitmap[] bitmaps = new Bitmap[]{DialDrawer.createDialBackground(background, entity.getShape(), entity.getScaleType()),
                            DialDrawer.createDialPreview(background, style, entity.getShape(), entity.getScaleType(),
                                    entity.getPosition(), 800, entity.getShape().width(), entity.getShape().height())};
                    return bitmaps;
                })
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Wraps one Glide bitmap load into a Single that succeeds with the loaded bitmap or fails when
     * Glide reports a load failure.
     */
    private Single<Bitmap> glideLoadBitmap(Context context, final Uri uri) {
        return Single.create(emitter -> {
            GlideApp.with(context)
                    .asBitmap()
                    .load(uri)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            emitter.onSuccess(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // tryOnError drops the error if the Single was already disposed
                            // instead of passing it to the global RxJava error handler.
                            emitter.tryOnError(new Exception());
                        }
                    });
        });
    }

    /**
     * Returns the firmware's hand-washing support flag; any exception while reading the config or
     * version gives false.
     */
    public boolean isHandWashingRemind(WristbandManager wristbandManager) {
        try {
            WristbandVersion wristbandVersion = wristbandManager.getWristbandConfig().getWristbandVersion();
            return wristbandVersion.isExtHandWashingReminder();
        } catch (Exception e) {
            LogUtils.d("获取洗手提醒失败");
        }
        return false;
    }

    /**
     * Sends today's weather and the forecast list with weather codes converted by getCode; a null
     * forecast list sends an empty one, and no connection check is made first.
     */
    public void setWeather(WristbandManager wristbandManager, String name, long timeStamps, int nowTemperature, int nowMax, int nowMin, int nowCod, List<WeatherEntity.ForecastBean> weatherDays) {
        WeatherToday weatherToday = new WeatherToday();
        weatherToday.setWeatherCode(getCode(nowCod));
        weatherToday.setCurrentTemperature(nowTemperature);
        weatherToday.setHighTemperature(nowMax);
        weatherToday.setLowTemperature(nowMin);
        List<WeatherForecast> weatherForecasts = new ArrayList<>();
        if (weatherDays != null) {
            for (WeatherEntity.ForecastBean forecastBean : weatherDays) {
                WeatherForecast weatherForecast = new WeatherForecast();
                weatherForecast.setWeatherCode(getCode(forecastBean.getCode()));
                weatherForecast.setHighTemperature(forecastBean.getTemp_high());
                weatherForecast.setLowTemperature(forecastBean.getTemp_low());
                weatherForecasts.add(weatherForecast);
            }
        }

        wristbandManager.setWeather(name, timeStamps, weatherToday, weatherForecasts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> LogUtils.d("天气设置成功"), throwable -> LogUtils.e("天气设置失败"));
    }

    /**
     * Maps app weather codes to watch codes: 0 to 6 stay the same, 7 to 9 give 7, 10 gives 8, 11
     * gives 9, 12 and 13 give 10, 14 gives 11, 15 gives 12, and anything else gives 0, so 13
     * becomes 10 and 20 becomes 0.
     */
    private int getCode(int nowCod) {
        int code = 0;
        switch (nowCod) {
            case 0:
                code = 0;
                break;
            case 1:
                code = 1;
                break;
            case 2:
                code = 2;
                break;
            case 3:
                code = 3;
                break;
            case 4:
                code = 4;
                break;
            case 5:
                code = 5;
                break;
            case 6:
                code = 6;
                break;
            case 7:
            case 8:
            case 9:
                code = 7;
                break;
            case 10:
                code = 8;
                break;
            case 11:
                code = 9;
                break;
            case 12:
            case 13:
                code = 10;
                break;
            case 14:
                code = 11;
                break;
            case 15:
                code = 12;
                break;
        }
        return code;
    }

    /**
     * Posts battery status as RefreshEvent(7, …), either once or, when sync is true, on a
     * repeating poll; nothing happens while disconnected.
     */
    public void requestBattery(WristbandManager wristbandManager, boolean sync) {
        if (wristbandManager.isConnected()) {
            if (sync) {
                // An active poll means another call would only duplicate the events, so it
                // returns.
                if (mSyncBattery != null && !mSyncBattery.isDisposed())
                    return;
                // The first request fires at once and then every 5 seconds. A failed request ends
                // the stream silently, after which the disposable reports disposed and a later
                // call can start a new poll.
                mSyncBattery = Flowable.interval(0, 5, TimeUnit.SECONDS)
                        .flatMapSingle((click) -> wristbandManager.requestBattery())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((batteryStatus) -> {
                            EventBus.getDefault().post(new RefreshEvent(7, true, batteryStatus.isCharging(), batteryStatus.getPercentage()));
                            LogUtils.d("电量：" + batteryStatus.getPercentage() + "\n" +
                                    "是否充电中：" + batteryStatus.isCharging());
                        }, (error) -> {
                        });
            } else {
                wristbandManager.requestBattery()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((batteryStatus) -> {
                            EventBus.getDefault().post(new RefreshEvent(7, true, batteryStatus.isCharging(), batteryStatus.getPercentage()));
                            LogUtils.d("电量：" + batteryStatus.getPercentage() + "\n" +
                                    "是否充电中：" + batteryStatus.isCharging());
                        }, (error) -> {
                            LogUtils.e("请求电量失败");
                        });
            }

        }
    }

    /**
     * Stops polling but keeps the field; requestBattery checks isDisposed, so a later call can
     * start polling again.
     */
    public void disposeBattery() {
        if (mSyncBattery != null) {
            mSyncBattery.dispose();
        }
    }

    /**
     * Reports connection state changes to SdkManager as 1 for connected, 2 for disconnected and 3
     * for connecting, replacing any earlier listener first.
     */
    public void addConnectorListener(WristbandManager wristbandManager) {
        if (mStateDisposable != null) {
            mStateDisposable.dispose();
        }
        mStateDisposable = wristbandManager.observerConnectionState().subscribe(connectionState -> {
            // States without a case are ignored.
            switch (connectionState) {
                case CONNECTED:
                    SdkManager.getInstance().initConnectionState(1);
                    break;
                case DISCONNECTED:
                    SdkManager.getInstance().initConnectionState(2);

                    break;
                case CONNECTING:
                    SdkManager.getInstance().initConnectionState(3);
                    break;
            }
        }, (throwable -> LogUtils.e("throwable:" + throwable)));
    }

    /**
     * Sends the dynamic heart rate warning flag and threshold as given; the outcome is only
     * logged.
     */
    public void heartRateWarning(boolean isEnable, int value, WristbandManager manager) {
        WarnHeartRateConfig config = new WarnHeartRateConfig();
        config.setDynamicEnable(isEnable);
        config.setDynamicValue(value);
        manager.setWarnHeartRateConfig(config)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> LogUtils.d("clx", "心率预警设置成功"),
                        throwable -> LogUtils.d("clx", "心率预警设失败"));
    }

    /**
     * 目标提醒
     *
     * @param wristbandManager
     */
    public void getOtherSetting(WristbandManager wristbandManager) {
        // Reads function flag 7 from the watch config into the target-reminder preference and
        // posts DeviceEvent(16, 1 or 0); errors are swallowed.
        wristbandManager
                .requestWristbandConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((config) -> {
                    boolean isFlag = config.getFunctionConfig().isFlagEnable(7);
                    SharedPreferencesUtil.getInstance().setTargetReminder(isFlag);
                    EventBus.getDefault().post(new DeviceEvent(16, isFlag ? 1 : 0));
                }, (error) -> {
                });
    }

    /**
     * Copies the dynamic heart rate warning flag into preferences and posts DeviceEvent(15, 1 or
     * 0); errors are swallowed.
     */
    public void getHeartRateWarning(WristbandManager wristbandManager) {
        wristbandManager.requestWarnHeartRateConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((warnHeartRateConfig) -> {
                    SharedPreferencesUtil.getInstance().setSportHeartRateReminder(warnHeartRateConfig.isDynamicEnable());
                    EventBus.getDefault().post(new DeviceEvent(15, warnHeartRateConfig.isDynamicEnable() ? 1 : 0));
                }, (throwable -> {
                }));
    }

    /**
     * Sport time id from the latest sportStart, reused by pauseSport.
     */
    private int mSportTimeId;

    /**
     * Remembers the time id for pauseSport and starts live sport on the watch; app sport type 2
     * maps to 4, 3 to 16 and every other value to 8.
     */
    public void sportStart(WristbandManager wristbandManager, int sportTimeId, int sportType) {
        mSportTimeId = sportTimeId;
        int tbSportType;
        switch (sportType) {
            case 2:
                tbSportType = 4;
                break;
            case 3:
                tbSportType = 16;
                break;
            default:
                tbSportType = 8;
                break;
        }
        wristbandManager.startSportRealTime(sportTimeId, tbSportType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    LogUtils.d("开启运动成功");
                }, throwable -> {
                    LogUtils.d("开启运动出错");
                });

    }

    /**
     * Forwards each live sport status from the watch as SportRealTimeStatusEvent(true, status),
     * replacing any earlier listener.
     */
    public void getSportRealTimeStatus(WristbandManager mWristbandManager) {
        if (mSportStatusDisposable != null)
            mSportStatusDisposable.dispose();
        mSportStatusDisposable = mWristbandManager.
                observerSportRealTimeStatus()
                .subscribe(sportRealTimeStatus -> {
                    LogUtils.d("运动状态：" + sportRealTimeStatus.getSportStatus());
                    EventBus.getDefault().post(new SportRealTimeStatusEvent(true, sportRealTimeStatus.getSportStatus()));
                }, throwable -> {
                    LogUtils.d("获取实时运动状态出错");
                });
    }

    /**
     * For each live data sample, reports the app's own distance, calories, pace and duration from
     * mSportEntity back to the watch, then posts the sample's heart rate and steps. mSportEntity
     * must be set first, since it is read on every sample.
     */
    public void getSportRealTimeData(WristbandManager mWristbandManager) {
        if (mSportDisposable != null)
            mSportDisposable.dispose();
        mSportDisposable = mWristbandManager.observerSportRealTimeData()
                .subscribe((sportRealTimeData) -> {
                    // Pace is sent as 0 when duration or distance is 0, which also keeps the
                    // division below from dividing by zero.
                    boolean isZero = mSportEntity.getDuration() == 0 || mSportEntity.getSmallDistance() == 0;

                    // Pace is duration divided by kilometres, or by miles when the unit label is
                    // not "km", capped at 5999: duration 1800 with smallDistance 5000 gives 1800 /
                    // 5 = 360 in km, or 1800 / 3.10685 = 579 in miles.
                    mWristbandManager.reportSportRealTimeData(sportRealTimeData.getSportTimeId(),
                            mSportEntity.getSmallDistance(),
                            mSportEntity.getSmallCalories(),
                            isZero ? 0 : Math.min((int) (mSportEntity.getDuration() / (StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance()) ? (mSportEntity.getSmallDistance() / 1000f) : (mSportEntity.getSmallDistance() / 1000f * 0.62137))), 5999),
                            mSportEntity.getDuration())
                            .onErrorComplete()//错误了不理他
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                EventBus.getDefault().post(new SportRealTimeDataEvent(sportRealTimeData.getHeartRate(), sportRealTimeData.getStep()));
                            }, (error) -> LogUtils.d("sample", "", error));

                }, throwable -> {
                    LogUtils.d("获取实时运动数据出错");
                });
    }

    /**
     * Pauses live sport using the remembered time id and the current duration of mSportEntity; the
     * boolean result only chooses the log line.
     */
    public void pauseSport(WristbandManager wristbandManager) {
        wristbandManager.pauseSportRealTime(mSportTimeId,
                mSportEntity.getDuration())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        LogUtils.d("暂停运动成功");
                    } else {
                        LogUtils.d("暂停运动失败");
                    }
                }, throwable -> {
                    LogUtils.d("暂停运动出错");
                });
    }

    /**
     * The time id is the entity id divided by 1000, so an id of 5000 resumes time id 5; the
     * boolean result only chooses the log line.
     */
    public void resumeSport(WristbandManager mWristbandManager, SportEntity sportEntity) {
        mWristbandManager.resumeSportRealTime((int) (sportEntity.getId() / 1000),
                sportEntity.getDuration())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        LogUtils.d("恢复运动成功");
                    } else {
                        LogUtils.d("恢复运动失败");
                    }
                }, throwable -> {
                    LogUtils.d("恢复运动出错");
                });
    }

    /**
     * Stops live sport for the given time id; the outcome is only logged.
     */
    public void endSport(WristbandManager wristbandManager, int timeStamps) {
        wristbandManager.stopSportRealTime(timeStamps)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> LogUtils.d("结束运动成功"), throwable -> {
                    LogUtils.d("结束运动出错");
                });
    }

    /**
     * Asks the watch once for live sport status and posts 5 when it reports 0 and 7 for any other
     * status; errors are swallowed.
     */
    public void requestSportRealTimeStatus(WristbandManager wristbandManager) {
        wristbandManager.requestSportRealTimeStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(realTimeStatus -> {
                            EventBus.getDefault().post(new SportRealTimeStatusEvent(true, realTimeStatus.getSportStatus() == 0 ? 5 : 7));
                        },
                        (throwable) -> {
                        });
    }

    /**
     * Sends the contacts in list order, each built from its name and number, without checking the
     * connection first.
     */
    public void setContactsList(WristbandManager wristbandManager, List<ContactsEntity> list) {
        List<WristbandContacts> contacts = new ArrayList<WristbandContacts>();
        for (ContactsEntity entity : list) {
            contacts.add(WristbandContacts.create(entity.getName(), entity.getNumber()));
        }
        wristbandManager.setContactsList(contacts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> LogUtils.d("设置常用联系人成功"),
                        throwable -> LogUtils.d("设置常用联系人失败"));
    }

    /**
     * Maps app card types 1 to 22 to watch QR code types and sends the content; any other type
     * falls back to 34, the same value as type 9.
     */
    public void setPersonalBusinessCard(WristbandManager wristbandManager, int type, String content) {
        int tbType;
        switch (type) {
            case 1:
                tbType = 35;
                break;
            case 2:
                tbType = 33;
                break;
            case 3:
                tbType = 43;
                break;
            case 4:
                tbType = 36;
                break;
            case 5:
                tbType = 38;
                break;
            case 6:
                tbType = 37;
                break;
            case 7:
                tbType = 41;
                break;
            case 8:
                tbType = 39;
                break;
            case 9:
                tbType = 34;
                break;
            case 10:
                tbType = 40;
                break;
            case 11:
                tbType = 42;
                break;
            case 12:
                tbType = 44;
                break;
            case 13:
                tbType = 45;
                break;
            case 14:
                tbType = 46;
                break;
            case 15:
                tbType = 2;
                break;
            case 16:
                tbType = 1;
                break;
            case 17:
                tbType = 4;
                break;
            case 18:
                tbType = 3;
                break;
            case 19:
                tbType = 5;
                break;
            case 20:
                tbType = 6;
                break;
            case 21:
                tbType = 7;
                break;
            case 22:
                tbType = 8;
                break;
            default:
                tbType = 34;
                break;
        }
        wristbandManager.settingQrCode(tbType, content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> LogUtils.d("设置二维码成功" + type),
                        throwable -> LogUtils.d("设置二维码失败" + type));
    }

}
