// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.info;

/** One blood pressure reading; the time is minutes after midnight. */
public class BPVOneDayInfo {
    private int bloodPressureTime;
    private int hightBloodPressure;
    private int lowBloodPressure;

    public BPVOneDayInfo(int bloodPressureTime, int hightBloodPressure, int lowBloodPressure) {
        this.bloodPressureTime = bloodPressureTime;
        this.hightBloodPressure = hightBloodPressure;
        this.lowBloodPressure = lowBloodPressure;
    }

    public int getBloodPressureTime() {
        return bloodPressureTime;
    }

    public int getHightBloodPressure() {
        return hightBloodPressure;
    }

    public int getLowBloodPressure() {
        return lowBloodPressure;
    }

}
