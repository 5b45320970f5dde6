// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.info;

/** Step totals of one day: steps, calories in kcal and distance in km. */
public class StepInfo {
    public float calories;
    private final int step;
    private final float distance;

    public StepInfo(int step, float calories, float distance) {
        this.step = step;
        this.calories = calories;
        this.distance = distance;
    }

    public int getStep() {
        return step;
    }

    public float getDistance() {
        return distance;
    }
}
