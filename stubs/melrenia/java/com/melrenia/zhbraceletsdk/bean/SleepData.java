// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

public class SleepData {
    private String sleep_type;
    private String startTime;

    public SleepData(String sleep_type, String startTime) {
        this.sleep_type = sleep_type;
        this.startTime = startTime;
    }

    public String getSleep_type() {
        return sleep_type;
    }

    public String getStartTime() {
        return startTime;
    }

    @Override
    public String toString() {
        return "SleepData{" + "sleep_type=" + sleep_type + ", " + "startTime=" + startTime + "}";
    }
}
