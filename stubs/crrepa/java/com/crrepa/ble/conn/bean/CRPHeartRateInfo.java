// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.bean;

import java.util.List;

/**
 * Heart rates of one day in slots of timeInterval minutes from startTime (milliseconds).
 */
public class CRPHeartRateInfo {
    private final long startTime;
    private final int timeInterval;
    private final List<Integer> heartRateList;
    private final HeartRateType heartRateType;

    public CRPHeartRateInfo(long startTime, int timeInterval, List<Integer> heartRateList, HeartRateType heartRateType) {
        this.startTime = startTime;
        this.timeInterval = timeInterval;
        this.heartRateList = heartRateList;
        this.heartRateType = heartRateType;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public List<Integer> getHeartRateList() {
        return heartRateList;
    }

    public HeartRateType getHeartRateType() {
        return heartRateType;
    }

    public enum HeartRateType {
        TODAY_HEART_RATE,
        YESTERDAY_HEART_RATE
    }
}
