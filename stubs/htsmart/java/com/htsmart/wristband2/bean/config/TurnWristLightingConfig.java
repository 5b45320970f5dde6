// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.config;

/** Lighting the screen when the wrist is turned; start and end in minutes since midnight. */
public class TurnWristLightingConfig {
    private boolean mEnable;
    private int mStart;
    private int mEnd;

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void setStart(int start) {
        mStart = start;
    }

    public void setEnd(int end) {
        mEnd = end;
    }
}
