// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The bracelet address and the last user settings sent to it, kept across restarts of the
 * service.
 */
class DevicePrefs {
    private final SharedPreferences prefs;

    DevicePrefs(BraceletService service) {
        prefs = service.getSharedPreferences("zh_bracelet_device", Context.MODE_PRIVATE);
    }

    String getMac() {
        return prefs.getString("mac", "");
    }

    void setMac(String mac) {
        prefs.edit().putString("mac", mac).apply();
    }

    void setHeight(int height) {
        prefs.edit().putInt("height", height).apply();
    }

    void setWeight(int weight) {
        prefs.edit().putInt("weight", weight).apply();
    }

    void setAge(int age) {
        prefs.edit().putInt("age", age).apply();
    }

    void setSex(boolean sex) {
        prefs.edit().putBoolean("sex", sex).apply();
    }

    void setBrightScreen(boolean brightScreen) {
        prefs.edit().putBoolean("bright_screen", brightScreen).apply();
    }

    void setUnit(boolean miles) {
        prefs.edit().putBoolean("unit_miles", miles).apply();
    }

    void setTimeFormat(boolean is24Hour) {
        prefs.edit().putBoolean("time_24", is24Hour).apply();
    }

    void setNotDisturb(boolean notDisturb) {
        prefs.edit().putBoolean("not_disturb", notDisturb).apply();
    }

    void setContinuousHr(boolean continuousHr) {
        prefs.edit().putBoolean("continuous_hr", continuousHr).apply();
    }

    void setCalibrationHr(int hr) {
        prefs.edit().putInt("calibration_hr", hr).apply();
    }

    void setCalibrationSbp(int sbp) {
        prefs.edit().putInt("calibration_sbp", sbp).apply();
    }

    void setCalibrationDbp(int dbp) {
        prefs.edit().putInt("calibration_dbp", dbp).apply();
    }

    void setTargetStep(int step) {
        prefs.edit().putInt("target_step", step).apply();
    }
}
