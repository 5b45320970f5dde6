// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.info;

/**
 * One night: start in minutes after midnight (values above 720 are the evening before), then
 * consecutive segments with their length in minutes and their state.
 */
public class SleepTimeInfo {
    private int beginTime;
    private int[] durationTimeArray;
    private int[] sleepStatueArray;

    public SleepTimeInfo(int beginTime, int[] durationTimeArray, int[] sleepStatueArray) {
        this.beginTime = beginTime;
        this.durationTimeArray = durationTimeArray;
        this.sleepStatueArray = sleepStatueArray;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public int[] getDurationTimeArray() {
        return durationTimeArray;
    }

    public int[] getSleepStatueArray() {
        return sleepStatueArray;
    }

}
