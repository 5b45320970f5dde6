// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.data;

/** One blood oxygen sample (automatic or measured by hand), in percent. */
public class OxygenData {
    private final long mTimeStamp;
    private final int mOxygen;

    public OxygenData(long timeStamp, int oxygen) {
        mTimeStamp = timeStamp;
        mOxygen = oxygen;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public int getOxygen() {
        return mOxygen;
    }
}
