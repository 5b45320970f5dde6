// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

import java.util.List;

/** Blood oxygen samples (percent) and their times (s). */
public class Spo2Record {
    private final List<Integer> mSpList;
    private final List<Long> mUtc;

    public Spo2Record(List<Integer> spList, List<Long> utc) {
        mSpList = spList;
        mUtc = utc;
    }

    public List<Integer> getSpList() {
        return mSpList;
    }

    public List<Long> getUtc() {
        return mUtc;
    }
}
