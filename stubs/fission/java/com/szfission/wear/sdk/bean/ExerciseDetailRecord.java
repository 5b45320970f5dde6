// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

/** One sample of a sport's detail: time (s), calories, distance (m), heart rate, pace (s/km) and steps. */
public class ExerciseDetailRecord {
    private final long mUtcTime;
    private final int mCalorie;
    private final int mDistance;
    private final int mHeartRate;
    private final int mPace;
    private final int mSteps;

    public ExerciseDetailRecord(long utcTime, int calorie, int distance, int heartRate, int pace, int steps) {
        mUtcTime = utcTime;
        mCalorie = calorie;
        mDistance = distance;
        mHeartRate = heartRate;
        mPace = pace;
        mSteps = steps;
    }

    public long getUtcTime() {
        return mUtcTime;
    }

    public int getCalorie() {
        return mCalorie;
    }

    public int getDistance() {
        return mDistance;
    }

    public int getHeartRate() {
        return mHeartRate;
    }

    public int getPace() {
        return mPace;
    }

    public int getSteps() {
        return mSteps;
    }
}
