// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.data;

import java.util.List;

/** One night of sleep: its time and its stages. */
public class SleepData {
    private final long mTimeStamp;
    private final List<SleepItemData> mItems;

    public SleepData(long timeStamp, List<SleepItemData> items) {
        mTimeStamp = timeStamp;
        mItems = items;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public List<SleepItemData> getItems() {
        return mItems;
    }
}
