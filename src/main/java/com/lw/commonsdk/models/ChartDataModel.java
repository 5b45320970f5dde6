package com.lw.commonsdk.models;

import java.util.List;

/**
 * One bar of a range chart (day of a week/month, month of a year): id is its index, list its
 * values. Sleep charts use the durations instead (millis) and the sleep window.
 */
public class ChartDataModel {
    private int id;
    private List<Float> list;
    private long deepSleep;
    private long lightSleep;
    private long eyeMovement;
    private long wake;
    private long startSleepTime;
    private long endSleepTime;
    private int sdkType;

    public ChartDataModel() {
    }

    public ChartDataModel(int id, List<Float> list) {
        this.id = id;
        this.list = list;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Float> getList() {
        return list;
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

    public long getEyeMovement() {
        return eyeMovement;
    }

    public void setEyeMovement(long eyeMovement) {
        this.eyeMovement = eyeMovement;
    }

    public long getWake() {
        return wake;
    }

    public void setWake(long wake) {
        this.wake = wake;
    }

    public void setStartSleepTime(long startSleepTime) {
        this.startSleepTime = startSleepTime;
    }

    public void setEndSleepTime(long endSleepTime) {
        this.endSleepTime = endSleepTime;
    }

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }
}
