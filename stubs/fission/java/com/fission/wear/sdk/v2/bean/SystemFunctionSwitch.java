// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.fission.wear.sdk.v2.bean;

/** Which automatic measurements are on: heart rate, blood oxygen, stress. */
public class SystemFunctionSwitch {
    private final boolean mHrSwitch;
    private final boolean mBoSwitch;
    private final boolean mMsSwitch;

    public SystemFunctionSwitch(boolean hrSwitch, boolean boSwitch, boolean msSwitch) {
        mHrSwitch = hrSwitch;
        mBoSwitch = boSwitch;
        mMsSwitch = msSwitch;
    }

    public boolean isHrSwitch() {
        return mHrSwitch;
    }

    public boolean isBoSwitch() {
        return mBoSwitch;
    }

    public boolean isMsSwitch() {
        return mMsSwitch;
    }
}
