// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

import java.util.List;

/** Automatic blood pressure samples. */
public class BloodPressureRecord {
    private final List<Detail> mDetails;

    public BloodPressureRecord(List<Detail> details) {
        mDetails = details;
    }

    public List<Detail> getDetails() {
        return mDetails;
    }

    /** One sample: time (s), systolic (max) and diastolic (min) pressure. */
    public static class Detail {
        private final long mUtc;
        private final int mPbMax;
        private final int mPbMin;

        public Detail(long utc, int pbMax, int pbMin) {
            mUtc = utc;
            mPbMax = pbMax;
            mPbMin = pbMin;
        }

        public long getUtc() {
            return mUtc;
        }

        public int getPbMax() {
            return mPbMax;
        }

        public int getPbMin() {
            return mPbMin;
        }
    }
}
