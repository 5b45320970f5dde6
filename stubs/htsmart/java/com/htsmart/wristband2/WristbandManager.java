// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one: it behaves
// as one simulated watch so that the app's TbSdk bridge runs; no device protocol is implemented.
package com.htsmart.wristband2;

import android.os.Handler;
import android.os.Looper;

import com.htsmart.wristband2.bean.BatteryStatus;
import com.htsmart.wristband2.bean.ConnectionError;
import com.htsmart.wristband2.bean.ConnectionState;
import com.htsmart.wristband2.bean.DialBinInfo;
import com.htsmart.wristband2.bean.SportRealTimeData;
import com.htsmart.wristband2.bean.SportRealTimeStatus;
import com.htsmart.wristband2.bean.SyncDataRaw;
import com.htsmart.wristband2.bean.WristbandAlarm;
import com.htsmart.wristband2.bean.WristbandConfig;
import com.htsmart.wristband2.bean.WristbandContacts;
import com.htsmart.wristband2.bean.WristbandNotification;
import com.htsmart.wristband2.bean.WristbandVersion;
import com.htsmart.wristband2.bean.config.DrinkWaterConfig;
import com.htsmart.wristband2.bean.config.FunctionConfig;
import com.htsmart.wristband2.bean.config.HandWashingReminderConfig;
import com.htsmart.wristband2.bean.config.HealthyConfig;
import com.htsmart.wristband2.bean.config.NotDisturbConfig;
import com.htsmart.wristband2.bean.config.NotificationConfig;
import com.htsmart.wristband2.bean.config.SedentaryConfig;
import com.htsmart.wristband2.bean.config.TurnWristLightingConfig;
import com.htsmart.wristband2.bean.config.WarnHeartRateConfig;
import com.htsmart.wristband2.bean.config.WomenHealthyConfig;
import com.htsmart.wristband2.bean.data.BloodPressureData;
import com.htsmart.wristband2.bean.data.BloodPressureMeasureData;
import com.htsmart.wristband2.bean.data.HeartRateData;
import com.htsmart.wristband2.bean.data.OxygenData;
import com.htsmart.wristband2.bean.data.SleepData;
import com.htsmart.wristband2.bean.data.SportData;
import com.htsmart.wristband2.bean.data.StepData;
import com.htsmart.wristband2.bean.data.TemperatureData;
import com.htsmart.wristband2.bean.data.TodayTotalData;
import com.htsmart.wristband2.bean.weather.WeatherForecast;
import com.htsmart.wristband2.bean.weather.WeatherToday;
import com.htsmart.wristband2.utils.WristbandLog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

/**
 * The simulated watch. connect() succeeds with any address: the connection states CONNECTING and
 * CONNECTED are reported on the main looper. While connected every set* command is acknowledged
 * (the Completable completes) and remembered where a request* reads it back; battery, version,
 * dial info and the alarm list answer. Without a connection every command fails.
 * <p>
 * Records the watch holds are kept in the public static lists below; a test (or a run) adds
 * records there, and the next syncData() hands them over, one block per data type, and empties
 * the lists, as a watch does once its data is synced. They start empty.
 */
public class WristbandManager {
    private static final String TAG = "WristbandManager";
    /** Battery level the simulated watch reports, in percent; it is never charging. */
    private static final int BATTERY_PERCENTAGE = 80;
    /** Screen code of the simulated watch's dial (a 240 x 280 rectangle, see DialDrawer.Shape). */
    private static final int DIAL_LCD = 3;
    private static final String DIAL_TOOL_VERSION = "1.0.0";

