// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean;

/** Real-time sport state on the watch: 0 none, 1 running, 2 paused. */
public class SportRealTimeStatus {
    private final int mSportStatus;

    public SportRealTimeStatus(int sportStatus) {
        mSportStatus = sportStatus;
    }

    public int getSportStatus() {
        return mSportStatus;
    }
}
