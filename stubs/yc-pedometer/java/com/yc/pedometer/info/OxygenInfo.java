// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.info;

/** One blood oxygen reading: day "yyyyMMdd", minutes after midnight, value in percent. */
public class OxygenInfo {
    private String startDate;
    private int time;
    private int oxygenValue;

    public OxygenInfo(String startDate, int time, int oxygenValue) {
        this.startDate = startDate;
        this.time = time;
        this.oxygenValue = oxygenValue;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getTime() {
        return time;
    }

    public int getOxygenValue() {
        return oxygenValue;
    }

}