    /** Steps per time slot (sync data type 1). */
    public static final List<StepData> heldStepData = new ArrayList<>();
    /** Nights of sleep (type 2). */
    public static final List<SleepData> heldSleepData = new ArrayList<>();
    /** Automatic heart rate samples (type 3). */
    public static final List<HeartRateData> heldHeartRateData = new ArrayList<>();
    /** Heart rates measured by hand (type -125). */
    public static final List<HeartRateData> heldHeartRateMeasureData = new ArrayList<>();
    /** Automatic blood oxygen samples (type 4). */
    public static final List<OxygenData> heldOxygenData = new ArrayList<>();
    /** Blood oxygen measured by hand (type -124). */
    public static final List<OxygenData> heldOxygenMeasureData = new ArrayList<>();
    /** Automatic blood pressure samples (type 5). */
    public static final List<BloodPressureData> heldBloodPressureData = new ArrayList<>();
    /** Blood pressure measured by hand (type -123). */
    public static final List<BloodPressureMeasureData> heldBloodPressureMeasureData = new ArrayList<>();
    /** Sports done on the watch (type 16). */
    public static final List<SportData> heldSportData = new ArrayList<>();
    /** Automatic temperature samples (type 17). */
    public static final List<TemperatureData> heldTemperatureData = new ArrayList<>();
    /** Temperatures measured by hand (type -111). */
    public static final List<TemperatureData> heldTemperatureMeasureData = new ArrayList<>();
    /** Today's totals (type -1); none while null. */
    public static TodayTotalData heldTodayTotalData;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final PublishSubject<ConnectionState> mConnectionState = PublishSubject.create();
    private final PublishSubject<Integer> mSyncDataState = PublishSubject.create();
    private final WristbandVersion mWristbandVersion = new WristbandVersion("00001", "100");
    private WristbandConfig mWristbandConfig = new WristbandConfig(mWristbandVersion);
    private NotDisturbConfig mNotDisturbConfig = new NotDisturbConfig();
    private WarnHeartRateConfig mWarnHeartRateConfig = new WarnHeartRateConfig();
    private List<WristbandAlarm> mAlarmList = new ArrayList<>();
    private volatile boolean mConnected;
    private String mAddress;
    /** Real-time sport on the watch: 0 none, 1 running, 2 paused. */
    private int mSportStatus;

    WristbandManager() {
    }

    // ---- connection ----

    /**
     * Connects to the watch at address, for the user userId; bind tells whether the user binds
     * the watch anew. The user's sex, age, height and weight are written to the watch.
     */
    public void connect(String address, String userId, boolean bind, boolean sex, int age, int height, float weight) {
        WristbandLog.log(3, TAG, "connect " + address + " user " + userId + " bind " + bind
                + " sex " + sex + " age " + age + " height " + height + " weight " + weight);
        mAddress = address;
        mMainHandler.post(() -> mConnectionState.onNext(ConnectionState.CONNECTING));
        mMainHandler.post(() -> {
            if (address.equals(mAddress)) {
                mConnected = true;
                mConnectionState.onNext(ConnectionState.CONNECTED);
            }
        });
    }

    /** Disconnects and forgets the watch's address. */
    public void close() {
        WristbandLog.log(3, TAG, "close " + mAddress);
        mAddress = null;
        boolean wasConnected = mConnected;
        mConnected = false;
        if (wasConnected) {
            mMainHandler.post(() -> mConnectionState.onNext(ConnectionState.DISCONNECTED));
        }
    }

    public boolean isConnected() {
        return mConnected;
    }

    public Observable<ConnectionState> observerConnectionState() {
        return mConnectionState;
    }

    /** The simulated watch never refuses a connection, so no error is reported. */
    public Observable<ConnectionError> observerConnectionError() {
        return Observable.never();
    }

    /** Removes the user binding from the watch; emits true once done. */
    public Single<Boolean> userUnBind() {
        return Single.fromCallable(() -> {
            checkConnected("userUnBind");
            return true;
        });
    }

    // ---- watch state ----

    /** The settings last read from or written to the watch. */
    public WristbandConfig getWristbandConfig() {
        return mWristbandConfig;
    }

    public Single<WristbandConfig> requestWristbandConfig() {
        return Single.fromCallable(() -> {
            checkConnected("requestWristbandConfig");
            return mWristbandConfig;
        });
    }

    public Single<BatteryStatus> requestBattery() {
        return Single.fromCallable(() -> {
            checkConnected("requestBattery");
            return new BatteryStatus(BATTERY_PERCENTAGE, false);
        });
    }

    public Single<DialBinInfo> requestDialBinInfo() {
        return Single.fromCallable(() -> {
            checkConnected("requestDialBinInfo");
            return new DialBinInfo(DIAL_LCD, DIAL_TOOL_VERSION);
        });
    }

    public Single<NotDisturbConfig> requestNotDisturbConfig() {
        return Single.fromCallable(() -> {
            checkConnected("requestNotDisturbConfig");
            return mNotDisturbConfig;
        });
    }

    public Single<WarnHeartRateConfig> requestWarnHeartRateConfig() {
        return Single.fromCallable(() -> {
            checkConnected("requestWarnHeartRateConfig");
            return mWarnHeartRateConfig;
        });
    }

    public Single<List<WristbandAlarm>> requestAlarmList() {
        return Single.fromCallable(() -> {
            checkConnected("requestAlarmList");
            return new ArrayList<>(mAlarmList);
        });
    }

