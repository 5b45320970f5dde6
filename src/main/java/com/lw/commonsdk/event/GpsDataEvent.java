package com.lw.commonsdk.event;

import com.lw.commonsdk.utils.StepsUtil;

/**
 * Totals measured by the phone during an outdoor workout: distance, calories and
 * steps. One instance is reused and posted again on every update.
 */
public class GpsDataEvent {
    private int distance;
    private int calories;
    private int step;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
        // Calories in small calories (kcal x 1000) and steps of the distance, from the user's weight and height.
        this.calories = (int) (StepsUtil.km2Calories(distance / 1000f) * 1000);
        this.step = StepsUtil.getSteps(distance);
    }

    public int getCalories() {
        return calories;
    }

    public int getStep() {
        return step;
    }
}
