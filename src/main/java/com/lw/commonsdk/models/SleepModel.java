/*
 * Two constructors serve two uses. The empty one is for a night's summary, filled field by field
 * through the setters. The five-argument one is for a segment or legend row. Type has no setter,
 * so a summary keeps type 0. All duration fields and sdkType start at 0 whichever constructor is
 * used, so anything never set reads as no sleep.
 */
package com.lw.commonsdk.models;

/**
 * Sleep summary of a night (durations in millis, nap time counted apart from the night) or one
 * segment / legend row: type and sleepState are the sleep stage, percentage its share of the
 * bar, sleepTime its duration.
 */
public class SleepModel {
    /**
     * Set only by the five-argument constructor; a summary built with new keeps 0.
     */
    private int type;
    private long startTime;
    private long endTime;
    private int sleepState;
    /**
     * Passed in as given; nothing here scales it. A 90-minute segment of a 360-minute bar is a
     * quarter of it.
     */
    private float percentage;
    private int sdkType;
    private long totalSleep;
    private long nightTotalSleep;
    private long deepSleep;
    private long lightSleep;
    private long wakeSleep;
    private long eyeMovement;
    private long napTime;
    /**
     * Not derived here from startTime and endTime; it holds only what setSleepTime was given, so a
     * caller must set it itself.
     */
    private long sleepTime;

    public SleepModel() {
    }

    /**
     * Leaves sdkType and every duration field at 0; only the segment fields are filled.
     */
    public SleepModel(int type, long startTime, long endTime, int sleepState, float percentage) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepState = sleepState;
        this.percentage = percentage;
    }

    public int getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getSleepState() {
        return sleepState;
    }

    public void setSleepState(int sleepState) {
        this.sleepState = sleepState;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public long getTotalSleep() {
        return totalSleep;
    }

    public void setTotalSleep(long totalSleep) {
        this.totalSleep = totalSleep;
    }

    public long getNightTotalSleep() {
        return nightTotalSleep;
    }

    public void setNightTotalSleep(long nightTotalSleep) {
        this.nightTotalSleep = nightTotalSleep;
    }

    public long getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(long deepSleep) {
        this.deepSleep = deepSleep;
    }

    public long getLightSleep() {
        return lightSleep;
    }

    public void setLightSleep(long lightSleep) {
        this.lightSleep = lightSleep;
    }

    public long getWakeSleep() {
        return wakeSleep;
    }

    public void setWakeSleep(long wakeSleep) {
        this.wakeSleep = wakeSleep;
    }

    public long getEyeMovement() {
        return eyeMovement;
    }

    public void setEyeMovement(long eyeMovement) {
        this.eyeMovement = eyeMovement;
    }

    public long getNapTime() {
        return napTime;
    }

    public void setNapTime(long napTime) {
        this.napTime = napTime;
    }

    public long getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(long sleepTime) {
        this.sleepTime = sleepTime;
    }
}
