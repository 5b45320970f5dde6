package com.lw.commonsdk.models;

/**
 * Steps, distance and calories of one chart slot (hour or day) with its index.
 */
public class StepsModel {
    private final int id;
    private final int step;
    private final float distance;
    private float calories;

    public StepsModel(int id, int step, float distance, float calories) {
        this.id = id;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
    }

    public int getStep() {
        return step;
    }

    public float getDistance() {
        return distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }
}
