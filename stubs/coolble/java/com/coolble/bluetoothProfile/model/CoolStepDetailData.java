// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

/** Steps of one hour; dateTime is "yyyy-MM-dd HH:mm:ss", distance in km, calories in kcal. */
public class CoolStepDetailData {
    private String dateTime;
    private int realStep;
    private double realDistance;
    private double realCalorie;

    public CoolStepDetailData(String dateTime, int realStep, double realDistance, double realCalorie) {
        this.dateTime = dateTime;
        this.realStep = realStep;
        this.realDistance = realDistance;
        this.realCalorie = realCalorie;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getRealStep() {
        return realStep;
    }

    public double getRealDistance() {
        return realDistance;
    }

    public double getRealCalorie() {
        return realCalorie;
    }

}
