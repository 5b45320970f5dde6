// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.config;

/** Sedentary reminder; start and end in minutes since midnight, interval in minutes. */
public class SedentaryConfig {
    private boolean mEnable;
    private boolean mNotDisturbEnable;
    private int mStart;
    private int mEnd;
    private int mInterval;

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void setNotDisturbEnable(boolean notDisturbEnable) {
        mNotDisturbEnable = notDisturbEnable;
    }

    public void setStart(int start) {
        mStart = start;
    }

    public void setEnd(int end) {
        mEnd = end;
    }

    public int getInterval() {
        return mInterval;
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }
}