    /** Restores the watch's default settings and drops its alarms and records. */
    public Completable resetWristband() {
        return Completable.fromAction(() -> {
            checkConnected("resetWristband");
            mWristbandConfig = new WristbandConfig(mWristbandVersion);
            mNotDisturbConfig = new NotDisturbConfig();
            mWarnHeartRateConfig = new WarnHeartRateConfig();
            mAlarmList = new ArrayList<>();
            takeHeldData();
        });
    }

    // ---- settings ----

    public Completable setFunctionConfig(FunctionConfig config) {
        return command("setFunctionConfig", () -> mWristbandConfig.setFunctionConfig(config));
    }

    public Completable setNotificationConfig(NotificationConfig config) {
        return command("setNotificationConfig", () -> mWristbandConfig.setNotificationConfig(config));
    }

    public Completable setSedentaryConfig(SedentaryConfig config) {
        return command("setSedentaryConfig", () -> mWristbandConfig.setSedentaryConfig(config));
    }

    public Completable setDrinkWaterConfig(DrinkWaterConfig config) {
        return command("setDrinkWaterConfig", () -> mWristbandConfig.setDrinkWaterConfig(config));
    }

    public Completable setTurnWristLightingConfig(TurnWristLightingConfig config) {
        return command("setTurnWristLightingConfig", () -> mWristbandConfig.setTurnWristLightingConfig(config));
    }

    public Completable setNotDisturbConfig(NotDisturbConfig config) {
        return command("setNotDisturbConfig", () -> mNotDisturbConfig = config);
    }

    public Completable setWarnHeartRateConfig(WarnHeartRateConfig config) {
        return command("setWarnHeartRateConfig", () -> mWarnHeartRateConfig = config);
    }

    public Completable setAlarmList(List<WristbandAlarm> alarms) {
        return command("setAlarmList " + alarms.size(), () -> mAlarmList = new ArrayList<>(alarms));
    }

    public Completable setHandWashingReminderConfig(HandWashingReminderConfig config) {
        return command("setHandWashingReminderConfig", null);
    }

    public Completable setHealthyConfig(HealthyConfig config) {
        return command("setHealthyConfig", null);
    }

    public Completable setWomenHealthyConfig(WomenHealthyConfig config) {
        return command("setWomenHealthyConfig", null);
    }

    public Completable setUserInfo(boolean sex, int age, float height, float weight) {
        return command("setUserInfo " + sex + " " + age + " " + height + " " + weight, null);
    }

    public Completable setExerciseTarget(int step, int distance, int calories) {
        return command("setExerciseTarget " + step + " " + distance + " " + calories, null);
    }

    public Completable setLanguage(int languageType) {
        return command("setLanguage " + languageType, null);
    }

    public Completable setWeather(String city, long timeStamp, WeatherToday today, List<WeatherForecast> forecasts) {
        return command("setWeather " + city + " " + timeStamp + " forecasts " + forecasts.size(), null);
    }

    public Completable setContactsList(List<WristbandContacts> contacts) {
        return command("setContactsList " + contacts, null);
    }

    public Completable settingQrCode(int type, String content) {
        return command("settingQrCode " + type + " " + content, null);
    }

    public Completable setDialComponents(int components, int[] styles) {
        return command("setDialComponents " + components, null);
    }

    public Completable sendWristbandNotification(WristbandNotification notification) {
        return command("sendWristbandNotification " + notification, null);
    }

    public Completable findWristband() {
        return command("findWristband", null);
    }

    public Completable setCameraStatus(boolean enter) {
        return command("setCameraStatus " + enter, null);
    }

    // ---- messages from the watch ----

    private final PublishSubject<Integer> mWristbandMessages = PublishSubject.create();

    /** Codes of actions done on the watch (find phone, camera ...), as actOnWatch does them. */
    public Observable<Integer> observerWristbandMessage() {
        return mWristbandMessages;
    }

    /** The user does an action on the watch (4: open the phone's camera); it reaches the phone while connected. */
    public void actOnWatch(int code) {
        if (mConnected) {
            mWristbandMessages.onNext(code);
        }
    }

    /** Quick replies chosen on the watch for an incoming call; the simulated watch sends none. */
    public Observable<String> observerHangUpSms() {
        return Observable.never();
    }

    // ---- real-time sport ----

    public Completable startSportRealTime(int sportTimeId, int sportType) {
        return command("startSportRealTime " + sportTimeId + " type " + sportType, () -> mSportStatus = 1);
    }

