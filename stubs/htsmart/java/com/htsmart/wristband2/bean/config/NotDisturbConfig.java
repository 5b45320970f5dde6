// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.config;

/** Do not disturb, all day or for a period; start and end in minutes since midnight. */
public class NotDisturbConfig {
    private boolean mEnableAllDay;
    private boolean mEnablePeriodTime;
    private int mStart;
    private int mEnd;

    public boolean isEnableAllDay() {
        return mEnableAllDay;
    }

    public void setEnableAllDay(boolean enableAllDay) {
        mEnableAllDay = enableAllDay;
    }

    public boolean isEnablePeriodTime() {
        return mEnablePeriodTime;
    }

    public void setEnablePeriodTime(boolean enablePeriodTime) {
        mEnablePeriodTime = enablePeriodTime;
    }

    public void setStart(int start) {
        mStart = start;
    }

    public void setEnd(int end) {
        mEnd = end;
    }
}
