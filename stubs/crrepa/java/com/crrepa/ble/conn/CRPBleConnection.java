// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn;

import android.os.Handler;
import android.os.Looper;

import com.crrepa.ble.conn.bean.CRPAlarmClockInfo;
import com.crrepa.ble.conn.bean.CRPCustomizeWatchFaceInfo;
import com.crrepa.ble.conn.bean.CRPDrinkWaterPeriodInfo;
import com.crrepa.ble.conn.bean.CRPFutureWeatherInfo;
import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPMessageInfo;
import com.crrepa.ble.conn.bean.CRPMovementHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo;
import com.crrepa.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.crrepa.ble.conn.bean.CRPSedentaryReminderPeriodInfo;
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
import com.crrepa.ble.conn.listener.CRPSleepChangeListener;
import com.crrepa.ble.conn.listener.CRPStepChangeListener;
import com.crrepa.ble.conn.listener.CRPStepsCategoryChangeListener;
import com.crrepa.ble.conn.listener.CRPWatchFaceLayoutListener;

import java.util.List;

/**
 * A link to {@link SimulatedWatch}. Every request is answered on the main thread, as the watch's
 * reply would arrive, through the listener the app set for it. Settings are stored on the watch.
 */
public class CRPBleConnection {
    /**
     * Requests never leave the process here: each one is posted to the main looper and answered by
     * reading or writing the shared SimulatedWatch, whereas the real SDK exchanges packets with a
     * watch over Bluetooth. Answers run only while state is STATE_CONNECTED, so a request posted
     * while the link is down is dropped with no callback at all. Because the handler runs posts in
     * order, a request made right after open() still finds the link up.
     */
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_DISCONNECTING = 3;

    private final String address;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SimulatedWatch watch = SimulatedWatch.get();
    private int state = STATE_DISCONNECTED;

    private CRPBleConnectionStateListener connectionStateListener;
    private CRPStepChangeListener stepChangeListener;
    private CRPStepsCategoryChangeListener stepsCategoryListener;
    private CRPHeartRateChangeListener heartRateChangeListener;
    private CRPSleepChangeListener sleepChangeListener;
    private CRPBloodOxygenChangeListener bloodOxygenChangeListener;
    private CRPBloodPressureChangeListener bloodPressureChangeListener;
    private CRPDeviceBatteryListener deviceBatteryListener;
    private CRPFindPhoneListener findPhoneListener;
    private CRPCameraOperationListener cameraOperationListener;
    private CRPPhoneOperationListener phoneOperationListener;
    private boolean batterySubscribed;

    CRPBleConnection(String address) {
        this.address = address;
    }

    /** The watch is always in range: the link goes through connecting to connected. */
    void open() {
        // The connection never fails and needs no radio. Both state changes are posted, so the
        // listener hears CONNECTING and then CONNECTED on the main thread, and any request posted
        // after this call runs after them.
        watch.setConnection(this);
        changeState(STATE_CONNECTING);
        changeState(STATE_CONNECTED);
    }

    void disconnect() {
        if (state == STATE_CONNECTED || state == STATE_CONNECTING) {
            changeState(STATE_DISCONNECTED);
        }
    }

    /** Ends the link without a report; later answers are dropped. */
    public void close() {
        handler.removeCallbacksAndMessages(null);
        state = STATE_DISCONNECTED;
        if (watch.currentConnection() == this) {
            watch.setConnection(null);
        }
    }

    private void changeState(int newState) {
        handler.post(() -> {
            state = newState;
            if (newState == STATE_DISCONNECTED && watch.currentConnection() == this) {
                watch.setConnection(null);
            }
            if (connectionStateListener != null) {
                connectionStateListener.onConnectionStateChange(newState);
            }
        });
    }

    /** Runs a watch answer later on the main thread, if the link is still up then. */
    private void answer(Runnable reply) {
        handler.post(() -> {
            if (state == STATE_CONNECTED) {
                reply.run();
            }
        });
    }

    /** A setting reaches the watch, which keeps it. */
    private void store(String name, Object value) {
        answer(() -> watch.putSetting(name, value));
    }

    public void setConnectionStateListener(CRPBleConnectionStateListener listener) {
        connectionStateListener = listener;
    }

    public void setStepChangeListener(CRPStepChangeListener listener) {
        stepChangeListener = listener;
    }

    public void setStepsCategoryListener(CRPStepsCategoryChangeListener listener) {
        stepsCategoryListener = listener;
    }

