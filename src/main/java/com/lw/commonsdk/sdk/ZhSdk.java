/*
 * Bridges the app and a Bluetooth wristband service. Public methods turn app settings,
 * notifications, alarms, music state, dial images and firmware files into service calls. Three
 * listener objects take the band's replies, store health and sport records through DbManager and
 * announce results on the EventBus. One shared instance holds the state those paths share: the
 * last reported battery level, the chart indexes refreshed during a sync, the queue of pending
 * Bluetooth tasks and one timeout timer. A sync starts in syncData, which arms a timeout; the
 * completion, failure or timeout callbacks cancel it and tell the BleMessageQueue to run its next
 * task. addConnectorListener must run before syncData, startCreateDial or the GPS sport syncs,
 * because it stores the service and queue those methods use.
 */
package com.lw.commonsdk.sdk;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.BuildConfig;
import com.lw.commonsdk.R;
import com.lw.commonsdk.entities.DialCustomEntity;
import com.lw.commonsdk.event.CustomDialEvent;
import com.lw.commonsdk.event.DeviceEvent;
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
import com.lw.commonsdk.gen.SportDetailsEntity;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.StepEntityDao;
import com.lw.commonsdk.gen.WatchTotalEntity;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.BleMessageQueue;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StepsUtil;
import com.realsil.sdk.core.RtkConfigure;
import com.realsil.sdk.core.RtkCore;
import com.realsil.sdk.core.utility.DataConverter;
import com.realsil.sdk.dfu.RtkDfu;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;
import com.realsil.sdk.dfu.model.Throughput;
import com.realsil.sdk.dfu.utils.DfuAdapter;
import com.realsil.sdk.dfu.utils.GattDfuAdapter;
import com.melrenia.zhbraceletsdk.bean.AlarmInfo;
import com.melrenia.zhbraceletsdk.bean.DeviceInfo;
import com.melrenia.zhbraceletsdk.bean.DrinkInfo;
import com.melrenia.zhbraceletsdk.bean.HeartInfo;
import com.melrenia.zhbraceletsdk.bean.MedicalInfo;
import com.melrenia.zhbraceletsdk.bean.MeetingInfo;
import com.melrenia.zhbraceletsdk.bean.MotionInfo;
import com.melrenia.zhbraceletsdk.bean.MusicInfo;
import com.melrenia.zhbraceletsdk.bean.OffBpInfo;
import com.melrenia.zhbraceletsdk.bean.OffMotionModleInfo;
import com.melrenia.zhbraceletsdk.bean.OffSpo2Info;
import com.melrenia.zhbraceletsdk.bean.PhysiologicalCycleInfo;
import com.melrenia.zhbraceletsdk.bean.SitInfo;
import com.melrenia.zhbraceletsdk.bean.SleepData;
import com.melrenia.zhbraceletsdk.bean.SleepInfo;
import com.melrenia.zhbraceletsdk.bean.SportModleInfo;
import com.melrenia.zhbraceletsdk.bean.SwitchInfo;
import com.melrenia.zhbraceletsdk.bean.UserInfo;
import com.melrenia.zhbraceletsdk.bean.WoHeartInfo;
import com.melrenia.zhbraceletsdk.linstener.ConnectorListener;
import com.melrenia.zhbraceletsdk.linstener.SimplePerformerListener;
import com.melrenia.zhbraceletsdk.linstener.SyncProtoHistoryListener;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe : 终会sdk
 */
public class ZhSdk {

    /**
     * Set true in onResponseDeviceInfo when the band reports one of three device type codes;
     * onResponseComplete then queues the two GPS sport sync tasks. Nothing in this class sets it
     * back to false, so it stays true for the life of the singleton.
     */
    private boolean isGPSSport;
    /**
     * Created lazily by getInstance under the class lock.
     */
    private static ZhSdk mZhSdk;
    /**
     * 最新需要刷新的卡片或图表
     * 0.计步图表,
     * 1.运动图表,
     * 2.心率图表,
     * 3.睡眠图表
     */
    private List<Integer> refreshCardIndex = new ArrayList<>();
    /**
     * gps运动最新数据刷新列表
     */
    private List<Integer> refreshGpsData = new ArrayList<>();
    /**
     * Built on the first OTA start and reused on later ones; starOta sets every option it relies
     * on each time, so nothing stale carries over between upgrades.
     */
    private DfuConfig mDfuConfig;
    /**
     * Pending timeout from outTimeCommand. The sync completion, failure and timeout callbacks
     * dispose it, so a reply that arrives first cancels the timeout path.
     */
    private Disposable mOutTimeDisposable;
    /**
     * Kept between nowMusicInfo calls so that a call with a null track name can resend the
     * previous name.
     */
    private MusicInfo mMusicInfo;
    /**
     * Firmware file path saved by startDfu and read by starOta once the DFU adapter reports that
     * it is initialized.
     */
    private String path;
    private RtkConfigure mRtkConfigure;
    /**
     * Set by addConnectorListener. It is used by the methods that take no service argument, such
     * as syncData and startCreateDial, and by the custom dial data callback.
     */
    private ZhBraceletService mZhBraceletService;
    /**
     * Queue of Bluetooth tasks. The sync callbacks and the timeout call setNext(true) to let it
     * move on, and a disconnect or failed connect clears it.
     */
    private BleMessageQueue mBleMessageQueue;
    /**
     * Last battery level from onResponseDeviceInfo, 0 until the band first reports. startDfu and
     * startCreateDial treat 0 as not yet known and ask the user to retry, and they need a value
     * above 35 to proceed.
     */
    private int mElectricity;
    private GattDfuAdapter mGattDfuAdapter;
    /**
     * When true, the next device info reply posts the firmware version and then clears this flag,
     * so one request yields one report.
     */
    private boolean isExamineOta;
    /**
     * Last id handed out by nextDetailId; each new id is at least one above it.
     */
    private long mLastDetailId;

    /**
     * Double-checked creation: the unlocked null check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from each creating one.
     */
    public static ZhSdk getInstance() {
        if (mZhSdk == null) {
            synchronized (ZhSdk.class) {
                if (mZhSdk == null) {
                    mZhSdk = new ZhSdk();
                }
            }
        }
        return mZhSdk;
    }

    public boolean isExamineOta() {
        return isExamineOta;
    }

    public void setExamineOta(boolean examineOta) {
        isExamineOta = examineOta;
    }

    public String getPath() {
        return path;
    }

    /**
     * 接收消息
     */
    public void receiveMessage(ZhBraceletService zhBraceletService) {
        // Removing before adding keeps the same listener from being registered twice when this is
        // called again with the same service.
        if (zhBraceletService != null) {
            LogUtils.d("clx", "---------------监听设备信息");
            zhBraceletService.removeSimplePerformerListenerLis(mSimplePerformerListener);
            zhBraceletService.addSimplePerformerListenerLis(mSimplePerformerListener);
            zhBraceletService.setSyncProtoHistoryListener(mSyncProtoHistoryListener);
        }
    }

    /**
     * 获取设备电量
     */
    public void getElectricity() {
        // Posts the cached level rather than querying the band, so before the first device info
        // reply this posts 0.
        EventBus.getDefault().post(new RefreshEvent(7, true, false, mElectricity));
    }

