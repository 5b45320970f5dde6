// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean.param;

/** Daily targets (steps, calories, distance, active minutes) and which of them remind. */
public class SportsTargetPara {
    private final boolean mStepRemind;
    private final boolean mCalorieRemind;
    private final boolean mDistanceRemind;
    private final boolean mActiveTimeRemind;
    private final int mStep;
    private final int mCalorie;
    private final int mDistance;
    private final int mActiveTime;

    public SportsTargetPara(boolean stepRemind, boolean calorieRemind, boolean distanceRemind, boolean activeTimeRemind,
                            int step, int calorie, int distance, int activeTime) {
        mStepRemind = stepRemind;
        mCalorieRemind = calorieRemind;
        mDistanceRemind = distanceRemind;
        mActiveTimeRemind = activeTimeRemind;
        mStep = step;
        mCalorie = calorie;
        mDistance = distance;
        mActiveTime = activeTime;
    }
}
