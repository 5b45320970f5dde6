// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.sdk;

import com.yc.pedometer.info.BPVOneDayInfo;
import com.yc.pedometer.info.OxygenInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.info.StepInfo;
import com.yc.pedometer.info.StepOneHourInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The one UTE band this stand-in talks to. It is always in range and holds only the records a run
 * or a test has put on it; a sync request moves them into the SDK's store ({@link UTESQLOperate}),
 * where the app reads them. Days are "yyyyMMdd", times of day minutes after midnight. The last
 * value of each setting the app sent is kept under its name.
 */
public final class SimulatedBand {
    private static final SimulatedBand INSTANCE = new SimulatedBand();

    private boolean connected;
    private String address;
    private int battery = 80;
    private String version = "5120V1.0.0";
    private String externalVersion = "V1.0.0";
    private int functions = ~0;
    private boolean bt3On;
    private String bt3Address = "";
    private List<Integer> displaySports = new ArrayList<>(Arrays.asList(1, 2, 3, 4));

    final Map<String, StepInfo> stepTotals = new LinkedHashMap<>();
    final Map<String, List<StepOneHourInfo>> stepHours = new LinkedHashMap<>();
    final Map<String, SleepTimeInfo> sleeps = new LinkedHashMap<>();
    final List<Rate24HourDayInfo> rates = new ArrayList<>();
    final List<OxygenInfo> oxygens = new ArrayList<>();
    final Map<String, List<BPVOneDayInfo>> bloodPressures = new LinkedHashMap<>();
    final List<SportsModesInfo> sports = new ArrayList<>();
    private final Map<String, Object> settings = new HashMap<>();

    private SimulatedBand() {
    }

    public static SimulatedBand get() {
        return INSTANCE;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    synchronized void setConnected(boolean connected, String address) {
        this.connected = connected;
        if (address != null) {
            this.address = address;
        }
    }

    /** Address of the phone's last connection, null before the first one. */
    public synchronized String getAddress() {
        return address;
    }

    public synchronized int getBattery() {
        return battery;
    }

    public synchronized void setBattery(int battery) {
        this.battery = battery;
    }

    /** Firmware version as "<device number>V<version>", e.g. "5120V1.0.0". */
    public synchronized String getVersion() {
        return version;
    }

    public synchronized void setVersion(String version) {
        this.version = version;
    }

    /** Version of the band's second (external) chip, e.g. "V1.0.0". */
    public synchronized String getExternalVersion() {
        return externalVersion;
    }

    public synchronized void setExternalVersion(String externalVersion) {
        this.externalVersion = externalVersion;
    }

    /** Function flags the band supports; all by default. */
    public synchronized int getFunctions() {
        return functions;
    }

    public synchronized void setFunctions(int functions) {
        this.functions = functions;
    }

    synchronized boolean isBt3On() {
        return bt3On;
    }

    synchronized void setBt3On(boolean bt3On) {
        this.bt3On = bt3On;
    }

    synchronized String getBt3Address() {
        return bt3Address;
    }

    synchronized List<Integer> getDisplaySports() {
        return new ArrayList<>(displaySports);
    }

    synchronized void setDisplaySports(List<Integer> displaySports) {
        this.displaySports = new ArrayList<>(displaySports);
    }

    /** Steps of a day: its totals and its hourly steps. */
    public synchronized void putSteps(String day, StepInfo totals, List<StepOneHourInfo> hours) {
        stepTotals.put(day, totals);
        stepHours.put(day, new ArrayList<>(hours));
    }

    /** The night that ended on the morning of day. */
    public synchronized void putSleep(String day, SleepTimeInfo sleep) {
        sleeps.put(day, sleep);
    }

    public synchronized void addRate(Rate24HourDayInfo rate) {
        rates.add(rate);
    }

    public synchronized void addOxygen(OxygenInfo oxygen) {
        oxygens.add(oxygen);
    }

    public synchronized void addBloodPressure(String day, BPVOneDayInfo bloodPressure) {
        List<BPVOneDayInfo> list = bloodPressures.get(day);
        if (list == null) {
            list = new ArrayList<>();
            bloodPressures.put(day, list);
        }
        list.add(bloodPressure);
    }

    public synchronized void addSport(SportsModesInfo sport) {
        sports.add(sport);
    }

    /** A blood oxygen value the band has just measured; it is pushed to a connected phone. */
    public void measureOxygen(OxygenInfo oxygen) {
        BLEServiceOperate.service().pushOxygen(oxygen);
    }

    /** The last value sent for a setting ("userInfo", "alarm1", "sedentary", "language", ...), or null. */
    public synchronized Object getSetting(String name) {
        return settings.get(name);
    }

    public synchronized void putSetting(String name, Object value) {
        settings.put(name, value);
    }

    /** Deleting all data on the band: records and settings are gone. */
    synchronized void clear() {
        stepTotals.clear();
        stepHours.clear();
        sleeps.clear();
        rates.clear();
        oxygens.clear();
        bloodPressures.clear();
        sports.clear();
        settings.clear();
    }
}
