// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean.param;

import java.util.Calendar;

/** Menstrual cycle settings: remind type, days of advance notice, period length and cycle length. */
public class FemalePhysiology {
    private final int mRemindType;
    private final int mBeforeDays;
    private final int mDuration;
    private final int mIntervalPeriod;
    private final Calendar mLatest;
    private final int mFertility;
    private final int mOvulationDayStart;
    private final boolean mOvulationSwitch;

    public FemalePhysiology(int remindType, int beforeDays, int duration, int intervalPeriod, Calendar latest,
                            int fertility, int ovulationDayStart, boolean ovulationSwitch) {
        mRemindType = remindType;
        mBeforeDays = beforeDays;
        mDuration = duration;
        mIntervalPeriod = intervalPeriod;
        mLatest = latest;
        mFertility = fertility;
        mOvulationDayStart = ovulationDayStart;
        mOvulationSwitch = ovulationSwitch;
    }
}
