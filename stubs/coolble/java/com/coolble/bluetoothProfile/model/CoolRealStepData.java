// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

public class CoolRealStepData {
    private int totalStep;
    private int totalCalorie;
    private float totalDistance;

    public int getTotalStep() {
        return totalStep;
    }

    public int getTotalCalorie() {
        return totalCalorie;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

}
