package com.lw.commonsdk.event;

/**
 * Totals measured by the phone during an outdoor workout: distance, calories and
 * steps. One instance is reused and posted again on every update.
 */
public class GpsDataEvent {
    private int distance;
    private int calories;
    private int step;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return calories;
    }

    public int getStep() {
        return step;
    }
}
