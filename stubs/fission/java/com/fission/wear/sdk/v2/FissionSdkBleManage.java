// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the
// real one: it behaves as one simulated watch so that the app's FissionSdk bridge runs; no device
// protocol is implemented.
package com.fission.wear.sdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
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
import com.polidea.rxandroidble2.RxBleConnection;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.Throughput;
import com.realsil.sdk.dfu.utils.DfuAdapter;
import com.realsil.sdk.dfu.utils.GattDfuAdapter;
import com.szfission.wear.sdk.AnyWear;
import com.szfission.wear.sdk.bean.AppMessageBean;
import com.szfission.wear.sdk.bean.BloodPressureRecord;
import com.szfission.wear.sdk.bean.ExerGpsDetail;
import com.szfission.wear.sdk.bean.ExerciseDetail;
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

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The simulated watch. connectBleDevice() succeeds with any address: the listener gets CONNECTING
 * and CONNECTED, then onBinding and onBindSucceeded (or onBindFailed when the bind key does not
 * match the address, see AnyWear.bindDevice). While connected each command is acknowledged with
 * sendSuccess(cmdId) and requests are answered through the result listeners; without a
 * connection each command gets sendFail(cmdId). Everything is delivered on the main looper.
 * <p>
 * Command ids: the ones the app knows ("0101" hardware info, "0303" sedentary, "GSV" battery ...)
 * are used for those commands; other commands use their method name as id. Ids of four hex
 * digits go to the big data listeners, the others to the AT listeners, data stream ids to the
 * stream listeners.
 * <p>
 * Records the watch holds are kept in the public static lists below (empty at first); a test
 * (or a run) adds records there. A record request answers with the held records whose time
 * (seconds) lies in the requested range; the watch keeps them, as a Fission watch keeps its
 * history and the app asks only for what is newer than its own newest row.
 */
public class FissionSdkBleManage {
    private static final String TAG = "FissionSdkBleManage";
    private static final String WATCH_NAME = "Fission simulated watch";
    /** Battery level the simulated watch reports, in percent; it is never charging. */
    private static final int BATTERY = 80;
    /** Bind failure code: the key is not the one for this watch. */
    private static final int BIND_FAILED_WRONG_KEY = 1;

    /** Running step totals per day. */
    public static final List<StepsRecord> heldStepsRecords = new ArrayList<>();
    /** Summaries of sports done on the watch. */
    public static final List<ExerciseReport> heldExerciseReports = new ArrayList<>();
    /** Detail samples of those sports (a request returns the ones whose first sample is in range). */
    public static final List<ExerciseDetail> heldExerciseDetails = new ArrayList<>();
    /** GPS tracks of those sports. */
    public static final List<ExerGpsDetail> heldExerGpsDetails = new ArrayList<>();
    /** Automatic heart rate samples. */
    public static final List<HeartRateRecord> heldHeartRateRecords = new ArrayList<>();
    /** Past nights of sleep. */
    public static final List<SleepRecord> heldSleepRecords = new ArrayList<>();
    /** Last night's sleep, answered to getCurSleepRecord(); none while null. */
    public static SleepRecord heldCurSleepRecord;
    /** Night summaries with resting heart rate. */
    public static final List<SleepReport> heldSleepReports = new ArrayList<>();
    /** Automatic blood oxygen samples. */
    public static final List<Spo2Record> heldSpo2Records = new ArrayList<>();
    /** Automatic stress samples. */
    public static final List<MentalStressRecord> heldMentalStressRecords = new ArrayList<>();
    /** Automatic blood pressure samples. */
    public static final List<BloodPressureRecord> heldBloodPressureRecords = new ArrayList<>();
    /** Measurements started by hand on the watch. */
    public static final List<HandMeasureInfoBean> heldHandMeasureInfos = new ArrayList<>();
    /** Today's activity; the watch reports zeros while null. */
    public static MeasureInfo heldMeasureInfo;
    /**
     * While true the watch stays connected but answers nothing (no acknowledgement, no transfer
     * progress), as a watch that has hung; a test sets it.
     */
    public static volatile boolean hung;
    /** The data of the last dial the watch took, as startDial sent it; null before any. */
    public static volatile byte[] takenDial;
    /** The startDial type of takenDial (1 plain, 3 compressed). */
    public static volatile int takenDialType;
    /** The firmware the watch runs; a firmware upgrade (startDfu type 0) makes it the version its image names. */
    public static volatile String firmwareVersion = "V1.0.0";
    /** The quick replies the watch last took; empty before any. */
    public static final List<String> takenQuickReplies = new CopyOnWriteArrayList<>();