    /** Emits whether a running sport was paused. */
    public Single<Boolean> pauseSportRealTime(int sportTimeId, long duration) {
        return Single.fromCallable(() -> {
            checkConnected("pauseSportRealTime " + sportTimeId + " " + duration);
            if (mSportStatus != 1) {
                return false;
            }
            mSportStatus = 2;
            return true;
        });
    }

    /** Emits whether a paused sport was resumed. */
    public Single<Boolean> resumeSportRealTime(int sportTimeId, long duration) {
        return Single.fromCallable(() -> {
            checkConnected("resumeSportRealTime " + sportTimeId + " " + duration);
            if (mSportStatus != 2) {
                return false;
            }
            mSportStatus = 1;
            return true;
        });
    }

    public Completable stopSportRealTime(int sportTimeId) {
        return command("stopSportRealTime " + sportTimeId, () -> mSportStatus = 0);
    }

    public Single<SportRealTimeStatus> requestSportRealTimeStatus() {
        return Single.fromCallable(() -> {
            checkConnected("requestSportRealTimeStatus");
            return new SportRealTimeStatus(mSportStatus);
        });
    }

    /** Sport state changes made on the watch itself; the simulated watch makes none. */
    public Observable<SportRealTimeStatus> observerSportRealTimeStatus() {
        return Observable.never();
    }

    /** Live heart rate and steps during a sport; the simulated watch has no sensor readings. */
    public Observable<SportRealTimeData> observerSportRealTimeData() {
        return Observable.never();
    }

    /** The phone's figures of the running sport (distance m, calories, pace s/km, duration s). */
    public Completable reportSportRealTimeData(int sportTimeId, int distance, int calories, int pace, long duration) {
        return command("reportSportRealTimeData " + sportTimeId + " " + distance + " " + calories + " " + pace + " " + duration, null);
    }

    // ---- data sync ----

    /**
     * Hands over the records the watch holds, one block per data type that has any, and empties
     * the watch. Progress goes to observerSyncDataState(): 0 at the start, 127 when done, -1 when
     * the watch is not connected.
     */
    public Observable<SyncDataRaw> syncData() {
        return Observable.defer(() -> {
            if (!mConnected) {
                mSyncDataState.onNext(-1);
                return Observable.error(new IllegalStateException("syncData: watch not connected"));
            }
            mSyncDataState.onNext(0);
            List<SyncDataRaw> blocks = takeHeldData();
            WristbandLog.log(3, TAG, "syncData " + blocks.size() + " blocks");
            return Observable.fromIterable(blocks)
                    .doOnComplete(() -> mSyncDataState.onNext(127));
        });
    }

    public Observable<Integer> observerSyncDataState() {
        return mSyncDataState;
    }

    private List<SyncDataRaw> takeHeldData() {
        List<SyncDataRaw> blocks = new ArrayList<>();
        if (heldTodayTotalData != null) {
            List<Object> total = new ArrayList<>();
            total.add(heldTodayTotalData);
            blocks.add(new SyncDataRaw(-1, total, mWristbandConfig));
            heldTodayTotalData = null;
        }
        addBlock(blocks, 1, heldStepData);
        addBlock(blocks, 2, heldSleepData);
        addBlock(blocks, 3, heldHeartRateData);
        addBlock(blocks, -125, heldHeartRateMeasureData);
        addBlock(blocks, 4, heldOxygenData);
        addBlock(blocks, -124, heldOxygenMeasureData);
        addBlock(blocks, 5, heldBloodPressureData);
        addBlock(blocks, -123, heldBloodPressureMeasureData);
        addBlock(blocks, 16, heldSportData);
        addBlock(blocks, 17, heldTemperatureData);
        addBlock(blocks, -111, heldTemperatureMeasureData);
        return blocks;
    }

    private void addBlock(List<SyncDataRaw> blocks, int dataType, List<?> held) {
        if (!held.isEmpty()) {
            blocks.add(new SyncDataRaw(dataType, new ArrayList<Object>(held), mWristbandConfig));
            held.clear();
        }
    }

    // ---- helpers ----

    private Completable command(String name, Runnable onWatch) {
        return Completable.fromAction(() -> {
            checkConnected(name);
            if (onWatch != null) {
                onWatch.run();
            }
        });
    }

    private void checkConnected(String command) {
        if (!mConnected) {
            WristbandLog.log(6, TAG, command + " failed: watch not connected");
            throw new IllegalStateException(command + ": watch not connected");
        }
        WristbandLog.log(3, TAG, command);
    }
}
