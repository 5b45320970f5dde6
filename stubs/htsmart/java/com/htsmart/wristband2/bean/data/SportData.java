// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.data;

import java.util.List;

/** One sport done on the watch: start time, sport type code, totals (km, kcal, s, steps) and its minute items. */
public class SportData {
    private final long mTimeStamp;
    private final int mSportType;
    private final float mDistance;
    private final float mCalories;
    private final int mDuration;
    private final int mSteps;
    private final List<SportItem> mItems;

    public SportData(long timeStamp, int sportType, float distance, float calories, int duration, int steps, List<SportItem> items) {
        mTimeStamp = timeStamp;
        mSportType = sportType;
        mDistance = distance;
        mCalories = calories;
        mDuration = duration;
        mSteps = steps;
        mItems = items;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public int getSportType() {
        return mSportType;
    }

    public float getDistance() {
        return mDistance;
    }

    public float getCalories() {
        return mCalories;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getSteps() {
        return mSteps;
    }

    public List<SportItem> getItems() {
        return mItems;
    }
}
