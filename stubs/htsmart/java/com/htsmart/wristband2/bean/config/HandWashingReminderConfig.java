// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.config;

/** Hand washing reminder; start and end in minutes since midnight, interval in minutes. */
public class HandWashingReminderConfig {
    private boolean mEnable;
    private int mStart;
    private int mEnd;
    private int mInterval;

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void setStart(int start) {
        mStart = start;
    }

    public void setEnd(int end) {
        mEnd = end;
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }
}
