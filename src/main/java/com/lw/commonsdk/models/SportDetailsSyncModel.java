/*
 * All six values are fixed ints set once by the constructor. Callers must scale to server units
 * before building one: 2.5 kcal is passed as 2500 and 1.2 km as 120000. At distance x100000, an
 * int overflows past about 21474 km.
 */
package com.lw.commonsdk.models;

/**
 * One per-interval detail of an uploaded workout, in server units: calories x1000, distance
 * x100000, duration in seconds.
 */
public class SportDetailsSyncModel {
    private final int calories;
    private final int distance;
    private final int duration;
    /**
     * Unlike calories and distance, no scale factor is stated for heart rate, steps or pace; they
     * are stored as passed.
     */
    private final int heartRate;
    private final int steps;
    private final int pace;

    public SportDetailsSyncModel(int calories, int distance, int duration, int heartRate, int steps, int pace) {
        this.calories = calories;
        this.distance = distance;
        this.duration = duration;
        this.heartRate = heartRate;
        this.steps = steps;
        this.pace = pace;
    }

    public int getCalories() {
        return calories;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getSteps() {
        return steps;
    }

    public int getPace() {
        return pace;
    }
}
