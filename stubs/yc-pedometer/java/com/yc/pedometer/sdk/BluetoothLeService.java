// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.sdk;

import android.os.Handler;
import android.os.Looper;

import com.yc.pedometer.dial.WatchFaceInfo;
import com.yc.pedometer.info.BPVOneDayInfo;
import com.yc.pedometer.info.DeviceBt3StateInfo;
import com.yc.pedometer.info.OxygenInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.info.SportsModesInfo110;
import com.yc.pedometer.info.StepInfo;
import com.yc.pedometer.info.StepOneHourInfo;
import com.yc.pedometer.listener.DeviceBt3Listener;
import com.yc.pedometer.listener.OnlineDialListener;
import com.yc.pedometer.listener.OxygenRealListener;
import com.yc.pedometer.listener.WatchSyncProgressListener;
import com.yc.pedometer.utils.SPUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's link to {@link SimulatedBand}. Answers arrive on the main thread through the
 * {@link ICallback} with the status numbers the app acts on; while the band is not connected no
 * answer comes, and the app's own time-outs apply.
 */
public class BluetoothLeService {
    /** Status numbers of {@link ICallback#OnResult}. */
    static final int STEPS_SYNCED = 2;
    static final int SLEEP_SYNCED = 5;
    static final int TIME_SYNCED = 6;
    static final int VERSION_READ = 7;
    static final int SETTING_DONE = 8;
    static final int BATTERY_READ = 10;
    static final int TEXT_SENT = 18;
    static final int DISCONNECTED = 19;
    static final int BLOOD_PRESSURE_SYNCED = 47;
    static final int RATE_SYNCED = 82;
    static final int OXYGEN_SYNCED = 124;
    /** Status numbers of {@link ICallback#OnDataResult}. */
    static final int EXTERNAL_VERSION_READ = 68;
    static final int SWITCHES_READ = 119;
    /** Status numbers of {@link ICallback#OnResultSportsModes}. */
    static final int SPORT_SYNCED = 88;
    static final int SPORT_COUNT = 90;
    static final int SPORT_LIST_SET = 177;
    static final int SPORT_LIST_READ = 179;
    /** Status numbers of {@link OnlineDialListener#onlineDialStatus}. */
    static final int DIAL_READY = 1;
    static final int DIAL_DONE = 2;
    static final int DIAL_FAILED = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SimulatedBand band = SimulatedBand.get();
    private ICallback callback;
    private OnlineDialListener onlineDialListener;
    private OxygenRealListener oxygenListener;

    BluetoothLeService() {
    }

    public void setICallback(ICallback callback) {
        this.callback = callback;
    }

    public void setOnlineDialListener(OnlineDialListener listener) {
        onlineDialListener = listener;
    }

    public void setOxygenListener(OxygenRealListener listener) {
        oxygenListener = listener;
    }

    /**
     * The band is always in range. Once linked, the SDK sets the band's clock, and the time result
     * is the first answer the app gets.
     */
    public void connect(String address) {
        handler.post(() -> {
            if (band.isConnected()) {
                return;
            }
            band.setConnected(true, address);
            SPUtil.getInstance(null).setBleConnectStatus(true);
            band.putSetting("time", System.currentTimeMillis());
            result(TIME_SYNCED);
        });
    }

    /** The link drops at once; the report of it follows on the main thread. */
    void disconnect() {
        if (!band.isConnected()) {
            return;
        }
        band.setConnected(false, null);
        SPUtil.getInstance(null).setBleConnectStatus(false);
        handler.post(() -> result(DISCONNECTED));
    }

    /** Drops answers that have not been delivered yet. */
    public void resetBluetoothGatt() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Runs the band's answer on the main thread if the band is connected by then. */
    private void answer(Runnable reply) {
        handler.post(() -> {
            if (band.isConnected()) {
                reply.run();
            }
        });
    }

    private void result(int status) {
        if (callback != null) {
            callback.OnResult(true, status);
        }
    }

    void store(String name, Object value, int status) {
        answer(() -> {
            band.putSetting(name, value);
            if (status != 0) {
                result(status);
            }
        });
    }

    void syncTime() {
        store("time", System.currentTimeMillis(), TIME_SYNCED);
    }

    void readBattery() {
        answer(() -> {
            SPUtil.getInstance(null).setBleBatteryValue(band.getBattery());
            result(BATTERY_READ);
        });
    }

    void readVersion() {
        answer(() -> {
            SPUtil.getInstance(null).setImgLocalVersion(band.getVersion());
            result(VERSION_READ);
        });
    }

    void readExternalVersion() {
        answer(() -> {
            if (callback != null) {
                callback.OnDataResult(true, EXTERNAL_VERSION_READ, band.getExternalVersion().getBytes(StandardCharsets.US_ASCII));
            }
        });
    }

    /** The switch byte: bit 6 (0x40) is raise-to-wake, as sent with the user settings. */
    void readSwitches() {
        answer(() -> {
            boolean wristLight = Boolean.TRUE.equals(band.getSetting("wristLight"));
            if (callback != null) {
                callback.OnDataResult(true, SWITCHES_READ, new byte[]{(byte) (wristLight ? 0x40 : 0)});
            }
        });
    }

