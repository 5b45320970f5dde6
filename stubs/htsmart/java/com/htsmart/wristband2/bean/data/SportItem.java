// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.data;

/** One minute of a sport: calories (kcal), distance (km), duration (s), heart rate and steps. */
public class SportItem {
    private final float mCalories;
    private final float mDistance;
    private final int mDuration;
    private final int mHeartRate;
    private final int mSteps;

    public SportItem(float calories, float distance, int duration, int heartRate, int steps) {
        mCalories = calories;
        mDistance = distance;
        mDuration = duration;
        mHeartRate = heartRate;
        mSteps = steps;
    }

    public float getCalories() {
        return mCalories;
    }

    public float getDistance() {
        return mDistance;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getHeartRate() {
        return mHeartRate;
    }

    public int getSteps() {
        return mSteps;
    }
}
