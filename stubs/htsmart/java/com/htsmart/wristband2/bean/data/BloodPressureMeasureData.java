// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.data;

/** One blood pressure measured by hand: systolic and diastolic. */
public class BloodPressureMeasureData {
    private final long mTimeStamp;
    private final int mSbp;
    private final int mDbp;

    public BloodPressureMeasureData(long timeStamp, int sbp, int dbp) {
        mTimeStamp = timeStamp;
        mSbp = sbp;
        mDbp = dbp;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public int getSbp() {
        return mSbp;
    }

    public int getDbp() {
        return mDbp;
    }
}
