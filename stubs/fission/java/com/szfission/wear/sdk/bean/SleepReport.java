// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

/** Summary of one night: its end time (s) and the resting heart rate. */
public class SleepReport {
    private final int mEndTime;
    private final int mRestingHeartRate;

    public SleepReport(int endTime, int restingHeartRate) {
        mEndTime = endTime;
        mRestingHeartRate = restingHeartRate;
    }

    public int getEndTime() {
        return mEndTime;
    }

    public int getRestingHeartRate() {
        return mRestingHeartRate;
    }
}
