// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.bean;

import java.util.List;

/**
 * Steps of one day in slots of timeInterval minutes from midnight. dateType 0 is today; the app
 * asks for 0 and 2 and takes any other value as yesterday.
 */
public class CRPStepsCategoryInfo {
    private int dateType;
    private int timeInterval;
    private List<Integer> stepsList;

    public CRPStepsCategoryInfo(int dateType, int timeInterval, List<Integer> stepsList) {
        this.dateType = dateType;
        this.timeInterval = timeInterval;
        this.stepsList = stepsList;
    }

    public int getDateType() {
        return dateType;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public List<Integer> getStepsList() {
        return stepsList;
    }

}
