// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

public class UserCalibration {
    private int userCalibrationHR;
    private int userCalibrationSBP;
    private int userCalibrationDBP;

    public int getUserCalibrationHR() {
        return userCalibrationHR;
    }

    public int getUserCalibrationSBP() {
        return userCalibrationSBP;
    }

    public int getUserCalibrationDBP() {
        return userCalibrationDBP;
    }

}
