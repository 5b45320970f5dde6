// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.config;

import java.util.Date;

/** Menstrual / pregnancy tracking settings; remind time in minutes since midnight. */
public class WomenHealthyConfig {
    private int mMode;
    private Date mMenstruationLatest;
    private int mMenstruationDuration;
    private int mMenstruationCycle;
    private int mMenstruationAdvance;
    private int mPregnancyRemindType;
    private int mRemindTime;

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setMenstruationLatest(Date menstruationLatest) {
        mMenstruationLatest = menstruationLatest;
    }

    public void setMenstruationDuration(int menstruationDuration) {
        mMenstruationDuration = menstruationDuration;
    }

    public void setMenstruationCycle(int menstruationCycle) {
        mMenstruationCycle = menstruationCycle;
    }

    public void setMenstruationAdvance(int menstruationAdvance) {
        mMenstruationAdvance = menstruationAdvance;
    }

    public void setPregnancyRemindType(int pregnancyRemindType) {
        mPregnancyRemindType = pregnancyRemindType;
    }

    public void setRemindTime(int remindTime) {
        mRemindTime = remindTime;
    }
}
