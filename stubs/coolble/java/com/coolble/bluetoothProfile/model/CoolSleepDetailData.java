// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

/** One sleep segment; times are "yyyy-MM-dd HH:mm:ss". */
public class CoolSleepDetailData {
    private String beginTime;
    private String endTime;
    private CoolSleepMode sleepBeginMode;

    public CoolSleepDetailData(String beginTime, String endTime, CoolSleepMode sleepBeginMode) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sleepBeginMode = sleepBeginMode;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public CoolSleepMode getSleepBeginMode() {
        return sleepBeginMode;
    }

}
