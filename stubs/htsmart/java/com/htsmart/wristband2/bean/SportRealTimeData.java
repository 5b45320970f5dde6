// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean;

/** Live values the watch reports during a real-time sport. */
public class SportRealTimeData {
    private final int mSportTimeId;
    private final int mHeartRate;
    private final int mStep;

    public SportRealTimeData(int sportTimeId, int heartRate, int step) {
        mSportTimeId = sportTimeId;
        mHeartRate = heartRate;
        mStep = step;
    }

    public int getSportTimeId() {
        return mSportTimeId;
    }

    public int getHeartRate() {
        return mHeartRate;
    }

    public int getStep() {
        return mStep;
    }
}
