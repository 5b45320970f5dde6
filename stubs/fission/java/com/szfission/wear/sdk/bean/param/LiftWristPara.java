// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean.param;

/** Lighting the screen when the wrist is lifted: start and end in minutes since midnight. */
public class LiftWristPara {
    private final int mStart;
    private final int mEnd;
    private final boolean mEnable;

    public LiftWristPara(int start, int end, boolean enable) {
        mStart = start;
        mEnd = end;
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }
}
