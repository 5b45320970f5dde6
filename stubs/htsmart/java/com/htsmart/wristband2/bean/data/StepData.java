// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.data;

/** Steps of one time slot; distance in km, calories in kcal. */
public class StepData {
    private final long mTimeStamp;
    private final int mStep;
    private final float mDistance;
    private final float mCalories;

    public StepData(long timeStamp, int step, float distance, float calories) {
        mTimeStamp = timeStamp;
        mStep = step;
        mDistance = distance;
        mCalories = calories;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public int getStep() {
        return mStep;
    }

    public float getDistance() {
        return mDistance;
    }

    public float getCalories() {
        return mCalories;
    }
}
