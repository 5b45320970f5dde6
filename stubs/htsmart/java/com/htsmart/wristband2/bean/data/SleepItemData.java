// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.data;

/** One sleep stage between two times (ms); status is the stage code. */
public class SleepItemData {
    private final long mStartTime;
    private final long mEndTime;
    private final int mStatus;

    public SleepItemData(long startTime, long endTime, int status) {
        mStartTime = startTime;
        mEndTime = endTime;
        mStatus = status;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public int getStatus() {
        return mStatus;
    }
}
