// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.fission.wear.sdk.v2.bean;

/** Live activity totals streamed by the watch: steps, distance (m), calories (kcal). */
public class StreamData {
    private final int mStep;
    private final int mDistance;
    private final int mCalorie;

    public StreamData(int step, int distance, int calorie) {
        mStep = step;
        mDistance = distance;
        mCalorie = calorie;
    }

    public int getStep() {
        return mStep;
    }

    public int getDistance() {
        return mDistance;
    }

    public int getCalorie() {
        return mCalorie;
    }
}
