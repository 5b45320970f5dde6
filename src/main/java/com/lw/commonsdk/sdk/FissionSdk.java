/*
 * Bridges the app and a connected watch through the FissionSdkBleManage singleton. The outer
 * singleton sends commands: connection and binding, reminders, alarms, weather, notifications,
 * dials, firmware and GPS sport totals. Three inner listener classes take the watch's replies and
 * turn them into database rows, preference updates and EventBus events. init must run first
 * because it creates the listeners and DAO handles, and receiveMessage registers those listeners
 * with the SDK. syncData asks for each kind of history from just past the newest stored row up to
 * now, and the handlers in BigDataCmdResultListener save the answers, stamped with the device
 * identity syncData stored.
 */
package com.lw.commonsdk.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.fission.wear.sdk.v2.FissionSdkBleManage;
import com.fission.wear.sdk.v2.bean.ControlGpsSportInfo;
import com.fission.wear.sdk.v2.bean.DeviceBattery;
import com.fission.wear.sdk.v2.bean.FssStatus;
import com.fission.wear.sdk.v2.bean.MusicConfig;
import com.fission.wear.sdk.v2.bean.PhoneBook;
import com.fission.wear.sdk.v2.bean.SportListInfo;
import com.fission.wear.sdk.v2.bean.StreamData;
import com.fission.wear.sdk.v2.bean.SystemFunctionSwitch;
import com.fission.wear.sdk.v2.callback.BleConnectListener;
import com.fission.wear.sdk.v2.callback.FissionAtCmdResultListener;
import com.fission.wear.sdk.v2.callback.FissionBigDataCmdResultListener;
import com.fission.wear.sdk.v2.callback.FissionFmDataResultListener;
import com.fission.wear.sdk.v2.config.BleComConfig;
import com.fission.wear.sdk.v2.utils.FissionCustomDialUtil;
import com.fission.wear.sdk.v2.utils.FissionDialUtil;
import com.fission.wear.sdk.v2.utils.FissionSportsUtil;
import com.fission.wear.sdk.v2.utils.QuickLZUtils;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.R;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.entities.ContactsEntity;
import com.lw.commonsdk.entities.DialCustomEntity;
import com.lw.commonsdk.entities.WeatherEntity;
import com.lw.commonsdk.event.AlarmEvent;
import com.lw.commonsdk.event.DeviceEvent;
import com.lw.commonsdk.event.HealthDataEvent;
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
import com.lw.commonsdk.gen.LatLngEntity;
import com.lw.commonsdk.gen.SleepEntity;
import com.lw.commonsdk.gen.SleepEntityDao;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.gen.SleepStateEntityDao;
import com.lw.commonsdk.gen.SportDetailsEntity;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.StepEntityDao;
import com.lw.commonsdk.gen.StressEntity;
import com.lw.commonsdk.gen.StressEntityDao;
import com.lw.commonsdk.gen.WatchTotalEntity;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.quick_reply.QuickReplyData;
import com.lw.commonsdk.quick_reply.QuickReplyModel;
import com.lw.commonsdk.quick_reply.QuickReplyRepository;
import com.lw.commonsdk.quick_reply.SimUtil;
import com.lw.commonsdk.quick_reply.SmsUtil;
import com.lw.commonsdk.utils.EmojiUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StepsUtil;
import com.polidea.rxandroidble2.RxBleConnection;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.Throughput;
import com.realsil.sdk.dfu.utils.DfuAdapter;
import com.szfission.wear.sdk.AnyWear;
import com.szfission.wear.sdk.bean.AppMessageBean;
import com.szfission.wear.sdk.bean.BloodPressureRecord;
import com.szfission.wear.sdk.bean.ExerGpsDetail;
import com.szfission.wear.sdk.bean.ExerciseDetail;
import com.szfission.wear.sdk.bean.ExerciseDetailRecord;
import com.szfission.wear.sdk.bean.ExerciseReport;
import com.szfission.wear.sdk.bean.FissionAlarm;
import com.szfission.wear.sdk.bean.HandMeasureInfoBean;
import com.szfission.wear.sdk.bean.HardWareInfo;
import com.szfission.wear.sdk.bean.HeartRateRecord;
import com.szfission.wear.sdk.bean.HrDetectPara;
import com.szfission.wear.sdk.bean.MeasureInfo;
import com.szfission.wear.sdk.bean.MentalStressRecord;
import com.szfission.wear.sdk.bean.SedentaryBean;
import com.szfission.wear.sdk.bean.SleepRecord;
import com.szfission.wear.sdk.bean.SleepReport;
import com.szfission.wear.sdk.bean.Spo2Record;
import com.szfission.wear.sdk.bean.StepsRecord;
import com.szfission.wear.sdk.bean.UserInfo;
import com.szfission.wear.sdk.bean.param.CommunicatGps;
import com.szfission.wear.sdk.bean.param.DkWaterRemind;
import com.szfission.wear.sdk.bean.param.DndRemind;
import com.szfission.wear.sdk.bean.param.FemalePhysiology;
import com.szfission.wear.sdk.bean.param.FissionMusicInfo;
import com.szfission.wear.sdk.bean.param.LiftWristPara;
import com.szfission.wear.sdk.bean.param.SportsTargetPara;
import com.szfission.wear.sdk.bean.param.WeatherParam;
import com.szfission.wear.sdk.util.DateUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * One shared instance, reached through getInstance. Its fields are read and written both by the
 * public command methods and by the inner listeners, which run when the SDK delivers a reply. A
 * value set by a command, such as mSyncType or the device identity, therefore decides how a later
 * reply is handled.
 */
public class FissionSdk {

    /**
     * Cached from the last hardware-info reply and cleared on disconnect or on a failed bind.
     * While it is null, syncData skips pushing time and timezone, startCreateDial reports a
     * disconnect failure, and newCustomDial falls back to fixed dimensions.
     */
    private HardWareInfo mHardWareInfo;
    /**
     * Screen and thumbnail sizes copied from the hardware-info reply. They stay 0 until the first
     * reply, and a reply that reports width 0 is first filled with 240 x 280 and a 160 x 187
     * thumbnail.
     */
    private int mDeviceWidth;
    private int mDeviceHeight;
    private int mDeviceThumWidth;
    private int mDeviceThumHeight;
    /**
     * Dial shape from the hardware-info reply. newCustomDial writes 1 into its cache file name
     * when this is 1, and 2 for every other value.
     */
    private int mShape;
    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static FissionSdk mFissionSdk;
    /**
     * Set by init and used for resources, dial building and the quick-reply store, so the commands
     * that touch it need init to have run.
     */
    private Context mContext;
    /**
     * Identity of the device being synced, set by syncData and written into every health row the
     * reply handlers build. Before the first syncData the rows get firm 0 and empty strings.
     */
    private int mDeviceFirm = 0;
    private String mDeviceName = "";
    private String mDeviceMac = "";
    private String mDeviceNum = "";
    /**
     * Created by init but registered only by receiveMessage. removeListener unregisters the
     * previous trio before init replaces them.
     */
    private AtCmdResultListener mAtCmdResultListener;
    private FmDataResultListener mFmDataResultListener;
    private BigDataCmdResultListener mBigDataCmdResultListener;
    /**
     * DAO handles taken from the shared DbManager session in init. syncData reads each table for
     * its start time, and the matching reply handler writes the new rows.
     */
    private StepEntityDao mStepEntityDao;
    private SportEntityDao mSportEntityDao;
    private HeartDateEntityDao mHeartDateEntityDao;
    private SleepEntityDao mSleepEntityDao;
    private SleepStateEntityDao mSleepStateEntityDao;
    private BloodOxygenEntityDao mBloodOxygenEntityDao;
    private BloodPressureEntityDao mBloodPressureEntityDao;
    private StressEntityDao mStressEntityDao;
    /**
     * True from syncData until refreshData runs or the 40 second timer fires. Callers can read or
     * override it through the accessors below.
     */
    private boolean isSynchronizing;
    /**
     * Retries left for the hardware-info request when its send result is anything but success.
     * connectDevice resets it to 5 and cmdIdResult decrements it, so one connection attempt sends
     * at most five retries.
     */
    private int mRetryCount = 5;
    /**
     * Last battery level, from the battery reply or from an fss type 20 report. 0 means no report
     * has come yet, which makes startCreateDial and readyStartDfu ask the user to try later; any
     * value under 30 blocks them as low battery.
     */
    private int mResultBattery;
    /**
     * While true, a DISCONNECTED state change does not report connection state 2. onBinding sets
     * it false, and connectDevice sets it from its argument.
     */
    private boolean isBindSuccess;
    /**
     * The sync timeout timer started by syncData. refreshData disposes it so that a completed sync
     * does not also post the timeout event.
     */
    private Disposable mDisposable;
    /**
     * Reused payload lists for SyncDataEvent. refreshData refills the first with seven fixed codes
     * and getExerciseDetail refills the second with one code, each time clearing the same list
     * instance.
     */
    private List<Integer> mRefreshData;
    private List<Integer> mRefreshSportData;
    /**
     * Number of the last incoming call seen by callNotification. quickReply falls back to it when
     * the application holds no caller number.
     */
    private String mCallNumber;
    /**
     * Tags the transfer in flight so that progress and failure callbacks can label their events.
     * Values are 4 for startCreateDial, 3 for sport files, 5 for updateDeviceUi, 6 for updateAGps,
     * and the typeSync argument of readyStartDfu. Each push overwrites it, so a reply is labelled
     * with the most recent push.
     */
    private int mSyncType;
    /**
     * Set by restoreFactory. The reset reply handler calls onSuccess on it directly, so
     * restoreFactory must set it before such a reply arrives.
     */
    private Callback mCallback;
    /**
     * Charging flag, true for battery status 2 or fss type 16 status 2. It travels with the
     * battery level in every RefreshEvent of type 7.
     */
    private boolean isCharging;
    /**
     * Absolute path of the last file given to readyStartDfu once its battery checks passed; null
     * until then.
     */
    private String mPath;
    /**
     * Starts true. It is set false when the watch asks the phone to end a call, so the next type
     * 102 call state is not sent back to the watch, and it is then restored to true.
     */
    private boolean isEndCallCmd = true;
    /**
     * Set from DFU progress when the update spans more than one file. While true, fss type 23
     * progress for tag 2 is suppressed, because onProgressChanged already posts combined progress.
     */
    private boolean isMultipleFiles;

    /**
     * The dimension getters return 0 until a hardware-info reply arrives. newCustomDial uses the
     * width and height getters to name its cache files.
     */
    public int getDeviceWidth() {
        return mDeviceWidth;
    }

    public int getDeviceThumWidth() {
        return mDeviceThumWidth;
    }

    public int getDeviceHeight() {
        return mDeviceHeight;
    }

    public int getDeviceThumHeight() {
        return mDeviceThumHeight;
    }

    /**
     * Null while disconnected or before the first hardware-info reply.
     */
    public HardWareInfo getHardWareInfo() {
        return mHardWareInfo;
    }

    public int getShape() {
        return mShape;
    }

