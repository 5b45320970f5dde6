// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

import java.util.List;

/** GPS track points of a sport, starting at the given time (s). */
public class ExerGpsDetail {
    private final long mTime;
    private final List<Detail> mDetails;

    public ExerGpsDetail(long time, List<Detail> details) {
        mTime = time;
        mDetails = details;
    }

    public long getTime() {
        return mTime;
    }

    public List<Detail> getDetails() {
        return mDetails;
    }

    /** One track point in degrees. */
    public static class Detail {
        private final double mLatitude;
        private final double mLongitude;

        public Detail(double latitude, double longitude) {
            mLatitude = latitude;
            mLongitude = longitude;
        }

        public double getLatitude() {
            return mLatitude;
        }

        public double getLongitude() {
            return mLongitude;
        }
    }
}
