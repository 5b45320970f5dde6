// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

import java.util.Calendar;

/**
 * One alarm slot of the watch. active tells whether the slot holds an alarm (1) or is free (0);
 * the week code is a bit mask (bit n for day n, 128 for a one-shot alarm).
 */
public class FissionAlarm {
    private final int mIndex;
    private final int mActive;
    private final boolean mOpen;
    private final long mTime;
    private final int mWeekCode;
    private final String mRemark;

    public FissionAlarm(int index, int active, boolean open, long time, int weekCode, String remark) {
        mIndex = index;
        mActive = active;
        mOpen = open;
        mTime = time;
        mWeekCode = weekCode;
        mRemark = remark;
    }

    public FissionAlarm(int index, int active, boolean open, long time, int weekCode) {
        this(index, active, open, time, weekCode, "");
    }

    public int getIndex() {
        return mIndex;
    }

    public boolean isAlarmActive() {
        return mActive == 1;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public int getWeekCode() {
        return mWeekCode;
    }

    public String getRemark() {
        return mRemark;
    }

    public int getHour() {
        return calendar().get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar().get(Calendar.MINUTE);
    }

    private Calendar calendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mTime);
        return calendar;
    }
}
