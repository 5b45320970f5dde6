// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.service;

import com.melrenia.zhbraceletsdk.bean.DeviceInfo;
import com.melrenia.zhbraceletsdk.bean.MotionInfo;
import com.melrenia.zhbraceletsdk.bean.OffBpInfo;
import com.melrenia.zhbraceletsdk.bean.OffMotionModleInfo;
import com.melrenia.zhbraceletsdk.bean.OffSpo2Info;
import com.melrenia.zhbraceletsdk.bean.SleepInfo;
import com.melrenia.zhbraceletsdk.bean.SportModleInfo;
import com.melrenia.zhbraceletsdk.bean.WoHeartInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The one bracelet this stand-in talks to. It is always in range, and it holds only the records a
 * run or a test has put on it; a data sync hands them over and removes them from the bracelet.
 * The last value of each setting the app sent is kept under the setting's name.
 */
public final class SimulatedBracelet {
    private static final SimulatedBracelet INSTANCE = new SimulatedBracelet();

    private DeviceInfo deviceInfo = new DeviceInfo(80, 10157, "100", "1.0.0", 0, true);
    private String address;
    final List<MotionInfo> motions = new ArrayList<>();
    final List<SleepInfo> sleeps = new ArrayList<>();
    final List<WoHeartInfo> hearts = new ArrayList<>();
    final List<OffBpInfo> bloodPressures = new ArrayList<>();
    final List<OffSpo2Info> bloodOxygens = new ArrayList<>();
    final List<OffMotionModleInfo> offlineSports = new ArrayList<>();
    final List<SportModleInfo> gpsSports = new ArrayList<>();
    private final Map<String, Object> settings = new HashMap<>();

    private SimulatedBracelet() {
    }

    public static SimulatedBracelet get() {
        return INSTANCE;
    }

    /** Battery, type and firmware version the bracelet reports. */
    public synchronized void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    synchronized DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /** Address of the phone's last connection, null before the first one. */
    public synchronized String getAddress() {
        return address;
    }

    synchronized void setAddress(String address) {
        this.address = address;
    }

    public synchronized void addMotion(MotionInfo motionInfo) {
        motions.add(motionInfo);
    }

    public synchronized void addSleep(SleepInfo sleepInfo) {
        sleeps.add(sleepInfo);
    }

    public synchronized void addHeart(WoHeartInfo woHeartInfo) {
        hearts.add(woHeartInfo);
    }

    public synchronized void addBloodPressure(OffBpInfo offBpInfo) {
        bloodPressures.add(offBpInfo);
    }

    public synchronized void addBloodOxygen(OffSpo2Info offSpo2Info) {
        bloodOxygens.add(offSpo2Info);
    }

    public synchronized void addOfflineSport(OffMotionModleInfo offMotionModleInfo) {
        offlineSports.add(offMotionModleInfo);
    }

    /** A GPS sport session; it is listed by the today or history sync according to its start time. */
    public synchronized void addGpsSport(SportModleInfo sportModleInfo) {
        gpsSports.add(sportModleInfo);
    }

    /** The last value sent for a setting ("user", "sit", "alarms", "language", ...), or null. */
    public synchronized Object getSetting(String name) {
        return settings.get(name);
    }

    synchronized void putSetting(String name, Object value) {
        settings.put(name, value);
    }

    synchronized SportModleInfo findGpsSport(long id) {
        for (SportModleInfo info : gpsSports) {
            if (info.getRecordPointIdTime() == id) {
                return info;
            }
        }
        return null;
    }

    /** Factory reset: every record and setting is gone. */
    synchronized void clear() {
        motions.clear();
        sleeps.clear();
        hearts.clear();
        bloodPressures.clear();
        bloodOxygens.clear();
        offlineSports.clear();
        gpsSports.clear();
        settings.clear();
    }
}
