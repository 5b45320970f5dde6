// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.fission.wear.sdk.v2.bean;

/**
 * A state change the watch reports: the kind (for example 19 wrist lighting, 20 battery level,
 * 23 transfer progress) and its new value.
 */
public class FssStatus {
    private final int mFssType;
    private final int mFssStatus;

    public FssStatus(int fssType, int fssStatus) {
        mFssType = fssType;
        mFssStatus = fssStatus;
    }

    public int getFssType() {
        return mFssType;
    }

    public int getFssStatus() {
        return mFssStatus;
    }

    @Override
    public String toString() {
        return "FssStatus{type " + mFssType + ", status " + mFssStatus + "}";
    }
}
