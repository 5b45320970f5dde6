// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean.param;

/** Drink water reminder: start and end in minutes since midnight, interval in minutes. */
public class DkWaterRemind {
    private final int mStart;
    private final int mEnd;
    private final int mInterval;
    private final boolean mEnable;

    public DkWaterRemind(int start, int end, int interval, boolean enable) {
        mStart = start;
        mEnd = end;
        mInterval = interval;
        mEnable = enable;
    }
}
