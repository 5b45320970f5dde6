// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

import java.util.List;

/** Automatic stress samples. */
public class MentalStressRecord {
    private final List<Detail> mDetails;

    public MentalStressRecord(List<Detail> details) {
        mDetails = details;
    }

    public List<Detail> getDetails() {
        return mDetails;
    }

    /** One sample: time (s), stress value and stress level. */
    public static class Detail {
        private final long mUtc;
        public int mentalStress;
        public int mentalStressLevel;

        public Detail(long utc, int mentalStress, int mentalStressLevel) {
            mUtc = utc;
            this.mentalStress = mentalStress;
            this.mentalStressLevel = mentalStressLevel;
        }

        public long getUtc() {
            return mUtc;
        }
    }
}
