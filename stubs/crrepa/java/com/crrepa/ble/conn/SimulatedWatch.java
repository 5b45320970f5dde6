// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPMovementHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.bean.CRPStepInfo;
import com.crrepa.ble.conn.bean.CRPStepsCategoryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The one CRP watch this stand-in talks to. It is always in range and holds only what a run or a
 * test has put on it; the sync queries answer with those records (they stay on the watch, as a
 * day's data does). The last value of each setting the app sent is kept under its name.
 */
public final class SimulatedWatch {
    /** Sleep key of last night, answered by syncSleep(); other keys are the past-sleep types. */
    public static final int SLEEP_LAST_NIGHT = 0;

    private static final SimulatedWatch INSTANCE = new SimulatedWatch();

    private int battery = 80;
    private CRPStepInfo todaySteps;
    private final Map<Integer, CRPStepsCategoryInfo> stepsCategories = new HashMap<>();
    private final Map<CRPHeartRateInfo.HeartRateType, CRPHeartRateInfo> heartRates = new HashMap<>();
    private final List<CRPMovementHeartRateInfo> movements = new ArrayList<>();
    private final Map<Integer, CRPSleepInfo> sleeps = new HashMap<>();
    private final Map<String, Object> settings = new HashMap<>();
    private CRPBleConnection connection;

    private SimulatedWatch() {
    }

    public static SimulatedWatch get() {
        return INSTANCE;
    }

    public synchronized int getBattery() {
        return battery;
    }

    public synchronized void setBattery(int battery) {
        this.battery = battery;
    }

    synchronized CRPStepInfo getTodaySteps() {
        return todaySteps;
    }

    public synchronized void setTodaySteps(CRPStepInfo todaySteps) {
        this.todaySteps = todaySteps;
    }

    /** Stored under its dateType, which is what queryStepsCategory asks for. */
    public synchronized void putStepsCategory(CRPStepsCategoryInfo info) {
        stepsCategories.put(info.getDateType(), info);
    }

    synchronized CRPStepsCategoryInfo getStepsCategory(int dateType) {
        return stepsCategories.get(dateType);
    }

    /** Stored under its type: today's or yesterday's heart rates. */
    public synchronized void putHeartRate(CRPHeartRateInfo info) {
        heartRates.put(info.getHeartRateType(), info);
    }

    synchronized CRPHeartRateInfo getHeartRate(CRPHeartRateInfo.HeartRateType type) {
        return heartRates.get(type);
    }

    public synchronized void addMovement(CRPMovementHeartRateInfo info) {
        movements.add(info);
    }

    synchronized List<CRPMovementHeartRateInfo> getMovements() {
        return new ArrayList<>(movements);
    }

    /** key: {@link #SLEEP_LAST_NIGHT} or the past-sleep type the app asks for (3, 4). */
    public synchronized void putSleep(int key, CRPSleepInfo info) {
        sleeps.put(key, info);
    }

    synchronized CRPSleepInfo getSleep(int key) {
        return sleeps.get(key);
    }

    /** The last value sent for a setting ("userInfo", "goalSteps", "alarm", "language", ...), or null. */
    public synchronized Object getSetting(String name) {
        return settings.get(name);
    }

    synchronized void putSetting(String name, Object value) {
        settings.put(name, value);
    }

    /** A blood pressure the watch has just measured; it is pushed to the phone when connected. */
    public void measureBloodPressure(int sbp, int dbp) {
        CRPBleConnection current = currentConnection();
        if (current != null) {
            current.pushBloodPressure(sbp, dbp);
        }
    }

    /** A blood oxygen value the watch has just measured; it is pushed to the phone when connected. */
    public void measureBloodOxygen(int bloodOxygen) {
        CRPBleConnection current = currentConnection();
        if (current != null) {
            current.pushBloodOxygen(bloodOxygen);
        }
    }

    /** Factory reset: records and settings are gone. */
    synchronized void reset() {
        todaySteps = null;
        stepsCategories.clear();
        heartRates.clear();
        movements.clear();
        sleeps.clear();
        settings.clear();
    }

    synchronized CRPBleConnection currentConnection() {
        return connection;
    }

    synchronized void setConnection(CRPBleConnection connection) {
        this.connection = connection;
    }
}
