// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

import java.util.List;

/** Running step totals of a day and their times (s). */
public class StepsRecord {
    private final List<Integer> mSteps;
    private final List<Long> mUtcTime;

    public StepsRecord(List<Integer> steps, List<Long> utcTime) {
        mSteps = steps;
        mUtcTime = utcTime;
    }

    public List<Integer> getSteps() {
        return mSteps;
    }

    public List<Long> getUtcTime() {
        return mUtcTime;
    }
}
