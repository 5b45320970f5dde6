// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

/** One measurement started by hand on the watch; a value of 0 means not measured. */
public class HandMeasureInfoBean {
    private final long mUtcTime;
    private final int mHr;
    private final int mBlood;
    private final int mRealSysBp;
    private final int mRealDiaBp;
    private final int mMentalStress;
    private final int mMentalStressLevel;

    public HandMeasureInfoBean(long utcTime, int hr, int blood, int realSysBp, int realDiaBp, int mentalStress, int mentalStressLevel) {
        mUtcTime = utcTime;
        mHr = hr;
        mBlood = blood;
        mRealSysBp = realSysBp;
        mRealDiaBp = realDiaBp;
        mMentalStress = mentalStress;
        mMentalStressLevel = mentalStressLevel;
    }

    public long getUtcTime() {
        return mUtcTime;
    }

    public int getHr() {
        return mHr;
    }

    public int getBlood() {
        return mBlood;
    }

    public int getRealSysBp() {
        return mRealSysBp;
    }

    public int getRealDiaBp() {
        return mRealDiaBp;
    }

    public int getMentalStress() {
        return mMentalStress;
    }

    public int getMentalStressLevel() {
        return mMentalStressLevel;
    }
}