    void syncSteps() {
        answer(() -> {
            Map<String, StepInfo> totals;
            Map<String, List<StepOneHourInfo>> hours;
            synchronized (band) {
                totals = new LinkedHashMap<>(band.stepTotals);
                hours = new LinkedHashMap<>(band.stepHours);
                band.stepTotals.clear();
                band.stepHours.clear();
            }
            UTESQLOperate.get().saveSteps(totals, hours);
            result(STEPS_SYNCED);
        });
    }

    void syncSleep() {
        answer(() -> {
            Map<String, SleepTimeInfo> nights;
            synchronized (band) {
                nights = new LinkedHashMap<>(band.sleeps);
                band.sleeps.clear();
            }
            UTESQLOperate.get().saveSleeps(nights);
            result(SLEEP_SYNCED);
        });
    }

    void syncRates() {
        answer(() -> {
            List<Rate24HourDayInfo> rates;
            synchronized (band) {
                rates = new ArrayList<>(band.rates);
                band.rates.clear();
            }
            UTESQLOperate.get().saveRates(rates);
            result(RATE_SYNCED);
        });
    }

    void syncOxygen() {
        answer(() -> {
            List<OxygenInfo> oxygens;
            synchronized (band) {
                oxygens = new ArrayList<>(band.oxygens);
                band.oxygens.clear();
            }
            UTESQLOperate.get().saveOxygens(oxygens);
            result(OXYGEN_SYNCED);
        });
    }

    void syncBloodPressure() {
        answer(() -> {
            Map<String, List<BPVOneDayInfo>> days;
            synchronized (band) {
                days = new LinkedHashMap<>(band.bloodPressures);
                band.bloodPressures.clear();
            }
            UTESQLOperate.get().saveBloodPressures(days);
            result(BLOOD_PRESSURE_SYNCED);
        });
    }

    /**
     * Workouts that started after timeId ("yyyyMMddHHmm"): first their count, then one result per
     * workout as it is stored.
     */
    void syncSports(String timeId) {
        answer(() -> {
            List<SportsModesInfo> newer = new ArrayList<>();
            synchronized (band) {
                for (SportsModesInfo sport : band.sports) {
                    if (sport.getStartDateTime().substring(0, 12).compareTo(timeId) > 0) {
                        newer.add(sport);
                    }
                }
                band.sports.removeAll(newer);
            }
            if (callback == null) {
                return;
            }
            callback.OnResultSportsModes(true, SPORT_COUNT, 0, newer.size(), null);
            for (int i = 0; i < newer.size(); i++) {
                UTESQLOperate.get().saveSport(newer.get(i));
                callback.OnResultSportsModes(true, SPORT_SYNCED, i, newer.size(), newer.get(i));
            }
        });
    }

    void readDisplaySports() {
        answer(() -> {
            if (callback != null) {
                SportsModesInfo info = new SportsModesInfo(new SportsModesInfo110(band.getDisplaySports()));
                callback.OnResultSportsModes(true, SPORT_LIST_READ, 0, 0, info);
            }
        });
    }

    void setDisplaySports(List<Integer> sports) {
        answer(() -> {
            band.setDisplaySports(sports);
            if (callback != null) {
                callback.OnResultSportsModes(true, SPORT_LIST_SET, 0, 0, null);
            }
        });
    }

    void deleteAllData() {
        answer(band::clear);
    }

    void readBt3State(DeviceBt3Listener listener) {
        answer(() -> {
            if (listener != null) {
                listener.onDeviceBt3State(new DeviceBt3StateInfo(band.getBt3Address(), band.isBt3On() ? 1 : 0));
            }
        });
    }

    void openBt3(boolean open, DeviceBt3Listener listener) {
        answer(() -> {
            band.setBt3On(open);
            if (listener != null) {
                listener.onDeviceBt3Switch(open, open ? 1 : 0);
            }
        });
    }

    void readOnlineDialConfiguration() {
        answer(() -> {
            if (onlineDialListener != null) {
                onlineDialListener.onlineDialInfo(new WatchFaceInfo());
            }
        });
    }

    void prepareOnlineDial() {
        answer(() -> {
            if (onlineDialListener != null) {
                onlineDialListener.onlineDialStatus(DIAL_READY);
            }
        });
    }

    /** Receives a face: progress in steps of 25 up to 100, then done; empty data fails. */
    void sendOnlineDial(byte[] data) {
        answer(() -> {
            WatchSyncProgressListener progressListener = WriteCommandToBLE.getInstance(null).getWatchSyncProgressListener();
            if (data == null || data.length == 0) {
                if (onlineDialListener != null) {
                    onlineDialListener.onlineDialStatus(DIAL_FAILED);
                }
                return;
            }
            if (progressListener != null) {
                for (int progress = 25; progress <= 100; progress += 25) {
                    progressListener.onProgress(progress);
                }
            }
            band.putSetting("dial", data);
            if (onlineDialListener != null) {
                onlineDialListener.onlineDialStatus(DIAL_DONE);
            }
        });
    }

    void pushOxygen(OxygenInfo oxygen) {
        answer(() -> {
            if (oxygenListener != null) {
                oxygenListener.onOxygenResult(0, oxygen);
            }
        });
    }
}