    private static FissionSdkBleManage sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<FissionAtCmdResultListener> mAtListeners = new CopyOnWriteArrayList<>();
    private final List<FissionBigDataCmdResultListener> mBigDataListeners = new CopyOnWriteArrayList<>();
    private final List<FissionFmDataResultListener> mFmDataListeners = new CopyOnWriteArrayList<>();
    private boolean mDebug;
    private volatile boolean mConnected;
    private String mAddress;
    private BleConnectListener mConnectListener;
    private String mUiVersion = "1.0.0";
    private List<FissionAlarm> mAlarms = new ArrayList<>();
    private DndRemind mDndRemind = new DndRemind(0, 0, false);
    private boolean mLiftWristEnable;
    private boolean mHrSwitch;
    private boolean mBoSwitch;
    private boolean mMsSwitch;
    /** GPS sport controlled by the phone: 0 none, 1 running, 2 paused. */
    private int mGpsSportState;
    /** Version of the firmware image being installed, null while none is. */
    private volatile String mImageVersion;

    private FissionSdkBleManage() {
    }

    public static synchronized FissionSdkBleManage getInstance() {
        if (sInstance == null) {
            sInstance = new FissionSdkBleManage();
        }
        return sInstance;
    }

    public void initFissionSdk(Context context) {
        log("initFissionSdk " + context.getPackageName());
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    // ---- listeners ----

    public void addCmdResultListener(FissionAtCmdResultListener listener) {
        if (!mAtListeners.contains(listener)) {
            mAtListeners.add(listener);
        }
    }

    public void addCmdResultListener(FissionBigDataCmdResultListener listener) {
        if (!mBigDataListeners.contains(listener)) {
            mBigDataListeners.add(listener);
        }
    }

    public void addCmdResultListener(FissionFmDataResultListener listener) {
        if (!mFmDataListeners.contains(listener)) {
            mFmDataListeners.add(listener);
        }
    }

    public void removeCmdResultListener(FissionAtCmdResultListener listener) {
        mAtListeners.remove(listener);
    }

    public void removeCmdResultListener(FissionBigDataCmdResultListener listener) {
        mBigDataListeners.remove(listener);
    }

    public void removeCmdResultListener(FissionFmDataResultListener listener) {
        mFmDataListeners.remove(listener);
    }

    // ---- connection ----

    /**
     * Connects to the watch at address. With config.isBind() the key ("seed,key") must be the one
     * AnyWear.bindDevice gives for this address, else the bind fails.
     */
    public void connectBleDevice(String address, BleComConfig config, boolean autoConnect, BleConnectListener listener) {
        log("connectBleDevice " + address + " " + config);
        mAddress = address;
        mConnectListener = listener;
        post(() -> listener.onConnectionStateChange(RxBleConnection.RxBleConnectionState.CONNECTING));
        post(() -> {
            if (address.equals(mAddress)) {
                mConnected = true;
                listener.onConnectionStateChange(RxBleConnection.RxBleConnectionState.CONNECTED);
            }
        });
        if (config.isBind()) {
            post(listener::onBinding);
            if (!keyMatches(config.getBindKeys(), address)) {
                post(() -> listener.onBindFailed(BIND_FAILED_WRONG_KEY));
                return;
            }
        }
        post(() -> {
            if (mConnected && address.equals(mAddress)) {
                listener.onBindSucceeded(address, WATCH_NAME);
            }
        });
    }

    private static boolean keyMatches(String bindKeys, String address) {
        if (bindKeys == null) {
            return false;
        }
        String[] parts = bindKeys.split(",");
        try {
            return parts.length == 2 && AnyWear.bindDevice(Integer.parseInt(parts[0]), address) == Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void disconnectBleDevice() {
        log("disconnectBleDevice " + mAddress);
        BleConnectListener listener = mConnectListener;
        boolean wasConnected = mConnected;
        mConnected = false;
        mAddress = null;
        if (wasConnected && listener != null) {
            post(() -> listener.onConnectionStateChange(RxBleConnection.RxBleConnectionState.DISCONNECTED));
        }
    }

    public boolean isConnected() {
        return mConnected;
    }

    // ---- watch information ----

    public void getHardwareInfo() {
        if (ack("0101")) {
            // a rectangular 240 x 280 screen (dial shape 2)
            HardWareInfo info = new HardWareInfo("3301", firmwareVersion, mUiVersion, 2, 20, 240, 280, 160, 187);
            // With its info the watch's capabilities reach the app, which reads them from its
            // default preferences (SdkManager.isSupportConfig(24): "isSupportAntiAliasing",
            // SdkManager.isSupportQuickRely(): "isSupportQuickReply", SdkManager.isSupportConfig(22/23):
            // "isSupportSetBoSwitch", "isSupportSetMsSwitch"). The simulated watch draws dials
            // anti-aliased, takes quick replies and lets its SpO2 and stress monitoring be switched.
            post(() -> {
                SPUtils.getInstance().put("isSupportAntiAliasing", true);
                SPUtils.getInstance().put("isSupportQuickReply", true);
                SPUtils.getInstance().put("isSupportSetBoSwitch", true);
                SPUtils.getInstance().put("isSupportSetMsSwitch", true);
            });
            bigData(listener -> listener.getHardwareInfo(info));
        }
    }

    public void getUiVersion() {
        if (ack("getUiVersion")) {
            String version = mUiVersion;
            at(listener -> listener.getUiVersion(version));
        }
    }

    public void getDeviceBattery() {
        if (ack("GSV")) {
            at(listener -> listener.getDeviceBattery(new DeviceBattery(BATTERY, 0)));
        }
    }

    public void getSystemFunctionSwitch() {
        if (ack("getSystemFunctionSwitch")) {
            SystemFunctionSwitch switches = new SystemFunctionSwitch(mHrSwitch, mBoSwitch, mMsSwitch);
            bigData(listener -> listener.getSystemFunctionSwitch(switches));
        }
    }

    /** The sports shown on the watch: its six built-in ones. */
    public void getSportListInfo() {
        if (ack("getSportListInfo")) {
            SportListInfo info = new SportListInfo(Arrays.asList("0", "1", "2", "3", "4", "5"), 6);
            bigData(listener -> listener.getSportListInfo(info));
        }
    }

    public void getSportState() {
        if (ack("getSportState")) {
            int state = mGpsSportState == 1 ? 1 : 0;
            at(listener -> listener.getSportState(state));
        }
    }

    public void getBuriedData(String path) {
        if (ack("getBuriedData")) {
            bigData(listener -> listener.getBuriedData(path));
        }
    }

    // ---- settings read back ----

    public void getAlarm() {
        if (ack("0201")) {
            List<FissionAlarm> alarms = new ArrayList<>(mAlarms);
            bigData(listener -> listener.getAlarm(alarms));
        }
    }

    public void getDndPara() {
        if (ack("getDndPara")) {
            DndRemind dndRemind = mDndRemind;
            bigData(listener -> listener.getDndPara(dndRemind));
        }
    }

    /** The lift-wrist state comes back as state change 19 (1 on, 0 off). */
    public void getLiftWristPara() {
        if (ack("getLiftWristPara")) {
            FssStatus status = new FssStatus(19, mLiftWristEnable ? 1 : 0);
            at(listener -> listener.fssSuccess(status));
        }
    }

    // ---- settings ----

    public void setAlarmInfos(List<FissionAlarm> alarms) {
        if (ack("0301")) {
            mAlarms = new ArrayList<>(alarms);
        }
    }

    public void setDndPara(DndRemind dndRemind) {
        if (ack("0306")) {
            mDndRemind = dndRemind;
        }
    }

    public void setLiftWristPara(LiftWristPara liftWristPara) {
        if (ack("0308")) {
            mLiftWristEnable = liftWristPara.isEnable();
        }
    }

    public void setHrDetectPara(HrDetectPara hrDetectPara) {
        if (ack("0307")) {
            mHrSwitch = hrDetectPara.isEnable();
        }
    }

    public void setBloodOxygenSwitch(int on) {
        if (ack("setBloodOxygenSwitch")) {
            mBoSwitch = on == 1;
        }
    }

    public void setMentalStressSwitch(int on) {
        if (ack("setMentalStressSwitch")) {
            mMsSwitch = on == 1;
        }
    }

    public void setSedentaryPara(SedentaryBean sedentaryBean) {
        ack("0303");
    }

    public void setDrinkWaterPara(DkWaterRemind dkWaterRemind) {
        ack("0305");
    }

    public void setUserInfo(UserInfo userInfo) {
        ack("0300");
    }

    public void setTargetSet(SportsTargetPara sportsTargetPara) {
        ack("0309");
    }

    public void setFemalePhysiology(FemalePhysiology femalePhysiology) {
        ack("030A");
    }

    public void setHeartRateHighTips(int mode, int value) {
        ack("SMI");
    }

    public void setLanguage(int language) {
        ack("SLG");
    }

    public void setSwitchPhotoMode(boolean on) {
        ack("CPM");
    }

    public void setWeather(List<WeatherParam> weather) {
        ack("0402");
    }

    public void setSingleWeather(int currentTemperature, int highTemperature, int lowTemperature, int weatherCode, String city) {
        ack("0405");
    }

    public void setTimes() {
        ack("setTimes");
    }

    public void setTimezone(int offsetMinutes) {
        ack("setTimezone");
    }

    public void setTemType(boolean centigrade) {
        ack("setTemType");
    }

    public void setTimeFormat(boolean is24Hour) {
        ack("setTimeFormat");
    }

    public void setUnit(int unit) {
        ack("setUnit");
    }

    public void setScreenKeep(int seconds) {
        ack("setScreenKeep");
    }

    public void setQuickReplyData(List<String> replies) {
        if (ack("setQuickReplyData")) {
            List<String> taken = new ArrayList<>(replies);
            post(() -> {
                takenQuickReplies.clear();
                takenQuickReplies.addAll(taken);
            });
        }
    }

    public void setPhoneBooks(List<PhoneBook> phoneBooks) {
        ack("setPhoneBooks");
    }

    public void setAgpsLocation(float longitude, float latitude) {
        ack("setAgpsLocation");
    }

    public void startCheckWork() {
        ack("startCheckWork");
    }

    public void stopCheckWork() {
        ack("stopCheckWork");
    }

    // ---- notifications, calls, music ----

    public void pushAppNotification(AppMessageBean message) {
        log("notification " + message);
        ack("0401");
    }

    public void incomingCall(int time, String name, String number) {
        ack("0403");
    }

    public void changeCallByPhone(int state) {
        ack("PCC");
    }

    public void sendMusicInfo(FissionMusicInfo musicInfo) {
        ack("0404");
    }

    public void setMusicControl(MusicConfig musicConfig) {
        ack("setMusicControl");
    }

    public void setMusicVolume(MusicConfig musicConfig) {
        ack("setMusicVolume");
    }

    public void setMusicProgress(MusicConfig musicConfig) {
        ack("setMusicProgress");
    }

    // ---- actions ----

    public void findDevice() {
        if (ack("TFD")) {
            at(FissionAtCmdResultListener::findDevice);
        }
    }

    /** Restores the defaults and drops the alarms; the watch confirms with resetDevice(). */
    public void resetDevice() {
        if (ack("RES")) {
            mAlarms = new ArrayList<>();
            mDndRemind = new DndRemind(0, 0, false);
            mLiftWristEnable = false;
            mHrSwitch = false;
            mBoSwitch = false;
            mMsSwitch = false;
            at(FissionAtCmdResultListener::resetDevice);
        }
    }

    // ---- sport ----

    /** Controls a GPS sport run on the phone: status 2 pause, 3 resume, 0 end, else start. */
    public void controlGpsSportStatus(int sportType, int status, int duration) {
        if (ack("controlGpsSportStatus")) {
            switch (status) {
                case 0:
                    mGpsSportState = 0;
                    break;
                case 2:
                    mGpsSportState = 2;
                    break;
                default:
                    mGpsSportState = 1;
                    break;
            }
        }
    }

    /**
     * The phone's figures of the GPS sport; the watch answers with its own figures in the same
     * object (the simulated watch has no heart rate readings, so they stay 0).
     */
    public void sendGpsCommand(CommunicatGps communicatGps) {
        if (ack("sendGpsCommand")) {
            bigData(listener -> listener.sendGpsCommand(communicatGps));
        }
    }

    /** Streams today's activity while interval is not 0; the simulated watch sends one reading. */
    public void setDataStream(int interval) {
        if (!mConnected) {
            fmData(listener -> listener.sendFail("setDataStream"));
            return;
        }
        fmData(listener -> listener.sendSuccess("setDataStream"));
        if (interval != 0) {
            MeasureInfo info = measureInfo();
            StreamData data = new StreamData(info.getStep(), info.getDistance(), info.getCalorie());
            fmData(listener -> listener.readStreamDataSuccess(data));
        }
    }

    // ---- records ----

    public void getMeasureInfo() {
        if (ack("0102")) {
            MeasureInfo info = measureInfo();
            bigData(listener -> listener.getMeasureInfo(info));
        }
    }

    private static MeasureInfo measureInfo() {
        return heldMeasureInfo != null ? heldMeasureInfo : new MeasureInfo(0, 0, 0);
    }

    public void getStepsRecord(long start, long end) {
        if (ack("0181")) {
            List<StepsRecord> records = inRange(heldStepsRecords, start, end, r -> first(r.getUtcTime()));
            bigData(listener -> listener.getStepsRecord(records));
        }
    }

    public void getExerciseReport(long start, long end) {
        if (ack("0115")) {
            List<ExerciseReport> records = inRange(heldExerciseReports, start, end, r -> (long) r.getBeginTime());
            bigData(listener -> listener.getExerciseReport(records));
        }
    }

    public void getExerciseDetail(long start, long end) {
        if (ack("0184")) {
            List<ExerciseDetail> records = inRange(heldExerciseDetails, start, end,
                    r -> r.getExerciseDetailRecords().isEmpty() ? null : r.getExerciseDetailRecords().get(0).getUtcTime());
            bigData(listener -> listener.getExerciseDetail(records));
        }
    }

    public void getExprGpsDetail(long start, long end) {
        if (ack("getExprGpsDetail")) {
            List<ExerGpsDetail> records = inRange(heldExerGpsDetails, start, end, ExerGpsDetail::getTime);
            bigData(listener -> listener.getExprGpsDetail(records));
        }
    }

    public void getHeartRateRecord(long start, long end) {
        if (ack("0180")) {
            List<HeartRateRecord> records = inRange(heldHeartRateRecords, start, end, r -> first(r.getHrListTime()));
            bigData(listener -> listener.getHeartRateRecord(records));
        }
    }

    public void getCurSleepRecord() {
        if (ack("0117")) {
            SleepRecord record = heldCurSleepRecord;
            bigData(listener -> listener.getCurSleepRecord(record));
        }
    }

    public void getSleepRecord(long start, long end) {
        if (ack("0113")) {
            List<SleepRecord> records = inRange(heldSleepRecords, start, end, SleepRecord::getUtcTime);
            bigData(listener -> listener.getSleepRecord(records));
        }
    }

    public void getSleepReport(long start, long end) {
        if (ack("getSleepReport")) {
            List<SleepReport> records = inRange(heldSleepReports, start, end, r -> (long) r.getEndTime());
            bigData(listener -> listener.getSleepReport(records));
        }
    }

    public void getSpo2Record(long start, long end) {
        if (ack("0182")) {
            List<Spo2Record> records = inRange(heldSpo2Records, start, end, r -> first(r.getUtc()));
            bigData(listener -> listener.getSpo2Record(records));
        }
    }

    public void getMentalStressRecord(long start, long end) {
        if (ack("getMentalStressRecord")) {
            List<MentalStressRecord> records = inRange(heldMentalStressRecords, start, end,
                    r -> r.getDetails().isEmpty() ? null : r.getDetails().get(0).getUtc());
            bigData(listener -> listener.getMentalStressRecord(records));
        }
    }

    public void getBloodPressureRecord(long start, long end) {
        if (ack("getBloodPressureRecord")) {
            List<BloodPressureRecord> records = inRange(heldBloodPressureRecords, start, end,
                    r -> r.getDetails().isEmpty() ? null : r.getDetails().get(0).getUtc());
            bigData(listener -> listener.getBloodPressureRecord(records));
        }
    }

    public void getHandMeasureInfo(long start, long end) {
        if (ack("0118")) {
            List<HandMeasureInfoBean> records = inRange(heldHandMeasureInfos, start, end, HandMeasureInfoBean::getUtcTime);
            bigData(listener -> listener.getHandMeasureInfo(records));
        }
    }

    /** The newer form of getHandMeasureInfo; the answer is the same. */
    public void getNewHandMeasureInfo(long start, long end) {
        getHandMeasureInfo(start, end);
    }

    private interface TimeOf<T> {
        /** Time of the record in seconds, null when it has none. */
        Long of(T record);
    }

    private static <T> List<T> inRange(List<T> held, long start, long end, TimeOf<T> timeOf) {
        List<T> result = new ArrayList<>();
        for (T record : held) {
            Long time = timeOf.of(record);
            if (time != null && time >= start && time <= end) {
                result.add(record);
            }
        }
        return result;
    }

    private static Long first(List<Long> times) {
        return times.isEmpty() ? null : times.get(0);
    }

    // ---- transfers ----

    /** Sends a dial (or sport file) to the watch. */
    public void startDial(byte[] data, int type) {
        if (transfer("startDial type " + type, data, null)) {
            post(() -> {
                takenDialType = type;
                takenDial = data;
            });
        }
    }

    public void pushMoreSport(byte[] data) {
        transfer("pushMoreSport", data, null);
    }

    public void pushAgpsData(byte[] data) {
        transfer("pushAgpsData", data, null);
    }

    /** Sends a new UI to the watch; once done the watch reports version as its UI version. */
    public void startOtaUi(byte[] data, String address, String version) {
        transfer("startOtaUi " + address, data, version);
    }

    /**
     * Transfer progress goes to onUpdateDialProgress (state 1, then 2 at 100) and as state change
     * 23 to fssSuccess; no data gives onUpdateDialProgress(-1, 0). True when the watch takes the
     * data.
     */
    private boolean transfer(String what, byte[] data, String newUiVersion) {
        log(what + " " + (data == null ? "no data" : data.length + " bytes"));
        if (!ack("SUM")) {
            return false;
        }
        if (data == null || data.length == 0) {
            bigData(listener -> listener.onUpdateDialProgress(-1, 0));
            return false;
        }
        for (int progress = 0; progress <= 100; progress += 20) {
            int p = progress;
            if (p == 100 && newUiVersion != null) {
                post(() -> mUiVersion = newUiVersion);
            }
            bigData(listener -> listener.onUpdateDialProgress(p == 100 ? 2 : 1, p));
            FssStatus status = new FssStatus(23, p);
            at(listener -> listener.fssSuccess(status));
        }
        return true;
    }

    /**
     * Firmware upgrade through the Realtek DFU of the watch's chip: type 0 the firmware, 1 a
     * resource file. The callback gets what GattDfuAdapter reports. A firmware image names its
     * version as the last word of its first line ("firmware 3301 V1.1.0"); once installed the
     * watch runs that version.
     */
    public void startDfu(Context context, String path, int type, DfuAdapter.DfuHelperCallback callback) {
        log("startDfu " + path + " type " + type);
        GattDfuAdapter adapter = GattDfuAdapter.getInstance(context);
        adapter.removeDfuHelperCallback(callback);
        adapter.removeDfuHelperCallback(mFirmwareInstaller);
        mImageVersion = type == 0 ? imageVersion(path) : null;
        if (mImageVersion != null) {
            adapter.initialize(mFirmwareInstaller);
        }
        adapter.initialize(callback);
        DfuConfig config = new DfuConfig();
        config.setAddress(mAddress);
        config.setFilePath(path);
        adapter.startOtaProcedure(config);
    }

    /** The version a firmware image names, null when it names none or cannot be read. */
    private static String imageVersion(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            String[] words = line == null ? new String[0] : line.trim().split("\\s+");
            String last = words.length == 0 ? "" : words[words.length - 1];
            return last.matches("V?[0-9]+(\\.[0-9]+)+") ? last : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Makes the installed image's version the firmware's once the DFU completes. */
    private final DfuAdapter.DfuHelperCallback mFirmwareInstaller = new DfuAdapter.DfuHelperCallback() {
        @Override
        public void onProcessStateChanged(int state, Throughput throughput) {
            if (state == DfuAdapter.PROCESS_STATE_COMPLETED && mImageVersion != null) {
                firmwareVersion = mImageVersion;
                mImageVersion = null;
            }
        }
    };

    // ---- delivery ----

    /**
     * Acknowledges a command; false (after sendFail) when the watch is not connected, false
     * (unanswered) while it is hung.
     */
    private boolean ack(String cmdId) {
        boolean bigData = cmdId.matches("[0-9A-F]{4}");
        if (!mConnected) {
            log(cmdId + " failed: not connected");
            if (bigData) {
                bigData(listener -> listener.sendFail(cmdId));
            } else {
                at(listener -> listener.sendFail(cmdId));
            }
            return false;
        }
        if (hung) {
            log(cmdId + " unanswered: hung");
            return false;
        }
        log(cmdId);
        if (bigData) {
            bigData(listener -> listener.sendSuccess(cmdId));
        } else {
            at(listener -> listener.sendSuccess(cmdId));
        }
        return true;
    }

    private interface Call<L> {
        void on(L listener);
    }

    private void at(Call<FissionAtCmdResultListener> call) {
        post(() -> {
            for (FissionAtCmdResultListener listener : mAtListeners) {
                call.on(listener);
            }
        });
    }

    private void bigData(Call<FissionBigDataCmdResultListener> call) {
        post(() -> {
            for (FissionBigDataCmdResultListener listener : mBigDataListeners) {
                call.on(listener);
            }
        });
    }

    private void fmData(Call<FissionFmDataResultListener> call) {
        post(() -> {
            for (FissionFmDataResultListener listener : mFmDataListeners) {
                call.on(listener);
            }
        });
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    private void log(String message) {
        if (mDebug) {
            Log.d(TAG, message);
        }
    }
}
