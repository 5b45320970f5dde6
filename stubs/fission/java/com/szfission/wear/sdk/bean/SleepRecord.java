// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

import java.util.List;

/**
 * One night of sleep: the record's time and the sleep start (s), and the stages in order.
 */
public class SleepRecord {
    private final long mUtcTime;
    private final long mStartTime;
    private final List<Detail> mDetails;

    public SleepRecord(long utcTime, long startTime, List<Detail> details) {
        mUtcTime = utcTime;
        mStartTime = startTime;
        mDetails = details;
    }

    public long getUtcTime() {
        return mUtcTime;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public List<Detail> getDetails() {
        return mDetails;
    }

    /** One stage: its status code and its length in minutes. */
    public static class Detail {
        private final int mStatus;
        public int time;

        public Detail(int status, int time) {
            mStatus = status;
            this.time = time;
        }

        public int getStatus() {
            return mStatus;
        }

        public int getTime() {
            return time;
        }
    }
}
