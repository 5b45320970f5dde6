// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.info.BPVOneDayInfo;
import com.yc.pedometer.info.OxygenInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.info.StepInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;
import com.yc.pedometer.info.StepOneHourInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's store of what has been synced from the band, read by day ("yyyyMMdd"). A later sync of
 * the same day replaces that day's steps and sleep and adds to the other lists.
 */
public final class UTESQLOperate {
    private static UTESQLOperate instance;

    private final Map<String, StepInfo> stepTotals = new LinkedHashMap<>();
    private final Map<String, List<StepOneHourInfo>> stepHours = new LinkedHashMap<>();
    private final Map<String, SleepTimeInfo> sleeps = new LinkedHashMap<>();
    private final List<Rate24HourDayInfo> rates = new ArrayList<>();
    private final List<OxygenInfo> oxygens = new ArrayList<>();
    private final Map<String, List<BPVOneDayInfo>> bloodPressures = new LinkedHashMap<>();
    private final List<SportsModesInfo> sports = new ArrayList<>();

    private UTESQLOperate() {
    }

    /**
     * In this stub the context is ignored and every synced record is held only in memory, so all
     * of it is lost when the process ends; the real SDK keeps synced data in an SQLite database
     * that it opens with this context.
     */
    public static synchronized UTESQLOperate getInstance(Context context) {
        return get();
    }

    static synchronized UTESQLOperate get() {
        if (instance == null) {
            instance = new UTESQLOperate();
        }
        return instance;
    }

    synchronized void saveSteps(Map<String, StepInfo> totals, Map<String, List<StepOneHourInfo>> hours) {
        stepTotals.putAll(totals);
        stepHours.putAll(hours);
    }

    synchronized void saveSleeps(Map<String, SleepTimeInfo> nights) {
        sleeps.putAll(nights);
    }

    synchronized void saveRates(List<Rate24HourDayInfo> list) {
        rates.addAll(list);
    }

    synchronized void saveOxygens(List<OxygenInfo> list) {
        oxygens.addAll(list);
    }

    synchronized void saveBloodPressures(Map<String, List<BPVOneDayInfo>> days) {
        for (Map.Entry<String, List<BPVOneDayInfo>> day : days.entrySet()) {
            List<BPVOneDayInfo> list = bloodPressures.get(day.getKey());
            if (list == null) {
                list = new ArrayList<>();
                bloodPressures.put(day.getKey(), list);
            }
            list.addAll(day.getValue());
        }
    }

    synchronized void saveSport(SportsModesInfo sport) {
        sports.add(sport);
    }

    public synchronized StepInfo queryStepInfo(String day) {
        return stepTotals.get(day);
    }

    public synchronized List<StepOneDayAllInfo> queryRunWalkAllDay() {
        List<StepOneDayAllInfo> days = new ArrayList<>();
        for (Map.Entry<String, List<StepOneHourInfo>> day : stepHours.entrySet()) {
            days.add(new StepOneDayAllInfo(day.getKey(), new ArrayList<>(day.getValue())));
        }
        return days;
    }

    public synchronized SleepTimeInfo querySleepInfo(String day) {
        return sleeps.get(day);
    }

    public synchronized List<Rate24HourDayInfo> query24HourRateAllInfo() {
        return new ArrayList<>(rates);
    }

    public synchronized List<OxygenInfo> queryOxygenDate(String day) {
        List<OxygenInfo> result = new ArrayList<>();
        for (OxygenInfo oxygen : oxygens) {
            if (day.equals(oxygen.getStartDate())) {
                result.add(oxygen);
            }
        }
        return result;
    }

    public synchronized List<BPVOneDayInfo> queryBloodPressureOneDayInfo(String day) {
        List<BPVOneDayInfo> list = bloodPressures.get(day);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public synchronized List<SportsModesInfo> querySportsModes(String day) {
        List<SportsModesInfo> result = new ArrayList<>();
        for (SportsModesInfo sport : sports) {
            if (sport.getStartDateTime().startsWith(day)) {
                result.add(sport);
            }
        }
        return result;
    }
}
