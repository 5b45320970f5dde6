// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

/** Sedentary reminder: start and end in minutes since midnight, interval in minutes, step threshold. */
public class SedentaryBean {
    private final boolean mEnable;
    private final int mStart;
    private final int mEnd;
    private final int mInterval;
    private final int mStepThreshold;

    public SedentaryBean(boolean enable, int start, int end, int interval, int stepThreshold) {
        mEnable = enable;
        mStart = start;
        mEnd = end;
        mInterval = interval;
        mStepThreshold = stepThreshold;
    }
}
