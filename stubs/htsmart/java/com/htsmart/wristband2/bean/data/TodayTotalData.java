// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.data;

/** Today's totals: steps, distance (m), calories (cal), average heart rate and sleep minutes. */
public class TodayTotalData {
    private final long mTimeStamp;
    private final int mStep;
    private final float mDistance;
    private final float mCalorie;
    private final int mHeartRate;
    private final int mDeepSleep;
    private final int mLightSleep;

    public TodayTotalData(long timeStamp, int step, float distance, float calorie, int heartRate, int deepSleep, int lightSleep) {
        mTimeStamp = timeStamp;
        mStep = step;
        mDistance = distance;
        mCalorie = calorie;
        mHeartRate = heartRate;
        mDeepSleep = deepSleep;
        mLightSleep = lightSleep;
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

    public float getCalorie() {
        return mCalorie;
    }

    public int getHeartRate() {
        return mHeartRate;
    }

    public int getDeepSleep() {
        return mDeepSleep;
    }

    public int getLightSleep() {
        return mLightSleep;
    }
}