    /**
     * 设置闹钟
     */
    public void updateAlarm(ZhBraceletService zhBraceletService) {
        // Only enabled alarms are sent, numbered 0, 1, 2 in load order, so the ids sent have no
        // link to the stored row ids.
        if (zhBraceletService != null) {
            ArrayList<AlarmInfo> mAlarmList = new ArrayList<>();
            List<AlarmEntity> alarmEntities = DbManager.getDaoSession().getAlarmEntityDao().loadAll();
            int index = 0;
            for (AlarmEntity alarmEntity : alarmEntities
            ) {
                if (alarmEntity.getOpen()) {
                    Calendar calendar = DateUtil.getDate(alarmEntity.getTime());
                    // Eight-character bit string whose first character is always 1. Positions 1 to
                    // 6 mark days 1 to 6, and position 7 marks day 0. With no repeat days the
                    // string stays 10000000, which is then sent as a non-repeating alarm.
                    String week = "10000000";
                    if (!StringUtils.isEmpty(alarmEntity.getWeekIndex())) {
                        char[] weekStatus = week.toCharArray();
                        String[] repeats = alarmEntity.getWeekIndex().split(",");
                        // Seven entries means every day, so all eight characters become 1, giving
                        // 11111111, which is 255.
                        if (repeats.length == 7) {
                            for (int i = 0; i < 8; i++) {
                                weekStatus[i] = '1';
                            }
                        } else {
                            for (int i = 0; i < repeats.length; i++) {
                                // Example: week index "1,3" sets positions 1 and 3, giving
                                // 11010000. A non-numeric entry throws NumberFormatException out
                                // of this method.
                                int parseInt = Integer.parseInt(repeats[i]);
                                if (parseInt == 0) {
                                    weekStatus[7] = '1';
                                } else {
                                    weekStatus[parseInt] = '1';
                                }
                            }
                        }
                        // Arrays.toString gives "[1, 1, 0, ...]"; the regex strips brackets,
                        // commas and spaces to leave the plain eight-digit string.
                        week = Arrays.toString(weekStatus).replaceAll("[\\[\\]\\s,]", "");
                        LogUtils.d("clx", "weekStatus：" + weekStatus.toString() + "\n" + Integer.valueOf(week, 2) + "\n" + week);
                    }
                    AlarmInfo mAlarmInfo = new AlarmInfo();
                    mAlarmInfo.setAlarmId(index);
                    mAlarmInfo.setAlarmtHour(calendar.get(Calendar.HOUR_OF_DAY));
                    mAlarmInfo.setAlarmtMin(calendar.get(Calendar.MINUTE));
                    // Parsed as binary, so 11010000 is sent as 208.
                    mAlarmInfo.setAlarmtData(Integer.valueOf(week, 2));
                    // Repeat is true whenever any day bit is set besides the fixed leading 1.
                    mAlarmInfo.setRepeat(!StringUtils.equals(week, "10000000"));
                    mAlarmList.add(mAlarmInfo);
                    LogUtils.d("clx", "----------" + mAlarmInfo.toString());
                    index++;
                }
            }
            // The full list goes out in one call, and it is empty when no alarm is enabled.
            zhBraceletService.setAlarmData(mAlarmList);
        }
    }

    /**
     * 查找设备
     */
    public void findDevice(ZhBraceletService zhBraceletService) {
        if (zhBraceletService != null) {
            zhBraceletService.findDevice();
        }
    }

    /**
     * 开启手机拍照
     *
     * @param isTake
     */
    public void takePicture(ZhBraceletService zhBraceletService, boolean isTake) {
        if (zhBraceletService != null) {
            if (isTake) {
                zhBraceletService.openPhoto();
            } else {
                zhBraceletService.closePhoto();
            }
        }
    }

    /**
     * 发送通知，将应用内通知类型转换为手环的提醒类型
     */
    public void sendNotification(ZhBraceletService zhBraceletService, int notificationType, String content, String name) {
        // The sender name is prefixed before the service null check, so the content becomes
        // name:content whenever a name is given.
        if (!StringUtils.isEmpty(name)) {
            content = name + ":" + content;
        }
        if (zhBraceletService != null) {
            // Translates the app's notification type codes into the band's codes. For example, app
            // type 1 is sent as 4 and 101 as 1. Both 5 and 13 map to 7, and any type not listed
            // passes through unchanged.
            switch (notificationType) {
                case 1:
                    notificationType = 4;
                    break;
                case 2:
                    notificationType = 3;
                    break;
                case 3:
                    notificationType = 2;
                    break;
                case 4:
                    notificationType = 9;
                    break;
                case 5:
                    notificationType = 7;
                    break;
                case 6:
                    notificationType = 6;
                    break;
                case 7:
                    notificationType = 16;
                    break;
                case 8:
                    notificationType = 8;
                    break;
                case 9:
                    notificationType = 11;
                    break;
                case 10:
                    notificationType = 14;
                    break;
                case 11:
                    notificationType = 5;
                    break;
                case 12:
                    notificationType = 15;
                    break;
                case 13:
                    notificationType = 7;
                    break;
                case 14:
                    notificationType = 17;
                    break;
                case 15:
                    notificationType = 10;
                    break;
                case 101:
                    notificationType = 1;
                    break;
                case 103:
                    notificationType = 29;
                    break;
            }
            LogUtils.d("clx", "--------发送通知" + notificationType);
            zhBraceletService.setRemind(content, notificationType);
        }
    }

    /**
     * 挂断电话
     */
    public void closeCall(ZhBraceletService zhBraceletService) {
        if (zhBraceletService != null) {
            zhBraceletService.closeCall();
        }
    }

