// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

import java.util.List;

public class MotionInfo {
    private String motionDate;
    private int motionStep;
    private float motionCalorie;
    private float motionDistance;
    private List<Integer> motionData;

    public MotionInfo(String motionDate, int motionStep, float motionCalorie, float motionDistance, List<Integer> motionData) {
        this.motionDate = motionDate;
        this.motionStep = motionStep;
        this.motionCalorie = motionCalorie;
        this.motionDistance = motionDistance;
        this.motionData = motionData;
    }

    public String getMotionDate() {
        return motionDate;
    }

    public int getMotionStep() {
        return motionStep;
    }

    public float getMotionCalorie() {
        return motionCalorie;
    }

    public float getMotionDistance() {
        return motionDistance;
    }

    public List<Integer> getMotionData() {
        return motionData;
    }

}