    /**
     * 功能：sdk管理器单例
     */
    public static FissionSdk getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops a thread
        // that waited on the lock from creating a second instance.
        if (mFissionSdk == null) {
            synchronized (FissionSdk.class) {
                if (mFissionSdk == null) {
                    mFissionSdk = new FissionSdk();
                }
            }
        }
        return mFissionSdk;
    }

    /**
     * 功能：初始化SDK
     */
    public void init(Context context) {
        // Must run before connectDevice, syncData or receiveMessage, since it creates the reply
        // lists, listeners and DAO handles they use. It does not register the new listeners;
        // receiveMessage does that. onServiceDisconnected also runs it again.
        this.mContext = context;
        mRefreshData = new ArrayList<>();
        mRefreshSportData = new ArrayList<>();
        // 初始化SDK
        FissionSdkBleManage.getInstance().initFissionSdk(context);
        // The listeners of an earlier init stop listening, so that each reply is taken once.
        removeListener();
        // 初始化回调
        mAtCmdResultListener = new AtCmdResultListener();
        mBigDataCmdResultListener = new BigDataCmdResultListener();
        mFmDataResultListener = new FmDataResultListener();
        // 数据表
        mStepEntityDao = DbManager.getDaoSession().getStepEntityDao();
        // Every DAO comes from the same DbManager session, so rows written by the reply handlers
        // are seen by the start-time queries of the next syncData.
        mSportEntityDao = DbManager.getDaoSession().getSportEntityDao();
        mHeartDateEntityDao = DbManager.getDaoSession().getHeartDateEntityDao();
        mSleepEntityDao = DbManager.getDaoSession().getSleepEntityDao();
        mSleepStateEntityDao = DbManager.getDaoSession().getSleepStateEntityDao();
        mBloodOxygenEntityDao = DbManager.getDaoSession().getBloodOxygenEntityDao();
        mBloodPressureEntityDao = DbManager.getDaoSession().getBloodPressureEntityDao();
        mStressEntityDao = DbManager.getDaoSession().getStressEntityDao();
    }

    public boolean isSynchronizing() {
        return isSynchronizing;
    }

    /**
     * Sets the flag only. Unlike refreshData, it neither disposes the timer nor posts an event.
     */
    public void setSynchronizing(boolean synchronizing) {
        isSynchronizing = synchronizing;
    }

    /**
     * 功能：注册指令回调
     */
    public void receiveMessage() {
        // 添加AT指令回调
        FissionSdkBleManage.getInstance().addCmdResultListener(mAtCmdResultListener);
        // 添加大数据指令回调
        FissionSdkBleManage.getInstance().addCmdResultListener(mBigDataCmdResultListener);
        // 添加数据流回调
        FissionSdkBleManage.getInstance().addCmdResultListener(mFmDataResultListener);
    }

    /**
     * 功能：移除所有监听
     */
    public void removeListener() {
        // Acts only when all three listeners exist, so the first init, which runs before any
        // listener is created, removes nothing.
        if (mAtCmdResultListener != null && mBigDataCmdResultListener != null && mFmDataResultListener != null) {
            FissionSdkBleManage.getInstance().removeCmdResultListener(mAtCmdResultListener);
            FissionSdkBleManage.getInstance().removeCmdResultListener(mBigDataCmdResultListener);
            FissionSdkBleManage.getInstance().removeCmdResultListener(mFmDataResultListener);
        }
    }

    /**
     * 功能：获取设备当前是否处于连接状态
     */
    public boolean isConnected() {
        return FissionSdkBleManage.getInstance().isConnected();
    }

    /**
     * 功能：刷新数据返回
     */
    private void refreshData() {
        // Ends a sync: clears the flag, stops the timeout timer and posts SyncDataEvent with
        // status 1 and a fixed list of seven codes. The current-sleep, SpO2, stress and
        // blood-pressure handlers call it, so one sync can post this event several times.
        isSynchronizing = false;
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // The list is cleared and refilled rather than replaced, so the event carries exactly 0,
        // 2, 3, 5, 6, 8 and 9, in that order.
        mRefreshData.clear();
        mRefreshData.add(0);
        mRefreshData.add(2);
        mRefreshData.add(3);
        mRefreshData.add(5);
        mRefreshData.add(6);
        mRefreshData.add(8);
        mRefreshData.add(9);
        LogUtils.d("刷新数据成功");
        EventBus.getDefault().post(new SyncDataEvent(1, mRefreshData));
    }

    /**
     * Starts a BLE connection to the given address, using a bind key kept in preferences. The
     * listener maps SDK connection and bind callbacks onto SdkManager connection states 1, 2 and
     * 3.
     */
    public void connectDevice(String bluetoothAddress, boolean isBind) {
        this.isBindSuccess = isBind;
        // Each connection attempt gets five fresh hardware-info retries for cmdIdResult.
        mRetryCount = 5;
        // 创建要连接的设备配置
        BleComConfig comConfig = new BleComConfig();
        // When the stored connect name is exactly LW22, the key is cleared, so isKeyBind below is
        // false and the device connects without binding.
        if (StringUtils.equals("LW22", SharedPreferencesUtil.getInstance().getConnectName())) {
            SharedPreferencesUtil.getInstance().setFissionKey("");
        } else {
            if (StringUtils.isEmpty(SharedPreferencesUtil.getInstance().getFissionKey())) {
                // A key is created only when none is stored, so later connections reuse it.
                // lastTime is the current millisecond count modulo 10000, a value in 0..9999. For
                // a clock ending in 1783456 it is 3456, and the key is stored as "3456," followed
                // by the bindDevice result.
                int lastTime = (int) (System.currentTimeMillis() % 10000);
                int bindKey = AnyWear.bindDevice(lastTime, bluetoothAddress);
                SharedPreferencesUtil.getInstance().setFissionKey(lastTime + "," + bindKey);
            }
        }
        // Binding is requested exactly when a key string is stored. After the branch above, that
        // is every case except LW22.
        boolean isKeyBind = !StringUtils.isEmpty(SharedPreferencesUtil.getInstance().getFissionKey());
        comConfig.setBind(isKeyBind);
        // Whether an SPP link is also opened follows SdkManager config flag 11 for the current
        // device.
        boolean isBtConnect = SdkManager.getInstance().isSupportConfig(11);
        comConfig.setNeedSppConnect(isBtConnect);
        comConfig.setBindKeys(SharedPreferencesUtil.getInstance().getFissionKey());
        LogUtils.d("开始连接：" + SharedPreferencesUtil.getInstance().getConnectName() + "\n" +
                "适配号：" + SharedPreferencesUtil.getInstance().getDeviceNum() + "\n" + "连接参数：" + comConfig);
        FissionSdkBleManage.getInstance().connectBleDevice(bluetoothAddress, comConfig, false, new BleConnectListener() {

            @Override
            public void onConnectionStateChange(RxBleConnection.RxBleConnectionState newState) {
                LogUtils.d("GATT连接状态:" + newState);
                // CONNECTING reports state 3, the same value onBinding reports. Other states
                // besides DISCONNECTED are only logged.
                if (newState == RxBleConnection.RxBleConnectionState.CONNECTING) {
                    SdkManager.getInstance().initConnectionState(3);
                } else if (newState == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
                    // Dropping the cached hardware info makes later dial pushes fail fast, and
                    // stops syncData from pushing time until a new hardware-info reply arrives.
                    mHardWareInfo = null;
                    // State 2 is reported here only when isBindSuccess is false, either because
                    // this connect was not flagged as bound or because onBinding ran.
                    if (!isBindSuccess) {
                        SdkManager.getInstance().initConnectionState(2);
                    }
                }
            }

            @Override
            public void onConnectionFailure(Throwable throwable) {
            }

            @Override
            public void onBinding() {
                LogUtils.d("clx", "onBinding");
                // A bind in progress clears isBindSuccess, so a disconnect during or after binding
                // is reported as state 2.
                isBindSuccess = false;
                SdkManager.getInstance().initConnectionState(3);
            }

            @Override
            public void onBindSucceeded(String address, String name) {
                SdkManager.getInstance().initConnectionState(1);
            }

            @Override
            public void onBindFailed(int code) {
                LogUtils.d("clx", "onBindFailed：" + code);
                // A failed bind discards the stored key, so the next connectDevice on a non-LW22
                // device creates a new one. It then drops the link and reports state 2.
                mHardWareInfo = null;
                SharedPreferencesUtil.getInstance().setFissionKey("");
                FissionSdkBleManage.getInstance().disconnectBleDevice();
                SdkManager.getInstance().initConnectionState(2);
            }

            @Override
            public void isBindNewDevice() {

            }

            @Override
            public void onServiceDisconnected() {
                // When the SDK service goes away, the singleton re-initialises with the
                // application context and reconnects to the stored address with isBind false, so a
                // following disconnect reports state 2.
                FissionSdk.this.init(TorreVikApplication.getInstance());
                FissionSdk.this.connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), false);
            }
        });
    }

    /**
     * 功能：健康监测
     */
    public void healthMonitor(Calendar startCalendar, Calendar endCalendar, int number) {
        // Times are sent as minutes since midnight, and the end gets one extra minute: 08:30 to
        // 22:00 becomes 510 to 1321. The last argument is the stored health-reminder switch, which
        // getSystemFunctionSwitch can overwrite from the watch.
        HrDetectPara hrDetectPara = new HrDetectPara(
                (startCalendar.get(Calendar.HOUR_OF_DAY) * 60) + (startCalendar.get(Calendar.MINUTE)),
                (endCalendar.get(Calendar.HOUR_OF_DAY) * 60) + (endCalendar.get(Calendar.MINUTE)) + 1,
                number,
                SharedPreferencesUtil.getInstance().isHealthRemind()
        );
        FissionSdkBleManage.getInstance().setHrDetectPara(hrDetectPara);
    }

    /**
     * 功能：心率预警
     */
    public void heartRateWarning(boolean isChecked, int number) {
        // The threshold is sent as 0 when the switch is off, and as the given number otherwise.
        // The first argument is always 1.
        FissionSdkBleManage.getInstance().setHeartRateHighTips(1, isChecked ? number : 0);
    }

    /**
     * 功能：久坐提醒
     */
    public void sitRemind(Calendar startCalendar, Calendar endCalendar, int number) {
        // Minutes since midnight as in healthMonitor, but without the extra end minute, so 09:00
        // to 18:00 becomes 540 to 1080. The enable flag comes from preferences, and the last
        // argument is fixed at 100.
        boolean sitting = SharedPreferencesUtil.getInstance().isSitting();
        int startTime = (startCalendar.get(Calendar.HOUR_OF_DAY) * 60) + (startCalendar.get(Calendar.MINUTE));
        int endTime = (endCalendar.get(Calendar.HOUR_OF_DAY) * 60) + (endCalendar.get(Calendar.MINUTE));
        SedentaryBean sedentaryBean = new SedentaryBean(
                sitting, startTime, endTime, number, 100);
        FissionSdkBleManage.getInstance().setSedentaryPara(sedentaryBean);
    }

    /**
     * 功能：饮水提醒
     */
    public void drinkWaterRemind(Calendar startCalendar, Calendar endCalendar, int number) {
        // Same minute encoding as sitRemind, with the interval number and the stored drink-water
        // switch.
        DkWaterRemind dkWaterRemind = new DkWaterRemind(
                (startCalendar.get(Calendar.HOUR_OF_DAY) * 60) + (startCalendar.get(Calendar.MINUTE)),
                (endCalendar.get(Calendar.HOUR_OF_DAY) * 60) + (endCalendar.get(Calendar.MINUTE)),
                number,
                SharedPreferencesUtil.getInstance().isDrinkWaterRemind()
        );
        FissionSdkBleManage.getInstance().setDrinkWaterPara(dkWaterRemind);
    }

    /**
     * 功能：勿扰
     */
    public void dnd(Calendar startCalendar, Calendar endCalendar) {
        // Minute-of-day window with the stored DND switch; unlike the reminders, there is no
        // interval argument.
        DndRemind dndRemind = new DndRemind(
                (startCalendar.get(Calendar.HOUR_OF_DAY) * 60) + (startCalendar.get(Calendar.MINUTE)),
                (endCalendar.get(Calendar.HOUR_OF_DAY) * 60) + (endCalendar.get(Calendar.MINUTE)),
                SharedPreferencesUtil.getInstance().isDndRemind());
        FissionSdkBleManage.getInstance().setDndPara(dndRemind);
    }

    /**
     * 功能：抬腕亮屏
     */
    public void wristLighting(Calendar startCalendar, Calendar endCalendar) {
        // Minute-of-day window with the stored wrist-lighting switch, encoded the same way as dnd.
        LiftWristPara liftWristPara = new LiftWristPara(
                (startCalendar.get(Calendar.HOUR_OF_DAY) * 60) + (startCalendar.get(Calendar.MINUTE)),
                (endCalendar.get(Calendar.HOUR_OF_DAY) * 60) + (endCalendar.get(Calendar.MINUTE)),
                SharedPreferencesUtil.getInstance().isWristLight());
        FissionSdkBleManage.getInstance().setLiftWristPara(liftWristPara);
    }

    /**
     * 功能：设置个人信息
     */
    public void setUserInfo(String username, int height, int weight, int sex, int age, int step_length) {
        // The sex code is inverted for the watch: app value 0 is sent as 1, and every other value
        // as 0. The first argument is always 1.
        UserInfo userInfo = new UserInfo(
                1, username, height,
                weight, sex == 0 ? 1 : 0,
                age, step_length
        );
        FissionSdkBleManage.getInstance().setUserInfo(userInfo);
    }

    /**
     * 功能：设置其他信息（温度单位、时间格式、距离单位等）
     */
    public void otherSetting() {
        // Sends temperature unit, time format and distance unit; only the exact label "km" gives
        // unit 1, and anything else gives 0. It then re-sends the sport targets through setTarget.
        FissionSdkBleManage.getInstance().setTemType(SharedPreferencesUtil.getInstance().isCentigradeUnit());
        FissionSdkBleManage.getInstance().setTimeFormat(SharedPreferencesUtil.getInstance().is24TimeStyle());
        FissionSdkBleManage.getInstance().setUnit(StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance()) ? 1 : 0);
        setTarget();
    }

    /**
     * 功能：设置运动目标提醒
     */
    public void setTarget() {
        // One stored reminder flag fills the first three switches, while the fourth is always
        // true. The three goals come from preferences, and the last value is fixed at 60.
        boolean isTarget = SharedPreferencesUtil.getInstance().isTargetReminder();
        SportsTargetPara sportsTargetPara = new SportsTargetPara(
                isTarget, isTarget, isTarget, true,
                SharedPreferencesUtil.getInstance().getUserFlagStep(),
                SharedPreferencesUtil.getInstance().getUserFlagCal(),
                SharedPreferencesUtil.getInstance().getUserFlagDistance(),
                60
        );
        FissionSdkBleManage.getInstance().setTargetSet(sportsTargetPara);
    }

    /**
     * 功能：获取设备电量
     */
    public void requestBattery() {
        // Only sends the request. The level arrives later in AtCmdResultListener.getDeviceBattery,
        // which updates mResultBattery and posts RefreshEvent type 7.
        FissionSdkBleManage.getInstance().getDeviceBattery();
    }

    /**
     * 功能：同步设备数据
     */
    public void syncData(int synDeviceFirm, String synDeviceName, String synDeviceMac, String synDeviceNum) {
        // Starts an incremental sync. For each data kind, the newest local row sets a start time
        // one second past it, in epoch seconds. The watch is asked for records up to now, and only
        // when that window is non-empty; an empty table gives start 0, so the whole history is
        // requested. The device identity stored here stamps every row the replies create. A 40
        // second timer ends the sync if no handler calls refreshData first.
        this.isSynchronizing = true;
        mDeviceFirm = synDeviceFirm;
        mDeviceName = synDeviceName;
        mDeviceMac = synDeviceMac;
        mDeviceNum = synDeviceNum;
        LogUtils.d("刷新数据，是否同步时间：" + mHardWareInfo);
        // Time and timezone are pushed only once hardware info is known; before that, the
        // hardware-info reply pushes them itself.
        if (mHardWareInfo != null) {
            FissionSdkBleManage.getInstance().setTimes();
            FissionSdkBleManage.getInstance().setTimezone(DateUtil.getOffsetZone());
        }
        // 请求实时测量数据
        FissionSdkBleManage.getInstance().getMeasureInfo();
        // 当前时间戳（秒）
        long startTime;
        // Now, in seconds: the common end of every request window.
        long endTime = System.currentTimeMillis() / 1000;
        // 1.计步
        StepEntity mStepEntity = mStepEntityDao.queryBuilder().orderDesc(StepEntityDao.Properties.Id).limit(1).build().unique();
        // The newest row is chosen by Id, not by Time. A last step row at 1,700,000,000,500 ms
        // gives 1,700,000,000 s plus 1, so the request starts at 1,700,000,001.
        startTime = mStepEntity != null ? (mStepEntity.getTime() / 1000) + 1 : 0;
        LogUtils.d("请求计步时间:" + com.lw.commonsdk.utils.DateUtil.format(startTime * 1000, 11));
        if (endTime > startTime) {
            FissionSdkBleManage.getInstance().getStepsRecord(startTime, endTime);
        }
        // 2.运动
        SportEntity mSportEntity = mSportEntityDao.queryBuilder().orderDesc(SportEntityDao.Properties.Id).limit(1).build().unique();
        // Sport requests start after the last session ended, plus 120 seconds: a session begun at
        // 1,700,000,000 s lasting 1800 s gives 1,700,001,920.
        startTime = mSportEntity != null ? (int) ((mSportEntity.getTime() / 1000) + mSportEntity.getDuration() + 120) : 0;
        LogUtils.d("请求运动时间:" + com.lw.commonsdk.utils.DateUtil.format(startTime * 1000, 11));
        if (endTime > startTime) {
            FissionSdkBleManage.getInstance().getExerciseReport(startTime, endTime);
        }
        // 3.心率
        HeartDateEntity mHeartDateEntity = mHeartDateEntityDao.queryBuilder()
                .where(HeartDateEntityDao.Properties.IsManually.notEq(2))
                .orderDesc(HeartDateEntityDao.Properties.Id).limit(1).build().unique();
        // Only rows whose IsManually is not 2 count here. getSleepReport stores resting values
        // with IsManually 2, and those have their own start time below.
        startTime = mHeartDateEntity != null ? (mHeartDateEntity.getTime() / 1000) + 1 : 0;
        LogUtils.d("请求心率时间:" + com.lw.commonsdk.utils.DateUtil.format(startTime * 1000, 11));
        if (endTime > startTime) {
            FissionSdkBleManage.getInstance().getHeartRateRecord(startTime, endTime);
        }
        // 4.静息心率
        mHeartDateEntity = mHeartDateEntityDao.queryBuilder()
                .where(HeartDateEntityDao.Properties.IsManually.eq(2))
                .orderDesc(HeartDateEntityDao.Properties.Id).limit(1).build().unique();
        // Resting rows (IsManually 2) set the start for getSleepReport, whose reply handler saves
        // resting heart rate.
        startTime = mHeartDateEntity != null ? (mHeartDateEntity.getTime() / 1000) + 1 : 0;
        if (endTime > startTime) {
            FissionSdkBleManage.getInstance().getSleepReport(startTime, endTime);
        }
        LogUtils.d("请求静息心率时间:" + com.lw.commonsdk.utils.DateUtil.format(startTime * 1000, 11));
        // 5.睡眠
        SleepStateEntity mSleepStateEntity = mSleepStateEntityDao.queryBuilder().orderDesc(SleepStateEntityDao.Properties.EndTime).limit(1).build().unique();
        // Sleep starts at the end of the segment with the latest EndTime, without the extra
        // second; instead, both ends of the request are shifted by one second.
        startTime = mSleepStateEntity != null ? mSleepStateEntity.getEndTime() / 1000 : 0;
        LogUtils.d("请求睡眠时间:" + com.lw.commonsdk.utils.DateUtil.format(startTime * 1000, 11));
        if (endTime > startTime) {
            FissionSdkBleManage.getInstance().getSleepRecord(startTime + 1, endTime + 1);
        }
        // The current sleep record is requested on every sync, whatever the window. Its handler is
        // one of those that call refreshData.
        FissionSdkBleManage.getInstance().getCurSleepRecord();
        // 6.血氧
        BloodOxygenEntity mBloodOxygenEntity = mBloodOxygenEntityDao.queryBuilder().orderDesc(BloodOxygenEntityDao.Properties.Id).limit(1).build().unique();
        // The SpO2 window also bounds the hand-measure request. That request uses the new call
        // when config flag 19 is set, and the older one otherwise.
        startTime = mBloodOxygenEntity != null ? (mBloodOxygenEntity.getTime() / 1000) + 1 : 0;
        LogUtils.d("请求血氧时间:" + com.lw.commonsdk.utils.DateUtil.format(startTime * 1000, 11));
        if (endTime > startTime) {
            FissionSdkBleManage.getInstance().getSpo2Record(startTime, endTime);
            if (SdkManager.getInstance().isSupportConfig(19)) {
                FissionSdkBleManage.getInstance().getNewHandMeasureInfo(startTime, endTime);
            } else {
                FissionSdkBleManage.getInstance().getHandMeasureInfo(startTime, endTime);
            }
        }
        // 7.血压
        BloodPressureEntity mBloodPressureEntity = mBloodPressureEntityDao.queryBuilder().orderDesc(BloodPressureEntityDao.Properties.Id).limit(1).build().unique();
        startTime = mBloodPressureEntity != null ? (mBloodPressureEntity.getTime() / 1000) + 1 : 0;
        LogUtils.d("请求血压时间:" + com.lw.commonsdk.utils.DateUtil.format(startTime * 1000, 11));
        // Blood pressure is requested only when config flag 1 is set.
        if (endTime > startTime && SdkManager.getInstance().isSupportConfig(1)) {
            FissionSdkBleManage.getInstance().getBloodPressureRecord(startTime, endTime);
        }
        // 8.压力
        StressEntity mStressEntity = mStressEntityDao.queryBuilder()
                .where(StressEntityDao.Properties.IsManually.notEq(1))
                .orderDesc(StressEntityDao.Properties.Id).limit(1).build().unique();
        // Stress rows with IsManually 1 come from hand measurements, so they are left out of the
        // start time, as they are from the stress handler's own floor.
        startTime = mStressEntity != null ? (mStressEntity.getTime() / 1000) + 1 : 0;
        LogUtils.d("请求压力时间:" + com.lw.commonsdk.utils.DateUtil.format(startTime * 1000, 11));
        // Stress history is requested only with config flag 19, the same flag that picks the new
        // hand-measure call.
        if (endTime > startTime && SdkManager.getInstance().isSupportConfig(19)) {
            FissionSdkBleManage.getInstance().getMentalStressRecord(startTime, endTime);
        }
        LogUtils.d("请求数据结束时间:" + com.lw.commonsdk.utils.DateUtil.format(endTime * 1000, 11));
        // 同步超时倒计时
        mDisposable = Flowable.timer(40000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Runs on the main thread 40 seconds after the requests, unless refreshData
                    // disposed it. It clears the flag and posts SyncDataEvent status 0 with an
                    // empty list; the empty error consumer drops timer errors.
                    isSynchronizing = false;
                    EventBus.getDefault().post(new SyncDataEvent(0, new ArrayList<>()));
                }, throwable -> {
                });
    }

    /**
     * 功能：更新闹钟
     */
    public void updateAlarm() {
        // Rebuilds the watch's whole alarm table from the local alarms. There is one entry per
        // stored alarm at indexes 0 upward, then placeholders filling the remaining slots up to
        // the count from config 20.
        List<FissionAlarm> fissionAlarms = new ArrayList<>();
        int mAlarmMaxNum = SdkManager.getInstance().getConfigCount(20);
        // Repeat days are an eight-character binary string read in base 2. The leftmost character
        // alone, "10000000" or 128, marks a one-shot alarm.
        String week = "00000000";
        List<AlarmEntity> alarmEntities = DbManager.getDaoSession().getAlarmEntityDao().loadAll();
        if (alarmEntities.size() > 0) {
            for (int i = 0; i < alarmEntities.size(); i++) {
                AlarmEntity alarmEntity = alarmEntities.get(i);
                // 重复星期
                if (!StringUtils.isEmpty(alarmEntity.getWeekIndex())) {
                    // Reset for each alarm, so the days of the previous alarm do not carry over.
                    week = "00000000";
                    char[] weekStatus = week.toCharArray();
                    String[] repeats = alarmEntity.getWeekIndex().split(",");
                    for (String repeat : repeats) {
                        // Weekday index n sets character 7 - n, which is bit n of the result.
                        // "1,3" sets characters 6 and 4, giving "00001010", which is 10. Indexes
                        // without a case are ignored, and a non-numeric entry makes parseInt
                        // throw.
                        switch (Integer.parseInt(repeat)) {
                            case 0:
                                weekStatus[7] = '1';
                                break;
                            case 1:
                                weekStatus[6] = '1';
                                break;
                            case 2:
                                weekStatus[5] = '1';
                                break;
                            case 3:
                                weekStatus[4] = '1';
                                break;
                            case 4:
                                weekStatus[3] = '1';
                                break;
                            case 5:
                                weekStatus[2] = '1';
                                break;
                            case 6:
                                weekStatus[1] = '1';
                                break;
                            default:
                                break;
                        }
                        // Arrays.toString gives "[0, 0, ...]", and removing the brackets, spaces
                        // and commas turns it back into eight digits. It is rebuilt after every
                        // day, and the value after the last day is the one used.
                        week = Arrays.toString(weekStatus).replaceAll("[\\[\\]\\s,]", "");
                    }
                    LogUtils.d("clx", "weekStatus：" + Arrays.toString(weekStatus) + "\n" + Integer.valueOf(week, 2) + "\n" + week);
                } else {
                    // 单次闹钟 => 128
                    week = "10000000";
                }
                // Every real alarm is sent with index i, type 1, its stored open flag and time,
                // and an empty remark in place of a missing one.
                FissionAlarm alarm = new FissionAlarm(
                        i, 1,
                        alarmEntity.getOpen(),
                        alarmEntity.getTime(),
                        Integer.valueOf(week, 2),
                        StringUtils.isEmpty(alarmEntity.getRemark()) ? "" : alarmEntity.getRemark());
                fissionAlarms.add(alarm);
            }
            // Free slots are filled from the top index down: with 5 slots and 2 alarms,
            // placeholders get indexes 4, 3 and 2, each with type 0, flag false and time 0. They
            // reuse the week value left by the last alarm. When alarms equal or outnumber slots,
            // nothing is added and every alarm is still sent.
            int result = mAlarmMaxNum - alarmEntities.size();
            if (result > 0) {
                for (int i = 0; i < result; i++) {
                    int alarmIndex = mAlarmMaxNum - i - 1;
                    FissionAlarm fissionAlarm = new FissionAlarm(alarmIndex, 0, false, 0L, Integer.valueOf(week, 2));
                    fissionAlarms.add(fissionAlarm);
                }
            }
        } else {
            // With no local alarms, every slot becomes a placeholder with week "00000000", which
            // is 0.
            for (int i = 0; i < mAlarmMaxNum; i++) {
                FissionAlarm fissionAlarm = new FissionAlarm(i, 0, false, 0L, Integer.valueOf(week, 2));
                fissionAlarms.add(fissionAlarm);
            }
        }
        // The whole list goes in one call; cmdIdResult only logs its send result.
        FissionSdkBleManage.getInstance().setAlarmInfos(fissionAlarms);
    }

    /**
     * 功能：查找设备
     */
    public void findDevice() {
        FissionSdkBleManage.getInstance().findDevice();
    }

    /**
     * 功能：打开/关闭拍照功能
     */
    public void takePicture(boolean isChecked) {
        FissionSdkBleManage.getInstance().setSwitchPhotoMode(isChecked);
    }

    /**
     * 功能：app通知
     */
    public void sendNotification(int type, String content, String name) {
        // Maps the app's notification type onto the watch's type; types without a case, such as 17
        // or 20, are sent unchanged. Type 1 also prefixes the sender, so name "Team" and content
        // "hi" become "Team:hi" with type 2.
        switch (type) {
            case 1:
                type = 2;
                content = name + ":" + content;
                break;
            case 2:
                type = 3;
                break;
            case 3:
                type = 4;
                break;
            case 4:
                type = 6;
                break;
            case 5:
                type = 5;
                break;
            case 6:
                type = 8;
                break;
            case 7:
                type = 10;
                break;
            case 8:
                type = 7;
                break;
            case 9:
                type = 9;
                break;
            case 10:
                type = 13;
                break;
            case 11:
                type = 12;
                break;
            case 12:
                type = 14;
                break;
            case 13:
                type = 15;
                break;
            case 14:
                type = 11;
                break;
            case 15:
                type = 16;
                break;
            case 16:
                type = 42;
                break;
            case 18:
                type = 28;
                break;
            case 19:
                type = 45;
                break;
            case 21:
                type = 0;
                break;
            case 103:
                type = 33;
                break;
        }
        // The type is mapped even when the notification switch is off, but nothing is sent then.
        // The message time is in seconds, and the contact name is the same fixed string for every
        // type.
        if (SharedPreferencesUtil.getInstance().isNotificationRemind()) {
            AppMessageBean messageBean = new AppMessageBean();
            messageBean.setMsgTime(System.currentTimeMillis() / 1000);
            messageBean.setMsgType(type);
            messageBean.setMsgContent(content);
            messageBean.setContactName("WECHAT");
            FissionSdkBleManage.getInstance().pushAppNotification(messageBean);
        }
    }

    /**
     * 功能：电话通知
     */
    public void callNotification(String content, int type, String number) {
        // Only 101 and 102 are handled. 101 remembers the number for quick reply and announces the
        // call with the current time in seconds. 102 tells the watch the call ended, unless the
        // watch asked for the hang-up, and then re-arms the flag.
        switch (type) {
            case 101:
                mCallNumber = number;
                FissionSdkBleManage.getInstance().incomingCall((int) (System.currentTimeMillis() / 1000), content, number);
                break;
            case 102:
                if (isEndCallCmd) {
                    FissionSdkBleManage.getInstance().changeCallByPhone(102);
                }
                isEndCallCmd = true;
                break;
        }
    }

    /**
     * 功能：恢复出厂设置
     */
    public void restoreFactory(Callback callback) {
        // Keeps the callback for AtCmdResultListener.resetDevice, which calls onSuccess when the
        // watch confirms.
        mCallback = callback;
        FissionSdkBleManage.getInstance().resetDevice();
    }

    /**
     * 功能：设置语言
     */
    public void setLanguage() {
        // The language code comes from TorreVikUtil.getFissionLanguageType.
        int languageType = TorreVikUtil.getFissionLanguageType();
        FissionSdkBleManage.getInstance().setLanguage(languageType);
    }

    /**
     * 功能：设置天气
     */
    public void setWeather(int currentTemp, int highTemp, int lowTemp, int current_code, String city, List<WeatherEntity.ForecastBean> forecastBeans) {
        // The list starts with a fixed entry (weather 1, both temperatures 1, index 0). It is
        // followed by one entry per forecast day, indexed from 0 again, so index 0 appears twice.
        List<WeatherParam> weatherParamList = new ArrayList<>();
        WeatherParam entity = new WeatherParam();
        entity.setWeather(1);
        entity.setMaximumTemperature(1);
        entity.setLowestTemperature(1);
        entity.setIndex(0);
        weatherParamList.add(entity);
        // Forecast codes go through getWeatherCode; temperatures are passed as they come.
        for (int i = 0; i < forecastBeans.size(); i++) {
            WeatherEntity.ForecastBean forecastBean = forecastBeans.get(i);
            WeatherParam weatherParam = new WeatherParam();
            weatherParam.setWeather(getWeatherCode(forecastBean.getCode()));
            weatherParam.setMaximumTemperature(forecastBean.getTemp_high());
            weatherParam.setLowestTemperature(forecastBean.getTemp_low());
            weatherParam.setIndex(i);
            weatherParamList.add(weatherParam);
        }
        // Without 14-day support, only the element at position 7 is removed. Seven forecast days
        // make eight entries and leave seven, while more days still leave more than seven.
        if (weatherParamList.size() > 7 && !SPUtils.getInstance().getBoolean("isSupport14DaysWeather")) {
            weatherParamList.remove(7);
        }
        FissionSdkBleManage.getInstance().setWeather(weatherParamList);
        // The current conditions go in a separate call, together with the city name.
        FissionSdkBleManage.getInstance().setSingleWeather(currentTemp, highTemp, lowTemp, getWeatherCode(current_code), city);
    }

    /**
     * 功能：获取天气类型
     */
    private int getWeatherCode(int weatherCode) {
        // Translates the app's weather code into the watch's. Codes 7 and 9 give 17 and 18 when
        // isSupportNewWeather is stored true, and 5 otherwise; any code without a case gives 255.
        int weather;
        switch (weatherCode) {
            case 0:
            case 1:
                weather = 0;
                break;
            case 2:
                weather = 1;
                break;
            case 3:
                weather = 3;
                break;
            case 5:
                weather = 7;
                break;
            case 7:
                if (SPUtils.getInstance().getBoolean("isSupportNewWeather")) {
                    weather = 17;
                } else {
                    weather = 5;
                }
                break;
            case 8:
                weather = 5;
                break;
            case 9:
                if (SPUtils.getInstance().getBoolean("isSupportNewWeather")) {
                    weather = 18;
                } else {
                    weather = 5;
                }
                break;
            case 14:
                weather = 10;
                break;
            case 12:
            case 13:
                weather = 16;
                break;
            case 4:
                weather = 11;
                break;
            case 10:
                weather = 13;
                break;
            case 15:
                weather = 14;
                break;
            case 11:
                weather = 15;
                break;
            case 6:
                weather = 4;
                break;
            default:
                weather = 255;
                break;
        }
        return weather;
    }

    /**
     * 功能：设置女性生理周期
     */
    public void setFemalePhysiology(Calendar calendar, int duration, int intervalPeriod, int type, int beforeDays, int fertility, int ovulationDayStart, boolean ovulationSwitch) {
        // App types 0, 1 and 2 are sent as 1, 2 and 3; any other type is sent as 0.
        int remindType;
        switch (type) {
            case 0:
                remindType = 1;
                break;
            case 1:
                remindType = 2;
                break;
            case 2:
                remindType = 3;
                break;
            default:
                remindType = 0;
                break;
        }
        FemalePhysiology femalePhysiology = new FemalePhysiology(remindType, beforeDays, duration, intervalPeriod, calendar, fertility, ovulationDayStart, ovulationSwitch);
        FissionSdkBleManage.getInstance().setFemalePhysiology(femalePhysiology);
    }

    /**
     * 功能：开始创建自定义表盘
     */
    public void startCreateDial(DialCustomEntity entity) {
        // Sets tag 4 first, then refuses with ProgressEvent code 201 in this order: no battery
        // level known, a level under 30, or no cached hardware info. Only after these checks is
        // the dial built.
        mSyncType = 4;
        if (mResultBattery == 0) {
            EventBus.getDefault().post(new ProgressEvent(4, 201, R.string.public_device_loading_try_late));
        } else {
            if (mResultBattery < 30) {
                EventBus.getDefault().post(new ProgressEvent(4, 201, R.string.public_battery_low));
            } else {
                LogUtils.d("是否支持压缩表盘：" + SPUtils.getInstance().getBoolean("isSupportCompressedDials"));
                if (mHardWareInfo == null) {
                    EventBus.getDefault().post(new ProgressEvent(4, 201, R.string.public_sync_dial_fail_disconnect));
                } else {
                    // Watches with compressed-dial support get a dial built by the newer utility,
                    // including the anti-aliasing flag, compressed with QuickLZ and pushed as type
                    // 3. Others get the older utility's uncompressed data, pushed as type 1.
                    if (SPUtils.getInstance().getBoolean("isSupportCompressedDials")) {
                        FissionDialUtil.DialModel dialModel = new FissionDialUtil.DialModel();
                        dialModel.setBackgroundImage(entity.getBgBitmap());
                        dialModel.setDialWidth(entity.getWidth());
                        dialModel.setDialHeight(entity.getHeight());
                        dialModel.setPreviewImage(entity.getBgBitmap());
                        // mHardWareInfo is non-null here because of the check above, so the
                        // watch's own shape is used and the entity's shape is never reached.
                        dialModel.setDialShape(mHardWareInfo != null ? mHardWareInfo.getDialShape() : entity.getLbShape());
                        // Colour 0 means none was chosen and falls back to the white colour
                        // resource.
                        if (entity.getColor() != 0) {
                            dialModel.setDialStyleColor(entity.getColor());
                        } else {
                            dialModel.setDialStyleColor(mContext.getResources().getColor(R.color.public_white));
                        }
                        dialModel.setDialPosition(entity.getTimePosition());
                        dialModel.setPreImageWidth(entity.getThumWidth());
                        dialModel.setPreImageHeight(entity.getThumHeight());
                        dialModel.setSupportAntiAliasing(SPUtils.getInstance().getBoolean("isSupportAntiAliasing"));
                        byte[] bytesTwo = FissionDialUtil.getDiaInfoBinData(mContext, dialModel);
                        byte[] bytesThree = QuickLZUtils.compressFission(bytesTwo);
                        FissionSdkBleManage.getInstance().startDial(bytesThree, 3);
                    } else {
                        com.szfission.wear.sdk.util.FissionDialUtil.DialModel dialModel = new com.szfission.wear.sdk.util.FissionDialUtil.DialModel();
                        dialModel.setBackgroundImage(entity.getBgBitmap());
                        dialModel.setDialWidth(entity.getWidth());
                        dialModel.setDialHeight(entity.getHeight());
                        dialModel.setPreviewImage(entity.getBgBitmap());
                        dialModel.setDialShape(mHardWareInfo != null ? mHardWareInfo.getDialShape() : entity.getLbShape());
                        if (entity.getColor() != 0) {
                            dialModel.setDialStyleColor(entity.getColor());
                        } else {
                            dialModel.setDialStyleColor(mContext.getResources().getColor(R.color.public_white));
                        }
                        dialModel.setDialPosition(entity.getTimePosition());
                        dialModel.setPreImageWidth(entity.getThumWidth());
                        dialModel.setPreImageHeight(entity.getThumHeight());
                        byte[] bytes = com.szfission.wear.sdk.util.FissionDialUtil.getDiaInfoBinData(mContext, dialModel);
                        FissionSdkBleManage.getInstance().startDial(bytes, 1);
                    }
                }
            }
        }
    }

    /**
     * 功能：推送运动文件
     */
    public void pushSportData(File file) {
        // Pushes one sport file as dial type 2 with tag 3; no battery or connection check is made
        // here.
        mSyncType = 3;
        byte[] bytes = com.szfission.wear.sdk.util.FissionDialUtil.getDataByPath(mContext, file.getAbsolutePath());
        FissionSdkBleManage.getInstance().startDial(bytes, 2);
    }

    /**
     * 功能：推送多运动
     */
    public void pushMoreSportData(List<File> fileList) {
        // Several sport files are packed into one buffer, compressed with QuickLZ using argument
        // 4, and pushed in a single call with tag 3.
        mSyncType = 3;
        byte[] bytes = FissionSportsUtil.packMultiSportFiles(fileList);
        byte[] bytesThree = QuickLZUtils.compressFission(bytes, 4);
        FissionSdkBleManage.getInstance().pushMoreSport(bytesThree);
    }

    /**
     * 功能：准备升级
     */
    public void readyStartDfu(File file, int typeSync) {
        // Stores typeSync as the tag before the checks, so failures are reported under it. Battery
        // 0 asks the user to try later; under 30 gives a low-battery message that differs between
        // typeSync 1 and the rest.
        mSyncType = typeSync;
        if (mResultBattery == 0) {
            EventBus.getDefault().post(new ProgressEvent(mSyncType, 201, R.string.public_device_loading_try_late));
        } else {
            if (mResultBattery < 30) {
                EventBus.getDefault().post(new ProgressEvent(mSyncType, 201,
                        typeSync == 1 ? R.string.public_battery_low : R.string.public_dfu_error_low_battery));
            } else {
                mPath = file.getAbsolutePath();
                // With isSupportOnlineDial03F4 stored true and typeSync 1, the file bytes go
                // through startDial as type 4 instead of DFU. Otherwise DFU starts with mode 0 for
                // typeSync 2, and mode 1 for anything else.
                if (SPUtils.getInstance().getBoolean("isSupportOnlineDial03F4") && mSyncType == 1) {
                    byte[] bytes = FileIOUtils.readFile2BytesByStream(mPath);
                    FissionSdkBleManage.getInstance().startDial(bytes, 4);
                } else {
                    FissionSdkBleManage.getInstance().startDfu(mContext, mPath, mSyncType == 2 ? 0 : 1, new DfuAdapter.DfuHelperCallback() {
                        @Override
                        public void onStateChanged(int state) {
                            super.onStateChanged(state);
                        }

                        @Override
                        public void onTargetInfoChanged(OtaDeviceInfo targetInfo) {
                            super.onTargetInfoChanged(targetInfo);
                        }

                        @Override
                        public void onError(int errCode, int state) {
                            super.onError(errCode, state);
                            // For typeSync 2, a failed DFU zips the app's log files into
                            // upload.zip in the log directory and uploads them with fixed tags. An
                            // IOException while zipping is printed, and the upload still runs with
                            // whatever the file holds.
                            if (mSyncType == 2) {
                                File file = new File(LogUtils.getConfig().getDefaultDir() + "/upload.zip");
                                try {
                                    ZipUtils.zipFiles(LogUtils.getLogFiles(), file);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                UserContract.Presenter presenter = new UserContract.Presenter();
                                presenter.uploadLogOrFeedback(3, file, "", "OTA-FAIL", "Android-dev", "zh", 1,
                                        new ArrayList<>(), new ArrayList<>());
                            }
                            // The failure event is always tagged 2, whatever mSyncType holds.
                            EventBus.getDefault().post(new ProgressEvent(2, 201, R.string.public_sync_fail));
                            LogUtils.e("clx", "---------onError：" + errCode);
                        }

                        @Override
                        public void onProcessStateChanged(int state, Throughput throughput) {
                            super.onProcessStateChanged(state, throughput);
                            // Process state 258 is the only one that posts completion, tagged 2
                            // with code 200.
                            if (state == 258) {
                                EventBus.getDefault().post(new ProgressEvent(2, 200, 0));
                            }
                        }

                        @Override
                        public void onProgressChanged(DfuProgressInfo progressInfo) {
                            super.onProgressChanged(progressInfo);
                            // For multi-file updates, progress is posted as code 202 with total
                            // progress, file count and a 1-based file index. isMultipleFiles then
                            // keeps the fss type 23 handler from posting its own percentage.
                            if (progressInfo.getMaxFileCount() > 1) {
                                isMultipleFiles = true;
                                EventBus.getDefault().post(new ProgressEvent(2, 202,
                                        progressInfo.getTotalProgress(), progressInfo.getMaxFileCount(), progressInfo.getCurrentFileIndex() + 1));
                            } else {
                                isMultipleFiles = false;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Null until readyStartDfu has passed its battery checks once.
     */
    public String getPath() {
        return mPath;
    }

    /**
     * 功能：发送音乐
     */
    public void nowMusicInfo(boolean isPlaying, String musicName, int nowVolume, int maxVolume, int progress, int duration) {
        // State 2 means playing, and 1 means anything else. Without isSupportPushPlayer, the info
        // is followed by control, volume and progress commands built from the same values; with
        // it, only the info is sent.
        FissionMusicInfo fissionMusicInfo = new FissionMusicInfo();
        fissionMusicInfo.setMusicName(musicName);
        LogUtils.d("musicName:" + musicName);
        fissionMusicInfo.setState(isPlaying ? 2 : 1);
        fissionMusicInfo.setCurrentVolume(nowVolume);
        fissionMusicInfo.setMaxVolume(maxVolume);
        fissionMusicInfo.setMusicTotalTime(duration);
        fissionMusicInfo.setProgress(progress);
        if (!SPUtils.getInstance().getBoolean("isSupportPushPlayer")) {
            FissionSdkBleManage.getInstance().sendMusicInfo(fissionMusicInfo);
            MusicConfig musicConfig = new MusicConfig();
            musicConfig.setState(isPlaying ? 2 : 1);
            musicConfig.setDuration(duration);
            musicConfig.setProgress(progress);
            musicConfig.setMaxVolume(maxVolume);
            musicConfig.setCurrentVolume(nowVolume);
            FissionSdkBleManage.getInstance().setMusicControl(musicConfig);
            FissionSdkBleManage.getInstance().setMusicVolume(musicConfig);
            FissionSdkBleManage.getInstance().setMusicProgress(musicConfig);
        } else {
            FissionSdkBleManage.getInstance().sendMusicInfo(fissionMusicInfo);
        }
        LogUtils.d("发送音乐成功，是否支持播放状态显示：" + SPUtils.getInstance().getBoolean("isSupportPushPlayer"));
    }

    /**
     * 功能：设置亮屏时长
     */
    public void setWristTime() {
        FissionSdkBleManage.getInstance().setScreenKeep(SharedPreferencesUtil.getInstance().getScreenTime());
    }

    /**
     * 功能：数据流发送步数
     */
    public void controlStream(boolean isOpen) {
        // 1000 starts the stream and 0 stops it. Stream data arrives in FmDataResultListener and
        // updates steps through onStepChanged.
        if (isOpen) {
            FissionSdkBleManage.getInstance().setDataStream(1000);
        } else {
            FissionSdkBleManage.getInstance().setDataStream(0);
        }
    }

    /**
     * 功能：控制GPS运动
     */
    public void controlGpsSport(int type, int status, int duration) {
        // App sport types 2 and 3 become 13 and 11, and every other type becomes 8; syncGpsData
        // uses the same mapping.
        int lwType;
        switch (type) {
            case 2:
                lwType = 13;
                break;
            case 3:
                lwType = 11;
                break;
            default:
                lwType = 8;
                break;
        }
        LogUtils.d("clx", "sportStatus:" + status);
        FissionSdkBleManage.getInstance().controlGpsSportStatus(lwType, status, duration);
    }

    /**
     * 功能：同步Gps运动数据
     */
    public void syncGpsData(SportEntity sport) {
        // Sends the phone-tracked totals of a GPS sport to the watch. The sport id and start time
        // are the entity Id divided by 1000, and the message time is now plus one second.
        int lwType;
        switch (sport.getType()) {
            case 2:
                lwType = 13;
                break;
            case 3:
                lwType = 11;
                break;
            default:
                lwType = 8;
                break;
        }

        // Zero duration or zero distance gives pace 0, which also keeps the pace division below
        // from dividing by zero.
        boolean hasInvalidData = sport.getDuration() == 0 || sport.getSmallDistance() == 0;
        CommunicatGps communicatGps = new CommunicatGps();
        communicatGps.setUtcTime((System.currentTimeMillis() / 1000) + 1);
        communicatGps.setSportId((int) (sport.getId() / 1000));
        communicatGps.setStartUtc((int) (sport.getId() / 1000));
        communicatGps.setSportType(lwType);
        communicatGps.setTotalTime(sport.getDuration());
        // 配速
        int localPace = hasInvalidData ?
                0 : (int) (sport.getDuration() / (StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance()) ? sport.getSmallDistance() / 1000f : sport.getSmallDistance() / 1000f * 0.62137));
        // 配速上限5999
        localPace = Math.min(localPace, 5999);
        // Pace is seconds per kilometre, or per mile when the label is not "km" (kilometres times
        // 0.62137), capped at 5999. 1800 s over 5000 m gives 360, or 579 per mile; 3600 s over 500
        // m gives 7200, which is sent as 5999.
        communicatGps.setCurPace(localPace);
        communicatGps.setCurDistance(sport.getSmallDistance());
        communicatGps.setTotalStep(sport.getSteps());
        // The entity keeps calories multiplied by 1000, and they are divided back here.
        communicatGps.setTotalCalorie(sport.getSmallCalories() / 1000);
        FissionSdkBleManage.getInstance().sendGpsCommand(communicatGps);
    }


    /**
     * 功能：同步联系人
     */
    public void setContactsList(List<ContactsEntity> list) {
        // Each contact becomes one PhoneBook entry with its name and number, and the whole list is
        // sent at once, even when it is empty.
        List<PhoneBook> phoneBookList = new ArrayList<>();
        for (ContactsEntity entity : list) {
            PhoneBook phoneBook = new PhoneBook();
            phoneBook.setName(entity.getName());
            phoneBook.setPhoneNumber(entity.getNumber());
            phoneBookList.add(phoneBook);
        }
        FissionSdkBleManage.getInstance().setPhoneBooks(phoneBookList);
    }

    /**
     * 功能：获取抬腕亮屏设置
     */
    public void getWristLight() {
        FissionSdkBleManage.getInstance().getLiftWristPara();
    }

    /**
     * 功能：获取闹钟
     */
    public void getAlarm() {
        // The reply replaces the local alarm table in BigDataCmdResultListener.getAlarm.
        FissionSdkBleManage.getInstance().getAlarm();
    }

    /**
     * 功能：获取勿扰模式
     */
    public void getDnd() {
        // The reply reaches getDndPara, which does nothing with it.
        FissionSdkBleManage.getInstance().getDndPara();
    }

    /**
     * 功能：获取设备日志数据
     */
    public void getBuriedData() {
        // The current log file path is given to the SDK; the reply handler only logs that the file
        // was saved.
        String defaultLogPath = LogUtils.getCurrentLogFilePath();
        FissionSdkBleManage.getInstance().getBuriedData(defaultLogPath);
    }

    /**
     * 功能：设置血氧监测开关
     */
    public void setBloodOxygenSwitch() {
        // The stored switch is sent as 1 or 0. getSystemFunctionSwitch writes the same preference
        // from the watch's side.
        FissionSdkBleManage.getInstance().setBloodOxygenSwitch(SharedPreferencesUtil.getInstance().isBloodOxygenRemind() ? 1 : 0);
    }

    /**
     * 功能：设置压力监测开关
     */
    public void setMentalStressSwitch() {
        FissionSdkBleManage.getInstance().setMentalStressSwitch(SharedPreferencesUtil.getInstance().isMentalStressRemind() ? 1 : 0);
    }

    /**
     * 功能：获取系统功能开关
     */
    public void getSystemSwitch() {
        // The reply writes the heart-rate, SpO2 and stress switches into preferences.
        FissionSdkBleManage.getInstance().getSystemFunctionSwitch();
    }

    /**
     * 功能：获取设备运动列表
     */
    public void getSportListInfo() {
        // The reply posts the watch's sport list as RefreshEvent type 28, after skipping the first
        // getLocalSportNum entries.
        FissionSdkBleManage.getInstance().getSportListInfo();
    }

    /**
     * 功能：新版自定义表盘
     */
    public void newCustomDial(Context context, FissionCustomDialUtil.CustomDialModel customDialModel) {
        // The caller supplies the look of the dial, including a background image, which the log
        // line below reads. The geometry is overwritten from the cached hardware info, or, when
        // there is none, from shape 0, 410 x 502 and a 300 x 367 preview.
        customDialModel.setDialShape(mHardWareInfo == null ? 0 : mHardWareInfo.getDialShape());
        customDialModel.setDialWidth(mHardWareInfo == null ? 410 : mHardWareInfo.getDeviceWidth());
        customDialModel.setDialHeight(mHardWareInfo == null ? 502 : mHardWareInfo.getDeviceHigh());
        // Position is set twice; the later value, 3, is the one sent.
        customDialModel.setDialPosition(1);
        customDialModel.setPreImageWidth(mHardWareInfo == null ? 300 : mHardWareInfo.getThumbnailWidth());
        customDialModel.setPreImageHeight(mHardWareInfo == null ? 367 : mHardWareInfo.getThumbnailHigh());
        customDialModel.setDialPosition(3);
        LogUtils.d("customDialModel\n" + "width:" + customDialModel.getBackgroundImage().getWidth() + "\n" + "height：" + customDialModel.getBackgroundImage().getHeight() + "\n"
                + "getDeviceWidth：" + customDialModel.getDialWidth() + "\n" + "getDeviceHigh：" + customDialModel.getDialHeight() + "\n"
                + "color：" + customDialModel.getDialStyleColor() + "\n" + "电量x：" + customDialModel.getBatteryX());
        // Builds the dial, compresses it with QuickLZ and pushes it as type 3. Any exception
        // deletes the cached files named width_height_shape_custom_dial, with and without .zip, in
        // the app's Downloads directory. For 240 x 280 with shape 1 the name is
        // 240_280_1_custom_dial.
        try {
            byte[] resultData = FissionCustomDialUtil.getDiaInfoBinData(context, customDialModel);
            byte[] outData = QuickLZUtils.compressFission(resultData);
            FissionSdkBleManage.getInstance().startDial(outData, 3);
        } catch (Exception e) {
            StringBuilder fileName = new StringBuilder();
            fileName.append(FissionSdk.getInstance().getDeviceWidth());
            fileName.append("_");
            fileName.append(FissionSdk.getInstance().getDeviceHeight());
            fileName.append("_");
            fileName.append(mShape == 1 ? 1 : 2);
            fileName.append("_");
            fileName.append("custom_dial");
            // The zip is looked up in this object's context, while the plain file is looked up in
            // the caller's context.
            File zipFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName + ".zip");
            if (zipFile.exists()) {
                zipFile.delete();
            }
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName.toString());
            if (file.exists()) {
                file.delete();
            }
            LogUtils.d("同步文件异常：删除本地缓存文件：" + e);
        }
    }

    /**
     * 功能：更新AGps
     */
    public void updateAGps(File file) {
        // Tag 6 makes a failed SUM send show the update-failed text.
        mSyncType = 6;
        byte[] bytes = com.szfission.wear.sdk.util.FissionDialUtil.getDataByPath(mContext, file.getAbsolutePath());
        FissionSdkBleManage.getInstance().pushAgpsData(bytes);
    }

    /**
     * 功能：指令发送结果
     */
    private void cmdIdResult(String cmdId, String result) {
        // Shared by the AT and big-data listeners, which pass fixed words for success, failure and
        // timeout. Most ids are only logged; two of them change state.
        switch (cmdId) {
            case "0101":
                // A hardware-info send that did not succeed is retried while retries remain, and
                // the remaining count is logged afterwards.
                if (!StringUtils.equals("成功", result)) {
                    if (mRetryCount > 0) {
                        FissionSdkBleManage.getInstance().getHardwareInfo();
                        mRetryCount--;
                    }
                }
                LogUtils.d("发送设备信息：" + result + "\t重试次数：" + mRetryCount);
                break;
            case "0307":
                LogUtils.d("发送健康监测：" + result);
                break;
            case "0303":
                LogUtils.d("发送久坐提醒：" + result);
                break;
            case "0305":
                LogUtils.d("发送喝水提醒：" + result);
                break;
            case "0306":
                LogUtils.d("发送勿扰模式：" + result);
                break;
            case "0308":
                LogUtils.d("发送抬腕亮屏：" + result);
                break;
            case "0300":
                LogUtils.d("发送个人信息：" + result);
                break;
            case "0309":
                LogUtils.d("发送运动目标：" + result);
                break;
            case "0102":
                LogUtils.d("发送获取当日活动：" + result);
                break;
            case "0181":
                LogUtils.d("发送获取计步记录：" + result);
                break;
            case "0115":
                LogUtils.d("发送获取运动列表：" + result);
                break;
            case "0184":
                LogUtils.d("发送获取运动详情：" + result);
                break;
            case "0180":
                LogUtils.d("发送获取心率：" + result);
                break;
            case "0117":
                LogUtils.d("发送获取实时睡眠：" + result);
                break;
            case "0113":
                LogUtils.d("发送获取睡眠记录：" + result);
                break;
            case "0182":
                LogUtils.d("发送获取血氧记录：" + result);
                break;
            case "0118":
                LogUtils.d("发送获取手动测量记录：" + result);
                break;
            case "0301":
                LogUtils.d("发送设置闹钟：" + result);
                break;
            case "0201":
                LogUtils.d("发送获取闹钟：" + result);
                break;
            case "0401":
                LogUtils.d("发送通知消息：" + result);
                break;
            case "0403":
                LogUtils.d("发送来电通知：" + result);
                break;
            case "0402":
                LogUtils.d("发送天气预报：" + result);
                break;
            case "0405":
                LogUtils.d("发送今天天气：" + result);
                break;
            case "030A":
                LogUtils.d("发送设置生理周期：" + result);
                break;
            case "0404":
                LogUtils.d("发送设置音乐：" + result);
                break;
            case "SMI":
                LogUtils.d("发送心率预警：" + result);
                break;
            case "GSV":
                LogUtils.d("发送获取电量：" + result);
                break;
            case "TFD":
                LogUtils.d("发送查找设备：" + result);
                break;
            case "CPM":
                LogUtils.d("发送打开or关闭拍照：" + result);
                break;
            case "RES":
                LogUtils.d("发送恢复出厂设置：" + result);
                break;
            case "SLG":
                LogUtils.d("发送设置语言：" + result);
                break;
            case "SUM":
                // A failed SUM send posts failure code 201 with a text chosen by the tag: 1 gives
                // dial-sync failure, 6 gives update failure, and anything else gives generic sync
                // failure.
                if (!StringUtils.equals("成功", result)) {
                    int content = mSyncType == 1 ? R.string.public_sync_dial_fail :
                            mSyncType == 6 ? R.string.public_update_failed : R.string.public_sync_fail;
                    EventBus.getDefault().post(new ProgressEvent(mSyncType, 201, content));
                }
                LogUtils.d("发送OTA请求：" + result);
                break;
            case "PCC":
                LogUtils.d("发送挂断电话：" + result);
                break;
            // Ids without a case are logged with their result.
            default:
                LogUtils.d("指令：" + cmdId + "发送：" + result);
                break;
        }
    }

    /**
     * 功能：计步更新
     */
    private void onStepChanged(int step, float distance, float kpal) {
        // Publishes current totals as HealthDataEvent type 0 and stores a snapshot row. Callers
        // pass calories multiplied by 1000, so the division restores them: 120 arrives as 120000
        // and the event shows 120.0, while the row keeps 120000. Distance 3500 becomes 3.5.
        HealthDataEvent event = new HealthDataEvent();
        event.setType(0);
        event.setTotalStep(step);
        event.setTotalCalorie(kpal / 1000f);
        event.setTotalDistance(distance / 1000.0);
        // The step count is also kept in preferences.
        SharedPreferencesUtil.getInstance().setNowStep(step);
        long time = System.currentTimeMillis();
        WatchTotalEntity watchTotalEntity = new WatchTotalEntity();
        // A null id makes every call save a new snapshot row stamped with the current time.
        watchTotalEntity.setId(null);
        watchTotalEntity.setTime(time);
        watchTotalEntity.setSteps(step);
        watchTotalEntity.setCalorie(kpal);
        watchTotalEntity.setDistance(distance);
        DbManager.getDaoSession().getWatchTotalEntityDao().save(watchTotalEntity);
        EventBus.getDefault().post(event);
    }

    /**
     * 功能：发送快速回复
     */
    public void setQuickReplyData(List<String> data) {
        FissionSdkBleManage.getInstance().setQuickReplyData(data);
    }

    /**
     * 功能：升级设备UI
     */
    public void updateDeviceUi(String filePath, String address, String version) {
        // Tag 5 makes onUpdateDialProgress request the UI version at 100 percent, and that reply
        // stores it.
        mSyncType = 5;
        byte[] s2RBytes = FileIOUtils.readFile2BytesByStream(filePath);
        FissionSdkBleManage.getInstance().startOtaUi(s2RBytes, address, version);
    }

    /**
     * 功能：获取设备UI版本
     */
    public void getDeviceUiVersion() {
        FissionSdkBleManage.getInstance().getUiVersion();
    }

    /**
     * 将低8位转成二进制字符串（高位在前）
     */
    public static String binaryToString(int c) {
        // Reads the low eight bits from high to low. Each pass tests bit 7 of c and shifts c left,
        // so the next bit moves into place. 10 gives "00001010" and 128 gives "10000000"; bits
        // above the eighth never reach the mask.
        StringBuilder result = new StringBuilder();
        int val = 128;
        for (int i = 0; i < 8; i++) {
            result.append((val & c) == 0 ? 0 : 1);
            c <<= 1;
        }
        return result.toString();
    }

    /**
     * 功能：AT指令回调
     */
    private class AtCmdResultListener extends FissionAtCmdResultListener {

        /**
         * Each send result is passed to cmdIdResult with a fixed word, as BigDataCmdResultListener
         * does.
         */
        @Override
        public void sendSuccess(String cmdId) {
            cmdIdResult(cmdId, "成功");
        }

        @Override
        public void sendFail(String cmdId) {
            cmdIdResult(cmdId, "失败");
        }

        @Override
        public void onResultTimeout(String cmdId) {
            cmdIdResult(cmdId, "超时");
        }

        @Override
        public void onResultError(String errorMsg) {
            // Errors that carry no command id are only logged.
            LogUtils.d(errorMsg);
        }

        @Override
        public void getUiVersion(String version) {
            super.getUiVersion(version);
            // The watch's UI version is kept in preferences, the same place the hardware-info
            // reply writes it.
            SharedPreferencesUtil.getInstance().setDeviceUiVersion(version);
        }

        @Override
        public void getDeviceBattery(DeviceBattery mBattery) {
            // Status 2 counts as charging. Storing a non-zero level enables dial and firmware
            // pushes, which refuse while the level is 0.
            isCharging = mBattery.getStatus() == 2;
            mResultBattery = mBattery.getBattery();
            LogUtils.d("电量：" + mResultBattery + "是否充电中：" + isCharging);
            EventBus.getDefault().post(new RefreshEvent(7, true, isCharging, mResultBattery));
        }

        @Override
        public void findDevice() {
            LogUtils.d("查找设备成功");
        }

        @Override
        public void checkOTA(String otaType) {
            // Only the answer "253" is acted on: it posts code 205 with the recording-exercise
            // message under the current tag. Every other answer is only logged.
            if (StringUtils.equals("253", otaType)) {
                EventBus.getDefault().post(new ProgressEvent(mSyncType, 205, R.string.public_the_watch_is_recording_exercise));
            }
            LogUtils.d("固件升级:" + otaType);
        }

        @Override
        public void findPhone() {
            TorreVikUtil.findPhone();
        }

        @Override
        public void cancelFindPhone() {
            TorreVikUtil.cancelFindPhone();
        }

        @Override
        public void setMusicVolume(MusicConfig musicConfig) {
            // A non-zero maximum volume marks the watch answering the app's own volume command,
            // which is ignored. Otherwise, current volume 1 triggers music control 6 and any other
            // value triggers 7.
            if (musicConfig.getMaxVolume() != 0) {
                LogUtils.d("wl", "手表响应App设置音量指令，无须重复操作");
            } else {
                if (musicConfig.getCurrentVolume() == 1) {
                    TorreVikUtil.musicControl(6);
                } else {
                    TorreVikUtil.musicControl(7);
                }
            }
        }

        @Override
        public void setMusicControl(MusicConfig musicConfig) {
            // States 0, 3 and 4 map to music controls 3, 4 and 5; other states are ignored.
            switch (musicConfig.getState()) {
                case 0:
                    TorreVikUtil.musicControl(3);
                    break;
                case 3:
                    TorreVikUtil.musicControl(4);
                    break;
                case 4:
                    TorreVikUtil.musicControl(5);
                    break;
            }
        }


        @Override
        public void onTakePhoneCallback(int endType) {
            // For end type 0, the phone call is ended and isEndCallCmd is cleared, so
            // callNotification skips sending the next type 102 back to the watch. Other end types
            // do nothing.
            if (endType == 0) {
                isEndCallCmd = false;
                TorreVikUtil.endCall();
            }
        }

        @Override
        public void onTakePhotoCallback() {
            // Posts ReceiveEvent 8.
            EventBus.getDefault().post(new ReceiveEvent(8));
        }

        @Override
        public void gpsSuccess(boolean isGps) {

        }

        @Override
        public void fssSuccess(FssStatus fssStatusInfo) {
            LogUtils.d("clx", "fssStatus1：" + fssStatusInfo.toString() + "\n" + "currentThread：" + Thread.currentThread());
            // Dispatches watch status reports by type, with status as the value for that type.
            // Types without a branch are only logged.
            int type = fssStatusInfo.getFssType();
            int status = fssStatusInfo.getFssStatus();
            // For type 15, status 1 opens the camera page only while the app is in the foreground;
            // status 0 posts ReceiveEvent 12.
            if (type == 15) {
                // 拍照
                if (status == 1) {
                    boolean appForeground = AppUtils.isAppForeground();
                    if (appForeground) {
                        ARouter.getInstance().build("/device/DeviceTakePicture")
                                .withBoolean("open_camera", true)
                                .navigation();
                    }
                } else if (status == 0) {
                    EventBus.getDefault().post(new ReceiveEvent(12));
                }
            } else if (type == 17) {
                // Type 17 acts only on status 1, using music control 9.
                if (status == 1) {
                    TorreVikUtil.musicControl(9);
                }
            } else if (type == 16) {
                // 充电状态
                isCharging = status == 2;
                // Type 16 updates only the charging flag and reposts it with the last known level.
                EventBus.getDefault().post(new RefreshEvent(7, true, isCharging, mResultBattery));
            } else if (type == 3) {
                // 勿扰
                SharedPreferencesUtil.getInstance().setDndRemind(status == 1);
                // Type 3 stores the DND switch and posts the raw status.
                EventBus.getDefault().post(new DeviceEvent(6, status));
            } else if (type == 4 || type == 5 || type == 6 || type == 7 || type == 8) {
                // Types 4 to 8 post an alarm event whose second value is the type minus 4, so type
                // 6 gives 2.
                EventBus.getDefault().post(new AlarmEvent(1L, type - 4, 3, status));
            } else if (type == 19) {
                // 抬腕亮屏
                EventBus.getDefault().post(new DeviceEvent(8, status == 1 ? 1 : 0));
                // Type 19 posts the wrist-lighting state before storing it.
                SharedPreferencesUtil.getInstance().setWristLight(status == 1);
            } else if (type == 20) {
                // 电量变化
                mResultBattery = status;
                // For type 20, the status is the battery level itself and replaces mResultBattery.
                EventBus.getDefault().post(new RefreshEvent(7, true, isCharging, mResultBattery));
            } else if (type == 24) {
                // 静音
                TorreVikUtil.silentSwitch(status == 1);
            } else if (type == 10) {
                // 通知目标打开
                SharedPreferencesUtil.getInstance().setTargetReminder(status == 1);
                // Type 10 stores the target-reminder switch and posts it as 1 or 0.
                EventBus.getDefault().post(new DeviceEvent(16, status == 1 ? 1 : 0));
            } else if (type == 13) {
                // 心率预警
                SharedPreferencesUtil.getInstance().setSportHeartRateReminder(status != 0);
                // For type 13, any non-zero status counts as on.
                EventBus.getDefault().post(new DeviceEvent(15, status != 0 ? 1 : 0));
            } else if (type == 21) {
                // 喝水提醒
                SharedPreferencesUtil.getInstance().setDrinkWaterRemind(status == 1, "",
                        SharedPreferencesUtil.getInstance().getDrinkWaterStart(),
                        SharedPreferencesUtil.getInstance().getDrinkWaterEnd());
                // Type 21 keeps the stored start and end of the drink-water window and passes an
                // empty second argument.
                EventBus.getDefault().post(new DeviceEvent(5, status == 1 ? 1 : 0));
            } else if (type == 22) {
                // 久坐提醒
                SharedPreferencesUtil.getInstance().setSitting(status == 1);
                // Type 22 stores the sitting switch and posts it as 1 or 0.
                EventBus.getDefault().post(new DeviceEvent(4, status == 1 ? 1 : 0));
            } else if (type == 26) {
                // Type 26 re-reads the watch alarms, and their reply replaces the local table.
                FissionSdk.this.getAlarm();
            } else if (type == 23) {
                // 升级进度
                if (mSyncType == 2) {
                    // For type 23, the status is a percentage under the current tag: each value
                    // posts code 202, and 100 also posts 200. For tag 2, nothing is posted while a
                    // multi-file DFU reports its own combined progress.
                    if (!isMultipleFiles) {
                        EventBus.getDefault().post(new ProgressEvent(mSyncType, 202, status));
                        if (status == 100) {
                            EventBus.getDefault().post(new ProgressEvent(mSyncType, 200, 0));
                        }
                    }
                } else {
                    EventBus.getDefault().post(new ProgressEvent(mSyncType, 202, status));
                    if (status == 100) {
                        EventBus.getDefault().post(new ProgressEvent(mSyncType, 200, 0));
                    }
                }
            } else if (type == 35) {
                LogUtils.d("辅助手表定位");
                // Type 35 sends the stored longitude and then latitude. Both strings must parse as
                // numbers, since Float.valueOf throws otherwise.
                FissionSdkBleManage.getInstance().setAgpsLocation(Float.valueOf(SharedPreferencesUtil.getInstance().getLng()), Float.valueOf(SharedPreferencesUtil.getInstance().getLat()));
            } else if (type == 36) {
                LogUtils.d("需要更新星力数据");
                // Type 36 posts RefreshEvent 38 and sends nothing itself.
                EventBus.getDefault().post(new RefreshEvent(38, true));
            }
        }

        @Override
        public void resetDevice() {
            // Calls the callback kept by restoreFactory, so restoreFactory must have set it before
            // the watch confirms a reset.
            super.resetDevice();
            mCallback.onSuccess();
        }

        @Override
        public void quickReply(int cmd) {
            // cmd indexes the stored quick-reply list and must be in range. On API 22 and later,
            // the text, with emoji filtered out, is sent by SMS to the application's caller
            // number, or to the last number from callNotification when that is null. On every API
            // level the call is then ended.
            super.quickReply(cmd);
            LogUtils.d("wl", "快捷回复：" + cmd);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                QuickReplyData data = QuickReplyRepository.getQuickReplyData(mContext);
                QuickReplyModel model = data.getList().get(cmd);
                String content = EmojiUtil.getInstance().filterEmoji(model.getData());
                SmsUtil.sendSms(SimUtil.getSubscriptionIdBySimId(),
                        TorreVikApplication.getInstance().getCallerNumber() != null ?
                                TorreVikApplication.getInstance().getCallerNumber() : mCallNumber,
                        content);
                LogUtils.d("wl", "快捷回复：" + content + ", 已发送！" + SimUtil.getSubscriptionIdBySimId());
            }
            TorreVikUtil.endCall();
        }

        @Override
        public void controlGpsSportStatus(ControlGpsSportInfo controlGpsSportInfo) {
            super.controlGpsSportStatus(controlGpsSportInfo);

        }

        @Override
        public void replyControlGpsSportResult(ControlGpsSportInfo controlGpsSportInfo) {
            // Reports with sport type 0 are ignored. Watch states 10, 12 and 14 become 5, 6 and 7
            // for the app; other states pass unchanged.
            if (controlGpsSportInfo.getSportType() == 0) {
                return;
            }
            switch (controlGpsSportInfo.getSportState()) {
                case 10:
                    controlGpsSportInfo.setSportState(5);
                    break;
                case 12:
                    controlGpsSportInfo.setSportState(6);
                    break;
                case 14:
                    controlGpsSportInfo.setSportState(7);
                    break;
            }
            LogUtils.d("手表上报运动状态：" + controlGpsSportInfo.getSportState());
            EventBus.getDefault().post(new SportRealTimeStatusEvent(true, controlGpsSportInfo.getSportState()));
        }

        @Override
        public void getSportState(int sportStatus) {
            // Status 1 is reported as app state 7 and any other value as 5, the same values that
            // states 14 and 10 map to above.
            super.getSportState(sportStatus);
            LogUtils.d("主动查询运动状态：" + sportStatus);
            EventBus.getDefault().post(new SportRealTimeStatusEvent(true, sportStatus == 1 ? 7 : 5));
        }
    }

    /**
     * 功能：大数据指令回调
     */
    private class BigDataCmdResultListener extends FissionBigDataCmdResultListener {

        /**
         * Sessions from the last report batch that are still waiting, in report order. Each detail
         * or GPS reply takes the head of its queue, saves that session and removes it, so replies
         * must arrive in the order the requests were sent.
         */
        private final List<SportEntity> mSportEntities;
        private final List<SportEntity> mGpsSportEntities;

        {
            // Both queues hold the same entity objects, so a session saved by its GPS reply is
            // saved again through insertOrReplace when its detail reply comes.
            mSportEntities = new ArrayList<>();
            mGpsSportEntities = new ArrayList<>();
        }

        @Override
        public void sendSuccess(String cmdId) {
            cmdIdResult(cmdId, "成功");
        }

        @Override
        public void sendFail(String cmdId) {
            cmdIdResult(cmdId, "失败");
        }

        @Override
        public void onResultTimeout(String cmdId) {
            cmdIdResult(cmdId, "超时");
        }

        @Override
        public void onResultError(String error) {
            LogUtils.d(error);
        }

        @Override
        public void getHardwareInfo(HardWareInfo hardwareInfo) {
            LogUtils.d("获取固件信息成功");
            // A reported width of 0 is replaced in the reply object itself, with 240 x 280 and a
            // 160 x 187 thumbnail, before anything is cached.
            if (hardwareInfo.getDeviceWidth() == 0) {
                hardwareInfo.setDeviceWidth(240);
                hardwareInfo.setDeviceHigh(280);
                hardwareInfo.setThumbnailWidth(160);
                hardwareInfo.setThumbnailHigh(187);
            }
            mDeviceWidth = hardwareInfo.getDeviceWidth();
            mDeviceHeight = hardwareInfo.getDeviceHigh();
            mDeviceThumWidth = hardwareInfo.getThumbnailWidth();
            mDeviceThumHeight = hardwareInfo.getThumbnailHigh();
            mShape = hardwareInfo.getDialShape();
            // Caching the object is what enables syncData's time push and the dial pushes.
            mHardWareInfo = hardwareInfo;
            // System switches are requested only when config flag 22 is set.
            if (SdkManager.getInstance().isSupportConfig(22)) {
                getSystemSwitch();
            }
            SharedPreferencesUtil.getInstance().setDeviceUiVersion(hardwareInfo.getUiVersion());
            // Time and timezone are pushed on every hardware-info reply, which covers a syncData
            // that skipped them while mHardWareInfo was null.
            FissionSdkBleManage.getInstance().setTimes();
            FissionSdkBleManage.getInstance().setTimezone(DateUtil.getOffsetZone());
            // Adapter number and firmware version are kept in preferences before the four refresh
            // events are posted.
            SharedPreferencesUtil.getInstance().setDeviceNum(hardwareInfo.getAdapterNum());
            SharedPreferencesUtil.getInstance().setDeviceVersion(hardwareInfo.getFirmwareVersion());
            // 通知更新
            EventBus.getDefault().post(new RefreshEvent(5, true));
            EventBus.getDefault().post(new RefreshEvent(6, true));
            EventBus.getDefault().post(new RefreshEvent(4, true));
            EventBus.getDefault().post(new RefreshEvent(19, true));
        }

        @Override
        public void getMeasureInfo(MeasureInfo measureInfo) {
            // Calories are multiplied by 1000 because onStepChanged divides by 1000.
            int stepNumber = (measureInfo.getStep());
            int kpal = (measureInfo.getCalorie()) * 1000;
            int distance = measureInfo.getDistance();
            onStepChanged(stepNumber, distance, kpal);
        }

        @Override
        public void getStepsRecord(List<StepsRecord> list) {
            // Turns cumulative step counts per time slot into per-slot increments and saves them.
            List<StepEntity> stepEntities = new ArrayList<>();
            // A null list saves nothing; an empty list reaches the loops and saves nothing either.
            if (list == null) {
                return;
            }
            int initNumber = 0;
            // The first counter continues from the steps already stored for that day: rows with
            // DeviceFirm 2 between hour 0 and hour 24 of the first slot's day are summed into
            // initNumber.
            if (list.size() > 0 && list.get(0).getUtcTime().size() > 0) {
                long startTime = list.get(0).getUtcTime().get(0) * 1000L;
                List<StepEntity> stepEntitiesList = mStepEntityDao.queryBuilder()
                        .where(StepEntityDao.Properties.DeviceFirm.eq(2))
                        .where(StepEntityDao.Properties.Time.between(com.lw.commonsdk.utils.DateUtil.getHourTime(startTime, 0),
                                com.lw.commonsdk.utils.DateUtil.getHourTime(startTime, 24)))
                        .build().list();
                for (StepEntity stepEntity : stepEntitiesList) {
                    initNumber += stepEntity.getStep();
                }
                LogUtils.d("分时步数，数据库总步数：" + initNumber);
            }
            for (StepsRecord stepsRecord : list) {
                // The loop stops one short, so the last slot of each record is never read. With
                // 1000 stored and counts 1200, 1500, 1500, 1800, the first three slots give 200,
                // 300 and nothing (zero), and 1800 is skipped.
                for (int i = 0; i < stepsRecord.getUtcTime().size() - 1; i++) {
                    int step = stepsRecord.getSteps().get(i);
                    long startTime = stepsRecord.getUtcTime().get(i) * 1000L;
                    // Only positive increments become rows. Distance and calories are estimated
                    // from the step difference, not taken from the watch.
                    if ((step - initNumber) > 0) {
                        float km = StepsUtil.step2Km(step - initNumber);
                        float kpal = StepsUtil.km2Calories(km);
                        StepEntity mStepEntity = new StepEntity(startTime, startTime, step - initNumber, km,
                                kpal, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, (int) (km * 1000),
                                (int) (km * 100000), (int) (kpal * 1000), 0, 0);
                        stepEntities.add(mStepEntity);
                    }
                    // The counter moves on even when nothing was saved, and carries over unchanged
                    // into the next record.
                    initNumber = stepsRecord.getSteps().get(i);
                }
            }
            if (stepEntities.size() > 0) {
                // One transaction writes the whole batch, replacing rows that have the same key.
                mStepEntityDao.insertOrReplaceInTx(stepEntities);
            }
        }

        @Override
        public void getExerciseReport(List<ExerciseReport> exerciseReports) {
            List<Integer> endTimeList = new ArrayList<>();
            SportEntity sportEntity = mSportEntityDao.queryBuilder().orderDesc(SportEntityDao.Properties.Id).limit(1).build().unique();
            long newTime = 0;
            if (sportEntity != null) {
                newTime = (sportEntity.getTime() / 1000) + sportEntity.getDuration();
            }
            // A null report list ends here, before the queues are cleared, so sessions from
            // earlier batches stay queued.
            if (exerciseReports == null) {
                return;
            }
            // A new batch drops any sessions still waiting for detail or GPS replies from the
            // previous batch.
            mSportEntities.clear();
            mGpsSportEntities.clear();
            for (ExerciseReport exerciseReport : exerciseReports) {
                long lastTime = exerciseReport.getUtcTime();
                SportEntity mSportEntity = new SportEntity();
                // Id and time are both the begin time in milliseconds, so a session that is
                // reported again replaces its earlier row when saved.
                mSportEntity.setId(exerciseReport.getBeginTime() * 1000L);
                endTimeList.add(exerciseReport.getEndTime());
                mSportEntity.setTime(exerciseReport.getBeginTime() * 1000L);
                mSportEntity.setCalories(exerciseReport.getTotalCalorie());
                mSportEntity.setSteps(exerciseReport.getTotalStep());
                int distance = exerciseReport.getTotalDistance();
                // The raw distance is always kept in SmallDistance. Distance stays 0 unless the
                // type case below sets it in kilometres.
                mSportEntity.setDistance(0f);
                mSportEntity.setSmallDistance(distance);
                // SmallCalories holds calories multiplied by 1000, which syncGpsData divides back.
                mSportEntity.setSmallCalories(exerciseReport.getTotalCalorie() * 1000);
                mSportEntity.setDuration(exerciseReport.getTotalTime());
                mSportEntity.setAvgHeartRate(exerciseReport.getAvgHR());
                mSportEntity.setAvgCadence(exerciseReport.getAvgStride());
                mSportEntity.setMaxCadence(exerciseReport.getMaxStride());
                mSportEntity.setDeviceFirm(mDeviceFirm);
                mSportEntity.setDeviceName(mDeviceName);
                mSportEntity.setDeviceMac(mDeviceMac);
                mSportEntity.setDeviceNum(mDeviceNum);
                mSportEntity.setWarmUpEsTime(exerciseReport.getWarmUpEsTime());
                mSportEntity.setFatBurningTime(exerciseReport.getFatBurningTime());
                mSportEntity.setAerobicEnduranceTime(exerciseReport.getAerobicEnduranceTime());
                mSportEntity.setAnaerobicTime(exerciseReport.getAnaerobicTime());
                mSportEntity.setHighAerobicEnduranceTime(exerciseReport.getHighAerobicEnduranceTime());
                // Source 2 marks sessions that came from the watch report.
                mSportEntity.setSportSource(2);
                int fissionType = exerciseReport.getModel();
                // 未映射的类型保持设备原值
                int sportType = fissionType;
                mSportEntity.setType(fissionType);
                // Maps the watch's sport model to the app's sport type, and for some types also
                // sets Distance in kilometres. Model 0 with 5000 m becomes type 3 with 5.0; model
                // 3 with 5000 m becomes type 2 with Distance 0. Models without a case keep their
                // own number.
                switch (fissionType) {
                    case 0:
                        sportType = 3;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 1:
                        sportType = 1;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 2:
                        sportType = 4;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 3:
                        sportType = 2;
                        break;
                    case 4:
                        sportType = 10;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 5:
                        sportType = 6;
                        break;
                    case 6:
                        sportType = 5;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 8:
                        sportType = 15;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 9:
                        sportType = 14;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 11:
                    case 38:
                        sportType = 31;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 13:
                        sportType = 17;
                        break;
                    case 14:
                        sportType = 16;
                        break;
                    case 15:
                        sportType = 18;
                        break;
                    case 17:
                        sportType = 13;
                        break;
                    case 18:
                        sportType = 22;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 19:
                        sportType = 11;
                        break;
                    case 20:
                        sportType = 7;
                        break;
                    case 21:
                        sportType = 19;
                        break;
                    case 22:
                        sportType = 8;
                        break;
                    case 23:
                        sportType = 21;
                        break;
                    case 24:
                        sportType = 12;
                        break;
                    case 25:
                        sportType = 9;
                        break;
                    case 28:
                        sportType = 23;
                        break;
                    case 31:
                        sportType = 24;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 32:
                        sportType = 25;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 33:
                        sportType = 26;
                        break;
                    case 34:
                        sportType = 27;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 35:
                        sportType = 28;
                        break;
                    case 36:
                        sportType = 29;
                        break;
                    case 37:
                        sportType = 30;
                        break;
                    case 39:
                        sportType = 32;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 40:
                        sportType = 33;
                        break;
                    case 41:
                        sportType = 34;
                        break;
                    case 42:
                        sportType = 35;
                        break;
                    case 43:
                        sportType = 36;
                        break;
                    case 44:
                        sportType = 37;
                        break;
                    case 45:
                        sportType = 38;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 46:
                        sportType = 39;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 47:
                        sportType = 40;
                        break;
                    case 48:
                        sportType = 41;
                        break;
                    case 49:
                        sportType = 42;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 50:
                        sportType = 43;
                        break;
                    case 51:
                        sportType = 44;
                        break;
                    case 52:
                        sportType = 45;
                        break;
                    case 53:
                        sportType = 46;
                        break;
                    case 54:
                        sportType = 47;
                        break;
                    case 55:
                        sportType = 48;
                        break;
                    case 56:
                        sportType = 49;
                        break;
                    case 57:
                        sportType = 50;
                        break;
                    case 58:
                        sportType = 51;
                        break;
                    case 59:
                        sportType = 52;
                        break;
                    case 60:
                        sportType = 53;
                        break;
                    case 61:
                        sportType = 54;
                        break;
                    case 62:
                        sportType = 55;
                        break;
                    case 63:
                        sportType = 56;
                        break;
                    case 64:
                        sportType = 57;
                        break;
                    case 65:
                        sportType = 58;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 66:
                        sportType = 59;
                        break;
                    case 67:
                        sportType = 60;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 68:
                        sportType = 61;
                        break;
                    case 69:
                        sportType = 20;
                        break;
                    case 70:
                        sportType = 62;
                        break;
                    case 71:
                        sportType = 63;
                        break;
                    case 72:
                        sportType = 64;
                        break;
                    case 73:
                        sportType = 65;
                        break;
                    case 74:
                        sportType = 66;
                        break;
                    case 75:
                        sportType = 67;
                        break;
                    case 76:
                        sportType = 68;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 77:
                        sportType = 69;
                        break;
                    case 78:
                        sportType = 70;
                        break;
                    case 79:
                        sportType = 71;
                        break;
                    case 80:
                        sportType = 72;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 81:
                        sportType = 73;
                        break;
                    case 82:
                        sportType = 74;
                        break;
                    case 83:
                        sportType = 75;
                        break;
                    case 84:
                        sportType = 76;
                        break;
                    case 85:
                        sportType = 77;
                        break;
                    case 86:
                        sportType = 78;
                        break;
                    case 87:
                        sportType = 79;
                        break;
                    case 88:
                        sportType = 80;
                        break;
                    case 89:
                        sportType = 81;
                        break;
                    case 90:
                        sportType = 82;
                        break;
                    case 91:
                        sportType = 83;
                        break;
                    case 92:
                        sportType = 84;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 93:
                        sportType = 85;
                        break;
                    case 94:
                        sportType = 86;
                        break;
                    case 95:
                        sportType = 87;
                        break;
                    case 96:
                        sportType = 88;
                        break;
                    case 97:
                        sportType = 89;
                        break;
                    case 98:
                        sportType = 90;
                        break;
                    case 99:
                        sportType = 91;
                        break;
                    case 100:
                        sportType = 92;
                        break;
                    case 101:
                        sportType = 93;
                        break;
                    case 102:
                        sportType = 94;
                        break;
                    case 103:
                        sportType = 95;
                        break;
                    case 104:
                        sportType = 96;
                        break;
                    case 106:
                        sportType = 97;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 107:
                        sportType = 98;
                        break;
                    case 108:
                        sportType = 99;
                        break;
                    case 109:
                        sportType = 100;
                        break;
                    case 110:
                        sportType = 101;
                        break;
                    case 111:
                        sportType = 102;
                        break;
                    case 112:
                        sportType = 103;
                        break;
                    case 113:
                        sportType = 104;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    case 114:
                        sportType = 105;
                        break;
                    case 115:
                        sportType = 106;
                        break;
                    case 116:
                        sportType = 107;
                        break;
                    case 117:
                        sportType = 108;
                        break;
                    case 118:
                        sportType = 109;
                        break;
                    case 119:
                        sportType = 110;
                        break;
                    case 120:
                        sportType = 111;
                        break;
                    case 121:
                        sportType = 112;
                        break;
                    case 122:
                        sportType = 113;
                        break;
                    case 123:
                        sportType = 114;
                        break;
                    case 124:
                        sportType = 115;
                        break;
                    case 125:
                        sportType = 116;
                        mSportEntity.setDistance((float) distance / 1000);
                        break;
                    default:
                        break;
                }
                // The raw watch model written earlier is replaced here by the mapped type.
                mSportEntity.setType(sportType);
                // Sessions are only queued here; their rows are written when the detail or GPS
                // reply arrives.
                mSportEntities.add(mSportEntity);
                mGpsSportEntities.add(mSportEntity);
            }
            // GPS tracks are requested only when isSupportDeviceGps is stored true. The end-time
            // list runs parallel to both queues. The first session whose start is not before its
            // end stops the loop, and later sessions get no track request.
            if (SPUtils.getInstance().getBoolean("isSupportDeviceGps")) {
                for (int i = 0; i < mGpsSportEntities.size(); i++) {
                    SportEntity sportEntityItem = mGpsSportEntities.get(i);
                    long start = sportEntityItem.getTime() / 1000;
                    long end = endTimeList.get(i);
                    LogUtils.d("经纬度数据：startTime:" + start + "\n" + "endTime:" + end);
                    if (start >= end) {
                        break;
                    }
                    FissionSdkBleManage.getInstance().getExprGpsDetail(start, end);
                }
            }
            // Detail requests go out in queue order so that each reply matches the queue head. A
            // session whose start is not before its end returns from the method, so later sessions
            // get no detail request.
            for (int i = 0; i < mSportEntities.size(); i++) {
                SportEntity sportEntityItem = mSportEntities.get(i);
                long start = sportEntityItem.getTime() / 1000;
                long end = endTimeList.get(i);
                LogUtils.d("运动详情数据：startTime:" + start + "\n" + "endTime:" + end);
                if (start >= end) {
                    return;
                }
                FissionSdkBleManage.getInstance().getExerciseDetail(start, end);
            }
        }

        @Override
        public void getExerciseDetail(List<ExerciseDetail> exerciseDetails) {
            // Saves the session at the head of the queue and turns its detail records into rows
            // linked to it by the returned row id. The queue must not be empty when a reply
            // arrives, or get(0) throws.
            super.getExerciseDetail(exerciseDetails);
            List<SportDetailsEntity> sportDetailsEntities = new ArrayList<>();
            SportEntity sportEntity = mSportEntities.get(0);
            long sid = mSportEntityDao.insertOrReplace(sportEntity);
            for (ExerciseDetail exerciseDetail : exerciseDetails) {
                for (ExerciseDetailRecord exerciseDetailRecord : exerciseDetail.getExerciseDetailRecords()) {
                    DecimalFormat df = new DecimalFormat("#.00");
                    int calorie;
                    float distance;
                    calorie = exerciseDetailRecord.getCalorie();
                    // Distance is rounded to two decimals in kilometres: 1234 m gives "1.23", then
                    // 1.23. DecimalFormat uses the default locale, so a decimal comma makes
                    // parseFloat throw. The fallback then divides by the integer 1000, which for
                    // an integer distance gives 1.0.
                    try {
                        distance = Float.parseFloat(df.format(exerciseDetailRecord.getDistance() / 1000.0));
                    } catch (Exception e) {
                        distance = Float.parseFloat(String.valueOf(exerciseDetailRecord.getDistance() / 1000));
                    }
                    // Pace is passed in two positions, and the raw distance comes last, after the
                    // rounded kilometres.
                    sportDetailsEntities.add(new SportDetailsEntity(exerciseDetailRecord.getUtcTime() * 1000L, sid, calorie, distance, exerciseDetailRecord.getPace(),
                            exerciseDetailRecord.getHeartRate(), exerciseDetailRecord.getSteps(), exerciseDetailRecord.getPace(), exerciseDetailRecord.getDistance()));
                }
            }
            // The reply answers the head of the queue, so the head is removed even when no
            // detail row was built.
            mSportEntities.remove(0);
            // A SyncDataEvent with code 1 is posted only when at least one detail row was saved.
            if (sportDetailsEntities.size() > 0) {
                mRefreshSportData.clear();
                // 保存详情
                DbManager.getDaoSession().getSportDetailsEntityDao().insertOrReplaceInTx(sportDetailsEntities);
                mRefreshSportData.add(1);
                EventBus.getDefault().post(new SyncDataEvent(1, mRefreshSportData));
            }
        }

        @Override
        public void getExprGpsDetail(List<ExerGpsDetail> exerGpsDetails) {
            List<LatLngEntity> latLngEntities = new ArrayList<>();
            // Takes the head of the GPS queue and saves it, getting back the id that links each
            // point to the session.
            SportEntity sportEntity = mGpsSportEntities.get(0);
            long sid = mSportEntityDao.insertOrReplace(sportEntity);
            for (ExerGpsDetail exerciseDetail : exerGpsDetails) {
                long startTime = exerciseDetail.getTime() * 1000L;
                for (ExerGpsDetail.Detail detail : exerciseDetail.getDetails()) {
                    LogUtils.d("Gps数据\n维度：" + detail.getLatitude() + "\n经度：" + detail.getLongitude());
                    // Points with latitude or longitude exactly 0 are skipped.
                    if (detail.getLatitude() == 0 || detail.getLongitude() == 0) {
                        continue;
                    }
                    // Each kept point gets the record's time plus one more millisecond. A record
                    // at 1,700,000,000,000 with three points, the second at latitude 0, gives
                    // points at ...001 and ...002.
                    startTime = startTime + 1;
                    LatLngEntity latLngEntity = new LatLngEntity(startTime, sid, detail.getLatitude(), detail.getLongitude());
                    latLngEntities.add(latLngEntity);
                }
            }
            // The head is removed even when no point was saved, as for detail replies.
            mGpsSportEntities.remove(0);
            if (latLngEntities.size() > 0) {
                // 保存经纬度
                DbManager.getDaoSession().getLatLngEntityDao().insertOrReplaceInTx(latLngEntities);
            }
        }

        @Override
        public void getHeartRateRecord(List<HeartRateRecord> heartRateRecords) {
            // A null list saves nothing. The floor is one millisecond past the newest automatic
            // row, meaning a row whose IsManually is neither 1 nor 2.
            if (heartRateRecords == null) {
                return;
            }
            HeartDateEntity newEntity = mHeartDateEntityDao.queryBuilder()
                    .where(HeartDateEntityDao.Properties.IsManually.notEq(2), HeartDateEntityDao.Properties.IsManually.notEq(1))
                    .orderDesc(HeartDateEntityDao.Properties.Id).limit(1).build().unique();
            // A one-element array holds the floor as a mutable value.
            final long[] mNewTime = {newEntity != null ? (newEntity.getTime() + 1) : 0};
            List<HeartDateEntity> mHeartDateEntities = new ArrayList<>();
            for (HeartRateRecord heartRateRecord : heartRateRecords) {
                for (int i = 0; i < heartRateRecord.getHrList().size(); i++) {
                    long time = heartRateRecord.getHrListTime().get(i) * 1000L;
                    // A sample is kept only if it is later than the floor, and the floor then
                    // moves to it, so samples out of time order are dropped. With floor 1000 and
                    // samples at 2000, 1500 and 3000, only 2000 and 3000 are kept. A sample whose
                    // exact time already has a row also moves the floor but adds nothing.
                    if (time > mNewTime[0]) {
                        HeartDateEntity heartDateEntity = mHeartDateEntityDao.queryBuilder().where(HeartDateEntityDao.Properties.Time.eq(time)).build().unique();
                        if (heartDateEntity != null) {
                            mNewTime[0] = time;
                            continue;
                        }
                        HeartDateEntity mHeartDateEntityItem = new HeartDateEntity(null, time, heartRateRecord.getHrList().get(i), 0,
                                0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0, 0);
                        mHeartDateEntities.add(mHeartDateEntityItem);
                        mNewTime[0] = time;
                    }
                }
            }
            if (mHeartDateEntities.size() > 0) {
                mHeartDateEntityDao.saveInTx(mHeartDateEntities);
            }
        }

        @Override
        public void getCurSleepRecord(SleepRecord sleepRecord) {
            // Rebuilds the current night. It deletes the sleep rows in a window of about one day,
            // starting at hour 21 plus 30 minutes, along with their segments. It then writes a new
            // sleep row and segments from the record and finishes the sync with refreshData. A
            // null record saves nothing and does not end the sync.
            if (sleepRecord == null) {
                return;
            }
            long lastSleepStartTime = 0;
            // beginTime chooses the day of the new sleep row; startTime, in milliseconds, is where
            // the first segment starts.
            long beginTime = sleepRecord.getUtcTime() * 1000L;
            long startTime = sleepRecord.getStartTime() * 1000L;
            // These are the first rows carrying each of the two sync flags. A new segment gets a
            // flag set when it starts no later than the matching row.
            SleepStateEntity mSleepStateEntity = mSleepStateEntityDao.queryBuilder().where(SleepStateEntityDao.Properties.IsSync.eq(true)).limit(1).unique();
            SleepStateEntity localGoogleEntity = mSleepStateEntityDao.queryBuilder().where(SleepStateEntityDao.Properties.IsSyncGoogleFit.eq(true)).limit(1).unique();
            // 删除本地同一睡眠时段的数据
            if (System.currentTimeMillis() > DateUtil.getTodayZero(1)) {
                // Once getTodayZero(1) has passed, the sleep row is dated by getTodayZero(2). The
                // window runs from getHourTime hour 21 of today plus 1800 s to the same point
                // tomorrow.
                beginTime = DateUtil.getTodayZero(2);
                long yesterdayStartTime = com.lw.commonsdk.utils.DateUtil.getHourTime(System.currentTimeMillis(), 21) + (1800 * 1000);
                long yesterdayEndTime = com.lw.commonsdk.utils.DateUtil.getHourTime(System.currentTimeMillis() + (24 * 3600 * 1000), 21) + (1800 * 1000);
                List<SleepEntity> mSleepEntities = mSleepEntityDao.queryBuilder()
                        .where(SleepEntityDao.Properties.Time.between(yesterdayStartTime, yesterdayEndTime)).build().list();
                // Each deleted sleep row takes its segments, matched by SId, with it.
                if (mSleepEntities != null) {
                    mSleepEntityDao.deleteInTx(mSleepEntities);
                    for (SleepEntity sleepEntity : mSleepEntities) {
                        mSleepStateEntityDao.deleteInTx(mSleepStateEntityDao.queryBuilder().where(SleepStateEntityDao.Properties.SId.eq(sleepEntity.getId())).list());
                    }
                }
            } else {
                // Otherwise, the window runs from hour 21 plus 30 minutes of the previous day to
                // the same time today, and beginTime stays the record's own time.
                long yesterdayStartTime = com.lw.commonsdk.utils.DateUtil.getHourTime(System.currentTimeMillis() - (24 * 3600 * 1000), 21) + (1800 * 1000);
                long yesterdayEndTime = com.lw.commonsdk.utils.DateUtil.getHourTime(System.currentTimeMillis(), 21) + (1800 * 1000);
                List<SleepEntity> mSleepEntities = mSleepEntityDao.queryBuilder()
                        .where(SleepEntityDao.Properties.Time.between(yesterdayStartTime, yesterdayEndTime)).build().list();
                if (mSleepEntities != null) {
                    mSleepEntityDao.deleteInTx(mSleepEntities);
                    for (SleepEntity sleepEntity : mSleepEntities) {
                        mSleepStateEntityDao.deleteInTx(mSleepStateEntityDao.queryBuilder().where(SleepStateEntityDao.Properties.SId.eq(sleepEntity.getId())).list());
                    }
                }
            }
            // The sleep row is dated one millisecond past the start of beginTime's day.
            // getSleepRecord uses the same rule, so both produce the same time value for a given
            // day.
            long time = com.lw.commonsdk.utils.DateUtil.getHourTime(beginTime, 0) + 1;
            SleepEntity newSleepEntity = new SleepEntity(time, time, mDeviceFirm,
                    mDeviceName, mDeviceMac, mDeviceNum, 0, 0);
            long sId = mSleepEntityDao.insertOrReplace(newSleepEntity);
            SleepStateEntityDao sleepStateEntityDao = DbManager.getDaoSession().getSleepStateEntityDao();
            SleepStateEntity newEntity = sleepStateEntityDao.queryBuilder().orderDesc(SleepStateEntityDao.Properties.Id).limit(1).build().unique();
            if (newEntity != null) {
                lastSleepStartTime = newEntity.getEndTime();
            }
            List<SleepStateEntity> mSleepStateEntities = new ArrayList<>();
            int stateType = 0;
            long time1 = 0;
            for (int i = 0; i < sleepRecord.getDetails().size(); i++) {
                SleepRecord.Detail detail = sleepRecord.getDetails().get(i);
                // Watch statuses 0, 1, 2 and 3 become 3, 2, 1 and 4. Status 4 becomes 5 with nap
                // support and 6 without, and 5 and 6 become 6. Any other status keeps the previous
                // segment's type.
                switch (detail.getStatus()) {
                    case 0:
                        stateType = 3;
                        break;
                    case 1:
                        stateType = 2;
                        break;
                    case 2:
                        stateType = 1;
                        break;
                    case 3:
                        stateType = 4;
                        break;
                    case 4:
                        stateType = SPUtils.getInstance().getBoolean("isSupportNap") ? 5 : 6;
                        break;
                    case 5:
                    case 6:
                        stateType = 6;
                        break;
                }
                // For type 3, the first and last segments keep the previous length instead of
                // their own. Statuses (0,10), (2,30), (0,20) from S give S to S, S to S+30 min,
                // and S+30 to S+60 min.
                if (stateType == 3) {
                    if (i != 0 && i != (sleepRecord.getDetails().size() - 1)) {
                        time1 = detail.getTime() * 60L * 1000L;
                    }
                } else {
                    time1 = detail.time * 60L * 1000L;
                }
                long endTime = startTime + time1;
                // Type 6 segments are not stored, but they still advance the start time.
                if (stateType != 6) {
                    SleepStateEntity entity;
                    // The start time is passed first and again as the segment start, and sId links
                    // the segment to the new sleep row.
                    entity = new SleepStateEntity(startTime, sId, stateType,
                            startTime, endTime, localGoogleEntity != null && startTime <= localGoogleEntity.getStartTime(),
                            mSleepStateEntity != null && startTime <= mSleepStateEntity.getStartTime());
                    mSleepStateEntities.add(entity);
                }
                startTime = endTime;
            }
            if (mSleepStateEntities.size() > 0) {
                sleepStateEntityDao.insertOrReplaceInTx(mSleepStateEntities);
            }
            // Ends the running sync, even when no segment was stored.
            refreshData();
        }

        @Override
        public void getSleepRecord(List<SleepRecord> sleepRecords) {
            // Writes past nights: one sleep row per record and one segment per detail, without
            // ending the sync. A null list saves nothing.
            if (sleepRecords == null) {
                return;
            }
            SleepStateEntity newEntity = mSleepStateEntityDao.queryBuilder().orderDesc(SleepStateEntityDao.Properties.Id).limit(1).build().unique();
            SleepStateEntity localGoogleEntity = mSleepStateEntityDao.queryBuilder().where(SleepStateEntityDao.Properties.IsSync.eq(true)).limit(1).unique();
            if (newEntity != null) {
                long lastSleepStartTime = newEntity.getEndTime();
            }
            List<SleepStateEntity> mSleepStateEntities = new ArrayList<>();
            int stateType = 0;
            for (SleepRecord mSleepRecord : sleepRecords) {
                // The segments of a record run back to back from its start, in milliseconds.
                long startTime = mSleepRecord.getStartTime() * 1000L;
                // The sleep row is dated one millisecond past the start of the record's day. If a
                // row with that time already exists, its IsSync value is kept when the row is
                // replaced.
                long time = com.lw.commonsdk.utils.DateUtil.getHourTime(mSleepRecord.getUtcTime() * 1000L, 0) + 1;
                SleepEntity sleepEntity = mSleepEntityDao.queryBuilder().where(SleepEntityDao.Properties.Time.eq(time)).limit(1).unique();
                SleepEntity newSleepEntity = new SleepEntity(time, time, mDeviceFirm,
                        mDeviceName, mDeviceMac, mDeviceNum, sleepEntity == null ? 0 : sleepEntity.getIsSync(), 0);
                Long sId = mSleepEntityDao.insertOrReplace(newSleepEntity);
                for (SleepRecord.Detail detail : mSleepRecord.getDetails()) {
                    long time1 = detail.getTime();
                    // Detail lengths are in minutes, so 45 becomes 2,700,000 ms.
                    time1 *= 60 * 1000;
                    // Same status mapping as for the current night, except that status 6 is not
                    // mapped. Such a status keeps the previous type, which also carries over from
                    // one record to the next.
                    switch (detail.getStatus()) {
                        case 0:
                            stateType = 3;
                            break;
                        case 1:
                            stateType = 2;
                            break;
                        case 2:
                            stateType = 1;
                            break;
                        case 3:
                            stateType = 4;
                            break;
                        case 4:
                            stateType = SPUtils.getInstance().getBoolean("isSupportNap") ? 5 : 6;
                            break;
                        case 5:
                            stateType = 6;
                            break;
                    }
                    // Type 6 segments are skipped but still take up time. From 23:00, details
                    // (2,60) then (1,45) give type 1 from 23:00 to 00:00 and type 2 from 00:00 to
                    // 00:45.
                    if (stateType != 6) {
                        SleepStateEntity entity;
                        // The sixth flag is always false here. The seventh is true when the
                        // segment starts no later than the first IsSync row.
                        entity = new SleepStateEntity(startTime, sId, stateType,
                                startTime, startTime + time1, false,
                                localGoogleEntity != null && startTime <= localGoogleEntity.getStartTime());
                        mSleepStateEntities.add(entity);
                    }
                    startTime += time1;
                }
            }
            if (mSleepStateEntities.size() > 0) {
                mSleepStateEntityDao.insertOrReplaceInTx(mSleepStateEntities);
            }
        }

        @Override
        public void getSleepReport(List<SleepReport> sleepReports) {
            // Stores resting heart rate as heart rows with IsManually 2, dated at each report's
            // end time.
            if (sleepReports == null) {
                return;
            }
            HeartDateEntity newEntity = mHeartDateEntityDao.queryBuilder().where(HeartDateEntityDao.Properties.IsManually.eq(2))
                    .orderDesc(HeartDateEntityDao.Properties.Id).limit(1).build().unique();
            final long[] mNewTime = {newEntity != null ? (newEntity.getTime() + 1) : 0};
            List<HeartDateEntity> mHeartDateEntities = new ArrayList<>();
            for (SleepReport sleepReport : sleepReports) {
                long time = (long) (sleepReport.getEndTime()) * 1000;
                // A report is kept when its end time is past the floor and its value is above 30;
                // unlike the other handlers, no row with the same time is looked up. With floor
                // 1,000,001 ms, reports ending at 2,000 s with 55 and at 3,000 s with 25 save only
                // the first.
                if (time > mNewTime[0] && sleepReport.getRestingHeartRate() > 30) {
                    HeartDateEntity mHeartDateEntityItem = new HeartDateEntity(null, time, sleepReport.getRestingHeartRate(), 2,
                            0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0, 0);
                    mHeartDateEntities.add(mHeartDateEntityItem);
                    mNewTime[0] = time;
                }
            }
            if (mHeartDateEntities.size() > 0) {
                mHeartDateEntityDao.saveInTx(mHeartDateEntities);
            }
        }

        @Override
        public void getSpo2Record(List<Spo2Record> spo2Records) {
            // Automatic SpO2 samples follow the same floor rule as heart rate and are saved with 0
            // where getHandMeasureInfo writes 1. Here the floor comes from the newest row of any
            // kind.
            if (spo2Records == null) {
                return;
            }
            List<BloodOxygenEntity> mBloodOxygenEntities = new ArrayList<>();
            BloodOxygenEntity newEntity = mBloodOxygenEntityDao.queryBuilder().orderDesc(BloodOxygenEntityDao.Properties.Id).limit(1).build().unique();
            final long[] mNewTime = {newEntity != null ? (newEntity.getTime() + 1) : 0};
            for (Spo2Record spo2Record : spo2Records) {
                for (int i = 0; i < spo2Record.getSpList().size(); i++) {
                    long time = spo2Record.getUtc().get(i) * 1000L;
                    if (time > mNewTime[0]) {
                        BloodOxygenEntity bloodOxygenEntity = mBloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.eq(time)).build().unique();
                        if (bloodOxygenEntity != null) {
                            mNewTime[0] = time;
                            continue;
                        }
                        BloodOxygenEntity bloodOxygenEntityItem = new BloodOxygenEntity(null, time, spo2Record.getSpList().get(i), 0,
                                0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0);
                        mBloodOxygenEntities.add(bloodOxygenEntityItem);
                        mNewTime[0] = time;
                    }
                }
            }
            if (mBloodOxygenEntities.size() > 0) {
                mBloodOxygenEntityDao.saveInTx(mBloodOxygenEntities);
            }
            // Ends the sync on any non-null reply, whether or not rows were saved.
            refreshData();
        }

        @Override
        public void getMentalStressRecord(List<MentalStressRecord> mentalStressRecords) {
            // Only a non-null reply saves rows and ends the sync. The floor leaves out
            // hand-measured rows (IsManually 1).
            if (mentalStressRecords != null) {
                List<StressEntity> mStressEntities = new ArrayList<>();
                StressEntity newEntity = mStressEntityDao.queryBuilder().where(StressEntityDao.Properties.IsManually.notEq(1))
                        .orderDesc(StressEntityDao.Properties.Id).limit(1).build().unique();
                final long[] mNewTime = {newEntity != null ? (newEntity.getTime() + 1) : 0};
                for (MentalStressRecord mentalStressRecord : mentalStressRecords) {
                    for (MentalStressRecord.Detail detail : mentalStressRecord.getDetails()) {
                        long time = detail.getUtc() * 1000L;
                        if (time > mNewTime[0]) {
                            StressEntity mStressEntity = mStressEntityDao.queryBuilder().where(StressEntityDao.Properties.Time.eq(time)).build().unique();
                            if (mStressEntity != null) {
                                mNewTime[0] = time;
                                continue;
                            }
                            StressEntity mStressEntityItem = new StressEntity(null, time, detail.mentalStress, detail.mentalStressLevel,
                                    0, 0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0, 0);
                            mStressEntities.add(mStressEntityItem);
                            mNewTime[0] = time;
                        }
                    }
                }
                if (mStressEntities.size() > 0) {
                    mStressEntityDao.saveInTx(mStressEntities);
                }
                refreshData();
            }
        }

        @Override
        public void getBloodPressureRecord(List<BloodPressureRecord> bloodPressureRecords) {
            // A null reply still ends the sync, unlike the other handlers.
            if (bloodPressureRecords == null) {
                refreshData();
                return;
            }
            List<BloodPressureEntity> mBloodPressureEntities = new ArrayList<>();
            BloodPressureEntity newEntity = mBloodPressureEntityDao.queryBuilder().orderDesc(BloodPressureEntityDao.Properties.Id).limit(1).build().unique();
            final long[] mNewTime = {newEntity != null ? (newEntity.getTime() + 1) : 0};
            for (BloodPressureRecord bloodPressureRecord : bloodPressureRecords) {
                for (BloodPressureRecord.Detail detail : bloodPressureRecord.getDetails()) {
                    long time = detail.getUtc() * 1000L;
                    if (time > mNewTime[0]) {
                        BloodPressureEntity mBloodPressureEntity = mBloodPressureEntityDao.queryBuilder().where(BloodPressureEntityDao.Properties.Time.eq(time)).build().unique();
                        if (mBloodPressureEntity != null) {
                            mNewTime[0] = time;
                            continue;
                        }
                        // Min and max pressure fill the same two positions that getHandMeasureInfo
                        // fills with diastolic and systolic.
                        BloodPressureEntity mBloodPressureEntityItem = new BloodPressureEntity(null, time, detail.getPbMin(), detail.getPbMax(),
                                0, 0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0, 0);
                        mBloodPressureEntities.add(mBloodPressureEntityItem);
                        mNewTime[0] = time;
                    }
                }
            }
            if (mBloodPressureEntities.size() > 0) {
                mBloodPressureEntityDao.saveInTx(mBloodPressureEntities);
            }
            refreshData();
        }

        @Override
        public void getHandMeasureInfo(List<HandMeasureInfoBean> handMeasureInfoBeans) {
            // Splits hand measurements into four tables, each in its own pass over the same list.
            // Each pass has its own floor from that table's newest IsManually 1 row, and accepted
            // values are saved with IsManually 1. A null list saves nothing, and the sync is not
            // ended here.
            if (handMeasureInfoBeans == null) {
                return;
            }
            // 血氧
            List<BloodOxygenEntity> mBloodOxygenEntities = new ArrayList<>();
            BloodOxygenEntity bloodOxygenEntity = mBloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.IsManually.eq(1))
                    .orderDesc(BloodOxygenEntityDao.Properties.Id).limit(1).build().unique();
            final long[] newTimeBlood = {bloodOxygenEntity != null ? (bloodOxygenEntity.getTime() + 1) : 0};
            for (HandMeasureInfoBean handMeasureInfoBean : handMeasureInfoBeans) {
                long time = (long) (handMeasureInfoBean.getUtcTime()) * 1000;
                // SpO2 is accepted when it is non-zero and at most 100.
                if ((time > newTimeBlood[0] && handMeasureInfoBean.getBlood() != 0) && handMeasureInfoBean.getBlood() <= 100) {
                    // A row of any kind at the same time blocks the value and still moves the
                    // floor.
                    BloodOxygenEntity bloodOxygenEntityLocal = mBloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.eq(time)).build().unique();
                    if (bloodOxygenEntityLocal != null) {
                        newTimeBlood[0] = time;
                        continue;
                    }
                    BloodOxygenEntity mBloodOxygenEntityItem = new BloodOxygenEntity(null, time, handMeasureInfoBean.getBlood(), 1,
                            0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0);
                    mBloodOxygenEntities.add(mBloodOxygenEntityItem);
                    newTimeBlood[0] = time;
                }
            }
            if (mBloodOxygenEntities.size() > 0) {
                mBloodOxygenEntityDao.saveInTx(mBloodOxygenEntities);
            }
            // 心率
            List<HeartDateEntity> mHeartDateEntities = new ArrayList<>();
            HeartDateEntity heartDateEntity = mHeartDateEntityDao.queryBuilder().where(HeartDateEntityDao.Properties.IsManually.eq(1))
                    .orderDesc(HeartDateEntityDao.Properties.Id).limit(1).build().unique();
            final long[] mNewTimeHeart = {heartDateEntity != null ? (heartDateEntity.getTime() + 1) : 0};
            for (HandMeasureInfoBean handMeasureInfoBean : handMeasureInfoBeans) {
                long time = (long) (handMeasureInfoBean.getUtcTime()) * 1000;
                // Heart rate needs a non-zero value. The entity is built before the duplicate
                // check and is dropped when a row already exists.
                if (time > mNewTimeHeart[0] && handMeasureInfoBean.getHr() != 0) {
                    HeartDateEntity mHeartDateEntityItem = new HeartDateEntity(null, time, handMeasureInfoBean.getHr(), 1,
                            0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0, 0);
                    if (mHeartDateEntityDao.queryBuilder().where(HeartDateEntityDao.Properties.Time.eq(time)).build().unique() != null) {
                        mNewTimeHeart[0] = time;
                        continue;
                    }
                    mHeartDateEntities.add(mHeartDateEntityItem);
                    mNewTimeHeart[0] = time;
                }
            }
            if (mHeartDateEntities.size() > 0) {
                mHeartDateEntityDao.saveInTx(mHeartDateEntities);
            }
            // 血压
            List<BloodPressureEntity> mBloodPressureEntities = new ArrayList<>();
            BloodPressureEntity bloodPressureEntity = mBloodPressureEntityDao.queryBuilder().where(BloodPressureEntityDao.Properties.IsManually.eq(1))
                    .orderDesc(BloodPressureEntityDao.Properties.Id).limit(1).build().unique();
            final long[] mNewTimeBloodPressure = {bloodPressureEntity != null ? (bloodPressureEntity.getTime() + 1) : 0};
            for (HandMeasureInfoBean handMeasureInfoBean : handMeasureInfoBeans) {
                long time = (long) (handMeasureInfoBean.getUtcTime()) * 1000;
                // Blood pressure needs both values to be non-zero.
                if (time > mNewTimeBloodPressure[0] && handMeasureInfoBean.getRealDiaBp() != 0 && handMeasureInfoBean.getRealSysBp() != 0) {
                    BloodPressureEntity mBloodPressureEntityItem = new BloodPressureEntity(null, time, handMeasureInfoBean.getRealDiaBp(), handMeasureInfoBean.getRealSysBp(),
                            1, 0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0, 0);
                    if (mBloodPressureEntityDao.queryBuilder().where(BloodPressureEntityDao.Properties.Time.eq(time)).build().unique() != null) {
                        mNewTimeBloodPressure[0] = time;
                        continue;
                    }
                    mBloodPressureEntities.add(mBloodPressureEntityItem);
                    mNewTimeBloodPressure[0] = time;
                }
            }
            if (mBloodPressureEntities.size() > 0) {
                mBloodPressureEntityDao.saveInTx(mBloodPressureEntities);
            }
            // 压力
            List<StressEntity> mStressEntities = new ArrayList<>();
            StressEntity stressEntity = mStressEntityDao.queryBuilder().where(StressEntityDao.Properties.IsManually.eq(1))
                    .orderDesc(StressEntityDao.Properties.Id).limit(1).build().unique();
            final long[] mNewTimeStress = {stressEntity != null ? (stressEntity.getTime() + 1) : 0};
            for (HandMeasureInfoBean handMeasureInfoBean : handMeasureInfoBeans) {
                long time = (long) (handMeasureInfoBean.getUtcTime()) * 1000;
                if (time > mNewTimeStress[0]) {
                    // A zero stress value is skipped without moving the floor.
                    if (handMeasureInfoBean.getMentalStress() == 0) {
                        continue;
                    }
                    StressEntity mStressEntity = mStressEntityDao.queryBuilder().where(StressEntityDao.Properties.Time.eq(time)).build().unique();
                    if (mStressEntity != null) {
                        mNewTimeStress[0] = time;
                        continue;
                    }
                    StressEntity mStressEntityItem = new StressEntity(null, time, handMeasureInfoBean.getMentalStress(), handMeasureInfoBean.getMentalStressLevel(),
                            1, 0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0, 0);
                    mStressEntities.add(mStressEntityItem);
                    mNewTimeStress[0] = time;
                }
            }
            if (mStressEntities.size() > 0) {
                mStressEntityDao.saveInTx(mStressEntities);
            }
        }

        @Override
        public void onUpdateDialProgress(int state, int progress) {
            // State -1 posts failure code 201 under the current tag, with the dial text for tag 4
            // and the sport text otherwise. At 100 percent, a UI update (tag 5) re-reads the UI
            // version. No other progress value posts anything here; type 23 status reports carry
            // progress.
            int content = mSyncType == 4 ? R.string.public_sync_dial_fail
                    : R.string.public_sync_sport_fail;
            if (state == -1) {
                EventBus.getDefault().post(new ProgressEvent(mSyncType, 201, content));
            }
            if (progress == 100) {
                if (mSyncType == 5) {
                    FissionSdkBleManage.getInstance().getUiVersion();
                }
            }
        }

        @Override
        public void sendGpsCommand(CommunicatGps gps) {
            // Forwards the watch's live sport figures as a SportRealTimeDataEvent; a null message
            // posts nothing.
            super.sendGpsCommand(gps);
            if (gps == null) {
                return;
            }
            EventBus.getDefault().post(new SportRealTimeDataEvent
                    ((int) gps.getTotalStep(), gps.getWatchRealHr(), gps.getWarmUpEsTime(), gps.getFatBurningTime(),
                            gps.getAerobicEnduranceTime(), gps.getAnaerobicTime(), gps.getHighAerobicEnduranceTime()));
        }

        @Override
        public void getAlarm(List<FissionAlarm> fissionAlarms) {
            // Replaces the local alarm table with the watch's active alarms. The table is emptied
            // even when none are active, and then two events refresh the alarm screens.
            LogUtils.d("手表闹钟个数：" + fissionAlarms.size());
            AlarmEntityDao alarmEntityDao = DbManager.getDaoSession().getAlarmEntityDao();
            List<AlarmEntity> alarmList = new ArrayList<>();
            for (int j = 0; j < fissionAlarms.size(); j++) {
                FissionAlarm fissionAlarm = fissionAlarms.get(j);
                if (fissionAlarm.isAlarmActive()) {
                    // The alarm time is today's date with the watch's hour and minute. The seconds
                    // come from the current clock and stay in the formatted string that
                    // getTimeStamp reads.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, fissionAlarm.getHour());
                    calendar.set(Calendar.MINUTE, fissionAlarm.getMinute());
                    String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
                    LogUtils.d("年：" + calendar.get(Calendar.YEAR) + "\n获取有效的时间：" + date + "\n获取序列号：" + fissionAlarm.getIndex() + "\n星期：" + fissionAlarm.getWeekCode());
                    long resultTime = DateUtil.getTimeStamp(date);
                    StringBuilder weekIndex = new StringBuilder();
                    StringBuilder week = new StringBuilder();
                    int remindType;
                    // Week codes 62, 127 and 128 give remind types 2, 1 and 0; any other code
                    // gives 3.
                    switch (fissionAlarm.getWeekCode()) {
                        case 62:
                            remindType = 2;
                            break;
                        case 127:
                            remindType = 1;
                            break;
                        case 128:
                            remindType = 0;
                            break;
                        default:
                            remindType = 3;
                            break;
                    }
                    // Code 0 leaves both day texts empty, and 128 gives only the single-alarm
                    // text.
                    if (fissionAlarm.getWeekCode() > 0) {
                        if (fissionAlarm.getWeekCode() != 128) {
                            String binaryString = FissionSdk.binaryToString(fissionAlarm.getWeekCode());
                            LogUtils.d("code:" + fissionAlarm.getWeekCode() + "\n选中星期：" + binaryString);
                            for (int i = 0; i < 7; i++) {
                                // Bit i of the code is character length-1-i of the binary string,
                                // so bit i adds index i. 62 = 00111110 gives "1,2,3,4,5," plus the
                                // day names. This mirrors updateAlarm, whose split drops the
                                // trailing empty entry.
                                if (StringUtils.equals("1", binaryString.substring(binaryString.length() - i - 1, binaryString.length() - i))) {
                                    weekIndex.append(i).append(",");
                                    week.append(com.lw.commonsdk.utils.DateUtil.getWeek(mContext, i)).append(" ");
                                }
                            }
                        } else {
                            week.append(StringUtils.getString(R.string.public_single_alarm));
                        }
                    }
                    // The local id is the watch index plus one.
                    alarmList.add(new AlarmEntity(fissionAlarm.getIndex() + 1L, resultTime, remindType,
                            weekIndex.toString(), week.toString(), fissionAlarm.isOpen(), fissionAlarm.getRemark()));
                }
            }
            alarmEntityDao.deleteAll();
            LogUtils.d("遍历闹钟 size：" + alarmList.size());
            if (alarmList.size() > 0) {
                for (AlarmEntity alarmEntity : alarmList) {
                    alarmEntityDao.insertOrReplace(alarmEntity);
                }
            }
            // 刷新闹钟页面
            EventBus.getDefault().post(new DeviceEvent(17, 1));
            EventBus.getDefault().post(new AlarmEvent(1L, 1, 4, 1));
        }

        @Override
        public void getDndPara(DndRemind dndRemind) {
        }

        @Override
        public void getBuriedData(String s) {
            LogUtils.d("日志文件保存成功");
        }

        @Override
        public void getSportListInfo(SportListInfo sportListInfo) {
            // Posts the watch's sports as service types, skipping the first getLocalSportNum
            // entries. With entries "1", "2", "30", "x" and a local count of 2, only 30 is
            // converted; "x" fails to parse and is skipped.
            List<Integer> list = new ArrayList<>();
            // 过滤掉默认显示的运动
            int index = 0;
            for (String sportItem : sportListInfo.getSportList()) {
                index++;
                if (index <= sportListInfo.getLocalSportNum()) {
                    continue;
                }
                try {
                    list.add(TorreVikUtil.sportFSSTypeChangeToServiceType(Integer.parseInt(sportItem)));
                } catch (Exception e) {
                    LogUtils.d("获取多运动数据异常，过滤掉");
                }
            }
            EventBus.getDefault().post(new RefreshEvent(28, true, list));
        }

        @Override
        public void getSystemFunctionSwitch(SystemFunctionSwitch systemFunctionSwitch) {
            // healthMonitor, setBloodOxygenSwitch and setMentalStressSwitch later read these
            // preferences and send them back.
            SharedPreferencesUtil.getInstance().setHealthRemind(systemFunctionSwitch.isHrSwitch());
            SharedPreferencesUtil.getInstance().setBloodOxygenRemind(systemFunctionSwitch.isBoSwitch());
            SharedPreferencesUtil.getInstance().setMentalStressRemind(systemFunctionSwitch.isMsSwitch());
        }
    }

    /**
     * 功能：实时数据流回调
     */
    private class FmDataResultListener extends FissionFmDataResultListener {

        @Override
        public void readStreamDataSuccess(StreamData streamData) {
            // Stream data goes through onStepChanged with calories multiplied by 1000, like the
            // measure-info reply.
            onStepChanged(streamData.getStep(), streamData.getDistance(), streamData.getCalorie() * 1000);
        }

        @Override
        public void readStreamDataFail(String error) {
            LogUtils.d(error);
        }

        @Override
        public void sendSuccess(String cmdId) {
            // The stream listener's send results are only logged and never reach cmdIdResult.
            LogUtils.d("开启实时步数成功");
        }

        @Override
        public void sendFail(String cmdId) {
            LogUtils.d("实时步数开启失败");
        }

        @Override
        public void onResultTimeout(String cmdId) {
            LogUtils.d("实时步数开启超时");
        }

        @Override
        public void onResultError(String errorMsg) {
            LogUtils.d(errorMsg);
        }
    }
}
