// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.fission.wear.sdk.v2.bean;

/** Sport type and state of a GPS sport controlled between phone and watch. */
public class ControlGpsSportInfo {
    private final int mSportType;
    private int mSportState;

    public ControlGpsSportInfo(int sportType, int sportState) {
        mSportType = sportType;
        mSportState = sportState;
    }

    public int getSportType() {
        return mSportType;
    }

    public int getSportState() {
        return mSportState;
    }

    public void setSportState(int sportState) {
        mSportState = sportState;
    }
}
