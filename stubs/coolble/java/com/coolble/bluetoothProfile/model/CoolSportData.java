// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

/** One workout: start "yyyy-MM-dd HH:mm:ss", distance in metres, calories in cal, duration in seconds. */
public class CoolSportData {
    private String date;
    private CoolSportType coolSportType;
    private int distance;
    private int calorie;
    private int step;
    private int duration;

    public CoolSportData(String date, CoolSportType coolSportType, int distance, int calorie, int step, int duration) {
        this.date = date;
        this.coolSportType = coolSportType;
        this.distance = distance;
        this.calorie = calorie;
        this.step = step;
        this.duration = duration;
    }

    public String getDate() {
        return date;
    }

    public CoolSportType getCoolSportType() {
        return coolSportType;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getStep() {
        return step;
    }

    public int getDuration() {
        return duration;
    }

}
