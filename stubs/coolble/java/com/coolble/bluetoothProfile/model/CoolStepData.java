// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

import java.util.List;

/** Step totals of one day (calories in kcal, distance in km) with its hourly details. */
public class CoolStepData {
    private int totalStep;
    private double totalCalorie;
    private double totalDistance;
    private List<CoolStepDetailData> details;

    public CoolStepData(int totalStep, double totalCalorie, double totalDistance, List<CoolStepDetailData> details) {
        this.totalStep = totalStep;
        this.totalCalorie = totalCalorie;
        this.totalDistance = totalDistance;
        this.details = details;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public double getTotalCalorie() {
        return totalCalorie;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public List<CoolStepDetailData> getDetails() {
        return details;
    }

}
