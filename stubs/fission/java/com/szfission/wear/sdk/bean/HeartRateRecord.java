// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

import java.util.List;

/** Heart rate samples and their times (s). */
public class HeartRateRecord {
    private final List<Integer> mHrList;
    private final List<Long> mHrListTime;

    public HeartRateRecord(List<Integer> hrList, List<Long> hrListTime) {
        mHrList = hrList;
        mHrListTime = hrListTime;
    }

    public List<Integer> getHrList() {
        return mHrList;
    }

    public List<Long> getHrListTime() {
        return mHrListTime;
    }
}
