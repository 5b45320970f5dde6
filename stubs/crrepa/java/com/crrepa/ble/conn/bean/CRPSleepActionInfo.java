// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.bean;

import java.util.List;

public class CRPSleepActionInfo {
    private int hour;
    private List<Integer> actionList;

    public int getHour() {
        return hour;
    }

    public List<Integer> getActionList() {
        return actionList;
    }

}