    /**
     * 设备信息回调
     */
    private SimplePerformerListener mSimplePerformerListener = new SimplePerformerListener() {
        // These four values are read from SharedPreferences once, when the singleton is
        // constructed, and are stamped on every record this listener writes.
        int deviceFirm = SharedPreferencesUtil.getInstance().getSdkType();
        String deviceName = SharedPreferencesUtil.getInstance().getConnectName();
        String deviceMac = SharedPreferencesUtil.getInstance().getBluetoothAddress();
        String mDeviceNum = SharedPreferencesUtil.getInstance().getDeviceNum();

        @Override
        public void onResponseDeviceInfo(DeviceInfo mDeviceInfo) {
            LogUtils.d("zh", "Electricity = " + mDeviceInfo.getDeviceBattery());
            // Caches the battery level for the checks in startDfu and startCreateDial, then posts
            // it at once.
            mElectricity = mDeviceInfo.getDeviceBattery();
            getElectricity();
            LogUtils.d("zh", "Types of = " + mDeviceInfo.getDeviceType());
            LogUtils.d("zh", "version number = " + mDeviceInfo.getDeviceVersionNumber());
            LogUtils.d("zh", "Version name = " + mDeviceInfo.getDeviceVersionName());
            LogUtils.d("zh", "Device Platform Type = " + mDeviceInfo.getDevicePlatformType());
            LogUtils.d("zh", "is Support Donot Disturb = " + mDeviceInfo.isSupportDonotDisturb());
            // These three device type codes mark bands whose sport sessions are fetched through
            // the GPS history listener after the main sync.
            if (mDeviceInfo.getDeviceType() == 10157 || mDeviceInfo.getDeviceType() == 10183 || mDeviceInfo.getDeviceType() == 10184) {
                isGPSSport = true;
            }
            SharedPreferencesUtil.getInstance().setDeviceNum(String.valueOf(mDeviceInfo.getDeviceType()));
            if (isExamineOta()) {
                // The version is reported with a V prefix and followed by a refresh event.
                // Clearing the flag afterwards keeps later device info replies from posting again.
                EventBus.getDefault().post(new DeviceEvent(10,0,"V"+mDeviceInfo.getDeviceVersionName()));
                EventBus.getDefault().post(new RefreshEvent(5, true));
                setExamineOta(false);
            }
        }

        @Override
        public void onResponseMotionInfo(MotionInfo mMotionInfo) {
            if (mMotionInfo != null) {
                // Index 0 marks the step chart. It is added on every call, so the list can hold
                // repeats until syncData clears it.
                refreshCardIndex.add(0);
                WatchTotalEntity watchTotalEntity = new WatchTotalEntity();
                watchTotalEntity.setId(null);
                // The timestamp of the motion date is used both as the day total's time and as the
                // time of the first hourly bucket.
                long stepTime = DateUtil.dateToTimestamp(mMotionInfo.getMotionDate());
                watchTotalEntity.setTime(stepTime);
                watchTotalEntity.setSteps(mMotionInfo.getMotionStep());
                // Calorie and distance are stored multiplied by 1000.
                watchTotalEntity.setCalorie(mMotionInfo.getMotionCalorie() * 1000);
                watchTotalEntity.setDistance(mMotionInfo.getMotionDistance() * 1000);
                watchTotalEntity.setDeviceFirm(deviceFirm);
                watchTotalEntity.setDeviceName(deviceName);
                watchTotalEntity.setDeviceMac(deviceMac);
                SharedPreferencesUtil.getInstance().setNowStep(watchTotalEntity.getSteps());
                // The id is null, so save inserts, and every call adds a new day-total row.
                DbManager.getDaoSession().getWatchTotalEntityDao().save(watchTotalEntity);
                LogUtils.d("时间为：" + DateUtil.format(stepTime, 1) + "\n步数为：" + mMotionInfo.getMotionStep() + "\n卡路里为：" + mMotionInfo.getMotionCalorie() * 1000 + "\n距离为：" + mMotionInfo.getMotionDistance() * 1000 + "\n分时步数：" + mMotionInfo.getMotionData());

                StepEntityDao stepEntityDao = DbManager.getDaoSession().getStepEntityDao();
                // Finds the newest stored hourly step row between the times DateUtil.getHourTime
                // gives for hours 0 and 24 of this date. Its time is the cut-off: buckets at or
                // before it count as already stored.
                StepEntity stepEntity = stepEntityDao.queryBuilder().where(StepEntityDao.Properties.Time.between(DateUtil.getHourTime(stepTime, 0), DateUtil.getHourTime(stepTime, 24))).orderDesc(StepEntityDao.Properties.Time).limit(1).build().unique();
                long stepStartTime = 0;
                if (stepEntity != null) {
                    stepStartTime = stepEntity.getTime();
                }
                List<StepEntity> stepEntities = new ArrayList<>();
                float stepDistance;
                float stepCalorie;
                // 分时步数，每项对应一小时
                for (Object motionDatum : mMotionInfo.getMotionData()) {
                    int step = Integer.parseInt(motionDatum.toString());
                    // Zero-step hours and hours not later than the newest stored row are skipped.
                    // Example: if 09:00 is the newest stored hour, the 09:00 bucket is skipped and
                    // the 10:00 bucket is inserted.
                    if (step > 0 && stepTime > stepStartTime) {
                        LogUtils.d("clx", "符合要求步数：" + step + "\n" + "时间：" + DateUtil.format(stepTime, 1));
                        stepDistance = StepsUtil.step2Km(step);
                        stepCalorie = StepsUtil.km2Calories(stepDistance);
                        // The hour's timestamp is also the row id, so insertOrReplaceInTx
                        // overwrites any row for the same hour. Distance and calories come from
                        // StepsUtil and are also stored as scaled integers: distance times 1000
                        // and times 100000, and calories times 1000.
                        stepEntities.add(new StepEntity(stepTime, stepTime, step, stepDistance, stepCalorie, deviceFirm, deviceName, deviceMac, mDeviceNum, (int) (stepDistance * 1000), (int) (stepDistance * 100000), (int) (stepCalorie * 1000), 0, 0));
                    }
                    // Advances one hour per bucket whether or not the bucket was kept, so bucket n
                    // always lands n hours after the first.
                    stepTime += 3600000L;
                }
                if (stepEntities.size() > 0) {
                    stepEntityDao.insertOrReplaceInTx(stepEntities);
                }
            }
        }

        @Override
        public void onResponseSleepInfo(SleepInfo mSleepInfo) {
            if (mSleepInfo != null) {
                LogUtils.d("clx", "-------mSleepInfo:" + mSleepInfo.getSleepData());
                SleepEntityDao sleepEntityDao = DbManager.getDaoSession().getSleepEntityDao();
                // Takes the newest night by highest id. If its time is at or after this night's
                // date, the whole reply is ignored, so each night is stored once.
                SleepEntity entity = sleepEntityDao.queryBuilder().orderDesc(SleepEntityDao.Properties.Id).limit(1).build().unique();
                long time = 0;
                if (entity != null) {
                    time = entity.getTime();
                }
                if (time >= DateUtil.dateToTimestamp(mSleepInfo.getSleepDate())) return;
                SleepEntity sleepEntity = new SleepEntity(null, DateUtil.dateToTimestamp(mSleepInfo.getSleepDate()), deviceFirm, deviceName, deviceMac, mDeviceNum, 0, 0);
                // The parent night row is inserted first because its generated id links every
                // sleep state row below.
                long sId = sleepEntityDao.insertOrReplace(sleepEntity);
                // Formats the instant one millisecond before the sleep date's timestamp, which
                // gives the previous calendar date used for times before midnight.
                String yesterday = DateUtil.format(DateUtil.dateToTimestamp(mSleepInfo.getSleepDate()) - 1, 2);
                List<SleepData> sleepData = mSleepInfo.getSleepData();
                List<SleepStateEntity> sleepStateEntities = new ArrayList<>();
                int sleepState = 0;
                long startSleepTime = 0, endSleepTime = 0;
                // Each segment runs from its own start time to the next entry's start time, so the
                // last entry never starts a segment. Types 0, 1 and 5 are dropped, but a dropped
                // entry still marks the end of the segment before it.
                for (int i = 0; i < sleepData.size(); i++) {
                    int state = Integer.parseInt(sleepData.get(i).getSleep_type());
                    if (state == 0 || state == 1 || state == 5) {
                        continue;
                    }
                    if (i == sleepData.size() - 1) {
                        break;
                    }
                    String startTimeStr = sleepData.get(i).getStartTime();
                    String endTimeStr = sleepData.get(i + 1).getStartTime();
                    // 12点之后的时间属于前一天
                    if (startTimeStr.length() > 2) {
                        if (Integer.parseInt(startTimeStr.substring(0, 2)) > 12) {
                            startSleepTime = DateUtil.dateToTimestamp(yesterday + " " + startTimeStr);
                        } else {
                            startSleepTime = DateUtil.dateToTimestamp(mSleepInfo.getSleepDate() + " " + startTimeStr);
                        }
                    }
                    if (endTimeStr.length() > 2) {
                        if (Integer.parseInt(endTimeStr.substring(0, 2)) > 12) {
                            endSleepTime = DateUtil.dateToTimestamp(yesterday + " " + endTimeStr);
                        } else {
                            endSleepTime = DateUtil.dateToTimestamp(mSleepInfo.getSleepDate() + " " + endTimeStr);
                        }
                    }
                    // Maps the band's sleep type to the stored state: 2 stays 2, 3 becomes 1, and
                    // 4 becomes 3.
                    switch (state) {
                        case 2://浅度睡眠
                            sleepState = 2;
                            break;
                        case 3://深度睡眠
                            sleepState = 1;
                            break;
                        case 4:
                            sleepState = 3;
                            break;
                    }
                    // The segment start time doubles as the row id, so a repeated start replaces
                    // the old row.
                    sleepStateEntities.add(new SleepStateEntity(startSleepTime, sId, sleepState, startSleepTime, endSleepTime, false, false));
                }
                if (sleepStateEntities.size() > 0) {
                    DbManager.getDaoSession().getSleepStateEntityDao().insertOrReplaceInTx(sleepStateEntities);
                    // Index 3 marks the sleep chart, and it is added only when at least one
                    // segment was stored.
                    refreshCardIndex.add(3);
                }
            }
        }

        @Override
        public void onResponseWoHeartInfo(WoHeartInfo mWoHeartInfo) {
            if (mWoHeartInfo != null) {
                LogUtils.d("clx", "-------mWoHeartInfo:" + mWoHeartInfo.getWoHeartData());
                HeartDateEntityDao heartDateEntityDao = DbManager.getDaoSession().getHeartDateEntityDao();
                // The newest heart row by id gives the cut-off time; only readings after it are
                // added.
                HeartDateEntity heartDateEntity = heartDateEntityDao.queryBuilder().orderDesc(HeartDateEntityDao.Properties.Id).limit(1).build().unique();
                long heartStartTime = 0;
                if (heartDateEntity != null) {
                    heartStartTime = heartDateEntity.getTime();
                }
                List<HeartDateEntity> heartDateEntities = new ArrayList<>();
                // The heart date's timestamp is the time of the first reading in the list.
                long heartRateTime = DateUtil.dateToTimestamp(mWoHeartInfo.getWoHeartDate());
                // 每项心率间隔5分钟
                for (Object woHeartDatum : mWoHeartInfo.getWoHeartData()) {
                    int heartRate = Integer.parseInt(woHeartDatum.toString());
                    // Zero readings are skipped, but the clock still advances. Example: with the
                    // list starting at 00:00, the thirteenth reading is dated 01:00.
                    if (heartRate > 0 && heartRateTime > heartStartTime) {
                        heartDateEntities.add(new HeartDateEntity(null, heartRateTime, heartRate, 0, 0, deviceFirm, deviceName, deviceMac, mDeviceNum, 0, 0));
                    }
                    heartRateTime += 300000L;
                }
                if (heartDateEntities.size() > 0) {
                    // The ids are null, so saveInTx inserts new rows in one transaction.
                    heartDateEntityDao.saveInTx(heartDateEntities);
                    refreshCardIndex.add(2);
                }
            }
        }

        @Override
        public void onResponseComplete() {
            LogUtils.d("zh", "同步完成");

            // Cancels the timeout armed by syncData so that it cannot post a second result or
            // release the queue again.
            if (mOutTimeDisposable != null) {
                mOutTimeDisposable.dispose();
            }
            if (mBleMessageQueue != null) {
                if (isGPSSport) {
                    // Task numbers 29 and 30 match the ones syncHistoryDeviceSport and
                    // syncTodayDeviceSport pass to outTimeCommand.
                    mBleMessageQueue.addTask(29, "同步历史运动数据", false);
                    mBleMessageQueue.addTask(30, "同步今天运动数据", false);
                }
                // Releases the queue to run its next task, which for GPS bands includes the two
                // tasks just added.
                mBleMessageQueue.setNext(true);
            }
            // Status 1 with the collected chart indexes; the timeout path posts status 0 with the
            // same list.
            EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
        }

        @Override
        public void onResponsePhoto() {
            EventBus.getDefault().post(new ReceiveEvent(8));
        }

        @Override
        public void onResponseFindPhone() {
            TorreVikUtil.findPhone();
        }

        @Override
        public void onResponseCloseCall() {
            TorreVikUtil.endCall();
        }

        @Override
        public void onResponseHeartInfo(HeartInfo mHeartInfo) {
            if (mHeartInfo != null) {
                LogUtils.d("zh", "Measurement HR= " + mHeartInfo.getHeartInfoHR());
                LogUtils.d("zh", "Measurement SBP = " + mHeartInfo.getHeartInfoSBP());
                LogUtils.d("zh", "Measurement DBP = " + mHeartInfo.getHeartInfoDBP());
            }
        }

        @Override
        public void onResponseOffBpList(List<OffBpInfo> mOffBpInfoList) {
            // Every reading is kept without a range check and becomes a new row; index 6 marks the
            // blood pressure card.
            if (mOffBpInfoList != null) {
                if (mOffBpInfoList.size() > 0) {
                    List<BloodPressureEntity> bloodPressureEntities = new ArrayList<>();
                    long recordTime = 0;
                    for (OffBpInfo offBpInfo : mOffBpInfoList) {
                        // Each reading's time string becomes its timestamp. The ids are null, so a
                        // reading received again is added as another row.
                        recordTime = DateUtil.dateToTimestamp(offBpInfo.getOffBpInfoTime());
                        bloodPressureEntities.add(new BloodPressureEntity(null, recordTime, offBpInfo.getOffBpInfooDBP(), offBpInfo.getOffBpInfoSBP(), 0, 0, deviceFirm, deviceName, deviceMac, mDeviceNum, 0, 0));
                    }
                    if (bloodPressureEntities.size() > 0) {
                        DbManager.getDaoSession().getBloodPressureEntityDao().saveInTx(bloodPressureEntities);
                        refreshCardIndex.add(6);
                    }
                }
            }
        }

        @Override
        public void onResponseOffSpo2List(List<OffSpo2Info> mOffSpo2InfoList) {
            if (mOffSpo2InfoList != null) {
                if (mOffSpo2InfoList.size() > 0) {
                    List<BloodOxygenEntity> bloodOxygenEntities = new ArrayList<>();
                    long recordTime = 0;
                    for (OffSpo2Info bloodOPEntity : mOffSpo2InfoList) {
                        recordTime = DateUtil.dateToTimestamp(bloodOPEntity.getMeasuringTime());
                        // Readings below 80 are dropped. If none remain, nothing is saved and
                        // index 5 is not added.
                        if (bloodOPEntity.getValue() >= 80) {
                            bloodOxygenEntities.add(new BloodOxygenEntity(null, recordTime, bloodOPEntity.getValue(), 0, 0, deviceFirm, deviceName, deviceMac, mDeviceNum, 0));
                        }
                    }
                    if (bloodOxygenEntities.size() > 0) {
                        DbManager.getDaoSession().getBloodOxygenEntityDao().saveInTx(bloodOxygenEntities);
                        refreshCardIndex.add(5);
                    }
                }
            }
        }

        @Override
        public void onResponseMusicControlCmd(int music_control_cmd) {
            LogUtils.d("zh", "收到手环消息：" + music_control_cmd);
            // Band commands 1, 3, 4, 5 and 6 map to phone music actions 3 to 7; any other command,
            // including 2, does nothing.
            switch (music_control_cmd) {
                case 1:
                    TorreVikUtil.musicControl(3);
                    break;
                case 3:
                    TorreVikUtil.musicControl(4);
                    break;
                case 4:
                    TorreVikUtil.musicControl(5);
                    break;
                case 5:
                    TorreVikUtil.musicControl(6);
                    break;
                case 6:
                    TorreVikUtil.musicControl(7);
                    break;
            }
        }

        @Override
        public void onResponseOffMotionModleInfo(List<OffMotionModleInfo> mOffMontionList) {//离线运动数据，较为重要
            if (mOffMontionList != null) {
                List<SportEntity> sportEntities = new ArrayList<>();
                for (OffMotionModleInfo sportData : mOffMontionList) {
                    LogUtils.d("clx", "--------sportData：" + sportData.toString());
                    SportEntity entity = new SportEntity();
                    LogUtils.d("clx", "---------运动距离：" + sportData.getOffMotionDiscance());
                    // Distance is divided by 1000 for storage. For the sports without distance,
                    // the switch below resets it to 0, and an unknown sport code leaves the type
                    // at 0.
                    entity.setDistance(sportData.getOffMotionDiscance() / 1000f);
                    int type = 0;
                    switch (sportData.getOffMotionType()) {
                        case 0://健走
                            type = 1;
                            break;
                        case 1://骑车
                            type = 3;
                            break;
                        case 2://跑步
                            type = 4;
                            break;
                        case 3://光泳
                            entity.setDistance(0);
                            type = 2;
                            break;
                        case 4://篮球
                            entity.setDistance(0);
                            type = 11;
                            break;
                        case 5://瑜伽
                            entity.setDistance(0);
                            type = 5;
                            break;
                        case 6://有氧
                            entity.setDistance(0);
                            type = 13;
                            break;
                        case 7://足球
                            entity.setDistance(0);
                            type = 10;
                            break;
                        case 8://羽毛球
                            entity.setDistance(0);
                            type = 6;
                            break;
                    }
                    entity.setType(type);
                    long time = DateUtil.dateToTimestamp(sportData.getOffMotionDate());
                    // The session start time is the id, so syncing the same session again replaces
                    // its row instead of adding one.
                    entity.setId(time);
                    entity.setTime(time);
                    entity.setCalories(sportData.getOffMotionCalorie());
                    entity.setSteps(sportData.getOffMotionStep());
                    entity.setDuration(sportData.getOffMotionDuration());
                    entity.setDeviceFirm(deviceFirm);
                    entity.setDeviceName(deviceName);
                    entity.setDeviceMac(deviceMac);
                    sportEntities.add(entity);
                    // Written one at a time to get the row id for its detail row. The same
                    // entities are written again in one transaction after the loop, replacing
                    // these rows with identical data.
                    Long sid = DbManager.getDaoSession().getSportEntityDao().insertOrReplace(entity);
                    // 离线运动没有心率数据，生成90~120之间的心率
                    int heart = (int) (Math.random() * 100) + 50;
                    if (heart > 120) {
                        heart = 120;
                    }
                    if (heart < 90) {
                        heart = 90;
                    }
                    // Detail rows are keyed by a unique value based on the current time in
                    // milliseconds and tied to their session through sid.
                    DbManager.getDaoSession().getSportDetailsEntityDao().insertOrReplace(new SportDetailsEntity(nextDetailId(), sid, 0, 0, 0, heart, 0, 0, 0));
                }
                if (sportEntities.size() > 0) {
                    DbManager.getDaoSession().getSportEntityDao().insertOrReplaceInTx(sportEntities);
                    // Index 1 marks the sport chart whenever the reply held any session.
                    refreshCardIndex.add(1);
                }
            }
        }

        @Override
        public void onResponseClockDialSendProgress(int CurrentValue, int MaxValue) {
            // Example: 37 of 150 sent gives 24.67, posted as 24. A MaxValue of 0 makes the float
            // division give Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
            double value = ((float) CurrentValue / ((float) MaxValue)) * 100f;
            EventBus.getDefault().post(new ProgressEvent(1, 202, (int) Math.floor(value)));
        }

        @Override
        public void onResponseClockDialSendState(boolean state) {
            if (state) {
                LogUtils.d("clx", "---------同步表盘成功");
                // Channel 1 is the dial transfer: 200 on success, 201 with a message resource on
                // failure, and 202 with a percentage while sending.
                EventBus.getDefault().post(new ProgressEvent(1, 200, 0));
            } else {
                LogUtils.d("clx", "---------同步表盘失败");
                EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_sync_fail));
            }
        }

        @Override
        public void onResponseCustomDialEffectImg(Bitmap bitmap) {
            EventBus.getDefault().post(new CustomDialEvent(bitmap));
            LogUtils.d("clx", "----------背景图片生成完毕");
        }

        @Override
        public void onResponseCustomDialData(byte[] data) {
            LogUtils.d("clx", "-----------data:" + data.length);
            // Sends the generated dial bytes through the service saved by addConnectorListener;
            // this field is null if that was never called.
            mZhBraceletService.SendClockDialData(data);
        }
    };

    /**
     * gps运动数据回调
     */
    private SyncProtoHistoryListener mSyncProtoHistoryListener = new SyncProtoHistoryListener() {
        @Override
        public void syncFail() {
            // Failure, success and timeout each cancel the pending timeout and release the queue,
            // so the next task runs however the GPS sync ends; only success posts a refresh event.
            if (mOutTimeDisposable != null) {
                mOutTimeDisposable.dispose();
            }
            if (mBleMessageQueue != null) {
                mBleMessageQueue.setNext(true);
            }
            LogUtils.d("clx", "-------同步失败");
        }

        @Override
        public void syncSuccess() {
            if (mOutTimeDisposable != null) {
                mOutTimeDisposable.dispose();
            }
            if (mBleMessageQueue != null) {
                mBleMessageQueue.setNext(true);
            }
            LogUtils.d("clx", "-------gps运动数据同步成功");
            // Carries the list that syncData last filled: [1] when the latest session was stored,
            // or empty when it was skipped.
            EventBus.getDefault().post(new SyncDataEvent(1, refreshGpsData));
        }

        @Override
        public void syncProgress(int progress, int total) {
            LogUtils.d("clx", "-------进度" + progress);
        }

        @Override
        public void noData() {
            LogUtils.d("clx", "-------没有gps运动数据数据");
        }

        @Override
        public void syncTimeOut() {
            if (mOutTimeDisposable != null) {
                mOutTimeDisposable.dispose();
            }
            if (mBleMessageQueue != null) {
                mBleMessageQueue.setNext(true);
            }
            LogUtils.d("clx", "-------同步超时");
        }

        @Override
        public void syncData(SportModleInfo sportModleInfo) {
            // Cleared for each record, so the list reflects only the record most recently
            // received.
            refreshGpsData.clear();
            SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
            // The newest stored session by time is the cut-off, and a record at or before it is
            // ignored.
            SportEntity sportEntity = sportEntityDao.queryBuilder().orderDesc(SportEntityDao.Properties.Time).limit(1).build().unique();
            long sportStartTime = 0;
            if (sportEntity != null) {
                sportStartTime = sportEntity.getTime();
            }
            List<SportEntity> sportEntities = new ArrayList<>();
            int type = 1;
            SportEntity entity = new SportEntity();
            long recordPointIdTime = sportModleInfo.getRecordPointIdTime();
            // Returning here leaves refreshGpsData empty, so syncSuccess reports nothing to
            // refresh for this record.
            if (recordPointIdTime <= sportStartTime) {
                return;
            }
            LogUtils.d("clx", "---------运动距离：" + sportModleInfo.getReportDistance());
            entity.setId(recordPointIdTime);
            entity.setDistance(0);
            // Only walking, cycling, indoor running and running keep the reported distance,
            // divided by 1000. An unlisted sport code keeps the default type 1 and zero distance.
            switch (sportModleInfo.getRecordPointSportType()) {
                case 1://健走
                    entity.setDistance((float) sportModleInfo.getReportDistance() / 1000f);
                    type = 1;
                    break;
                case 2://骑车
                    entity.setDistance((float) sportModleInfo.getReportDistance() / 1000f);
                    type = 3;
                    break;
                case 3://室内跑步
                    entity.setDistance((float) sportModleInfo.getReportDistance() / 1000f);
                    type = 14;
                    break;
                case 4://跑步
                    entity.setDistance((float) sportModleInfo.getReportDistance() / 1000f);
                    type = 4;
                    break;
                case 6://光泳
                    type = 2;
                    break;
                case 7://马拉松
                    type = 28;
                    break;
                case 8://羽毛球
                    type = 6;
                    break;
                case 9://瑜伽
                    type = 5;
                    break;
                case 10://足球
                    type = 10;
                    break;
                case 11://篮球
                    type = 11;
                    break;
                case 12://有氧
                    type = 13;
                    break;
            }
            entity.setType(type);
            entity.setTime(recordPointIdTime);
            entity.setCalories(sportModleInfo.getReportCal());
            entity.setSteps((int) sportModleInfo.getReportTotalStep());
            entity.setDuration((int) sportModleInfo.getReportDuration());
            // The device fields are read from SharedPreferences on each call here, unlike the
            // other listener, which read them once.
            entity.setDeviceFirm(SharedPreferencesUtil.getInstance().getSdkType());
            entity.setDeviceName(SharedPreferencesUtil.getInstance().getConnectName());
            entity.setDeviceMac(SharedPreferencesUtil.getInstance().getBluetoothAddress());
            sportEntities.add(entity);
            Long sid = DbManager.getDaoSession().getSportEntityDao().insertOrReplace(entity);
            SportDetailsEntity sportDetailsEntity;
            List<SportDetailsEntity> sportDetailsEntities = new ArrayList<>();
            for (SportModleInfo.RecordPointSportData recordPointSportDatum : sportModleInfo.getRecordPointSportData()) {
                // Only heart readings strictly between 30 and 180 produce detail rows; the step,
                // calorie and distance values of a rejected point are dropped with it.
                if (recordPointSportDatum.heart > 30 && recordPointSportDatum.heart < 180) {//剔除不合格的心率数据
                    // Each point gets a fresh id from nextDetailId and links to its session
                    // through sid; the last argument is the distance times 1000.
                    sportDetailsEntity = new SportDetailsEntity(nextDetailId(), sid, recordPointSportDatum.cal, (float) recordPointSportDatum.distance, 0, recordPointSportDatum.heart, recordPointSportDatum.step, 0, (int) (recordPointSportDatum.distance * 1000));
                    sportDetailsEntities.add(sportDetailsEntity);
                }
            }
            if (sportDetailsEntities.size() > 0) {
                DbManager.getDaoSession().getSportDetailsEntityDao().insertOrReplaceInTx(sportDetailsEntities);
            }
            if (sportEntities.size() > 0) {
                refreshGpsData.add(1);
            }
        }
    };

    /**
     * ota监听
     */
    private DfuAdapter.DfuHelperCallback mDfuAdapterCallback = new DfuAdapter.DfuHelperCallback() {
        @Override
        public void onStateChanged(int state) {
            super.onStateChanged(state);
            // 258 is the init-ok state logged below, and reaching it starts the upgrade with the
            // saved file path.
            if (state == 258) {
                LogUtils.d("clx", "----------STATE_INIT_OK");
                starOta();
            } else if (state == 527) {
                LogUtils.d("clx", "----------STATE_PREPARED");
            } else if (state == 4097 || state == 4098) {
                LogUtils.d("clx", "---------连接错误：" + state);
            } else {
                LogUtils.d("clx", "---------state：" + state);
            }
        }

        @Override
        public void onTargetInfoChanged(OtaDeviceInfo otaDeviceInfo) {
            super.onTargetInfoChanged(otaDeviceInfo);
            LogUtils.d("clx", "---------onTargetInfoChanged：" + otaDeviceInfo.toString());
        }


        @Override
        public void onError(int errorCode, int detail) {
            super.onError(errorCode, detail);
            // Channel 2 is the firmware upgrade, which uses the same 200, 201 and 202 codes as the
            // dial transfer.
            EventBus.getDefault().post(new ProgressEvent(2, 201, R.string.public_sync_fail));
            LogUtils.e("clx", "---------onError：" + errorCode);
        }


        @Override
        public void onProcessStateChanged(int state, Throughput throughput) {
            super.onProcessStateChanged(state, throughput);
            LogUtils.e("clx", "---------onProcessStateChanged：" + state);
            // Process state 258 is taken as completion and posted as success.
            if (state == 258) {
                EventBus.getDefault().post(new ProgressEvent(2, 200, 0));
            }
        }

        @Override
        public void onProgressChanged(DfuProgressInfo dfuProgressInfo) {
            super.onProgressChanged(dfuProgressInfo);
            LogUtils.e("clx", "---------onProgressChanged：" + dfuProgressInfo.toString());
            // Progress is forwarded as the adapter reports it, without the percentage calculation
            // the dial path does.
            EventBus.getDefault().post(new ProgressEvent(2, 202, dfuProgressInfo.getProgress()));
        }
    };

    private ConnectorListener mConnectorListener = new ConnectorListener() {
        @Override
        public void onConnect() {
            // On connect, the user profile is pushed and the connection state is set to 1.
            // Disconnect and failure clear the pending Bluetooth tasks before setting state 2.
            SdkManager.getInstance().setUserInfo();
            SdkManager.getInstance().initConnectionState(1);
        }

        @Override
        public void onDisconnect() {
            if (mBleMessageQueue != null) {
                mBleMessageQueue.clear();
            }
            SdkManager.getInstance().initConnectionState(2);
        }

        @Override
        public void onConnectFailed() {
            if (mBleMessageQueue != null) {
                mBleMessageQueue.clear();
            }
            SdkManager.getInstance().initConnectionState(2);
        }
    };

    /**
     * 健康监测
     *
     * @param startCalendar
     * @param endCalendar
     * @param interval
     */
    public void healthMonitor(ZhBraceletService zhBraceletService, Calendar startCalendar, Calendar endCalendar, int interval) {
        if (zhBraceletService != null) {
            // Only the continuous heart rate switch from SharedPreferences is sent; the start, end
            // and interval arguments are not used. The 100 ms delay is the first step of a ladder
            // (sit 200, drink 300, switches 400, user 500, target 600, language 700, sync 800), so
            // setters called together reach the service in that order. Errors from the timer are
            // swallowed.
            Flowable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong ->
                    zhBraceletService.setContinuousHr(SharedPreferencesUtil.getInstance().isHealthRemind()), throwable -> {

            });
        }
    }

    /**
     * 久坐提醒
     *
     * @param startCalendar
     * @param endCalendar
     * @param interval
     */
    public void sitRemind(ZhBraceletService zhBraceletService, Calendar startCalendar, Calendar endCalendar, int interval) {
        if (zhBraceletService != null) {
            SitInfo mSitInfo = new SitInfo();
            mSitInfo.setSitStartHour(startCalendar.get(Calendar.HOUR_OF_DAY));
            mSitInfo.setSitStartMin(startCalendar.get(Calendar.MINUTE));
            mSitInfo.setSitEndHour(endCalendar.get(Calendar.HOUR_OF_DAY));
            mSitInfo.setSitEndMin(endCalendar.get(Calendar.MINUTE));
            // Only 60, 120, 180 and 240 minutes map to periods 1 to 4; any other interval leaves
            // the period unset on this new SitInfo.
            switch (interval) {
                case 60:
                    mSitInfo.setSitPeriod(1);
                    break;
                case 120:
                    mSitInfo.setSitPeriod(2);
                    break;
                case 180:
                    mSitInfo.setSitPeriod(3);
                    break;
                case 240:
                    mSitInfo.setSitPeriod(4);
                    break;
            }
            // The on/off state comes from SharedPreferences, not from the caller.
            mSitInfo.setSitEnable(SharedPreferencesUtil.getInstance().isSitting());
            Flowable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong ->
                    zhBraceletService.setSitInfo(mSitInfo), throwable -> {

            });
        }
    }

    /**
     * 喝水提醒
     *
     * @param startCalendar
     * @param endCalendar
     * @param interval
     */
    public void drinkWaterRemind(ZhBraceletService zhBraceletService, Calendar startCalendar, Calendar endCalendar, int interval) {
        if (zhBraceletService != null) {
            DrinkInfo mDrinkInfo = new DrinkInfo();
            mDrinkInfo.setDrinkStartHour(startCalendar.get(Calendar.HOUR_OF_DAY));
            mDrinkInfo.setDrinkStartMin(startCalendar.get(Calendar.MINUTE));
            mDrinkInfo.setDrinkEndHour(endCalendar.get(Calendar.HOUR_OF_DAY));
            mDrinkInfo.setDrinkEndMin(endCalendar.get(Calendar.MINUTE));
            // Same mapping as the sit reminder, from 60 to period 1 up to 240 to period 4.
            switch (interval) {
                case 60:
                    mDrinkInfo.setDrinkPeriod(1);
                    break;
                case 120:
                    mDrinkInfo.setDrinkPeriod(2);
                    break;
                case 180:
                    mDrinkInfo.setDrinkPeriod(3);
                    break;
                case 240:
                    mDrinkInfo.setDrinkPeriod(4);
                    break;
            }
            // The on/off state comes from SharedPreferences; the 300 ms delay places it after the
            // sit reminder.
            mDrinkInfo.setDrinkEnable(SharedPreferencesUtil.getInstance().isDrinkWaterRemind());
            Flowable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong ->
                    zhBraceletService.setDrinkInfo(mDrinkInfo), throwable -> {

            });
        }
    }

    /**
     * 开关设置：时间格式、距离单位、抬腕亮屏、连续心率、勿扰
     */
    public void setSwitchState(ZhBraceletService zhBraceletService, Context context, Calendar startCalendar, Calendar endCalendar, boolean isWristLighting) {
        if (zhBraceletService != null) {
            SwitchInfo mm = new SwitchInfo();
            mm.setTimeFormat(SharedPreferencesUtil.getInstance().is24TimeStyle());
            mm.setUnitProduction(StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance()));
            mm.setLiftTheWrist(SharedPreferencesUtil.getInstance().isWristLight());
            // Continuous heart rate is always sent on and do-not-disturb always off; the context
            // and calendar arguments are not used.
            mm.setContinuousHR(true);
            mm.setDontDisturb(false);
            // The delayed path places this command 400 ms after the call; otherwise it is sent at
            // once.
            if (isWristLighting) {
                Flowable.timer(400, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong ->
                        zhBraceletService.setSwitchState(mm), throwable -> {

                });
            } else {
                zhBraceletService.setSwitchState(mm);
            }
        }
    }

    /**
     * 设置用户信息
     *
     * @param height
     * @param weight
     * @param age
     * @param sex
     */
    public void setUserInfo(ZhBraceletService zhBraceletService, int height, int weight, int age, boolean sex) {
        if (zhBraceletService != null) {
            // Sent 500 ms after the call, after the switches and before the step target.
            Flowable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong ->
                    zhBraceletService.setUserInfo(new UserInfo(height, weight, age, sex)), throwable -> {

            });
        }

    }

    /**
     * 设置运动目标
     *
     * @param userFlagStep
     */
    public void setExerciseTarget(ZhBraceletService zhBraceletService, int userFlagStep) {
        if (zhBraceletService != null) {
            Flowable.timer(600, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong ->
                    zhBraceletService.setUserTargetStep(userFlagStep), throwable -> {

            });
        }
    }

    /**
     * 设置语言
     */
    public void setLanguage(ZhBraceletService zhBraceletService) {
        if (zhBraceletService != null) {
            LogUtils.d("clx", "-------设置语言");
            // The language code comes from TorreVikUtil.getLanguageType and is sent 700 ms after
            // the call.
            Flowable.timer(700, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong ->
                    zhBraceletService.setLanguagen(TorreVikUtil.getLanguageType()), throwable -> {

            });
        }
    }

    /**
     * 同步数据
     */
    public void syncData() {
        if (mZhBraceletService != null) {
            // Cleared at the start so that the chart indexes reported at completion come only from
            // this sync.
            refreshCardIndex.clear();
            Flowable.timer(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                LogUtils.d("clx", "同步数据");
                // The time sync command goes out 800 ms later, while the 30 second timeout below
                // starts counting now.
                mZhBraceletService.syncTime();
            }, throwable -> {

            });
            // Task 28: if onResponseComplete has not disposed this timer within 30 s,
            // SyncDataEvent status 0 is posted and the queue moves on.
            outTimeCommand(28, 30 * 1000);
        }

    }

    public void syncHistoryDeviceSport() {
        if (mZhBraceletService != null) {
            mZhBraceletService.startSyncHistoryDeviceSport();
        }
        // Two minutes for the GPS history; syncSuccess, syncFail or syncTimeOut each cancel this
        // timer.
        outTimeCommand(29, 120 * 1000);
    }

    public void syncTodayDeviceSport() {
        if (mZhBraceletService != null) {
            mZhBraceletService.startSyncTodayDeviceSport();
        }
        outTimeCommand(30, 120 * 1000);
    }

    /**
     * 设备恢复出厂设置
     */
    public void restoreFactory(ZhBraceletService zhBraceletService, Callback callback) {
        if (zhBraceletService != null) {
            zhBraceletService.factorySetting();
            // The callback fires right after the command is issued, not on any reply from the
            // band.
            callback.onSuccess();
        }
    }

    /**
     * 设置生理周期
     */
    public void setPhysiologicalCycleInfo(ZhBraceletService zhBraceletService, Calendar calendar, int duration, int intervalPeriod) {
        if (zhBraceletService != null) {
            // The reminder is always sent enabled, with the start date formatted by DateUtil
            // format 2.
            zhBraceletService.setPhysiologicalCycleInfo(new PhysiologicalCycleInfo(true, DateUtil.format(calendar.getTimeInMillis(), 2), duration, intervalPeriod));
        }
    }

    /**
     * isFirmwareUpgrade picks between the firmware upgrade, which goes through the DFU adapter and
     * its callback, and a dial file transfer, which sends the file's bytes straight to the band.
     */
    public void startDfu(ZhBraceletService zhBraceletService, Context context, String path, boolean isFirmwareUpgrade) {
        if (zhBraceletService != null) {
            if (isFirmwareUpgrade) {
                LogUtils.d("clx", "---------开始固件升级");
                // The upgrade needs a battery level above 35: 36 passes, while 35 posts the
                // low-battery error.
                if (mElectricity > 35) {
                    // The DFU libraries are initialized only once, tracked by mRtkConfigure, with
                    // logging that follows the build's debug flag.
                    if (mRtkConfigure == null) {
                        mRtkConfigure = new RtkConfigure.Builder()
                                .debugEnabled(BuildConfig.DEBUG)
                                .logTag("clx")
                                .build();
                        RtkCore.initialize(context, mRtkConfigure);
                        RtkDfu.initialize(context, BuildConfig.DEBUG);
                    }
                    this.path = path;
                    mGattDfuAdapter = GattDfuAdapter.getInstance(context);
                    // Removing first avoids registering the callback twice on repeated upgrades.
                    // initialize then leads to onStateChanged, which calls starOta.
                    mGattDfuAdapter.removeDfuHelperCallback(mDfuAdapterCallback);
                    mGattDfuAdapter.initialize(mDfuAdapterCallback);
                } else {
                    EventBus.getDefault().post(new ProgressEvent(2, 201, R.string.public_dfu_error_low_battery));
                }
            } else {
                // 0 means the band has not reported its battery yet, so the user is told to retry
                // instead of being warned about low battery.
                if (mElectricity == 0) {
                    EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_device_loading_try_late));
                } else {
                    if (mElectricity > 35) {
                        LogUtils.d("clx", "---------开始同步表盘");
                        // The whole dial file is read into memory and sent; progress and result
                        // arrive through the dial callbacks on channel 1.
                        byte[] data = TorreVikUtil.getBytes(path);
                        LogUtils.d("length:" + data.length);
                        zhBraceletService.SendClockDialData(data);
                    } else {
                        EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_battery_low));
                    }
                }
            }
        }
    }

    /**
     * Called from onStateChanged once the adapter reports init ok. It builds the DFU configuration
     * from the saved path and the stored Bluetooth address, then starts the procedure;
     * mGattDfuAdapter must already be set by startDfu.
     */
    private void starOta() {
        OtaDeviceInfo otaDeviceInfo = mGattDfuAdapter.getOtaDeviceInfo();
        if (mDfuConfig == null) {
            mDfuConfig = new DfuConfig();
        }
        mDfuConfig.setChannelType(0);
        mDfuConfig.setAddress(SharedPreferencesUtil.getInstance().getBluetoothAddress());
        mDfuConfig.setFilePath(getPath());

        // The work mode comes from the adapter's priority lookup, and the protocol type falls back
        // to 0 when the adapter has no device info.
        OtaModeInfo priorityWorkMode = mGattDfuAdapter.getPriorityWorkMode(16);
        int workMode = priorityWorkMode.getWorkmode();
        mDfuConfig.setOtaWorkMode(workMode);

        if (otaDeviceInfo != null) {
            mDfuConfig.setProtocolType(otaDeviceInfo.getProtocolType());
        } else {
            mDfuConfig.setProtocolType(0);
        }
        mDfuConfig.setAutomaticActiveEnabled(true);

        // Enables resume and a library-side battery check at threshold 30, and turns off the
        // version check. This threshold is separate from the 35 checked in startDfu.
        mDfuConfig.setBreakpointResumeEnabled(true);
        mDfuConfig.setBatteryCheckEnabled(true);
        mDfuConfig.setLowBatteryThreshold(30);
        mDfuConfig.setVersionCheckEnabled(false);
        mDfuConfig.setSecretKey(DataConverter.hex2Bytes("YOUR_DFU_SECRET_KEY_HEX"));
        // One flag turns off the IC, section size and active acknowledgement checks together.
        boolean isCheck = false;
        mDfuConfig.setIcCheckEnabled(isCheck);
        mDfuConfig.setSectionSizeCheckEnabled(isCheck);
        mDfuConfig.setWaitActiveCmdAckEnabled(isCheck);
        mDfuConfig.setFileSuffix("bin");
        LogUtils.d("clx", "----------isCheck：" + mDfuConfig.isIcCheckEnabled());

        // The outcome arrives through mDfuAdapterCallback as progress, process state and error
        // events.
        mGattDfuAdapter.startOtaProcedure(mDfuConfig);
    }

    /**
     * @param playState   状态：true 播放
     * @param musicName
     * @param streamVolume
     * @param streamMaxVolume
     */
    public void nowMusicInfo(ZhBraceletService zhBraceletService, boolean playState, String musicName, int streamVolume, int streamMaxVolume) {
        if (zhBraceletService != null) {
            LogUtils.d("播放状态：" + (playState) + "\n音乐名称：" + musicName + "\n音量等级：" + (((float) streamVolume / (float) streamMaxVolume) * 10000));
            if (mMusicInfo == null) {
                mMusicInfo = new MusicInfo();
            }
            // 0：播放，1：暂停
            mMusicInfo.setPlayState(musicName != null && playState ? 0 : 1);
            // A null name sends the pause state and keeps the previous name, which is null on the
            // very first call.
            mMusicInfo.setMusicName(musicName != null ? musicName : mMusicInfo.getMusicName());
            // Volume is scaled to a range of 0 to 10000: 7 of 15 gives 4666. A max volume of 0
            // makes the division Infinity or NaN, which casts to Integer.MAX_VALUE or 0.
            mMusicInfo.setVolumeLevel((int) ((((float) streamVolume / (float) streamMaxVolume) * 10000)));
            zhBraceletService.syncMusicInfo(mMusicInfo);
        }
    }

    public void addConnectorListener(ZhBraceletService zhBraceletService, BleMessageQueue bleMessageQueue) {
        if (zhBraceletService != null) {
            // syncData, the GPS syncs, startCreateDial, sendDialLayout and the queue-releasing
            // callbacks all use these two fields, so this must run first.
            mBleMessageQueue = bleMessageQueue;
            mZhBraceletService = zhBraceletService;
            // Removing before adding keeps a repeated call from registering the connector listener
            // twice.
            zhBraceletService.removeConnectorListener(mConnectorListener);
            zhBraceletService.addConnectorListener(mConnectorListener);
        }
    }

    /**
     * 生成表盘
     */
    public void startCreateDial(DialCustomEntity entity) {
        if (mZhBraceletService != null) {
            // As in startDfu, 0 means no battery report yet and more than 35 is required.
            if (mElectricity == 0) {
                EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_device_loading_try_late));
            } else {
                if (mElectricity > 35) {
                    // The background bitmap is made round by TorreVikUtil before the colours and
                    // images are handed to the service.
                    mZhBraceletService.getMyCustomClockDialData(entity.getData(),
                            entity.getColorR(),
                            entity.getColorG(),
                            entity.getColorB(),
                            TorreVikUtil.toRoundBitmap(entity.getBgBitmap()),
                            entity.getTextBitmap());
                } else {
                    EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_battery_low));
                }
            }
        }
    }

    /**
     * Returns the current time in milliseconds unless that is not past the last id, in which case
     * it returns last + 1. Example: two calls in millisecond 5000 give 5000 and 5001. synchronized
     * keeps the read and the update of mLastDetailId together across threads.
     */
    private synchronized long nextDetailId() {
        mLastDetailId = Math.max(System.currentTimeMillis(), mLastDetailId + 1);
        return mLastDetailId;
    }

    /**
     * Takes the same inputs as startCreateDial but has no battery check.
     */
    public void sendDialLayout(DialCustomEntity entity) {
        if (mZhBraceletService != null) {
            mZhBraceletService.getMyCustomClockUtils(entity.getData(), entity.getColorR(), entity.getColorG(), entity.getColorB(), TorreVikUtil.toRoundBitmap(entity.getBgBitmap()), entity.getTextBitmap());
        }
    }

    /**
     * Keeps the timer in mOutTimeDisposable so that completion callbacks can cancel it; each call
     * overwrites the field with the new timer.
     */
    private void outTimeCommand(int task, int outTime) {
        mOutTimeDisposable = Flowable.timer(outTime, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            switch (task) {
                case 28:
                    LogUtils.d("clx", "syncTime超时");
                    EventBus.getDefault().post(new SyncDataEvent(0, refreshCardIndex));
                    break;
                case 29:
                    LogUtils.d("clx", "历史GPS数据超时");
                    break;
                case 30:
                    LogUtils.d("clx", "今天GPS数据超时");
                    break;
            }
            // Every task releases the queue once it times out. This uses mBleMessageQueue
            // directly, so addConnectorListener must have set it.
            mBleMessageQueue.setNext(true);
        }, throwable -> {

        });
    }

    /**
     * 吃药提醒
     *
     * @param isRemind
     * @param startCalendar
     * @param endCalendar
     * @param interval
     */
    public void takeMedicineRemind(ZhBraceletService zhBraceletService, boolean isRemind, Calendar startCalendar, Calendar endCalendar, int interval) {
        // The info is built before the service null check. The interval goes through as given,
        // without the 60 to 240 mapping used by the sit and drink reminders.
        MedicalInfo mMedicalInfo = new MedicalInfo();
        mMedicalInfo.setMedicalEnable(isRemind);
        mMedicalInfo.setMedicalStartHour(startCalendar.get(Calendar.HOUR_OF_DAY));
        mMedicalInfo.setMedicalStartMin(startCalendar.get(Calendar.MINUTE));
        mMedicalInfo.setMedicalEndHour(endCalendar.get(Calendar.HOUR_OF_DAY));
        mMedicalInfo.setMedicalEndMin(endCalendar.get(Calendar.MINUTE));
        mMedicalInfo.setMedicalPeriod(interval);
        LogUtils.d("吃药提醒\n是否提醒：" + isRemind + "\n开始时间：" + DateUtil.format(startCalendar.getTimeInMillis(), 1) + "结束时间：" + DateUtil.format(endCalendar.getTimeInMillis(), 1), "\n周期：" + interval);
        if (zhBraceletService != null) {
            zhBraceletService.setMedicalInfo(mMedicalInfo);
        }
    }

    public void meetingRemind(ZhBraceletService zhBraceletService, boolean isRemind, Calendar startCalendar) {
        MeetingInfo mMeetingInfo = new MeetingInfo();
        String yearStr = String.valueOf(startCalendar.get(Calendar.YEAR));
        // Drops the first digit of the year: 2024 becomes "024", which parses as 24.
        mMeetingInfo.setMeetingYear(Integer.parseInt(yearStr.substring(1)));
        // Calendar months start at 0, so January is sent as 1.
        mMeetingInfo.setMeetingMonth(startCalendar.get(Calendar.MONTH) + 1);
        mMeetingInfo.setMeetingDay(startCalendar.get(Calendar.DAY_OF_MONTH));
        mMeetingInfo.setMeetingHour(startCalendar.get(Calendar.HOUR_OF_DAY));
        mMeetingInfo.setMeetingMin(startCalendar.get(Calendar.MINUTE));
        mMeetingInfo.setMeetingEnable(isRemind);
        LogUtils.d("clx", "year：" + yearStr + "\nmonth：" + (startCalendar.get(Calendar.MONTH) + 1) + "\nday:" + startCalendar.get(Calendar.DAY_OF_MONTH));
        if (zhBraceletService != null) {
            zhBraceletService.setMeetingInfo(mMeetingInfo);
        }
    }
}
