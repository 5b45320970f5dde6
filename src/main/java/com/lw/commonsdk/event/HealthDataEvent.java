/*
 * Mutable holder: a sender fills type and the three totals through setters, then posts it.
 * Receivers read the totals back, and any total never set reads as zero.
 */
package com.lw.commonsdk.event;

/**
 * Today's live totals from the watch: steps, kcal and km. type 0 is step data.
 */
public class HealthDataEvent {
    private int type;
    private int totalStep;
    /**
     * Calories and distance are doubles, so fractional values pass through unrounded, unlike the
     * whole totalStep.
     */
    private double totalCalorie;
    private double totalDistance;

    public void setType(int type) {
        this.type = type;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    public double getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(double totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }
}
