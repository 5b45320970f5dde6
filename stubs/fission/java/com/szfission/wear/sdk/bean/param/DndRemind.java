// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean.param;

/** Do not disturb period: start and end in minutes since midnight. */
public class DndRemind {
    private final int mStart;
    private final int mEnd;
    private final boolean mEnable;

    public DndRemind(int start, int end, boolean enable) {
        mStart = start;
        mEnd = end;
        mEnable = enable;
    }
}
