// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

/** One heart-rate sample; dateTime is "yyyy-MM-dd HH:mm:ss". */
public class CoolHeartData {
    private String dateTime;
    private int heartRate;

    public CoolHeartData(String dateTime, int heartRate) {
        this.dateTime = dateTime;
        this.heartRate = heartRate;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

}
