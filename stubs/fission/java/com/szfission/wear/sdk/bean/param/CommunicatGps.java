// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean.param;

/**
 * Figures of a GPS sport run on the phone, exchanged with the watch: the phone sends time,
 * distance (m), pace (s/km), steps and calories; the watch answers with its heart rate and the
 * time spent in each heart rate zone (min).
 */
public class CommunicatGps {
    private long mUtcTime;
    private int mSportId;
    private int mStartUtc;
    private int mSportType;
    private int mTotalTime;
    private int mCurPace;
    private int mCurDistance;
    private long mTotalStep;
    private int mTotalCalorie;
    private int mWatchRealHr;
    private int mWarmUpEsTime;
    private int mFatBurningTime;
    private int mAerobicEnduranceTime;
    private int mAnaerobicTime;
    private int mHighAerobicEnduranceTime;

    public void setUtcTime(long utcTime) {
        mUtcTime = utcTime;
    }

    public void setSportId(int sportId) {
        mSportId = sportId;
    }

    public void setStartUtc(int startUtc) {
        mStartUtc = startUtc;
    }

    public void setSportType(int sportType) {
        mSportType = sportType;
    }

    public void setTotalTime(int totalTime) {
        mTotalTime = totalTime;
    }

    public void setCurPace(int curPace) {
        mCurPace = curPace;
    }

    public void setCurDistance(int curDistance) {
        mCurDistance = curDistance;
    }

    public long getTotalStep() {
        return mTotalStep;
    }

    public void setTotalStep(long totalStep) {
        mTotalStep = totalStep;
    }

    public void setTotalCalorie(int totalCalorie) {
        mTotalCalorie = totalCalorie;
    }

    public int getWatchRealHr() {
        return mWatchRealHr;
    }

    public int getWarmUpEsTime() {
        return mWarmUpEsTime;
    }

    public int getFatBurningTime() {
        return mFatBurningTime;
    }

    public int getAerobicEnduranceTime() {
        return mAerobicEnduranceTime;
    }

    public int getAnaerobicTime() {
        return mAnaerobicTime;
    }

    public int getHighAerobicEnduranceTime() {
        return mHighAerobicEnduranceTime;
    }
}
