// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

/** Timed heart rate measuring: start and end in minutes since midnight, interval in minutes. */
public class HrDetectPara {
    private final int mStart;
    private final int mEnd;
    private final int mInterval;
    private final boolean mEnable;

    public HrDetectPara(int start, int end, int interval, boolean enable) {
        mStart = start;
        mEnd = end;
        mInterval = interval;
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }
}
