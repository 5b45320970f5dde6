// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile;

import com.coolble.bluetoothProfile.model.CoolFirmwareSettingData;
import com.coolble.bluetoothProfile.model.CoolHeartData;
import com.coolble.bluetoothProfile.model.CoolSleepData;
import com.coolble.bluetoothProfile.model.CoolSportData;
import com.coolble.bluetoothProfile.model.CoolStepData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The one CoolBLE watch this stand-in talks to. It is always in range and holds only what a run
 * or a test has put on it; the sync requests answer with those records, which stay on the watch.
 * Days are "yyyy-MM-dd". The last value of each setting the app sent is kept under its name.
 */
public final class SimulatedWatch {
    private static final SimulatedWatch INSTANCE = new SimulatedWatch();

    private String name = "CoolWatch";
    private int battery = 80;
    private CoolFirmwareSettingData firmware = new CoolFirmwareSettingData(2501, "V1.0.0");
    private final Map<String, CoolStepData> stepDays = new HashMap<>();
    private final List<CoolSleepData> sleeps = new ArrayList<>();
    private final List<CoolHeartData> hearts = new ArrayList<>();
    private final List<CoolSportData> sports = new ArrayList<>();
    private final Map<String, Object> settings = new HashMap<>();

    private SimulatedWatch() {
    }

    public static SimulatedWatch get() {
        return INSTANCE;
    }

    public synchronized String getName() {
        return name;
    }

    public synchronized void setName(String name) {
        this.name = name;
    }

    public synchronized int getBattery() {
        return battery;
    }

    /** A new battery level; a connected phone that registered for it is told. */
    public void setBattery(int battery) {
        synchronized (this) {
            this.battery = battery;
        }
        BleProfileManager.get().batteryChanged(battery);
    }

    synchronized CoolFirmwareSettingData getFirmware() {
        return firmware;
    }

    public synchronized void setFirmware(CoolFirmwareSettingData firmware) {
        this.firmware = firmware;
    }

    public synchronized void putStepDay(String day, CoolStepData stepData) {
        stepDays.put(day, stepData);
    }

    synchronized CoolStepData getStepDay(String day) {
        return stepDays.get(day);
    }

    public synchronized void addSleep(CoolSleepData sleepData) {
        sleeps.add(sleepData);
    }

    synchronized CoolSleepData getSleep(String day) {
        for (CoolSleepData sleep : sleeps) {
            if (sleep.getDate().startsWith(day)) {
                return sleep;
            }
        }
        return null;
    }

    public synchronized void addHeart(CoolHeartData heartData) {
        hearts.add(heartData);
    }

    synchronized List<CoolHeartData> getHearts(String day) {
        List<CoolHeartData> result = new ArrayList<>();
        for (CoolHeartData heart : hearts) {
            if (heart.getDateTime().startsWith(day)) {
                result.add(heart);
            }
        }
        return result;
    }

    public synchronized void addSport(CoolSportData sportData) {
        sports.add(sportData);
    }

    synchronized List<CoolSportData> getSports() {
        return new ArrayList<>(sports);
    }

    /** The last value sent for a setting ("userInfo", "alarms", "sedentary", "time", ...), or null. */
    public synchronized Object getSetting(String name) {
        return settings.get(name);
    }

    synchronized void putSetting(String name, Object value) {
        settings.put(name, value);
    }

    /** A blood pressure the watch has just measured; it is pushed to a connected phone. */
    public void measureBloodPressure(int sbp, int dbp) {
        BleProfileManager.get().realBlood(sbp, dbp);
    }

    /** A blood oxygen value the watch has just measured; it is pushed to a connected phone. */
    public void measureBloodOxygen(int oxygen) {
        BleProfileManager.get().realOxygen(oxygen);
    }
}
