// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.info;

/** Steps of one hour; time is the minutes after midnight at the end of that hour. */
public class StepOneHourInfo {
    private int time;
    private int step;

    public StepOneHourInfo(int time, int step) {
        this.time = time;
        this.step = step;
    }

    public int getTime() {
        return time;
    }

    public int getStep() {
        return step;
    }

}
