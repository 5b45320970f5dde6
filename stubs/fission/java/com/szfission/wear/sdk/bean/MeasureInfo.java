// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

/** Today's activity so far: steps, calories (kcal) and distance (m). */
public class MeasureInfo {
    private final int mStep;
    private final int mCalorie;
    private final int mDistance;

    public MeasureInfo(int step, int calorie, int distance) {
        mStep = step;
        mCalorie = calorie;
        mDistance = distance;
    }

    public int getStep() {
        return mStep;
    }

    public int getCalorie() {
        return mCalorie;
    }

    public int getDistance() {
        return mDistance;
    }
}
