// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

public class OffMotionModleInfo {
    private String offMotionDate;
    private int offMotionType;
    private int offMotionDiscance;
    private int offMotionCalorie;
    private int offMotionStep;
    private int offMotionDuration;

    public OffMotionModleInfo(String offMotionDate, int offMotionType, int offMotionDiscance, int offMotionCalorie, int offMotionStep, int offMotionDuration) {
        this.offMotionDate = offMotionDate;
        this.offMotionType = offMotionType;
        this.offMotionDiscance = offMotionDiscance;
        this.offMotionCalorie = offMotionCalorie;
        this.offMotionStep = offMotionStep;
        this.offMotionDuration = offMotionDuration;
    }

    public String getOffMotionDate() {
        return offMotionDate;
    }

    public int getOffMotionType() {
        return offMotionType;
    }

    public int getOffMotionDiscance() {
        return offMotionDiscance;
    }

    public int getOffMotionCalorie() {
        return offMotionCalorie;
    }

    public int getOffMotionStep() {
        return offMotionStep;
    }

    public int getOffMotionDuration() {
        return offMotionDuration;
    }

    @Override
    public String toString() {
        return "OffMotionModleInfo{" + "offMotionDate=" + offMotionDate + ", " + "offMotionType=" + offMotionType + ", " + "offMotionDiscance=" + offMotionDiscance + ", " + "offMotionCalorie=" + offMotionCalorie + ", " + "offMotionStep=" + offMotionStep + ", " + "offMotionDuration=" + offMotionDuration + "}";
    }
}
