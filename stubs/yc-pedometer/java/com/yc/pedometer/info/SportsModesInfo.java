// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.info;

/**
 * One workout: start and end "yyyyMMddHHmmss", sport mode, distance, calories, steps, duration,
 * average heart rate and every minute's heart rate as a hex string (one byte each).
 */
public class SportsModesInfo {
    private String startDateTime;
    private String endDateTime;
    private int currentSportsModes;
    private float bleSportsDistance;
    private int bleSportsCalories;
    private int bleStepCount;
    private int duration;
    private int bleAverageRate;
    private String bleAllRate;

    public SportsModesInfo(String startDateTime, String endDateTime, int currentSportsModes, float bleSportsDistance, int bleSportsCalories, int bleStepCount, int duration, int bleAverageRate, String bleAllRate) {
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.currentSportsModes = currentSportsModes;
        this.bleSportsDistance = bleSportsDistance;
        this.bleSportsCalories = bleSportsCalories;
        this.bleStepCount = bleStepCount;
        this.duration = duration;
        this.bleAverageRate = bleAverageRate;
        this.bleAllRate = bleAllRate;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public int getCurrentSportsModes() {
        return currentSportsModes;
    }

    public float getBleSportsDistance() {
        return bleSportsDistance;
    }

    public int getBleSportsCalories() {
        return bleSportsCalories;
    }

    public int getBleStepCount() {
        return bleStepCount;
    }

    public int getDuration() {
        return duration;
    }

    public int getBleAverageRate() {
        return bleAverageRate;
    }

    public String getBleAllRate() {
        return bleAllRate;
    }

    private SportsModesInfo110 sportsModesInfo110;

    /** Answer to the query of the band's sport menu. */
    public SportsModesInfo(SportsModesInfo110 sportsModesInfo110) {
        this.sportsModesInfo110 = sportsModesInfo110;
    }

    public SportsModesInfo110 getSportsModesInfo110() {
        return sportsModesInfo110;
    }
}