    public void setHeartRateChangeListener(CRPHeartRateChangeListener listener) {
        heartRateChangeListener = listener;
    }

    public void setSleepChangeListener(CRPSleepChangeListener listener) {
        sleepChangeListener = listener;
    }

    public void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener listener) {
        bloodOxygenChangeListener = listener;
    }

    public void setBloodPressureChangeListener(CRPBloodPressureChangeListener listener) {
        bloodPressureChangeListener = listener;
    }

    public void setDeviceBatteryListener(CRPDeviceBatteryListener listener) {
        deviceBatteryListener = listener;
    }

    public void setFindPhoneListener(CRPFindPhoneListener listener) {
        findPhoneListener = listener;
    }

    public void setCameraOperationListener(CRPCameraOperationListener listener) {
        cameraOperationListener = listener;
    }

    public void setPhoneOperationListener(CRPPhoneOperationListener listener) {
        phoneOperationListener = listener;
    }

    public void subscribeDeviceBattery() {
        answer(() -> {
            batterySubscribed = true;
            if (deviceBatteryListener != null) {
                deviceBatteryListener.onSubscribe(true);
            }
        });
    }

    public void queryDeviceBattery() {
        answer(() -> {
            if (deviceBatteryListener != null) {
                deviceBatteryListener.onDeviceBattery(watch.getBattery());
            }
        });
    }

    public void syncStep() {
        answer(() -> {
            CRPStepInfo steps = watch.getTodaySteps();
            if (steps != null && stepChangeListener != null) {
                stepChangeListener.onStepChange(steps);
            }
        });
    }

    public void queryStepsCategory(int dateType) {
        answer(() -> {
            CRPStepsCategoryInfo info = watch.getStepsCategory(dateType);
            if (info != null && stepsCategoryListener != null) {
                stepsCategoryListener.onStepsCategoryChange(info);
            }
        });
    }

    public void queryTodayHeartRate(int type) {
        answerHeartRate(CRPHeartRateInfo.HeartRateType.TODAY_HEART_RATE);
    }

    public void queryPastHeartRate() {
        answerHeartRate(CRPHeartRateInfo.HeartRateType.YESTERDAY_HEART_RATE);
    }

    private void answerHeartRate(CRPHeartRateInfo.HeartRateType type) {
        answer(() -> {
            CRPHeartRateInfo info = watch.getHeartRate(type);
            if (info != null && heartRateChangeListener != null) {
                heartRateChangeListener.on24HourMeasureResult(info);
            }
        });
    }

    public void queryMovementHeartRate() {
        answer(() -> {
            List<CRPMovementHeartRateInfo> movements = watch.getMovements();
            if (!movements.isEmpty() && heartRateChangeListener != null) {
                heartRateChangeListener.onMovementMeasureResult(movements);
            }
        });
    }

    public void syncSleep() {
        answer(() -> {
            CRPSleepInfo info = watch.getSleep(SimulatedWatch.SLEEP_LAST_NIGHT);
            if (info != null && sleepChangeListener != null) {
                sleepChangeListener.onSleepChange(info);
            }
        });
    }

    public void syncPastSleep(byte type) {
        answer(() -> {
            CRPSleepInfo info = watch.getSleep(type);
            if (info != null && sleepChangeListener != null) {
                sleepChangeListener.onPastSleepChange(type, info);
            }
        });
    }

    void pushBloodPressure(int sbp, int dbp) {
        answer(() -> {
            if (bloodPressureChangeListener != null) {
                bloodPressureChangeListener.onBloodPressureChange(sbp, dbp);
            }
        });
    }

    void pushBloodOxygen(int bloodOxygen) {
        answer(() -> {
            if (bloodOxygenChangeListener != null) {
                bloodOxygenChangeListener.onBloodOxygenChange(bloodOxygen);
            }
        });
    }

    public void syncTime() {
        store("time", System.currentTimeMillis());
    }

    public void sendUserInfo(CRPUserInfo userInfo) {
        store("userInfo", userInfo);
    }

    public void sendGoalSteps(int steps) {
        store("goalSteps", steps);
    }

    public void sendAlarmClock(CRPAlarmClockInfo alarmClockInfo) {
        store("alarm", alarmClockInfo);
    }

    public void sendMessage(CRPMessageInfo messageInfo) {
        store("message", messageInfo);
    }

    public void sendCall0ffHook() {
        store("call", "offHook");
    }

    public void sendSedentaryReminder(boolean enable) {
        store("sedentaryReminder", enable);
    }

    public void sendSedentaryReminderPeriod(CRPSedentaryReminderPeriodInfo info) {
        store("sedentaryReminderPeriod", info);
    }

    public void enableDrinkWaterReminder(CRPDrinkWaterPeriodInfo info) {
        store("drinkWaterReminder", info);
    }

    public void disableDrinkWaterReminder() {
        store("drinkWaterReminder", null);
    }

    public void sendDoNotDistrubTime(CRPPeriodTimeInfo info) {
        store("doNotDisturb", info);
    }

    public void enableTimingMeasureHeartRate(int interval) {
        store("timingHeartRate", interval);
    }

    public void disableTimingMeasureHeartRate() {
        store("timingHeartRate", 0);
    }

    public void sendQuickView(boolean enable) {
        store("quickView", enable);
    }

    public void sendQuickViewTime(CRPPeriodTimeInfo info) {
        store("quickViewTime", info);
    }

    public void reset() {
        answer(watch::reset);
    }

    public void sendDeviceLanguage(int language) {
        store("language", language);
    }

    public void sendTodayWeather(CRPTodayWeatherInfo info) {
        store("todayWeather", info);
    }

    public void sendFutureWeather(CRPFutureWeatherInfo info) {
        store("futureWeather", info);
    }

    public void sendTempUnit(byte unit) {
        store("tempUnit", unit);
    }

    public void sendMetricSystem(byte metricSystem) {
        store("metricSystem", metricSystem);
    }

    public void sendPhysiologcalPeriod(CRPPhysiologcalPeriodInfo info) {
        store("physiologcalPeriod", info);
    }

    public void setMusicPlayerState(byte state) {
        store("musicPlayerState", state);
    }

    public void sendSongTitle(String title) {
        store("songTitle", title);
    }

    public void sendCurrentVolume(int volume) {
        store("volume", volume);
    }

    public void findDevice() {
        store("find", System.currentTimeMillis());
    }

    public void switchCameraView() {
        store("cameraView", System.currentTimeMillis());
    }

    public void sendWatchFaceLayout(CRPWatchFaceLayoutInfo layoutInfo) {
        store("watchFaceLayout", layoutInfo);
    }

    /**
     * Answers with the layout the app last sent, or the watch's own: a 240 x 240 screen with a
     * 120 x 120 preview.
     */
    public void queryWatchFaceLayout(CRPWatchFaceLayoutListener listener) {
        answer(() -> {
            Object stored = watch.getSetting("watchFaceLayout");
            CRPWatchFaceLayoutInfo layout;
            if (stored instanceof CRPWatchFaceLayoutInfo) {
                layout = (CRPWatchFaceLayoutInfo) stored;
            } else {
                layout = new CRPWatchFaceLayoutInfo();
                layout.setWidth(240);
                layout.setHeight(240);
                layout.setThumWidth(120);
                layout.setThumHeight(120);
                layout.setCompressionType(CRPWatchFaceLayoutInfo.CompressionType.LZO);
            }
            listener.onWatchFaceLayoutChange(layout);
        });
    }

    public void sendWatchFaceBackground(CRPWatchFaceBackgroundInfo info, CRPFileTransListener listener) {
        transfer("watchFaceBackground", info, listener);
    }

    public void sendWatchFace(CRPCustomizeWatchFaceInfo info, CRPFileTransListener listener, int timeout) {
        transfer("watchFace", info, listener);
    }

    /** A file transfer: start, progress in steps of 25 up to 100, then completion. */
    private void transfer(String name, Object file, CRPFileTransListener listener) {
        // The whole transfer runs as one posted task with fixed progress values, unlike the real
        // SDK, which reports progress as the file goes out over Bluetooth. Start, the four
        // progress calls (25, 50, 75 and 100) and completion therefore reach the listener back to
        // back. A link that is down gets onError with STATE_DISCONNECTED as its code, rather than
        // being dropped as answer() would drop it.
        handler.post(() -> {
            if (state != STATE_CONNECTED) {
                listener.onError(STATE_DISCONNECTED);
                return;
            }
            listener.onTransProgressStarting();
            for (int progress = 25; progress <= 100; progress += 25) {
                listener.onTransProgressChanged(progress);
            }
            watch.putSetting(name, file);
            listener.onTransCompleted();
        });
    }
}
