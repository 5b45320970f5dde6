// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

/** Summary of one sport done on the watch: times in s, distance in m, time in each heart rate zone in min (as the TB band gives them), model is the watch's sport type code. */
public class ExerciseReport {
    private final long mUtcTime;
    private final int mBeginTime;
    private final int mEndTime;
    private final int mModel;
    private final int mTotalTime;
    private final int mTotalStep;
    private final int mTotalDistance;
    private final int mTotalCalorie;
    private final int mAvgHR;
    private final int mAvgStride;
    private final int mMaxStride;
    private final int mWarmUpEsTime;
    private final int mFatBurningTime;
    private final int mAerobicEnduranceTime;
    private final int mAnaerobicTime;
    private final int mHighAerobicEnduranceTime;

    public ExerciseReport(long utcTime, int beginTime, int endTime, int model, int totalTime, int totalStep, int totalDistance, int totalCalorie, int avgHR, int avgStride, int maxStride, int warmUpEsTime, int fatBurningTime, int aerobicEnduranceTime, int anaerobicTime, int highAerobicEnduranceTime) {
        mUtcTime = utcTime;
        mBeginTime = beginTime;
        mEndTime = endTime;
        mModel = model;
        mTotalTime = totalTime;
        mTotalStep = totalStep;
        mTotalDistance = totalDistance;
        mTotalCalorie = totalCalorie;
        mAvgHR = avgHR;
        mAvgStride = avgStride;
        mMaxStride = maxStride;
        mWarmUpEsTime = warmUpEsTime;
        mFatBurningTime = fatBurningTime;
        mAerobicEnduranceTime = aerobicEnduranceTime;
        mAnaerobicTime = anaerobicTime;
        mHighAerobicEnduranceTime = highAerobicEnduranceTime;
    }

    public long getUtcTime() {
        return mUtcTime;
    }

    public int getBeginTime() {
        return mBeginTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    public int getModel() {
        return mModel;
    }

    public int getTotalTime() {
        return mTotalTime;
    }

    public int getTotalStep() {
        return mTotalStep;
    }

    public int getTotalDistance() {
        return mTotalDistance;
    }

    public int getTotalCalorie() {
        return mTotalCalorie;
    }

    public int getAvgHR() {
        return mAvgHR;
    }

    public int getAvgStride() {
        return mAvgStride;
    }

    public int getMaxStride() {
        return mMaxStride;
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
