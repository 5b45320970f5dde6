// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.data;

/** One heart rate sample (automatic or measured by hand). */
public class HeartRateData {
    private final long mTimeStamp;
    private final int mHeartRate;

    public HeartRateData(long timeStamp, int heartRate) {
        mTimeStamp = timeStamp;
        mHeartRate = heartRate;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public int getHeartRate() {
        return mHeartRate;
    }
}
