// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.bean;

/** One exercise session: start in milliseconds, valid time in seconds, distance in metres. */
public class CRPMovementHeartRateInfo {
    private long startTime;
    private int validTime;
    private int type;
    private int distance;
    private int calories;
    private int steps;

    public CRPMovementHeartRateInfo(long startTime, int validTime, int type, int distance, int calories, int steps) {
        this.startTime = startTime;
        this.validTime = validTime;
        this.type = type;
        this.distance = distance;
        this.calories = calories;
        this.steps = steps;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getValidTime() {
        return validTime;
    }

    public int getType() {
        return type;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    public int getSteps() {
        return steps;
    }

}
